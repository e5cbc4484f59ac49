/*
 * Shows an order confirmation screen for maintenance goods, built entirely from intent extras: car
 * info text, a goods list parsed from a JSON array string, and a total amount. bindViews reads the
 * extras, styles the views, then fills the list. The submit button sends the "params" extra
 * unchanged to the presenter, which answers through onCreateGoodsOrderSuccess or
 * onCreateGoodsOrderError. The loading dialog opened on submit is shared state, and both callbacks
 * close it.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.order.MaintenanceGoodsBean;
import com.velsabex.qichetong.presenter.homepage.mall.MaintenanceGoodsProOrderDetailPresenter;
import com.velsabex.qichetong.ui.mine.adapter.order.MaintenanceGoodsOrderAdapter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.mall.MaintenanceGoodsProOrderDetailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceGoodsProOrderDetailActivity extends BaseMvpActivity<MaintenanceGoodsProOrderDetailPresenter> implements MaintenanceGoodsProOrderDetailView, View.OnClickListener {
    private String carInfoString;
    /**
     * Sent as-is to createGoodsOrder; the goods list shown on screen comes from showParams
     * instead.
     */
    private String params;
    private String showParams;
    private double amount;
    private TextView carInfo;
    private RecyclerView recyclerView;
    private TextView payMoney,submitBtn;
    private List<MaintenanceGoodsBean> list;
    private MaintenanceGoodsOrderAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_maintenance_goods_pro_order_detail);
    }

    @Override
    protected void bindViews() {
        carInfoString = getIntent().getStringExtra("carInfo");
        params = getIntent().getStringExtra("params");
        showParams = getIntent().getStringExtra("showParams");
        // A missing extra gives 0, which setView then shows as the total.
        amount = getIntent().getDoubleExtra("amount",0.00);
        initTitleBar();
        commonTitle.setText("确认订单");
        carInfo = get(R.id.car_info);
        recyclerView = get(R.id.recycler_view);
        payMoney = get(R.id.pay_money);
        submitBtn = get(R.id.submit_btn);
        // Must run after the extras are read, since it reads carInfoString and amount.
        setView();
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MaintenanceGoodsOrderAdapter(list);
        recyclerView.setAdapter(adapter);
        // Must run after the list and adapter exist, because it appends to list and notifies
        // adapter.
        setDate();
    }

    @Override
    protected void setListener() {
        submitBtn.setOnClickListener(this);
    }

    private void setDate(){
        try {
            // Malformed JSON throws JSONException, which is only logged; the screen then shows no
            // goods.
            JSONArray jsonArray = new JSONArray(showParams);
            MaintenanceGoodsBean bean;
            for (int i=0;i<jsonArray.length();i++){
                // Each array element becomes one bean, appended in array order.
                bean = MyJsonUtils.getMaintenanceGoods(jsonArray.getJSONObject(i));
                list.add(bean);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    private void setView(){
        ViewSizeUtil.configViewInLinearLayout(carInfo,MATCH_PARENT,WRAP_CONTENT,new int[]{0,5,0,0},new int[]{30,20,0,20},32,R.color.color_FFFFFF);
        carInfo.setSingleLine(false);
        carInfo.setText(carInfoString + "");

        ViewSizeUtil.configViewInRelativeLayout(recyclerView,MATCH_PARENT,WRAP_CONTENT,new int[]{30,20,30,0},new int[]{0,20,0,20},new int[]{RelativeLayout.ALIGN_PARENT_TOP});

        // Only sets layout and style here; the text is set at the end of this method.
        ViewSizeUtil.configViewInRelativeLayout(payMoney,WRAP_CONTENT,WRAP_CONTENT,new int[]{30,0,0,0},null,24,R.color.color_fff24724,new int[]{RelativeLayout.CENTER_VERTICAL});

        ViewSizeUtil.configViewInRelativeLayout(submitBtn,WRAP_CONTENT,WRAP_CONTENT,new int[]{20,10,20,10},new int[]{50,20,50,20},32,R.color.color_FFFFFF,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        // Gives the total with two decimals, e.g. amount 12.5 gives "12.50".
        String moneyString = MyStringUtil.getPoint(amount,"0.00");
        TextStyleUtil textStyleUtil = new TextStyleUtil("总计 ¥" + moneyString);
        // The range 0 to 2 covers the two characters of the "总计" label.
        textStyleUtil.changeTextColor(new int[]{R.color.color_000000},new int[]{0},new int[]{2});
        // For "总计 ¥12.50" the digits start at index 4, and moneyString.indexOf(".") + 4 = 2 + 4 =
        // 6 is the dot's position in the full text, so the range covers the integer digits "12".
        textStyleUtil.changeTextSize(new int[]{32},new int[]{4},new int[]{moneyString.indexOf(".") + 4});
        payMoney.setText(textStyleUtil.getBuilder());
    }

    @Override
    public void onCreateGoodsOrderSuccess(String json) {
        // Closed before parsing so the dialog goes away whatever the status.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.optInt("status");
            switch (status){
                // Status 101 shows the real-name dialog with the server's message instead of a
                // toast.
                case 101:
                    // 未通过实名认证
                    ViewInitUtil.showRealNameApproveDialog(this,jsonObject.optString("mes"));
                    break;
                case 200:
                    // A missing "data" object throws JSONException, which is only logged, so the
                    // screen stays open.
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    Intent intent = new Intent(this, MallOrderDetailActivity.class);
                    intent.putExtra("orderId", dataObject.optString("orderId"));
                    intent.putExtra("orderType", dataObject.optString("orderType"));
                    startActivity(intent);
                    // Closing this screen means Back from the order detail does not return to the
                    // confirmation.
                    finish();
                    break;
                default:
                    // Any other status shows the server's "mes" text as a toast.
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateGoodsOrderError(Throwable e) {
        // Only the dialog is closed, with no message; the user can press submit again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    protected MaintenanceGoodsProOrderDetailPresenter createPresenter() {
        return new MaintenanceGoodsProOrderDetailPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submit_btn:
                // Assigned to the shared field so either presenter callback can close it.
                loadingDialog = LoadDialogUtils.createLoadingDialog(this,getString(R.string.submiting));
                mvpPresenter.createGoodsOrder(this,params);
                break;
        }
        // Runs after the switch, so every click is tracked, not just the submit button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
