/*
 * Builds and drives the app's home screen: it binds and sizes every section view, requests data
 * through the presenter and several SendDataHandler calls, and fills the banner, service menus,
 * news tabs, goods lists and car card from the JSON that comes back. processLogic starts the flow
 * by calling upData, which fires the tab-title request and the home-page request;
 * onGetHomePageInfoNewSuccess then populates each section and reveals rootLayout, which bindViews
 * hid. Local broadcasts, pull-to-refresh and onActivityResult all re-enter upData, and carErpKey
 * and carBean carry the selected car into every outgoing request and launched screen. Banner video
 * and auto-play are coordinated by boolean flags shared by the lifecycle callbacks, the banner
 * page listener and the video holder listener, while red packets flow from presenter callbacks
 * through the handler into RedPacketView.
 */
package com.velsabex.qichetong.ui.homepage.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.stx.xhb.androidx.XBanner;
import com.yanzhenjie.permission.AndPermission;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.main.CouponActionBean;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.model.homepage.main.RedPacketCouponBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.model.homepage.news.NewsActionBean;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.WeatherInfoBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.car.NewBrandBean;
import com.velsabex.qichetong.presenter.homepage.main.HomePagePresenter;
import com.velsabex.qichetong.ui.community.activity.BusinessServiceCarActivtiy;
import com.velsabex.qichetong.ui.community.activity.MoveCarActivity;
import com.velsabex.qichetong.ui.homepage.activity.customercare.CustomerCareHomePageActivity;
import com.velsabex.qichetong.ui.homepage.activity.drivecar.DriveCarActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsWuYouListActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.MallActivity;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.MemberApproveActivity;
import com.velsabex.qichetong.ui.homepage.activity.menu.HomeMenuActivity;
import com.velsabex.qichetong.ui.homepage.activity.menu.TravelServiceActivity;
import com.velsabex.qichetong.ui.homepage.activity.newcarsell.NewCarSellHomePageActivity;
import com.velsabex.qichetong.ui.homepage.activity.newcarsell.SelectCarListActivity;
import com.velsabex.qichetong.ui.homepage.activity.news.NewNewsListActivity;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.homepage.activity.poisearch.PoiNearBySearchActivity;
import com.velsabex.qichetong.ui.homepage.activity.report.RescueReportActivity;
import com.velsabex.qichetong.ui.homepage.activity.roadside.FastHelpActivity;
import com.velsabex.qichetong.ui.homepage.activity.servicescooter.ScooterApplyActivity;
import com.velsabex.qichetong.ui.homepage.activity.takesendcar.TakeSendCarFragmentActivity;
import com.velsabex.qichetong.ui.homepage.activity.trafficviolations.TrafficViolationsActivity;
import com.velsabex.qichetong.ui.homepage.activity.usedcar.UsedCarBSActivity;
import com.velsabex.qichetong.ui.homepage.activity.washcarbeauty.WashCarAppointmentActivity;
import com.velsabex.qichetong.ui.homepage.activity.wuganoil.NearbyGasStationActivity;
import com.velsabex.qichetong.ui.homepage.activity.wuganoil.OilDepositActivity;
import com.velsabex.qichetong.ui.homepage.adapter.main.CouponActionQuickAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.main.HomeMenuItemGvAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.main.NewHomeMenuAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.main.OftenQuickAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.news.NewsIndicatorAdapter;
import com.velsabex.qichetong.ui.homepage.fragment.NewsListFragment;
import com.velsabex.qichetong.ui.homepage.view.main.HomeCarView;
import com.velsabex.qichetong.ui.homepage.view.main.RedPacketView;
import com.velsabex.qichetong.ui.homepage.view.main.ShakeRedPacketView;
import com.velsabex.qichetong.ui.main.MainActivity;
import com.velsabex.qichetong.ui.mine.activity.complaint.ComplaintActivity;
import com.velsabex.qichetong.ui.mine.activity.lease.LeaseActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.CityChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.publicmodule.adapter.GoodsListBaseQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.adapter.ViewPagerAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.BannerHolderCreator;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.NewsActionScrollView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.holder.BrandBannerHolderView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.MagicIndicator;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.scrollview.BaseScrollView;
import com.velsabex.qichetong.ui.view.zqrview.viewpage.ChildViewPager;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.PhoneInfoUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.main.HomePageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the HomePageView for HomePagePresenter, so the presenter's results arrive in the
 * onXxxSuccess/onXxxError callbacks below, and as the single click listener for every card and
 * header view registered in setTabView and setListener.
 */
