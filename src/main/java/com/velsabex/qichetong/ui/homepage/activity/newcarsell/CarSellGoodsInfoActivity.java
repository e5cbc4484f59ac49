/*
 * Shows the detail page for one new-car model, identified by the "cId" intent extra. bindViews and
 * initView find and size the views and create the list adapters over lists owned by this activity.
 * processLogic sends the user id, cId and default-city coordinates through the presenter.
 * onGetNewCarInfoSuccess parses the reply into beans and refills those lists in place, then
 * initData pushes everything into the views and makes rootView visible. Button clicks open other
 * screens using the loaded newCarGoodsBean, and the shop-list callbacks log into Tencent IM and
 * then open a chat. The price-drop dialog sends its input through commitLowerPriceNotice, and the
 * reply arrives in commitLowerPriceNoticeSuccess.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.im.utils.DemoLog;
import com.tencent.qcloud.im.utils.IMUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.GoodsBannerBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarAdviserBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarPromoteBean;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.presenter.homepage.newcarsell.CarSellGoodsInfoPresenter;
import com.velsabex.qichetong.ui.homepage.activity.loancalculator.LoanCalculatorActivity;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.CarInfoIndicatorAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.CarSellShopListAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.OtherModelCarListAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.news.NewsQuickAdapter;
import com.velsabex.qichetong.ui.homepage.view.newcarsell.NewCarIntentionInfoView;
import com.velsabex.qichetong.ui.homepage.view.newcarsell.NewCarPromoteView;
import com.velsabex.qichetong.ui.homepage.view.newcarsell.PriceRemindView;
import com.velsabex.qichetong.ui.publicmodule.adapter.ViewPagerAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.MagicIndicator;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.velsabex.qichetong.ui.view.zqrview.GoodsBannerHlderView;
import com.velsabex.qichetong.ui.view.zqrview.scrollview.BaseScrollView;
import com.velsabex.qichetong.ui.view.zqrview.viewpage.ChildViewPager;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ShareUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.newcarsell.CarSellGoodsInfoView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the MVP view that receives presenter callbacks and the single click listener for
 * the fixed buttons, which onClick routes by view id.
 */
