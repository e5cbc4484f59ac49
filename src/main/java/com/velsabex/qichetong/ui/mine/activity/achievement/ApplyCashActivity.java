/*
 * Runs the withdrawal request screen. It loads the user's withdrawal details through
 * ApplyCashPresenter, shows the amounts and the latest request record, and lets the user submit a
 * withdrawal. bindViews builds the layout. processLogic registers the authorization-code receiver
 * and then requests the details. onResume re-checks real-name verification each time the screen
 * returns. The details response fills mCIds, mCanTotal and mCRealityAmountTotal, and the receiver
 * fills mWxCode; submitApplyCash later sends all four. So a submission only carries these values
 * after both a details load and an authorization broadcast have arrived.
 */
package com.velsabex.qichetong.ui.mine.activity.achievement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.qcloud.im.utils.IMUtils;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.achievement.ApplyCashJiLuBean;
import com.velsabex.qichetong.presenter.mine.achievement.ApplyCashPresenter;
import com.velsabex.qichetong.ui.homepage.view.mall.PopularizeTitleContentPop;
import com.velsabex.qichetong.ui.mine.activity.userinfo.RealNameApproveActivity;
import com.velsabex.qichetong.ui.mine.adapter.achievement.ApplyCashJiLuAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.WXUtils;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.achievement.ApplyCashView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请提现
 */
public class ApplyCashActivity extends BaseMvpActivity<ApplyCashPresenter> implements ApplyCashView, View.OnClickListener {
    private ImageView mIvTongZhi;
    private TextView mTvTongZhi;
    private LinearLayout mLlTiXian;
    private TextView mTvDaiTiXianTitle;
    private TextView mTvDaiTiXian;
    private TextView mTvKeTiXianTitle;
    private TextView mTvKeTiXian;
    private TextView mTvSuoDeShui;
    private TextView mTvRuZhang;
    private LinearLayout mLlRenZheng;
    private TextView mTvRenZhengTitle;
    private HavePicTextView mHptvRenZheng;
    private TextView mTvWxTitle;
    private HavePicTextView mHptvWx;
    private LinearLayout mLlJiLu;
    private HavePicTextView mHptvJiLu;
    private TextView mTvChuLi;
    private RecyclerView mRvJiLu;
    private TextView mTvBt;

    /**
     * Backing list for mApplyCashJiLuAdapter. The code clears and refills this same list and then
     * calls notifyDataSetChanged, instead of handing the adapter a new list.
     */
    private List<ApplyCashJiLuBean> mApplyCashJiLuList = new ArrayList<>();
    private ApplyCashJiLuAdapter mApplyCashJiLuAdapter;
    /**
     * Set only by the broadcast receiver. While it is null or empty, the submit button shows a
     * toast instead of opening the confirmation popup.
     */
    private String mWxCode;
    private String mCIds;//可提现奖励ID
    private String mCanTotal;//总可提现佣金
    private String mCRealityAmountTotal;//个人所得税后总可提现佣金
    /**
     * Stays null until processLogic registers it, which is why onDestroy checks it before
     * unregistering.
     */
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    protected ApplyCashPresenter createPresenter() {
        // Also called again by the request methods whenever the current presenter's mvpView is
        // null, so requests are always made through a presenter bound to this activity.
        return new ApplyCashPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_apply_cash);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText("申请提现");

        mIvTongZhi = get(R.id.iv_apply_cash_tongzhi);
        mTvTongZhi = get(R.id.tv_apply_cash_tongzhi);
        mLlTiXian = get(R.id.ll_apply_cash_tixian);
        mTvDaiTiXianTitle = get(R.id.tv_apply_cash_daitixian_title);
        mTvDaiTiXian = get(R.id.tv_apply_cash_daitixian);
        mTvKeTiXianTitle = get(R.id.tv_apply_cash_ketixian_title);
        mTvKeTiXian = get(R.id.tv_apply_cash_ketixian);
        mTvSuoDeShui = get(R.id.tv_apply_cash_suodeshui);
        mTvRuZhang = get(R.id.tv_apply_cash_ruzhang);
        mLlRenZheng = get(R.id.ll_apply_cash_renzheng);
        mTvRenZhengTitle = get(R.id.tv_apply_cash_renzheng_title);
        mHptvRenZheng = get(R.id.hptv_apply_cash_renzheng);
        mTvWxTitle = get(R.id.tv_apply_cash_wx_title);
        mHptvWx = get(R.id.hptv_apply_cash_wx);
        mLlJiLu = get(R.id.ll_apply_cash_jilu);
        mHptvJiLu = get(R.id.hptv_apply_cash_jilu);
        mTvChuLi = get(R.id.tv_apply_cash_chuli);
        mRvJiLu = get(R.id.rv_apply_cash_jilu);
        mTvBt = get(R.id.tv_apply_cash_bt);

