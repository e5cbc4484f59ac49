/*
 * Runs one sub-section page of the home menu: a banner carousel, a grid of service buttons and a
 * paged news list inside a pull-to-refresh container. The "type" extra picks, in setSecondMenu,
 * the heading text, the grid's column count, the button list and the banner and news category ids
 * that getData later sends to TravelServicePresenter. The presenter reports back through the
 * onGet… callbacks, which fill mNewsList and mNewsBannerBeanList. Those callbacks and the refresh
 * listener share the paging state in mPage and mCanLoadmore. A button click checks verification,
 * then opens a target activity, asks for location permission first, or requests a web URL through
 * the presenter.
 */
package com.velsabex.qichetong.ui.homepage.activity.menu;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.presenter.travelservice.TravelServicePresenter;
import com.velsabex.qichetong.ui.homepage.activity.drivecar.DriveCarActivity;
import com.velsabex.qichetong.ui.homepage.activity.health.HealthActivity;
import com.velsabex.qichetong.ui.homepage.activity.insurance.InsuranceEvaluateActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsListActivity;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.homepage.activity.poisearch.PoiNearBySearchActivity;
import com.velsabex.qichetong.ui.homepage.activity.report.RescueReportActivity;
import com.velsabex.qichetong.ui.homepage.activity.roadside.FastHelpActivity;
import com.velsabex.qichetong.ui.homepage.activity.servicescooter.ScooterApplyActivity;
import com.velsabex.qichetong.ui.homepage.activity.takesendcar.TakeSendCarFragmentActivity;
import com.velsabex.qichetong.ui.homepage.activity.upkeepappointment.SendBaoyangInfoActivity;
import com.velsabex.qichetong.ui.homepage.activity.washcarbeauty.WashCarAppointmentActivity;
import com.velsabex.qichetong.ui.homepage.activity.wuganoil.OilDepositActivity;
import com.velsabex.qichetong.ui.homepage.adapter.news.NewsQuickAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.travelservice.TravelServiceMenuAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NewsBannerHlderView;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.ui.view.zqrview.scrollview.MyScrollView;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.travelservice.TravelServiceView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TravelServiceView so the presenter can deliver banner, news and insurance-URL results
 * to the onGet…Success and onGet…Error methods at the end of the class.
 */
public class TravelServiceActivity extends BaseMvpActivity<TravelServicePresenter> implements TravelServiceView {
    //资讯标题
    private HavePicTextView mHptvZiXunTitle;
    /**
     * Shown only when setSecondMenu gives bannerType a non-empty value; its pages are replaced on
     * each successful banner response.
     */
    private ConvenientBanner mConvenientBanner;
    private RecyclerView mRvMenu;
    /**
     * Built once in setSecondMenu over mMeunList, so the grid's contents are fixed for the life of
     * the page.
     */
    private  TravelServiceMenuAdapter mTravelServiceMenuAdapter;
    private RecyclerView mRvNews;
    private NewsQuickAdapter mNewsAdapter;
    /**
     * Replaced with a new list on each banner success. The banner click listener indexes it by
     * page position, so it must match the pages handed to the banner.
     */
    private List<NewsBannerBean> mNewsBannerBeanList = new ArrayList<>();
    /**
     * The same list instance is handed to mNewsAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned. It is cleared only when a page-1 response
     * arrives.
     */
    private List<News> mNewsList = new ArrayList<>();
    /**
     * Filled only by setSecondMenu. The grid click handler reads id, name and verification from it
     * by adapter position.
     */
    private List<HomeMeunBtnBean> mMeunList = new ArrayList<>();
    private SpringView mSpringView;
    private MyScrollView mMyScrollView;