public class CarSellGoodsInfoActivity extends BaseMvpActivity<CarSellGoodsInfoPresenter>
        implements CarSellGoodsInfoView, View.OnClickListener {

    /**
     * cId comes from the launching intent and keys every request and outgoing intent. promoteId is
     * filled only when the reply carries a promotion, and it is forwarded by the intention button.
     */
    private String cId, promoteId, adviser, orderId, shopErpkey;
    /**
     * Backing list for shopListAdapter. initView replaces the instance created in bindViews, and
     * from then on it is only cleared and refilled in place, so the adapter keeps seeing the same
     * list object.
     */
    private List<ShopBean> shopBeanList;
    private RelativeLayout rootView;
    private BaseScrollView scrollView;
    private LinearLayout trialLayout, testDriveLayout, vrShowCarLayout, carInfoLayout, configLayout;
    private FrameLayout bannerLayout;
    private ConvenientBanner banner;
    private ImageView backBtn, shareBtn;
    private TextView carName, carDesc, carPrice, carMarketPrice, shopAppointmentBtn, intentionBtn,
            newsTitle, newsContent;
    private HavePicTextView config, testDrive, trial, vrShowCar, otherCarTitle, shopTitle,
            videoTitle, carNewsTitle, priceDropBtn, customerServiceBtn;
    private MagicIndicator carInfoIndicator, topCarInfoIndicator;
    private CommonNavigator carInfoNavigator, topCarInfoNavigator;
    private NewCarPromoteView newCarPromoteView, newCarFinancialView;
    private CarInfoIndicatorAdapter carInfoIndicatorAdapter, topCarInfoIndicatorAdapter;
    /**
     * newsRecyclerView, shopRecyclerView and likeCarRecyclerView are laid out inside the outer
     * scroll view; initView turns off their own nested scrolling.
     */
    private RecyclerView newsRecyclerView, shopRecyclerView, likeCarRecyclerView;
    private ChildViewPager childViewPager;
    private NewsQuickAdapter newsAdapter;
    private List<String> titleList;
    private List<Fragment> fragments;
    private ViewPagerAdapter adapter;
    /**
     * Same list object that newsAdapter was built with. Item clicks index into it by adapter
     * position, so it has to be mutated in place and never reassigned.
     */
    private List<News> newsList;
    private CarSellShopListAdapter shopListAdapter;
    /**
     * A null newCarPromoteBean means the reply had no "newCarPromote"; initData then hides the
     * intention button. financialPlanBean is built only from "tNewCarFinancialPlan".
     */
    private NewCarPromoteBean newCarPromoteBean, financialPlanBean;  // 新车优惠
    /**
     * Backing list for the two-column "other models" grid, refilled in place on each load.
     */
    private List<NewCarGoodsBean> otherModeCarList;
    private OtherModelCarListAdapter otherModeCarListAdapter;
    private LinearLayout bottomBtnLayout;
    private JCVideoPlayerStandard videoPlayer;

    /**
     * Reassigned by commitLowerPriceNotice, so the callbacks always close the dialog that was
     * opened most recently.
     */
    private Dialog loadingDialog;
    /**
     * Kept in a field so commitLowerPriceNoticeSuccess can dismiss the dialog that the user
     * submitted from.
     */
    private PriceRemindView priceRemindView;

    /**
     * Set only in onGetNewCarInfoSuccess. Most click handlers and the IM chat calls read it, so
     * they depend on the car info having loaded.
     */
    private NewCarGoodsBean newCarGoodsBean;
    private ShopBean shopBean;

    @Override
    protected CarSellGoodsInfoPresenter createPresenter() {
        // Passes this activity as the presenter's view, so results come back through the
        // CarSellGoodsInfoView callbacks below.
        return new CarSellGoodsInfoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_new_car_sell_goods_info);
    }

    @Override
    protected void bindViews() {
        // Read before anything else: the car-info request, the enquiry intent and the price notice
        // all use this id.
        cId = getIntent().getStringExtra("cId");
        // These lists start empty here. shopBeanList is replaced again in initView before any
        // adapter takes it.
        fragments = new ArrayList<>();
        titleList = new ArrayList<>();
        shopBeanList = new ArrayList<>();
        rootView = get(R.id.root_view);
        scrollView = get(R.id.scroll_view);
        bannerLayout = get(R.id.banner_layout);
        banner = get(R.id.commen_banner);
        backBtn = get(R.id.back_btn);
        shareBtn = get(R.id.share_btn);
        carInfoLayout = get(R.id.car_info_layout);
        carName = get(R.id.car_name);
        carDesc = get(R.id.car_desc);
        configLayout = get(R.id.config_layout);
        config = get(R.id.config);
        testDriveLayout = get(R.id.test_drive_layout);
        testDrive = get(R.id.test_drive);
        trialLayout = get(R.id.trial_layout);
        trial = get(R.id.trial);
        vrShowCarLayout = get(R.id.vr_show_car_layout);
        vrShowCar = get(R.id.vr_show_car);
        newCarPromoteView = get(R.id.new_car_promote_view);
        newCarFinancialView = get(R.id.new_car_financial_view);
        newsTitle = get(R.id.news_title);
        newsContent = get(R.id.news_content);
        carInfoIndicator = get(R.id.car_info_indicator);
        topCarInfoIndicator = get(R.id.top_car_info_indicator);
        childViewPager = get(R.id.info_view_pager);
        bottomBtnLayout = get(R.id.bottom_btn_layout);
        priceDropBtn = get(R.id.price_drop_btn);
        customerServiceBtn = get(R.id.customer_service_btn);
        intentionBtn = get(R.id.intention_btn);
        shopAppointmentBtn = get(R.id.shop_appointment_btn);
        videoTitle = get(R.id.video_title);
        videoPlayer = get(R.id.video_view);
        carNewsTitle = get(R.id.car_news_title);
        newsRecyclerView = get(R.id.news_recycler_view);
        shopTitle = get(R.id.shop_title);
        shopRecyclerView = get(R.id.shop_recycler_view);
        otherCarTitle = get(R.id.other_car_title);
        likeCarRecyclerView = get(R.id.car_recycler_view);

        // setListener attaches listeners to newsAdapter, shopListAdapter and
        // otherModeCarListAdapter, which exist only after initView has created them here.
        initView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The dialog opened here is closed by onGetNewCarInfoSuccess or by onGetNewCarInfoError,
        // whichever one arrives.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        // Recreates the presenter when it is missing or its view reference has been cleared, so
        // the request below has a presenter with a live view.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The stored default city provides the lat/lng sent with the request.
        CityBean cityBean = SharedPreferencesUtil.getDefaulCity();
        JSONObject objTemp = new JSONObject();
        try {
            // The user id comes from CommonUtil.CheckLogin, whereas commitLowerPriceNotice reads
            // it from SharedPreferencesUtil.
            objTemp.put("userLogicid", CommonUtil.CheckLogin(this));
            objTemp.put("cId", cId);
            objTemp.put("lat", cityBean.getLatLng().latitude);
            objTemp.put("lng", cityBean.getLatLng().longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply arrives in onGetNewCarInfoSuccess as a JSONObject, or in onGetNewCarInfoError.
        mvpPresenter.getNewCarInfo(this, objTemp.toString());
    }

    @Override
    protected void setListener() {
        /**
         * 视图切换监听
         */
        childViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                carInfoIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                topCarInfoIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                carInfoIndicator.onPageSelected(position);
                topCarInfoIndicator.onPageSelected(position);
                // Resizes the pager to the newly selected page, because its layout height is
                // WRAP_CONTENT inside the scroll view.
                childViewPager.resetHeight(position, 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                carInfoIndicator.onPageScrollStateChanged(state);
                topCarInfoIndicator.onPageScrollStateChanged(state);
            }
        });

        /**
         * 门店列表监听
         */
        shopListAdapter.setListener(new CarSellShopListAdapter.OnViewClickListener() {
            @Override
            public void onPhoneClick(NewCarAdviserBean adviserBean) {
                // Dials the adviser's mobile number through the shared call view.
                ViewUtils.showCallView(mContext, adviserBean.getMobile());
            }

            @Override
            public void onAdvClick(String shopErpkey, NewCarAdviserBean adviserBean) {

            }

            @Override
            public void onEnquiryClick(ShopBean bean) {
                // Opens the enquiry screen for the tapped shop. The "" + prefix always makes the
                // model name a String; a null model name becomes the text "null".
                Intent enquiryIntent = new Intent(CarSellGoodsInfoActivity.this, EnquiryPriceActivity.class);
                enquiryIntent.putExtra("cId", cId);
                enquiryIntent.putExtra("shopErpkey", bean.getShopErpkey());
                enquiryIntent.putExtra("shopName", bean.getShopName());
                enquiryIntent.putExtra("carModelName", ""+newCarGoodsBean.getModelName());
                startActivity(enquiryIntent);
            }

            @Override
            public void onIMClick(NewCarAdviserBean adviserBean) {
                // All four permissions must already be granted. If any is missing, the rationale
                // dialog is shown with request code 1002 and nothing else happens, so the user has
                // to tap again after granting.
                if (!AndPermission.hasPermission(CarSellGoodsInfoActivity.this,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)) {
                    AndPermissionUtils.showRationaleDialog(CarSellGoodsInfoActivity.this, 1002, Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO);
                } else {
                    // The IM flow goes ahead only when ViewInitUtil.checkVerification returns true
                    // for this activity.
                    if (ViewInitUtil.checkVerification(CarSellGoodsInfoActivity.this, 1)) {
                        // The handler is keyed by the adviser's erpkey. Its listener receives the
                        // user signature, the user's IM account and the adviser's IM account, in
                        // that order.
                        SendDataHandler handler = new SendDataHandler(CarSellGoodsInfoActivity.this,
                                adviserBean.getErpkey(), new SendDataHandler.CreateUserImAccountListener() {
                            @Override
                            public void onSuccess(String userSig, String account, String imAdvAccount) {
                                // TUIKit.login takes the user id first and the signature second,
                                // so account and userSig are passed in that order. imAdvAccount is the chat
                                // peer opened once login succeeds.
                                TUIKit.login(account, userSig, new IUIKitCallBack() {
                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        // The toast is posted through runOnUiThread, so it shows
                                        // on the UI thread whichever thread the IM callback runs
                                        // on.
                                        CarSellGoodsInfoActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.toastLongMessage("登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
                                            }

                                        });
                                        DemoLog.i(CarSellGoodsInfoActivity.class.getSimpleName(), "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                                    }

                                    @Override
                                    public void onSuccess(Object data) {

                                        // 打开离线推送
                                        final TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
                                        // Offline push is switched on only in this text-chat path;
                                        // the video path below skips it.
                                        settings.setEnabled(true);
                                        TIMManager.getInstance().setOfflinePushSettings(settings);
                                        List<String> list = new ArrayList<>();
                                        list.add(imAdvAccount);
                                        // Looks up the single adviser account to get a display
                                        // name. A chat opens in every outcome. For example, one
                                        // profile returned gives the nickname, while an error,
                                        // null, or any other list size gives
                                        // adviserBean.getName().
                                        TIMFriendshipManager.getInstance().getUsersProfile(list, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                                            @Override
                                            public void onError(int i, String s) {
                                                IMUtils.startChatActivity(imAdvAccount, adviserBean.getName(),
                                                        newCarGoodsBean.getcId());
                                            }

                                            @Override
                                            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                                                if (timUserProfiles != null && timUserProfiles.size() == 1) {
                                                    IMUtils.startChatActivity(imAdvAccount, timUserProfiles.get(0).getNickName(),
                                                            newCarGoodsBean.getcId());
                                                } else {
                                                    IMUtils.startChatActivity(imAdvAccount, adviserBean.getName(),
                                                            newCarGoodsBean.getcId());
                                                }
                                            }

                                        });
                                    }

                                });
                            }

                            @Override
                            public void onError() {

                            }

                        });
                    }
                }
            }

            @Override
            public void onVideoClick(NewCarAdviserBean adviserBean) {
                // Uses the same permission and verification gates as onIMClick. The chat is then
                // opened with an extra "1" argument, and offline push is not changed.
                if (!AndPermission.hasPermission(CarSellGoodsInfoActivity.this,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)) {
                    AndPermissionUtils.showRationaleDialog(CarSellGoodsInfoActivity.this, 1002, Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO);
                } else {
                    if (ViewInitUtil.checkVerification(CarSellGoodsInfoActivity.this, 1)) {
                        SendDataHandler handler = new SendDataHandler(CarSellGoodsInfoActivity.this,
                                adviserBean.getErpkey(), new SendDataHandler.CreateUserImAccountListener() {
                            @Override
                            public void onSuccess(String userSig, String account, String imAdvAccount) {
                                TUIKit.login(account, userSig, new IUIKitCallBack() {
                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        CarSellGoodsInfoActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.toastLongMessage("登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
                                            }

                                        });
                                        DemoLog.i(CarSellGoodsInfoActivity.class.getSimpleName(), "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                                    }

                                    @Override
                                    public void onSuccess(Object data) {

                                        List<String> list = new ArrayList<>();
                                        list.add(imAdvAccount);
                                        TIMFriendshipManager.getInstance().getUsersProfile(list, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                                            @Override
                                            public void onError(int i, String s) {
                                                // This branch differs from the text-chat path only
                                                // in the "1" passed before the car id; the name
                                                // fallback works the same way.
                                                IMUtils.startChatActivity(imAdvAccount, adviserBean.getName(), "1",
                                                        newCarGoodsBean.getcId());

                                            }

                                            @Override
                                            public void onSuccess(List<TIMUserProfile> timUserProfiles) {

                                                if (timUserProfiles != null && timUserProfiles.size() == 1) {
                                                    IMUtils.startChatActivity(imAdvAccount, timUserProfiles.get(0).getNickName(), "1",
                                                            newCarGoodsBean.getcId());
                                                } else {
                                                    IMUtils.startChatActivity(imAdvAccount, adviserBean.getName(), "1",
                                                            newCarGoodsBean.getcId());
                                                }
                                            }

                                        });
                                    }

                                });
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                }
            }
        });

        // Every one of these views is routed to onClick, which dispatches on the view id.
        backBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        configLayout.setOnClickListener(this);
        trialLayout.setOnClickListener(this);
        vrShowCarLayout.setOnClickListener(this);
        testDriveLayout.setOnClickListener(this);
        newCarPromoteView.setOnClickListener(this);
        newCarFinancialView.setOnClickListener(this);
        priceDropBtn.setOnClickListener(this);
        customerServiceBtn.setOnClickListener(this);
        intentionBtn.setOnClickListener(this);
        shopAppointmentBtn.setOnClickListener(this);
        // Opens a new instance of this same activity for the tapped model's cId. Each tap adds
        // another page to the back stack.
        otherModeCarListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent newCarDetailIntent = new Intent(CarSellGoodsInfoActivity.this, CarSellGoodsInfoActivity.class);
                newCarDetailIntent.putExtra("cId", otherModeCarList.get(position).getcId());
                startActivity(newCarDetailIntent);
            }

        });
        // A tap on a row's pictures and a tap on the row itself both lead to the same news-detail
        // navigation.
        newsAdapter.setListener(new NewsQuickAdapter.OnChildClickListener() {
            @Override
            public void onChildPicsClick(News bean) {
                goToNewsDetailActivity(bean);
            }
        });
        newsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes newsList directly, which is valid because the adapter was
                // built on this same list.
                goToNewsDetailActivity(newsList.get(position));
            }

        });
    }

    /**
     * 初始化视图布局
     */
    private void initView() {

        // The banner frame gets a fixed height of 540 and full width in ViewSizeUtil's sizing.
        ViewSizeUtil.configViewInLinearLayout(bannerLayout, ViewGroup.LayoutParams.MATCH_PARENT, 540);
        // Two drawables are passed for the banner's page dots, which are centred horizontally on
        // the next line.
        banner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Back and share are both 64 by 64, pinned to the top-left and top-right corners with a 20
        // side margin and a 50 top margin.
        ViewSizeUtil.configViewInRelativeLayout(backBtn, 64, 64, new int[]{20, 50, 0, 0}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        ViewSizeUtil.configViewInRelativeLayout(shareBtn, 64, 64, new int[]{0, 50, 20, 0}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        ViewSizeUtil.configViewInLinearLayout(carInfoLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{40, 25, 40, 0});
        ViewSizeUtil.configViewInLinearLayout(carName, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 34, R.color.color_ff484848);
        TextUtils.textBold(carName);
        // The name and description may wrap over several lines instead of being cut to one.
        carName.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(carDesc, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 15}, null, 24, R.color.color_5f6370);
        carDesc.setSingleLine(false);
        // The price views are looked up here rather than in bindViews. initView runs before any
        // reply, so they exist before initData writes to them.
        carPrice = get(R.id.car_price);
        ViewSizeUtil.configViewInLinearLayout(carPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, R.color.color_fff77600);
        TextUtils.textBold(carPrice);
        carMarketPrice = get(R.id.car_market_price);
        ViewSizeUtil.configViewInLinearLayout(carMarketPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 0, 0},
                null, 24, R.color.color_b7b7b7);

        // The four feature buttons share initBtnView's style with weight 1.0, so they split the
        // row equally; only their text and icon differ.
        initBtnView(config);
        config.setText("参数配置");
        config.setImageResource(R.drawable.config_icon);
        initBtnView(testDrive);
        testDrive.setText("试乘试驾");
        testDrive.setImageResource(R.drawable.test_drive_icon);
        initBtnView(trial);
        trial.setText("贷款计算");
        trial.setImageResource(R.drawable.trial_icon);
        initBtnView(vrShowCar);
        vrShowCar.setText("VR看车");
        vrShowCar.setImageResource(R.drawable.vr_btn_icon);

        ViewSizeUtil.configViewInLinearLayout(newCarPromoteView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{30, 20, 30, 20});
        ViewSizeUtil.configViewInLinearLayout(newCarFinancialView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{30, 20, 30, 20});

        ViewSizeUtil.configViewInLinearLayout(newsTitle, 95, 38, new int[]{30, 20, 20, 20}, null,
                19, R.color.color_FFFFFF);
        newsTitle.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(newsContent, ViewGroup.LayoutParams.MATCH_PARENT, 76, null, new int[]{0, 20, 30, 20},
                28, R.color.color_ff333333);
        // Adds a 14 by 26 right-arrow drawable at the end of the news line.
        newsContent.setCompoundDrawables(null, null, ViewUtils.getDrawable(R.drawable.right_black_icon, 14, 26), null);

        // 导航条
        ViewSizeUtil.configViewInLinearLayout(carInfoIndicator, ViewGroup.LayoutParams.MATCH_PARENT, 80, null,
                new int[]{30, 0, 30, 0});
        ViewSizeUtil.configViewInRelativeLayout(topCarInfoIndicator, ViewGroup.LayoutParams.MATCH_PARENT, 80,
                null, new int[]{30, 0, 30, 0}, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        // The pager wraps its content height, and onPageSelected keeps that height in step with
        // the current page.
        ViewSizeUtil.configViewInLinearLayout(childViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 0},
                new int[]{30, 0, 30, 0});

        configTitleLayout(videoTitle, "新车视频");
        // Fixed 360-high video area. initData hides it together with its title when the video URL
        // or cover is missing.
        ViewSizeUtil.configViewInLinearLayout(videoPlayer, ViewGroup.LayoutParams.MATCH_PARENT, 360, new int[]{30, 20, 30, 20}, null);

        configTitleLayout(carNewsTitle, "新车资讯");
        ViewSizeUtil.configViewInRelativeLayout(newsRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 30}, null,
                new int[]{RelativeLayout.CENTER_IN_PARENT});
        // This list is handed to the adapter on the next lines; later code must refill it in
        // place.
        newsList = new ArrayList<>();
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        newsAdapter = new NewsQuickAdapter(newsList);
        newsRecyclerView.setAdapter(newsAdapter);
        // Nested scrolling is turned off so this list scrolls together with the outer scroll view
        // instead of on its own.
        newsRecyclerView.setNestedScrollingEnabled(false);

        configTitleLayout(shopTitle, "热销门店");
        ViewSizeUtil.configViewInRelativeLayout(shopRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 30}, null,
                new int[]{RelativeLayout.CENTER_IN_PARENT});
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // Replaces the list made in bindViews; shopListAdapter holds this instance from here on.
        shopBeanList = new ArrayList<>();
        shopListAdapter = new CarSellShopListAdapter(shopBeanList);
        shopRecyclerView.setAdapter(shopListAdapter);
        shopRecyclerView.setNestedScrollingEnabled(false);

        configTitleLayout(otherCarTitle, "热门车型");
        ViewSizeUtil.configViewInRelativeLayout(likeCarRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 10, 20, 10}, null,
                new int[]{RelativeLayout.CENTER_IN_PARENT});
        // Lays out the other models as a vertical grid with two columns.
        likeCarRecyclerView.setLayoutManager(new GridLayoutManager(this, 2,
                GridLayoutManager.VERTICAL, false));
        otherModeCarList = new ArrayList<>();
        otherModeCarListAdapter = new OtherModelCarListAdapter(otherModeCarList);
        likeCarRecyclerView.setAdapter(otherModeCarListAdapter);
        likeCarRecyclerView.setNestedScrollingEnabled(false);

        // 底部按钮布局
        ViewSizeUtil.configViewInRelativeLayout(bottomBtnLayout, ViewGroup.LayoutParams.MATCH_PARENT, 115,
                new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        ViewSizeUtil.configViewInLinearLayout(priceDropBtn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{35, 0, 10, 0}, null);
        // Both icon buttons put a 36 by 36 icon above 22-size grey text; they differ only in
        // margins and the gap to the icon (3 versus 6).
        priceDropBtn.setMarginSize(3);
        priceDropBtn.setView(HavePicTextView.PicType.Top, 36, 36, 22, R.color.color_ff999999);
        priceDropBtn.setImageResource(R.drawable.new_car_sell_price_drop_icon);
        priceDropBtn.setText("优惠通知");
        ViewSizeUtil.configViewInLinearLayout(customerServiceBtn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null);
        customerServiceBtn.setMarginSize(6);
        customerServiceBtn.setView(HavePicTextView.PicType.Top, 36, 36, 22, R.color.color_ff999999);
        customerServiceBtn.setImageResource(R.drawable.new_car_sell_customer_service_icon);
        customerServiceBtn.setText("联系客服");
        // The appointment button wraps its text with padding, while the intention button takes
        // weight 1.0 and so fills the rest of the row.
        ViewSizeUtil.configViewInLinearLayout(shopAppointmentBtn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 35, 0}, new int[]{30, 15, 30, 15},
                36, R.color.color_FFFFFF);
        shopAppointmentBtn.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(intentionBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 35, 0}, new int[]{0, 15, 0, 15},
                36, R.color.color_FFFFFF);
        intentionBtn.setGravity(Gravity.CENTER);
    }

    /**
     * 跳转新闻详情
     */
    private void goToNewsDetailActivity(News bean) {
        // The news detail screen opens only when ViewInitUtil.isFastClick() returns true;
        // otherwise the tap does nothing.
        if (ViewInitUtil.isFastClick()) {
            Intent intent = new Intent(CarSellGoodsInfoActivity.this, NewsDetailsActivity.class);
            // Only the news item's logicid is passed on; the detail screen works from that id.
            intent.putExtra("logicid", bean.getLogicid());
            startActivity(intent);
        }
    }

    /**
     * 配置标题布局
     *
     * @param textView 标题控件
     * @param title    标题文字
     */
    private void configTitleLayout(HavePicTextView textView, String title) {
        // Gives every section header the same layout: a 12 by 30 gradient bar to the left of bold
        // 32-size text. The "" + prefix makes a null title show as "null".
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 30, 50, 30}, null);
        textView.setMarginSize(8);
        textView.setView(HavePicTextView.PicType.Left, 12, 30, 32, R.color.color_ff484848);
        textView.setImageResource(R.drawable.bg_gradient_fd5f52_to_fd7e4a_90_round_21dp);
        textView.setText("" + title);
        TextUtils.textBold(textView.getTextView());
    }

    /**
     * Applies weight 1.0 with MATCH_PARENT width, so the buttons in one row share the width
     * equally, each with a 64 by 64 icon above 24-size text.
     */
    private void initBtnView(HavePicTextView view) {
        ViewSizeUtil.configViewInLinearLayout(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        view.setMarginSize(15);
        view.setView(HavePicTextView.PicType.Top, 64, 64, 24, R.color.color_ff484848);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Needs newCarGoodsBean to be set. With no banner list, or an empty one, a single page is
        // built from the car's main image. For example, a list of size 0 gives a banner with one
        // page showing cImg.
        List<GoodsBannerBean> bannerBeanList = new ArrayList<>();
        if (newCarGoodsBean.getGoodsBannerList() == null || newCarGoodsBean.getGoodsBannerList().size() <= 0) {
            GoodsBannerBean bannerBean = new GoodsBannerBean();
            bannerBean.setUrl(newCarGoodsBean.getcImg());
            bannerBeanList.add(bannerBean);
        } else {
            bannerBeanList.addAll(newCarGoodsBean.getGoodsBannerList());
        }
        banner.setPages(new CBViewHolderCreator<GoodsBannerHlderView>() {
            @Override
            public GoodsBannerHlderView createHolder() {
                return new GoodsBannerHlderView();
            }
        }, bannerBeanList);
        // Passes the page count, so the banner's looping can depend on how many pages there are.
        ViewInitUtil.isCanLoop(banner, bannerBeanList.size());
        // Shows the brand and series separated by a space, for example "Brand Series".
        carName.setText("" + newCarGoodsBean.getBrandName() + " " + newCarGoodsBean.getSeriesName());
        carDesc.setText("" + newCarGoodsBean.getModelName());
        // Gives the price digits size 38, leaving the unit at the default size. For example, sale
        // price "12.98" becomes "12.98万元", and the range 0 to 5 covers just "12.98".
        carPrice.setText(MyStringUtil.getDifferentSizeString(newCarGoodsBean.getcSalePrice() + "万元",
                38, 0, newCarGoodsBean.getcSalePrice().length()));
        carMarketPrice.setText("指导价: " + newCarGoodsBean.getcPrice() + "万元");

        // The video section appears only when both the video URL and the cover URL are non-empty;
        // otherwise the player and its title are both hidden.
        if (!MyStringUtil.isEmpty(newCarGoodsBean.getVideoUrl()) &&
                !MyStringUtil.isEmpty(newCarGoodsBean.getVideoPicUrl())) {
            videoPlayer.setUp(MyStringUtil.checkUrl(newCarGoodsBean.getVideoUrl()),
                    1, "");
            ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(newCarGoodsBean.getVideoPicUrl())
                    , videoPlayer.thumbImageView);
            videoPlayer.setVisibility(View.VISIBLE);
            videoTitle.setVisibility(View.VISIBLE);
        } else {
            videoPlayer.setVisibility(View.GONE);
            videoTitle.setVisibility(View.GONE);
        }

        // Each section title is hidden when its list is empty. The lists were refilled in
        // onGetNewCarInfoSuccess just before this call, so the adapters are notified here.
        carNewsTitle.setVisibility(newsList.size() > 0 ? View.VISIBLE : View.GONE);
        newsAdapter.notifyDataSetChanged();
        shopListAdapter.notifyDataSetChanged();
        shopTitle.setVisibility(shopBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        otherModeCarListAdapter.notifyDataSetChanged();
        otherCarTitle.setVisibility(otherModeCarList.size() > 0 ? View.VISIBLE : View.GONE);

        // The intention button depends only on whether a promotion was parsed, not on the
        // promotion's content.
        if (newCarPromoteBean == null) {
            intentionBtn.setVisibility(View.GONE);
        } else {
            intentionBtn.setVisibility(View.VISIBLE);
        }
        // The root view is made visible only after all data has been bound.
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * 提交优惠信息
     *
     * @param price         预期价格
     * @param isMessageSend 是否消息提醒
     */
    private void commitLowerPriceNotice(String price, String isMessageSend) {
        JSONObject objTemp = new JSONObject();
        try {
            // The user id here is read from shared preferences and the car id from the intent, so
            // this works even if the car info failed to load.
            objTemp.put("userLogicid", SharedPreferencesUtil.getUserLogicId(CarSellGoodsInfoActivity.this));
            objTemp.put("newCarId", cId);
            objTemp.put("expectPrice", price);
            objTemp.put("isSendMessage", isMessageSend);
            // Opens a fresh loading dialog and overwrites the field; commitLowerPriceNoticeSuccess
            // or commitLowerPriceNoticeError closes it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            // The request is sent only if every put succeeded, because it sits inside the try
            // block.
            mvpPresenter.commitLowerPriceNotice(objTemp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // One intent variable is shared by all cases; each case that navigates creates its own
        // Intent.
        Intent intent;
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.share_btn:
                // Builds the share from the loaded bean's brand name, description and image; all
                // four share callbacks are left empty.
                ShareUtils shareUtils = new ShareUtils(this, "",
                        newCarGoodsBean.getBrandName(), newCarGoodsBean.getcDesc(), newCarGoodsBean.getcImg(),
                        new ShareUtils.OnShareCallBackListen() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onResult() {

                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.config_layout:
                intent = new Intent(this, CarSellConfigInfoActivity.class);
                // Passes the whole bean as an extra, so the config screen receives every field
                // that was parsed, including the parameter list.
                intent.putExtra("newCarGoodsBean", newCarGoodsBean);
                startActivity(intent);
                break;
            case R.id.trial_layout:
                intent = new Intent(this, LoanCalculatorActivity.class);
                // The calculator gets the button label as its title and type "1". The car fields
                // are added only once the bean has loaded; before that the calculator opens
                // without them.
                intent.putExtra("title", trial.getTextView().getText().toString());
                intent.putExtra("type", "1");
                if (newCarGoodsBean != null) {
                    intent.putExtra("brand", newCarGoodsBean.getBrandName());
                    intent.putExtra("series", newCarGoodsBean.getCarClassName());
                    intent.putExtra("serpkey", newCarGoodsBean.getCarClassErpKey());
                    intent.putExtra("berpkey", newCarGoodsBean.getBrandErpkey());
                    intent.putExtra("money", newCarGoodsBean.getcMoney());
                }
                startActivity(intent);
                break;
            case R.id.vr_show_car_layout:
                // VR viewing needs both the exterior and the interior URL; if either is empty, a
                // toast is shown instead.
                if (MyStringUtil.isEmpty(newCarGoodsBean.getcExteriorsUrl()) ||
                        MyStringUtil.isEmpty(newCarGoodsBean.getcInteriorUrl())) {
                    ToastUtils.showToast("当前车型暂不支持VR看车");
                } else {
                    intent = new Intent(this, VRShowCarActivity.class);
                    intent.putExtra("appearanceUrl", newCarGoodsBean.getcExteriorsUrl());  // 外观
                    intent.putExtra("interiorUrl", newCarGoodsBean.getcInteriorUrl());    // 内饰
                    startActivity(intent);
                }
                break;
            case R.id.test_drive_layout:
                // The test-drive screen opens only when the car is flagged for test drives.
                // carInfo joins the brand and model with no separator.
                if (newCarGoodsBean.isTestdrive()) {
                    intent = new Intent(this, TestDriveActivity.class);
                    intent.putExtra("cId", newCarGoodsBean.getcId());
                    intent.putExtra("carInfo", newCarGoodsBean.getBrandName() + newCarGoodsBean.getModelName());
                    startActivity(intent);
                }else {
                    ToastUtils.showToast("当前车型暂不支持试乘试驾");
                }
                break;
            case R.id.new_car_promote_view:
                // Hands the promotion bean to NewCarIntentionInfoView; the financial case below
                // passes financialPlanBean in the same way.
                NewCarIntentionInfoView promotePriceInfoView = new NewCarIntentionInfoView(this,
                        newCarPromoteBean);
                break;
            case R.id.new_car_financial_view:
                NewCarIntentionInfoView financialPlanView = new NewCarIntentionInfoView(this,
                        financialPlanBean);
                break;
            case R.id.price_drop_btn:
                // The dialog receives the guide price, and its submit callback forwards the price
                // and the message flag to commitLowerPriceNotice.
                priceRemindView = new PriceRemindView(this, newCarGoodsBean.getcPrice(), new PriceRemindView.OnClickListener() {
                    @Override
                    public void onClick(String price, String isMessageSend) {
                        commitLowerPriceNotice(price, isMessageSend);
                    }
                });
                priceRemindView.show();
                break;
            case R.id.customer_service_btn:
                ViewUtils.showCall96767View(this);
                break;
            case R.id.intention_btn:
                // Checks newCarPromoteBean again even though initData hides the button when it is
                // null. The promotion's sale price is sent as intentionMoney, and the button's
                // label is sent as the title.
                if (newCarPromoteBean != null) {
                    intent = new Intent(CarSellGoodsInfoActivity.this, CarSellChooseShopAndAdvActivity.class);
                    intent.putExtra("promoteId", promoteId);
                    intent.putExtra("intentionMoney", newCarPromoteBean.getSalePrice());
                    intent.putExtra("cId", "" + newCarGoodsBean.getcId());
                    intent.putExtra("title", "" + intentionBtn.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.shop_appointment_btn:
                intent = new Intent(this, ShopAppointmentActivity.class);
                intent.putExtra("cId", newCarGoodsBean.getcId());
                startActivity(intent);
                break;
        }
        // Every click is reported to the analytics helper after the switch, including ids that
        // matched no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to AndPermission, which calls this class's @PermissionYes or
        // @PermissionNo method whose code matches.
        AndPermission.onRequestPermissionsResult(CarSellGoodsInfoActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * AndPermission calls this private method for request code 1003 when any of the requested
     * permissions is refused.
     */
    @PermissionNo(1003)
    private void getDefeated(@NonNull List<String> permissions) {
        // 权限被永久拒绝时，弹出去设置页的对话框
        if (AndPermission.hasAlwaysDeniedPermission(CarSellGoodsInfoActivity.this, permissions)) {
            // The settings dialog appears only when at least one permission is permanently denied;
            // a one-time refusal shows nothing.
            AndPermission.defaultSettingDialog(CarSellGoodsInfoActivity.this, 1003).show();
        }
    }

    @PermissionYes(1003)
    private void getSucceed(@NonNull List<String> permissions) {

    }

    /**
     * 获取车型信息回调
     *
     * @param response 车型数据
     */
    @Override
    public void onGetNewCarInfoSuccess(Object response) {
        // The loading dialog is closed before parsing, so it also closes if parsing fails.
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject object = (JSONObject) response;
        try {
            // newCarGoodsBean is replaced only when "tNewCarInfo" is present. The later blocks
            // that call setters on it depend on that.
            if (object.has("tNewCarInfo")) {
                newCarGoodsBean = MyJsonUtils.getNewCarGoods(object.getJSONObject("tNewCarInfo"));
                // Maps tDescription to the remark, tag to the type name and title to the promote
                // name. The financial view is shown only when this object exists.
                if (object.getJSONObject("tNewCarInfo").has("tNewCarFinancialPlan")) {
                    JSONObject planObj = object.getJSONObject("tNewCarInfo").getJSONObject("tNewCarFinancialPlan");
                    financialPlanBean = new NewCarPromoteBean();
                    financialPlanBean.setRemark(planObj.optString("tDescription"));
                    financialPlanBean.setPromoteTypeName(planObj.optString("tag"));
                    financialPlanBean.setPromoteName(planObj.optString("title"));
                    newCarFinancialView.setBean(financialPlanBean);
                    newCarFinancialView.setVisibility(View.VISIBLE);
                }
            }
            // The banner pictures are attached to the bean; initData falls back to the main image
            // when this list is empty.
            if (object.has("tGoodsPicList")) {
                newCarGoodsBean.setGoodsBannerList(MyJsonUtils.getGoodsBannerList(object.getJSONArray("tGoodsPicList")));
            }
            if (object.has("tNewCarParam")) {
                List<String> paramList = new ArrayList<>();
                JSONArray paramArray = object.getJSONArray("tNewCarParam");
                // optString turns each array entry, of any JSON type, into its text form for the
                // config screen.
                for (int i = 0; i < paramArray.length(); i++) {
                    paramList.add(paramArray.optString(i));
                }
                newCarGoodsBean.settNewCarParamList(paramList);
            }
            if (object.has("newCarPromote")) {
                // Saves promoteId so that the intention button can forward it later.
                newCarPromoteBean = MyJsonUtils.getNewCarPromote(object.getJSONObject("newCarPromote"));
                promoteId = newCarPromoteBean.getPromoteId();
                newCarPromoteView.setBean(newCarPromoteBean);
                newCarPromoteView.setVisibility(View.VISIBLE);
            }
            // Each list is cleared just before its getJSONArray call. If a key is missing, the
            // throw skips the remaining steps. For example, a missing "tNewCarShopList" leaves the
            // news refilled, the shops empty, and the other models unchanged.
            newsList.clear();
            newsList.addAll(MyJsonUtils.getNewsList(object.getJSONArray("tNewCarNewsList")));
            shopBeanList.clear();
            shopBeanList.addAll(MyJsonUtils.getShopList(object.getJSONArray("tNewCarShopList")));
            otherModeCarList.clear();
            otherModeCarList.addAll(MyJsonUtils.getNewCarGoodsList(object.getJSONArray("otherModelCarList")));
            // Stores the reply's logicId in shared preferences.
            SharedPreferencesUtil.saveNewCarTag(object.optString("logicId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSONException, so whatever was parsed before the failure is still
        // shown.
        initData();
    }

    @Override
    public void onGetNewCarInfoError(Throwable throwable) {
        // A failed load only closes the dialog; the page keeps whatever it already showed.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * 提交优惠通知回调
     *
     * @param result 接口返回的 JSON 字符串
     */
    @Override
    public void commitLowerPriceNoticeSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            // The server message is always shown as a toast. The dialog is dismissed only when
            // status is 200; a missing status reads as 0 and keeps the dialog open for another
            // try.
            JSONObject object = new JSONObject(result);
            ToastUtils.showToast(object.optString("mes"));
            if (object.optInt("status") == 200) {
                priceRemindView.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void commitLowerPriceNoticeError() {
        // On failure only the loading dialog closes; the price dialog stays open so the user can
        // submit again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }



}
