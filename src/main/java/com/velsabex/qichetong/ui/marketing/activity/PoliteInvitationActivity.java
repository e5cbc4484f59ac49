/*
 * Runs an invitation-reward campaign screen: it sizes its views once, loads the campaign state
 * from the presenter, and fills a progress bar, a grid of reward tiers, a list of invited users, a
 * reward message list, a selected-goods card and a car card. Each request helper builds a JSON
 * body, opens the shared loadingDialog and calls the presenter; the matching success or error
 * callback closes that dialog. Inviting is a chain: a car key is needed first, picked through
 * SelectCarPop when absent. After that, a share request stores the web URL, and a second share
 * request supplies the query string that ShareUtils sends. Claiming a tier reloads the whole
 * campaign state on success. mCarErpkey, mActivityKey, mTaskId and mWebUrl carry values from one
 * response into later requests.
 */
package com.velsabex.qichetong.ui.marketing.activity;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.marketing.InvitationRegisterBean;
import com.velsabex.qichetong.model.marketing.InvitationRewardBean;
import com.velsabex.qichetong.model.marketing.InvitationUserBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.marketing.PoliteInvitationPresenter;
import com.velsabex.qichetong.ui.marketing.adapter.InvitationRegisterAdapter;
import com.velsabex.qichetong.ui.marketing.adapter.InvitationRewardAdapter;
import com.velsabex.qichetong.ui.marketing.adapter.InvitationUserAdapter;
import com.velsabex.qichetong.ui.marketing.view.CarRenZhengPop;
import com.velsabex.qichetong.ui.marketing.view.NumberProgressBar;
import com.velsabex.qichetong.ui.marketing.view.SelectCarPop;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.scrollview.MyScrollView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ShareUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.marketing.PoliteInvitationView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请有礼
 */
