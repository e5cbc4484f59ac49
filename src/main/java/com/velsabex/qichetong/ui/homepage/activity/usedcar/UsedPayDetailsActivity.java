/*
 * Shows the payment details of one used-car order and hands it on to the payment screen. The order
 * id arrives as the "orderId" intent extra. bindViews and initViews look up and size the views,
 * and processLogic shows the id and requests the order detail from the presenter. The presenter
 * answers through onGetCarOrderDetailsSuccess, which keeps the "orderInfo" object in
 * mOrderJsonObject and fills the views. The submit button's click handler reads that same object,
 * so it does nothing until a response has been parsed.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedPayDetailsPresenter;
import com.velsabex.qichetong.ui.mine.activity.order.OrderPayActivity;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedPayDetailsView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手车支付详情
 */
public class UsedPayDetailsActivity extends BaseMvpActivity<UsedPayDetailsPresenter> implements UsedPayDetailsView {
    /**
     * Replaced in bindViews by the "orderId" extra. It is used three times: shown as the order
     * number, sent as the request body and forwarded to the payment screen.
     */
    private String mOrderId = "";
    /**
     * Holds the "orderInfo" object from the last successful response, and is null until one
     * arrives. The submit click handler reads money and orderTime from it and does nothing while
     * it is null.
     */
    private JSONObject mOrderJsonObject;
    public TextView mTvOrderTiTle;
    public TextView mTvOrderState;
    public TextView mTvOrderDate;
    public TextView mTvOrderNumber;
    public TextView mTvCarTitle;
    public TextView mTvSalePrice;
    public TextView mTvCarName;
    public ImageView mIvCarName;
    public LinearLayout mLlCarName;
    public TextView mTvZhiDaoPrice;
    public TextView mTvGuWen;
    public TextView mTvMenDian;
    public TextView mTvHeji;
    public TextView mTvTijiao;

