/*
 * Lets the user redeem an exchange code for a benefits package. On startup it asks the presenter
 * for banner list "23" and, separately, loads notice text through SendDataHandler with content
 * params "81" and "1". The button rejects a blank trimmed code. Otherwise it posts
 * {"exchangeCode": code} through the presenter behind a loading dialog, and results come back in
 * the on...Success/on...Error callbacks below. A reply with status 200 opens
 * CouponDuiHuanDetailsActivity with the raw "data" string and the code; any other status shows the
 * server's "mes" text as a toast.
 */
package com.velsabex.qichetong.ui.mine.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.presenter.mine.coupon.CouponDuiHuanPresenter;
import com.velsabex.qichetong.ui.view.zqrview.NewsBannerHlderView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.coupon.CouponDuiHuanView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 权益兑换
 */
public class CouponDuiHuanActivity extends BaseMvpActivity<CouponDuiHuanPresenter> implements CouponDuiHuanView, View.OnClickListener,ScreenAutoTracker {

    // views
    private ConvenientBanner mBanner;//banner

    /**
     * Introduction block: a bold title between two decorative images, above the notice text that
     * processLogic fills in.
     */
    private LinearLayout mLlJieShao;
    private ImageView mIvJieShaoLeft;
    private TextView mTvJieShaoTitle;
    private ImageView mIvJieShaoRight;
    private TextView mTvJieShaoContent;

    /**
     * Redeem heading row, built the same way as the introduction heading.
     */
    private LinearLayout mLlDuiHuanText;
    private ImageView mIvDuiHuanLeft;
    private TextView mTvDuiHuanTitle;
    private ImageView mIvDuiHuanRight;

    /**
     * Redeem content row, holding the code field and the submit button side by side.
     */
    private LinearLayout mLlDuiHuanContent;
    private EditText mEtCode;
    private TextView mTvBt;

    // data
    private List<NewsBannerBean> mBannerList = new ArrayList<>();