public class PoliteInvitationActivity extends BaseMvpActivity<PoliteInvitationPresenter> implements PoliteInvitationView, View.OnClickListener {
    //标题
    private TextView mTvRight;
    //    顶部图片部分
    private ImageView mIvTop;
    /**
     * Body text under the top image; sized in setView, its content comes from the layout.
     */
    private TextView mTvTop;
    /**
     * Invite button whose text doubles as state: onClick acts only while it reads 立即邀请, which
     * onGetActivityInfoSuccess sets when the task is not complete.
     */
    private TextView mTvBt;
//    邀请进度
    private SpringView mSpringView;
    /**
     * Card holding the progress title, progress bar and tier grid.
     */
    private LinearLayout mLlInvitationBg;
    private TextView mTvInvitationJinDu;
    private TextView mTvInvitationTitle;
    /**
     * Progress bar whose maximum is set to 100 in setView, so the percentage computed on each load
     * maps directly onto it.
     */
    private NumberProgressBar mNpbrInvitation;
    /**
     * Reward-tier grid; its layout manager and adapter are set on every successful load, with one
     * column per tier.
     */
    private RecyclerView mRvInvitation;
    private TextView mTvInvitationYongHu;
//    用户列表
    private RecyclerView mRvYongHu;
    /**
     * Adapter for the reward tiers in mRvInvitation, built over mInvitationRegisterList; it is
     * attached to the grid only once campaign data arrives.
     */
    private InvitationRegisterAdapter mInvitationRegisterAdapter;
    /**
     * Adapter for the invited-user list in mRvYongHu.
     */
    private InvitationUserAdapter mInvitationUserAdapter;
    private InvitationRewardAdapter mInvitationRewardAdapter;
    /**
     * Reward tiers, shared by reference with mInvitationRegisterAdapter and read by position in
     * its item-click handler, so it is cleared and refilled, never reassigned.
     */
    private List<InvitationRegisterBean> mInvitationRegisterList = new ArrayList<>();
    /**
     * Invited users, shared with mInvitationUserAdapter; cleared and refilled on each load.
     */
    private List<InvitationUserBean>  mInvitationUserList = new ArrayList<>();
    //    奖励
    private LinearLayout mLlRewardBg;
    private TextView mTvRewardTitle;
    private RecyclerView mRvReward;
    /**
     * Wrapper of the reward message section, hidden when the message list is empty.
     */
    private RelativeLayout mRlReward;
    /**
     * Reward messages, shared with mInvitationRewardAdapter.
     */
    private List<InvitationRewardBean>  mInvitationRewardList = new ArrayList<>();
//    无用户提示
    private LinearLayout mLlYongHuTiShi;
    private TextView mTvYongHuTiShi;
    /**
     * Wrapper of the goods card, hidden when the response has no goodsInfo.
     */
    private RelativeLayout mRlGoods;
//    选中的商品信息
    private LinearLayout mLlGoodsBg;
    private TextView mTvGoodsInfoTitle;
    private LinearLayout mLlGoodsTop;
    private ImageView mIvGoods;
    private TextView mTvGoodsTitle;
    private TextView mTvGoodsContent;
    private TextView mTvEndTime;
//    车辆信息
    private RelativeLayout mRlCarInfo;
    private LinearLayout mLlCarInfoBg;
    private TextView mTvCarInfoTitle;
    private LinearLayout mLlCarInfoTop;
    private ImageView mIvBrand;
    private TextView mTvCarNum;
    private TextView mTvCarModel;
    private LinearLayout mLlCarInfoBottom;
    private ImageView mIvCarInfoTiShi;
    private TextView mTvCarInfoTiShi;

//    刷新滑动控件
    private MyScrollView mMyScrollView;
//    奖品档位数
    private int mInvitationNum;
//    任务标识
    private int mTaskId;
//    用户的车辆信息
    private String mCarErpkey = "";
    /**
     * Car display fields, filled either from the campaign response or from the car picked in
     * SelectCarPop.
     */
    private String mBrandLog;
    private String mPlant;
    private String mModeName;
    /**
     * Last car picked in SelectCarPop.
     */
    private MemberCarBean mMemberCarBean;
    //    选择车辆的弹窗
    private SelectCarPop mSelectCarPop;
    /**
     * Cars returned by the car lookup; replaced with a new list on each successful lookup.
     */
    private List<MemberCarBean> mMemberCarBeanList = new ArrayList<>();
    /**
     * Also called again by each request helper when the current presenter has no view attached.
     */
    @Override
    protected PoliteInvitationPresenter createPresenter() {
        return new PoliteInvitationPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_polite_invitation);
    }

    //获取控件,传递数据
    @Override
    protected void bindViews() {
        initNewTitleBar();
        commonTitle.setText("邀请有礼");
        // The right-hand title-bar text opens InvitationRulesActivity, passing the extras type and
        // title.
        mTvRight = get(R.id.sharetxt);
        mTvRight.setText("活动规则");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PoliteInvitationActivity.this, InvitationRulesActivity.class);
                intent.putExtra("type", "67");
                intent.putExtra("title", "活动规则");
                startActivity(intent);
                // Records the click for analytics after the navigation is started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // All views must be looked up before setView runs, which is why it is the last call here.
        mSpringView = get(R.id.sv_polite_invitation);
        mMyScrollView = get(R.id.mysc_polite_invitation);
        mIvTop = get(R.id.iv_polite_invitation_top);
        mTvTop = get(R.id.tv_polite_invitation_top);
        mTvBt = get(R.id.tv_polite_invitation_bt);
        mLlInvitationBg = get(R.id.ll_polite_invitation_bg);
        mTvInvitationJinDu = get(R.id.tv_polite_invitation_jindu_title);
        mTvInvitationTitle = get(R.id.tv_polite_invitation_title);
        mNpbrInvitation = get(R.id.npbr_polite_invitation);
        mRvInvitation = get(R.id.rv_polite_invitation);
        mTvInvitationYongHu = get(R.id.tv_polite_invitation_yonghu_title);
        mRvYongHu = get(R.id.rv_polite_yonghu);
        mLlRewardBg = get(R.id.ll_polite_reward_bg);
        mTvRewardTitle = get(R.id.tv_polite_reward_title);
        mRvReward = get(R.id.rv_polite_reward);
        mRlReward = get(R.id.rl_polite_reward);
        mLlYongHuTiShi = get(R.id.ll_polite_yonghu_tishi);
        mTvYongHuTiShi = get(R.id.tv_polite_yonghu_tishi);
        mRlGoods = get(R.id.rl_polite_goods);
        mLlGoodsBg = get(R.id.ll_polite_goods_bg);
        mTvGoodsInfoTitle = get(R.id.tv_polite_goods_info_title);
        mLlGoodsTop = get(R.id.ll_polite_goods_top);
        mIvGoods = get(R.id.iv_polite_goods);
        mTvGoodsTitle = get(R.id.tv_polite_goods_title);
        mTvGoodsContent = get(R.id.tv_polite_goods_content);
        mTvEndTime = get(R.id.tv_polite_reward_end_time);
        mRlCarInfo = get(R.id.rl_polite_car_info);
        mLlCarInfoBg = get(R.id.ll_polite_car_info_bg);
        mTvCarInfoTitle = get(R.id.tv_polite_car_info_title);
        mLlCarInfoTop = get(R.id.ll_polite_car_info_top);
        mIvBrand = get(R.id.iv_polite_brand);
        mTvCarNum = get(R.id.tv_polite_car_num);
        mTvCarModel = get(R.id.tv_polite_car_model);
        mLlCarInfoBottom = get(R.id.ll_polite_car_info_bottom);
        mIvCarInfoTiShi = get(R.id.iv_polite_car_info_tishi);
        mTvCarInfoTiShi = get(R.id.tv_polite_car_info_tishi);
        setView();
    }

    /**
     * 给控件设置大小
     */
    private void setView() {
        // Custom header shown while the user pulls to refresh.
        mSpringView.setHeader(new MyDefaultHeader(this));
        //图片部分大小

        ViewSizeUtil.configViewInLinearLayout(mIvTop, ViewGroup.LayoutParams.MATCH_PARENT, 400);

        // Text sizes and colors are passed alongside the sizes, so each view's look is set in code
        // rather than left to the layout.
        ViewSizeUtil.configViewInLinearLayout(mTvTop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 20, 30, 80}, null, 28, R.color.color_FFFFFF);
        mTvTop.setGravity(Gravity.CENTER);
        TextUtils.textBold(mTvTop);

        // Invite button, 100 high with a larger bold font.
        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 100, new int[]{30, 0, 30, 100}, null, 42, R.color.color_FFFF650A);
        mTvBt.setGravity(Gravity.CENTER);
        TextUtils.textBold(mTvBt);

        // The tier card, the reward card, the goods card and the car card share the same outer
        // margins.
        ViewSizeUtil.configViewInRelativeLayout(mLlInvitationBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 22, 30, 80}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInLinearLayout(mTvInvitationJinDu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 140, 40, 40}, null, 30, R.color.color_FF969696);
        TextUtils.textBold(mTvInvitationJinDu);
        mTvInvitationJinDu.setGravity(Gravity.CENTER);

        // Title pill centered horizontally over its card; the four title pills use the same
        // padding, text size and white text.
        ViewSizeUtil.configViewInRelativeLayout(mTvInvitationTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{52, 14, 52, 14}, 36, R.color.color_FFFFFF, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        ViewSizeUtil.configViewInLinearLayout(mNpbrInvitation, ViewGroup.LayoutParams.MATCH_PARENT, 32, new int[]{40, 0, 40, 15}, null);
        // With a maximum of 100, the percentage computed in onGetActivityInfoSuccess can be passed
        // as is; for example 1 of 4 invites gives 25.
        mNpbrInvitation.setMaxProgress(100);
        ViewSizeUtil.configViewInRelativeLayout(mRvInvitation, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 16, 40, 80}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInLinearLayout(mTvInvitationYongHu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 40, 40}, null, 30, R.color.color_ff484848);
        TextUtils.textBold(mTvInvitationYongHu);
        //设置用户列表样式
        //布局管理器
        mInvitationRegisterAdapter = new InvitationRegisterAdapter(mInvitationRegisterList);
        // The tier adapter built just above is not attached here; only the user adapter goes on
        // mRvYongHu.
        ViewSizeUtil.configViewInRelativeLayout(mRvYongHu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,0,30}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        mRvYongHu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置适配器
        mInvitationUserAdapter = new InvitationUserAdapter(mInvitationUserList);
        mRvYongHu.setAdapter(mInvitationUserAdapter);

