/*
 * Drives the profile screen: a header with avatar, name and level badge, points and growth
 * counters, an expiry notice, a default-car card, a row of advisers and two menu grids. Data comes
 * through NewMePresenter. getOwnInfo asks for member info, and onGetMemberInfoSuccess fills the
 * views, stores the user record and then requests the VIP details and the expiry reminder. Most
 * menu taps set mWebTitle, build a JSON object of user ids, tokens and default-city data, show a
 * loading dialog and ask the presenter for a web URL. The matching success callback closes the
 * dialog and opens WebContentActivity with that title. Refreshes come from onResume,
 * onHiddenChanged, pull-to-refresh and local broadcasts caught by RefreshErpReceiver.
 */
package com.velsabex.qichetong.ui.mine.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.base.DefaultUrl;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.model.mine.main.MeAdvisersBean;
import com.velsabex.qichetong.model.mine.main.MineMenuBtnBean;
import com.velsabex.qichetong.model.mine.userinfo.ThirdAccountNumberBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.mine.main.NewMePresenter;
import com.velsabex.qichetong.ui.homepage.activity.keepcar.ServicePackageActivity;
import com.velsabex.qichetong.ui.main.FragmentController;
import com.velsabex.qichetong.ui.main.MainActivity;
import com.velsabex.qichetong.ui.marketing.activity.PoliteInvitationActivity;
import com.velsabex.qichetong.ui.mine.activity.coupon.CouponDuiHuanActivity;
import com.velsabex.qichetong.ui.mine.activity.coupon.CouponTypeListActivity;
import com.velsabex.qichetong.ui.mine.activity.insurance.MineInsuranceActivity;
import com.velsabex.qichetong.ui.mine.activity.order.InvoiceListActivity;
import com.velsabex.qichetong.ui.mine.activity.rights.CJBBFActivity;
import com.velsabex.qichetong.ui.mine.activity.rights.StoredValueActivity;
import com.velsabex.qichetong.ui.mine.activity.setting.MineSetActivity;
import com.velsabex.qichetong.ui.mine.activity.storedvalue.StoredValueCardActivity;
import com.velsabex.qichetong.ui.mine.activity.userinfo.OwnInfoActivity;
import com.velsabex.qichetong.ui.mine.activity.washcar.WashCarActivity;
import com.velsabex.qichetong.ui.mine.adapter.main.AdvisersAdapter;
import com.velsabex.qichetong.ui.mine.adapter.main.MineMenuGvAdapter;
import com.velsabex.qichetong.ui.mine.view.userinfo.NewComersGiftContentPop;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.YouZhanH5Activity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.CommomDialog;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NewsBannerHlderView;
import com.velsabex.qichetong.ui.vip.activity.LiChengBiMingXiActivity;
import com.velsabex.qichetong.update.utils.Tools;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.main.NewMeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own NewMeView, so presenter results come back through the on...Success and
 * on...Error methods below. It is also the click listener for the header views, and a
 * ScreenAutoTracker whose getScreenUrl and getTrackProperties feed the analytics page view; the
 * annotation supplies the page title.
 */
@SensorsDataFragmentTitle(title = "我的")
public class NewMeFragment extends BaseMvpFragment<NewMePresenter> implements NewMeView, View.OnClickListener, ScreenAutoTracker {

    /**
     * Pull-to-refresh container. Its spinner is stopped only in onGetMemberInfoSuccess (in the
     * finally block) and onGetMemberInfoError, so a refresh that starts any other request leaves
     * it running.
     */
    private SpringView springView;

    private LinearLayout mLlTop;
    private LinearLayout mLlInfo;
    private CircleImageView imgAvatar;
    private HavePicTextView txtName;
    private TextView mTvLevel;
    private HavePicTextView mHptvNewsComersGift;
    private HavePicTextView mHptvSignIn;
    private HavePicTextView mHptvScan;

    private LinearLayout mLlVip;
    private LinearLayout mLlVipPoints;
    private TextView mTvVipPointsNum;
    private TextView mTvVipPointsTitle;
    private LinearLayout mLlVipChengZhangZhi;
    private TextView mTvVipChengZhangZhiNum;
    private TextView mTvVipChengZhangZhiTitle;
    private LinearLayout mLlVipIntroduction;
    private ImageView mIvVipIntroduction;
    private HavePicTextView mHptvVipIntroduction;
    private TextView mTvVipIntroductionContent;
    private LinearLayout mLlJiFenShangCheng;
    private ImageView mIvJiFenShangCheng;
    private HavePicTextView mHptvJiFenShangCheng;
    private TextView mTvJiFenShangCheng;

    private LinearLayout mLlNews;
    private ImageView mIvNews;
    private TextView mTvNews;

    private LinearLayout mLlMeQuanYi;
    private HavePicTextView mHptvMeQuanYiTitle;
    private MyGridView mGvQuanYi;
    private ImageView mIvDuiHuan;

    private LinearLayout mLlBottomBt;//底部
    private MyGridView mGvBt;

    private LinearLayout carLayout; //车辆
    private HavePicTextView myCarTitle; //我的车辆标题
    private HavePicTextView carInfoView; //车辆信息
    private RelativeLayout meGuWenLayout; //我的顾问
    private HavePicTextView meGuwenTitle; //我的顾问标题
    private RecyclerView meGuwenRecyclerView; //我的顾问列表
    private HavePicTextView mHptvBanner;//banner标题
    private ConvenientBanner mConvenientBannerInvitation;//banner

    private AdvisersAdapter advisersAdapter; //我的顾问适配器
    /**
     * Default car from the latest member-info response that had a defaultCar entry. It stays null
     * until then, and while it is null the page requests send carErpkey "-1" and the adviser
     * parser gets an empty car key.
     */
    private MemberCarBean memberCarBean;
    /**
     * advisersAdapter holds this same list instance, so it is cleared and refilled in place and
     * must not be reassigned, or the adapter would keep showing the old list.
     */
    private List<MeAdvisersBean> meAdvisersBeanList = new ArrayList<>(); //我的顾问列表

    /**
     * Filled from the moduleList array of the member-info response. mMineMenuGvAdapter shares this
     * instance and the grid click handler indexes it by position, so list order is display order.
     */
    private List<MineMenuBtnBean> mineMenuBtnBeanList = new ArrayList<>(); //权益
    /**
     * Built once in processLogic. mMineMenuBottomGvAdapter shares this instance, and getUnMesNum
     * flips the red-dot flag of its item with id "4".
     */
    private List<MineMenuBtnBean> mineMenuBottomBtList = new ArrayList<>(); //底部按钮
    /**
     * Both grid adapters are created in setView, so they are null until bindViews has run.
     */
    private MineMenuGvAdapter mMineMenuGvAdapter;
    private MineMenuGvAdapter mMineMenuBottomGvAdapter;

    /**
     * Set by registerDynamicReceiver in onCreateView. onDestroyView checks for null before
     * unregistering.
     */
    private RefreshErpReceiver erpReceiver = null;
    /**
     * Working reference that setNoAdvisers reuses while it builds placeholders, so it ends up
     * pointing at the last one. The adviser click handler declares its own local variable with the
     * same name.
     */
    private MeAdvisersBean meAdvisersBean;

