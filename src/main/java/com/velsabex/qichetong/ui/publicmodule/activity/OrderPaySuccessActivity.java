/*
 * Shows the confirmation screen after a payment. bindViews reads the order id, type, date, price
 * and activity type from the launching Intent and fills in the order summary. processLogic then
 * starts a ten-second countdown that keeps the details button unclickable until it ends. Clicking
 * details posts the user's session and default-city data through SendDataHandler to get a page
 * address, opens it in WebContentActivity, and finishes this screen on success. For group-buy
 * orders (activity type 1) an invite button opens CollageDetailsActivity. On destroy the screen
 * sends a local refresh broadcast and stops the timer.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.marketing.activity.CollageDetailsActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPaySuccessActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout commonBack;
    /**界面标题*/
    private HavePicTextView commonTitle;
    /**订单信息*/
    private TextView orderInfoTitle;
    /**订单编号*/
    private TextView orderNumber;
    /**下单日期*/
    private TextView orderDate;
    /**支付金额*/
    private TextView orderAmount;
    /**订单详情*/
    private TextView orderDetail;
    /**订单类型*/
    private String orderType;

    /**
     * Created in processLogic and cancelled both in its own onFinish and in onDestroy, so no tick
     * touches orderDetail after the screen is gone.
     */
    private CountDownTimer mTimer;

    private TextView mTvCollage;

    private int mActivityType;//活动类型，1：拼团

    /**
     * Copied from the Intent in bindViews; orderId is reused when opening the group-buy screen.
     */
    private String orderId,orderFromType;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.order_pay_success_layout);
    }

    @Override
    protected void bindViews() {
        // A missing activityType extra defaults to 0, which hides the group-buy invite button
        // below.
        mActivityType = getIntent().getIntExtra("activityType",0);
        orderFromType = getIntent().getStringExtra("orderFromType");
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getStringExtra("orderType");
        commonBack = (LinearLayout) get(R.id.common_back);
        commonTitle = (HavePicTextView) get(R.id.common_title);
        commonTitle.setText("支付成功");
        commonTitle.setImageResource(R.drawable.icon_checked_green);

        orderInfoTitle = (TextView) get(R.id.order_info_title);
        ViewSizeUtil.configViewInLinearLayout(orderInfoTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{28,40,0,0},null,34, R.color.color_ff333333);
        orderInfoTitle.setText("订单信息");

        orderNumber = (TextView) get(R.id.order_number);
        ViewSizeUtil.configViewInLinearLayout(orderNumber,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{28,40,0,0},null,30,R.color.color_ff999999);
        orderNumber.setText("订单编号：" + getIntent().getStringExtra("orderId"));

        orderDate = (TextView) get(R.id.order_date);
        ViewSizeUtil.configViewInLinearLayout(orderDate,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{24,38,0,0},null,30,R.color.color_ff999999);
        // When the caller passes no orderDate, the current system time is shown instead, so the
        // line is never blank.
        String time = MyStringUtil.isEmpty(getIntent().getStringExtra("orderDate")) ? DateUtils.getSysTimeStr() : getIntent()
                .getStringExtra("orderDate");
        orderDate.setText("下单时间：" + time);

        orderAmount = (TextView) get(R.id.order_amount);
        ViewSizeUtil.configViewInLinearLayout(orderAmount,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{24,38,0,0},null,30,R.color.color_fff24724);
        // A missing or empty orderPrice is replaced by "0" before parsing, and the number is then
        // formatted by MyStringUtil.getTwoPoint.
        String payText = "支付金额：¥"+ MyStringUtil.getTwoPoint(Double.parseDouble(MyStringUtil.isEmpty(getIntent().getStringExtra
                ("orderPrice"))?"0":getIntent().getStringExtra("orderPrice")));
        // The index arrays refer to positions in payText: the label "支付金额：" spans indices 0 to 5,
        // the "¥" sign 5 to 6, and the amount 6 to the end. Because the last range is measured
        // with payText.length(), a price such as 12.5 or 1234.00 is styled as one piece whatever
        // its length.
        orderAmount.setText(MyStringUtil.getDifferentSizeAndColorString(payText,new int[]{20,36},new int[]{5,6},new
                int[]{6,payText.length()},new int[]{R.color.color_ff999999},new int[]{0},new int[]{5}));
        orderDetail = (TextView) get(R.id.order_detail);
        ViewSizeUtil.configViewInLinearLayout(orderDetail,ViewGroup.LayoutParams.MATCH_PARENT,76,new int[]{28,54,28,0},null,30,R.color.color_FFFFFF);
        orderDetail.setText("查看详情");
        orderDetail.setGravity(Gravity.CENTER);
        orderDetail.setBackgroundResource(R.drawable.bg_line_999999_round_21dp_all);

        mTvCollage = (TextView) get(R.id.tv_order_collage);
        ViewSizeUtil.configViewInLinearLayout(mTvCollage,ViewGroup.LayoutParams.MATCH_PARENT,76,new int[]{28,54,28,54},null,30,R.color.color_FFFFFF);
        mTvCollage.setText("邀请好友拼团");
        mTvCollage.setGravity(Gravity.CENTER);
        mTvCollage.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_30dp);

        // The invite button appears only for activity type 1; the click handler checks the same
        // condition again.
        if (mActivityType == 1) {
            mTvCollage.setVisibility(View.VISIBLE);
        } else {
            mTvCollage.setVisibility(View.GONE);
        }

        // The details button is hidden when orderType is missing and for types 11 to 14; every
        // other type keeps it visible.
        if (MyStringUtil.isEmpty(orderType)) {
            orderDetail.setVisibility(View.GONE);
        } else {
            switch (orderType) {
                case "11":
                case "12":
                case "13":
                case "14":
                    orderDetail.setVisibility(View.GONE);//隐藏查看详情按钮
                    break;
            }
        }


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Runs for ten seconds in one-second steps. The label shows whole seconds left by integer
        // division, so 9,400 ms left reads as 9 秒. The timer uses orderDetail, so that view must
        // already be bound.
        mTimer = new CountDownTimer(10000,1000){

            @Override
            public void onTick(long millisUntilFinished) {
                orderDetail.setText("查看详情 ("+millisUntilFinished/1000+"秒)");
                // Set again on every tick so the details button stays disabled for the whole
                // countdown.
                orderDetail.setClickable(false);
            }

            @Override
            public void onFinish() {
                // At the end the label loses its counter, the text colour and background switch to
                // the 999999 grey style, and clicks are allowed again.
                orderDetail.setText("查看详情");
                orderDetail.setTextColor(getResources().getColor(R.color.color_ff999999));
                orderDetail.setBackgroundResource(R.drawable.bg_line_999999_round_21dp);
                orderDetail.setClickable(true);
                mTimer.cancel();
            }
        };
        mTimer.start();
    }

    @Override
    protected void setListener() {
        commonBack.setOnClickListener(this);
        orderDetail.setOnClickListener(this);
        mTvCollage.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void onDestroy() {
        //发送广播，刷新产品详情
        Intent intent = new Intent();
        // Sent on every destroy, whichever way the user left, so any receiver registered for this
        // action reloads.
        intent.setAction("goods_details_refresh");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);


        // Stops pending ticks so the callbacks don't run against a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * 获取查看订单详情页面的链接
     */
    private void getOrderDetailsUrl(){
        // The dialog is closed again in both SendDataHandler callbacks.
        LoadDialogUtils.createLoadingDialog(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform","2");
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("token",SharedPreferencesUtil.getUserToken());
            jsonObject.put("page","/pagesMy/pages/myOrder/orderDetail");
            jsonObject.put("env","1");
            jsonObject.put("id",getIntent().getStringExtra("orderId"));
            // Uses the saved default city's name with every "市" removed, so "上海市" becomes "上海";
            // lat and lng come from the same saved city.
            jsonObject.put("brand",SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            jsonObject.put("lat",SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            jsonObject.put("lng",SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            jsonObject.put("from", "nativePaySuccess");
            jsonObject.put("usertoken",SharedPreferencesUtil.getSatoken());
            Log.i("getOrderDetailsUrl", "id=" + jsonObject.optString("id"));
            // The request JSON is handed to SendDataHandler, whose listener receives either the
            // response string or an error.
            new SendDataHandler(jsonObject.toString(), new SendDataHandler.GetAppointmentH5Listener() {
                @Override
                public void onSuccess(String dateRsult) {
                    LoadDialogUtils.closeDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(dateRsult);
                        // Only status 200 opens the page and finishes this screen. Any other
                        // status, or a reply that isn't valid JSON, leaves the user here with the
                        // dialog closed.
                        if (jsonObject.optInt("status") == 200) {
                            String url = jsonObject.optString("url");
                            Intent intent = new Intent(OrderPaySuccessActivity.this, WebContentActivity.class);
                            intent.putExtra("title", "订单详情");
                            intent.putExtra("url", url);
                            intent.putExtra("titleGone", true);
                            intent.putExtra("titleColor", 1);
                            startActivity(intent);

                            OrderPaySuccessActivity.this.finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {
                    LoadDialogUtils.closeDialog();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_back:
                this.finish();
                break;
            case R.id.order_detail:
                getOrderDetailsUrl();
                break;
            case R.id.tv_order_collage://参团
                // Rechecks the activity type so the group-buy screen opens only for type 1 orders,
                // matching the button's visibility.
                if (mActivityType == 1) {
                    Intent tuanIntent = new Intent(OrderPaySuccessActivity.this, CollageDetailsActivity.class);
                    tuanIntent.putExtra("type",1);
                    tuanIntent.putExtra("orderId",orderId);
                    tuanIntent.putExtra("title","好友参团");
                    startActivity(tuanIntent);
                    break;
                }
                break;
        }
        // Runs after the switch, so every click is reported to Sensors Data analytics whichever
        // branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
