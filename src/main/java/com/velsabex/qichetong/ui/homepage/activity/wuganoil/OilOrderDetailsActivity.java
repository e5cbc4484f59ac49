/*
 * Shows the detail screen for a fuel-card top-up order and hands it on to payment. bindViews reads
 * the "activityType" extra and looks up the text views, then initViews styles them. processLogic
 * uses that type to either ask the presenter to create an order from the "goodId" and "cardId"
 * extras or fetch one by "orderId". The presenter's callback onGetOrderDetailsSuccess keeps the
 * returned JSON in mData and fills the views. The submit button opens OrderPayActivity from mData,
 * so it only acts after a successful response.
 */
package com.velsabex.qichetong.ui.homepage.activity.wuganoil;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.homepage.wuganoil.OilOrderDetailsPresenter;
import com.velsabex.qichetong.ui.mine.activity.order.OrderPayActivity;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.wuganoil.OilOrderDetailsView;

import org.json.JSONException;
import org.json.JSONObject;

public class OilOrderDetailsActivity extends BaseMvpActivity<OilOrderDetailsPresenter> implements OilOrderDetailsView {


    /**
     * Taken from the "activityType" extra: 1 creates an order, 2 loads an existing one, and 0
     * (also the default when the extra is missing) sends no request at all.
     */
    private int mActivityType;

