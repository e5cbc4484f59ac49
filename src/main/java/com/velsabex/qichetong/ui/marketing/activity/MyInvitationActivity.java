/*
 * Shows one fission (referral) activity: its step list, gift package state, reward history and end
 * time, and lets the user claim the gift. Loading starts in processLogic and again on
 * pull-to-refresh; both call getFissionInfo, which sends a JSON request through
 * MyInvitationPresenter. The presenter replies through the MyInvitationView callbacks, which fill
 * the views and the shared lists. Claiming runs through a popup: the user must have a login id and
 * a member ERP key, then a car is chosen (fetched via getCarInfo) unless one is already held.
 * After a successful claim the activity info is reloaded. Each request opens loadingDialog, and
 * every success or error callback closes it.
 */
package com.velsabex.qichetong.ui.marketing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.marketing.InvitationRewardBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.marketing.MyInvitationPresenter;
import com.velsabex.qichetong.ui.marketing.adapter.InvitationRewardAdapter;
import com.velsabex.qichetong.ui.marketing.view.CarRenZhengPop;
import com.velsabex.qichetong.ui.marketing.view.InvitationRewardPop;
import com.velsabex.qichetong.ui.marketing.view.InvitationSuccessPop;
import com.velsabex.qichetong.ui.marketing.view.SelectCarPop;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.scrollview.MyScrollView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.push.JumpToActivityUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.marketing.MyInvitationView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, so every network result comes back through the on...Success /
 * on...Error methods below, and as the single click listener for the gift and step buttons.
 */
public class MyInvitationActivity extends BaseMvpActivity<MyInvitationPresenter> implements MyInvitationView, View.OnClickListener{

    /**
     * Built over mInvitationRewardList, so that list must be changed in place (clear/add) and
     * never reassigned, or the adapter would keep showing the old instance.
     */
    private InvitationRewardAdapter mInvitationRewardAdapter;
    private SpringView mSpringView;
    private MyScrollView mMyScrollView;
    private LinearLayout mLlLiuCheng;
    private HavePicTextView mHptvLiuChengTitle;
    /** 注册部分 */
    private LinearLayout mLlRegister;
    private ImageView mIvRegister;
    private TextView mTvRegisterNum;
    private TextView mTvRegisterContent;
    private TextView mTvRegisterBt;
    /** 认证部分 */
    private LinearLayout mLlAuthentication;
    private ImageView mIvAuthentication;
    private TextView mTvAuthenticationNum;
    private TextView mTvAuthenticationContent;
    private TextView mTvAuthenticationBt;
    /** 购买部分 */
    private LinearLayout mLlShop;
    private ImageView mIvShop;
    private TextView mTvShopNum;
    private TextView mTvShopContent;
    private TextView mTvShopBt;
    /** 礼包部分 */
    private RelativeLayout mRlLiBao;
    private TextView mTvLiBaoTitle;
    private LinearLayout mLlLiBaoBg;
    private ImageView mIvLiBao;
    private TextView mTvLiBaoBt;
    /** 裂变奖励 */
    private RelativeLayout mRlReward;
    private TextView mTvRewardTitle;
    private LinearLayout mLlRewardBg;
    private RecyclerView mRvReward;

    private TextView mTvEndTime;
    private TextView mTvTiShi;
    /**
     * Rows for the reward history RecyclerView, rebuilt on each successful info load from the
     * "rewardlist" array.
     */
    private List<InvitationRewardBean> mInvitationRewardList = new ArrayList<>();
    private String mLiBaoStatusName;// 礼包状态名称
    private boolean mLiBaoClicks;// 是否可以点击（true-去领取，已领取-false）
    private InvitationRewardPop mInvitationRewardPop;// 裂变奖励弹窗
    private SelectCarPop mSelectCarPop;
    private MemberCarBean mMemberCarBean;
    /**
     * Car key sent with a claim; starts empty and is set only when the user picks a car, after
     * which later claims skip the car list.
     */
    private String mCarErpkey="";
    /**
     * Gift names from "giftNames", handed to InvitationRewardPop when the gift button or image is
     * tapped; cleared and refilled on each info load.
     */
    private List<InvitationRewardBean> mRewardList = new ArrayList<>();
    /**
     * Reassigned in onCarSuccess with the list parsed from the "cars" array.
     */
    private List<MemberCarBean> mMemberCarBeanList = new ArrayList<>();
    /**
     * "model" of the third step, set only when the step list has three entries, and passed to
     * JumpToActivityUtil by the shop button.
     */
    private String mModel;