    /**
     * Number of the next page to request. It goes back to 1 on refresh and rises only after a
     * success that still leaves items unloaded.
     */
    private int mPage = 1;
    /**
     * Sent as pageSize with every news request; with 10, page 3 covers items 21 to 30.
     */
    private int mPageSize = 10;
    //菜单显示的列数，二级栏目不同，显示的列数不同
    private int colNum;
    //判断是否可以继续加载资讯列表
    private boolean mCanLoadmore = true;
    /**
     * Holds the clicked button's name across the asynchronous insurance-URL request, so
     * onGetInsuredUrlSuccess can pass it on as the web page title.
     */
    private String mActivityTitle = "";
    //新闻分类id
    private String newsType;
    //banner分类id
    private String bannerType;
    //上一级页面得到的二级栏目名称和类型
    private  String title;
    /**
     * Must be read before setView runs, because setView calls setSecondMenu, which switches on
     * this value.
     */
    private  String mType;
    @Override
    protected TravelServicePresenter createPresenter() {
        // Also called from getData and getInsuredUrl to replace the presenter when its mvpView
        // reference has become null.
        return new TravelServicePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_travel_service);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        //获取上一级页面传过来的标题和二级栏目的类型
        title = getIntent().getStringExtra("title");
        mType = getIntent().getStringExtra("type");
        commonTitle.setText(title + "");
        // Each view is looked up here before setView configures it, so setView must stay after
        // these lookups.
        mSpringView = get(R.id.sv_travel_service);
        mMyScrollView = get(R.id.scrollview_travel_service);
        mConvenientBanner = get(R.id.banner_travel_service);
        mRvMenu = get(R.id.rv_travel_service_menu);
        mHptvZiXunTitle = get(R.id.hptv_travel_service_zixun_title);
        mRvNews = get(R.id.rv_travel_service_news);
        setView();
    }

    /**
     * Styles the banner and heading, builds the menu grid through setSecondMenu, and attaches the
     * news adapter. The news adapter must exist before setListener registers its click listeners
     * on it.
     */
    private void setView() {
        // Two drawables for the page indicator, passed to ConvenientBanner.
        mConvenientBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        mConvenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        ViewSizeUtil.configViewInLinearLayout(mConvenientBanner,ViewGroup.LayoutParams.MATCH_PARENT,360);

        ViewSizeUtil.configViewInLinearLayout(mHptvZiXunTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{35,10,0,20},null );
        mHptvZiXunTitle.setMarginSize(10);
        // Sets up the heading with its picture on the left, using the sizes and text colour given
        // here.
        mHptvZiXunTitle.setView(HavePicTextView.PicType.Left, 12,32, 32, R.color.color_ff484848);
        mHptvZiXunTitle.setImageResource(R.drawable.bg_gradient_ffee0979_to_ffff6a00_270_round);
        TextUtils.textBold(mHptvZiXunTitle.getTextView());
        // Must run before the first getData, since it sets bannerType and newsType, which every
        // data request sends.
        setSecondMenu();
        mRvNews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is given mNewsList itself, so later additions to that list show up after
        // notifyDataSetChanged.
        mNewsAdapter = new NewsQuickAdapter(mNewsList);
        mRvNews.setAdapter(mNewsAdapter);
        // Keeps the news list from scrolling on its own, so the whole page scrolls as one inside
        // MyScrollView.
        mRvNews.setNestedScrollingEnabled(false);

        mSpringView.setHeader(new MyDefaultHeader(this));
        // This default footer is swapped for NoMoretFooter once every news item is loaded, and a
        // pull-to-refresh puts it back.
        mSpringView.setFooter(new MyDefaultFooter(this));
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // First load of banner and news, using the category ids set during bindViews.
        getData();
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void setListener() {


        // Pull-down restarts paging from page 1. Pull-up fetches the next page only while more
        // items remain.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes onGetNewsListSuccess clear the old list before adding, so a refresh
                // replaces the items rather than adding to them.
                mPage = 1;
                mCanLoadmore = true;
                // Puts back the normal footer, which may have been replaced by NoMoretFooter when
                // the last page came in.
                mSpringView.setFooter(new MyDefaultFooter(TravelServiceActivity.this));
                // Refetches the banner as well as the news list.
                getData();
            }

            @Override
            public void onLoadmore() {
                if (mCanLoadmore) {
                    getData();
                }else {
                    // No request is made here, so the spinner must be stopped directly or it would
                    // stay on screen.
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        });

        // SpringView's pull gestures are turned off while the scroll view reports onScroll and
        // turned back on in its onLoadMore and onUpData callbacks, so scrolling the page does not
        // start a refresh or load.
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
        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // ViewInitUtil.isFastClick(false) gates the click; only when it returns true does
                // the banner's web page open.
                if (ViewInitUtil.isFastClick(false)) {
                    // The position refers to mNewsBannerBeanList, the list last parsed in
                    // onGetBannerSuccess.
                    MyToolsUtil.goToCommonWebActivity(TravelServiceActivity.this, mNewsBannerBeanList.get(position));
                }
            }
        });

        mNewsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ViewInitUtil.isFastClick()) {
                    // The position indexes mNewsList, the adapter's own backing list, so both
                    // refer to the same item.
                    goToNewsDetailActivity(mNewsList.get(position));
                }
            }
        });

        // A click on the pictures inside an item hands over the News object directly, so no
        // position lookup is needed here.
        mNewsAdapter.setListener(new NewsQuickAdapter.OnChildClickListener() {
            @Override
            public void onChildPicsClick(News news) {
                if (ViewInitUtil.isFastClick()) {
                    goToNewsDetailActivity(news);
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the shared immersion-bar settings to the bar created by the base class.
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    //获取banner图和资讯列表
    private void getData() {
        // Sends two requests, the banner list and one page of news, and shows a loading dialog
        // that the news callbacks close. Load-more also re-sends the banner request. A
        // JSONException from building the body is only printed, so neither request goes out.
        try {
            // A presenter whose view is gone is replaced by a new one bound to this activity
            // before any request is made.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }

            // bannerType is sent as it stands; for the "21" and "22" sections it is never assigned
            // and stays null.
            mvpPresenter.getBannerList(bannerType);
            JSONObject object = new JSONObject();
            object.put("type", newsType);
            // With mPage 2 and mPageSize 10, the body asks for items 11 to 20.
            object.put("page", mPage);
            object.put("pageSize", mPageSize);
            object.put("tags", CommonUtil.getUserTags(this));
            // Kept in the base-class field loadingDialog so onGetNewsListSuccess and
            // onGetNewsListError can close this exact dialog.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getNewsList(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    //根据上一级页面传过来的mType来控制这个类里面的内容
    private void setSecondMenu() {

        // mType must not be null, because a switch on a null String throws NullPointerException. A
        // value that matches no case leaves mMeunList empty and colNum, bannerType and newsType at
        // their defaults.
        switch (mType){
            //出行：banner 16，资讯 4，洗车美容 22，优惠加油 9，停车场 8，代驾服务 23
            case "12":

                mHptvZiXunTitle.setText("\u51fa\u884c\u8d44\u8baf");
                //每行显示几个按钮的标识
                colNum = 4;
                //banner图等type 需要根据分类自定义
                bannerType = "16";
                //资讯列表等type
                newsType = "4";
                // Each button gets an id, an icon, a label and a verification value. The id is
                // what the grid click switch matches, and the verification value is passed to
                // ViewInitUtil.checkVerification before the button acts; here "22" opens the
                // wash-car appointment page.
                mMeunList.add(new HomeMeunBtnBean("22", R.drawable.home_wash_car, "\u6d17\u8f66\u7f8e\u5bb9", 2));
                mMeunList.add(new HomeMeunBtnBean("9", R.drawable.petrol_station, "\u4f18\u60e0\u52a0\u6cb9", 1));
                mMeunList.add(new HomeMeunBtnBean("8", R.drawable.car_park, "\u505c\u8f66\u573a", 1));
                mMeunList.add(new HomeMeunBtnBean("23", R.drawable.substitute_driving, "\u4ee3\u9a7e\u670d\u52a1", 1));

                break;
            //保险资讯 6 ，保险历史记录 21，我要投保 16，保险评价 26 ，保险BANNER 17
            case "3":
                mHptvZiXunTitle.setText("\u4fdd\u9669\u8d44\u8baf");
                // With 3 columns, the three buttons below fill exactly one grid row.
                colNum = 3;
                //资讯列表等type
                newsType = "6";
                //banner图等type 需要根据分类自定义
                bannerType = "17";
                mMeunList.add(new HomeMeunBtnBean("16", R.drawable.insured, "\u6211\u8981\u6295\u4fdd", 1));
                mMeunList.add(new HomeMeunBtnBean("21", R.drawable.insurance_history, "\u62a5\u4ef7\u8bb0\u5f55", 1));
                mMeunList.add(new HomeMeunBtnBean("26", R.drawable.insurance_evaluate, "\u4fdd\u9669\u8bc4\u4ef7", 1));
                break;

            //养护资讯 4 ，养车无忧 11，爱车体检 13
            case "14":
                mHptvZiXunTitle.setText("\u517b\u62a4\u8d44\u8baf");
                // Two columns for two buttons, again one full row.
                colNum = 2;
                //banner图等type 需要根据分类自定义
                bannerType = "5";
                //资讯列表等type
                newsType = "4";
                mMeunList.add(new HomeMeunBtnBean("13", R.drawable.car_examination, "\u7231\u8f66\u4f53\u68c0", 0));
                mMeunList.add(new HomeMeunBtnBean("11", R.drawable.car_care_free, "\u517b\u8f66\u65e0\u5fe7", 1));
                break;
            //维修资讯 1; 服务预约 12, 上门取送车 5, 售后代步车 6
            case "21":
                mHptvZiXunTitle.setText("\u4fee\u517b\u8d44\u8baf");
                // No bannerType is set in this case, so the check after the switch hides the
                // banner.
                colNum = 3;
                //资讯列表等type
                newsType = "1";
                mMeunList.add(new HomeMeunBtnBean("12", R.drawable.icon_up_keep_order, "\u670d\u52a1\u9884\u7ea6", 2));
                mMeunList.add(new HomeMeunBtnBean("5", R.drawable.icon_take_send_car, "\u4e0a\u95e8\u53d6\u9001\u8f66", 2));
                mMeunList.add(new HomeMeunBtnBean("6", R.drawable.icon_scooter_car, "\u552e\u540e\u4ee3\u6b65\u8f66", 2));
                break;

            //援助资讯 11 ，报案有奖 24， 道路救援 25
            case "22":
                mHptvZiXunTitle.setText("\u63f4\u52a9\u8d44\u8baf");
                colNum = 2;
                //资讯列表等type
                newsType = "11";
                mMeunList.add(new HomeMeunBtnBean("24", R.drawable.new_car_loans, "\u62a5\u6848\u6709\u5956", 1));
                mMeunList.add(new HomeMeunBtnBean("25", R.drawable.home_sos, "\u9053\u8def\u6551\u63f4", 1));
                break;


        }
        // An unset or empty bannerType hides the banner, as in the "21" and "22" sections.
        if (MyStringUtil.isEmpty(bannerType)){
            mConvenientBanner.setVisibility(View.GONE);
        }else {
            mConvenientBanner.setVisibility(View.VISIBLE);
        }
        mTravelServiceMenuAdapter = new TravelServiceMenuAdapter(mMeunList);
        // colNum becomes the grid span count; in the "12" section, 4 columns hold its 4 buttons in
        // a single row.
        mRvMenu.setLayoutManager(new GridLayoutManager(this, colNum));
        mRvMenu.setAdapter(mTravelServiceMenuAdapter);

        mTravelServiceMenuAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ViewInitUtil.isFastClick()) {
                    // The button acts only when checkVerification accepts its verification value;
                    // otherwise the click does nothing further here.
                    if (ViewInitUtil.checkVerification(TravelServiceActivity.this, mMeunList.get(position).getVerification())) {
                        // The button's id picks the action. An id that no case matches does
                        // nothing.
                        switch (mMeunList.get(position).getId()) {
                            case "12":
                                Intent intent = new Intent(TravelServiceActivity.this, SendBaoyangInfoActivity.class);
                                intent.putExtra("title", mMeunList.get(position).getName());
                                startActivity(intent);
                                break;
                            case "11":
                                Intent intent9 = new Intent(TravelServiceActivity.this, CareFreeGoodsListActivity.class);
                                intent9.putExtra("title", mMeunList.get(position).getName());
                                startActivity(intent9);
                                break;
                            case "5":
                                Intent intent1 = new Intent(TravelServiceActivity.this, TakeSendCarFragmentActivity.class);
                                intent1.putExtra("title", mMeunList.get(position).getName());
                                startActivity(intent1);
                                break;
                            case "6":
                                Intent intent2 = new Intent(TravelServiceActivity.this, ScooterApplyActivity.class);
                                intent2.putExtra("title", mMeunList.get(position).getName());
                                startActivity(intent2);
                                break;
                            case "16":
                                // Stored before the request because the web page is opened later,
                                // in onGetInsuredUrlSuccess.
                                mActivityTitle = mMeunList.get(position).getName();
                                // Both insurance buttons use the same request and differ only in
                                // the type value sent, "1" here and "2" below.
                                getInsuredUrl("1");
                                break;
                            case "21":
                                mActivityTitle = mMeunList.get(position).getName();
                                getInsuredUrl("2");
                                break;
                            case "26":
                                Intent intent3 = new Intent(TravelServiceActivity.this, InsuranceEvaluateActivity.class);
                                intent3.putExtra("title", mMeunList.get(position).getName());
                                startActivity(intent3);
                                break;

                            case "22":
                                // The page opens at once only when fine location is already
                                // granted; otherwise a dialog asks first.
                                if (AndPermission.hasPermission(TravelServiceActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)){
                                    Intent intent5 = new Intent(TravelServiceActivity.this, WashCarAppointmentActivity.class);
                                    intent5.putExtra("title", mMeunList.get(position).getName());
                                    startActivity(intent5);
                                }else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(TravelServiceActivity.this);
                                    builder.setTitle("\u662f\u5426\u5f00\u59cb\u7533\u8bf7\u5b9a\u4f4d\u6743\u9650");
                                    builder.setMessage("\u6743\u9650\u7528\u4e8e\u5730\u56fe\u4f7f\u7528\u529f\u80fd");
                                    // The positive button only requests the permission and does
                                    // not open the page; the user must tap the button again
                                    // afterwards.
                                    builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            List<String> permissions = new ArrayList<>();
                                            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                            String[] permissionlist = permissions.toArray(new String[permissions.size()]);
                                            // Request code 1004 matches the @PermissionNo and
                                            // @PermissionYes handlers below.
                                            ActivityCompat.requestPermissions(TravelServiceActivity.this, permissionlist, 1004);
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    });
                                    builder.setNegativeButton("\u5173\u95ed", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The negative button opens the page anyway, without
                                            // location permission.
                                            Intent intent = new Intent(TravelServiceActivity.this, WashCarAppointmentActivity.class);
                                            intent.putExtra("title", mMeunList.get(position).getName());
                                            startActivity(intent);
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    });
                                    builder.show();
                                }
                                break;

                            case "24":
                                // Same permission prompt as the wash-car entry, leading to the
                                // rescue report page.
                                if (AndPermission.hasPermission(TravelServiceActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)){
                                    Intent intent6 = new Intent(TravelServiceActivity.this, RescueReportActivity.class);
                                    intent6.putExtra("title", mMeunList.get(position).getName());
                                    startActivity(intent6);
                                }else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(TravelServiceActivity.this);
                                    builder.setTitle("\u662f\u5426\u5f00\u59cb\u7533\u8bf7\u5b9a\u4f4d\u6743\u9650");
                                    builder.setMessage("\u6743\u9650\u7528\u4e8e\u5730\u56fe\u4f7f\u7528\u529f\u80fd");
                                    builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            List<String> permissions = new ArrayList<>();
                                            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                            String[] permissionlist = permissions.toArray(new String[permissions.size()]);
                                            ActivityCompat.requestPermissions(TravelServiceActivity.this, permissionlist, 1004);
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    });
                                    builder.setNegativeButton("\u5173\u95ed", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(TravelServiceActivity.this, RescueReportActivity.class);
                                            intent.putExtra("title", mMeunList.get(position).getName());
                                            startActivity(intent);
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    });
                                    builder.show();
                                }
                                break;
                            case "25":
                                // Same permission prompt, leading to FastHelpActivity.
                                if (AndPermission.hasPermission(TravelServiceActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)){
                                    Intent intent10 = new Intent(TravelServiceActivity.this, FastHelpActivity.class);
                                    intent10.putExtra("title", mMeunList.get(position).getName());
                                    startActivity(intent10);
                                }else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(TravelServiceActivity.this);
                                    builder.setTitle("\u662f\u5426\u5f00\u59cb\u7533\u8bf7\u5b9a\u4f4d\u6743\u9650");
                                    builder.setMessage("\u6743\u9650\u7528\u4e8e\u5730\u56fe\u4f7f\u7528\u529f\u80fd");
                                    builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            List<String> permissions = new ArrayList<>();
                                            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                            String[] permissionlist = permissions.toArray(new String[permissions.size()]);
                                            ActivityCompat.requestPermissions(TravelServiceActivity.this, permissionlist, 1004);
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    });
                                    builder.setNegativeButton("\u5173\u95ed", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(TravelServiceActivity.this, FastHelpActivity.class);
                                            intent.putExtra("title", mMeunList.get(position).getName());
                                            startActivity(intent);
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    });
                                    builder.show();
                                }
                                break;
                            case "23":
                                if (AndPermission.hasPermission(TravelServiceActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)){

                                    // Unlike the other entries, no title extra is passed to
                                    // DriveCarActivity, both here and in the dialog path below.
                                    startActivity(new Intent(TravelServiceActivity.this, DriveCarActivity.class));
                                }else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(TravelServiceActivity.this);
                                    builder.setTitle("\u662f\u5426\u5f00\u59cb\u7533\u8bf7\u5b9a\u4f4d\u6743\u9650");
                                    builder.setMessage("\u6743\u9650\u7528\u4e8e\u5730\u56fe\u4f7f\u7528\u529f\u80fd");
                                    builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            List<String> permissions = new ArrayList<>();
                                            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                            String[] permissionlist = permissions.toArray(new String[permissions.size()]);
                                            ActivityCompat.requestPermissions(TravelServiceActivity.this, permissionlist, 1004);
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    });
                                    builder.setNegativeButton("\u5173\u95ed", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startActivity(new Intent(TravelServiceActivity.this, DriveCarActivity.class));
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    });
                                    builder.show();
                                }
                                break;
                            case "9":
                                // No permission check and no title extra for this entry.
                                Intent intent7 = new Intent(TravelServiceActivity.this, OilDepositActivity.class);
                                startActivity(intent7);
                                break;
                            case "8":
                                if (AndPermission.hasPermission(TravelServiceActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)){
                                    Intent intent4 = new Intent(TravelServiceActivity.this, PoiNearBySearchActivity.class);
                                    intent4.putExtra("title", mMeunList.get(position).getName());
                                    // PoiNearBySearchActivity also gets a searchType extra of "2",
                                    // in both this path and the dialog path.
                                    intent4.putExtra("searchType","2");
                                    startActivity(intent4);
                                }else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(TravelServiceActivity.this);
                                    builder.setTitle("\u662f\u5426\u5f00\u59cb\u7533\u8bf7\u5b9a\u4f4d\u6743\u9650");
                                    builder.setMessage("\u6743\u9650\u7528\u4e8e\u5730\u56fe\u4f7f\u7528\u529f\u80fd");
                                    builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            List<String> permissions = new ArrayList<>();
                                            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                            String[] permissionlist = permissions.toArray(new String[permissions.size()]);
                                            ActivityCompat.requestPermissions(TravelServiceActivity.this, permissionlist, 1004);
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    });
                                    builder.setNegativeButton("\u5173\u95ed", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(TravelServiceActivity.this, PoiNearBySearchActivity.class);
                                            intent.putExtra("title", mMeunList.get(position).getName());
                                            intent.putExtra("searchType","2");
                                            startActivity(intent);
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    });
                                    builder.show();
                                }

                                break;
                            case "13":
                                // Opens the health page directly, with no permission check.
                                Intent intent8 = new Intent(TravelServiceActivity.this, HealthActivity.class);
                                intent8.putExtra("title", mMeunList.get(position).getName());
                                startActivity(intent8);
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles a denied request with code 1004. A settings dialog appears only when the denial is
     * permanent; an ordinary denial shows nothing.
     */
    @PermissionNo(1004)
    private void getDefeated(List<String> data) {
        if (AndPermission.hasAlwaysDeniedPermission(this, data)) {
            AndPermissionUtils.showDefaultSettingDialog(this, 1004);
        }
    }

    /**
     * A granted request does nothing more here. The page the user tapped is not opened
     * automatically.
     */
    @PermissionYes(1004)
    private void getSucceed(List<String> data) {
    }

    /**
     * 进入新闻详情
     */
    private void goToNewsDetailActivity(News news) {
        // Copies the fields the detail page needs out of the News object into extras; key names
        // such as "vedio" must match what NewsDetailsActivity reads.
        Intent mIntent = new Intent(this, NewsDetailsActivity.class);
        mIntent.putExtra("logicid", news.getLogicid());
        // The type extra is always the fixed string "0" from this page.
        mIntent.putExtra("type", "0");
        mIntent.putExtra("content", news.getContent());
        mIntent.putExtra("vedio", news.getVideo());
        mIntent.putExtra("vedioimg", news.getVideoimg());
        mIntent.putExtra("url", news.getWeburl());
        mIntent.putExtra("title", news.getTitle());
        mIntent.putExtra("commentnum", news.getCommentnum());
        mIntent.putExtra("laudnum", news.getLaudnum());
        startActivity(mIntent);
    }

    /**
     * Posts the user's logic id, the requested type and a channel code to the presenter. The
     * answer arrives in onGetInsuredUrlSuccess or onGetInsuredUrlError.
     */
    private void getInsuredUrl(String type) {
        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject object = new JSONObject();
            // The user's logic id is read from shared preferences at click time.
            object.put("logicid", SharedPreferencesUtil.getUserLogicId());
            object.put("type", type);
            //渠道来源编码
            object.put("channelCode", "05");
            // This dialog is not stored in loadingDialog; the insurance callbacks close it with
            // the no-argument closeDialog.
            LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getInsuredUrl(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetNewsListSuccess(Object data) {
        // Closes the dialog that getData created before parsing, so it closes even if parsing
        // fails.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = (JSONObject) data;

            // Page 1 means a first load or a refresh, so the old items are dropped before the new
            // ones go in.
            if (mPage == 1) {
                mNewsList.clear();
            }
            // Later pages are appended, so mNewsList grows across load-more calls.
            mNewsList.addAll(MyJsonUtils.getNewsList(object.getJSONArray("newsList")));
            mNewsAdapter.notifyDataSetChanged();
            //返回新闻总数 做加载更多判断
            if (object.has("newsListCount")) {
                // Worked example with newsListCount 25 and pageSize 10: after page 1 the list
                // holds 10, so mPage becomes 2; after page 2 it holds 20, so mPage becomes 3;
                // after page 3 it holds 25, so the no-more footer is set and loading stops. If the
                // key is missing, neither mPage nor mCanLoadmore changes.
                if (mNewsList.size() < object.getInt("newsListCount")) {
                    mPage++;
                } else {
                    mSpringView.setFooter(new NoMoretFooter(this));
                    mCanLoadmore = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Refreshes the list even on a parse error, since the clear above may already have
            // run.
            mNewsAdapter.notifyDataSetChanged();
        } finally {
            // Runs on every outcome, so the refresh or load spinner always stops.
            mSpringView.onFinishFreshAndLoad();
            // The scroll view is made visible here, after the first news response.
            mMyScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetNewsListError(Throwable e) {
        // Stops the spinner and the dialog, and leaves mPage and the list unchanged, so the next
        // load asks for the same page again.
        mSpringView.onFinishFreshAndLoad();
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetBannerSuccess(String data) {
        try {
            // Parses the banner list from the "bannerlist" array. A parse error is only printed
            // and the banner keeps its previous pages.
            JSONObject jsonObject = new JSONObject(data);
            mNewsBannerBeanList = MyJsonUtils.getNewsBannerList(jsonObject.getJSONArray("bannerlist"));
            // Passes the banner and its page count to ViewInitUtil.isCanLoop before the pages are
            // set.
            ViewInitUtil.isCanLoop(mConvenientBanner, mNewsBannerBeanList.size());
            // The banner receives a separate list holding the same items, so replacing
            // mNewsBannerBeanList later does not change the pages already handed over.
            List<NewsBannerBean> newsBannerBeanList = new ArrayList();
            newsBannerBeanList.addAll(mNewsBannerBeanList);
            mConvenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NewsBannerHlderView();
                }
            }, newsBannerBeanList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A banner failure does nothing; any pages already shown stay in place.
     */
    @Override
    public void onGetBannerError(Throwable e) {

    }

    @Override
    public void onGetInsuredUrlSuccess(String data) {
        // Closes the dialog shown by getInsuredUrl before the response is checked.
        LoadDialogUtils.closeDialog();
        try {
            JSONObject object = new JSONObject(data);
            // optInt returns 0 when "status" is missing, so a response without it is treated like
            // a failure and shows the "mes" text, or an empty string if that is missing too.
            if (object.optInt("status") != 200) {
                MyToast.showToastSHORT(object.optString("mes"));
            } else {

                String url = object.optString("url");
                Intent intent = new Intent(this, WebContentActivity.class);
                intent.putExtra("title", mActivityTitle);
                intent.putExtra("url", url);
                // Opens the URL in WebContentActivity, titled with the button name saved in
                // mActivityTitle; the titleGone and titleColor extras are passed along as set
                // here.
                intent.putExtra("titleGone", true);
                intent.putExtra("titleColor",1);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetInsuredUrlError(Throwable e) {

        // A failed request only closes the loading dialog; no message is shown.
        LoadDialogUtils.closeDialog();
    }
}
