/*
 * Shows the tracking details for one shipment whose number comes in the "expressNo" intent extra.
 * processLogic posts that number to the presenter behind a loading dialog. onGetExpressInfoSuccess
 * fills the waybill and carrier rows from the response and refills the event list from its "list"
 * array, and both callbacks close the dialog.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.order.ExpressBean;
import com.velsabex.qichetong.presenter.mine.order.OrderGoodsExpressInfoPresenter;
import com.velsabex.qichetong.ui.mine.adapter.order.ExpressListAdapter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.order.OrderGoodsExpressInfoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderGoodsExpressInfoActivity extends BaseMvpActivity<OrderGoodsExpressInfoPresenter> implements OrderGoodsExpressInfoView {

    private RecyclerView recyclerView;
    private TextView number, name, date;
    private List<ExpressBean> list;
    private ExpressListAdapter adapter;
    private String expressNo;

    @Override
    protected OrderGoodsExpressInfoPresenter createPresenter() {
        return new OrderGoodsExpressInfoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_order_goods_express_info);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        // Read before processLogic sends it; if the extra is absent the value is null, and
        // org.json's put with a null value leaves the key out of the request.
        expressNo = getIntent().getStringExtra("expressNo");

        commonTitle.setText("物流信息");
        number = (TextView) get(R.id.number);
        name = (TextView) get(R.id.name);
        date = (TextView) get(R.id.date);
        recyclerView = (RecyclerView) get(R.id.recycler_view);
        setView();
        // Created once here; later it is cleared and refilled in place, with the adapter notified
        // after each fill.
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ExpressListAdapter(list);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getExpressInfo();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }


    /**
     * 获取物流信息
     */
    private void getExpressInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("expressNo", expressNo);
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getExpressInfo(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setView() {
        // 运单号
        ViewSizeUtil.configViewInLinearLayout(number, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 0}, null, 28, R.color.color_000000);
        // 物流公司
        ViewSizeUtil.configViewInLinearLayout(name, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 10, 30, 0}, null, 28, R.color.color_000000);
        // The three rows share width, text size and colour and differ only in their margin arrays.
        ViewSizeUtil.configViewInLinearLayout(date, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 10, 30, 30}, null, 28, R.color.color_000000);
    }

    @Override
    public void onGetExpressInfoSuccess(Object object) {
        // Cleared first so a repeated success does not add the same events twice.
        list.clear();
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject jsonObject = (JSONObject) object;
        number.setText("运单号：" + jsonObject.optString("number"));
        name.setText("物流公司：" + jsonObject.optString("expName"));
        // The delivery row always shows fixed text; no date is read from the response.
        date.setText("预计送达：预计三到五天送达");
        try {
            // If "list" is missing, getJSONArray throws: the two header rows stay filled and the
            // list stays empty after the clear.
            list.addAll(MyJsonUtils.getExpressBeanList(jsonObject.getJSONArray("list")));
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetExpressInfoError() {
        // Only the dialog is closed; the views keep whatever they showed before.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
