/*
 * Shows the coupons unlocked by an exchange code and lets the user claim them. The "data" extra
 * from CouponDuiHuanActivity is parsed once into mCouponDuiHuanList, which the RecyclerView
 * adapter reads, and into a congratulation text kept in mCouponTitle. The button asks for
 * confirmation; confirming posts the "exchangeCode" extra and the stored user id through the
 * presenter. A status 200 reply opens CouponDuiHuanSuccessActivity with the congratulation text,
 * then calls the application's exit and finishes this screen; other statuses toast the server's
 * "mes".
 */
package com.velsabex.qichetong.ui.mine.activity.coupon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.coupon.CouponDuiHuanBean;
import com.velsabex.qichetong.presenter.mine.coupon.CouponDuiHuanDetailsPresenter;
import com.velsabex.qichetong.ui.mine.adapter.coupon.CouponDuiHuanAdapter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.coupon.CouponDuiHuanDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 权益兑换-详情
 */
public class CouponDuiHuanDetailsActivity extends BaseMvpActivity<CouponDuiHuanDetailsPresenter> implements CouponDuiHuanDetailsView, View.OnClickListener,ScreenAutoTracker {

    // views
    private LinearLayout mLlTop;
    /**
     * Decorative images on either side of the bold heading.
     */
    private ImageView mIvTitleLeft;
    private TextView mTvTitle;
    private ImageView mIvTitleRight;

    private RecyclerView mRvDetails;

    private TextView mTvBt;

    // data
    private List<CouponDuiHuanBean> mCouponDuiHuanList = new ArrayList<>();
    /**
     * The adapter is built in setView around mCouponDuiHuanList itself, so that list must be
     * filled in place, not replaced, for the adapter to see the coupons.
     */
    private CouponDuiHuanAdapter mCouponDuiHuanAdapter;

    /**
     * Congratulation text with one line per coupon in list order; it stays empty when no data
     * arrived.
     */
    private String mCouponTitle = "";