    @Override
    protected MyInvitationPresenter createPresenter() {
        return new MyInvitationPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Must run before bindViews, because every get(...) lookup there searches this layout.
        setContentView(R.layout.activity_my_invitation);
    }

    @Override
    protected void bindViews() {
        // Title bar is created first so commonTitle exists before its text is set.
        initNewAllTitleBar();
        commonTitle.setText("裂变活动");
        mSpringView = get(R.id.sv_my_invitation);
        mMyScrollView = get(R.id.mysc_my_invitation);
        mLlLiuCheng = get(R.id.ll_my_invitation_liucheng);
        mHptvLiuChengTitle = get(R.id.hptv_my_invitation_liucheng_title);
        /** 注册部分 */
        mLlRegister = get(R.id.ll_my_invitation_register);
        mIvRegister = get(R.id.iv_my_invitation_register);
        mTvRegisterNum = get(R.id.tv_my_invitation_register_num);
        mTvRegisterContent = get(R.id.tv_my_invitation_register_content);
        mTvRegisterBt = get(R.id.tv_my_invitation_register_bt);
        /** 认证部分 */
        mLlAuthentication = get(R.id.ll_my_invitation_authentication);
        mIvAuthentication = get(R.id.iv_my_invitation_authentication);
        mTvAuthenticationNum = get(R.id.tv_my_invitation_authentication_num);
        mTvAuthenticationContent = get(R.id.tv_my_invitation_authentication_content);
        mTvAuthenticationBt = get(R.id.tv_my_invitation_authentication_bt);
        /** 购买部分 */
        mLlShop = get(R.id.ll_my_invitation_shop);
        mIvShop = get(R.id.iv_my_invitation_shop);
        mTvShopNum = get(R.id.tv_my_invitation_shop_num);
        mTvShopContent = get(R.id.tv_my_invitation_shop_content);
        mTvShopBt = get(R.id.tv_my_invitation_shop_bt);
        /** 礼包部分 */
        mRlLiBao = get(R.id.rl_my_invitation_libao);
        mTvLiBaoTitle = get(R.id.tv_my_invitation_libao_title);
        mLlLiBaoBg = get(R.id.ll_my_invitation_libao_bg);
        mIvLiBao = get(R.id.iv_my_invitation_libao);
        mTvLiBaoBt = get(R.id.tv_my_invitation_libao_bt);
        /** 裂变奖励 */
        mRlReward = get(R.id.rl_my_invitation_reward);
        mTvRewardTitle = get(R.id.tv_my_invitation_reward_title);
        mLlRewardBg = get(R.id.ll_my_invitation_reward_bg);
        mRvReward = get(R.id.rv_my_invitation_reward);

        mTvEndTime = get(R.id.tv_my_invitation_end_time);
        mTvTiShi = get(R.id.tv_my_invitation_libao_tishi);
        // Styling needs all views to be bound, so it runs last here.
        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Initial load; the same request runs again from the pull-to-refresh listener.
        getFissionInfo();
    }