    @Override
    protected UsedPayDetailsPresenter createPresenter() {
        return new UsedPayDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_used_pay_details);

    }

    @Override
    protected void bindViews() {
        initTitleBar();
        // The extra key must match the one the launching screen puts. getStringExtra gives null
        // when the intent has no such extra.
        mOrderId = getIntent().getStringExtra("orderId");
        Log.i("mOrderId",mOrderId);
        commonTitle.setText("支付详情");
        mTvOrderTiTle = (TextView) get(R.id.tv_used_order_details_title);
        mTvOrderNumber = (TextView) get(R.id.tv_used_order_details_number);
        mTvOrderDate = (TextView) get(R.id.tv_used_order_details_date);
        mTvOrderState = (TextView) get(R.id.tv_used_order_details_state);
        mTvHeji = (TextView) get(R.id.tv_used_details_heji);
        mTvTijiao = (TextView) get(R.id.tv_used_details_tijiao);
        mTvCarTitle = (TextView) get(R.id.tv_used_order_details_car_title);
        mTvSalePrice = (TextView) get(R.id.tv_used_order_details_sale_price);
        mIvCarName = (ImageView) get(R.id.iv_used_order_details_car_name);
        mTvCarName = (TextView) get(R.id.tv_used_order_details_car_name);
        mLlCarName = (LinearLayout) get(R.id.ll_used_order_details_car_name);
        mTvZhiDaoPrice = (TextView) get(R.id.tv_used_order_details_zhidao_price);
        mTvGuWen = (TextView) get(R.id.tv_used_order_details_guiwen);
        mTvMenDian = (TextView) get(R.id.tv_used_order_details_mendian);

        initViews();
    }

    private void initViews() {
        // The rule and anchor arrays pair up by index: LEFT_OF goes with the submit button's id
        // and CENTER_VERTICAL with RelativeLayout.TRUE. The total therefore sits just left of the
        // submit button, centred vertically.
        ViewSizeUtil.configViewInRelativeLayout(mTvHeji, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 30,
                R.color.color_ff333333, new int[]{RelativeLayout.LEFT_OF, RelativeLayout.CENTER_VERTICAL}, new int[]{R.id.tv_used_details_tijiao, RelativeLayout.TRUE});
        // The total fills the width up to the button, so right gravity pushes its text against the
        // button.
        mTvHeji.setGravity(Gravity.RIGHT);
        // No anchor array is passed because both rules, ALIGN_PARENT_RIGHT and CENTER_VERTICAL,
        // refer to the parent and not to another view.
        ViewSizeUtil.configViewInRelativeLayout(mTvTijiao, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 30, 30},
                new int[]{25, 10, 25, 10}, 35, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});
        mTvTijiao.setBackgroundResource(R.drawable.bg_gradient_fff57171_to_ffb40303_0_round_21dp);
        mTvTijiao.setGravity(Gravity.CENTER);
        //订单标题
        ViewSizeUtil.configViewInLinearLayout(mTvOrderTiTle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 0}, null, 40,
                R.color.color_ff333333);
        //车标题
        ViewSizeUtil.configViewInLinearLayout(mTvCarTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 60, 30, 0}, null, 40,
                R.color.color_ff333333);
        //订单编号
        ViewSizeUtil.configViewInLinearLayout(mTvOrderNumber, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 0}, null, 30,
                R.color.color_ff999999);
        //订单时间
        ViewSizeUtil.configViewInLinearLayout(mTvOrderDate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 0}, null, 30,
                R.color.color_ff999999);
        //订单状态
        ViewSizeUtil.configViewInLinearLayout(mTvOrderState, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 0}, null, 30,
                R.color.color_ff999999);
        //销售价格
        ViewSizeUtil.configViewInLinearLayout(mTvSalePrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 20}, null, 30,
                R.color.color_ff999999);
        //车名图片
        ViewSizeUtil.configViewInLinearLayout(mIvCarName, 240, 180, new int[]{0, 0, 30, 0}, null);
        //车名名称
        ViewSizeUtil.configViewInLinearLayout(mTvCarName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 28,
                R.color.color_ff999999);
        //车名容器
        ViewSizeUtil.configViewInLinearLayout(mLlCarName, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 0}, null);
        //指导价格
        ViewSizeUtil.configViewInLinearLayout(mTvZhiDaoPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 28, R.color.color_ff999999);
        //顾问名称
        ViewSizeUtil.configViewInLinearLayout(mTvGuWen, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 0}, null, 30,
                R.color.color_ff999999);
        //门店名称
        ViewSizeUtil.configViewInLinearLayout(mTvMenDian, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 0}, null, 30,
                R.color.color_ff999999);
        // Lets a long model name wrap onto several lines next to the car picture.
        mTvCarName.setSingleLine(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The number comes from the intent, so it shows at once, before the detail request
        // returns.
        mTvOrderNumber.setText("订单编号: " + mOrderId);
        getCarOrderDetails();
    }

    @Override
    protected void setListener() {
        // Starts payment only when the order detail has loaded. The payment screen gets type "9",
        // a subject, and a body and price built from money. For example, money 1500 gives body
        // "支付:1500.0元" and orderPrice "1500.0", because optDouble returns a double. If money is
        // missing, optDouble gives NaN and both strings contain "NaN".
        mTvTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //支付
                if(null != mOrderJsonObject){
                    Intent intentWeb = new Intent(UsedPayDetailsActivity.this, OrderPayActivity.class);
                    intentWeb.putExtra("orderFromType", "9");
                    intentWeb.putExtra("subject", "二手车订单");
                    intentWeb.putExtra("body", "支付:" + mOrderJsonObject.optDouble("money") + "元");
                    intentWeb.putExtra("orderPrice", mOrderJsonObject.optDouble("money")+"");
                    intentWeb.putExtra("orderId", mOrderId);
                    intentWeb.putExtra("orderDate", mOrderJsonObject.optString("orderTime"));
                    startActivity(intentWeb);
                    // Finishing here means the back button from the payment screen does not return
                    // to this page.
                    UsedPayDetailsActivity.this.finish();
                }
                // The analytics call runs on every click, including clicks made before the details
                // have loaded.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void getCarOrderDetails() {
        // Builds a new presenter when there is none or when it no longer holds a view. Without
        // this, the request could not deliver its callback here.
        if (null == mvpPresenter || null == mvpPresenter.mvpView) {
            mvpPresenter = createPresenter();
        }
        try {
            // The request body is {"orderId": id}. If building it throws JSONException, the trace
            // is printed and no request is sent.
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("orderId", mOrderId);

            mvpPresenter.getUsedCarOrderDetail(this, jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onGetCarOrderDetailsSuccess(Object result) {
        // Expects the response to have the shape {"data":{"orderInfo":{...}}}. Without "data",
        // nothing changes. Without "orderInfo", getJSONObject throws before the assignment, so
        // mOrderJsonObject keeps its earlier value and the views stay as they were.
        String json = (String) result;
        try {
            JSONObject jsonObject = new JSONObject(json);
            //请求数据
            if (jsonObject.has("data")) {
                JSONObject orderObject = jsonObject.getJSONObject("data");
                mOrderJsonObject = orderObject.getJSONObject("orderInfo");
                // 状态为0时显示合计和提交按钮
                if(mOrderJsonObject.optString("status").equals("0")){
                    mTvHeji.setVisibility(View.VISIBLE);
                    mTvTijiao.setVisibility(View.VISIBLE);
                }else {
                    mTvHeji.setVisibility(View.GONE);
                    mTvTijiao.setVisibility(View.GONE);
                }
                mTvOrderDate.setText("订单时间: " + mOrderJsonObject.optString("orderTime"));
                String stateName = "订单状态: " + mOrderJsonObject.optString("statusName");
                // The label "订单状态:" is five characters long. Colouring from index 5 to the
                // string's length therefore highlights only the space and the status name that
                // follow it.
                mTvOrderState.setText(MyStringUtil.changeColorInDifferentPos(stateName, R.color.color_fff24724,
                        new int[]{5}, new int[]{stateName.length()}));

                // Missing fields become "" through optString, so the views show empty values
                // rather than failing.
                ImageLoaderUtils.displayImage(mOrderJsonObject.optString("picUrl"),mIvCarName);
                mTvCarName.setText(mOrderJsonObject.optString("modelName"));
                mTvSalePrice.setText("销售价: " + mOrderJsonObject.optString("setPrice") + "元");
                mTvMenDian.setText("门店名称: " + mOrderJsonObject.optString("shopName"));
                mTvGuWen.setText("指导顾问: " + mOrderJsonObject.optString("assceeAdvisorName"));
                // "合计：¥" is four characters, and index 3 is "¥". With money 1500 the text is
                // "合计：¥1500.0" (length 11), and the colour covers "¥1500.0".
                String stringPrice ="合计：¥"+mOrderJsonObject.optDouble("money");
                mTvHeji.setText(MyStringUtil.changeColorInDifferentPos(stringPrice, R.color.color_fff24724,
                        new int[]{3}, new int[]{stringPrice.length()}));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing on failure, so mOrderJsonObject stays null and the submit button does nothing.
     */
    @Override
    public void onGetCarOrderDetailsError(Throwable error) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