        // setView needs every field assigned above, so it must run after all the get calls.
        setView();
    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mIvTongZhi, 26, 22, new int[]{40, 20, 10, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvTongZhi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 40, 20}, null, 20, R.color.color_111E36);

        ViewSizeUtil.configViewInLinearLayout(mLlTiXian, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 20, 24, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvDaiTiXianTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 0, 6}, null, 24, R.color.color_FFFFFF);
        ViewSizeUtil.configViewInLinearLayout(mTvDaiTiXian, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 40}, null, 32, R.color.color_FFFFFF);
        TextUtils.textBold(mTvDaiTiXian);
        ViewSizeUtil.configViewInLinearLayout(mTvKeTiXianTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 0, 6}, null, 24, R.color.color_FFFFFF);
        ViewSizeUtil.configViewInLinearLayout(mTvKeTiXian, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 40}, null, 22, R.color.color_FFFFFF);
        TextUtils.textBold(mTvKeTiXian);
        mTvKeTiXian.setGravity(Gravity.CENTER);

        // Width 0 with weight 1f makes this view and mTvRuZhang share the row's remaining width.
        ViewSizeUtil.configViewInLinearLayout(mTvSuoDeShui, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, new int[]{40, 0, 30, 0}, null, 26, R.color.color_111E36);
        ViewSizeUtil.configViewInLinearLayout(mTvRuZhang, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, new int[]{0, 28, 40, 28}, null, 40, R.color.color_E12D38);
        mTvRuZhang.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        ViewSizeUtil.configViewInLinearLayout(mLlRenZheng, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 24, 16}, new int[]{24, 0, 24, 0});
        ViewSizeUtil.configViewInLinearLayout(mTvRenZhengTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 34, 30, 34}, null, 28, R.color.color_ff484848);
        mTvRenZhengTitle.setText(MyStringUtil.changeColorInDifferentPos("*实名认证", R.color.color_E12D38, new int[]{0}, new int[]{1}));
        TextUtils.textBold(mTvRenZhengTitle);
        ViewSizeUtil.configViewInLinearLayout(mHptvRenZheng, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, new int[]{0, 0, 0, 0}, null);
        mHptvRenZheng.setMarginSize(2);
        mHptvRenZheng.setView(HavePicTextView.PicType.Right, 12, 18, 24, R.color.color_828CA0);
        mHptvRenZheng.setImageResource(R.drawable.icon_828_right);
        mHptvRenZheng.setText("去认证");
        mHptvRenZheng.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mTvWxTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 34, 30, 34}, null, 28, R.color.color_ff484848);
        mTvWxTitle.setText(MyStringUtil.changeColorInDifferentPos("*微信账号", R.color.color_E12D38, new int[]{0}, new int[]{1}));
        TextUtils.textBold(mTvWxTitle);
        ViewSizeUtil.configViewInLinearLayout(mHptvWx, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, new int[]{0, 0, 0, 0}, null);
        mHptvWx.setMarginSize(2);
        mHptvWx.setView(HavePicTextView.PicType.Right, 12, 18, 24, R.color.color_828CA0);
        mHptvWx.setImageResource(R.drawable.icon_828_right);
        mHptvWx.setText("去授权");
        mHptvWx.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        ViewSizeUtil.configViewInLinearLayout(mLlJiLu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 24, 24}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvJiLu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 28, 24, 28}, null);
        mHptvJiLu.setMarginSize(2);
        mHptvJiLu.setView(HavePicTextView.PicType.Bottom, ViewGroup.LayoutParams.MATCH_PARENT, 8, 32, R.color.color_ff484848);
        mHptvJiLu.setImageResource(R.drawable.tab_fd5f52_all_jianbian_3dp);
        mHptvJiLu.setText("申请记录");
        TextUtils.textBold(mHptvJiLu.getTextView());
        ViewSizeUtil.configViewInLinearLayout(mTvChuLi, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, new int[]{24, 0, 24, 0}, null, 24, R.color.color_6B7ADE);
        mTvChuLi.setGravity(Gravity.RIGHT);
        mRvJiLu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is created once here. Later loads only mutate mApplyCashJiLuList and notify
        // it.
        mApplyCashJiLuAdapter = new ApplyCashJiLuAdapter(mApplyCashJiLuList);
        mRvJiLu.setAdapter(mApplyCashJiLuAdapter);

        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 100, new int[]{36, 0, 36, 30}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The receiver is registered before any request, so a code broadcast arriving while
        // details are loading is not lost.
        getCodeBroadcastReceiver();
        getApplyCashDetails();
    }

    @Override
    protected void setListener() {
        mHptvRenZheng.setOnClickListener(this);
        mHptvWx.setOnClickListener(this);
        mTvBt.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from RealNameApproveActivity, so the
        // verification label follows the latest cached flag without reloading the whole page.
        isApprove();
    }

    private void isApprove() {
        // The verified branch trusts the flag in SharedPreferencesUtil and shows the stored app
        // name after passing it through addEncryptionName. Only the unverified branch contacts the
        // server.
        if (SharedPreferencesUtil.isVerfiy(this)) {//已认证
            String appName = MyStringUtil.addEncryptionName(SharedPreferencesUtil.getAppName(this));
            mHptvRenZheng.getTextView().setTextColor(getResources().getColor(R.color.color_ff484848));
            mHptvRenZheng.setText("已认证 (" + appName + ")");
            mHptvRenZheng.getImageView().setVisibility(View.GONE);
        } else {//未认证
            mHptvRenZheng.setText("去认证");
            mHptvRenZheng.getTextView().setTextColor(getResources().getColor(R.color.color_828CA0));
            mHptvRenZheng.getImageView().setVisibility(View.VISIBLE);

            // Asks the server in case verification finished since the flag was cached.
            // onIsVerfiySuccess updates the label only when the server reports it as verified.
            isVerFiy();
        }
    }

    //获取申请提现详情
    private void getApplyCashDetails() {
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject joItem = new JSONObject();
            joItem.put("mobile", SharedPreferencesUtil.getUserPhone(ApplyCashActivity.this));
            mvpPresenter.getApplyCashDetails(ApplyCashActivity.this, joItem.toString());
            // The dialog is created after the request is issued. Both onGetApplyCashDetailsSuccess
            // and onGetApplyCashDetailsError close it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(ApplyCashActivity.this, getString(R.string.loadding));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //查询是否已实名认证
    private void isVerFiy() {
        // Unlike the other two requests, this check shows no loading dialog, and its error
        // callback does nothing. A failed check simply leaves the "go verify" state showing.
        JSONObject joItem = new JSONObject();
        try {
            joItem.put("userLogicid", SharedPreferencesUtil.getUserLogicId(ApplyCashActivity.this));
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.isVerfiy(ApplyCashActivity.this, joItem.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //提交申请提现
    private void submitApplyCash() {
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            // Android's JSONObject.put removes the key when the value is null. Any of these fields
            // not yet set by a details load or a code broadcast is therefore left out of the
            // payload rather than sent as null.
            JSONObject joItem = new JSONObject();
            joItem.put("userLogicid", SharedPreferencesUtil.getUserLogicId(ApplyCashActivity.this));
            // cApplyAmount is the pre-tax total and cRealityAmount is the post-tax total, both
            // exactly as received in the last details response.
            joItem.put("cApplyAmount", mCanTotal);
            joItem.put("cRealityAmount", mCRealityAmountTotal);
            joItem.put("cIds", mCIds);
            joItem.put("mobile", SharedPreferencesUtil.getUserPhone(ApplyCashActivity.this));
            joItem.put("code", mWxCode);
            mvpPresenter.submitApplyCash(ApplyCashActivity.this, joItem.toString());
            loadingDialog = LoadDialogUtils.createLoadingDialog(ApplyCashActivity.this, getString(R.string.loadding));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //接收微信授权返回的code
    private void getCodeBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Any broadcast on this action overwrites mWxCode, even one without a code extra.
                // An empty value therefore clears a previously received code, although the label
                // is not reset.
                mWxCode = intent.getStringExtra("code");
                LogUtil.e("wxCode", "====" + mWxCode);
                if (!MyStringUtil.isEmpty(mWxCode)) {
                    mHptvWx.getTextView().setTextColor(getResources().getColor(R.color.color_ff484848));
                    mHptvWx.setText("已授权");
                    mHptvWx.getImageView().setVisibility(View.GONE);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        // The action string comes from a resource, so the sender must broadcast the same
        // R.string.wx_get_code_success value through LocalBroadcastManager.
        filter.addAction(getString(R.string.wx_get_code_success));
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A receiver left registered with LocalBroadcastManager would keep this finished activity
        // reachable and would update its dead views, so it is removed here.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hptv_apply_cash_renzheng:
                // Tapping this when already verified does nothing apart from the click tracking at
                // the end.
                if (!SharedPreferencesUtil.isVerfiy(ApplyCashActivity.this)) {
                    Intent intent = new Intent(ApplyCashActivity.this, RealNameApproveActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.approve_name));
                    startActivity(intent);
                }
                break;
            case R.id.hptv_apply_cash_wx:
                // The result is not returned here. It arrives later through the broadcast receiver
                // set up in getCodeBroadcastReceiver.
                WXUtils.getWXCode();
                break;
            case R.id.tv_apply_cash_bt:
                // The checks run in a fixed order: verification first, then the authorization
                // code, then a confirmation popup. submitApplyCash is reached only from the
                // popup's button callback.
                if (SharedPreferencesUtil.isVerfiy(this)) {
                    if (MyStringUtil.isEmpty(mWxCode)) {
                        MyToast.showToastSHORT("请先去微信授权");
                    } else {
                        new PopularizeTitleContentPop(ApplyCashActivity.this, "提示", "请确认是否发起提现申请", new PopularizeTitleContentPop.OnPopularizeTitleContentListener() {
                            @Override
                            public void onBtClick() {
                                submitApplyCash();
                            }
                        });
                    }
                } else {
                    MyToast.showToastSHORT("请先去实名认证");
                }
                break;
        }
        // Runs after the switch for every click, including taps that take no action.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onGetApplyCashDetailsSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Any status other than 200 shows the server's "mes" text and leaves all amounts and
            // fields unchanged.
            switch (jsonObject.optInt("status")) {
                case 200:
                    mCIds = jsonObject.optString("cIds");

                    String commString = "佣金单笔提现额度: ￥" + jsonObject.optString("singTotal") + ", 如有疑问请";
                    String titleString = commString + " 联系客服";
                    // The clickable range starts where commString ends and stops at the end of
                    // titleString, so only the appended trailing text (a space plus four
                    // characters, 5 UTF-16 units) opens the chat. The amount sentence before it is
                    // not clickable.
                    int[] start = {commString.length()};
                    int[] end = {titleString.length()};
                    TextStyleUtil.MyClickableSpan[] imClick = {
                            new TextStyleUtil.MyClickableSpan(getResources().getColor(R.color.color_FD6B4F)) {
                                @Override
                                public void onClick(View widget) {
                                    IMUtils.startImChat(ApplyCashActivity.this);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                }
                            }
                    };
                    TextStyleUtil textStyleUtil = new TextStyleUtil(titleString);
                    textStyleUtil.addTextClick(start, end, imClick);
                    // ClickableSpan receives taps only when the TextView has a LinkMovementMethod,
                    // so this must be set for the contact link to work.
                    mTvTongZhi.setMovementMethod(LinkMovementMethod.getInstance());
                    mTvTongZhi.setText(textStyleUtil.getBuilder());

                    String daiTiXianStr = jsonObject.optString("commWaitTotal");
                    // An empty field is treated as 0.00. Otherwise org.json's optDouble parses it,
                    // giving NaN if the value is not numeric.
                    double daiTiXianDouble = MyStringUtil.isEmpty(jsonObject.optString("commWaitTotal")) ? 0.00 : jsonObject.optDouble("commWaitTotal");
                    mTvDaiTiXian.setText("¥ " + daiTiXianStr);

                    mCanTotal = jsonObject.optString("canTotal");
                    String keTiXianStr = "¥ " + mCanTotal;
                    // Size 32 covers 0 to keTiXianStr.length, so only the amount is enlarged and
                    // the trailing suffix keeps the size 22 set in setView. For example, canTotal
                    // "12.50" gives "¥ 12.50" with length 7, so the span covers characters 0 to 7.
                    mTvKeTiXian.setText(MyStringUtil.getDifferentSizeString(keTiXianStr + " 含税", new int[]{32}, new int[]{0}, new int[]{keTiXianStr.length()}));//可提现

                    mCRealityAmountTotal = jsonObject.optString("cRealityAmountTotal");
                    double ruZhangDouble = MyStringUtil.isEmpty(jsonObject.optString("cRealityAmountTotal")) ? 0.00 : jsonObject.optDouble("cRealityAmountTotal");
                    // The size-26, dark-color span covers 0 to 5, which is the five-character
                    // label prefix. The amount after it keeps the size-40 red style from setView.
                    mTvRuZhang.setText(MyStringUtil.getDifferentSizeAndColorString("入账金额: ¥ " + mCRealityAmountTotal, new int[]{26}, new int[]{0}, new int[]{5}, new int[]{R.color.color_111E36}, new int[]{0}, new int[]{5}));//入账金额
                    // The displayed tax is the pending total minus the credited total, rounded to
                    // 2 places. For example, commWaitTotal 100.00 and cRealityAmountTotal 80.00
                    // give 20.00, and both fields empty give 0.00.
                    mTvSuoDeShui.setText("个人所得税: ￥ " + MyStringUtil.roundedNumber(daiTiXianDouble - ruZhangDouble, 2));//所得税

                    // getJSONObject throws if "record" is missing. The catch only logs, so the
                    // history section keeps its previous visibility and content.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("record");
                    // Only one record is ever shown. The list is cleared first so that a reload,
                    // such as the one after a submission, replaces the row instead of adding a
                    // duplicate.
                    if (jsonObject1.has("cApplyTime")) {
                        mApplyCashJiLuList.clear();
                        mLlJiLu.setVisibility(View.VISIBLE);
                        ApplyCashJiLuBean applyCashJiLuBean = new ApplyCashJiLuBean();
                        applyCashJiLuBean.setDate(jsonObject1.optString("cApplyTime"));
                        applyCashJiLuBean.setPrice(jsonObject1.optString("cApplyAmount"));
                        mApplyCashJiLuList.add(applyCashJiLuBean);
                        mApplyCashJiLuAdapter.notifyDataSetChanged();
                    } else {
                        mLlJiLu.setVisibility(View.GONE);
                    }
                    break;
                default:
                    MyToast.showToastSHORT(jsonObject.optString("mes"));
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetApplyCashDetailsError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onIsVerfiySuccess(String json) {//只处理已认证的情况
        try {
            JSONObject jsonObject = new JSONObject(json);
            switch (jsonObject.optInt("status")) {
                case 200:
                    if (jsonObject.optInt("isVerfiy") == 1) {//已认证
                        // Other screens listening on the login_status_changed action are told the
                        // user's status changed. The app name is then cached so a later isApprove
                        // can show it.
                        Intent intent = new Intent(getString(R.string.login_status_changed));
                        LocalBroadcastManager.getInstance(ApplyCashActivity.this).sendBroadcast(intent);
                        SharedPreferencesUtil.saveAppName(ApplyCashActivity.this, jsonObject.optString("appName"));

                        String appName = MyStringUtil.addEncryptionName(jsonObject.optString("appName"));
                        mHptvRenZheng.getTextView().setTextColor(getResources().getColor(R.color.color_ff484848));
                        mHptvRenZheng.setText("已认证 (" + appName + ")");
                        mHptvRenZheng.getImageView().setVisibility(View.GONE);
                    }
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIsVerfiyError(Throwable e) {

    }

    @Override
    public void onSubmitApplyCashSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(json);
            switch (jsonObject.optInt("status")) {
                case 200:
                    // The details reload is issued before the success screen opens, so this page
                    // shows current totals when the user comes back. It also recreates
                    // loadingDialog.
                    getApplyCashDetails();
                    // If "tDistributeApply" is missing, getJSONObject throws and the success
                    // screen is not opened, although the reload has already been requested.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("tDistributeApply");
                    Intent intent = new Intent(ApplyCashActivity.this, ApplyCashSuccessActivity.class);
                    // mCanTotal is passed as it stands when this line runs.
                    intent.putExtra("canTotal", mCanTotal);
                    intent.putExtra("cApplyTime", jsonObject1.optString("cApplyTime"));
                    startActivity(intent);
                    break;
                default:
                    MyToast.showToastSHORT(jsonObject.optString("mes"));
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitApplyCashError(Throwable e) {
        // On failure the dialog is closed with no message. The request can be retried from the
        // button, because mWxCode and the amount fields are left unchanged.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