    private void setView() {
        // Custom header drawn while the SpringView is pulled to refresh.
        mSpringView.setHeader(new MyDefaultHeader(this));
        ViewSizeUtil.configViewInLinearLayout(mLlLiuCheng, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 30, 20, 30}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvLiuChengTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{26, 30, 26, 30}, null);
        mHptvLiuChengTitle.setMarginSize(10);
        mHptvLiuChengTitle.setView(HavePicTextView.PicType.Left, 8, 8, 30, R.color.color_ff484848);
        TextUtils.textBold(mHptvLiuChengTitle.getTextView());
        mHptvLiuChengTitle.setText("活动流程");
        mHptvLiuChengTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        // Register and shop sections share one arrangement; the authentication section below
        // mirrors it, with swapped image margins and right-aligned texts, so the three steps
        // alternate sides down the screen.
        ViewSizeUtil.configViewInLinearLayout(mIvRegister, 250, 250, new int[]{50, 40, 60, 40}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvRegisterNum, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 40, 50, 15}, null, 28, R.color.color_000000);
        TextUtils.textBold(mTvRegisterNum);
        // Multi-line mode lets the "\n"-separated slash, step number and step title each show on
        // their own line.
        mTvRegisterNum.setSingleLine(false);
        mTvRegisterNum.setText(MyStringUtil.getDifferentSizeAndColorString("/\n01\n注册用户", new int[]{42}, new int[]{0},
                new int[]{4}, new int[]{R.color.color_000000},new int[]{0},new int[]{3}));
        ViewSizeUtil.configViewInLinearLayout(mTvRegisterContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 50, 15}, null, 22, R.color.color_9d9d9f);
        mTvRegisterContent.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvRegisterBt, 120, 40, new int[]{0, 0, 50, 10}, null, 20,
                R.color.color_FFFFFF);
        mTvRegisterBt.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mIvAuthentication, 250, 250, new int[]{60, 40, 50, 40}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvAuthenticationNum, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{50, 40, 0, 15}, null, 28, R.color.color_000000);
        TextUtils.textBold(mTvAuthenticationNum);
        mTvAuthenticationNum.setSingleLine(false);
        // The leading backslash is escaped in Java, so the first line shows a single "\" that
        // mirrors the "/" of steps 1 and 3.
        mTvAuthenticationNum.setText(MyStringUtil.getDifferentSizeAndColorString("\\\n02\n认证车辆", new int[]{42},
                new int[]{0}, new int[]{4}, new int[]{R.color.color_000000},new int[]{0},new int[]{3}));
        mTvAuthenticationNum.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mTvAuthenticationContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{50, 0, 0, 15}, null, 22, R.color.color_9d9d9f);
        mTvAuthenticationContent.setSingleLine(false);
        mTvAuthenticationContent.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mTvAuthenticationBt, 120, 40, new int[]{50, 0, 0, 10}, null, 20,
                R.color.color_FFFFFF);
        mTvAuthenticationBt.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mIvShop, 250, 250, new int[]{50, 40, 60, 40}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvShopNum, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 40, 50, 15}, null, 28, R.color.color_000000);
        TextUtils.textBold(mTvShopNum);
        mTvShopNum.setSingleLine(false);
        mTvShopNum.setText(MyStringUtil.getDifferentSizeAndColorString("/\n03\n购买商品", new int[]{42}, new int[]{0},
                new int[]{4}, new int[]{R.color.color_000000},new int[]{0},new int[]{3}));
        ViewSizeUtil.configViewInLinearLayout(mTvShopContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 50, 15}, null, 22, R.color.color_9d9d9f);
        mTvShopContent.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvShopBt, 120, 40, new int[]{0, 0, 50, 10}, null, 20,
                R.color.color_FFFFFF);
        mTvShopBt.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInRelativeLayout(mLlLiBaoBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 22, 20, 30}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(mTvLiBaoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{52, 14, 52, 14}, 36, R.color.color_FFFFFF, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        TextUtils.textBold(mTvLiBaoTitle);
        ViewSizeUtil.configViewInLinearLayout(mIvLiBao, 223, 228, new int[]{20, 200, 20, 60}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvLiBaoBt, 160, 63, new int[]{20, 0, 20, 50}, null, 20,
                R.color.color_FFFFFF);
        // Label shown before any data arrives; onGetFissionInfoSuccess replaces it according to
        // the gift state.
        mTvLiBaoBt.setGravity(Gravity.CENTER);
        mTvLiBaoBt.setText("查看礼包详情");
        ViewSizeUtil.configViewInRelativeLayout(mLlRewardBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 22, 30, 30}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(mTvRewardTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{52, 14, 52, 14}, 36, R.color.color_FFFFFF, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        TextUtils.textBold(mTvRewardTitle);
        ViewSizeUtil.configViewInRelativeLayout(mRvReward, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 130, 0, 20}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        // Vertical list, not reversed, so rewards appear in the order of the "rewardlist" array.
        mRvReward.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mInvitationRewardAdapter = new InvitationRewardAdapter(mInvitationRewardList);
        mRvReward.setAdapter(mInvitationRewardAdapter);
        ViewSizeUtil.configViewInLinearLayout(mTvEndTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 0, 30, 30}, null,  28, R.color.color_ff484848);
        mTvEndTime.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvTiShi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 0, 30, 30}, null, 23, R.color.color_ff484848);
        mTvTiShi.setSingleLine(false);
        mTvTiShi.setGravity(Gravity.CENTER);

    }

    /**
     * Asks for the member's cars so one can be chosen for the claim; the reply arrives in
     * onCarSuccess or onCarError, which close the loading dialog.
     */
    private void getCarList(){
        // A presenter whose view reference is gone is replaced before use; the same guard runs
        // before every request in this activity.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getCarInfo(this, CommonUtil.CheckMember(this));
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(
                R.string.loadding));
    }

    @Override
    protected void setListener() {
        // Both the button and the gift image open the same popup through onClick.
        mTvLiBaoBt.setOnClickListener(this);
        mIvLiBao.setOnClickListener(this);
        // setOnClickListener marks a view clickable, so this must follow it; the gift button stays
        // unclickable until onGetFissionInfoSuccess enables it for the states that allow it.
        mTvLiBaoBt.setClickable(false);
        mTvRegisterBt.setOnClickListener(this);
        mTvAuthenticationBt.setOnClickListener(this);
        mTvShopBt.setOnClickListener(this);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the whole activity; the success and error callbacks end the refresh
                // animation with onFinishFreshAndLoad.
                getFissionInfo();
            }

            @Override
            public void onLoadmore() {

            }
        });
        /**
         * 滚动事件监听
         */
        mMyScrollView.setListener(new MyScrollView.OnScrollListener() {

            @Override
            public void onLoadMore() {
                mSpringView.setEnable(true);
            }

            @Override
            public void onUpData() {
                mSpringView.setEnable(true);
            }

            @Override
            public void onScroll() {
                mSpringView.setEnable(false);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the app's shared immersion settings after the base class has created
        // mImmersionBar.
        ViewInitUtil.initNewImmersionBar(mImmersionBar);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        // Only delegates to the base class; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 获取裂变活动信息
    private void getFissionInfo() {
        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject=new JSONObject();
            // The user id may be empty for a guest; it is still sent, and the login check happens
            // only when claiming.
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            // The activity key comes from the "goodsId" intent extra; if the extra is absent the
            // value is null and JSONObject.put drops the key.
            jsonObject.put("activityKey", getIntent().getStringExtra("goodsId"));
            // Created before the request so the callbacks always have a dialog to close.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(
                    R.string.loadding));
            mvpPresenter.getFissionInfo(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 裂变活动领取奖品
    private void getRewardGiftForFissed() {
        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("activityKey", getIntent().getStringExtra("goodsId"));
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            // Empty until a car is selected; the popup flow only reaches this call with a key set,
            // either directly or through the car picker.
            jsonObject.put("carErpkey", mCarErpkey);
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(
                    R.string.loadding));
            mvpPresenter.getRewardGiftForFissed(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetFissionInfoSuccess(Object data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
        // Both lists are cleared and the adapter notified before parsing, so a failed parse leaves
        // the reward list empty rather than showing stale rows.
        mInvitationRewardList.clear();
        mRewardList.clear();
        mInvitationRewardAdapter.notifyDataSetChanged();
        try {
            JSONObject jsonObject= (JSONObject) data;
            // getJSONArray throws when "scheduleList" is absent, which jumps to the catch and
            // skips the gift, reward and end-time updates below.
            JSONArray scheduleList=jsonObject.getJSONArray("scheduleList");
            if(scheduleList!=null){
                if(scheduleList.length()>0){
                    // The array length picks how many step sections show: 1 shows register only, 2
                    // adds authentication, 3 adds shop. More than three falls to default and
                    // leaves all three sections as they were.
                    switch (scheduleList.length()){
                        case 1:
                            mLlRegister.setVisibility(View.VISIBLE);
                            mLlAuthentication.setVisibility(View.GONE);
                            mLlShop.setVisibility(View.GONE);
                            JSONObject zhuce=scheduleList.getJSONObject(0);
                            mTvRegisterContent.setText(zhuce.optString("desc"));
                            // The button label doubles as state: onClick acts only when the text
                            // is exactly "去完成", so these two labels must stay in step with the
                            // checks there.
                            if(zhuce.optBoolean("isComplete")){
                                mTvRegisterBt.setBackgroundResource(R.drawable.tab_969696_8dp_all);
                                mTvRegisterBt.setText("已完成");
                            }else{
                                mTvRegisterBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_8dp);
                                mTvRegisterBt.setText("去完成");
                            }
                            break;
                        case 2:
                            mLlRegister.setVisibility(View.VISIBLE);
                            mLlAuthentication.setVisibility(View.VISIBLE);
                            mLlShop.setVisibility(View.GONE);
                            JSONObject zhuce2=scheduleList.getJSONObject(0);
                            mTvRegisterContent.setText(zhuce2.optString("desc"));
                            if(zhuce2.optBoolean("isComplete")){
                                mTvRegisterBt.setBackgroundResource(R.drawable.tab_969696_8dp_all);
                                mTvRegisterBt.setText("已完成");
                            }else{
                                mTvRegisterBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_8dp);
                                mTvRegisterBt.setText("去完成");
                            }
                            JSONObject jsonObject2=scheduleList.getJSONObject(1);
                            mTvAuthenticationContent.setText(jsonObject2.optString("desc"));
                            if(jsonObject2.optBoolean("isComplete")){
                                mTvAuthenticationBt.setBackgroundResource(R.drawable.tab_969696_8dp_all);
                                mTvAuthenticationBt.setText("已完成");
                            }else{
                                mTvAuthenticationBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_8dp);
                                mTvAuthenticationBt.setText("去完成");
                            }
                            break;
                        case 3:
                            mLlRegister.setVisibility(View.VISIBLE);
                            mLlAuthentication.setVisibility(View.VISIBLE);
                            mLlShop.setVisibility(View.VISIBLE);
                            JSONObject zhuce3=scheduleList.getJSONObject(0);
                            mTvRegisterContent.setText(zhuce3.optString("desc"));
                            if(zhuce3.optBoolean("isComplete")){
                                mTvRegisterBt.setBackgroundResource(R.drawable.tab_969696_8dp_all);
                                mTvRegisterBt.setText("已完成");
                            }else{
                                mTvRegisterBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_8dp);
                                mTvRegisterBt.setText("去完成");
                            }
                            JSONObject jsonObject3=scheduleList.getJSONObject(1);
                            mTvAuthenticationContent.setText(jsonObject3.optString("desc"));
                            if(jsonObject3.optBoolean("isComplete")){
                                mTvAuthenticationBt.setBackgroundResource(R.drawable.tab_969696_8dp_all);
                                mTvAuthenticationBt.setText("已完成");
                            }else{
                                mTvAuthenticationBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_8dp);
                                mTvAuthenticationBt.setText("去完成");
                            }
                            JSONObject jsonObject4=scheduleList.getJSONObject(2);
                            mTvShopContent.setText(jsonObject4.optString("desc"));
                            // Only the three-step case sets mModel, so with fewer steps the shop
                            // button keeps any value from an earlier load.
                            mModel=jsonObject4.optString("model");
                            if(jsonObject4.optBoolean("isComplete")){
                                mTvShopBt.setBackgroundResource(R.drawable.tab_969696_8dp_all);
                                mTvShopBt.setText("已完成");
                            }else{
                                mTvShopBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_8dp);
                                mTvShopBt.setText("去完成");
                            }
                            break;
                        default:
                            break;
                    }

                }else{
                    mLlRegister.setVisibility(View.GONE);
                    mLlAuthentication.setVisibility(View.GONE);
                    mLlShop.setVisibility(View.GONE);
                }
            }else{
                mLlRegister.setVisibility(View.GONE);
                mLlAuthentication.setVisibility(View.GONE);
                mLlShop.setVisibility(View.GONE);
            }
            // 礼包状态
            if(jsonObject.optBoolean("isComplete")){
                if(jsonObject.optBoolean("isReceived")){
                    mTvLiBaoBt.setText("已领取");
                    mTvLiBaoBt.setBackgroundResource(R.drawable.tab_ff969696_all_20dp);
                    // Only the button becomes unclickable; the gift image keeps its listener, so
                    // the popup can still open in this state.
                    mTvLiBaoBt.setClickable(false);
                    mLiBaoClicks=false;
                    mLiBaoStatusName="已领取";
                }else{
                    mTvLiBaoBt.setText("领取");
                    mTvLiBaoBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_20dp);
                    mTvLiBaoBt.setClickable(true);
                    mLiBaoClicks=true;
                    mLiBaoStatusName="去领取";
                }
            }else{
                mTvLiBaoBt.setText("查看礼包详情");
                mTvLiBaoBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_20dp);
                mTvLiBaoBt.setClickable(true);
                mLiBaoClicks=false;
                mLiBaoStatusName="未领取";
            }
            // 裂变奖励
            JSONArray jsonArray1 = jsonObject.optJSONArray("rewardlist");
            // The null check sits in the loop condition, so a missing "rewardlist" simply adds no
            // rows.
            for(int i=0;jsonArray1!=null&&i<jsonArray1.length();i++){
                JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                InvitationRewardBean invitationRewardBean=new InvitationRewardBean();
                invitationRewardBean.setDate(jsonObject1.optString("createtime"));
                invitationRewardBean.setTitle(jsonObject1.optString("message"));
                invitationRewardBean.setType(jsonObject1.optString("type"));
                mInvitationRewardList.add(invitationRewardBean);
            }
            mInvitationRewardAdapter.notifyDataSetChanged();
            // The reward block is hidden when there are no rows, e.g. after a load whose
            // "rewardlist" is absent or empty.
            if(mInvitationRewardList.size()>0){
                mRlReward.setVisibility(View.VISIBLE);
            }else{
                mRlReward.setVisibility(View.GONE);
            }
            //礼包内容
            JSONArray giftNames = jsonObject.optJSONArray("giftNames");
            for (int i=0;giftNames!=null&&i<giftNames.length();i++){
                InvitationRewardBean invitationRewardBean=new InvitationRewardBean();
                // Each gift name becomes a bean with only a title set, for the popup list.
                invitationRewardBean.setTitle(giftNames.getString(i));
                mRewardList.add(invitationRewardBean);
            }
            // optString yields an empty string for a missing "endTime", so the label then shows
            // only the prefix.
            mTvEndTime.setText("活动结束时间: " + jsonObject.optString("endTime"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetFissionInfoError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Stops the refresh animation even on failure, so the header does not stay pulled.
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void onGetRewardGiftFissedSuccess(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject result=new JSONObject(data);
            // Both branches show the server's "mes" text; only status 200 also shows the success
            // popup and reloads.
            if(result.optInt("status")!=200){
                MyToast.showToastSHORT(result.optString("mes"));
            }else {
                MyToast.showToastSHORT(result.optString("mes"));
                new InvitationSuccessPop(this);
                // Reloads so the gift button and lists reflect the new state, e.g. "已领取" once the
                // server reports isReceived.
                getFissionInfo();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetRewardGiftFissedError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onCarSuccess(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Cleared first, so a reply that fails the status check leaves no cars from an earlier
        // call.
        mMemberCarBeanList.clear();
        try {
            JSONObject result=new JSONObject(data);
            // Requires "status" to be present and equal to 200; otherwise no popup opens and the
            // claim stops here.
            if(result.has("status")&&result.getInt("status")==200){
                mMemberCarBeanList = MyJsonUtils.getMemberCarList(result.getJSONArray("cars"));
                // Selecting a car stores its key in mCarErpkey and sends the claim; a null
                // selection only dismisses the popup.
                mSelectCarPop=new SelectCarPop(this,2,mMemberCarBeanList,new SelectCarPop.OnSelectCarPopListener(){

                    @Override
                    public void onItemClick(MemberCarBean memberCarBean) {
                        mMemberCarBean=memberCarBean;
                        if(mMemberCarBean!=null){
                            mCarErpkey=mMemberCarBean.getCarErpkey();
                            getRewardGiftForFissed();
                        }
                        // Dismissed in both cases, after the claim request has been started.
                        mSelectCarPop.dismiss();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCarError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The image and the button share one case, so both open the same popup with the
            // current mLiBaoClicks, gift list and status name.
            case R.id.iv_my_invitation_libao:
            case R.id.tv_my_invitation_libao_bt:    //查看礼包详情/去领取
                mInvitationRewardPop=new InvitationRewardPop(this, mLiBaoClicks, mRewardList, mLiBaoStatusName, new InvitationRewardPop.OnInvitationRewardListener() {
                    @Override
                    public void onItemClick() {
                        // With mLiBaoClicks false the popup is only closed. With it true, the
                        // checks run in order: no login id opens login; no member ERP key opens
                        // car certification; otherwise a claim starts, first fetching cars if none
                        // is held.
                        if(mLiBaoClicks){
                            if(MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(MyInvitationActivity.this))) {
                                MyToolsUtil.goToLoginActivity(MyInvitationActivity.this);
                                // These early returns skip the dismiss below, so the gift popup
                                // stays open behind the login screen or certification popup.
                                return;
                            }else if(MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey(MyInvitationActivity.this))){
                                // 弹出认证车辆弹窗
                                new CarRenZhengPop(MyInvitationActivity.this);
                                return;
                            }else{
                                if(MyStringUtil.isEmpty(mCarErpkey)){
                                    getCarList();
                                }else{
                                    getRewardGiftForFissed();
                                }
                            }
                        }
                        mInvitationRewardPop.dismiss();
                    }
                });
                break;
            case R.id.tv_my_invitation_register_bt://去注册
                // Acts only on the "去完成" label set by onGetFissionInfoSuccess; a completed step
                // does nothing.
                if(mTvRegisterBt.getText().toString().equals("去完成")){
                    MyToolsUtil.goToLoginActivity(this);
                }
                break;
            case R.id.tv_my_invitation_authentication_bt://去认证
                if(mTvAuthenticationBt.getText().toString().equals("去完成")){
                    MyToolsUtil.goToApproveActivity(this);
                }
                break;
            case R.id.tv_my_invitation_shop_bt://去购买
                if(mTvShopBt.getText().toString().equals("去完成")){
                    // Opens the shop using mModel, which is set only when three steps were loaded.
                    new JumpToActivityUtil(this,"精品商城",mModel,"","");
                }
                break;
        }
        // Sits after the switch, so every click handled here is reported, including taps that do
        // nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

}
