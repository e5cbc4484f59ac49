/*
 * Shows the screen that follows a successful coupon redemption, with a success icon, the redeemed
 * coupon's title and two buttons. The views are sized and filled in setView, which runs at the end
 * of bindViews, and the title comes from the "couponTitle" intent extra. "Finish" closes the
 * screen. The "see" button builds a JSON request and passes it to the presenter, which answers
 * through onGetAppointmentH5Success or onGetAppointmentH5Error. On success the returned url opens
 * in WebContentActivity under the title stored in mWebTitle. The screen name and module properties
 * are supplied to Sensors analytics through ScreenAutoTracker.
 */
package com.velsabex.qichetong.ui.mine.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.mine.coupon.CouponDuiHuanSuccessPresenter;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.coupon.CouponDuiHuanSuccessView;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponDuiHuanSuccessActivity extends BaseMvpActivity<CouponDuiHuanSuccessPresenter> implements View.OnClickListener, CouponDuiHuanSuccessView, ScreenAutoTracker {
    private HavePicTextView mHptvSuccess;
    private TextView mTvName;
    private TextView mTvFinish;
    private TextView mTvSee;
    /**
     * Set in onClick just before the request and read in the success callback, so it carries the
     * page title across the asynchronous call; it stays empty until the see button is used.
     */
    private String mWebTitle="";

    @Override
    protected CouponDuiHuanSuccessPresenter createPresenter() {
        return new CouponDuiHuanSuccessPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_coupon_duihuan_success);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("兑换成功");
        mHptvSuccess = (HavePicTextView)get(R.id.hptv_coupon_duihuan_success);
        mTvName = (TextView)get(R.id.tv_coupon_duihuan_success_name);
        mTvFinish = (TextView)get(R.id.tv_coupon_duihuan_success_finish);
        mTvSee = (TextView)get(R.id.tv_coupon_duihuan_success_see);
        setView();
    }

    @Override
    protected void processLogic(Bundle bundle) {

    }

    private void setView(){
        ViewSizeUtil.configViewInLinearLayout(mHptvSuccess,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,66,10,0},null);
        mHptvSuccess.setMarginSize(0);
        mHptvSuccess.setView(HavePicTextView.PicType.Top,320,320,40, R.color.color_FF4929);
        mHptvSuccess.setImageResource(R.drawable.icon_coupon_success);
        mHptvSuccess.setText("兑换成功");
        TextUtils.textBold(mHptvSuccess.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mTvName,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{72,8,72,80},null,26,R.color.color_ff333333);
        mTvName.setSingleLine(false);
        // A missing extra gives null here, which TextView shows as empty text; single-line mode is
        // turned off above so a long coupon title can wrap.
        mTvName.setText(getIntent().getStringExtra("couponTitle"));
        mTvName.setGravity(Gravity.CENTER);
        // Zero width with weight 1.0f on both this button and the see button lets the two share
        // the row's width evenly.
        ViewSizeUtil.configViewInLinearLayout(mTvFinish,0,80,1.0f,new int[]{24,0,18,30},null,32,R.color.color_FF5D33);
        mTvFinish.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvSee,0,80,1.0f,new int[]{0,0,24,30},null,32,R.color.color_FFFFFF);
        mTvSee.setGravity(Gravity.CENTER);

    }

    @Override
    protected void setListener() {
        mTvFinish.setOnClickListener(this);
        mTvSee.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_coupon_duihuan_success_see:
                //查看优惠券
                if (ViewInitUtil.isFastClick()){
                    mWebTitle = "我的卡券";
                    getCouponListH5();
                }
                break;
            case R.id.tv_coupon_duihuan_success_finish:
               finish();
                break;
        }
        // Runs after the switch, so every click is reported to Sensors, including ids that match
        // neither case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 获取优惠券H5
     */

    private void getCouponListH5(){
        // Request payload for the coupon list web page; the city, location and tokens are read
        // from SharedPreferencesUtil at the moment of the click.
        JSONObject jsonObject=new JSONObject();
        // Only JSONException is caught, and it is just printed, so the object as built up to that
        // point is still sent below.
        try {
            jsonObject.put("platform","2");
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());
            jsonObject.put("page","/pagesMy/pages/cardCoupons");
            jsonObject.put("env","1");
            // Every "市" character is removed from the default city name, so "杭州市" is sent as "杭州".
            jsonObject.put("brand",SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市",""));
            jsonObject.put("lat",SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            jsonObject.put("lng",SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            jsonObject.put("from","native");
            jsonObject.put("usertoken",SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading dialog opened here is closed in both the success and the error callback.
        LoadDialogUtils.createLoadingDialog(this);
        mvpPresenter.getAppointmentH5(jsonObject.toString());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onGetAppointmentH5Success(String s) {
        LoadDialogUtils.closeDialog();
        JSONObject jsonObject;
        try {
            jsonObject=new JSONObject(s);
            // optInt returns 0 when "status" is absent, so a reply without a status counts as a
            // failure and only its "mes" text is shown as a toast.
            if (jsonObject.optInt("status")!=200){
                ToastUtils.showToast(jsonObject.optString("mes"));
                return;
            }
            String url =jsonObject.optString("url");
            Intent intent=new Intent(this, WebContentActivity.class);
            intent.putExtra("title", mWebTitle);
            intent.putExtra("url",url);
            intent.putExtra("titleGone",true);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetAppointmentH5Error(Throwable throwable) {
        // The only action on failure is to dismiss the dialog; no message is shown and the user
        // stays on this screen.
        LoadDialogUtils.closeDialog();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$platform", "2");
        properties.put("$module", "异业合作");
        properties.put("$module_biz", "我的");
        return properties;
    }

    @Override
    public String getScreenUrl() {
        return "CouponDuiHuanSuccessActivity";
    }
}