//        奖励
        ViewSizeUtil.configViewInRelativeLayout(mLlRewardBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 22, 30, 80}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(mTvRewardTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{52, 14, 52, 14}, 36, R.color.color_FFFFFF, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        TextUtils.textBold(mTvRewardTitle);
        // Top margin of 130 leaves room for the title pill above the reward list.
        ViewSizeUtil.configViewInRelativeLayout(mRvReward, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,130,0,20}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        mRvReward.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置适配器
        mInvitationRewardAdapter = new InvitationRewardAdapter(mInvitationRewardList);
        mRvReward.setAdapter(mInvitationRewardAdapter);
//        无用户提示
       ViewSizeUtil.configViewInRelativeLayout(mLlYongHuTiShi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,30,0,60}, new int[]{100,0,100,0}, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        // Gray hint shown in place of the user list when no user has been invited.
        ViewSizeUtil.configViewInLinearLayout(mTvYongHuTiShi,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 10, 0}, null, 24, R.color.color_40292929);
        //        选中的商品
        ViewSizeUtil.configViewInRelativeLayout(mLlGoodsBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 22, 30, 80}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(mTvGoodsInfoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{52, 14, 52, 14}, 36, R.color.color_FFFFFF, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        // Top margin of 75 pushes the goods row below its title pill.
        ViewSizeUtil.configViewInLinearLayout(mLlGoodsTop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 75, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvGoods, 200, 200, new int[]{30, 0, 30, 30}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvGoodsTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 15, 30, 0}, null, 28, R.color.color_000000);
        TextUtils.textBold(mTvGoodsTitle);
        // Goods title and description may wrap onto several lines.
        mTvGoodsTitle.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvGoodsContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 30, 30}, null, 20, R.color.color_9d9d9f);
        mTvGoodsContent.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvEndTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 30}, null, 28, R.color.color_ff484848);
        mTvEndTime.setGravity(Gravity.CENTER);