public class HomePageFragment extends BaseMvpFragment<HomePagePresenter> implements HomePageView, View.OnClickListener {
    /**
     * Pull-to-refresh container: a pull calls upData after a one-second delay, and a load-more
     * gesture is forwarded to the news tab at fragmentPos; both paths end in onFinishFreshAndLoad.
     */
    private SpringView springView;
    /**
     * Child fragment manager of this fragment; it owns the NewsListFragment pages, and onLoadmore
     * indexes its fragment list with fragmentPos to find the visible tab.
     */
    private FragmentManager fm;
    /**
     * Banner items shared by reference with mHolderCreator, which is built over this same list, so
     * the success callback clears and refills it in place instead of replacing it; its size
     * decides whether any auto-play call is made, since every start/stop is guarded by size
     * greater than one.
     */
    private List<BannerBean> mHomeBannerList = new ArrayList<>();
    /**
     * Created in setListener, so onStop, onHiddenChanged and the banner listener all rely on
     * setListener having run before they read its videoViewHolder.
     */
    private BannerHolderCreator mHolderCreator;
    /**
     * 1：创建红包弹窗 2：显示红包列表
     */
    private Handler handler = new Handler() {
        // Runs on the thread that created the fragment, so the red-packet popup is built and
        // updated there even when the triggering presenter callback delivered the data elsewhere.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is posted by onCheckHaveRedPacketSuccess after
            // openRedPacketTitle/openRedPacketContent are stored, and message 2 by
            // onGetRedPacketListSuccess after redPacketList is refilled, so case 2 expects
            // redPacketView to exist from an earlier case 1.
            switch (msg.what) {
                case 1:
                    // The popup captures the title and content stored at the time the message is
                    // handled; a later check replaces redPacketView with a new instance.
                    redPacketView = new RedPacketView(getActivity(), openRedPacketTitle, openRedPacketContent);
                    redPacketView.setListener(new RedPacketView.OnClickOpenRedPacketListener() {
                        @Override
                        public void onOpenClick() {
                            // A non-empty result is treated as logged in, and the same value is
                            // what getRedPacketList sends as userLogicid; an empty result makes
                            // the open button do nothing.
                            String result = CommonUtil.CheckLogin(getActivity());
                            if (!MyStringUtil.isEmpty(result)) {
                                // Tapping again while isFastClick reports false returns without a
                                // request, so repeated taps do not queue duplicate list requests.
                                if (!ViewInitUtil.isFastClick())
                                    return;
                                // The list response comes back through onGetRedPacketListSuccess,
                                // which posts message 2 to show it in this same popup.
                                getRedPacketList();
                            }
                        }
                    });
                    break;
                case 2:
                    // Shows the coupons held in redPacketList together with the list title and
                    // content from the same response.
                    redPacketView.showRedPacketList(redPacketList, redPacketListTitle, redPacketListContent);
                    break;
            }
        }
    };
    private RelativeLayout oftenLayout;
    private LinearLayout couponLayout;
    private LinearLayout couponCenterLayout;
    /**
     * Gate for checkShakeRedPacket: starts true, is cleared once the activity query returns status
     * 200, and is set true again only by the WeChat-bind broadcast, so the shake popup is fetched
     * at most once between binds.
     */
    private boolean isShowAction = true;
    /**
     * Index of the visible news tab; upData resets it to 0 because initNewsData rebuilds the pager
     * from the first tab, and page selection or indicator clicks update it for onLoadmore.
     */
    private int fragmentPos;
    /**
     * First six entries of moduleList, as requested from getHomeMeunBtnList with a limit of 6;
     * backs the three-column menuQuickAdapter, so it fills two rows.
     */
    private List<HomeMeunBtnBean> menuList;
    /**
     * Every entry of moduleList; handed as a Serializable extra to HomeMenuActivity when the
     * more-services header is tapped.
     */
    private List<HomeMeunBtnBean> menuAllList;
    /**
     * Scrolling fast-news lines; an empty list keeps newsScrollConfig from touching the ticker and
     * hides newsActionLayout.
     */
    private List<NewsActionBean> newsActionBeanList;
    /**
     * Commonly used modules shown in the horizontal list; empty or absent data hides oftenLayout.
     */
    private List<HomeMeunBtnBean> oftenList;
    /**
     * Each inner list is one page of the brand banner: page 0 is brandList and page 1 exists only
     * when otherBrandList is non-empty.
     */
    private List<List<NewBrandBean>> brandBannerList;
    private List<GoodsBean> secondsKillList;
    private List<GoodsBean> hotList;
    private List<GoodsBean> groupBuyList;
    private List<GoodsBean> recommendList;
    /**
     * Car card at the top; it shows carBean with weatherInfoBean and reports taps by position to
     * the listener set in setListener.
     */
    private HomeCarView mHomeCarView;
    private HavePicTextView mHptvLocationChoose;
    private HavePicTextView mHptvMenuMore;
    private HavePicTextView mHptvLogo;

    /**
     * Three-column vertical grid over menuList; item taps go through checkMenuVerification.
     */
    private RecyclerView menuRecyclerView;
    private RecyclerView oftenRecyclerView;

    private RecyclerView couponRecyclerView;
    private RecyclerView secondsKillRecyclerView;
    private RecyclerView hotRecyclerView;
    private RecyclerView groupBuyRecyclerView;
    private RecyclerView recommendRecyclerView;

    /**
     * Top banner whose pages come from mHolderCreator; auto-play is switched on and off by the
     * lifecycle and page callbacks depending on whether a video page is showing.
     */
    private XBanner mBannerHome;
    private LinearLayout mLlInfo;
    /**
     * Outer scroll view; its scroll listener shows topNewsIndicator once the inline newsIndicator
     * reaches the top of the screen.
     */
    private BaseScrollView scrollView;
    private NewHomeMenuAdapter menuQuickAdapter;
    private OftenQuickAdapter oftenQuickAdapter;
    private CouponActionQuickAdapter couponActionQuickAdapter;
    /**
     * Brand banner configured with the page-indicator drawables and fed brandBannerList on each
     * successful load.
     */
    private ConvenientBanner brandBanner;

    private HavePicTextView brandTitle;
    private HavePicTextView brandMore;

    private HavePicTextView secondsKillTitle;
    private HavePicTextView secondsKillMore;

    private HavePicTextView groupBuyTitle;
    private HavePicTextView groupBuyMore;

    /**
     * Image heading above recommendRecyclerView; its visibility is switched together with that
     * list.
     */
    private ImageView recommendTitle;

    private ImageView newsPic;
    private ImageView oftenLeftPic;
    private ImageView oftenRightPic;
    private ImageView brandPic;
    private GoodsListBaseQuickAdapter secondsKillAdapter;
    private GoodsListBaseQuickAdapter hotAdapter;
    private GoodsListBaseQuickAdapter groupBuyAdapter;
    private GoodsListBaseQuickAdapter recommendAdapter;

    /**
     * Coupons from the red-packet list response; created empty in bindViews and cleared before
     * each refill.
     */
    private List<RedPacketCouponBean> redPacketList;
    /**
     * Popup built by handler message 1 and reused by message 2 to show the coupon list.
     */
    private RedPacketView redPacketView;
    private String openRedPacketTitle;
    private String openRedPacketContent;
    private String redPacketListTitle;
    private String redPacketListContent;


    /**
     * Coupon-centre card views; they are sized in setView, while couponLayout itself is hidden
     * after every home-page load.
     */
    private TextView couponCenterTitle;
    private TextView couponCenterDesc;
    private ImageView couponCenterPic;

    /**
     * Items of couponRecyclerView; nothing in this class adds to it, so the list stays at its
     * initial empty state.
     */
    private List<CouponActionBean> couponActionBeanList;
    /**
     * Wrapper of all page content; hidden in bindViews and on load error, and shown only at the
     * end of a successful home-page load, so a half-filled page is never displayed.
     */
    private LinearLayout rootLayout;
    /**
     * NewsListFragment pages in tab order; rebuilt by initNewsData and handed to ViewPagerAdapter.
     */
    private List<NewsListFragment> fragments;
    private LinearLayout brandLayout;
    private LinearLayout groupBuyLayout;
    private LinearLayout secondsKillLayout;

    private LinearLayout mLlMenu;//服务菜单
    /**
     * Icon grid for the service menu; backed by mHomeMenuList, which getTabInfo fills from the
     * topList of its response.
     */
    private MyGridView mGvMenu;

    /**
     * Adapter holding a reference to mHomeMenuList, so getTabInfo only needs to call
     * notifyDataSetChanged after refilling that list.
     */
    private HomeMenuItemGvAdapter mHomeMenuItemGvAdapter;

    private TextView mTvWuYouTitle; //3无忧
    /**
     * Container of the two 3无忧 cards; its title and card texts come from bottomList entry sort 1
     * in getTabInfo.
     */
    private LinearLayout mLlWuYou;
    private LinearLayout mLlWuYouContent;
    private TextView mTvTianTanPaoTitle;
    private TextView mTvTianTanPaoContent;
    private ImageView mIvTianTanPaoContent;
    private LinearLayout mLlTianTanPao;
    private TextView mTvNianNianYangTitle;
    private TextView mTvNianNianYangContent;
    private ImageView mIvNianNianYangContent;
    private LinearLayout mLlNianNianYang;
    private TextView mTvHuiAppointmentTitle;
    private TextView mTvHuiAppointmentContent;
    private LinearLayout mLlHuiAppointment;

    private TextView mTvYangCheTitle;//养车服务
    private LinearLayout mLlYangCheContent;
    /**
     * Container of the three 养车 cards; getTabInfo fills their texts from bottomList entry sort 2.
     */
    private LinearLayout mLlYangChe;
    private TextView mTvMoveCarTitle;
    private TextView mTvMoveCarContent;
    private ImageView mIvMoveCarContent;
    private LinearLayout mLlMoveCar;
    private TextView mTvBusinessServiceTitle;
    private TextView mTvBusinessServiceContent;
    private ImageView mIvBusinessServiceContent;
    private LinearLayout mLlBusinessService;
    private TextView mTv4sCarTitle;
    private TextView mTv4sCarContent;
    private ImageView mIv4sCarContent;
    private LinearLayout mLl4sCar;

    private TextView mTvHelpTitle;//随心帮
    private LinearLayout mLlHelpContent;
    /**
     * Container of the 随心帮 cards; getTabInfo has no case for this section, so its texts come only
     * from the layout.
     */
    private LinearLayout mLlHelp;
    private TextView mTvFastHelpTitle;
    private TextView mTvFastHelpContent;
    private ImageView mIvFastHelp;
    private LinearLayout mLlFastHelp;
    private TextView mTvDriverTitle;
    private TextView mTvDriverContent;
    private ImageView mIvDriver;
    private LinearLayout mLlDriver;
    private LinearLayout mLlDaiJiaContent;
    private TextView mTvOilTitle;//加油充电
    private TextView mTvOilContent;
    private ImageView mIvOil;
    private LinearLayout mLlOil;
    private TextView mTvChargeTitle;
    private TextView mTvChargeContent;
    private ImageView mIvCharge;
    private LinearLayout mLlCharge;
    private LinearLayout mLlOilContent;
    private TextView mTvDaiBuCheTitle;
    private TextView mTvDaiBuCheContent;
    private ImageView mIvDaiBuChe;
    private LinearLayout mLlDaiBuChe;
    private TextView mTvTingCheTitle;
    private TextView mTvTingCheContent;
    private ImageView mIvTingChe;
    private LinearLayout mLlTingChe;
    private TextView mTvInsuredTitle; //汽车保险
    private LinearLayout mLlInsuredConent;
    /**
     * Container of the 汽车保险 cards, also left to layout texts by getTabInfo.
     */
    private LinearLayout mLlInsured;
    private TextView mTvLeaseTitle;
    private TextView mTvLeaseContent;
    private ImageView mIvLease;
    private LinearLayout mLlLease;
    private TextView mTvCarInsuredTitle;
    private TextView mTvCarInsuredContent;
    private ImageView mIvCarInsured;
    private LinearLayout mLlCarInsured;
    private TextView mTvCarSaleTitle; //汽车销售
    private LinearLayout mLlNewCarConent;
    /**
     * Container of the 汽车销售 cards; getTabInfo fills them from bottomList entry sort 3.
     */
    private LinearLayout mLlCarSale;
    private TextView mTvNewCarTitle;
    private TextView mTvNewCarContent;
    private ImageView mIvNewCarContent;
    private LinearLayout mLlNewCar;
    private TextView mTvUsedCarTitle;
    private TextView mTvUsedCarContent;
    private ImageView mIvUsedCarContent;
    private LinearLayout mLlUsedCar;
    private ImageView mIvLogo;

    /**
     * An empty key is sent as "" to getHomePageInfo and as "-1" to the H5 requests; it is
     * overwritten by the default car from each home-page load and by a car picked in the car list.
     */
    private String carErpKey; // 车辆erpKey
    /**
     * Stays false until the first onStart, so only later onStart calls turn banner auto-play off.
     */
    private boolean mStart; // 是否第一次启动

    /**
     * Navigator for the inline news indicator; a separate navigator and adapter drive the pinned
     * copy so both can be attached at once.
     */
    private CommonNavigator newsNavigator;
    private CommonNavigator topNewsNavigator;
    private NewsIndicatorAdapter newsIndicatorAdapter;
    private NewsIndicatorAdapter topNewsIndicatorAdapter;
    private MagicIndicator topNewsIndicator;
    private MagicIndicator newsIndicator;
    /**
     * Pager holding one NewsListFragment per tab; its resetHeight call resizes it to the selected
     * page since it sits inside the outer scroll view.
     */
    private ChildViewPager newsViewPager;
    /**
     * Tab captions and keys parsed from newsTypeList with the fields "value" and "key"; each key
     * becomes the "type" argument of one NewsListFragment.
     */
    private List<OnlyHaveTextBean> indicatorList;
    /**
     * Null until the first initNewsData; once set, the next rebuild first clears the old pages
     * from the pager.
     */
    private ViewPagerAdapter adapter;
    /**
     * Ticker for the fast-news lines; its timer is cleared before each reconfiguration and in
     * onDestroyView.
     */
    private NewsActionScrollView newsScroll;
    private RelativeLayout newsActionLayout;

    /**
     * Selected or default car; null when the response has no defaultCar, and passed as the
     * "memberCar" extra to goods and 3无忧 screens.
     */
    private MemberCarBean carBean;

    /**
     * Cached weather shown on the car card; getWeatherData only fetches while it is null, and
     * picking a new city resets it to null.
     */
    private WeatherInfoBean weatherInfoBean;

    /**
     * Title for the WebContentActivity opened by onGetAppointmentH5Success; go4S and goShangFu set
     * it before sending their request.
     */
    private String mWebTitle = ""; // H5 标题

    /**
     * Kept so onDestroyView can unregister the same instance that bindViews registered.
     */
    private BroadcastReceiver broadcastReceiver;

    // 用于视频播放Item
    private boolean mVideoItem = true, mPlayInit = true, mStopPlay = false, mResume = false,
            mBannerSound;

    // 处理全屏返回时处理
    private boolean mBannerVideoPlayer = true, mBannerQuitFull = false;

    /**
     * Also called lazily by the request methods below whenever the existing presenter has lost its
     * view reference.
     */
    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter(this);
    }

    /**
     * Inflated with a null parent, so layout attributes on the root element of fragment_home_page
     * are not applied by the inflater.
     */
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home_page, null);
    }

    /**
     * Order matters: every view is looked up first, setView then sizes them and builds the menu
     * grid adapter, and only after that are the list adapters created and the receiver registered.
     */
    @Override
    protected void bindViews(View view) {
        // Created here before anything else, because initNewsData and the news pager listener read
        // them after the first load.
        fragments = new ArrayList<>();
        indicatorList = new ArrayList<>();
        // Child manager so the news pages are owned by this fragment and go away with it.
        fm = getChildFragmentManager();
        springView = get(R.id.spring_view);
        rootLayout = get(R.id.root_layout);
        mHptvLogo = get(R.id.hptv_home_logo);
        mIvLogo = get(R.id.iv_home_logo);
        mHptvLocationChoose = get(R.id.location_choose_btn);
        mBannerHome = get(R.id.banner_home);
        mLlInfo = get(R.id.ll_home_info);
        mHomeCarView = get(R.id.home_car_view);
        mLlMenu = get(R.id.ll_home_menu);//服务菜单
        mGvMenu = get(R.id.mgv_home_menu);

        mLlWuYou = get(R.id.ll_home_wuyou);//3无忧
        mTvWuYouTitle = get(R.id.tv_home_wuyou_title);//3无忧
        mLlWuYouContent = get(R.id.ll_home_wuyou_content);
        mLlTianTanPao = get(R.id.ll_home_tiantianpao);
        mTvTianTanPaoTitle = get(R.id.tv_home_tiantianpao_title);
        mTvTianTanPaoContent = get(R.id.tv_home_tiantianpao_content);
        mIvTianTanPaoContent = get(R.id.iv_home_tiantianpao_content);
        mLlNianNianYang = get(R.id.ll_home_niannianyang);
        mTvNianNianYangTitle = get(R.id.tv_home_niannianyang_title);
        mTvNianNianYangContent = get(R.id.tv_home_niannianyang_content);
        mIvNianNianYangContent = get(R.id.iv_home_niannianyang_content);
        mLlHuiAppointment = get(R.id.ll_home_hui_appointment);
        mTvHuiAppointmentTitle = get(R.id.tv_home_hui_appointment_title);
        mTvHuiAppointmentContent = get(R.id.tv_home_hui_appointment_content);


        mLlYangChe = get(R.id.ll_home_yangche);//养车服务
        mTvYangCheTitle = get(R.id.tv_home_yangche_title);
        mLlYangCheContent = get(R.id.ll_home_yangche_content);
        mLlMoveCar = get(R.id.ll_home_move_car);
        mTvMoveCarTitle = get(R.id.tv_home_move_car_title);
        mTvMoveCarContent = get(R.id.tv_home_move_car_content);
        mIvMoveCarContent = get(R.id.iv_home_move_car_content);
        mLlBusinessService = get(R.id.ll_home_business_service);
        mTvBusinessServiceTitle = get(R.id.tv_home_business_service_title);
        mTvBusinessServiceContent = get(R.id.tv_home_business_service_content);
        mIvBusinessServiceContent = get(R.id.iv_home_business_service_content);
        mLl4sCar = get(R.id.ll_home_4s_car);
        mTv4sCarTitle = get(R.id.tv_home_4s_car_title);
        mTv4sCarContent = get(R.id.tv_home_4s_car_content);
        mIv4sCarContent = get(R.id.iv_home_4s_car_content);

        mLlHelp = get(R.id.ll_home_help);//随心帮服务
        mTvHelpTitle = get(R.id.tv_home_help_title);
        mLlHelpContent = get(R.id.ll_home_help_content);
        mLlFastHelp = get(R.id.ll_home_fast_help);
        mTvFastHelpTitle = get(R.id.tv_home_fast_help_title);
        mTvFastHelpContent = get(R.id.tv_home_fast_help_content);
        mIvFastHelp = get(R.id.iv_home_fast_help);
        mLlDaiJiaContent = get(R.id.ll_home_daijia_content);
        mLlDriver = get(R.id.ll_home_driver);
        mTvDriverTitle = get(R.id.tv_home_driver_title);
        mTvDriverContent = get(R.id.tv_home_driver_content);
        mIvDriver = get(R.id.iv_home_driver);
        mLlOilContent = get(R.id.ll_home_oil_content);
        mLlOil = get(R.id.ll_home_oil);//加油充电
        mTvOilTitle = get(R.id.tv_home_oil_title);
        mTvOilContent = get(R.id.tv_home_oil_content);
        mIvOil = get(R.id.iv_home_oil);
        mLlCharge = get(R.id.ll_home_charge);
        mTvChargeTitle = get(R.id.tv_home_charge_title);
        mTvChargeContent = get(R.id.tv_home_charge_content);
        mIvCharge = get(R.id.iv_home_charge);
        mLlDaiBuChe = get(R.id.ll_home_car_daibuche);
        mTvDaiBuCheTitle = get(R.id.tv_home_car_daibuche_title);
        mTvDaiBuCheContent = get(R.id.tv_home_car_daibuche_content);
        mIvDaiBuChe = get(R.id.iv_home_car_daibuche);
        mLlTingChe = get(R.id.ll_home_tingche);
        mTvTingCheTitle = get(R.id.tv_home_tingche_title);
        mTvTingCheContent = get(R.id.tv_home_tingche_content);
        mIvTingChe = get(R.id.iv_home_tingche);

        mLlInsured = get(R.id.ll_home_insured);//汽车保险
        mTvInsuredTitle = get(R.id.tv_home_insured_title);
        mLlInsuredConent = get(R.id.ll_home_insured_content);
        mLlLease = get(R.id.ll_home_lease);
        mTvLeaseTitle = get(R.id.tv_home_lease_title);
        mTvLeaseContent = get(R.id.tv_home_lease_content);
        mIvLease = get(R.id.iv_home_lease);
        mLlCarInsured = get(R.id.ll_home_car_insured);
        mTvCarInsuredTitle = get(R.id.tv_home_car_insured_title);
        mTvCarInsuredContent = get(R.id.tv_home_car_insured_content);
        mIvCarInsured = get(R.id.iv_home_car_insured);

        mLlCarSale = get(R.id.ll_home_car_sale);//汽车销售
        mTvCarSaleTitle = get(R.id.tv_home_car_sale_title);
        mLlNewCarConent = get(R.id.ll_home_newcar_content);
        mLlNewCar = get(R.id.ll_home_new_car);
        mTvNewCarTitle = get(R.id.tv_home_new_car_title);
        mTvNewCarContent = get(R.id.tv_home_new_car_content);
        mIvNewCarContent = get(R.id.iv_home_new_car_content);
        mLlUsedCar = get(R.id.ll_home_used_car);
        mTvUsedCarTitle = get(R.id.tv_home_used_car_title);
        mTvUsedCarContent = get(R.id.tv_home_used_car_content);
        mIvUsedCarContent = get(R.id.iv_home_used_car_content);

        menuRecyclerView = get(R.id.menu_recycler_view);
        mHptvMenuMore = get(R.id.hptv_home_menu_more);
        newsPic = get(R.id.news_pic);
        newsScroll = get(R.id.news_scroll);
        newsActionLayout = get(R.id.news_action_layout);
        oftenRecyclerView = get(R.id.often_recycler_view);
        oftenLeftPic = get(R.id.often_left_pic);
        oftenRightPic = get(R.id.often_right_pic);
        oftenLayout = get(R.id.often_layout);
        couponCenterTitle = get(R.id.coupon_center_title);
        couponCenterDesc = get(R.id.coupon_center_desc);
        couponCenterPic = get(R.id.coupon_center_pic);
        couponCenterLayout = get(R.id.coupon_center_layout);
        couponRecyclerView = get(R.id.coupon_recycler_view);
        couponLayout = get(R.id.coupon_layout);
        brandTitle = get(R.id.brand_title);
        brandMore = get(R.id.brand_more);
        brandBanner = get(R.id.brand_banner);
        brandLayout = get(R.id.brand_layout);
        secondsKillTitle = get(R.id.seconds_kill_title);
        secondsKillMore = get(R.id.seconds_kill_more);
        secondsKillRecyclerView = get(R.id.seconds_kill_recycler_view);
        secondsKillLayout = get(R.id.seconds_kill_layout);
        hotRecyclerView = get(R.id.hot_recycler_view);
        groupBuyTitle = get(R.id.group_buy_title);
        groupBuyMore = get(R.id.group_buy_more);
        groupBuyRecyclerView = get(R.id.group_buy_recycler_view);
        groupBuyLayout = get(R.id.group_buy_layout);
        recommendTitle = get(R.id.recommend_title);
        recommendRecyclerView = get(R.id.recommend_recycler_view);
        scrollView = get(R.id.home_scroll_view);
        topNewsIndicator = get(R.id.top_news_indicator);
        newsIndicator = get(R.id.news_indicator);
        newsViewPager = get(R.id.news_view_pager);
        brandPic = get(R.id.brand_pic);
        // Needs every lookup above, plus mHomeMenuList, which already exists because field
        // initializers run when the fragment is constructed.
        setView();
        // Kept hidden until onGetHomePageInfoNewSuccess fills the sections, and hidden again by
        // the error callback.
        rootLayout.setVisibility(View.GONE);
        springView.setHeader(new MyDefaultHeader(getActivity()));
        redPacketList = new ArrayList<>();
        menuList = new ArrayList<>();
        menuAllList = new ArrayList<>();
        menuQuickAdapter = new NewHomeMenuAdapter(menuList);
        // Three columns, so the six items of menuList fill exactly two rows.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        menuRecyclerView.setAdapter(menuQuickAdapter);
        // Nested scrolling is turned off on the inner lists so the outer scroll view handles all
        // vertical scrolling and the lists lay out at full height.
        menuRecyclerView.setNestedScrollingEnabled(false);
        newsActionBeanList = new ArrayList<>();
        oftenList = new ArrayList<>();
        oftenQuickAdapter = new OftenQuickAdapter(oftenList);
        // Horizontal strip; the gradient images placed over its edges in setView fade the items at
        // both sides.
        oftenRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        oftenRecyclerView.setAdapter(oftenQuickAdapter);
        couponActionBeanList = new ArrayList<>();
        couponActionQuickAdapter = new CouponActionQuickAdapter(couponActionBeanList);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        couponRecyclerView.setAdapter(couponActionQuickAdapter);
        brandBannerList = new ArrayList<>();
        // The two drawables are the unselected and selected dot states of the brand banner
        // indicator.
        brandBanner.setPageIndicator(new int[]{R.drawable.news_banner_item_indicator_c6cacc,
                R.drawable.news_banner_item_indicator_d1121b});
        brandBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        secondsKillList = new ArrayList<>();
        secondsKillAdapter = new GoodsListBaseQuickAdapter(secondsKillList);
        secondsKillRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        secondsKillRecyclerView.setAdapter(secondsKillAdapter);
        secondsKillRecyclerView.setNestedScrollingEnabled(false);
        hotList = new ArrayList<>();
        hotAdapter = new GoodsListBaseQuickAdapter(hotList);
        // Hot goods are shown two per row; groupBuy uses the same two-column grid.
        hotRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        hotRecyclerView.setAdapter(hotAdapter);
        hotRecyclerView.setNestedScrollingEnabled(false);
        groupBuyList = new ArrayList<>();
        groupBuyAdapter = new GoodsListBaseQuickAdapter(groupBuyList);
        groupBuyRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        groupBuyRecyclerView.setAdapter(groupBuyAdapter);
        groupBuyRecyclerView.setNestedScrollingEnabled(false);
        recommendList = new ArrayList<>();
        recommendAdapter = new GoodsListBaseQuickAdapter(recommendList);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendRecyclerView.setNestedScrollingEnabled(false);
        // Registered once per view creation and unregistered in onDestroyView, so a detach/attach
        // from reloadLayout does not leave two receivers active.
        registerDynamicReceiver(); // 注册动态广播
        ViewInitUtil.getFocus(mHptvLogo);
    }

    @Override
    protected void processLogic() {
        new SendDataHandler(getActivity(), 10);
        carErpKey = "";
        // Only the home-page callbacks close this stored dialog; the H5 requests create and close
        // their own dialog through the no-argument closeDialog.
        loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loadding));
        upData();
        checkHaveRedPacket();
    }

    /**
     * 按照比例自适应
     */
    private void setView() {
        //标题
        ViewSizeUtil.configViewInLinearLayout(mHptvLogo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{36, 24, 0, 24}, null);
        // The logo view shows a 40x40 image on the left with 28-size white text; the text view is
        // hidden further down, so only the image remains visible.
        mHptvLogo.setMarginSize(12);
        mHptvLogo.setView(HavePicTextView.PicType.Left, 40, 40, 28, R.color.color_FFFFFF);
        mHptvLogo.setText(getResources().getString(R.string.app_name));
        mHptvLogo.setImageResource(R.drawable.icon_home_logo);
        TextUtils.textBold(mHptvLogo.getTextView());
        mHptvLogo.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Hiding the text leaves the app name set but not displayed.
        mHptvLogo.getTextView().setVisibility(View.GONE);

        // Image logo at a fixed 92x32 design size.
        ViewSizeUtil.configViewInLinearLayout(mIvLogo, 92, 32, new int[]{0, 0, 30, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mHptvLocationChoose, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 28, 0}, null);
        mHptvLocationChoose.setMarginSize(5);
        mHptvLocationChoose.setView(HavePicTextView.PicType.Left, 32, 32, 28, R.color.color_FFFFFF);
        mHptvLocationChoose.setImageResource(R.drawable.icon_home_location_white);
        // The stored default city name is used when present; an empty name falls back to "沈阳市".
        String nowCity = SharedPreferencesUtil.getDefaulCity().getName();
        mHptvLocationChoose.setText(MyStringUtil.isEmpty(nowCity) ? "沈阳市" : nowCity);

        //car
        ViewSizeUtil.configViewInLinearLayout(mHomeCarView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 16, 28, 0}, null);

        //服务菜单
        ViewSizeUtil.configViewInLinearLayout(mLlMenu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 16, 30, 14}, null);
        // Sizes the menu grid, then sets its row and column spacing through uiWidthCalculate, so
        // the gaps scale the same way as the sizes passed to ViewSizeUtil.
        ViewSizeUtil.configViewInLinearLayout(mGvMenu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 72, 20, 20}, null);
        mGvMenu.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(16));
        mGvMenu.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(20));
        // The adapter keeps a reference to mHomeMenuList, which getTabInfo refills in place.
        mHomeMenuItemGvAdapter = new HomeMenuItemGvAdapter(getContext(), mHomeMenuList);
        mGvMenu.setAdapter(mHomeMenuItemGvAdapter);
        mGvMenu.setSelector(R.color.transparent);
        // The drawable selector replaces the colour-resource selector set just before; both make
        // the pressed highlight transparent.
        mGvMenu.setSelector(new ColorDrawable(Color.TRANSPARENT));

        //banner  400
        ViewSizeUtil.configViewInLinearLayout(mBannerHome, ViewGroup.LayoutParams.MATCH_PARENT, 400, new int[]{30, 0, 30, 0}, null);
        // A 3000 ms interval is stored, but auto-play starts disabled; it is enabled only when a
        // non-video page is selected or the video holder reports its player, and only with more
        // than one banner.
        mBannerHome.setAutoPlayTime(3000);
        mBannerHome.setAutoPlayAble(false);

        //information
        ViewSizeUtil.configViewInLinearLayout(mLlInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null);

        //3无忧
        ViewSizeUtil.configViewInLinearLayout(mLlWuYou, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 28, 0}, null);
        // The two trailing arguments give this title a 24 text size and the orange colour; the
        // same call is repeated for every section title below.
        ViewSizeUtil.configViewInLinearLayout(mTvWuYouTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{208, 40, 20, 0}, null, 24, R.color.color_FA8447);
        ViewSizeUtil.configViewInLinearLayout(mLlWuYouContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 16, 20, 26}, null);
        // For the image cards, the first number is the left margin of both text lines and the
        // second the right margin of the image; for example 22 and 40 give the left card its text
        // inset and image gap.
        setTabView(mLlTianTanPao, mTvTianTanPaoTitle, mTvTianTanPaoContent, mIvTianTanPaoContent, 22, 40, null);
        setTabView(mLlNianNianYang, mTvNianNianYangTitle, mTvNianNianYangContent, mIvNianNianYangContent, 34, 26, null);
        //养车服务
        ViewSizeUtil.configViewInLinearLayout(mLlYangChe, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 16, 28, 16}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvYangCheTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{208, 40, 20, 0}, null, 24, R.color.color_FA8447);
        ViewSizeUtil.configViewInLinearLayout(mLlYangCheContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 16, 20, 16}, null);
        setTabView(mLlMoveCar, mTvMoveCarTitle, mTvMoveCarContent, mIvMoveCarContent, 22, 40, null);
        setTabView(mLlBusinessService, mTvBusinessServiceTitle, mTvBusinessServiceContent, mIvBusinessServiceContent, 34, 26, null);
        // Only the 4S card passes explicit spacing, here for the third card in the row.
        setTabView(mLl4sCar, mTv4sCarTitle, mTv4sCarContent, mIv4sCarContent, 22, 26, new int[]{20, 0, 20, 26});
        //随心帮
        ViewSizeUtil.configViewInLinearLayout(mLlHelp, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 28, 16}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvHelpTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{208, 40, 20, 0}, null, 24, R.color.color_FA8447);
        ViewSizeUtil.configViewInLinearLayout(mLlOilContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 16, 20, 16}, null);
        setTabView(mLlOil, mTvOilTitle, mTvOilContent, mIvOil, 22, 38, null);
        setTabView(mLlCharge, mTvChargeTitle, mTvChargeContent, mIvCharge, 34, 28, null);
        ViewSizeUtil.configViewInLinearLayout(mLlDaiJiaContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 16}, null);
        setTabView(mLlDriver, mTvDriverTitle, mTvDriverContent, mIvDriver, 22, 38, null);
        setTabView(mLlTingChe, mTvTingCheTitle, mTvTingCheContent, mIvTingChe, 34, 28, null);
        ViewSizeUtil.configViewInLinearLayout(mLlHelpContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 26}, null);
        setTabView(mLlDaiBuChe, mTvDaiBuCheTitle, mTvDaiBuCheContent, mIvDaiBuChe, 22, 38, null);
        setTabView(mLlFastHelp, mTvFastHelpTitle, mTvFastHelpContent, mIvFastHelp, 34, 28, null);
        //汽车保险
        ViewSizeUtil.configViewInLinearLayout(mLlInsured, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 28, 16}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvInsuredTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{208, 40, 20, 0}, null, 24, R.color.color_FA8447);
        ViewSizeUtil.configViewInLinearLayout(mLlInsuredConent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 16, 20, 26}, null);
        setTabView(mLlLease, mTvLeaseTitle, mTvLeaseContent, mIvLease, 22, 38, null);
        setTabView(mLlCarInsured, mTvCarInsuredTitle, mTvCarInsuredContent, mIvCarInsured, 34, 28, null);
        //汽车销售
        ViewSizeUtil.configViewInLinearLayout(mLlCarSale, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 28, 16}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvCarSaleTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{208, 40, 20, 0}, null, 24, R.color.color_FA8447);
        ViewSizeUtil.configViewInLinearLayout(mLlNewCarConent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 16, 20, 26}, null);
        setTabView(mLlNewCar, mTvNewCarTitle, mTvNewCarContent, mIvNewCarContent, 22, 40, null);
        setTabView(mLlUsedCar, mTvUsedCarTitle, mTvUsedCarContent, mIvUsedCarContent, 34, 26, null);


        // The menu list is centred in its RelativeLayout with a small top offset below the header.
        ViewSizeUtil.configViewInRelativeLayout(menuRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 15, 0, 0}, null, new int[]{RelativeLayout.CENTER_IN_PARENT});
        // More-services header with a 40x40 left icon and 24-size red text.
        ViewSizeUtil.configViewInLinearLayout(mHptvMenuMore, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 8}, new int[]{0, 18, 0, 18});
        mHptvMenuMore.setMarginSize(16);
        mHptvMenuMore.setView(HavePicTextView.PicType.Left, 40, 40, 24, R.color.color_E61F18);
        mHptvMenuMore.setText("更多服务");
        mHptvMenuMore.setImageResource(R.drawable.icon_home_menu_more);

        // The ticker row is 71 high; newsPic, newsScroll and the configView call in the success
        // callback all use the same 71 so the lines fit the row.
        ViewSizeUtil.configViewInLinearLayout(newsActionLayout, ViewGroup.LayoutParams.MATCH_PARENT, 71);
        ViewSizeUtil.configViewInRelativeLayout(newsPic, 224, 71, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        newsPic.setBackgroundResource(R.drawable.home_page_news_acition_icon);
        // The rule list pairs with the subject list: CENTER_VERTICAL uses TRUE and RIGHT_OF
        // anchors the ticker to news_pic.
        ViewSizeUtil.configViewInRelativeLayout(newsScroll, ViewGroup.LayoutParams.MATCH_PARENT, 71, new int[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.RIGHT_OF},
                new int[]{RelativeLayout.TRUE, R.id.news_pic});
        newsScroll.setBackgroundResource(R.color.color_fff1f4fb);

        ViewSizeUtil.configViewInLinearLayout(oftenLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{0, 0, 0, 20});

        ViewSizeUtil.configViewInRelativeLayout(oftenRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{15, 0, 15, 0}, new int[]{RelativeLayout.CENTER_IN_PARENT});
        // Gradient overlays of 135x100 at the left and right edges, drawn over the often-used
        // list.
        ViewSizeUtil.configViewInRelativeLayout(oftenLeftPic, 135, 100, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL});
        oftenLeftPic.setBackground(getResources().getDrawable(R.drawable.bg_gradient_ffffff_to_00ffffff));
        ViewSizeUtil.configViewInRelativeLayout(oftenRightPic, 135, 100, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});
        oftenRightPic.setBackground(getResources().getDrawable(R.drawable.bg_gradient_00ffffff_to_ffffff));

        ViewSizeUtil.configViewInLinearLayout(couponLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{30, 20, 30, 30});
        // Fixed 273x278 coupon-centre tile with its own background drawable.
        ViewSizeUtil.configViewInLinearLayout(couponCenterLayout, 273, 278, null, new int[]{20, 20, 10, 10});
        couponCenterLayout.setBackground(getResources().getDrawable(R.drawable.item_coupon_action_00));

        ViewSizeUtil.configViewInLinearLayout(couponCenterTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 28, R.color.color_373643);
        TextUtils.textBold(couponCenterTitle);
        ViewSizeUtil.configViewInLinearLayout(couponCenterDesc, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 65}, null, 22, R.color.color_9fa0a0);
        ViewSizeUtil.configViewInLinearLayout(couponCenterPic, 224, 122, new int[]{20, 0, 0, 0}, null);

        ViewSizeUtil.configViewInRelativeLayout(couponRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 0, 0, 0}, null, new int[]{RelativeLayout.CENTER_IN_PARENT});

        // Brand picture spans the width at 362 high; tapping it opens the car selection list like
        // brandMore.
        ViewSizeUtil.configViewInLinearLayout(brandPic, ViewGroup.LayoutParams.MATCH_PARENT, 362);
        ViewSizeUtil.configViewInLinearLayout(brandLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 0, 0, 20});
        ViewSizeUtil.configViewInRelativeLayout(brandTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 12, 0, 18}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});

        brandTitle.setMarginSize(12);
        brandTitle.setView(HavePicTextView.PicType.Left, 30, 30, 28, R.color.color_080404);
        brandTitle.setText("品牌专区");
        brandTitle.setImageResource(R.drawable.blue_car_round_icon);

        ViewSizeUtil.configViewInRelativeLayout(brandMore, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 16, 46, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        brandMore.setMarginSize(6);
        brandMore.setView(HavePicTextView.PicType.Right, 22, 22, 22, R.color.color_9fa0a0);
        brandMore.setText("更多");
        brandMore.setImageResource(R.drawable.blue_right_round_icon);
        // Brand banner is 382 high, giving room for the page dots below the brand items.
        ViewSizeUtil.configViewInLinearLayout(brandBanner, ViewGroup.LayoutParams.MATCH_PARENT, 382);

        ViewSizeUtil.configViewInLinearLayout(secondsKillLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 0, 0, 30});
        ViewSizeUtil.configViewInRelativeLayout(secondsKillTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 12, 0, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});

        secondsKillTitle.setMarginSize(12);
        secondsKillTitle.setView(HavePicTextView.PicType.Left, 30, 30, 28, R.color.color_080404);
        secondsKillTitle.setText("天天秒杀");
        secondsKillTitle.setImageResource(R.drawable.yellow_lightning_round_icon);

        ViewSizeUtil.configViewInRelativeLayout(secondsKillMore, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 16, 46, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        secondsKillMore.setMarginSize(6);
        secondsKillMore.setView(HavePicTextView.PicType.Right, 22, 22, 22, R.color.color_9fa0a0);
        secondsKillMore.setText("更多");
        secondsKillMore.setImageResource(R.drawable.yellow_right_round_icon);
        ViewSizeUtil.configViewInRelativeLayout(secondsKillRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{30, 0, 30, 0},
                new int[]{RelativeLayout.CENTER_IN_PARENT});

        // Hot list is only centred in its parent; its width and height follow its content.
        ViewSizeUtil.configViewInRelativeLayout(hotRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{RelativeLayout.CENTER_IN_PARENT});

        ViewSizeUtil.configViewInLinearLayout(groupBuyLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewSizeUtil.configViewInRelativeLayout(groupBuyTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 0, 30}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});

        groupBuyTitle.setMarginSize(12);
        groupBuyTitle.setView(HavePicTextView.PicType.Left, 30, 30, 28, R.color.color_080404);
        groupBuyTitle.setText("团购专区");
        groupBuyTitle.setImageResource(R.drawable.red_shop_round_icon);

        ViewSizeUtil.configViewInRelativeLayout(groupBuyMore, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 37, 46, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        groupBuyMore.setMarginSize(6);
        groupBuyMore.setView(HavePicTextView.PicType.Right, 22, 22, 22, R.color.color_9fa0a0);
        groupBuyMore.setText("更多");
        groupBuyMore.setImageResource(R.drawable.red_right_round_icon);
        ViewSizeUtil.configViewInRelativeLayout(groupBuyRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{21, 0, 21, 0}, null, new int[]{RelativeLayout.CENTER_IN_PARENT});

        // Recommend heading image centred at the top; the list below is anchored to it with BELOW.
        ViewSizeUtil.configViewInRelativeLayout(recommendTitle, 394, 30, new int[]{0, 30, 0, 30}, null, new int[]{RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_TOP});
        recommendTitle.setImageResource(R.drawable.like_title);
        ViewSizeUtil.configViewInRelativeLayout(recommendRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 20}, null,
                new int[]{RelativeLayout.BELOW}, new int[]{R.id.recommend_title});

        // The pinned copy of the news tabs is placed below the location button and is shown or
        // hidden by the scroll listener.
        ViewSizeUtil.configViewInRelativeLayout(topNewsIndicator, ViewGroup.LayoutParams.MATCH_PARENT, 80, new int[]{RelativeLayout.BELOW},
                new int[]{R.id.location_choose_btn});
        ViewSizeUtil.configViewInLinearLayout(newsIndicator, ViewGroup.LayoutParams.MATCH_PARENT, 80);
        // The pager starts at WRAP_CONTENT; its actual height comes from resetHeight calls after
        // tab changes and refreshes.
        ViewSizeUtil.configViewInLinearLayout(newsViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 30, 0, 0}, null);
    }

    /**
     * 设置带图片的入口卡片的尺寸、文字样式和点击事件
     */
    private void setTabView(LinearLayout rootView, TextView titleView, TextView contentView, ImageView imageView, int mLeft, int right, int[] info) {
        // Each card gets weight 1.0 at height 144, so cards sharing a row split its width evenly;
        // registering this fragment as the click listener routes every card to onClick by view id.
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, 144, 1.0f, info, null);
        rootView.setGravity(Gravity.CENTER_VERTICAL);
        rootView.setOnClickListener(this);
        // The title and the content line share the same left margin so both texts start at one
        // edge, and the title keeps 14 units of space above the content line.
        ViewSizeUtil.configViewInLinearLayout(titleView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{mLeft, 0, 0, 14}, null, 30, R.color.color_ff333333);
        TextUtils.textBold(titleView);
        ViewSizeUtil.configViewInLinearLayout(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{mLeft, 0, 0, 0}, null, 20, R.color.color_ff999999);
        // Card image fixed at 64x60 with the caller's right margin.
        ViewSizeUtil.configViewInLinearLayout(imageView, 64, 60, new int[]{0, 0, right, 0}, null);
    }

    /**
     * 设置无图片的入口卡片的尺寸、文字样式和点击事件
     */
    private void setTabView(LinearLayout rootView, TextView titleView, TextView contentView, int txtLeftMargin, int righrMargin, int[] info) {
        // Same card sizing and click routing as the image version, but with white text and margins
        // on both sides of each text line.
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, 144, 1.0f, info, null);
        rootView.setGravity(Gravity.CENTER_VERTICAL);
        rootView.setOnClickListener(this);
        ViewSizeUtil.configViewInLinearLayout(titleView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{txtLeftMargin, 0, righrMargin, 14}, null, 30, R.color.color_FFFFFF);
        TextUtils.textBold(titleView);
        ViewSizeUtil.configViewInLinearLayout(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{txtLeftMargin, 0, righrMargin, 0}, null, 20, R.color.color_FFFFFF);
    }

    /**
     * Filled only by getTabInfo from topList; the grid item listener reads each entry's id and
     * name from here.
     */
    private List<HomeMeunBtnBean> mHomeMenuList = new ArrayList<>();//服务菜单显示数据

    /**
     * 获取服务菜单与各专区的标题文字
     */
    private void getTabInfo() {
        // The request body carries only an empty delFlag.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("delFlag", "");
            // The request runs asynchronously; the listener updates views directly when it
            // answers.
            new SendDataHandler(jsonObject.toString(), new SendDataHandler.GetHomeMenuInfoListener() {
                @Override
                public void onSuccess(String json) {
                    try {
                        JSONObject obj = new JSONObject(json);
                        // data holds two arrays: topList feeds the icon grid and bottomList
                        // carries the section titles and card texts.
                        JSONObject objData = obj.optJSONObject("data");
                        JSONArray topList = objData.optJSONArray("topList");
                        if (!MyStringUtil.isEmpty(topList.toString())) {
                            // The list is cleared before refilling so repeated refreshes replace
                            // the grid items rather than append to them.
                            mHomeMenuList.clear();
                            for (int p = 0; p < topList.length(); p++) {
                                JSONObject objList = topList.getJSONObject(p);
                                HomeMeunBtnBean homeMeunBtnBean = new HomeMeunBtnBean();
                                homeMeunBtnBean.setId(objList.optString("id"));
                                homeMeunBtnBean.setImgUrl(objList.optString("img"));
                                homeMeunBtnBean.setName(objList.optString("value"));
                                mHomeMenuList.add(homeMeunBtnBean);
                            }
                            mHomeMenuItemGvAdapter.notifyDataSetChanged();
                        }
                        // Each bottomList entry is matched by its "sort" number: 1 fills the 3无忧
                        // section, 2 the 养车 section and 3 the 汽车销售 section, and any other number
                        // is skipped.
                        JSONArray bottomList = objData.optJSONArray("bottomList");
                        if (!MyStringUtil.isEmpty(bottomList.toString())) {
                            int id;
                            String remark;
                            JSONArray child;
                            for (int m = 0; m < bottomList.length(); m++) {
                                JSONObject bottomLists = bottomList.getJSONObject(m);
                                // optInt yields 0 when sort is missing, which matches no case, so
                                // such an entry changes nothing.
                                id = bottomLists.optInt("sort");
                                remark = bottomLists.optString("remark");
                                child = bottomLists.optJSONArray("children");
                                switch (id) {
                                    case 1:
                                        mTvWuYouTitle.setText(remark);
                                        // Children are matched by their own "sort"; for example a
                                        // child with sort 2, key "A" and remark "B" under section
                                        // 1 sets the 年年养 title to "A" and its content to "B".
                                        if (!MyStringUtil.isEmpty(child.toString())) {
                                            for (int i = 0; i < child.length(); i++) {
                                                JSONObject childList = child.getJSONObject(i);
                                                int childId = childList.optInt("sort");
                                                String childKey = childList.optString("key");
                                                String childValue = childList.optString("remark");
                                                // The child image is read but not applied; card
                                                // images stay as set in the layout.
                                                childList.optString("img");
                                                switch (childId) {
                                                    case 1:
                                                        mTvTianTanPaoTitle.setText(childKey);
                                                        mTvTianTanPaoContent.setText(childValue);
                                                        break;
                                                    case 2:
                                                        mTvNianNianYangTitle.setText(childKey);
                                                        mTvNianNianYangContent.setText(childValue);
                                                        break;
                                                }
                                            }
                                        }
                                        break;
                                    case 2:
                                        mTvYangCheTitle.setText(remark);
                                        if (!MyStringUtil.isEmpty(child.toString())) {
                                            for (int i = 0; i < child.length(); i++) {
                                                JSONObject childList = child.getJSONObject(i);
                                                int childId = childList.optInt("sort");
                                                String childKey = childList.optString("key");
                                                String childValue = childList.optString("remark");
                                                childList.optString("img");
                                                switch (childId) {
                                                    case 1:
                                                        mTvMoveCarTitle.setText(childKey);
                                                        mTvMoveCarContent.setText(childValue);
                                                        break;
                                                    case 2:
                                                        mTvBusinessServiceTitle.setText(childKey);
                                                        mTvBusinessServiceContent.setText(childValue);
                                                        break;
                                                    // The third 养车 child fills the 4S card, the only
                                                    // section here with three cards.
                                                    case 3:
                                                        mTv4sCarTitle.setText(childKey);
                                                        mTv4sCarContent.setText(childValue);
                                                        break;
                                                }
                                            }
                                        }
                                        break;
                                    case 3:
                                        mTvCarSaleTitle.setText(remark);
                                        if (!MyStringUtil.isEmpty(child.toString())) {
                                            for (int i = 0; i < child.length(); i++) {
                                                JSONObject childList = child.getJSONObject(i);
                                                int childId = childList.optInt("sort");
                                                String childKey = childList.optString("key");
                                                String childValue = childList.optString("remark");
                                                childList.optString("img");
                                                switch (childId) {
                                                    case 1:
                                                        mTvNewCarTitle.setText(childKey);
                                                        mTvNewCarContent.setText(childValue);
                                                        break;
                                                    case 2:
                                                        mTvUsedCarTitle.setText(childKey);
                                                        mTvUsedCarContent.setText(childValue);
                                                        break;
                                                }
                                            }
                                        }
                                        break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // On failure the grid and texts keep whatever the previous successful load, or the
                // layout, put there.
                @Override
                public void onError() {

                }
            });
        } catch (JSONException e) {
            // Only the put call above can throw here; a failure skips the request entirely.
            e.printStackTrace();
        }
    }

    /**
     * 注册动态广播
     */
    private void registerDynamicReceiver() {
        // Reacts to the actions added to the filter below: car and certification changes reload
        // the page, a WeChat bind allows the shake check again, and a city change updates the
        // label.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Lets the analytics auto-track helper record the broadcast before it is handled.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                switch (action) {
                    // These actions clear carErpKey so the reload sends an empty key, and set
                    // mBannerSound so onGetHomePageInfoNewSuccess skips rebuilding the banner
                    // once.
                    case "com.velsabex.qichetong.idchanged":
                    case "default_car_change":
                    case "vehicle_certification_change":
                        mBannerSound = true;
                        carErpKey = "";
                        upData();
                        break;
                    case "bind_wx_account_success": // 绑定微信回调
                        // Allows checkShakeRedPacket to fetch again; the fetch happens now only
                        // while the fragment is visible, otherwise onVisible runs it later.
                        isShowAction = true;
                        if (mIsVisible) {
                            checkShakeRedPacket();
                        }
                        break;
                    case "city_change":
                        // Reads the city name from SharedPreferencesUtil instead of the intent, so
                        // it shows whatever city is stored at that moment.
                        mHptvLocationChoose.setText(SharedPreferencesUtil.getDefaulCity().getName());
                        break;
                    default:
                        break;
                }
            }
        };
        // Only actions added here reach the receiver; the login action comes from the
        // login_status_changed string resource.
        IntentFilter intentFilter = new IntentFilter();
        // 监听登录状态的改变
        intentFilter.addAction(getResources().getString(R.string.login_status_changed));
        // 绑定微信
        intentFilter.addAction("bind_wx_account_success");
        // 监听默认车辆、城市、车辆认证改变
        intentFilter.addAction("default_car_change");
        intentFilter.addAction("city_change");
        intentFilter.addAction("vehicle_certification_change");
        // 注册广播
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
    }



    /**
     * The first onStart only records that it happened; each later onStart, such as a return from
     * another screen, turns banner auto-play off until a page selection or the video holder turns
     * it back on.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mStart) {
            if (mBannerHome != null) {
                mBannerHome.setAutoPlayAble(false);
            }
        } else {
            mStart = true;
        }
    }

    /**
     * Restarts the fast-news ticker, which onStop paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        newsScrollConfig(true);
    }

    /**
     * Pauses the ticker, stops banner auto-play and pauses any banner video while the fragment is
     * not on screen; this relies on mHolderCreator having been created in setListener.
     */
    @Override
    public void onStop() {
        super.onStop();
        newsScrollConfig(false);
        //banner运行状态处理
        if (mHomeBannerList.size() > 1)
            mBannerHome.stopAutoPlay();
        if (mHolderCreator.videoViewHolder.mStandardGSYVideoPlayer != null) {
            Log.i("onVideoPause", "==onStop");
            mHolderCreator.videoViewHolder.mStandardGSYVideoPlayer.onVideoPause();
        }
    }

    /**
     * When hidden, auto-play and video are paused as in onStop. When shown again, a current video
     * page resumes playback and keeps auto-play stopped, while an image page turns auto-play back
     * on for a multi-item banner.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("homeOnHiddenChanged", "onHiddenChanged ==" + hidden);
        if (hidden) {
            //banner运行状态处理
            if (mHomeBannerList.size() > 1)
                mBannerHome.stopAutoPlay();
            if (mHolderCreator.videoViewHolder.mStandardGSYVideoPlayer != null) {
                Log.i("onVideoPause", "==onHiddenChanged");
                mHolderCreator.videoViewHolder.mStandardGSYVideoPlayer.onVideoPause();
            }
        } else {
            if (mVideoItem) {
                if (mHolderCreator.videoViewHolder.mStandardGSYVideoPlayer != null) {
                    if (mHomeBannerList.size() > 1)
                        mBannerHome.stopAutoPlay();
                    // Setting mStopPlay makes the next scroll-state change stop auto-play again,
                    // keeping the banner on the playing video.
                    mStopPlay = true;
                    mHolderCreator.videoViewHolder.mStandardGSYVideoPlayer.onVideoResume();
                }
            } else {
                if (mHomeBannerList.size() > 1) {
                    mBannerHome.setAutoPlayAble(true);
                    mBannerHome.startAutoPlay();
                }
            }
        }
    }

    /**
     * 播放资讯滚动
     *
     * @param b
     */
    private void newsScrollConfig(boolean b) {
        // Does nothing when there are no ticker items or the view is not bound yet, so lifecycle
        // calls before the first load are harmless.
        if (newsActionBeanList.size() > 0 && newsScroll != null) {
            newsScroll.setPlay(b);
        }
    }

    /**
     * 刷新布局
     */
    public void reloadLayout() {
        // Detaching and re-attaching through the parent fragment manager destroys and recreates
        // this fragment's view, which runs view creation, binding and loading again; nothing
        // happens while there is no activity or manager.
        if(null != getActivity()){
            FragmentManager fm = getFragmentManager();
            if (null != fm){
                fm.beginTransaction().detach(this).attach(this).commit();
            }
        }
    }

    /**
     * 进行刷新
     */
    private void upData() {
        // Resets the tab index because initNewsData rebuilds the news pager from tab 0. The
        // tab-title and home-page requests are sent back to back and their callbacks may arrive in
        // either order.
        fragmentPos = 0;
        getTabInfo();
        getHomePageInfo();
    }

    /**
     * 检测定位权限是否已经授予
     */
    public static boolean checkPermission(Activity context) {
        // Before Android 6.0 there are no runtime permissions, so the method returns true; from
        // 6.0 on it returns true only when fine location is granted to the application context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> mPermissionList = new ArrayList<>();
            String permission = Manifest.permission.ACCESS_FINE_LOCATION;
            int granted = ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), permission); //查找是否被授权
            if (granted != PackageManager.PERMISSION_GRANTED) {//未被授权
                mPermissionList.add(permission);
            }
            // The list holds at most the one permission added above, so a non-empty list means it
            // is not granted.
            if (mPermissionList.size() != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Wires every listener; it also creates mHolderCreator, which onGetHomePageInfoNewSuccess
     * passes to setBannerData.
     */
    @Override
    protected void setListener() {
        mHptvLocationChoose.setOnClickListener(this);
        brandMore.setOnClickListener(this);
        brandPic.setOnClickListener(this);
        mHptvMenuMore.setOnClickListener(this);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs one second after the pull on a new handler, then the news pager
                // is resized for its first page to match the fragmentPos reset in upData.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        upData();
                        newsViewPager.resetHeight(0, 1);
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                // Stops when the child manager has no fragment at fragmentPos; otherwise the
                // fragment there is treated as a NewsListFragment.
                if (fm.getFragments() == null || fm.getFragments().size() <= fragmentPos)
                    return;
                final NewsListFragment fragment = (NewsListFragment) fm.getFragments().get(fragmentPos);
                LogUtil.i("zqr", "isCanLoadMore()======" + fragment.isCanLoadMore());
                // A tab that can load more fetches its next page and finishes the spring view
                // through its onFinish listener; otherwise the gesture is finished right away.
                if (fragment.isCanLoadMore()) {
                    fragment.getData();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
        mHomeCarView.setListener(new HomeCarView.OnViewClickListener() {
            @Override
            public void onCarViewClick(int position) {
                // Both car card actions pass the level-1 verification first; position 1 opens
                // owner certification and position 2 opens the car list for a result.
                if (!ViewInitUtil.checkVerification(getContext(), 1))
                    return;
                switch (position) {
                    case 1:
                        Intent intent = new Intent(getActivity(), MemberApproveActivity.class);
                        intent.putExtra("title", "车主认证");
                        startActivity(intent);
                        break;
                    case 2:
                        goToMemberCarList();
                        break;
                }
            }
        });
        menuQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Menu taps go through only when isFastClick returns true.
                if (ViewInitUtil.isFastClick())
                    checkMenuVerification(position);
            }
        });
        oftenQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        hotAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Items are looked up by adapter position in the same list the adapter shows.
                goToGoodsActivity(hotList.get(position));
            }
        });
        recommendAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                goToGoodsActivity(recommendList.get(position));
            }
        });
        newsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll progress is mirrored to both indicators so the inline tabs and the pinned
                // copy always show the same position.
                newsIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                topNewsIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Kept in step with the pager so onLoadmore targets the visible tab.
                fragmentPos = position;
                // Resizes the pager for the newly selected page only when tabs exist.
                if (indicatorList.size() > 0)
                    newsViewPager.resetHeight(position, 1);
                newsIndicator.onPageSelected(position);
                topNewsIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                newsIndicator.onPageScrollStateChanged(state);
                topNewsIndicator.onPageScrollStateChanged(state);
            }
        });
        scrollView.setScrollViewListener(new BaseScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt) {
                // Reads the inline indicator's on-screen y; when it is at or above
                // getIdentifierHeight the pinned copy is shown. For example with a value of 100
                // and the indicator scrolled to y 90, the pinned tabs appear, and at y 150 they
                // are hidden.
                int[] loc = new int[2];
                newsIndicator.getLocationOnScreen(loc);
                if (loc[1] <= PhoneInfoUtil.getIdentifierHeight()) {
                    topNewsIndicator.setVisibility(View.VISIBLE);
                } else {
                    topNewsIndicator.setVisibility(View.GONE);
                }
            }
        });
        mBannerHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int index) {
                // Material type 2 is handled as a video page: playback starts, auto-play stops so
                // the banner stays on the video, and mStopPlay makes the next scroll-state change
                // stop auto-play again.
                if (mHomeBannerList.get(index).getMaterialType() == 2) {
                    mStopPlay = true;
                    if (mHolderCreator.videoViewHolder.mStandardGSYVideoPlayer != null) {
                        mVideoItem = true;
                        mHolderCreator.videoViewHolder.mStandardGSYVideoPlayer.startPlayLogic();
                    }
                    if (mHomeBannerList.size() > 1)
                        mBannerHome.stopAutoPlay();
                } else {
                    // Any other material pauses the video; the first such page also enables
                    // auto-play once through mPlayInit, then auto-play starts for multi-item
                    // banners.
                    mVideoItem = false;
                    if (mHolderCreator.videoViewHolder.mStandardGSYVideoPlayer != null) {
                        Log.i("onVideoPause", "==onPageSelected");
                        mHolderCreator.videoViewHolder.mStandardGSYVideoPlayer.onVideoPause();
                    }
                    if (mPlayInit) {
                        if (mHomeBannerList.size() > 1)
                            mBannerHome.setAutoPlayAble(true);
                        mPlayInit = false;
                    }
                    //banner运行状态处理
                    if (mHomeBannerList.size() > 1)
                        mBannerHome.startAutoPlay();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The flag is consumed by the first state change after it is set, so auto-play is
                // stopped once per video selection.
                if (mStopPlay) {
                    //banner运行状态处理
                    if (mHomeBannerList.size() > 1)
                        mBannerHome.stopAutoPlay();
                    mStopPlay = false;
                }
            }
        });
        // Shares mHomeBannerList with the banner, so clicks and page callbacks index the same list
        // the pages were built from.
        mHolderCreator = new BannerHolderCreator(mHomeBannerList);
        mHolderCreator.setOnVideoListener(new BannerHolderCreator.OnBannerHolderPlayerListener() {
            @Override
            public void onPlayer() {
                // Outside fullscreen, auto-play is enabled once; a single banner that is a video
                // starts playing, and several banners start auto-play. While fullscreen,
                // mBannerQuitFull records that auto-play should resume on quit.
                if (mBannerVideoPlayer) {
                    if (mPlayInit) {
                        if (mHomeBannerList.size() > 1)
                            mBannerHome.setAutoPlayAble(true);
                        mPlayInit = false;
                    }
                    if (mHomeBannerList.size() == 1) {
                        if (mHomeBannerList.get(0).getMaterialType() == 2) {
                            mStopPlay = true;
                            if (mHolderCreator.videoViewHolder.mStandardGSYVideoPlayer != null) {
                                mVideoItem = true;
                                mHolderCreator.videoViewHolder.mStandardGSYVideoPlayer.startPlayLogic();
                            }
                        }
                    } else {
                        if (mHomeBannerList.size() > 1)
                            mBannerHome.startAutoPlay();
                    }
                } else {
                    mBannerQuitFull = true;
                }
            }

            @Override
            public void onStartWindowFullscreen(String url) {
                // Stores a flag through setHomeVideoType, marks fullscreen so onPlayer defers,
                // stops auto-play and switches the player to fullscreen.
                SharedPreferencesUtil.setHomeVideoType(true);
                mBannerVideoPlayer = false;
                if (mHolderCreator.videoViewHolder.mStandardGSYVideoPlayer != null) {
                    if (mHomeBannerList.size() > 1)
                        mBannerHome.stopAutoPlay();
                    mHolderCreator.videoViewHolder.mStandardGSYVideoPlayer.startWindowFullscreen(getContext(), false, true);
                }
            }

            @Override
            public void onQuitFullscreen() {
                // Leaving fullscreen restarts auto-play only if onPlayer ran while fullscreen,
                // then clears that marker.
                mBannerVideoPlayer = true;
                if (mBannerQuitFull) {
                    if (mHolderCreator.videoViewHolder.mStandardGSYVideoPlayer != null)
                        if (mHomeBannerList.size() > 1)
                            mBannerHome.startAutoPlay();
                    mBannerQuitFull = false;
                }
            }
        });
        mHolderCreator.setOnImgListener(new BannerHolderCreator.OnBannerHolderImgClickListener() {
            @Override
            public void onClick(int position) {
                // jumpType 1 and 2 request an H5 address with that type as "from"; 4 opens an
                // in-app screen or main tab chosen by jumpTarget; 5 opens the 3无忧 goods list. Any
                // other type does nothing.
                String jumpTarget = mHomeBannerList.get(position).getJumpTarget();
                switch (mHomeBannerList.get(position).getJumpType()) {
                    case 1:
                        getXbannerWeb("1", jumpTarget);
                        break;
                    case 2:
                        getXbannerWeb("2", jumpTarget);
                        break;
                    case 4:
                        // For jumpType 4 the target string picks the screen: "1" mobile care, "2"
                        // business service, "3" 4S, and "14", "15" and "4" switch the main
                        // activity to tabs 1, 2 and 3; other targets do nothing.
                        switch (jumpTarget) {
                            case "1":// 移动养车
                                if (ViewInitUtil.checkVerification(getContext(), 2)) {
                                    goRequestLocationPermissionsActivity(MoveCarActivity.class, "移动养车", "");
                                }
                                break;
                            case "2":// 商服
                                goShangFu();
                                break;
                            case "3":// 4S店
                                go4S();
                                break;
                            case "14":
                                ((MainActivity) getActivity()).setTab(1);
                                break;
                            case "15":
                                ((MainActivity) getActivity()).setTab(2);
                                break;
                            case "4":
                                ((MainActivity) getActivity()).setTab(3);
                                break;
                        }
                        break;
                    case 5:
                        Intent intent = new Intent(getActivity(), GoodsWuYouListActivity.class);
                        // Target "1" titles the list 天天跑 and any other target 年年养, while the raw
                        // target is passed on as wyType.
                        intent.putExtra("goodsProjectName", jumpTarget.equals("1") ? "天天跑" : "年年养");
                        intent.putExtra("memberCar", carBean);
                        intent.putExtra("wyType", jumpTarget);
                        startActivity(intent);
                        break;
                }

            }
        });
        mGvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Ids come from the "id" field of topList in getTabInfo; an id with no case opens
                // nothing, but the tap is still tracked below.
                switch (mHomeMenuList.get(position).getId()){
                    case "6":
                        if (ViewInitUtil.checkVerification(getContext(), 1)) {
                            goRequestLocationPermissionsActivity(NearbyGasStationActivity.class, mHomeMenuList.get(position).getName(), "");
                        }
                        break;
                    case "7":
                        if (ViewInitUtil.checkVerification(getContext(), 1)) {
                            // Ids 7 and 9 open the same nearby search with searchType "3" or "2",
                            // matching the charging and parking cards in onClick.
                            goRequestLocationPermissionsActivity(PoiNearBySearchActivity.class, mHomeMenuList.get(position).getName(), "3");
                        }
                        break;
                    case "8":
                        if (ViewInitUtil.checkVerification(getContext(), 2)) {
                            goRequestLocationPermissionsActivity(FastHelpActivity.class, mHomeMenuList.get(position).getName(), "");
                        }
                        break;
                    case "9":
                        if (ViewInitUtil.checkVerification(getContext(), 1)) {
                            goRequestLocationPermissionsActivity(PoiNearBySearchActivity.class, mHomeMenuList.get(position).getName(), "2");
                        }
                        break;
                    case "10":
                        if (ViewInitUtil.checkVerification(getContext(), 1)) {
                            MyToolsUtil.goToActivity(getActivity(), LeaseActivity.class, mHomeMenuList.get(position).getName());
                        }
                        break;
                    case "11":
                        if (ViewInitUtil.checkVerification(getContext(), 1)) {
                            goRequestLocationPermissionsActivity(DriveCarActivity.class,mHomeMenuList.get(position).getName(),"");
                        }
                        break;
                    case "12":
                        if (ViewInitUtil.checkVerification(getContext(), 1)) {
                            MyToolsUtil.goToActivity(getContext(), ScooterApplyActivity.class, mHomeMenuList.get(position).getName());
                        }
                        break;
                    case "13":
                        if (ViewInitUtil.checkVerification(getContext(), 2)) {
                            Intent intent = new Intent(getActivity(), TravelServiceActivity.class);
                            intent.putExtra("title", mHomeMenuList.get(position).getName());
                            intent.putExtra("type", "3");
                            startActivity(intent);
                        }
                        break;
                }
                // Records the grid tap for analytics after any navigation.
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });

    }

    /**
     * 获取H5
     *
     * @param serviceType 0商服 2 4s店
     */
    private void getAppointmentH5(String serviceType) {
        // Builds the request for the service H5 address; the response is handled by
        // onGetAppointmentH5Success, which opens it under mWebTitle.
        JSONObject jsonObject = new JSONObject();
        try {
            // Without a selected car the server receives "-1" instead of an empty key.
            jsonObject.put("carErpkey", MyStringUtil.isEmpty(carErpKey) ? "-1" : carErpKey);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("cServiceType", serviceType);
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());
            jsonObject.put("platform", "2");
            // Every "市" is removed from the stored city name, so "沈阳市" is sent as "沈阳".
            jsonObject.put("city", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            jsonObject.put("latitude", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            jsonObject.put("longitude", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("getAppointmentH5", jsonObject.toString());
        // This dialog is closed by the no-argument closeDialog in the H5 success and error
        // callbacks.
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(jsonObject.toString());
    }

    /**
     * 获取banner跳转的H5
     *
     * @param from banner跳转类型
     * @param id   资讯id
     */
    private void getXbannerWeb(String from, String id) {
        // Uses the same presenter call as getAppointmentH5, but asks for a page that redirects to
        // the information detail whose id is appended to the redirect path.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("carErpkey", MyStringUtil.isEmpty(carErpKey) ? "-1" : carErpKey);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("token", SharedPreferencesUtil.getUserToken());
            jsonObject.put("platform", "2");
            jsonObject.put("from", from);
            jsonObject.put("page", "/pages/about/about");
            jsonObject.put("redirect", "/pages/about/details/detailsIndex?source=1&informationId=" + id);
            jsonObject.put("city", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            jsonObject.put("latitude", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            jsonObject.put("longitude", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            // Current time in milliseconds, sent as a string.
            jsonObject.put("time", System.currentTimeMillis() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("getXbannerWeb", jsonObject.toString());
        LoadDialogUtils.createLoadingDialog(getContext());
        mvpPresenter.getAppointmentH5(jsonObject.toString());
    }

    @Override
    public void onClick(View v) {
        // Each card and header is matched by view id; ids not listed only reach the tracking call
        // at the end.
        switch (v.getId()) {
            // The 3无忧 cards open the goods list directly without a verification check, passing the
            // current carBean, which may be null.
            case R.id.ll_home_tiantianpao:
                Intent intent1 = new Intent(getActivity(), GoodsWuYouListActivity.class);
                intent1.putExtra("goodsProjectName", "天天跑");
                intent1.putExtra("memberCar", carBean);
                intent1.putExtra("wyType", "1");
                startActivity(intent1);
                break;
            case R.id.ll_home_niannianyang:
                Intent intent2 = new Intent(getActivity(), GoodsWuYouListActivity.class);
                intent2.putExtra("goodsProjectName", "年年养");
                intent2.putExtra("memberCar", carBean);
                intent2.putExtra("wyType", "2");
                startActivity(intent2);
                break;
            case R.id.ll_home_business_service: // 商服
                goShangFu();
                break;
            case R.id.ll_home_move_car: // 移动养车
                if (ViewInitUtil.checkVerification(getContext(), 2)) {
                    goRequestLocationPermissionsActivity(MoveCarActivity.class, "移动养车", "");
                }
                break;
            case R.id.ll_home_4s_car: // 4s保养
                go4S();
                break;
            case R.id.ll_home_driver: // 代驾
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    goRequestLocationPermissionsActivity(DriveCarActivity.class, "代驾服务", "");
                }
                break;
            case R.id.ll_home_oil: // 加油
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    MyToolsUtil.goToActivity(getContext(), OilDepositActivity.class, "加油服务");
                }
                break;
            case R.id.ll_home_charge: // 充电
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    // Charging and parking share the nearby search screen and differ only in
                    // searchType, "3" or "2".
                    goRequestLocationPermissionsActivity(PoiNearBySearchActivity.class, "充电服务", "3");
                }
                break;
            case R.id.ll_home_fast_help: // 救援
                if (ViewInitUtil.checkVerification(getContext(), 2)) {
                    goRequestLocationPermissionsActivity(FastHelpActivity.class, "救援服务", "");
                }
                break;
            case R.id.ll_home_car_daibuche: // 代步车
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    MyToolsUtil.goToActivity(getContext(), ScooterApplyActivity.class, "租车服务");
                }
                break;
            case R.id.ll_home_tingche: // 停车
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    goRequestLocationPermissionsActivity(PoiNearBySearchActivity.class, "停车服务", "2");
                }
                break;
            case R.id.ll_home_lease: // 金融
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    MyToolsUtil.goToActivity(getActivity(), LeaseActivity.class, "汽车金融");
                }
                break;
            case R.id.ll_home_car_insured: // 车险
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    Intent intent = new Intent(getActivity(), TravelServiceActivity.class);
                    intent.putExtra("title", "汽车保险");
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }
                break;
            case R.id.ll_home_used_car:
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    Intent intent = new Intent(getActivity(), FragmentNestActivity.class);
                    intent.putExtra("title", "二手车");
                    intent.putExtra("id", "5");
                    startActivity(intent);
                }
                break;
            case R.id.ll_home_new_car:
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    Intent intent = new Intent(getActivity(), FragmentNestActivity.class);
                    intent.putExtra("title", "新车");
                    intent.putExtra("id", "4");
                    startActivity(intent);
                }
                break;
            case R.id.brand_more:
            case R.id.brand_pic:
                startActivity(new Intent(getActivity(), SelectCarListActivity.class));
                break;
            case R.id.location_choose_btn://选择城市
                Intent intentCityChoose = new Intent(getActivity(), CityChooseActivity.class);
                // The current label is passed as cityName, and a result code of 3 for request 3 is
                // handled in onActivityResult.
                intentCityChoose.putExtra("cityName", mHptvLocationChoose.getTextView().getText() + "");
                startActivityForResult(intentCityChoose, 3);
                break;
            case R.id.hptv_home_menu_more:
                Intent intent = new Intent(getActivity(), HomeMenuActivity.class);
                Bundle bundle = new Bundle();
                // menuAllList is an ArrayList and is passed as one Serializable extra.
                bundle.putSerializable("menuAllList", (Serializable) menuAllList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
        // Every click handled here is reported to the analytics auto-track helper, whether or not
        // a case matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 4S店跳转
     */
    private void go4S() {
        // After the level-1 check, a granted location permission sets the web title and requests
        // the H5 address with service type "2". Otherwise a dialog offers to request the
        // permission; confirming only asks for it with request code 1004 and does not open the
        // page, so the user taps again afterwards.
        if (ViewInitUtil.checkVerification(getContext(), 1)) {
            boolean isAccess = AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (isAccess) {
                mWebTitle = "4S店养车";
                getAppointmentH5("2");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("是否开始申请定位权限");
                builder.setMessage("权限用于地图使用功能");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        List<String> mPermissionList = new ArrayList<>();
                        mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                        String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                        ActivityCompat.requestPermissions(getActivity(), permissions, 1004);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                    }
                });
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * 商服跳转
     */
    private void goShangFu() {
        // Same flow as go4S with service type "0" and its own web title.
        if (ViewInitUtil.checkVerification(getContext(), 1)) {
            boolean isAccess = AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (isAccess) {
                mWebTitle = "商服养车";
                getAppointmentH5("0");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("是否开始申请定位权限");
                builder.setMessage("权限用于地图使用功能");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        List<String> mPermissionList = new ArrayList<>();
                        mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                        String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                        ActivityCompat.requestPermissions(getActivity(), permissions, 1004);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                    }
                });
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * 判断定位权限 如果有权限直接跳转 没有提示 同意后在跳转
     *
     * @param cls
     * @param title
     * @param searchType
     */
    private void goRequestLocationPermissionsActivity(final Class<?> cls, final String title, final String searchType) {
        // With location granted the screen opens at once. Without it a dialog appears: confirming
        // requests the permission only, while closing opens the screen anyway without location.
        // Both paths pass the same title, carErpkey and searchType extras.
        boolean isAccess = AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (isAccess) {
            Intent intent = new Intent(getActivity(), cls);
            intent.putExtra("title", title);
            intent.putExtra("carErpkey", carErpKey);
            intent.putExtra("searchType", searchType);
            startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("是否开始申请定位权限");
            builder.setMessage("权限用于地图使用功能");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    List<String> mPermissionList = new ArrayList<>();
                    mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);    //添加这一个普通权限
                    String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                    ActivityCompat.requestPermissions(getActivity(), permissions, 1004);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                }
            });
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    //不同意权限
                    Intent intent = new Intent(getActivity(), cls);
                    intent.putExtra("title", title);
                    intent.putExtra("carErpkey", carErpKey);
                    intent.putExtra("searchType", searchType);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                }
            });
            builder.show();
        }
    }

    /**
     * 跳转车辆列表页
     */
    private void goToMemberCarList() {
        // Request code 1 pairs with onActivityResult, which accepts a car only when the result
        // code is also 1.
        Intent intent = new Intent(getActivity(), MemberCarListActivity.class);
        intent.putExtra("isResule", true);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
        newsScrollConfig(false);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        newsScrollConfig(true);
        checkShakeRedPacket();
        if (getArguments() != null && getArguments().getBoolean("homeVip", false)) {
            // Posting lets layout finish first, so newsIndicator.getTop returns its laid-out
            // position.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, newsIndicator.getTop());
                }
            });
            getArguments().putBoolean("homeVip", false);
        }
    }

    /**
     * 检测摇红包
     */
    private void checkShakeRedPacket() {
        // Returns immediately once a previous query succeeded, until the WeChat-bind broadcast
        // sets isShowAction again.
        if (!isShowAction)
            return;
        new SendDataHandler(getActivity(), new SendDataHandler.GetActivityInfoListener() {
            @Override
            public void onGetActivityInfoSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only status 200 counts, and it turns the gate off even when no popup is
                    // shown because img is empty.
                    if (jsonObject.optInt("status") == 200) {
                        isShowAction = false;
                        JSONObject obj = jsonObject.getJSONObject("data");
                        String img = obj.optString("img");
                        String url = obj.optString("url");
                        String activeName = obj.optString("activeName");
                        String activeKey = obj.optString("activeKey");
                        String isLimit = obj.optString("isLimit");
                        String leftCnt = obj.optString("leftCnt");
                        String isAuth = obj.optString("isAuth");
                        String backgroundImg = obj.optString("backgroundImg");
                        String rewardImg = obj.optString("rewardImg");
                        if (!MyStringUtil.isEmpty(img)) {
                            String jumpType = obj.optString("jumpType");
                            // jumpType "3" keeps the URL as given; any other type appends user and
                            // activity fields, each encoded with Uri.encode. isLimit and isAuth
                            // are sent as booleans, so isLimit "1" becomes "&isLimit=true" and
                            // anything else "false".
                            switch (jumpType) {
                                case "3":
                                    break;
                                default:
                                    url = url + "?userCode=" + Uri.encode(SharedPreferencesUtil.getUserCode(getActivity())) + "&userToken=" + Uri.encode(SharedPreferencesUtil.getUserToken()) + "&name=" + Uri.encode(SharedPreferencesUtil.getTrueName(getActivity())) + "&phone=" + Uri.encode(SharedPreferencesUtil.getUserPhone(getActivity())) + "&active=" + Uri.encode(activeKey) + "&isLimit=" + ("1".equals(isLimit)) + "&leftCnt=" + Uri.encode(leftCnt) + "&activeName=" + Uri.encode(activeName) + "&isAuth=" + ("1".equals(isAuth)) + "&backgroundImg=" + Uri.encode(backgroundImg) + "&rewardImg=" + Uri.encode(rewardImg);
                                    break;
                            }
                            // The fifth argument is 1 when isAuth is "0" or isBind is 1, otherwise
                            // 0.
                            new ShakeRedPacketView(getActivity(), img, url, activeName, ("0".equals(isAuth) || (1 == obj.optInt("isBind")) ? 1 : 0), obj.optString("jumpType"), obj.optString("params"), obj.toString(),null);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onGetActivityInfoError() {
            }
        });
    }

    /**
     * Rebuilds the news pager and both indicators from indicatorList. Each tab gets a fresh
     * NewsListFragment starting at page 1 with load-more enabled and a listener that ends the
     * spring view's refresh or load.
     */
    private void initNewsData() {
        fragments.clear();
        // On a rebuild the old pages are first cleared from the manager's list and from the pager,
        // so the new adapter does not pick up old fragments.
        if (adapter != null) {
            fm.getFragments().clear();
            adapter.clear(newsViewPager);
        }
        for (int i = 0; i < indicatorList.size(); i++) {
            NewsListFragment newsListFragment = new NewsListFragment();
            Bundle args = new Bundle();
            args.putString("type", indicatorList.get(i).getKey());
            args.putInt("page", 1);
            args.putBoolean("canLoadMore", true);
            newsListFragment.setArguments(args);
            newsListFragment.setListener(new NewsListFragment.OnUpDataListener() {
                @Override
                public void onFinish() {
                    springView.onFinishFreshAndLoad();
                }
            });
            fragments.add(newsListFragment);
        }
        adapter = new ViewPagerAdapter(fm, fragments);
        // Every tab is kept alive off screen, so switching tabs does not reload its list.
        newsViewPager.setOffscreenPageLimit(indicatorList.size());
        newsViewPager.setAdapter(adapter);
        newsNavigator = new CommonNavigator(getActivity());
        // The inline and pinned indicators get separate adapters over the same indicatorList, and
        // a click on either moves the pager and updates fragmentPos.
        newsIndicatorAdapter = new NewsIndicatorAdapter(indicatorList, new NewsIndicatorAdapter.OnIndicatorClickListener() {
            @Override
            public void onClickListener(int position) {
                newsViewPager.setCurrentItem(position);
                fragmentPos = position;
            }
        });
        newsNavigator.setAdapter(newsIndicatorAdapter);
        newsIndicator.setNavigator(newsNavigator);
        topNewsNavigator = new CommonNavigator(getActivity());
        topNewsIndicatorAdapter = new NewsIndicatorAdapter(indicatorList, new NewsIndicatorAdapter.OnIndicatorClickListener() {
            @Override
            public void onClickListener(int position) {
                newsViewPager.setCurrentItem(position);
                fragmentPos = position;
            }
        });
        topNewsNavigator.setAdapter(topNewsIndicatorAdapter);
        topNewsIndicator.setNavigator(topNewsNavigator);

    }

    /**
     * 判断是否有红包
     */
    private void checkHaveRedPacket() {
        // Runs only for a logged-in user; the answer arrives in onCheckHaveRedPacketSuccess.
        String result = CommonUtil.CheckLogin(getActivity());
        if (!MyStringUtil.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userLogicid", CommonUtil.CheckLogin(getActivity()));
                // A presenter whose view reference is gone is replaced so the response reaches
                // this fragment.
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.checkHaveRedPacket(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取红包列表
     */
    private void getRedPacketList() {
        // The user id is sent without a login check; the list arrives in
        // onGetRedPacketListSuccess.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(getActivity()));
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getRedPacketList(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取首页信息
     *
     */
    private void getHomePageInfo() {
        // The presenter is recreated when missing or detached; an empty key is sent as "".
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getHomePageInfo(getActivity(), MyStringUtil.isEmpty(carErpKey) ? "" : carErpKey);
    }

    /**
     * goodsType 为 1 时跳转至无忧商品详情，否则跳转至普通商品详情
     *
     * @param goodsBean
     */
    private void goToGoodsActivity(GoodsBean goodsBean) {
        // The goods item's grant type sets the required verification level; goodsType "1" opens
        // the 3无忧 detail and any other value the normal detail.
        if (ViewInitUtil.checkVerification(getActivity(), goodsBean.getGrantType())) {
            Intent intent = new Intent(getActivity(), "1".equals(goodsBean.getGoodsType()) ?
                    CareFreeGoodsDetailActivity.class : GoodsDetailActivity.class);
            intent.putExtra("goodsId", goodsBean.getGoodsId());
            intent.putExtra("orderType", goodsBean.getGoodsType());
            intent.putExtra("carErpkey", carErpKey);
            intent.putExtra("memberCar", carBean);
            startActivity(intent);
        }
    }

    /**
     * 根据验证 检测菜单跳转
     *
     * @param position
     */
    private void checkMenuVerification(int position) {
        // Ids above 25 are ignored; the id is parsed as an integer, so a non-numeric id throws a
        // NumberFormatException here.
        if (Integer.parseInt(menuList.get(position).getId()) > 25)
            return;
        // Each menu item carries its own verification level from the server data.
        if (!ViewInitUtil.checkVerification(getActivity(), menuList.get(position).getVerification()))
            return;
        Intent intent;
        boolean isAccess;
        switch (menuList.get(position).getId()) {
            case "1":
                intent = new Intent(getActivity(), MemberApproveActivity.class);
                intent.putExtra("title", menuList.get(position).getName());
                startActivity(intent);
                break;
            case "3":
            // These four ids open the travel-service screen and pass the id itself as "type".
            case "12":
            case "14":
            case "21":
                intent = new Intent(getActivity(), TravelServiceActivity.class);
                intent.putExtra("title", menuList.get(position).getName());
                intent.putExtra("type", menuList.get(position).getId());
                startActivity(intent);
                break;
            case "5":
                intent = new Intent(getActivity(), TakeSendCarFragmentActivity.class);
                intent.putExtra("title", menuList.get(position).getName());
                startActivity(intent);
                break;
            case "9":
                intent = new Intent(getActivity(), TrafficViolationsActivity.class);
                intent.putExtra("title", menuList.get(position).getName());
                startActivity(intent);
                break;
            case "10":
                intent = new Intent(getActivity(), ScooterApplyActivity.class);
                intent.putExtra("title", menuList.get(position).getName());
                startActivity(intent);
                break;
            case "11":
                intent = new Intent(getActivity(), NewNewsListActivity.class);
                intent.putExtra("title", menuList.get(position).getName());
                intent.putExtra("type", menuList.get(position).getId());
                startActivity(intent);
                break;
            case "13":
                intent = new Intent(getActivity(), WashCarAppointmentActivity.class);
                intent.putExtra("title", menuList.get(position).getName());
                startActivity(intent);
                break;
            case "15":
                intent = new Intent(getActivity(), ComplaintActivity.class);
                intent.putExtra("title", menuList.get(position).getName());
                startActivity(intent);
                break;
            case "16":
                intent = new Intent(getActivity(), MallActivity.class);
                intent.putExtra("title", menuList.get(position).getName());
                intent.putExtra("id", "parts_mall");
                startActivity(intent);
                break;
            case "17":
                isAccess = AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                if (isAccess) {
                    intent = new Intent(getActivity(), RescueReportActivity.class);
                    intent.putExtra("title", menuList.get(position).getName());
                    startActivity(intent);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("是否开始申请定位权限");
                    builder.setMessage("权限用于地图使用功能");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            List<String> mPermissionList = new ArrayList<>();
                            mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                            ActivityCompat.requestPermissions(getActivity(), permissions, 1004);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                        }
                    });
                    builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //不同意权限
                            Intent dialogIntent = new Intent(getActivity(), RescueReportActivity.class);
                            dialogIntent.putExtra("title", menuList.get(position).getName());
                            startActivity(dialogIntent);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                        }
                    });
                    builder.show();
                }
                break;
            case "18":
                intent = new Intent(getActivity(), CustomerCareHomePageActivity.class);
                intent.putExtra("title", menuList.get(position).getName());
                startActivity(intent);
                break;
            case "19":
                intent = new Intent(getActivity(), NewCarSellHomePageActivity.class);
                intent.putExtra("title", menuList.get(position).getName());
                startActivity(intent);
                break;
            // Ids 8 and 20 open the same used-car screen.
            case "8":
            case "20":
                intent = new Intent(getActivity(), UsedCarBSActivity.class);
                intent.putExtra("title", menuList.get(position).getName());
                startActivity(intent);
                break;
            // Ids 4 and 22 open the rescue screen with the id as "type"; as in the other
            // permission dialogs, closing opens it anyway while confirming only requests access.
            case "4":
            case "22":
                isAccess = AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                if (isAccess) {
                    intent = new Intent(getActivity(), FastHelpActivity.class);
                    intent.putExtra("title", menuList.get(position).getName());
                    intent.putExtra("type", menuList.get(position).getId());
                    startActivity(intent);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("是否开始申请定位权限");
                    builder.setMessage("权限用于地图使用功能");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            List<String> mPermissionList = new ArrayList<>();
                            mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                            ActivityCompat.requestPermissions(getActivity(), permissions, 1004);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                        }
                    });
                    builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //不同意权限
                            Intent dialogIntent = new Intent(getActivity(), FastHelpActivity.class);
                            dialogIntent.putExtra("title", menuList.get(position).getName());
                            dialogIntent.putExtra("type", menuList.get(position).getId());
                            startActivity(dialogIntent);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                        }
                    });
                    builder.show();
                }
                break;
            case "23":
                isAccess = AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                if (isAccess) {
                    MyToolsUtil.goToActivity(getActivity(), BusinessServiceCarActivtiy.class, menuList.get(position).getName());
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("是否开始申请定位权限");
                    builder.setMessage("权限用于地图使用功能");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            List<String> mPermissionList = new ArrayList<>();
                            mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                            ActivityCompat.requestPermissions(getActivity(), permissions, 1004);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                        }
                    });
                    builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            MyToolsUtil.goToActivity(getActivity(), BusinessServiceCarActivtiy.class, menuList.get(position).getName());
                            SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                        }
                    });
                    builder.show();
                }
                break;
            case "24":
                // Id 24 opens the lease screen without a title extra.
                MyToolsUtil.goToActivity(getActivity(), LeaseActivity.class);
                break;
            case "25":
                isAccess = AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                if (isAccess) {
                    MyToolsUtil.goToActivity(getActivity(), MoveCarActivity.class, menuList.get(position).getName());
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("是否开始申请定位权限");
                    builder.setMessage("权限用于地图使用功能");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            List<String> mPermissionList = new ArrayList<>();
                            mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                            ActivityCompat.requestPermissions(getActivity(), permissions, 1004);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                        }
                    });
                    builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            MyToolsUtil.goToActivity(getActivity(), MoveCarActivity.class, menuList.get(position).getName());
                            SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                        }
                    });
                    builder.show();
                }
                break;
            // Any id up to 25 without its own case, such as 2, opens the nested-fragment screen
            // with the id so that screen picks the content.
            default:
                intent = new Intent(getActivity(), FragmentNestActivity.class);
                intent.putExtra("title", menuList.get(position).getName());
                intent.putExtra("id", menuList.get(position).getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取天气
     */
    private void getWeatherData() {
        // Fetches only when no weather is cached and a user logic id is stored; the result is kept
        // for the car card and is not shown until the next setData call.
        if (weatherInfoBean == null && !MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(getActivity()))) {
            new SendDataHandler(getActivity(), new SendDataHandler.GetWeatherInfoListener() {
                @Override
                public void onGetCardListSuccess(JSONObject jsonObject) {
                    weatherInfoBean = MyJsonUtils.getWeatherInfo(jsonObject.toString());
                }

                @Override
                public void onGetCardListError() {

                }
            });
        }
    }

    /**
     * 跳转资讯详情
     *
     * @param news
     */
    private void goToNewsDetailActivity(News news) {
        // Only the logic id is passed; the detail screen loads the rest itself.
        Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
        intent.putExtra("logicid", news.getLogicid());
        startActivity(intent);
    }

    /**
     * A car picked from the list becomes carBean and carErpKey, and the reload keeps the banner as
     * it is through mBannerSound. A picked city updates the label and drops the cached weather so
     * the next fetch uses the new city.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request and the result code must be 1; any other result, such as a cancel,
        // changes nothing.
        if (requestCode == 1 && resultCode == 1) {
            carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            carErpKey = carBean.getCarErpkey();
            mBannerSound = true;
            upData();
        }
        if (requestCode == 3 && resultCode == 3) {
            mHptvLocationChoose.setText(data.getStringExtra("cityName"));
            weatherInfoBean = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only delegates; the layout comes from loadViewLayout through the base class.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver registered in bindViews and stops the ticker timer so neither
        // outlives the view.
        super.onDestroyView();
        if (broadcastReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        newsScroll.clearTimer();
    }

    /**
     * Asks for reminder details of the car in carErpKey and merges them into carBean; on error the
     * card is redrawn with the data it already had.
     */
    private void setCarInfo() {
        new SendDataHandler(getActivity(), carErpKey, new SendDataHandler.GetFirstPageDefaultCarRemindInfoListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                carBean = MyJsonUtils.getMemberCar(carBean, jsonObject);
                mHomeCarView.setData(carBean, weatherInfoBean);
            }

            @Override
            public void onError() {
                mHomeCarView.setData(carBean, weatherInfoBean);
            }
        });
    }

    // 首页信息
    @Override
    public void onGetHomePageInfoNewSuccess(Object o) {
        // Closes the dialog created in processLogic, then fills each section present in the
        // response and hides those whose key is absent.
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject jsonObject = (JSONObject) o;
        JSONObject obj;
        try {
            // With a default car, the car card is drawn at once from this response and again when
            // setCarInfo returns its details; without one, the car fields are cleared and the card
            // gets null.
            if (jsonObject.has("defaultCar")) {
                obj = jsonObject.getJSONObject("defaultCar");
                carBean = MyJsonUtils.getMemberCar(obj);
                carErpKey = carBean.getCarErpkey();
                setCarInfo();
                mHomeCarView.setData(carBean, weatherInfoBean);
            } else {
                carBean = null;
                carErpKey = "";
                mHomeCarView.setData(carBean, weatherInfoBean);
            }
            if (jsonObject.has("moduleList")) {
                JSONArray jsonArray = jsonObject.getJSONArray("moduleList");
                LogUtil.i("zqr", "" + jsonArray);
                menuList.clear();
                // The grid gets the first six modules and the more-services page gets every
                // module.
                menuList.addAll(MyJsonUtils.getHomeMeunBtnList(jsonArray, 6));
                menuAllList.clear();
                menuAllList.addAll(MyJsonUtils.getHomeMeunBtnList(jsonArray, jsonArray.length()));
                menuQuickAdapter.notifyDataSetChanged();
                menuRecyclerView.setVisibility(View.VISIBLE);
            }
            // Tabs are rebuilt only when newsTypeList is present, and each rebuild recreates every
            // news page.
            if (jsonObject.has("newsTypeList")) {
                indicatorList.clear();
                indicatorList.addAll(MyJsonUtils.getOnlyHaveTextList(jsonObject.getJSONArray("newsTypeList"), "value", "key"));
                initNewsData();
            }

            // 获取首页banner
            if (!mBannerSound) {
                if (jsonObject.has("bannerlist")) {
                    LogUtil.i("bannerlist", "" + jsonObject.getJSONArray("bannerlist"));
                    mHomeBannerList.clear();
                    mHomeBannerList.addAll(MyJsonUtils.getBannerList(jsonObject.getJSONArray("bannerlist")));
                    // Manual looping is enabled only with more than one banner, matching the size
                    // checks around auto-play.
                    if (mHomeBannerList.size() > 1)
                        mBannerHome.setHandLoop(true);
                    else
                        mBannerHome.setHandLoop(false);
                    mBannerHome.setBannerData(mHomeBannerList, mHolderCreator);
                }
            }else {
                mBannerSound = false;
            }

            if (jsonObject.has("fastNewsList")) {
                LogUtil.i("zqr", "" + jsonObject.getJSONArray("fastNewsList"));
                newsActionBeanList.clear();
                // The old timer is cleared before the list changes, so the ticker does not run on
                // stale items.
                newsScroll.clearTimer();
                newsActionBeanList.addAll(MyJsonUtils.getNewsActionList(jsonObject.getJSONArray("fastNewsList"), 1));
                if (newsActionBeanList.size() > 0) {
                    // Configures the ticker with the 71 row height used for newsActionLayout in
                    // setView and a 2000 value passed as the last argument.
                    newsScroll.configView(newsActionBeanList, 20, 480, 71, 2000);
                    newsScrollConfig(true);
                    newsActionLayout.setVisibility(View.VISIBLE);
                } else {
                    newsActionLayout.setVisibility(View.GONE);
                }
            } else {
                newsActionLayout.setVisibility(View.GONE);
            }
            if (jsonObject.has("commonUsedModuleList")) {
                LogUtil.i("zqr", "" + jsonObject.getJSONArray("commonUsedModuleList"));
                oftenList.clear();
                oftenList.addAll(MyJsonUtils.getHomeMeunBtnList(jsonObject.getJSONArray("commonUsedModuleList")));
                oftenQuickAdapter.notifyDataSetChanged();
                if (oftenList.size() > 0)
                    oftenLayout.setVisibility(View.VISIBLE);
                else
                    oftenLayout.setVisibility(View.GONE);
            } else {
                oftenLayout.setVisibility(View.GONE);
            }
            if (jsonObject.has("brandList")) {
                LogUtil.i("zqr", "" + jsonObject.getJSONArray("brandList"));
                brandBannerList.clear();
                brandBannerList.add(MyJsonUtils.getBrandList(jsonObject.getJSONArray("brandList")));
                // A second brand page is added only when otherBrandList exists and parses to at
                // least one brand.
                if (jsonObject.has("otherBrandList") && MyJsonUtils.getBrandList(jsonObject.getJSONArray("otherBrandList")).size() > 0)
                    brandBannerList.add(MyJsonUtils.getBrandList(jsonObject.getJSONArray("otherBrandList")));
                brandBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new BrandBannerHolderView();
                    }
                }, brandBannerList);
                // Moving to page 1 and back to 0 leaves the banner on its first page after the new
                // pages are set.
                brandBanner.setcurrentitem(1);
                brandBanner.setcurrentitem(0);
                // Looping is turned off, so the brand pages stop at either end.
                brandBanner.setCanLoop(false);
                if (brandBannerList.size() > 0)
                    brandBanner.setVisibility(View.VISIBLE);
                else
                    brandBanner.setVisibility(View.GONE);
            } else {
                brandBanner.setVisibility(View.GONE);
            }
            if (jsonObject.has("inHomeGoodsList")) {
                LogUtil.i("zqr", "" + jsonObject.getJSONArray("inHomeGoodsList"));
                hotList.clear();
                hotList.addAll(MyJsonUtils.getGoodsList(jsonObject.getJSONArray("inHomeGoodsList"), 2));
                hotAdapter.notifyDataSetChanged();
                if (hotList.size() > 0)
                    hotRecyclerView.setVisibility(View.VISIBLE);
                else
                    hotRecyclerView.setVisibility(View.GONE);
            } else {
                hotRecyclerView.setVisibility(View.GONE);
            }
            if (jsonObject.has("userFavouriteGoodsList")) {
                LogUtil.i("zqr", "" + jsonObject.getJSONArray("userFavouriteGoodsList"));
                recommendList.clear();
                recommendList.addAll(MyJsonUtils.getGoodsList(jsonObject.getJSONArray("userFavouriteGoodsList"), 4));
                recommendAdapter.notifyDataSetChanged();
                if (recommendList.size() > 0) {
                    recommendTitle.setVisibility(View.GONE);
                    recommendRecyclerView.setVisibility(View.GONE);
                } else {
                    recommendTitle.setVisibility(View.GONE);
                    recommendRecyclerView.setVisibility(View.GONE);
                }
            } else {
                recommendTitle.setVisibility(View.GONE);
                recommendRecyclerView.setVisibility(View.GONE);
            }
            // Stores the userCode from this response; the shake-popup URL reads it back through
            // getUserCode.
            SharedPreferencesUtil.saveUserCode(getActivity(), jsonObject.optString("userCode"));
            // These three sections are hidden on every load, whatever the response contains.
            secondsKillLayout.setVisibility(View.GONE);
            groupBuyLayout.setVisibility(View.GONE);
            couponLayout.setVisibility(View.GONE);
            // Ends a pull-to-refresh that started this load, then shows the filled page.
            springView.onFinishFreshAndLoad();
            rootLayout.setVisibility(View.VISIBLE); // 页面数据加载完成后显示
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetHomePageInfoNewError(Throwable throwable) {
        // On failure the dialog closes and the page stays hidden, and the spring view is finished
        // so a pull can retry.
        LoadDialogUtils.closeDialog(loadingDialog);
        rootLayout.setVisibility(View.GONE);
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onCheckHaveRedPacketSuccess(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        switch (jsonObject.optString("awardIsused")) {
            case "0":
                openRedPacketTitle = jsonObject.optString("title");
                openRedPacketContent = jsonObject.optString("content");
                handler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    public void onCheckHaveRedPacketError(Throwable throwable) {

    }

    @Override
    public void onGetRedPacketListSuccess(Object response) {
        if (redPacketList != null)
            redPacketList.clear();
        try {
            JSONObject jsonObject = (JSONObject) response;
            redPacketListTitle = jsonObject.optString("title");
            redPacketListContent = jsonObject.optString("content");
            redPacketList.addAll(MyJsonUtils.getRedPacketCouponList(jsonObject.getJSONArray("couponList")));
            handler.sendEmptyMessage(2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetRedPacketListError(Throwable throwable) {

    }

    @Override
    public void onChangeHomeYouHuiQuanSuccess(String response) {

    }

    @Override
    public void onChangeHomeYouHuiQuanError(Throwable throwable) {

    }

    @Override
    public void onGetHomeYouHuiQuanShowSuccess(String response) {

    }

    @Override
    public void onGetHomeYouHuiQuanShowError(Throwable throwable) {

    }

    @Override
    public void onCarSuccess(String response) {

    }

    @Override
    public void onCarError(Throwable throwable) {

    }

    @Override
    public void onGetHomeActivityListSuccess(String response) {

    }

    @Override
    public void onGetHomeActivityListError(Throwable throwable) {

    }

    @Override
    public void onGetHomeActivityInfoSuccess(String response) {

    }

    @Override
    public void onGetHomeActivityInfoError(Throwable throwable) {

    }

    @Override
    public void onGetHomeGoodsListSuccess(String response) {

    }

    @Override
    public void onGetHomeGoodsListError(Throwable throwable) {

    }

    @Override
    public void onGetHomeNucInsuranceH5Success(String response) {

    }

    @Override
    public void onGetHomeNucInsuranceH5Error(Throwable throwable) {

    }

    @Override
    public void onFastRescueInfoSuccess(String response) {

    }

    @Override
    public void onFastRescueInfoError(Throwable throwable) {

    }

    @Override
    public void onSubmitNewsComersGiftSuccess(String response) {

    }

    @Override
    public void onSubmitNewsComersGiftError(Throwable throwable) {

    }

    @Override
    public void onGetAppointmentH5Success(String response) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.optInt("status") != 200) {
                ToastUtils.showToast(obj.optString("mes"));
            } else {
                String appointMentUrl = obj.optString("url");
                Intent intent = new Intent(getContext(), WebContentActivity.class);
                intent.putExtra("title", mWebTitle);
                intent.putExtra("url", appointMentUrl);
                intent.putExtra("titleGone", true);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentH5Error(Throwable throwable) {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onGetInsuredUrlSuccess(String response) {

    }

    @Override
    public void onGetInsuredUrlError(Throwable throwable) {

    }

    @Override
    public void onDefaultCarSuccess(Object response) {

    }

    @Override
    public void onDefaultCarError(Throwable throwable) {

    }
}