    @Override
    protected CouponDuiHuanDetailsPresenter createPresenter() {
        return new CouponDuiHuanDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_coupon_duihuan_details);
    }

    @Override
    protected void bindViews() {
        // Registers this screen with the application's activity stack.
        BaseApplication.getInstance().addActivity(this);//加入栈管理

        initNewAllTitleBar();
        commonTitle.setText("领取权益包");

        mLlTop = get(R.id.ll_coupon_duihuan_details_top);
        mIvTitleLeft = get(R.id.iv_coupon_duihuan_details_title_left);
        mTvTitle = get(R.id.tv_coupon_duihuan_details_title);
        mIvTitleRight = get(R.id.iv_coupon_duihuan_details_title_right);

        mRvDetails = get(R.id.rv_coupon_duihuan_details);

        mTvBt = get(R.id.tv_coupon_duihuan_details_bt);

        setView();
    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mLlTop,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24,22,24,0}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvTitleLeft, 82, 12, new int[]{0,0,0,0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{32,30,32,30}, null, 36, R.color.color_F9E8B9);
        TextUtils.textBold(mTvTitle);
        ViewSizeUtil.configViewInLinearLayout(mIvTitleRight, 82, 12, new int[]{0,0,0,0}, null);

        // Vertical, non-reversed list of coupon rows.
        mRvDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCouponDuiHuanAdapter = new CouponDuiHuanAdapter(mCouponDuiHuanList);
        mRvDetails.setAdapter(mCouponDuiHuanAdapter);

        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 100, new int[]{36,30,36,30}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The extra is expected to be a JSON array string. When it is absent or empty the method
        // returns before touching the list, so the screen shows no coupons and an empty title.
        String data = getIntent().getStringExtra("data");
        try {
            if (MyStringUtil.isEmpty(data))
                return;

            // Two buckets put discount coupons (type 2) before non-discount ones (type 1), and
            // each group keeps the server's order.
            List<CouponDuiHuanBean> mCouponSuccessList = new ArrayList<>();
            List<CouponDuiHuanBean> mCouponOtherList = new ArrayList<>();
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                CouponDuiHuanBean bean = new CouponDuiHuanBean();
                // Server type 1 maps to item type 2 and server type 2 maps to item type 1; the
                // discount rate is set only for the latter.
                if (object.optInt("type") == 1){
                    //1.非折扣券2.折扣券
                    bean.setItemType(2);
                }else if (object.optInt("type") == 2){
                    bean.setItemType(1);
                    //折扣
                    bean.setZheKou(object.optString("settleRate"));
                }

                // Fields are copied as strings through optString, so a missing key becomes an
                // empty string rather than an error.
                bean.setName(object.optString("couponName"));
                bean.setDate(object.optString("validtime"));
                bean.setShuLiang(object.optString("num"));
                bean.setPrice(object.optString("money"));
                bean.setCardType(object.optString("cardType"));
                // An entry of any other type is parsed but added to neither bucket, so it is
                // dropped.
                if (object.optInt("type") == 1) {
                    //1.非折扣券2.折扣券
                    mCouponOtherList.add(bean);
                }else if (object.optInt("type") == 2){
                    mCouponSuccessList.add(bean);
                }
            }

            // Beans reach the shared list only after the whole array has parsed; a bad element
            // throws before this point and leaves the list empty.
            mCouponDuiHuanList.addAll(mCouponSuccessList);
            mCouponDuiHuanList.addAll(mCouponOtherList);

            // For [{type:1,couponName:A,num:2},{type:2,couponName:B,num:1}] the list is B then A.
            // The title is then the line for B with X1, a newline, and the line for A with X2.
            for (int i = 0; i < mCouponDuiHuanList.size(); i++) {
                CouponDuiHuanBean bean = mCouponDuiHuanList.get(i);
                if (i == 0){
                    mCouponTitle = "恭喜您获得【" + bean.getName() + "】X" + bean.getShuLiang();
                }else {
                    mCouponTitle = mCouponTitle + "\n恭喜您获得【" + bean.getName() + "】X" + bean.getShuLiang();
                }
            }

            // The list was filled in place, so a full refresh of the adapter shows it.
            mCouponDuiHuanAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        mTvBt.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        // The button only opens a confirmation; nothing is sent unless the positive button is
        // chosen.
        if (v.getId() == R.id.tv_coupon_duihuan_details_bt) {
            //是否立即领取
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("是否立即领取");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //确定，提交领取
                    submitCouponDuiHuan();
                    // The dialog choice is tracked after the submission request has been started.
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Closing only records the choice; the dialog dismisses itself after a button
                    // press.
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.show();
        }
        // Click tracking runs for every click on this listener.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 领取权益包提交
     */
    private void submitCouponDuiHuan(){
        JSONObject jsonObject = new JSONObject();
        try {
            // The code comes from the intent extra set by CouponDuiHuanActivity, not from a field
            // on this screen; userLogicid comes from shared preferences.
            jsonObject.put("exchangeCode", getIntent().getStringExtra("exchangeCode"));
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The presenter is recreated when missing or detached, so the submit callbacks reach this
        // activity.
        if(mvpPresenter == null || mvpPresenter.mvpView == null)
            mvpPresenter = createPresenter();
        // The loading dialog is closed by either submit callback.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.submitCouponDuiHuan(this, jsonObject.toString());
    }

    @Override
    public void onSubmitCouponDuiHuanSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing status reads as 0 and is handled like any failure: the toast shows "mes"
            // and the user stays here and can retry.
            if (jsonObject.optInt("status") != 200){
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }else {
                //点击确认成功，直接跳转领券成功结果页面
                Intent intent = new Intent(this, CouponDuiHuanSuccessActivity.class);
                // mCouponTitle was built once in processLogic from the parsed coupons.
                intent.putExtra("couponTitle", mCouponTitle);
                startActivity(intent);

                // startActivity comes first, so the success screen is already requested before the
                // application's exit runs and this screen finishes.
                BaseApplication.getInstance().exit();
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitCouponDuiHuanError(Throwable e) {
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
        return "CouponDuiHuanDetailsActivity";
    }
}