//        车辆信息
        ViewSizeUtil.configViewInRelativeLayout(mLlCarInfoBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 22, 30, 80}, new int[]{40,0,40,0}, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(mTvCarInfoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{52, 14, 52, 14}, 36, R.color.color_FFFFFF, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        // Car row starts 100 down to clear the title pill; brand logo and text are vertically
        // centered.
        ViewSizeUtil.configViewInLinearLayout(mLlCarInfoTop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 100, 0, 28}, null);
        mLlCarInfoTop.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mIvBrand, 100, 100, new int[]{0,0,30,0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvCarNum, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 36, R.color.color_000000);
        TextUtils.textBold(mTvCarNum);
        mTvCarNum.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvCarModel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,10, 0, 0}, null, 28, R.color.color_9d9d9f);
        mTvCarModel.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mLlCarInfoBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 28, 0, 40}, null);
        mLlCarInfoBottom.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mIvCarInfoTiShi, 20, 20, new int[]{0, 0, 10, 0}, null);
        // Red bold hint text below the car row.
        ViewSizeUtil.configViewInLinearLayout(mTvCarInfoTiShi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 20, R.color.color_FD5F52);
        mTvCarInfoTiShi.setSingleLine(false);
        TextUtils.textBold(mTvCarInfoTiShi);
    }

    //    逻辑处理
    @Override
    protected void processLogic(Bundle savedInstanceState) {
//        获取活动信息
        getActivityInfo_2();
    }

    //    设置监听器
    @Override
    protected void setListener() {
        // Pulling down reloads all campaign data; load-more does nothing.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getActivityInfo_2();
            }

            @Override
            public void onLoadmore() {

            }
        });
        // SpringView is disabled while the inner scroll view scrolls and enabled again on its
        // onLoadMore and onUpData callbacks, so the refresh gesture is not taken mid-scroll.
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
//        邀请好友
        mTvBt.setOnClickListener(this);
        // Tier taps lead to a claim only when the tier's status is "0" and its isCanDraw flag is
        // true; other tiers ignore taps.
        mInvitationRegisterAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
//                点击了按钮
                if (mInvitationRegisterList.get(position).getStatus().equals("0")&& mInvitationRegisterList.get(position).isType()) {
                    //                去登录
                    if (MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(PoliteInvitationActivity.this)))
                        MyToolsUtil.goToLoginActivity(PoliteInvitationActivity.this);
                   else if (com.velsabex.qichetong.utils.myutils.MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey(PoliteInvitationActivity.this)))
                        new CarRenZhengPop(PoliteInvitationActivity.this);
                    else {
                        // Only reached with a logged-in user and a member ERP key; otherwise the
                        // login screen or CarRenZhengPop is shown instead.
                        getReceiveReward(mInvitationRegisterList.get(position).getId());
                    }
                }
            }
        });
    }
