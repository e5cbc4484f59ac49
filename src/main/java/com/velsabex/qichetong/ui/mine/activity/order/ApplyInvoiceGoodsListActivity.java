/*
 * Lets the user pick which goods of an order go on an invoice, then returns the choice. The order
 * id and type from the launching intent are sent to the presenter. The detail response fills the
 * shared goods list. A tap on an item whose fpkj type is "0" toggles its selection and triggers a
 * recount of the total, the joined goods names and the detail-id array. Submit hands these back
 * through the launching intent with result code 15, but only when the total is positive.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.presenter.mine.order.ApplyInvoiceGoodsListPresenter;
import com.velsabex.qichetong.ui.mine.adapter.order.ApplyInvoiceGoodsAdapter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.order.ApplyInvoiceGoodsListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyInvoiceGoodsListActivity extends BaseMvpActivity<ApplyInvoiceGoodsListPresenter> implements ApplyInvoiceGoodsListView, View.OnClickListener {

    private String orderId;
    private String orderType;
    /**
     * money, goodsName and goodsDetailList are rebuilt together by setInvoiceMoney and read by
     * onClick. goodsDetailList is null until that first call, which is safe only because onClick
     * reads it when money is positive, and money can become positive only inside that call.
     */
    private double money;
    private String goodsName;
    private JSONArray goodsDetailList;

    private RecyclerView recyclerView;
    private TextView invoiceMoney, submitBtn;

    private List<OrderGoodsBean> list;
    private ApplyInvoiceGoodsAdapter adapter;

    @Override
    protected ApplyInvoiceGoodsListPresenter createPresenter() {
        return new ApplyInvoiceGoodsListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_apply_invoice_goods_list);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("申请发票");
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getStringExtra("orderType");
        recyclerView = get(R.id.recycler_view);
        invoiceMoney = get(R.id.invoice_money);
        submitBtn = get(R.id.submit_btn);
        //列表
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ApplyInvoiceGoodsAdapter(list);
        recyclerView.setAdapter(adapter);

        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getOrderInfo();
    }

    @Override
    protected void setListener() {
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //不可申请发票，则不让点选
                if ("0".equals(list.get(position).getFpkjType())) {
                    list.get(position).setSelected(!list.get(position).isSelected());
                    adapter.notifyDataSetChanged();
                    //计算金额
                    setInvoiceMoney();
                }
            }
        });
        submitBtn.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    //获取订单详情
    private void getOrderInfo() {
        try {
            JSONObject returnjo = new JSONObject();
            returnjo.put("orderId", orderId);
            returnjo.put("orderType", orderType);
            // Only the view reference is checked, so mvpPresenter must already be non-null here.
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            // The dialog is stored in loadingDialog, which both the success and the error callback
            // close.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getOrderDetail(this, returnjo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(submitBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 30, 50, 30}, new int[]{0, 20, 0, 20}, 32, R.color.color_FFFFFF);
        submitBtn.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(invoiceMoney, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 0}, null, 24, R.color.color_000000);
    }

    //计算金额
    private void setInvoiceMoney() {
        // All three totals are reset on every call and rebuilt from scratch over every item, so
        // deselecting simply drops an item from the next pass.
        money = 0;
        goodsName = "";
        goodsDetailList = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                // Each selected item contributes ddmul of its quantity and parsed price, summed
                // into money through ddadd. Double.parseDouble throws NumberFormatException on a
                // non-numeric price, and nothing here catches it.
                money = MyToolsUtil.ddadd(money, MyToolsUtil.ddmul(list.get(i).getGoodsNum(), Double.parseDouble(list.get(i).getGoodsPrice())));
                goodsDetailList.put(list.get(i).getDetailId());
                // Every name is followed by ";", so items "A" and "B" give "A;B;" with a trailing
                // separator.
                goodsName += list.get(i).getGoodsName() + ";";
            }
        }
        // money is concatenated as a double, so a total of 8 shows as "¥8.0".
        invoiceMoney.setText("开票金额：¥" + money);
    }

    @Override
    public void onGetOrderDetailSuccess(Object object) {
        LoadDialogUtils.closeDialog(loadingDialog);
        list.clear();
        // The cast assumes the presenter delivers a JSONObject.
        JSONObject jo = (JSONObject) object;
        try {
            JSONObject orderInfo = jo.getJSONObject("orderInfo");
            //订单列表
            JSONArray details = orderInfo.getJSONArray("details");
            // The list is cleared and refilled, so earlier selections are dropped; setInvoiceMoney
            // then recounts from the selected flags the new beans arrive with.
            list.addAll(MyJsonUtils.getOrderGoodsBeanList(details));
            adapter.notifyDataSetChanged();
            //计算金额
            setInvoiceMoney();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetOrderDetailError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                if (money > 0) {
                    // Reuses the launching intent as the result data, so its orderId and orderType
                    // extras go back alongside the new ones.
                    Intent intent = getIntent();
                    intent.putExtra("goodsName", goodsName);
                    intent.putExtra("goodsDetailList", goodsDetailList.toString());
                    // The caller receives result code 15 together with the goods names and the
                    // detail-id array as a JSON string.
                    setResult(15, intent);
                    finish();
                } else {
                    // Shown when nothing is selected or when the selected items total zero or
                    // less.
                    ToastUtils.showToast("请选择需开票商品");
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
