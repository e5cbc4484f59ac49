/*
 * Lists the logged-in user's used-car orders and opens the payment details of a tapped order.
 * processLogic shows a loading dialog and asks the presenter for the orders, passing the user's
 * logic id. onGetUsedCarOrderListSuccess turns the returned JSONArray into
 * CarSellIntentionOrderBean items, refills the shared list and toggles the empty view. Both result
 * callbacks close the dialog. Item taps read the same list by position and pass its orderId to
 * UsedPayDetailsActivity.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.newcarsell.CarSellIntentionOrderBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedCarOrderListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.CarSellIntentionOrderListAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedCarOrderListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsedCarOrderListActivity extends BaseMvpActivity<UsedCarOrderListPresenter> implements UsedCarOrderListView {
    private RecyclerView recyclerView;
    private HavePicTextView emptyView;
    private CarSellIntentionOrderListAdapter adapter;
    /**
     * Created once in bindViews and handed to the adapter. Item clicks index into this list by
     * adapter position, which relies on the list only ever being cleared and refilled in place
     * afterwards, never reassigned.
     */
    private List<CarSellIntentionOrderBean> list;

    @Override
    protected UsedCarOrderListPresenter createPresenter() {
        return new UsedCarOrderListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_sell_intention_order_list);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("我的订单");
        recyclerView = get(R.id.recycler_view);
        emptyView = get(R.id.empty_view);
        // Only the placeholder text is set here; its visibility is decided once data arrives in
        // onGetUsedCarOrderListSuccess.
        ViewInitUtil.initEmptyView(emptyView,"暂无订单");

        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CarSellIntentionOrderListAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //获取数据
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        // The presenter is rebuilt if it is missing or detached from its view. The loading dialog
        // created above stays open until onGetUsedCarOrderListSuccess or
        // onGetUsedCarOrderListError closes it.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject object = new JSONObject();
            // Only the user's logic id from SharedPreferencesUtil goes into the request body.
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            mvpPresenter.getUsedCarOrderList(this,object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(UsedCarOrderListActivity.this,UsedPayDetailsActivity.class);
                intent.putExtra("orderId",list.get(position).getOrderId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onGetUsedCarOrderListSuccess(Object o) {
        // The presenter must pass a JSONArray here; otherwise the cast throws before the dialog is
        // closed.
        JSONArray array = (JSONArray) o;
        LoadDialogUtils.closeDialog(loadingDialog);
        list.clear();
        // This local list shadows the field of the same name. Beans are collected in it and
        // appended to this.list after the loop.
        List<CarSellIntentionOrderBean> list = new ArrayList<>();
        for (int i=0;i<array.length();i++){
            try {
                // optString gives an empty string for absent keys, so a bean is built even when
                // fields are missing. Only an element that is not a JSON object throws, and that
                // element alone is skipped. For example, three elements with the second a plain
                // string yield two beans.
                JSONObject dataObject = array.getJSONObject(i);
                CarSellIntentionOrderBean carSellIntentionOrderBean = new CarSellIntentionOrderBean();
                carSellIntentionOrderBean.setOrderId(dataObject.optString("orderId"));
                carSellIntentionOrderBean.setAmount(dataObject.optString("amount"));
                carSellIntentionOrderBean.setBrandName(dataObject.optString("brandName"));
                carSellIntentionOrderBean.setShopDesc(dataObject.optString("shopDesc"));
                carSellIntentionOrderBean.setSeriesName(dataObject.optString("seriesName"));
                carSellIntentionOrderBean.setShopName(dataObject.optString("shopName"));
                carSellIntentionOrderBean.setShopAddress(dataObject.optString("shopAddress"));
                carSellIntentionOrderBean.setModelName(dataObject.optString("modelName"));
                carSellIntentionOrderBean.setShopErpkey(dataObject.optString("shopErpkey"));
                carSellIntentionOrderBean.setOrderTime(dataObject.optString("orderTime"));
                carSellIntentionOrderBean.setStatusName(dataObject.optString("statusName"));
                carSellIntentionOrderBean.setStatus(dataObject.optString("status"));
                carSellIntentionOrderBean.setcImg(dataObject.optString("picUrl"));
                list.add(carSellIntentionOrderBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        // The empty view follows the final list size: zero orders, including an empty array, shows
        // it, and any order hides it.
        if (this.list.size()>0){
            emptyView.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetUsedCarOrderListError() {
        // On failure only the dialog is closed; the list and empty view keep their previous state.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