    /**
     * Cleared and refilled each time a response carries fissMap. The banner is handed a copy, not
     * this list.
     */
    private List<NewsBannerBean> mInvitationBannerBeanList = new ArrayList<>();//邀请banner列表
    /**
     * Title shared between the tap handlers and the H5 callbacks. Callers set it before they start
     * a URL request, and onGetAppointmentH5Success or onGetInsuranceH5UrlSuccess read whatever it
     * holds when the response arrives, both for the page title and for the titleColor choice.
     */
    private String mWebTitle = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the layout's root layout_* attributes are not
        // resolved here; the fragment machinery attaches the view to its container later.
        return inflater.inflate(R.layout.fragment_new_me, null);
    }

    @Override
    protected void bindViews(View view) {
        // Every get lookup must run before setView, because setView configures these fields and
        // calls methods on them.
        springView = get(R.id.spring_view);

        mLlTop = get(R.id.ll_me_top);
        mLlInfo = get(R.id.ll_me_info);
        imgAvatar = get(R.id.img_avatar);
        txtName = get(R.id.txt_Name);
        mTvLevel = get(R.id.tv_mine_level);
        mHptvNewsComersGift = get(R.id.hptv_me_news_comers_gift);
        mHptvSignIn = get(R.id.hptv_me_vip_sign_in);
        mHptvScan = get(R.id.hptv_me_scan);

        mLlVip = get(R.id.ll_me_vip);
        mLlVipPoints = get(R.id.ll_me_vip_points);
        mTvVipPointsNum = get(R.id.tv_me_vip_points_num);
        mTvVipPointsTitle = get(R.id.tv_me_vip_points_title);
        mLlVipChengZhangZhi = get(R.id.ll_me_vip_chengzhangzhi);
        mTvVipChengZhangZhiNum = get(R.id.tv_me_vip_chengzhangzhi_num);
        mTvVipChengZhangZhiTitle = get(R.id.tv_me_vip_chengzhangzhi_title);
        mLlVipIntroduction = get(R.id.ll_me_vip_introduction);
        mIvVipIntroduction = get(R.id.iv_me_vip_introduction);
        mHptvVipIntroduction = get(R.id.hptv_me_vip_introduction);
        mTvVipIntroductionContent = get(R.id.tv_me_vip_introduction_content);
        mLlJiFenShangCheng = get(R.id.ll_me_jifenshangcheng);
        mIvJiFenShangCheng = get(R.id.iv_me_jifenshangcheng);
        mHptvJiFenShangCheng = get(R.id.hptv_me_jifenshangcheng);
        mTvJiFenShangCheng = get(R.id.tv_me_jifenshangcheng_content);

        mLlNews = get(R.id.ll_me_news);
        mIvNews = get(R.id.iv_me_news);
        mTvNews = get(R.id.tv_me_news);

        mLlMeQuanYi = get(R.id.ll_me_quanyi);
        mHptvMeQuanYiTitle = get(R.id.hptv_me_quanyi_title);
        mGvQuanYi = get(R.id.gv_me_quanyi);
        mIvDuiHuan = get(R.id.iv_me_duihuan);

        mLlBottomBt = get(R.id.ll_me_bottom_bt);
        mGvBt = get(R.id.gv_me_bottom_bt);

        carLayout = get(R.id.car_layout);
        myCarTitle = get(R.id.my_car_title);
        carInfoView = get(R.id.car_info_view);
        meGuWenLayout = get(R.id.me_guwen_layout);
        meGuwenTitle = get(R.id.me_guwen_title);
        meGuwenRecyclerView = get(R.id.me_guwen_recyclerview);
        mHptvBanner = get(R.id.hptv_me_banner);
        mConvenientBannerInvitation = get(R.id.banner_mine_invitation);

        // The adapter shares meAdvisersBeanList, so later clear/addAll calls only need
        // notifyDataSetChanged.
        advisersAdapter = new AdvisersAdapter(meAdvisersBeanList);
        // Advisers scroll as a single horizontal row.
        meGuwenRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        meGuwenRecyclerView.setAdapter(advisersAdapter);

        // Starting visibility of the car card. It depends only on whether the userinfo store has a
        // logicid entry. onResume and onGetMemberInfoSuccess decide it again later.
        if (SPUtil.contains(getActivity(), "userinfo", "logicid")) {
            carLayout.setVisibility(View.VISIBLE);
        } else {
            carLayout.setVisibility(View.GONE);
        }

        // setView creates mMineMenuGvAdapter and mMineMenuBottomGvAdapter. processLogic calls
        // notifyDataSetChanged on the bottom adapter, so it relies on this call having run first.
        setView();

        springView.setHeader(new MyDefaultHeader(getActivity()));
        ViewInitUtil.getFocus(mLlTop);
    }

    @Override
    protected void processLogic() {
        // Builds the fixed bottom menu in display order. Each id string must match a case in the
        // mGvBt click switch, and the last argument is the level handed to
        // ViewInitUtil.checkVerification on tap. Every call appends, so running this twice would
        // duplicate all nine entries.
        MineMenuBtnBean mineMenuBottomBtBean = new MineMenuBtnBean("9", R.drawable.icon_me_kongjian, "我的空间",R.color.color_666666, 1);
        mineMenuBottomBtList.add(mineMenuBottomBtBean);

        mineMenuBottomBtBean = new MineMenuBtnBean("1", R.drawable.icon_me_yeji, "我的业绩",R.color.color_666666, 1);
        mineMenuBottomBtList.add(mineMenuBottomBtBean);

        mineMenuBottomBtBean = new MineMenuBtnBean("2", R.drawable.icon_me_cheku, "我的车库",R.color.color_666666, 1);
        mineMenuBottomBtList.add(mineMenuBottomBtBean);

        mineMenuBottomBtBean = new MineMenuBtnBean("3", R.drawable.icon_me_baoyang, "养护记录",R.color.color_666666, 1);
        mineMenuBottomBtList.add(mineMenuBottomBtBean);

        mineMenuBottomBtBean = new MineMenuBtnBean("4", R.drawable.icon_me_xiaoxi, "我的消息",R.color.color_666666, 1);
        mineMenuBottomBtList.add(mineMenuBottomBtBean);

        mineMenuBottomBtBean = new MineMenuBtnBean("10", R.drawable.icon_me_huodong, "活动中心",R.color.color_666666, 1);
        mineMenuBottomBtList.add(mineMenuBottomBtBean);

        mineMenuBottomBtBean = new MineMenuBtnBean("11", R.drawable.icon_me_yiye, "异业合作",R.color.color_666666, 1);
        mineMenuBottomBtList.add(mineMenuBottomBtBean);

        mineMenuBottomBtBean = new MineMenuBtnBean("13", R.drawable.icon_me_shoucang, "我的收藏",R.color.color_666666, 1);
        mineMenuBottomBtList.add(mineMenuBottomBtBean);

        // Settings is the one bottom entry built with verification level 0; the other eight use 1.
        mineMenuBottomBtBean = new MineMenuBtnBean("8", R.drawable.icon_me_set, "个人设置",R.color.color_666666, 0);
        mineMenuBottomBtList.add(mineMenuBottomBtBean);

        // The adapter already holds mineMenuBottomBtList, so a notify is enough to show the new
        // items.
        mMineMenuBottomGvAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the sizes, margins, text sizes and colours of the header, VIP card, menu grids, car
     * card, adviser title and banner through ViewSizeUtil, and creates both grid adapters. Because
     * of that, it must run after the views are bound and before any grid data is shown.
     */
    public void setView() {
        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, 364, new int[]{0, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mLlInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 105, 0, 40}, null);
        //头像
        int avatarWidth = 128;
        int avatarHeight = 128;
        ViewSizeUtil.configViewInLinearLayout(imgAvatar, avatarWidth, avatarHeight, new int[]{0, 0, 34, 0}, null);
        //姓名
        ViewSizeUtil.configViewInLinearLayout(txtName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 8}, null);
        txtName.setMarginSize(0);
        txtName.setView(HavePicTextView.PicType.Right, 0, 0, 36, R.color.color_FFFFFF);
        TextUtils.textBold(txtName.getTextView());
        //等级
        ViewSizeUtil.configViewInLinearLayout(mTvLevel, 164, 44, new int[]{0, 0, 0, 0}, new int[]{50, 0, 0, 0}, 24, R.color.color_FFFFFF);
        mTvLevel.setGravity(Gravity.CENTER_VERTICAL);
        //新人礼
        ViewSizeUtil.configViewInLinearLayout(mHptvNewsComersGift, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 0, 8}, null);
        mHptvNewsComersGift.setMarginSize(8);
        mHptvNewsComersGift.setView(HavePicTextView.PicType.Top, 44, 44, 24, R.color.color_FFFFFF);
        mHptvNewsComersGift.setImageResource(R.drawable.icon_news_comers_gift);
        mHptvNewsComersGift.setText("新人礼");
        //扫一扫
        ViewSizeUtil.configViewInLinearLayout(mHptvScan, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 0, 8}, null);
        mHptvScan.setMarginSize(8);
        mHptvScan.setView(HavePicTextView.PicType.Top, 44, 44, 24, R.color.color_FFFFFF);
        mHptvScan.setImageResource(R.drawable.icon_me_saoma);
        mHptvScan.setText("扫一扫");
        //签到
        ViewSizeUtil.configViewInLinearLayout(mHptvSignIn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 40, 8}, null);
        mHptvSignIn.setMarginSize(8);
        mHptvSignIn.setView(HavePicTextView.PicType.Top, 44, 44, 24, R.color.color_FFFFFF);
        mHptvSignIn.setImageResource(R.drawable.icon_white_sign);
        mHptvSignIn.setText("签到");

        //会员
        ViewSizeUtil.configViewInLinearLayout(mLlVip, ViewGroup.LayoutParams.MATCH_PARENT, 270, new int[]{6, -100, 6, 14}, new int[]{0, 0, 0, 0});
        // The points and growth blocks each get width 0 and weight 1.0, the usual LinearLayout
        // pattern for sharing the row width equally between siblings.
        ViewSizeUtil.configViewInLinearLayout(mLlVipPoints, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 32, 0, 18}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvVipPointsTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 28, R.color.color_FFFFFF);
        ViewSizeUtil.configViewInLinearLayout(mTvVipPointsNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 36, R.color.color_FFE3C9);
        TextUtils.textBold(mTvVipPointsNum);
        ViewSizeUtil.configViewInLinearLayout(mLlVipChengZhangZhi, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 32, 20, 18}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvVipChengZhangZhiTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 28, R.color.color_FFFFFF);
        ViewSizeUtil.configViewInLinearLayout(mTvVipChengZhangZhiNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 36, R.color.color_FFE3C9);
        TextUtils.textBold(mTvVipChengZhangZhiNum);

        //积分商城
        ViewSizeUtil.configViewInLinearLayout(mLlJiFenShangCheng, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 30, 0, 60}, null);
        mLlJiFenShangCheng.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mIvJiFenShangCheng, 76, 76, new int[]{0, 0, 18, 0}, new int[]{0, 0, 0, 0});
        ViewSizeUtil.configViewInLinearLayout(mHptvJiFenShangCheng, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 4}, null);
        mHptvJiFenShangCheng.setMarginSize(2);
        mHptvJiFenShangCheng.setView(HavePicTextView.PicType.Right, 18, 20, 30, R.color.color_FFFFFF);
        mHptvJiFenShangCheng.setImageResource(R.drawable.icon_wihte_right_sanjiao);
        TextUtils.textBold(mHptvJiFenShangCheng.getTextView());
        mHptvJiFenShangCheng.setGravity(Gravity.CENTER_VERTICAL);
        mHptvJiFenShangCheng.setText("积分商城");
        ViewSizeUtil.configViewInLinearLayout(mTvJiFenShangCheng, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_FFFFFF);
        //会员介绍
        ViewSizeUtil.configViewInLinearLayout(mLlVipIntroduction, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 30, 0, 60}, null);
        mLlVipIntroduction.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mIvVipIntroduction, 76, 76, new int[]{0, 0, 18, 0}, new int[]{0, 0, 0, 0});
        ViewSizeUtil.configViewInLinearLayout(mHptvVipIntroduction, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 4}, null);
        mHptvVipIntroduction.setMarginSize(2);
        mHptvVipIntroduction.setView(HavePicTextView.PicType.Right, 18, 20, 30, R.color.color_FFFFFF);
        mHptvVipIntroduction.setImageResource(R.drawable.icon_wihte_right_sanjiao);
        TextUtils.textBold(mHptvVipIntroduction.getTextView());
        mHptvVipIntroduction.setGravity(Gravity.CENTER_VERTICAL);
        mHptvVipIntroduction.setText("会员中心");
        ViewSizeUtil.configViewInLinearLayout(mTvVipIntroductionContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_FFFFFF);

        ViewSizeUtil.configViewInLinearLayout(mLlNews, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 24, 24}, null);
        mLlNews.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mIvNews, 32, 32, new int[]{0, 0, 20, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvNews, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff333333);
        TextUtils.textBold(mTvNews);

        ViewSizeUtil.configViewInLinearLayout(mLlMeQuanYi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 24, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvMeQuanYiTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 0, 0}, null);
        // configTitleView gives every section heading the same bold text and hides its side image.
        configTitleView(mHptvMeQuanYiTitle, "我的权益");
        ViewSizeUtil.configViewInLinearLayout(mGvQuanYi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, 20, 0, 24}, null);
        // Spacing values go through ViewSizeUtil.uiWidthCalculate so they scale the same way as
        // the other sizes; horizontal spacing is 0 and vertical spacing is 24 before scaling.
        mGvQuanYi.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(0));
        mGvQuanYi.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(24));
        // The adapter is bound to the still-empty rights list. onGetMemberInfoSuccess fills it
        // from moduleList.
        mMineMenuGvAdapter = new MineMenuGvAdapter(getContext(), mineMenuBtnBeanList);
        mGvQuanYi.setAdapter(mMineMenuGvAdapter);
        mGvQuanYi.setSelector(R.color.transparent);
        ViewSizeUtil.configViewInLinearLayout(mIvDuiHuan, ViewGroup.LayoutParams.MATCH_PARENT, 214, new int[]{24, 20, 24, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mLlBottomBt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{24, 20, 24, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mGvBt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, 30, 0, 30}, null);
        mGvBt.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(0));
        mGvBt.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(24));
        // Bound to mineMenuBottomBtList, which processLogic fills after this method has run.
        mMineMenuBottomGvAdapter = new MineMenuGvAdapter(getContext(), mineMenuBottomBtList);
        mGvBt.setAdapter(mMineMenuBottomGvAdapter);
        mGvBt.setSelector(R.color.transparent);

        // The car card sits in a RelativeLayout, so it is configured through
        // configViewInRelativeLayout with an ALIGN_PARENT_LEFT rule rather than LinearLayout
        // parameters.
        ViewSizeUtil.configViewInRelativeLayout(carLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{15, -70, 15, 0}, new int[]{15, 24, 15, 36}, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});

        ViewSizeUtil.configViewInLinearLayout(myCarTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{16, 0, 0, 18});
        configTitleView(myCarTitle, "我的车库");


        ViewSizeUtil.configViewInLinearLayout(carInfoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 30, 16, 0}, null);
        carInfoView.setMarginSize(24);
        carInfoView.setView(HavePicTextView.PicType.Left, 64, 64, 26, R.color.color_ff999999);
        // The car text is brand and model on one line and the plate number on the next, so the
        // text view is widened to match its parent and single-line mode is turned off.
        ViewSizeUtil.configViewInLinearLayout(carInfoView.getTextView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 26, R.color.color_ff999999);
        carInfoView.getTextView().setSingleLine(false);
        // Adds a right-arrow drawable after the car text as the tap hint. It is sized to 32 by 32
        // through ViewUtils.getDrawable.
        carInfoView.getTextView().setCompoundDrawables(null, null, ViewUtils.getDrawable(R.drawable.right_black_icon, 32, 32), null);

        ViewSizeUtil.configViewInLinearLayout(meGuWenLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 20}, null);

        ViewSizeUtil.configViewInRelativeLayout(meGuwenTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{30, 0, 0, 20}, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        configTitleView(meGuwenTitle, "我的顾问");

        //设置指示器
        mConvenientBannerInvitation.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        mConvenientBannerInvitation.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        ViewSizeUtil.configViewInLinearLayout(mConvenientBannerInvitation, ViewGroup.LayoutParams.MATCH_PARENT, 200, new int[]{26 + 2, 0, 26 + 2, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvBanner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 24, 16}, null);
    }

    /**
     * 查询会员过期提醒
     */
    private void getVipGuoQiTiShi() {
        // Asks for the membership-expiry reminder only when a user logic id is stored. A
        // logged-out user gets the notice row hidden with no request.
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(getContext()))) {
            new SendDataHandler(getContext(), new SendDataHandler.GetVipGuoQiTiXingListener() {
                @Override
                public void onSuccess(String content) {
                    // An empty reminder hides the row. Any other text is shown as it came back.
                    if (MyStringUtil.isEmpty(content)) {
                        mLlNews.setVisibility(View.GONE);
                    } else {
                        mLlNews.setVisibility(View.VISIBLE);
                        mTvNews.setText(content);
                    }
                }

                @Override
                public void onError() {

                }
            });
        } else {
            mLlNews.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转养护记录h5页
     */
    private void getAppointmentH5() {
        // Opens the maintenance-record web page. All the get...H5 and get...Url methods share one
        // pattern: they build a JSON object of platform, user logic id, token, page path, env and
        // usertoken, plus city or location fields when needed, then send it through
        // mvpPresenter.getAppointmentH5. The page value is what chooses the destination.
        JSONObject params = new JSONObject();
        try {
            params.put("platform", "2");
            // With no default car loaded yet, the string "-1" is sent in place of a car key.
            params.put("carErpkey", memberCarBean == null ? "-1" : memberCarBean.getCarErpkey());
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("page", "/pagesHome/fourSHome/maintenance/maintenanceRecordTW");
            params.put("env", "1");
            // Every 市 character is removed from the default city's name, so a stored name such as
            // 杭州市 is sent as 杭州. This method names its location keys city, latitude and longitude,
            // while most others use brand, lat and lng.
            params.put("city", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            params.put("latitude", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            params.put("longitude", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            // Two credentials go out: token comes from getUserToken and usertoken from getSatoken.
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("MeGetAppointmentH5", params.optString("page"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(params.toString());
    }

    /**
     * 跳转活动中心h5页
     */
    private void getTuiGuangH5() {
        // Opens the activity-centre page only when fine location permission is already granted.
        // Otherwise it offers a dialog that asks for the permission and does not open the page.
        if (AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            mWebTitle = "活动中心";
            JSONObject params = new JSONObject();
            try {
                params.put("platform", "2");
                params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
                params.put("token", SharedPreferencesUtil.getUserToken());
                params.put("page", "/pagesMy/activity/shareGetRewardList");
                params.put("env", "1");
                params.put("usertoken", SharedPreferencesUtil.getSatoken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtil.i("getTuiGuangH5", params.optString("page"));
            //开始加载
            LoadDialogUtils.createLoadingDialog(getContext());
            mvpPresenter.getAppointmentH5(params.toString());
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("是否开始申请定位权限");
            builder.setMessage("权限用于地图使用功能");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    // Passing a one-slot array makes toArray return exactly that array, filled
                    // with the single permission.
                    String[] permissionsStrArray = permissions.toArray(new String[1]);
                    // The request goes through the host activity with code 1004. Nothing re-runs
                    // getTuiGuangH5 after a grant, so the user has to tap the item again.
                    ActivityCompat.requestPermissions(getActivity(), permissionsStrArray, 1004);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.show();
        }
    }

    /**
     * 跳转预约列表h5页
     */
    private void getYuYueListH5() {
        // Opens the reservation list, sending location as brand, lat and lng.
        JSONObject params = new JSONObject();
        try {
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            params.put("platform", "2");
            params.put("page", "/pagesMy/pages/myOrder/reserveOrder");
            params.put("env", "1");
            params.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            params.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            params.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("getYuYueListH5", params.optString("page"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(params.toString());
    }

    /**
     * 跳转会员中心h5页
     */
    private void getVipH5() {
        // Member centre opens only when checkVerification at level 1 returns true. The title is
        // set inside the check, so a refused tap leaves mWebTitle unchanged.
        if (ViewInitUtil.checkVerification(getActivity(), 1)) {
            mWebTitle = "会员中心";
            JSONObject params = new JSONObject();
            try {
                params.put("token", SharedPreferencesUtil.getUserToken());
                params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
                params.put("platform", "2");
                params.put("page", "/pagesMy/pages/member/center");
                params.put("env", "1");
                params.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
                params.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
                params.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
                params.put("usertoken", SharedPreferencesUtil.getSatoken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtil.i("getVipH5", params.optString("page"));
            //开始加载
            LoadDialogUtils.createLoadingDialog(getContext());
            mvpPresenter.getAppointmentH5(params.toString());
        }
    }

    /**
     * 跳转签到页面
     */
    private void getSignH5Url() {
        // Sign-in page. It sets its own title, which puts it in the titleColor 1 group of
        // onGetAppointmentH5Success.
        mWebTitle = "签到";
        JSONObject params = new JSONObject();
        try {
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            params.put("platform", "2");
            params.put("page", "/pagesMy/pages/member/sign");
            params.put("env", "1");
            params.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            params.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            params.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("getSignH5Url", params.optString("page"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(params.toString());
    }

    /**
     * 跳业绩信息h5页
     */
    private void getYeJiH5() {
        // Performance page for the bottom menu's 我的业绩 entry. The caller sets mWebTitle before
        // calling.
        JSONObject params = new JSONObject();
        try {
            params.put("platform", "2");
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("page", "/pagesMy/pages/performance/distributor");
            params.put("env", "1");
            params.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            params.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            params.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("getYeJiH5", params.optString("page"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(params.toString());
    }

    /**
     * 跳转订单列表页
     */
    private void getOrderListH5() {
        // Order list page. It differs from the others by the extra field from set to "native".
        JSONObject params = new JSONObject();
        try {
            params.put("platform", "2");
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("page", "/pagesMy/pages/myOrder/myOrderList");
            params.put("env", "1");
            params.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            params.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            params.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            params.put("from", "native");
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("getOrderListH5", params.optString("page"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(params.toString());
    }

    /**
     * 跳转卡券列表页
     */
    private void getCouponListH5() {
        // Card-and-coupon list, reached from rights-grid id "17", which sets the title first.
        JSONObject params = new JSONObject();
        try {
            params.put("platform", "2");
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("page", "/pagesMy/pages/cardCoupons");
            params.put("env", "1");
            params.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            params.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            params.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            params.put("from", "native");
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("getCouponListH5", params.optString("page"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(params.toString());
    }

    /**
     * 跳转合同列表页
     */
    private void getContractH5() {
        // Contract list, reached from rights-grid id "10". It carries the same from=native marker
        // as the order and coupon pages.
        JSONObject params = new JSONObject();
        try {
            params.put("platform", "2");
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("page", "/pagesMy/pages/carContract/carContractList");
            params.put("env", "1");
            params.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            params.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            params.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            params.put("from", "native");
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("getHeTongH5", params.optString("page"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(params.toString());
    }

    /**
     * 跳保养项目页
     */
    private void getQiaoShengHuoUrl() {
        // Maintenance-items page. It sends the default car key, "-1" without a car, and a fixed
        // subjectId. It does not set mWebTitle, so the page opens with whichever title was last
        // stored.
        JSONObject params = new JSONObject();
        try {
            params.put("carErpkey", memberCarBean == null ? "-1" : memberCarBean.getCarErpkey());
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            params.put("platform", "2");
            params.put("page", "/pagesHome/fourSHome/maintenance/maintenanceAllItems");
            params.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            params.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            params.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            params.put("env", "1");
            params.put("subjectId", "1804");
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("getQiaoShengHuoUrl", params.optString("page"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(params.toString());
    }

    /**
     * 跳积分页
     */
    private void getJiFenUrl() {
        // Points detail page, opened from the points block after a fast-click check and a level-1
        // verification check.
        JSONObject params = new JSONObject();
        try {
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            params.put("platform", "2");
            params.put("page", "/pagesMy/pages/member/scopeDetails");
            params.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            params.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            params.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            params.put("env", "1");
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("getJiFenUrl", params.optString("page"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(params.toString());
    }

    /**
     * 跳成长值页
     */
    private void getChengZhangZhiUrl() {
        // Growth-value detail page, opened from the growth block. The click handler sets the title
        // first.
        JSONObject params = new JSONObject();
        try {
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            params.put("platform", "2");
            params.put("page", "/pagesMy/pages/member/growthDetails");
            params.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            params.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            params.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            params.put("env", "1");
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("getChengZhangZhiUrl", params.optString("page"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(params.toString());
    }

    /**
     * 跳转会员中心页
     */
    private void getHuiYuanZhongXinUrl() {
        // Requests the same member-centre page path as getVipH5, but with no verification check
        // and no title assignment.
        JSONObject params = new JSONObject();
        try {
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            params.put("platform", "2");
            params.put("page", "/pagesMy/pages/member/center");
            params.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            params.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            params.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            params.put("env", "1");
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("getHuiYuanZhongXinUrl", params.optString("page"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(params.toString());
    }

    /**
     * 我的消息
     */
    private void getMyMessage() {
        // Message list. The bottom grid calls this only after confirming fine location permission.
        JSONObject params = new JSONObject();
        try {
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            params.put("platform", "2");
            params.put("page", "/pagesMy/pages/myNews/newsList");
            params.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            params.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            params.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            params.put("env", "1");
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("getMyMessage", params.optString("page"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(params.toString());
    }

    /**
     * 我的保单h5页
     */
    private void getInsuranceH5Url() {
        // Policy page. It goes to a separate presenter call, getInsuranceH5Url, and its result
        // comes back in onGetInsuranceH5UrlSuccess. Note the key spelling userLogicId here and the
        // type value "BD"; there is no page path.
        JSONObject params = new JSONObject();
        try {
            params.put("userLogicId", SharedPreferencesUtil.getUserLogicId());
            params.put("type", "BD");
            params.put("platform", "2");
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The log shows the type value, since this request has no page field.
        LogUtil.i("getInsuranceH5Url", params.optString("type"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getInsuranceH5Url(params.toString());
    }

    /**
     * 我的车库
     */
    private void getMyCarList() {
        // Garage page for bottom-grid id "2". It is separate from the car card, which opens
        // MemberCarListActivity instead.
        JSONObject params = new JSONObject();
        try {
            params.put("platform", "2");
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("page", "/pagesMy/pages/myCar/myCar");
            params.put("env", "1");
            params.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            params.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            params.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            params.put("from", "native");
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("getMyCarList", params.optString("page"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(params.toString());
    }

    /**
     * 我的空间
     */
    private void getMyKongJian() {
        // The page value carries its own query string, ?type=my, which is passed on unchanged
        // inside the JSON.
        JSONObject params = new JSONObject();
        try {
            params.put("platform", "2");
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("page", "/pagesAbout/pages/mySpace/mySpace?type=my");
            params.put("env", "1");
            params.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            params.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            params.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            params.put("from", "native");
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("getMyKongJian", params.optString("page"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(params.toString());
    }

    /**
     * 我的收藏
     */
    private void getMyShouCang() {
        // Collection page for bottom-grid id "13", with the same field set as the order and
        // car-list requests.
        JSONObject params = new JSONObject();
        try {
            params.put("platform", "2");
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            params.put("token", SharedPreferencesUtil.getUserToken());
            params.put("page", "/pagesMy/pages/myColloct/myColloct");
            params.put("env", "1");
            params.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            params.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            params.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            params.put("from", "native");
            params.put("usertoken", SharedPreferencesUtil.getSatoken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("getMyShouCang", params.optString("page"));
        //开始加载
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(params.toString());
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh reloads member info and the unread count. The spinner stops when the
        // member-info callback returns.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getOwnInfo();
                getUnMesNum();
            }

            @Override
            public void onLoadmore() {

            }
        });
        // All header and VIP-card views share the fragment's onClick, which tells them apart by
        // view id.
        carInfoView.setOnClickListener(this);
        imgAvatar.setOnClickListener(this);
        mHptvSignIn.setOnClickListener(this);
        mHptvScan.setOnClickListener(this);
        mHptvNewsComersGift.setOnClickListener(this);
        mLlVipIntroduction.setOnClickListener(this);
        mLlJiFenShangCheng.setOnClickListener(this);
        mIvDuiHuan.setOnClickListener(this);
        txtName.setOnClickListener(this);
        mLlVipPoints.setOnClickListener(this);
        mLlVipChengZhangZhi.setOnClickListener(this);

        // Banner taps open the invitation page only when the fast-click guard and a level-1
        // verification check both pass. The tapped position is not used.
        mConvenientBannerInvitation.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (ViewInitUtil.isFastClick(false) && ViewInitUtil.checkVerification(getActivity(), 1)) {
                    startActivity(new Intent(getContext(), PoliteInvitationActivity.class));
                }
            }
        });

        advisersAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                // Grid position i maps straight to meAdvisersBeanList, which the adapter shares.
                MeAdvisersBean meAdvisersBean = meAdvisersBeanList.get(i);
                // Placeholder advisers built by setNoAdvisers have an empty employee erpkey, so
                // tapping them does nothing.
                if (StringUtil.isEmpty(meAdvisersBean.getEmployee_erpkey())) {
                    return;
                }
                new CommomDialog(getActivity(), R.style.dialog, meAdvisersBean.getMobile(), meAdvisersBean.getPost_name(), meAdvisersBean.getName(), meAdvisersBean.getShop_name(), meAdvisersBean.getIntroduce(),
                        new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(CommomDialog dialog, boolean confirm) {
                                if (confirm) {
                                    // ACTION_DIAL opens the dialer with the number filled in and
                                    // leaves the call to the user, so no call permission is
                                    // needed.
                                    Uri uri = Uri.parse("tel:" + dialog.mobile);
                                    // 系统默认的Action，拨号
                                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }
                        }).setHeadUrl("https://images.example/" + meAdvisersBean.getImg()).show();
            }
        });

        mGvQuanYi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap does something only when the fast-click guard passes and checkVerification
                // accepts the item's own verification level. The id strings come from the server's
                // moduleList, and an id with no case here does nothing.
                if (ViewInitUtil.isFastClick() && ViewInitUtil.checkVerification(getActivity(), mineMenuBtnBeanList.get(position).getVerification())) {
                    switch (mineMenuBtnBeanList.get(position).getId()) {
                        case "3":
                            Intent cjbbfIntent = new Intent(getActivity(), CJBBFActivity.class);
                            // CJBBFActivity serves several rights lists, chosen by the type extra:
                            // 2 for id "3", 0 for id "4" and 3 for id "8".
                            cjbbfIntent.putExtra("type", 2);
                            cjbbfIntent.putExtra("title", mineMenuBtnBeanList.get(position).getName());
                            startActivity(cjbbfIntent);

                            break;
                        case "4":
                            Intent cjbbfIntent2 = new Intent(getActivity(), CJBBFActivity.class);
                            cjbbfIntent2.putExtra("type", 0);
                            cjbbfIntent2.putExtra("title", mineMenuBtnBeanList.get(position).getName());
                            startActivity(cjbbfIntent2);

                            break;
                        case "8":
                            Intent cjbbfIntent3 = new Intent(getActivity(), CJBBFActivity.class);
                            cjbbfIntent3.putExtra("title", mineMenuBtnBeanList.get(position).getName());
                            cjbbfIntent3.putExtra("type", 3);
                            startActivity(cjbbfIntent3);
                            break;
                        case "6":
                            Intent cl = new Intent(getActivity(), WashCarActivity.class);
                            cl.putExtra("title", mineMenuBtnBeanList.get(position).getName());
                            startActivity(cl);
                            break;
                        case "7":
                            Intent cjbbfIntent4 = new Intent(getActivity(), StoredValueActivity.class);
                            cjbbfIntent4.putExtra("type", 4);
                            cjbbfIntent4.putExtra("title", mineMenuBtnBeanList.get(position).getName());
                            startActivity(cjbbfIntent4);
                            break;
                        case "13":
                            Intent intent3 = new Intent(getActivity(), StoredValueCardActivity.class);
                            intent3.putExtra("title", mineMenuBtnBeanList.get(position).getName());
                            startActivity(intent3);
                            break;
                        case "14":
                            Intent intent5 = new Intent(getActivity(), MineInsuranceActivity.class);
                            intent5.putExtra("type", 2);
                            intent5.putExtra("title", mineMenuBtnBeanList.get(position).getName());
                            startActivity(intent5);
                            break;
                        case "2":
                            Intent intent6 = new Intent(getActivity(), CouponTypeListActivity.class);
                            intent6.putExtra("title", mineMenuBtnBeanList.get(position).getName());
                            startActivity(intent6);
                            break;
                        case "15":
                            Intent intent1 = new Intent(getActivity(), InvoiceListActivity.class);
                            intent1.putExtra("type", 1);
                            intent1.putExtra("title", mineMenuBtnBeanList.get(position).getName());
                            startActivity(intent1);
                            break;
                        case "9":// 会员中心
                            if (ViewInitUtil.isFastClick()) {
                                getVipH5();
                            }
                            break;
                        case "1":
                        // Ids "1" and "18" both open the order list with the same title.
                        case "18": //我的订单
                            mWebTitle = "我的订单";
                            getOrderListH5();
                            break;
                        case "16":
                            Intent youZhanIntent = new Intent(getActivity(), YouZhanH5Activity.class);
                            youZhanIntent.putExtra("title", mineMenuBtnBeanList.get(position).getName());
                            // This entry opens a fixed shop order-list URL in YouZhanH5Activity
                            // instead of requesting one from the presenter.
                            youZhanIntent.putExtra("youZhanUrl", "https://shop.example/wsctrade/order/list?kdt_id=YOUR_KDT_ID&type=all");
                            startActivity(youZhanIntent);
                            break;
                        case "17":     //我的卡券
                            mWebTitle = "我的卡券";
                            getCouponListH5();
                            break;
                        case "11":    //服务套餐
                            Intent intent = new Intent(getActivity(), ServicePackageActivity.class);
                            intent.putExtra("title", mineMenuBtnBeanList.get(position).getName());
                            startActivity(intent);
                            break;

                        case "10":    //我的合同
                            mWebTitle = "我的合同";
                            getContractH5();
                            break;
                        case "19":
                            mWebTitle = "我的预约";
                            getYuYueListH5();
                            break;

                        case "12":  //里程币明细
                            Intent intent7 = new Intent(getContext(), LiChengBiMingXiActivity.class);
                            startActivity(intent7);
                            break;
                    }
                }
                // The analytics call runs after every tap, including taps stopped by the guards.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        mGvBt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same guards as the rights grid, using the verification levels set in
                // processLogic.
                if (ViewInitUtil.isFastClick() && ViewInitUtil.checkVerification(getActivity(), mineMenuBottomBtList.get(position).getVerification())) {
                    switch (mineMenuBottomBtList.get(position).getId()) {
                        case "1":   //业绩
                            mWebTitle = "我的业绩";
                            getYeJiH5();
                            break;
                        case "3": //养护
                            mWebTitle = "养护记录";
                            getAppointmentH5();
                            break;
                        case "2":     //车库
                            mWebTitle = "我的车库";
                            getMyCarList();
                            break;
                        case "4":    //我的消息
                            //定位权限判断
                            if (AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                                mWebTitle = "我的消息";
                                getMyMessage();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle("是否开始申请定位权限");
                                builder.setMessage("权限用于地图使用功能");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        List<String> permissions = new ArrayList<>();
                                        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                        String[] permissionsStrArray = permissions.toArray(new String[1]);
                                        ActivityCompat.requestPermissions(getActivity(), permissionsStrArray, 1004);
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    }
                                });
                                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    }
                                });
                                builder.show();
                            }
                            break;
                        case "6":     //保险
                            mWebTitle = "我的保单";
                            getInsuranceH5Url();
                            break;
                        case "8":     //设置
                            startActivity(new Intent(getActivity(), MineSetActivity.class));
                            break;
                        case "9":
                            mWebTitle = "我的空间";
                            getMyKongJian();
                            break;
                        // Ids "7" and "10" both lead to getTuiGuangH5, which sets its own title
                        // and makes its own location check.
                        case "7":
                        case "10":   //活动中心
                            getTuiGuangH5();
                            break;
                        case "13":
                            mWebTitle = "我的收藏";
                            getMyShouCang();
                            break;
                        case "11":   //异业合作
                            // 异业合作 opens the coupon exchange screen directly, with no web URL
                            // request.
                            startActivity(new Intent(getContext(), CouponDuiHuanActivity.class));
                            break;
                        case "12":
                            break;
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected NewMePresenter createPresenter() {
        // Binds a new presenter to this fragment. getOwnInfo and getVipPhoneInfo also call it to
        // replace a presenter whose view reference has been cleared.
        return new NewMePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The receiver is registered together with the view, and onDestroyView unregisters it.
        // Each view lifetime therefore gets its own receiver instance in erpReceiver.
        registerDynamicReceiver();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (erpReceiver != null) {
            // Unregistering here matches the registration in onCreateView and stops broadcasts
            // from reaching a fragment with no view.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(erpReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every time the screen resumes, the header is redrawn from the userinfo store and then
        // fresh member info and the unread count are requested.
        if (SPUtil.contains(getActivity(), "userinfo", "logicid")) {
            String head = (String) SPUtil.get(getActivity(), "userinfo", "head", "");
            // With no stored name the default text is used; an empty stored name shows the
            // nickname prompt instead.
            String name = (String) SPUtil.get(getActivity(), "userinfo", "name", "点击修改姓名");
            if (StringUtil.isEmpty(name)) {
                txtName.setText("点击修改昵称");
            } else {
                txtName.setText(name);
            }

            txtName.getImageView().setVisibility(View.VISIBLE);
            // The stored head URL goes through MyStringUtil.checkUrl before it is loaded into the
            // circular avatar.
            ImageLoaderUtils.headViewDisplayImage(MyStringUtil.checkUrl(head), imgAvatar);
        } else {
            imgAvatar.setImageResource(R.mipmap.icon_default_head_photo);
            // Logged-out state: default avatar, three placeholder advisers, no level badge, a
            // login prompt as the name, no name-side icon and no car card.
            setNoAdvisers();
            mTvLevel.setVisibility(View.GONE);
            txtName.setText("点击登录");
            txtName.getImageView().setVisibility(View.GONE);
            carLayout.setVisibility(View.GONE);
        }

        // Runs whether or not the user is logged in. onGetMemberInfoSuccess then checks the stored
        // logicid again before it fills user data.
        getOwnInfo();

        getUnMesNum();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i("homeOnHiddenChanged", "onHiddenChanged ==" + hidden);
        // With show/hide fragment switching, onResume does not fire when this tab comes back, so
        // data is refreshed whenever the fragment stops being hidden.
        if (!hidden) {
            getOwnInfo();
            getUnMesNum();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // IntentIntegrator returns null for results that are not from its scan request, so
        // unrelated activity results fall through.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null && !MyStringUtil.isEmpty(result.getContents())) {
            String resultStrUrl = result.getContents();
            // Credentials are added only for http or https links whose host passes isScanPageUrl.
            // Any other scanned text is ignored.
            if (isScanPageUrl(resultStrUrl)) {
                // The credentials join the scanned URL's existing query string with '&', or start
                // one with '?' when there is none. For example, "…/p?id=5" becomes
                // "…/p?id=5&userLogicid=…&usertoken=…&token=…&platform=2".
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(resultStrUrl);
                stringBuilder.append(resultStrUrl.contains("?") ? "&" : "?");
                stringBuilder.append("userLogicid=");
                stringBuilder.append(SharedPreferencesUtil.getUserLogicId());
                stringBuilder.append("&usertoken=");
                stringBuilder.append(SharedPreferencesUtil.getSatoken());
                stringBuilder.append("&token=");
                stringBuilder.append(SharedPreferencesUtil.getUserToken());
                stringBuilder.append("&platform=2");

                // The log records the scanned URL as it was, without the credentials added above.
                LogUtil.i("MeResultUrl", resultStrUrl);
                Intent intent2 = new Intent(getContext(), WebContentActivity.class);
                intent2.putExtra("title", "扫码页面");
                intent2.putExtra("url", stringBuilder.toString());
                // titleGone and titleColor 1 are the same presentation extras the H5 pages in the
                // titleColor 1 group get.
                intent2.putExtra("titleGone", true);
                intent2.putExtra("titleColor", 1);
                startActivity(intent2);
            }
        }
    }

    /**
     * Accepts a URL only when it has both a scheme and a host, the scheme is http or https in any
     * case, and the host is scan.example or a subdomain of it. For example, a.scan.example passes,
     * while evil-scan.example and scan.example.net fail.
     */
    private boolean isScanPageUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("scan.example") || host.endsWith(".scan.example");
    }

    private void setNoAdvisers() {
        String[] advisersNames = ConstantQuantity.advNameArray;
        meAdvisersBeanList.clear();
        // Builds exactly three placeholders, so ConstantQuantity.advNameArray and
        // DefaultUrl.advisersUrl must each hold at least three entries. The empty erpkey is what
        // makes the click handler skip them.
        for (int i = 0; i < 3; i++) {
            meAdvisersBean = new MeAdvisersBean();
            meAdvisersBean.setPost_name(advisersNames[i]);
            meAdvisersBean.setName("");
            meAdvisersBean.setEmployee_erpkey("");
            meAdvisersBean.setImg(DefaultUrl.advisersUrl[i]);
            meAdvisersBean.setIntroduce("");
            meAdvisersBean.setNumber("");
            meAdvisersBean.setShop_erpkey("");
            meAdvisersBeanList.add(meAdvisersBean);
        }
        // The list is cleared and refilled in place, so the shared adapter only needs a notify.
        advisersAdapter.notifyDataSetChanged();
    }

    /**
     * Picks the level badge background from the matched level rule id. Ids that are not listed go
     * to the default branch.
     */
    private void getLevelText(String id) {
        switch (id) {
            case "94661b41ca0e428487ad59dff901a4e7":
                mTvLevel.setBackgroundResource(R.mipmap.icon_me_level_bg);
                break;
            case "a69f28eefe6d4ff1a287d1cd5ff654fb":
                mTvLevel.setBackgroundResource(R.mipmap.icon_me_level_bg);
                break;
            case "52af0a7d0f82483b9c76b171d915ae3d":
                mTvLevel.setBackgroundResource(R.mipmap.icon_me_level_bg);
                break;
            case "82920b7c58674c00856b649e57e42a4f":
                mTvLevel.setBackgroundResource(R.mipmap.icon_me_level_bg);
                break;
            case "0ffc230c4fcb4e409b789cb2fe3e0738":
                mTvLevel.setBackgroundResource(R.mipmap.icon_me_level_bg);
                break;
            default:
                mTvLevel.setBackgroundResource(R.mipmap.icon_me_level_bg);
                break;
        }
    }

    /**
     * 获取未读消息数
     */
    private void getUnMesNum() {
        // Requested only for a logged-in user, so logged-out sessions keep whatever red-dot state
        // the menu already had.
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId())) {
            new SendDataHandler(getActivity(), new SendDataHandler.GetUnReadMesNumListener() {
                @Override
                public void onGetUnReadMesNumSuccess(int unReadNum) {
                    // Only the 我的消息 entry, id "4", is changed. For example, 3 unread messages turn
                    // its red dot on and 0 turns it off.
                    for (int i = 0; i < mineMenuBottomBtList.size(); i++) {
                        if (mineMenuBottomBtList.get(i).getId().equals("4")) { // 是我的消息节点
                            if (unReadNum > 0) {
                                mineMenuBottomBtList.get(i).setShowRed(true);
                            } else {
                                mineMenuBottomBtList.get(i).setShowRed(false);
                            }
                        }
                    }
                    // After the grid redraws, the count goes to the host activity, which is cast
                    // to MainActivity, so this fragment must be hosted there.
                    mMineMenuBottomGvAdapter.notifyDataSetChanged();
                    ((MainActivity) getActivity()).setMesNum(unReadNum);

                }

                @Override
                public void onGetUnReadMesNumError() {

                }
            });
        }
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(JSONObject userObj) {
        // Copies the server's user object into the userinfo preferences that onResume and other
        // screens read, then into the SharedPreferencesUtil fields.
        SharedPreferences sp_user = getActivity().getSharedPreferences("userinfo", getActivity().MODE_PRIVATE);
        SharedPreferences.Editor edit_user = sp_user.edit();
        edit_user.putString("name", userObj.optString("name"));
        edit_user.putString("logicid", userObj.optString("logicid"));
        edit_user.putString("phone", userObj.optString("mobile"));
        edit_user.putString("head", userObj.optString("head"));
        edit_user.putString("area", userObj.optString("area"));
        edit_user.putString("isVerfiy", userObj.optString("isVerfiy"));
        edit_user.putString("appName", userObj.optString("appName"));
        edit_user.putString("bandCard", userObj.optString("cardno"));
        edit_user.putString("introduce", userObj.optString("introduce"));
        // org.json's optString returns the text "null" for a JSON null, so that case is stored as
        // an empty birthday in this store.
        if (userObj.optString("birthday").equals("null")) {
            edit_user.putString("birthday", "");
        } else {
            edit_user.putString("birthday", userObj.optString("birthday"));
        }

        edit_user.putString("member_erpkey", userObj.optString("member_erpkey"));
        edit_user.putString("name", userObj.optString("name"));
        edit_user.putString("truename", userObj.optString("truename"));

        // commit writes to disk before returning, so the values are in place before the steps
        // below run.
        edit_user.commit();
        //保存第三方账号绑定状态
        try {
            // The bind flag is reset to "0" first and becomes "1" if any third-party entry has
            // isBind "1". For example, entries 0, 1, 0 leave "1". If thirdInfo is missing,
            // getJSONArray throws, the flag stays "0", and the saves after this block still run.
            SharedPreferencesUtil.saveBind(getActivity(), "0");

            List<ThirdAccountNumberBean> thirdAccountNumberBeanList = MyJsonUtils.getThirdAccountNumberList(userObj.getJSONArray("thirdInfo"));
            for (int i = 0; i < thirdAccountNumberBeanList.size(); i++) {
                if ("1".equals(thirdAccountNumberBeanList.get(i).getIsBind())) {
                    SharedPreferencesUtil.saveBind(getActivity(), thirdAccountNumberBeanList.get(i).getIsBind());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The tag value is saved only when the object has a membertype key; otherwise the previous
        // tag is kept.
        if (userObj.has("membertype")) {
            SharedPreferencesUtil.saveUserTag(getActivity(), userObj.optString("tag"));
        }
        SharedPreferencesUtil.saveMemberID(getActivity(), userObj.optString("userMemberCardCode"));
        SharedPreferencesUtil.saveMemberQRCode(getActivity(), userObj.optString("userScanCode"));
        SharedPreferencesUtil.saveVerfiy(getActivity(), userObj.optString("isVerfiy"));
        SharedPreferencesUtil.saveAppName(getActivity(), userObj.optString("appName"));
        SharedPreferencesUtil.saveTrueName(getActivity(), userObj.optString("truename"));
        SharedPreferencesUtil.saveUserName(getActivity(), userObj.optString("name"));
        //保存身份证等信息
        SharedPreferencesUtil.saveIdNumber(userObj.optString("idno"));
        SharedPreferencesUtil.saveUserSex(userObj.optString("sex"));
        SharedPreferencesUtil.saveUserBirthday(userObj.optString("birthday"));
        SharedPreferencesUtil.saveUserArea(userObj.optString("area"));
        SharedPreferencesUtil.setIsSetPayPwd(userObj.optString("isSetPayPwd"));
        SharedPreferencesUtil.setDefaultDeliveryAddress(userObj.optString("defaultDeliveryAddress"));
    }

    /**
     * 获取用户基本信息
     */
    private void getOwnInfo() {
        // The needRefreshErp flag is sent as "1" or "0" in callVelsabex. A missing key counts as
        // false.
        boolean needRefresh = (boolean) SPUtil.get(getActivity(), "userinfo", "needRefreshErp", false);
        // The flag becomes the string "1" or "0".
        String isRefresh = needRefresh ? "1" : "0";
        // When the presenter has lost its view reference, a new one bound to this fragment is
        // created so the member-info result has a view to reach.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject params = new JSONObject();
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId(getActivity()));
            params.put("callVelsabex", isRefresh);
            params.put("isNew", "2");
            params.put("clientType", "1");
            // The installed app version name goes along with the request.
            params.put("version", Tools.getVersionName(getActivity()));
            LogUtil.i("getOwnInfo", params.toString());

            // The result comes back in onGetMemberInfoSuccess or onGetMemberInfoError, and either
            // one stops the refresh spinner.
            mvpPresenter.getMemberInfo(params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 动态注册广播，登入广播
     */
    private void registerDynamicReceiver() {
        // Listens for login changes, unread-count updates, default-car changes, sign-in refreshes
        // and VIP tab switches. Registration goes through LocalBroadcastManager, so only
        // broadcasts sent inside this app arrive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getString(R.string.login_status_changed));
        intentFilter.addAction(getString(R.string.im_un_read_num));
        intentFilter.addAction("default_car_change");
        intentFilter.addAction("sign_in_refresh");
        intentFilter.addAction("vip_click_change");
        erpReceiver = new RefreshErpReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(erpReceiver, intentFilter);
    }

    /**
     * An inner class, so it calls the fragment's methods directly. Each action maps to a different
     * set of refreshes below.
     */
    public class RefreshErpReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Analytics hook for received broadcasts. It runs before the action is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // A login change or a new default car refreshes member info, VIP details and the
            // unread count, because all three depend on the stored user and car.
            if (intent.getAction().equals(getString(R.string.login_status_changed)) || intent.getAction().equals("default_car_change")) {
                LogUtil.i("登录改变", "121231");
                getOwnInfo();
                getVipPhoneInfo();
                getUnMesNum();
            } else if (intent.getAction().equals(getString(R.string.im_un_read_num))) { //未读消息
            } else if (intent.getAction().equals("sign_in_refresh")) {
                // After signing in, only the VIP details (points, growth and level) are reloaded.
                getVipPhoneInfo();
            } else if (intent.getAction().equals("vip_click_change")) {
                // Switches the main tab to tabPoi, defaulting to 0, both in FragmentController and
                // in MainActivity's tab bar, so the two stay in step.
                int tabPoi = intent.getIntExtra("tabPoi", 0);
                FragmentController.getInstance(getActivity(), R.id.fl_content, true).showFragment(tabPoi);
                ((MainActivity) getActivity()).setTab(tabPoi);
            }
        }
    }

    /**
     * 获取会员手机号详情
     */
    private void getVipPhoneInfo() {
        // Asks for VIP points, growth value and level by the stored phone number; the result goes
        // to onGetVipPhoneInfoSuccess.
        JSONObject params = new JSONObject();
        try {
            params.put("phone", SharedPreferencesUtil.getUserPhone(getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A presenter that still has its view is reused; otherwise a new one bound to this
        // fragment is created first.
        if (mvpPresenter != null && mvpPresenter.mvpView != null) {

        } else {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getVipPhoneInfo(params.toString());
    }

    /**
     * Styles a section heading: left-side image slot, bold text, left and vertically centred
     * gravity.
     */
    private void configTitleView(HavePicTextView titleView, String titleText) {
        titleView.setMarginSize(10);
        titleView.setView(HavePicTextView.PicType.Left, 14, 26, 28, R.color.color_ff333333);
        // Appending an empty string turns a null title into the text "null".
        titleView.setText(titleText + "");
        titleView.setImageResource(R.drawable.tab_fd5f52_all_jianbian_3dp);
        titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The gradient image is set but then hidden, so the heading shows text only.
        titleView.getImageView().setVisibility(View.GONE);
        TextUtils.textBold(titleView.getTextView());
    }

    /**
     * Styles a left-icon menu button with 42-unit icons, black text and a text view that fills the
     * width.
     */
    private void configBottomBtnView(HavePicTextView textView) {
        textView.setMarginSize(24);
        textView.setView(HavePicTextView.PicType.Left, 42, 42, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(textView.getTextView(),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                30, R.color.color_000000);
    }

    /**
     * 扫一扫
     */
    public void startScanQr() {
        // With camera permission already granted, scanning starts through ZXingUtils.
        // onActivityResult parses scan results that reach this fragment.
        if (AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA)) {
            ZXingUtils.toScan(getActivity());
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("是否开始申请摄像头权限");
            builder.setMessage("权限用于扫码功能");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Hands the camera request to AndPermissionUtils with request code 1004
                    // instead of requesting it directly.
                    AndPermissionUtils.showRationaleDialog(getContext(), 1004, Manifest.permission.CAMERA);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Routes header and VIP-card taps by view id. Most targets require checkVerification at
        // level 1, and some also need the fast-click guard.
        switch (v.getId()) {
            case R.id.iv_me_duihuan:
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    startActivity(new Intent(getContext(), CouponDuiHuanActivity.class));
                }
                break;
            case R.id.ll_me_vip_introduction:
                if (ViewInitUtil.isFastClick()) {
                    getVipH5();
                }
                break;
            case R.id.ll_me_vip_chengzhangzhi:
                if (ViewInitUtil.isFastClick() && ViewInitUtil.checkVerification(getActivity(), 1)) {
                    mWebTitle = "成长值";
                    getChengZhangZhiUrl();
                }
                break;
            case R.id.ll_me_vip_points:
                if (ViewInitUtil.isFastClick() && ViewInitUtil.checkVerification(getActivity(), 1)) {
                    mWebTitle = "积分";
                    getJiFenUrl();
                }
                break;
            case R.id.ll_me_jifenshangcheng:
                // The points mall opens a fixed shop URL with activityType 1 and, unlike the other
                // header items, has no verification or fast-click check.
                Intent intent1 = new Intent(getContext(), YouZhanH5Activity.class);
                intent1.putExtra("title", "积分商城");
                intent1.putExtra("youZhanUrl", "https://shop.example/wscshop/showcase/feature?alias=SFCs7azVtc&kdt_id=YOUR_KDT_ID");
                intent1.putExtra("activityType", 1);
                startActivity(intent1);
                break;
            case R.id.hptv_me_news_comers_gift:
                // The new-comer gift popup is built with a fixed message saying the gift has
                // already been claimed.
                if (ViewInitUtil.checkVerification(getActivity(), 1))
                    new NewComersGiftContentPop(getActivity(), "您已经领取过新人礼，可在“我的-卡券”中查看新人礼发放的优惠券。感谢您的支持~");
                break;
            case R.id.txt_Name:
            case R.id.img_avatar:// 个人详情
                // Name and avatar taps both open the personal-info screen.
                if (ViewInitUtil.checkVerification(getActivity(), 1)) {
                    MyToolsUtil.goToActivity(getActivity(), OwnInfoActivity.class);
                }

                break;
            case R.id.hptv_me_scan:
                if (ViewInitUtil.isFastClick() && ViewInitUtil.checkVerification(getActivity(), 1))
                    startScanQr();
                break;

            case R.id.hptv_me_vip_sign_in:
                if (ViewInitUtil.isFastClick() && ViewInitUtil.checkVerification(getActivity(), 1))
                    getSignH5Url();
                break;

            case R.id.car_info_view:// 跳转我的车库
                if (ViewInitUtil.checkVerification(getActivity(), 1)) {
                    Intent intent3 = new Intent(getActivity(), MemberCarListActivity.class);
                    // The extra isResule=false goes to MemberCarListActivity with this tap.
                    intent3.putExtra("isResule", false);
                    startActivity(intent3);
                }
                break;
        }
        // Every tap is reported to analytics, whether or not it passed its checks.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Applies the member-info response in a fixed order: header and stored user record, car card,
     * advisers, rights menu, invitation banner, then the VIP follow-up requests. The finally block
     * stops the pull-to-refresh spinner even when a JSONException stops the steps partway through.
     */
    @Override
    public void onGetMemberInfoSuccess(Object object) {
        try {
            // The presenter hands over an already parsed JSONObject, unlike the string results of
            // the other callbacks.
            JSONObject jsonObject = (JSONObject) object;
            // User fields are applied only while a logicid is stored. Otherwise the header is
            // reset to the same logged-out state onResume uses.
            if (SPUtil.contains(getActivity(), "userinfo", "logicid")) {
                if (jsonObject.has("user")) {
                    JSONObject user = jsonObject.getJSONObject("user");
                    txtName.setText(user.optString("name"));
                    if (MyStringUtil.isEmpty(user.optString("head"))) {
                        imgAvatar.setImageResource(R.mipmap.person);
                    } else {
                        ImageLoaderUtils.headViewDisplayImage(user.optString("head"), imgAvatar);
                    }
                    // saveUserInfo runs after the header is updated, so the stored record and the
                    // shown values come from the same object.
                    saveUserInfo(user);
                }
            } else {
                imgAvatar.setImageResource(R.mipmap.icon_default_head_photo);
                setNoAdvisers();
                mTvLevel.setVisibility(View.GONE);
                txtName.setText("点击登录");
                txtName.getImageView().setVisibility(View.GONE);
                carLayout.setVisibility(View.GONE);
            }

            // An empty CommonUtil.CheckMember result hides the car card, but the defaultCar step
            // below runs later and sets the final visibility.
            if (MyStringUtil.isEmpty(CommonUtil.CheckMember(getActivity()))) {
                carLayout.setVisibility(View.GONE);
            }

            // The defaultCar check runs last, so a response with a default car shows the card and
            // one without hides it, whatever the earlier steps did.
            if (jsonObject.has("defaultCar")) {
                memberCarBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                // The card text is brand and model on the first line and the plate number on the
                // second, for example "Brand Model" then "A12345".
                carInfoView.setText(memberCarBean.getBrand() + " " + memberCarBean.getModel() + "\n" + memberCarBean.getNumber());
                ImageLoaderUtils.displayImage(memberCarBean.getBrandUrl(), carInfoView.getImageView());
                carLayout.setVisibility(View.VISIBLE);
            } else {
                carLayout.setVisibility(View.GONE);
            }

            // The advisers are parsed after the default car so that the car key is available for
            // them; without a car an empty key is passed.
            if (jsonObject.has("advisers")) {
                meAdvisersBeanList.clear();
                meAdvisersBeanList.addAll(MyJsonUtils.getAdViserList(memberCarBean == null ? "" : memberCarBean.getCarErpkey(), jsonObject.getJSONArray("advisers")));
                advisersAdapter.notifyDataSetChanged();
            }

            if (jsonObject.has("log")) {
                JSONObject log = jsonObject.getJSONObject("log");

            }
            // The rights list is replaced only when the response has moduleList. The adapter is
            // notified only when the parsed list is not empty.
            if (jsonObject.has("moduleList")) {
                mineMenuBtnBeanList.clear();
                mineMenuBtnBeanList.addAll(MyJsonUtils.getMineMeunBtnList(jsonObject.getJSONArray("moduleList")));
                if (mineMenuBtnBeanList.size() > 0) {
                    mMineMenuGvAdapter.notifyDataSetChanged();
                }
            }

            // A fissMap object becomes the single entry of the invitation banner, and its title is
            // styled as a section heading.
            if (jsonObject.has("fissMap")) {
                JSONObject fissMap = jsonObject.getJSONObject("fissMap");
                if (fissMap != null) {
                    mHptvBanner.setVisibility(View.GONE);
                    mConvenientBannerInvitation.setVisibility(View.GONE);
                    mInvitationBannerBeanList.clear();

                    configTitleView(mHptvBanner, fissMap.optString("title"));
                    NewsBannerBean newsBannerBean = new NewsBannerBean();
                    newsBannerBean.setTitle(fissMap.optString("title"));
                    newsBannerBean.setImg(MyStringUtil.checkUrl(fissMap.optString("img")));
                    newsBannerBean.setScrollType(fissMap.optString("scrollType"));
                    newsBannerBean.setParams(fissMap.optString("params"));
                    newsBannerBean.setIsJump(fissMap.optString("isJump", "1"));
                    mInvitationBannerBeanList.add(newsBannerBean);
                    // isCanLoop is given the page count, which is 1 here because one entry is
                    // built.
                    ViewInitUtil.isCanLoop(mConvenientBannerInvitation, mInvitationBannerBeanList.size());
                    // The banner gets its own copy, so clearing mInvitationBannerBeanList on the
                    // next response does not change the pages it already holds.
                    List<NewsBannerBean> listBole = new ArrayList<>();
                    listBole.addAll(mInvitationBannerBeanList);
                    mConvenientBannerInvitation.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new NewsBannerHlderView();
                        }
                    }, listBole);
                    if (mInvitationBannerBeanList.size() > 0) {
                        mConvenientBannerInvitation.setVisibility(View.GONE);
                    } else {
                        mConvenientBannerInvitation.setVisibility(View.GONE);
                    }
                } else {
                    mHptvBanner.setVisibility(View.GONE);
                    mConvenientBannerInvitation.setVisibility(View.GONE);
                }
            } else {
                mHptvBanner.setVisibility(View.GONE);
                mConvenientBannerInvitation.setVisibility(View.GONE);
            }

            // A logged-in user triggers the VIP detail and expiry requests; a logged-out one sees
            // "-" for both counters.
            if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(getContext()))) {
                getVipPhoneInfo();
                getVipGuoQiTiShi();
            } else {
                mTvVipPointsNum.setText("-");
                mTvVipChengZhangZhiNum.setText("-");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on JSONException alike, so a parse error cannot leave the
            // refresh spinner stuck.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetMemberInfoError(Throwable e) {
        // Failed requests only stop the spinner and leave the current screen as it is.
        springView.onFinishFreshAndLoad();
    }

    /**
     * Fills the points and growth counters and the level badge, and records whether the user has
     * VIP data. A status other than 200 shows the server's mes text and changes nothing.
     */
    @Override
    public void onGetVipPhoneInfoSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                JSONObject dataObj = jsonObject.getJSONObject("data");
                // An empty tMMemberInfoDto marks the user as non-VIP and hides the expiry notice
                // and level badge.
                if (MyStringUtil.isEmpty(dataObj.optString("tMMemberInfoDto"))) {
                    SharedPreferencesUtil.saveVipType(false);
                    mLlNews.setVisibility(View.GONE);
                    mTvLevel.setVisibility(View.GONE);
                    mTvVipPointsNum.setText("-");
                    mTvVipChengZhangZhiNum.setText("-");
                } else {
                    // With VIP data present, the VIP flag is saved as true before the counters are
                    // filled.
                    SharedPreferencesUtil.saveVipType(true);
                    JSONObject tMMemberInfoDtoObj = dataObj.optJSONObject("tMMemberInfoDto");
                    if (MyStringUtil.isEmpty(tMMemberInfoDtoObj.optString("cIntegralBalance"))) {
                        mTvVipPointsNum.setText("0");
                    } else {
                        // Values above 9999 are capped in the display. For example, 12000 shows as
                        // "9999+" and 350 as "350". A missing value shows "0", and a value that is
                        // not a number also reads as 0 through optInt.
                        if (tMMemberInfoDtoObj.optInt("cIntegralBalance") > 9999) {
                            mTvVipPointsNum.setText("9999+");
                        } else {
                            mTvVipPointsNum.setText(tMMemberInfoDtoObj.optInt("cIntegralBalance") + "");
                        }
                    }
                    if (MyStringUtil.isEmpty(tMMemberInfoDtoObj.optString("cCurrentGrowthValue"))) {
                        mTvVipChengZhangZhiNum.setText("0");
                    } else {
                        if (tMMemberInfoDtoObj.optInt("cCurrentGrowthValue") > 9999) {
                            mTvVipChengZhangZhiNum.setText("9999+");
                        } else {
                            mTvVipChengZhangZhiNum.setText(tMMemberInfoDtoObj.optInt("cCurrentGrowthValue") + "");
                        }
                    }

                    // getJSONArray throws if resultList is missing. The catch then skips the level
                    // badge and the expiry reminder.
                    JSONArray resultList = dataObj.getJSONArray("resultList");
                    /*
                     * TMLevelRuleDto      【等级详细信息】
                     *     id              【等级ID】
                     *     cLevelName      【等级名称】
                     */
                    String levelRuleId = tMMemberInfoDtoObj.optString("clevelRuleId");
                    // The badge shows the name of the level rule whose id matches clevelRuleId. If
                    // none match, the badge keeps its previous text and visibility.
                    for (int i = 0; i < resultList.length(); i++) {
                        JSONObject levelObj = resultList.getJSONObject(i);
                        JSONObject tmLevelRuleDtoObj = levelObj.getJSONObject("TMLevelRuleDto");
                        if (levelRuleId.equals(tmLevelRuleDtoObj.optString("id"))) {
                            mTvLevel.setVisibility(View.VISIBLE);
                            mTvLevel.setText(tmLevelRuleDtoObj.optString("cLevelName"));
                            getLevelText(tmLevelRuleDtoObj.optString("id"));
                        }
                    }
                    // The expiry reminder is requested only after the VIP data has been applied.
                    getVipGuoQiTiShi();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetVipPhoneInfoError(Throwable e) {

    }

    /**
     * Shared result handler for every page request sent through getAppointmentH5. The opened
     * page's title and styling come from mWebTitle, not from the response.
     */
    @Override
    public void onGetAppointmentH5Success(String result) {
        // The loading dialog is closed before parsing, so it also goes away on a failed status or
        // bad JSON.
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                String webUrl = jsonObject.optString("url");
                Intent intent = new Intent(getContext(), WebContentActivity.class);
                intent.putExtra("title", mWebTitle);
                intent.putExtra("url", webUrl);
                intent.putExtra("titleGone", true);
                // Titles in the first group get titleColor 1. Titles in the second group, and any
                // title not listed, open without a titleColor extra.
                switch (mWebTitle) {
                    case "养护记录":
                    case "我的订单":
                    case "我的预约":
                    case "乔生活":
                    case "签到":
                    case "我的业绩":
                        intent.putExtra("titleColor", 1);
                        break;
                    case "会员中心":
                    case "分享有礼":
                    case "活动中心":
                        break;
                }
                // The web page opens only for status 200; the returned url is passed on as it is.
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentH5Error(Throwable e) {
        // Errors only close the loading dialog; no message is shown.
        LoadDialogUtils.closeDialog();
    }

    /**
     * Handles the policy-page URL. Apart from the switch, it matches onGetAppointmentH5Success.
     */
    @Override
    public void onGetInsuranceH5UrlSuccess(String result) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                String webUrl = jsonObject.optString("url");
                Intent intent = new Intent(getContext(), WebContentActivity.class);
                intent.putExtra("title", mWebTitle);
                intent.putExtra("url", webUrl);
                intent.putExtra("titleGone", true);
                switch (mWebTitle) {
                    case "我的保单":
                        break;
                }
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetInsuranceH5UrlError(Throwable e) {
        // As with the other H5 request, an error only closes the loading dialog.
        LoadDialogUtils.closeDialog();
    }

    /**
     * Extra properties sent with the analytics page view: platform "2", with module and business
     * module both set to 我的.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("$platform", "2");
        jsonObject.put("$module", "我的");
        jsonObject.put("$module_biz", "我的");
        return jsonObject;
    }

    /**
     * 检查权限
     *
     * @param act
     * @return true 为已经拥有所需权限
     */
    public static boolean checkPermission(final Activity act) {
        // Collects each of the four permissions the chat feature needs that is not yet granted. It
        // returns true when nothing is missing or when the runtime check does not apply, and false
        // after it shows the request dialog.
        if (Build.VERSION.SDK_INT >= 23) { //6.0才用动态权限
            final List<String> permissions = new ArrayList<>();
            // Permission checks use the application instance, so only the Activity is needed for
            // the dialog and the request.
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }

            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // With at least one missing permission, a dialog is shown and false is returned at
            // once; the request itself happens only if the user confirms.
            if (permissions.size() != 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setTitle("是否开始申请摄像头,存储,录音权限");
                builder.setMessage("权限用于聊天功能使用");

                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // toArray allocates a new array of the right length when more than one
                        // permission is missing, so two missing permissions give an array of two.
                        String[] permissionsStrArray = permissions.toArray(new String[1]);
                        ActivityCompat.requestPermissions(act, permissionsStrArray, 1005);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                    }
                });
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }

                });
                builder.show();
                return false;
            }
        }
        return true;
    }

    /**
     * Only request code 1005 is handled here. Other codes, including the location and camera code
     * 1004, go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1005:
                // Only the first grant result is looked at. An empty result array, as from a
                // cancelled request, shows no toast.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    ToastUtils.showToast("未全部授权，部分功能可能无法使用！");
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * A fixed screen name for analytics page views.
     */
    @Override
    public String getScreenUrl() {
        return "NewMeFragment";
    }


}