    @Override
    protected CouponDuiHuanPresenter createPresenter() {
        return new CouponDuiHuanPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_coupon_duihuan);
    }

    @Override
    protected void bindViews() {
        // Registers this screen with the application's activity stack; onDestroy later calls the
        // application's exit.
        BaseApplication.getInstance().addActivity(this);//加入栈管理

        initNewAllTitleBar();
        commonTitle.setText("权益兑换");

        mBanner = get(R.id.banner_coupon_duihuan);

        mLlJieShao = get(R.id.ll_coupon_duihuan_jieshao);
        mIvJieShaoLeft = get(R.id.iv_coupon_duihuan_jieshao_left);
        mTvJieShaoTitle = get(R.id.tv_coupon_duihuan_jieshao_title);
        mIvJieShaoRight = get(R.id.iv_coupon_duihuan_jieshao_right);
        mTvJieShaoContent = get(R.id.tv_coupon_duihuan_jieshao_content);

        mLlDuiHuanText = get(R.id.ll_coupon_duihuan_text);
        mIvDuiHuanLeft = get(R.id.iv_coupon_duihuan_text_left);
        mTvDuiHuanTitle = get(R.id.tv_coupon_duihuan_text_title);
        mIvDuiHuanRight = get(R.id.iv_coupon_duihuan_text_right);
        mLlDuiHuanContent = get(R.id.ll_coupon_duihuan_content);
        mEtCode = get(R.id.et_coupon_duihuan_code);
        mTvBt = get(R.id.tv_coupon_duihuan_bt);

        ViewInitUtil.getFocus(commonTitle);

        // setView sizes every view bound above, so it must run after all the get calls.
        setView();
    }

    private void setView() {
        // Two indicator drawables, the first for unselected pages and the second for the current
        // page.
        mBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        ViewSizeUtil.configViewInLinearLayout(mBanner,ViewGroup.LayoutParams.MATCH_PARENT, 360);

        ViewSizeUtil.configViewInLinearLayout(mLlJieShao, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{22,22,22,22}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvJieShaoLeft, 82, 12, new int[]{0,0,0,0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvJieShaoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{32,30,32,30}, null, 36, R.color.color_F9E8B9);
        TextUtils.textBold(mTvJieShaoTitle);
        ViewSizeUtil.configViewInLinearLayout(mIvJieShaoRight, 82, 12, new int[]{0,0,0,0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvJieShaoContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{14,0,14,16}, new int[]{36,40,36,40}, 24, R.color.color_A3681B);
        // The notice text comes from the server and can be long, so single-line mode is turned
        // off.
        mTvJieShaoContent.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mLlDuiHuanText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{22,0,22,22}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvDuiHuanLeft, 82, 12, new int[]{0,0,0,0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvDuiHuanTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{32,30,32,30}, null, 36, R.color.color_F9E8B9);
        TextUtils.textBold(mTvDuiHuanTitle);
        ViewSizeUtil.configViewInLinearLayout(mIvDuiHuanRight, 82, 12, new int[]{0,0,0,0}, null);

        ViewSizeUtil.configViewInLinearLayout(mLlDuiHuanContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{14,0,14,40}, null);
        // Width 0 with weight 1.0 lets the code field take whatever row width the 140-wide button
        // leaves.
        ViewSizeUtil.configViewInLinearLayout(mEtCode, 0, 64, 1.0f, new int[]{36,32,20,32}, new int[]{34,16,34,16}, 24, R.color.color_A3681B);
        // The hint uses the same colour as the entered text.
        mEtCode.setHintTextColor(getResources().getColor(R.color.color_A3681B));
        ViewSizeUtil.configViewInLinearLayout(mTvBt, 140, 64, new int[]{0,32,36,32}, null, 28, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // If the presenter has no view attached, a new one bound to this activity is made so the
        // banner callbacks have a view to reach.
        if (mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        // The banner result arrives in onGetBannerSuccess or onGetBannerError, and each of them
        // closes the loading dialog created next.
        mvpPresenter.getBannerList("23");
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));

        //权益兑换须知
        new SendDataHandler(this, MyJsonUtils.getContentParams("81","1"), new SendDataHandler.GetContentListener() {
            @Override
            public void onSuccess(Object result) {
                // The notice result is cast to JSONObject and only its "content" string is shown;
                // a missing key gives an empty string through optString.
                JSONObject object = (JSONObject) result;
                mTvJieShaoContent.setText(object.optString("content"));
            }
        });
    }

    @Override
    protected void setListener() {
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                ViewInitUtil.isFastClick(false);
            }
        });

        // Only the submit button routes into onClick below.
        mTvBt.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        // Any other view reaching this listener falls through to click tracking only.
        if (v.getId() == R.id.tv_coupon_duihuan_bt) {
            // The text is trimmed first, so whitespace-only input counts as empty: "  " shows the
            // prompt toast and sends nothing.
            if (MyStringUtil.isEmpty(mEtCode.getText().toString().trim())){
                MyToast.showToastSHORT("请输入兑换码");
            } else {
                getCouponDuiHuan();
            }
        }
        // Click tracking runs for every click, whether or not a request was sent.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        BaseApplication.getInstance().exit();

        super.onDestroy();
    }

    /**
     * 获取兑换券
     */
    private void getCouponDuiHuan(){
        // With a non-null key and a String value, put does not throw, so the request body is
        // {"exchangeCode":"<trimmed code>"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("exchangeCode", mEtCode.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The presenter is recreated when missing or detached, so the coupon callbacks below reach
        // this activity.
        if(mvpPresenter == null || mvpPresenter.mvpView == null)
            mvpPresenter = createPresenter();
        // A new loading dialog is made for each request and closed by either coupon callback.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.getCouponDuiHuan(this, jsonObject.toString());
    }

    @Override
    public void onGetCouponDuiHuanSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 when status is absent, so such a reply counts as a failure and its
            // "mes" (empty if absent) is toasted.
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
                return;
            }

            // data is forwarded as a raw string; the details screen parses it as a JSON array of
            // coupons.
            String data = jsonObject.optString("data");
            Intent intent = new Intent(this, CouponDuiHuanDetailsActivity.class);
            intent.putExtra("data", data);
            // The trimmed code currently in the field goes along so the details screen can submit
            // it when the user confirms.
            intent.putExtra("exchangeCode", mEtCode.getText().toString().trim());
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCouponDuiHuanError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetBannerSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            // If parsing fails below, the old list is simply emptied. On success, the field is
            // replaced by the newly parsed list.
            mBannerList.clear();
            JSONObject object = new JSONObject(result);
            //解析bannerlist
            mBannerList = MyJsonUtils.getNewsBannerList(object.getJSONArray("bannerlist"));
            // The looping setup gets the page count of the freshly parsed list before the pages
            // are handed to the banner.
            ViewInitUtil.isCanLoop(mBanner, mBannerList.size());
            // Each banner page is rendered by a new NewsBannerHlderView.
            mBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NewsBannerHlderView();
                }
            }, mBannerList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBannerError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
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
        return "CouponDuiHuanActivity";
    }
}