    /**
     * Latest order JSON from the presenter; it stays null until onGetOrderDetailsSuccess runs, and
     * while null a tap on the submit button does nothing but tracking.
     */
    private JSONObject mData;
    @Override
    protected OilOrderDetailsPresenter createPresenter() {
        return new OilOrderDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {

        setContentView(R.layout.activity_oil_order_details);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("订单详情");

        mActivityType = getIntent().getIntExtra("activityType",0);

        mTvOrderTiTle = (TextView) get(R.id.tv_oil_order_details_title);
        mTvOrderNumber = (TextView) get(R.id.tv_oil_order_details_number);
        mTvOrderDate  = (TextView) get(R.id.tv_oil_order_details_date);
        mTvOrderState = (TextView) get(R.id.tv_oil_order_details_state);
        mTvOilNumber  = (TextView) get(R.id.tv_oil_order_details_oilnumber);
        mTvOilName    = (TextView) get(R.id.tv_oil_order_details_oilname);

        mTvHeji   = (TextView) get(R.id.tv_oil_details_heji);
        mTvTijiao = (TextView) get(R.id.tv_oil_details_tijiao);


        mTvShopTitle  = (TextView) get(R.id.tv_oil_order_details_shop_title);
        mTvShopName   = (TextView) get(R.id.tv_oil_order_details_shop_name);
        mTvShopPrice  = (TextView) get(R.id.tv_oil_order_details_shop_price);


        // Must come after the lookups above, since initViews styles these same fields and would
        // hit null views otherwise.
        initViews();
    }

    private void initViews() {

        // The two arrays pair each layout rule with its anchor, so the total sits left of the
        // submit button (anchor tv_oil_details_tijiao) and is centred vertically (anchor TRUE);
        // right gravity then pushes the text against the button.
        ViewSizeUtil.configViewInRelativeLayout(mTvHeji,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,30,0},null,30,
                R.color.color_ff333333,new int[]{RelativeLayout.LEFT_OF,RelativeLayout.CENTER_VERTICAL}, new int[]{R.id.tv_oil_details_tijiao,RelativeLayout.TRUE});
        mTvHeji.setGravity(Gravity.RIGHT);

        ViewSizeUtil.configViewInRelativeLayout(mTvTijiao,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,30,30,30},new int[]{25,10,25,10},35,
                R.color.text_color_ffffff,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL});
        mTvTijiao.setBackgroundResource(R.drawable.bg_gradient_fff57171_to_ffb40303_0_round_21dp);
        mTvTijiao.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mTvOrderTiTle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,30,30,0},null,40,R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvShopTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,30,30,0},null,40,R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvOrderNumber,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,40,30,0},null,30,R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvOrderDate,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,30,30,0},null,30,R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvOrderState,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,30,30,0},null,30,R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvOilNumber,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,30,30,0},null,30,R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvOilName,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,30,30,0},null,30,R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvShopName,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,30,30,0},null,30,R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvShopPrice,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,30,30,0},null,30,R.color.color_ff999999);

    }


    public TextView mTvOrderTiTle;

    public TextView mTvOrderNumber;

    public TextView mTvOrderDate;

    public TextView mTvOrderState;
    public TextView mTvOilNumber;
    public TextView mTvOilName;
    public TextView mTvShopTitle;
    public TextView mTvShopName;
    public TextView mTvShopPrice;
    public TextView mTvHeji;
    public TextView mTvTijiao;


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        switch (mActivityType){
            case 0:
                break;
            case 1:
                createFuelOrder();
                break;
            case 2:
                getOilOrderDetails();
                break;
        }

    }

    @Override
    protected void setListener() {
        mTvTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without data there is no order id or amount to pay, so the click is ignored.
                if (mData!=null){
                    Intent intent = new Intent(OilOrderDetailsActivity.this, OrderPayActivity.class);
                    // The amount goes out twice, as display text in "body" and as a bare string in
                    // "orderPrice", both from optDouble; an amount of 88 becomes "88.0", and a
                    // missing key gives NaN.
                    intent.putExtra("orderFromType","7");

                    intent.putExtra("subject","油卡充值订单");


                    intent.putExtra("body","支付:"+mData.optDouble("orderAmount")+"元");

                    intent.putExtra("orderPrice",""+mData.optDouble("orderAmount"));

                    intent.putExtra("orderId",mData.optString("orderId"));

                    intent.putExtra("orderDate",mData.optString("orderTime"));

                    intent.putExtra("uidCardNumber",mData.optString("cardNo"));
                    intent.putExtra("wuGanNumber",mData.optString("goodsNo"));

                    intent.putExtra("cardId",mData.optString("cardId"));


                    intent.putExtra("goodId",mData.optString("goodsId"));


                    startActivity(intent);
                    // Closing this screen means backing out of payment does not return to an order
                    // that is already being paid.
                    finish();

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void createFuelOrder() {
        String userLogicId = SharedPreferencesUtil.getUserLogicId(OilOrderDetailsActivity.this);

        String goodId = getIntent().getStringExtra("goodId");
        String cardId = getIntent().getStringExtra("cardId");
        try {
            // When the presenter has lost its view, a new one bound to this activity is built so
            // the response reaches onGetOrderDetailsSuccess here.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // The request keys differ from the extras: the "goodId" extra is sent as "goodsId",
            // and the user id key is spelled "userLogicid".
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userLogicid", userLogicId);
            jsonObject.put("cardId", cardId);
            jsonObject.put("goodsId", goodId);
            mvpPresenter.creatFuelOrder(OilOrderDetailsActivity.this, jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void getOilOrderDetails() {

        String orderId = getIntent().getStringExtra("orderId");
        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", orderId);
            mvpPresenter.getOilOrderDetails(OilOrderDetailsActivity.this, jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetOrderDetailsSuccess(Object data) {
        try {
            // A response that is not a JSONObject throws here and is swallowed by the catch below,
            // leaving mData and the views unchanged; a failure further down leaves the fields
            // already set in place.
            mData = (JSONObject) data;
            mTvOrderNumber.setText("订单编号: " + mData.optString("orderId"));
            mTvOrderDate.setText("订单时间: " + mData.optString("orderTime"));
            String jumpStr = "";
            // optInt returns 0 for a missing status, so that shows as pending; any value other
            // than 0, 1 or 2 leaves jumpStr empty and only the label is shown.
            switch (mData.optInt("orderStatus")) {
                case 0:
                    jumpStr = "待付款";
                    break;
                case 1:
                    jumpStr = "已支付";
                    break;
                case 2:
                    jumpStr = "已完成";
                    break;
            }

            String str2 = "订单状态: " + jumpStr;
            // The label "订单状态: " is six characters long, so offset 5 is its trailing space and the
            // span from there to the string's end covers the status word.
            mTvOrderState.setText(MyStringUtil.changeColorInDifferentPos(str2, R.color.color_fff24724, new int[]{5},
                    new int[]{str2.length()}));
            // The lookahead stops a trailing space after the last group: "1234567890123456"
            // becomes "1234 5678 9012 3456", and a leftover tail such as "123456" becomes "1234
            // 56".
            String s = mData.optString("cardNo");
            // Insert a space after every group of four digits
            mTvOilNumber.setText("充值卡号: "+ s.replaceAll("\\d{4}(?!$)","$0 "));
            mTvShopName.setText("商品名: " + mData.optString("goodsName"));
            mTvShopPrice.setText("面值: " + mData.optString("faceValue")+"元");

            mTvOilName.setText("油卡别名: " + mData.optString("remark"));

            // In "合计：¥" the ¥ is at index 3, so the range from 3 to the end takes in the symbol
            // and the amount; an amount of 88 reads "合计：¥88.0".
            String s1  = "合计：¥" + mData.optDouble("orderAmount");
            mTvHeji.setText(MyStringUtil.changeColorInDifferentPos(s1, R.color.color_fff24724, new int[]{3},
                    new int[]{s1.length()}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetOrderDetailsError(Throwable e) {
        // The same message is shown whichever request failed; mData keeps its previous value, so
        // the submit button behaves as before.
        MyToast.showToastSHORT("用户下单失败，请重试。");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