//获取车辆信息
    private void getCarList() {
        // Rebuilds the presenter when its view reference is null so the response has a view to
        // call back into.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Result arrives in onCarSuccess or onCarError, which close the loading dialog opened on
        // the next line.
        mvpPresenter.getCarInfo(PoliteInvitationActivity.this, CommonUtil.CheckMember(PoliteInvitationActivity.this));
        loadingDialog = LoadDialogUtils.createLoadingDialog(PoliteInvitationActivity.this, getString(R.string.loadding));
    }
    //结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 新获取活动信息
     */
    private void getActivityInfo_2() {
        // Loads the full campaign state for the current user; used on first open, pull-to-refresh
        // and after a successful claim.
        try {
            if (mvpPresenter.mvpView==null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();

            // The only field sent is the user id, so the server decides the task, tiers and car
            // key returned.
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(PoliteInvitationActivity.this));
            loadingDialog = LoadDialogUtils.createLoadingDialog(PoliteInvitationActivity.this, getString(R.string.loadding));
            // Reply arrives in onGetActivityInfoSuccess or onGetActivityInfoError.
            mvpPresenter.getActivityInfo(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

//    获取活动链接
    private void getInvitationShare() {
        // First of the two share requests; needs mActivityKey from the last campaign load and the
        // chosen mCarErpkey.
        try {
            if (mvpPresenter.mvpView==null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(PoliteInvitationActivity.this));
            jsonObject.put("activityKey", mActivityKey);
            jsonObject.put("carErpkey", mCarErpkey);
            loadingDialog = LoadDialogUtils.createLoadingDialog(PoliteInvitationActivity.this, getString(R.string.loadding));
            // Reply arrives in onGetShareSuccess, which starts the second request when a URL comes
            // back.
            mvpPresenter.getInvitationShare(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
//    获取分享参数
    private void getInvitationShareDeepLinking() {
        // Second share request, sent with the same three fields as the first; only issued after
        // onGetShareSuccess has stored mWebUrl.
        try {
            if (mvpPresenter.mvpView==null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(PoliteInvitationActivity.this));
            jsonObject.put("activityKey", mActivityKey);
            jsonObject.put("carErpkey", mCarErpkey);
            loadingDialog = LoadDialogUtils.createLoadingDialog(PoliteInvitationActivity.this, getString(R.string.loadding));
            mvpPresenter.getInvitationShareDeepLinking(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //    领取奖品
    private void getReceiveReward(int rewardId) {
        // Claims one tier: taskId comes from the last campaign load, rewardId from the tapped
        // tier, and the current car key is sent as well.
        try {
            if (mvpPresenter.mvpView==null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("taskId", mTaskId);
            jsonObject.put("rewardId", rewardId);
            jsonObject.put("carErpkey", mCarErpkey);
            loadingDialog = LoadDialogUtils.createLoadingDialog(PoliteInvitationActivity.this, getString(R.string.loadding));
            // On success onGetReceiveRewardSuccess reloads the screen so tier statuses reflect the
            // claim.
            mvpPresenter.getReceiveReward(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

     /**
     * 控件所需要监听的事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the invite button is wired to this listener.
        switch (v.getId()) {
            case R.id.tv_polite_invitation_bt:
//               立即邀请
                if (mTvBt.getText().toString().trim().equals("立即邀请")) {
                    //                        如果没有车辆key就先选择车辆
                    if (MyStringUtil.isEmpty(mCarErpkey)) {
                        // With no car key the user must pick a car first; the picker's callback
                        // then starts the share chain.
                        getCarList();
                    } else
                        getInvitationShare();
                }
                break;
            default:
                break;
        }
        // Analytics tracking runs for every click, whether or not a request was made.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

//    请求成功
    @PermissionYes(1003)
    private void getSucceed(List<String> grantPermissions) {

    }
    //    请求失败
    @PermissionNo(1003)
    private void getDefeated(List<String> deniedPermissions) {
        // 是否有不再提示并拒绝的权限。
        if (AndPermission.hasAlwaysDeniedPermission(PoliteInvitationActivity.this, deniedPermissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(PoliteInvitationActivity.this, 1003).show();
        }
    }

    /**
     * 接口返回结果
     */
//    获取活动信息成功
    @Override
    public void onGetActivityInfoSuccess(Object object) {
        // Dialog and refresh indicator are closed before parsing, so they end even if parsing
        // throws below.
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
        JSONObject jsonObject = (JSONObject) object;

        // Lists are cleared rather than replaced because the adapters hold these same instances.
        mInvitationRegisterList.clear();
        mInvitationUserList.clear();
        mInvitationRewardList.clear();
        try {
//            获得我的任务标识位
            mTaskId = jsonObject.optInt("taskId");
//            邀请的总数
            int recomNumber = jsonObject.optInt("recomNumber");
//            任务完成的总数
            int maxRecomNumber = jsonObject.optInt("maxRecomNumber");
            // Locale.US forces a dot as decimal separator so Double.parseDouble can read the
            // formatted text on any device locale.
            DecimalFormat decimalFormat=new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            double scaleNum = maxRecomNumber == 0 ? 0 : Double.parseDouble(decimalFormat.format(recomNumber/(double)maxRecomNumber));
            int scale = ((int)( scaleNum* 100));
            mNpbrInvitation.setProgress(scale);

//            获取任务的类型
            String type = jsonObject.optString("type");
            String myTitle = "邀请进度";
            switch (type) {
//                认证用户
                case "0":
                    myTitle = "邀请认证进度";
                    mTvInvitationYongHu.setText("已认证用户");
                    mTvYongHuTiShi.setText("当前还未邀请认证用户");
                    break;
//                下单用户
                case "1":
                    myTitle = "邀请下单进度";
                    mTvInvitationYongHu.setText("已下单用户");
                    mTvYongHuTiShi.setText("当前还未邀请下单用户");
                    break;
//                注册用户
                case "2":
                    myTitle = "邀请注册进度";
                    mTvInvitationYongHu.setText("已注册用户");
                    mTvYongHuTiShi.setText("当前还未邀请注册用户");
                    break;
                // Unknown types keep the generic 邀请进度 title and leave the hint text unchanged.
                default:
                    mTvInvitationYongHu.setText("用户");
                    break;
            }
            // Builds text such as 邀请进度  (当前进度1 / 4人); both index ranges run from 0 to
            // myTitle.length(), so only the title prefix gets size 30 and the dark color.
            mTvInvitationJinDu.setText(MyStringUtil.getDifferentSizeAndColorString(myTitle + "  (当前进度" + recomNumber + " / " + maxRecomNumber + "人)", new int[]{30}, new int[]{0}, new int[]{myTitle.length()}, new int[]{R.color.color_ff484848}, new int[]{0}, new int[]{myTitle.length()}));
            //任务是否完成
            boolean complete = jsonObject.optBoolean("complete");
            // This text is what onClick checks, so it also decides whether the button does
            // anything.
            if ((complete) ) {
                mTvBt.setText("恭喜您完成任务");
            } else {
                mTvBt.setText("立即邀请");
            }
//            奖品列表与完成任务的人数列表
            mActivityKey = jsonObject.optString("activityKey");
            // A missing array is treated as empty, so the loop is skipped and the grid still gets
            // one column.
            JSONArray awardGiftList = jsonObject.optJSONArray("awardGiftList");
            if (awardGiftList == null) awardGiftList = new JSONArray();
            mInvitationNum = awardGiftList.length();
            // Span count equals the tier count, so all tiers share one row; Math.max keeps it at
            // least 1, which GridLayoutManager requires.
            mRvInvitation.setLayoutManager(new GridLayoutManager(this, Math.max(1, mInvitationNum)));
            for (int i = 0; i < awardGiftList.length(); i++) {
                InvitationRegisterBean invitationRegisterBean = new InvitationRegisterBean();
                JSONObject invitationObject = awardGiftList.getJSONObject(i);
                // isCanDraw is stored as the type flag that the item-click handler checks with
                // status "0".
                invitationRegisterBean.setType(invitationObject.optBoolean("isCanDraw"));
                invitationRegisterBean.setNum(invitationObject.optInt("awardNumber"));
                invitationRegisterBean.setStatus(invitationObject.optString("status"));
                invitationRegisterBean.setRewardType(invitationObject.optString("rewardType"));
                invitationRegisterBean.setId(invitationObject.optInt("id"));
                invitationRegisterBean.setGiftName(invitationObject.optString("giftName"));
                mInvitationRegisterList.add(invitationRegisterBean);
            }
            // The tier adapter is first attached here and re-attached on each load along with the
            // new layout manager.
            mRvInvitation.setAdapter(mInvitationRegisterAdapter);
            mInvitationRegisterAdapter.notifyDataSetChanged();
//            已注册用户列表
            JSONArray myRecomUserList = jsonObject.optJSONArray("myRecomUserList");
            if (myRecomUserList == null) myRecomUserList = new JSONArray();
            for (int i = 0; i < myRecomUserList.length(); i++) {
                InvitationUserBean invitationUserBean = new InvitationUserBean();
                JSONObject invitationUserObject = myRecomUserList.getJSONObject(i);
                invitationUserBean.setItemType(1);
                invitationUserBean.setDate(invitationUserObject.optString("createtimeDisp"));
                invitationUserBean.setPhone(invitationUserObject.optString("mobile"));
                invitationUserBean.setName(invitationUserObject.optString("name"));
                invitationUserBean.setPicUrl(invitationUserObject.optString("head"));
                mInvitationUserList.add(invitationUserBean);
            }
            mInvitationUserAdapter.notifyDataSetChanged();
            // Either the user list or the empty hint is shown, never both.
            if (mInvitationUserList.size() > 0) {
                mRvYongHu.setVisibility(View.VISIBLE);
                mLlYongHuTiShi.setVisibility(View.GONE);
            } else {
                mRvYongHu.setVisibility(View.GONE);
                mLlYongHuTiShi.setVisibility(View.VISIBLE);
            }
//            奖励列表
            JSONArray awardMessageList = jsonObject.optJSONArray("awardMessageList");
            if (awardMessageList == null) awardMessageList = new JSONArray();
            for (int i = 0; i < awardMessageList.length(); i++) {
                JSONObject itemObject = awardMessageList.getJSONObject(i);
                InvitationRewardBean invitationRewardBean = new InvitationRewardBean();
                invitationRewardBean.setDate(itemObject.optString("createtimeDisp"));
                invitationRewardBean.setTitle(itemObject.optString("message"));
                invitationRewardBean.setType(itemObject.optString("type"));
                mInvitationRewardList.add(invitationRewardBean);
            }
            mInvitationRewardAdapter.notifyDataSetChanged();
            if (mInvitationRewardList.size() > 0) {
                mRlReward.setVisibility(View.VISIBLE);
            } else {
                mRlReward.setVisibility(View.GONE);
            }
//            选择的商品
            JSONObject goodsInfo = jsonObject.optJSONObject("goodsInfo");
            if (goodsInfo != null) {
                mRlGoods.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(goodsInfo.optString("goodsImg")), mIvGoods);
                mTvGoodsTitle.setText(goodsInfo.optString("goodsName"));
                mTvGoodsContent.setText(goodsInfo.optString("goodsDesc"));
            } else {
                mRlGoods.setVisibility(View.GONE);
            }
//            结束时间
            mTvEndTime.setText("活动结束时间: " + jsonObject.optString("endTime"));

//            车辆信息
            mCarErpkey = jsonObject.optString("carErpkey");

//            没有车辆的时候不显示
            if (MyStringUtil.isEmpty(mCarErpkey)) {
                mRlCarInfo.setVisibility(View.GONE);
            } else {
                // Brand, plate and model are read only when a car key is present.
                mBrandLog = jsonObject.optString("brandLog");
                mPlant = jsonObject.optString("plant");
                mModeName = jsonObject.optString("modeName");
                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(mBrandLog), mIvBrand);
                mTvCarNum.setText(mPlant);
                mTvCarModel.setText(mModeName);
                mRlCarInfo.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // Reached when an array element is not a JSON object; sections parsed before it are
            // already shown, while later ones are left as they were.
            e.printStackTrace();
        }

    }
//    获取活动信息失败
    @Override
    public void onGetActivityInfoError(Throwable throwable) {
        // On failure only the dialog and refresh indicator are closed; the lists keep their
        // current content.
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
    }
//    获取分享成功
    private String mActivityKey;
    /**
     * Share URL stored by onGetShareSuccess and read by onGetShareDeepLinkingSuccess; mActivityKey
     * above it is set on each campaign load.
     */
    private String mWebUrl;
    @Override
    public void onGetShareSuccess(Object object) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject jsonObject = (JSONObject) object;
        // An empty URL ends the chain with a toast; otherwise the URL is kept and the second share
        // request starts.
        if (MyStringUtil.isEmpty(jsonObject.optString("url"))){
            ToastUtils.showToast("获取分享信息失败，请稍后再试");
        }else {
            mWebUrl = jsonObject.optString("url");
            getInvitationShareDeepLinking();
        }
    }

    /**
     * 获取分享链接失败
     *
     * @param throwable
     */
    @Override
    public void onGetShareError(Throwable throwable) {
        // A failed first share request only closes the dialog; the button can be tapped again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
//    获取分享参数成功
    @Override
    public void onGetShareDeepLinkingSuccess(Object object) {
        // Second step of the share chain: combines the stored mWebUrl with the query part of this
        // reply's URL.
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject jsonObject = (JSONObject) object;
        if (jsonObject.optString("url")==null){
            ToastUtils.showToast("获取分享信息失败，请稍后再试");
        }else {
            // An empty URL ends the chain with a toast instead of sharing.
            if (!MyStringUtil.isEmpty(jsonObject.optString("url"))) {
                String url = jsonObject.optString("url");
                String newUrl =  url.substring(url.indexOf("?")).replace("?", "");
                Log.i("newUrl",newUrl);
                Log.i("mWebUrl",mWebUrl);
                // Shares the web URL from the first request together with the page path
                // pages/mall/activeProcess plus the query from this reply, and the title,
                // description and image from this reply; all share callbacks are empty.
                new ShareUtils(PoliteInvitationActivity.this, mWebUrl,jsonObject.optString("activeName"), jsonObject.optString("activeDesc"), "pages/mall/activeProcess?"+newUrl, "MINI_PROGRAM_ID",jsonObject.optString("showImg"), new ShareUtils.OnShareCallBackListen() {
//                        成功回调
                    @Override
                    public void onResult() {

                    }
                    //                        分享错误回调
                    @Override
                    public void onError() {


                    }
//                        开始回调
                    @Override
                    public void onStart() {


                    }


                    //                        取消回调
                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                ToastUtils.showToast("获取分享url为空，请稍后再试");
            }
        }
    }
    /**
     * 获取分享参数失败
     *
     * @param throwable
     */
    @Override
    public void onGetShareDeepLinkingError(Throwable throwable) {
        // Failure only closes the dialog.
        LoadDialogUtils.closeDialog(loadingDialog);

    }
//    领取奖品成功
    @Override
    public void onGetReceiveRewardSuccess(String json) {
        // Server message is shown either way; only status 200 reloads the campaign so the claimed
        // tier's status and button update.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
                getActivityInfo_2();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 领取奖品失败
     *
     * @param throwable
     */
    @Override
    public void onGetReceiveRewardError(Throwable throwable) {
        // Failure only closes the dialog; tier states are left as they were.
        LoadDialogUtils.closeDialog(loadingDialog);

    }
//    车辆信息

    @Override
    public void onCarSuccess(String json) {
        // Clears the old list before the reply is parsed; a non-200 or status-less reply shows
        // nothing further.
        LoadDialogUtils.closeDialog(loadingDialog);
        mMemberCarBeanList.clear();
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("status") && obj.getInt("status") == 200) {
                // Replaces the list with the parsed cars; an empty result shows a toast asking the
                // user to bind a car of the group's brands.
                mMemberCarBeanList = MyJsonUtils.getMemberCarList(obj.getJSONArray("cars"));
                if (mMemberCarBeanList.size() > 0) {
                    // The picker's callback fills the car card from the chosen car, stores its key
                    // and starts the share chain; the popup is dismissed even when no car was
                    // passed.
                    mSelectCarPop = new SelectCarPop(this, 1, mMemberCarBeanList,new SelectCarPop.OnSelectCarPopListener() {

                        @Override
                        public void onItemClick(MemberCarBean memberCarBean) {
                            mMemberCarBean = memberCarBean;
                            if (mMemberCarBean != null) {
//                                选择车辆后就去获取
                                mCarErpkey = mMemberCarBean.getCarErpkey();
                                mBrandLog = mMemberCarBean.getBrandUrl();
                                mPlant = mMemberCarBean.getNumber();
                                mModeName = mMemberCarBean.getModel();
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(mBrandLog), mIvBrand);
                                mTvCarNum.setText(mPlant);
                                mTvCarModel.setText(mModeName);
                                mRlCarInfo.setVisibility(View.VISIBLE);
                                // With the key now set, the next invite tap skips the picker and
                                // goes straight to the share requests.
                                getInvitationShare();
                            }
                            mSelectCarPop.dismiss();
                        }
                    });
                } else {
                    MyToast.showToastSHORT("请先绑定本集团旗下品牌车辆，具体品牌请查看活动规则");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failure only closes the dialog, so the invite tap will retry the car lookup.
     */
    @Override
    public void onCarError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Pointer capture changes are ignored; this override does nothing.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
