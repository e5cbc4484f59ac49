/*
 * Shows a confirmation screen for a used-car order and submits it. bindViews copies five intent
 * extras into fields and binds and styles the views. processLogic then writes the price, shop and
 * adviser values into those views. A tap on the button runs createCarOrder, which sends the user
 * id, shop key and car id through the presenter. The presenter answers through
 * onCreateCarOrderSuccess, which on status "200" opens UsedPayDetailsActivity with the returned
 * orderId, the same extra key UsedCarOrderListActivity uses for that screen.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedCarOrderDetailsPresenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedCarOrderDetailsView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能及作用：二手车下单页面
 */
public class UsedCarOrderDetailsActivity extends BaseMvpActivity<UsedCarOrderDetailsPresenter>
        implements UsedCarOrderDetailsView {
    /**
     * These are filled from intent extras in bindViews, and getStringExtra yields null for a
     * missing key. mShopErpkey and mCarId go into the order request, while mPayPrice, mShopName
     * and mMAssceeAdvisorName are only shown on screen.
     */
    private String mCarId;
    private String mPayPrice;
    private String mShopName;
    private String mMAssceeAdvisorName;
    private String mShopErpkey;
    private TextView mTvOrderPriveTitle;
    private HavePicTextView mHptvOrderPriveTitle;
    private TextView mTvOrderPrive;
    private TextView mTvOrderShopTitle;
    private HavePicTextView mHptvOrderShopTitle;
    private TextView mTvOrderShop;
    private TextView mTvOrderGuWenTitle;
    private HavePicTextView mHptvOrderGuWenTitle;
    private TextView mTvOrderGuWen;
    private TextView mTvXiaDan;

    @Override
    protected UsedCarOrderDetailsPresenter createPresenter() {
        return new UsedCarOrderDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_used_order_details);
    }

    @Override
    protected void bindViews() {
        // The extras are read before the views are bound, and processLogic needs both steps done
        // because it writes these strings into the value views.
        mShopErpkey = getIntent().getStringExtra("shopErpkey");
        mCarId = getIntent().getStringExtra("carId");
        mPayPrice = getIntent().getStringExtra("payPrice");
        mShopName = getIntent().getStringExtra("shopName");
        mMAssceeAdvisorName = getIntent().getStringExtra("assceeAdvisorName");

        initTitleBar();
        commonTitle.setText("二手车订单");

        mTvOrderPriveTitle = get(R.id.tv_used_order_details_price_title);
        mHptvOrderPriveTitle = get(R.id.hptv_used_order_details_price_title);
        mTvOrderPrive = get(R.id.tv_used_order_details_price);
        mTvOrderShopTitle = get(R.id.tv_used_order_details_shop_title);
        mHptvOrderShopTitle = get(R.id.hptv_used_order_details_shop_title);
        mTvOrderShop = get(R.id.tv_used_order_details_shop);
        mTvOrderGuWenTitle = get(R.id.tv_used_order_details_guwen_title);
        mHptvOrderGuWenTitle = get(R.id.hptv_used_order_details_guwen_title);
        mTvOrderGuWen = get(R.id.tv_used_order_details_guwen);
        mTvXiaDan = get(R.id.tv_used_car_order_xiadan);
        initViews();
    }

    private void initViews() {
        // The three sections (price, shop, mMAssceeAdvisorName) repeat one pattern: configure and
        // bold a section TextView, style its HavePicTextView label through setTitleView and give
        // the label its text, then configure the value TextView.
        ViewSizeUtil.configViewInLinearLayout(mTvOrderPriveTitle,LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{20,40,
                20,0},null,36,R.color.color_000000);
        TextUtils.textBold(mTvOrderPriveTitle);
        setTitleView(mHptvOrderPriveTitle);
        mHptvOrderPriveTitle.setText("支付金额:");
        ViewSizeUtil.configViewInLinearLayout(mTvOrderPrive,LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,38,
                        20,0},null,30,R.color.color_000000);

        ViewSizeUtil.configViewInLinearLayout(mTvOrderShopTitle,LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{20,40,
                        20,0},null,36,R.color.color_000000);
        TextUtils.textBold(mTvOrderShopTitle);
        setTitleView(mHptvOrderShopTitle);
        mHptvOrderShopTitle.setText("门店名称:");
        ViewSizeUtil.configViewInLinearLayout(mTvOrderShop,LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,40,
                        20,0},null,28,R.color.color_000000);


        ViewSizeUtil.configViewInLinearLayout(mTvOrderGuWenTitle,LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{20,40,
                        20,0},null,36,R.color.color_000000);
        TextUtils.textBold(mTvOrderGuWenTitle);
        setTitleView(mHptvOrderGuWenTitle);
        mHptvOrderGuWenTitle.setText("顾问姓名:");
        ViewSizeUtil.configViewInLinearLayout(mTvOrderGuWen,LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,40,
                        20,0},null,30,R.color.color_000000);

        // The submit button passes a fixed 90 where the other views pass WRAP_CONTENT, and it is
        // centred so its label sits in the middle.
        ViewSizeUtil.configViewInLinearLayout(mTvXiaDan,LinearLayout.LayoutParams.MATCH_PARENT,
                90,new int[]{40,0,
                        40,45},null,36,R.color.color_FFFFFF);
        mTvXiaDan.setGravity(Gravity.CENTER);
    }
    /**
     * Gives all three labels identical layout and picture settings. initViews sets each label's
     * text after calling this, so text is not touched here.
     */
    private void setTitleView(HavePicTextView havePicTextView){
        ViewSizeUtil.configViewInLinearLayout(havePicTextView,LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{30,38,
                        20,0},null);
        havePicTextView.setMarginSize(15);
        havePicTextView.setView(HavePicTextView.PicType.Left,8,8,30,R.color.color_000000);
        havePicTextView.setImageResource(R.drawable.color_fff24724_point_bg);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A missing payPrice extra makes this read "null元", because string concatenation turns a
        // null reference into "null".
        mTvOrderPrive.setText(mPayPrice + "元");
        mTvOrderShop.setText(mShopName);
        mTvOrderGuWen.setText(mMAssceeAdvisorName);
    }

    @Override
    protected void setListener() {
        mTvXiaDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order request is sent before the click is reported to the Sensors Data
                // tracking helper.
                createCarOrder();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 总结：下单
     */
    private void createCarOrder() {
        // The presenter is rebuilt when it is null or has no view attached, so the call below goes
        // to a presenter constructed with this activity as its view.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            // The request body is a JSON string holding the user's logic id from
            // SharedPreferencesUtil plus the shop key and car id taken from the intent extras.
            JSONObject object = new JSONObject();
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            object.put("shopErpkey", mShopErpkey);
            object.put("secondCarId", mCarId);
            mvpPresenter.createUsedCarOrder(this,object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateCarOrderSuccess(Object o) {
        // The presenter hands back the raw response text as an Object, so it must be a String or
        // the cast fails.
        String string = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(string);
            // A response without status does nothing. Otherwise status is read as a string and
            // must equal "200". For example, {"status":"200","data":{"orderId":"A1"}} opens the
            // pay screen with orderId "A1", while any other status shows the mes text as a toast.
            if (jsonObject.has("status")) {
                if (jsonObject.getString("status").equals("200")) {
                    // On success both data and its orderId must be present. A missing one throws
                    // JSONException, which is only printed, so no screen opens.
                    JSONObject data = jsonObject.getJSONObject("data");
                    Intent intent = new Intent(UsedCarOrderDetailsActivity.this,UsedPayDetailsActivity.class);
                    intent.putExtra("orderId",data.getString("orderId"));
                    startActivity(intent);
                } else {
                    MyToast.showToastSHORT("" + jsonObject.getString("mes"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateCarOrderError(Throwable throwable) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
