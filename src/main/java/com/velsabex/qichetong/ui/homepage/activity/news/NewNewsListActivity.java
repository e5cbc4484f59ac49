/*
 * Shows a secondary news screen made of a menu grid, an optional banner and a paged news list, all
 * chosen by the "type" intent extra. bindViews reads the extras and calls setSecondMenu, which
 * fills the menu and sets newsType, bannerType and colNum. processLogic and the SpringView pull
 * listeners call getData, which asks the presenter for the banner and the next page. The presenter
 * answers through the NewNewsListView callbacks, which fill the lists and move page and
 * canLoadmore. A usage record starts in processLogic and is stopped in onStop.
 */
package com.velsabex.qichetong.ui.homepage.activity.news;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.presenter.homepage.news.NewNewsListPresenter;
import com.velsabex.qichetong.ui.homepage.activity.carvaluation.LoveCarValuationActivity;
import com.velsabex.qichetong.ui.homepage.activity.drivecar.DriveCarActivity;
import com.velsabex.qichetong.ui.homepage.activity.health.HealthActivity;
import com.velsabex.qichetong.ui.homepage.activity.insurance.InsuranceEvaluateActivity;
import com.velsabex.qichetong.ui.homepage.activity.insurance.InsuranceHomePageActivity;
import com.velsabex.qichetong.ui.homepage.activity.insurance.InsuranceTrialHistoryActivity;
import com.velsabex.qichetong.ui.homepage.activity.insured.InsuredActivity;
import com.velsabex.qichetong.ui.homepage.activity.loancalculator.LoanCalculatorActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsListActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.MallActivity;
import com.velsabex.qichetong.ui.homepage.activity.newcarsell.NewCarSellHomePageActivity;
import com.velsabex.qichetong.ui.homepage.activity.poisearch.PoiNearBySearchActivity;
import com.velsabex.qichetong.ui.homepage.activity.report.RescueReportActivity;
import com.velsabex.qichetong.ui.homepage.activity.roadside.FastHelpActivity;
import com.velsabex.qichetong.ui.homepage.activity.servicescooter.ScooterApplyActivity;
import com.velsabex.qichetong.ui.homepage.activity.takesendcar.TakeSendCarFragmentActivity;
import com.velsabex.qichetong.ui.homepage.activity.upkeepappointment.SendBaoyangInfoActivity;
import com.velsabex.qichetong.ui.homepage.activity.upkeepbyself.UpKeepBySelfActivity;
import com.velsabex.qichetong.ui.homepage.activity.usedcar.UsedCarBSActivity;
import com.velsabex.qichetong.ui.homepage.activity.washcarbeauty.WashCarAppointmentActivity;
import com.velsabex.qichetong.ui.homepage.activity.wuganoil.OilDepositActivity;
import com.velsabex.qichetong.ui.homepage.adapter.news.NewsQuickAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.news.SecondaryMenuQuickAdapter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NewsBannerHlderView;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.ui.view.zqrview.scrollview.MyScrollView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.news.NewNewsListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Dec　二级资讯列表页
 */
public class NewNewsListActivity extends BaseMvpActivity<NewNewsListPresenter> implements NewNewsListView, View.OnClickListener {
    private TextView commonTitle;
    /**
     * Outer pull container whose refresh and load-more gestures call back into getData; its footer
     * is swapped between MyDefaultFooter and NoMoretFooter to show whether more pages remain.
     */
    private SpringView springView;
    private MyScrollView myScrollView;
    /**
     * Shown only when setSecondMenu assigned a bannerType; otherwise it stays GONE and no banner
     * request is made.
     */
    private ConvenientBanner commenBanner;
    private RecyclerView menuRecyclerView;
    private RecyclerView newsRecyclerView;


    /**
     * Replaced as a whole on each banner response; banner clicks index into it, so its order must
     * match the pages handed to the banner.
     */
    private List<NewsBannerBean> newsBannerBeanList;
    /**
     * Filled in place with clear and addAll, never reassigned; the adapter built from it in
     * bindViews is then told to redraw.
     */
    private List<News> newsList;
    /**
     * Assigned only by the "11" and "14" cases of setSecondMenu; for every other type it stays
     * null, which hides the banner and skips the banner request.
     */
    private String bannerType;
    /**
     * Sent as the "type" field of the news request; it stays null when the type extra matches no
     * case.
     */
    private String newsType;
    private String title;
    /**
     * Raw "type" intent extra; it picks the menu case and is appended to the usage-record tag.
     */
    private String type;

    /**
     * One-based number of the next page to request; refresh resets it to 1 and a response advances
     * it only while the loaded count is below the server total.
     */
    private int page = 1;
    private int pageSize = 10;

    private NewsQuickAdapter newsAdapter;
    /**
     * Turns false once the loaded count reaches newsListCount; load-more then just ends the footer
     * animation without a request, and refresh sets it back to true.
     */
    private boolean canLoadmore = true;
    /**
     * Column count used both for the GridLayoutManager span and by the menu adapter; each menu
     * case sets it.
     */
    private int colNum;
    /**
     * Menu buttons for the current type; the click handler reads an item's id, name and
     * verification value from here by position.
     */
    private List<HomeMeunBtnBean> btnBeanList;
    private LinearLayout mLlBack;
    private SecondaryMenuQuickAdapter adapter;

    /**
     * Also called again from getData when the current presenter no longer holds this view.
     */
    @Override
    protected NewNewsListPresenter createPresenter() {
        return new NewNewsListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.news_list_layout);
    }

    /**
     * Reads the extras and creates the lists, adapters and pull header and footer; setListener
     * registers listeners on newsAdapter, so this must run before it.
     */
    @Override
    protected void bindViews() {
        commonTitle = get(R.id.common_title);
        springView = get(R.id.spring_view);
        myScrollView = get(R.id.my_scrollview);
        commenBanner = get(R.id.commen_banner);
        menuRecyclerView = get(R.id.recycler_view);
        newsRecyclerView = get(R.id.news_recycler_view);
        mLlBack = get(R.id.common_back);

        // Both extras must be read before setSecondMenu, which switches on type; title is also the
        // screen heading.
        title=getIntent().getStringExtra("title");
        type=getIntent().getStringExtra("type");
        commonTitle.setText(title);
        newsBannerBeanList = new ArrayList<>();
        btnBeanList = new ArrayList<>();
        newsList = new ArrayList<>();

        commenBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        commenBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // Runs after btnBeanList is created and type is read, and before any data request, because
        // getData depends on newsType and bannerType set here.
        setSecondMenu();

        newsRecyclerView.setLayoutManager(new LinearLayoutManager(NewNewsListActivity.this, LinearLayoutManager.VERTICAL, false));
        newsAdapter = new NewsQuickAdapter(newsList);
        newsRecyclerView.setAdapter(newsAdapter);
        // The list sits inside MyScrollView, so its own nested scrolling is turned off and the
        // outer view scrolls the list together with the menu and banner.
        newsRecyclerView.setNestedScrollingEnabled(false);
        // The default footer may later be replaced by NoMoretFooter; onRefresh puts a fresh
        // default footer back.
        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // First load; it uses the newsType and bannerType that bindViews set through
        // setSecondMenu.
        getData();

        // The tag joins the class name and the type extra, for example "NewNewsListActivity11" for
        // type "11", so each menu variant is recorded separately.
        usedLogTag = getClass().getSimpleName() + type;
        UsedRecordHandler usedRecordHandler = new UsedRecordHandler(this, usedLogTag);
        usedRecordHandler.startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String usedLogId, String logTag) {
                // Keeps the returned id only when the callback's tag matches this screen's current
                // tag; onStop needs that id to close the record.
                if (NewNewsListActivity.this.usedLogTag.equals(logTag)) {
                    NewNewsListActivity.this.usedLogId = usedLogId;
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping is skipped until a record id has arrived from startRecord.
        if (!MyStringUtil.isEmpty(usedLogId)) {
            new UsedRecordHandler(this, usedLogTag).stopRecord(usedLogId);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back control is handled; the tracking call after the switch runs for every
        // click routed here.
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Maps the type extra to a menu. For example, "11" gives newsType "8", bannerType "7", four
     * columns and four buttons, and "14" gives newsType "4", bannerType "5" and two columns. Cases
     * that leave bannerType unset hide the banner.
     */
    private void setSecondMenu() {
        switch (type) {
            case "11":
                newsType = "8";
                bannerType = "7";
                colNum = 4;
                btnBeanList.add(new HomeMeunBtnBean("1", R.drawable.new_car_loans, "新车销售", 0));
                btnBeanList.add(new HomeMeunBtnBean("2", R.drawable.car_appraisement, "爱车估值", 1));
                btnBeanList.add(new HomeMeunBtnBean("3", R.drawable.used_car_loans, "车辆贷款", 0));
                btnBeanList.add(new HomeMeunBtnBean("4", R.drawable.used_car_sell, "二手车买卖", 0));
                break;
            case "12":
                newsType = "4";
                colNum = 3;
                btnBeanList.add(new HomeMeunBtnBean("22", R.drawable.home_wash_car, "洗车美容", 2));
                btnBeanList.add(new HomeMeunBtnBean("9", R.drawable.petrol_station, "优惠加油", 0));
                btnBeanList.add(new HomeMeunBtnBean("8", R.drawable.car_park, "停车场", 0));
                btnBeanList.add(new HomeMeunBtnBean("10", R.drawable.car_rent, "租车", 0));
                btnBeanList.add(new HomeMeunBtnBean("23", R.drawable.substitute_driving, "代驾", 1));
                btnBeanList.add(new HomeMeunBtnBean("7", R.drawable.take_send_plane, "机场客服", 0));
                break;
            case "14":
                bannerType="5";
                newsType = "4";
                colNum = 2;
                btnBeanList.add(new HomeMeunBtnBean("13", R.drawable.car_examination, "爱车体检", 0));
                btnBeanList.add(new HomeMeunBtnBean("11", R.drawable.car_care_free, "养车无忧", 1));
                break;
            case "21":
                newsType = "1";
                colNum = 3;
                btnBeanList.add(new HomeMeunBtnBean("12", R.drawable.icon_up_keep_order, "服务预约", 0));
                btnBeanList.add(new HomeMeunBtnBean("5", R.drawable.icon_take_send_car, "上门取送车", 0));
                btnBeanList.add(new HomeMeunBtnBean("6", R.drawable.icon_scooter_car, "售后代步车", 1));
                break;
            case "3":
                newsType = "6";
                colNum = 4;
                btnBeanList.add(new HomeMeunBtnBean("15", R.drawable.insurance_trial, "保险试算", 0));
                btnBeanList.add(new HomeMeunBtnBean("16", R.drawable.insured, "我要投保", 1));
                btnBeanList.add(new HomeMeunBtnBean("21", R.drawable.insurance_history, "报价记录", 1));
                btnBeanList.add(new HomeMeunBtnBean("26", R.drawable.insurance_evaluate, "保险评价", 1));

                break;

            case "22":
                newsType = "11";
                colNum = 2;
                btnBeanList.add(new HomeMeunBtnBean("24", R.drawable.new_car_loans, "报案有奖", 1));
                btnBeanList.add(new HomeMeunBtnBean("25", R.drawable.home_sos, "道路救援", 0));
                break;

            default:

                break;
        }
        // Visibility follows bannerType alone, which matches the condition getData uses to decide
        // whether to request banner data.
        if (MyStringUtil.isEmpty(bannerType)) {
            commenBanner.setVisibility(View.GONE);
        } else {
            commenBanner.setVisibility(View.VISIBLE);
        }
        // colNum goes to both the adapter and the grid span, so the two stay in step.
        adapter = new SecondaryMenuQuickAdapter(btnBeanList, colNum);
        menuRecyclerView.setLayoutManager(new GridLayoutManager(NewNewsListActivity.this, colNum));
        menuRecyclerView.setAdapter(adapter);
        // A tap proceeds only when ViewInitUtil.isFastClick returns true and checkVerification
        // accepts the item's verification value; the target screen is then chosen by the bean id,
        // not by its position.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (ViewInitUtil.isFastClick()) {
                    if (ViewInitUtil.checkVerification(NewNewsListActivity.this, btnBeanList.get(i).getVerification())) {
                        // Ids are the first constructor argument of each HomeMeunBtnBean above;
                        // most targets get the button's name as their "title" extra.
                        switch (btnBeanList.get(i).getId()) {
                            case "1":
                                startActivity(new Intent(NewNewsListActivity.this, NewCarSellHomePageActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                break;
                            case "2":
                                startActivity(new Intent(NewNewsListActivity.this, LoveCarValuationActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                break;
                            case "3":
                                startActivity(new Intent(NewNewsListActivity.this, LoanCalculatorActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                break;
                            case "4":
                                startActivity(new Intent(NewNewsListActivity.this, UsedCarBSActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                break;
                            case "5":
                                startActivity(new Intent(NewNewsListActivity.this, TakeSendCarFragmentActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                break;
                            case "6":
                                startActivity(new Intent(NewNewsListActivity.this, ScooterApplyActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                break;
                            case "8":
                                // Opens the nearby search directly when fine location is already
                                // granted; otherwise a dialog asks first. The positive button only
                                // sends the permission request, with request code 1004, and starts
                                // nothing. The negative button opens the same screen anyway,
                                // without the permission. Cases "22", "23", "24" and "25" repeat
                                // this pattern with their own target screens.
                                if (AndPermission.hasPermission(NewNewsListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    // Same intent as the dialog's negative branch, including the
                                    // "searchType" value "2".
                                    startActivity(new Intent(NewNewsListActivity.this, PoiNearBySearchActivity.class).putExtra("title", btnBeanList.get(i).getName()).putExtra("searchType", "2"));
                                } else {
                                    AlertDialog.Builder localLog= new AlertDialog.Builder(NewNewsListActivity.this);
                                    localLog.setTitle("是否开始申请定位权限");
                                    localLog.setMessage("权限用于地图使用功能");
                                    localLog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whicnflag) {
                                            List<String> permissions= new ArrayList<>();
                                            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                            // Turns the one-item list into the String array that
                                            // requestPermissions takes.
                                            String[] array_permissions= permissions.toArray(new String[permissions.size()]);
                                            ActivityCompat.requestPermissions(NewNewsListActivity.this,array_permissions,1004);
                                            // Reports the dialog button tap to the tracking helper
                                            // after the action has run.
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, whicnflag);
                                        }
                                    });
                                    localLog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whicnflag) {
                                            startActivity(new Intent(NewNewsListActivity.this, PoiNearBySearchActivity.class).putExtra("title", btnBeanList.get(i).getName()).putExtra("searchType", "2"));
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, whicnflag);
                                        }
                                    });
                                    localLog.show();
                                }
                                break;
                            case "9":
                                // Opened with no title extra, unlike most other targets.
                                startActivity(new Intent(NewNewsListActivity.this, OilDepositActivity.class));
                                break;
                            case "10":
                                // This id only shows the developing message; ids "7", "18" and
                                // "19" do the same.
                                ToastUtils.showToast(getResources().getString(R.string.developing));
                                break;
                            case "11":
                                startActivity(new Intent(NewNewsListActivity.this, CareFreeGoodsListActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                break;
                            case "12":
                                startActivity(new Intent(NewNewsListActivity.this, SendBaoyangInfoActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                break;
                            case "13":
                                startActivity(new Intent(NewNewsListActivity.this, HealthActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                break;
                            case "15":
                                startActivity(new Intent(NewNewsListActivity.this, InsuranceHomePageActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                break;
                            case "17":
                                startActivity(new Intent(NewNewsListActivity.this, UpKeepBySelfActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                break;
                            case "16":
                                startActivity(new Intent(NewNewsListActivity.this, InsuredActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                break;
                            case "7":
                                ToastUtils.showToast(getResources().getString(R.string.developing));
                                break;
                            case "18":
                                ToastUtils.showToast(getResources().getString(R.string.developing));
                                break;
                            case "19":
                                ToastUtils.showToast(getResources().getString(R.string.developing));
                                break;
                            case "20":
                                // Uses a fixed title and an "id" extra instead of the button's
                                // name.
                                startActivity(new Intent(NewNewsListActivity.this, MallActivity.class).putExtra("title", "商城").putExtra("id", "parts_mall"));
                                break;
                            case "21":
                                startActivity(new Intent(NewNewsListActivity.this, InsuranceTrialHistoryActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                break;
                            case "22":
                                // Same location check and dialog as case "8", leading to the
                                // car-wash appointment screen.
                                if (AndPermission.hasPermission(NewNewsListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    startActivity(new Intent(NewNewsListActivity.this, WashCarAppointmentActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                } else {
                                    AlertDialog.Builder localLog= new AlertDialog.Builder(NewNewsListActivity.this);
                                    localLog.setTitle("是否开始申请定位权限");
                                    localLog.setMessage("权限用于地图使用功能");
                                    localLog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whicnflag) {
                                            List<String> permissions= new ArrayList<>();
                                            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                            String[] array_permissions= permissions.toArray(new String[permissions.size()]);
                                            ActivityCompat.requestPermissions(NewNewsListActivity.this,array_permissions,1004);
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, whicnflag);
                                        }
                                    });
                                    localLog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whicnflag) {
                                            startActivity(new Intent(NewNewsListActivity.this, WashCarAppointmentActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, whicnflag);
                                        }
                                    });
                                    localLog.show();
                                }
                                break;
                            case "23":            // 代驾
                                // Same location check and dialog as case "8"; the target screen
                                // gets no extras on either path.
                                if (AndPermission.hasPermission(NewNewsListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    startActivity(new Intent(NewNewsListActivity.this, DriveCarActivity.class));
                                } else {
                                    AlertDialog.Builder localLog= new AlertDialog.Builder(NewNewsListActivity.this);
                                    localLog.setTitle("是否开始申请定位权限");
                                    localLog.setMessage("权限用于地图使用功能");
                                    localLog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whicnflag) {
                                            List<String> permissions= new ArrayList<>();
                                            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                            String[] array_permissions= permissions.toArray(new String[permissions.size()]);
                                            ActivityCompat.requestPermissions(NewNewsListActivity.this,array_permissions,1004);
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, whicnflag);
                                        }
                                    });
                                    localLog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whicnflag) {
                                            startActivity(new Intent(NewNewsListActivity.this, DriveCarActivity.class));
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, whicnflag);
                                        }
                                    });
                                    localLog.show();
                                }
                                break;
                            case "24":     // 报案有奖
                                // Same location check and dialog as case "8", leading to the
                                // report screen with the button name as title.
                                if (AndPermission.hasPermission(NewNewsListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    startActivity(new Intent(NewNewsListActivity.this, RescueReportActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                } else {
                                    AlertDialog.Builder localLog= new AlertDialog.Builder(NewNewsListActivity.this);
                                    localLog.setTitle("是否开始申请定位权限");
                                    localLog.setMessage("权限用于地图使用功能");
                                    localLog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whicnflag) {
                                            List<String> permissions= new ArrayList<>();
                                            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                            String[] array_permissions= permissions.toArray(new String[permissions.size()]);
                                            ActivityCompat.requestPermissions(NewNewsListActivity.this,array_permissions,1004);
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, whicnflag);
                                        }
                                    });
                                    localLog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whicnflag) {
                                            startActivity(new Intent(NewNewsListActivity.this, RescueReportActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, whicnflag);
                                        }
                                    });
                                    localLog.show();
                                }
                                break;
                            case "25":          // 道路救援
                                // Same location check and dialog as case "8", leading to the
                                // roadside help screen.
                                if (AndPermission.hasPermission(NewNewsListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    startActivity(new Intent(NewNewsListActivity.this, FastHelpActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                } else {
                                    AlertDialog.Builder localLog= new AlertDialog.Builder(NewNewsListActivity.this);
                                    localLog.setTitle("是否开始申请定位权限");
                                    localLog.setMessage("权限用于地图使用功能");
                                    localLog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whicnflag) {
                                            List<String> permissions= new ArrayList<>();
                                            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                            String[] array_permissions= permissions.toArray(new String[permissions.size()]);
                                            ActivityCompat.requestPermissions(NewNewsListActivity.this,array_permissions,1004);
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, whicnflag);
                                        }
                                    });
                                    localLog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whicnflag) {
                                            startActivity(new Intent(NewNewsListActivity.this, FastHelpActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, whicnflag);
                                        }
                                    });
                                    localLog.show();
                                }
                                break;
                            case "26":
                                startActivity(new Intent(NewNewsListActivity.this, InsuranceEvaluateActivity.class).putExtra("title", btnBeanList.get(i).getName()));
                                break;
                            default:
                                break;
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs the base setup first, then hands the inherited mImmersionBar to ViewInitUtil for
        // this screen's status bar styling.
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    protected void setListener() {
        mLlBack.setOnClickListener(this);

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging from page 1. The old items stay visible until the page-1
                // response clears and replaces them in onGetNewsListSuccess.
                page = 1;
                canLoadmore = true;
                // Needed because the last page may have installed NoMoretFooter; without this the
                // footer would keep saying there is nothing more after a refresh.
                springView.setFooter(new MyDefaultFooter(NewNewsListActivity.this));
                getData();
            }

            @Override
            public void onLoadmore() {
                // When every item is loaded, no request is sent, but the footer animation still
                // has to be ended here.
                if (canLoadmore) {
                    getData();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });

        myScrollView.setListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onLoadMore() {
                // Pull gestures are enabled when MyScrollView reports onLoadMore or onUpData and
                // disabled during onScroll, so the outer SpringView only reacts at those points
                // and not during ordinary scrolling.
                springView.setEnable(true);
            }

            @Override
            public void onUpData() {
                springView.setEnable(true);
            }

            @Override
            public void onScroll() {
                springView.setEnable(false);
            }
        });

        commenBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Uses the one-argument form of the fast-click guard; the index refers to
                // newsBannerBeanList as set by the latest banner response.
                if (ViewInitUtil.isFastClick(false)) {
                    MyToolsUtil.goToCommonWebActivity(NewNewsListActivity.this,newsBannerBeanList.get(i));
                }
            }
        });

        newsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (ViewInitUtil.isFastClick()) {
                    // Row taps and picture taps inside a row both lead to the same detail screen.
                    goToNewsDetailActivity(newsList.get(i));
                }
            }
        });

        newsAdapter.setListener(new NewsQuickAdapter.OnChildClickListener() {
            @Override
            public void onChildPicsClick(News news) {
                if (ViewInitUtil.isFastClick()) {
                    goToNewsDetailActivity(news);
                }
            }
        });
    }

    private void getData() {
        try {
            // Rebuilds the presenter when it has lost its view, so the callbacks below still reach
            // this activity.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // The banner is requested on every call, including refresh and load-more, but only for
            // types that set a bannerType.
            if(!MyStringUtil.isEmpty(bannerType)) {
                mvpPresenter.getBannerList(this, bannerType);
            }

            // For type "11" on the first page the body is
            // {"type":"8","page":1,"pageSize":10,"tags":...}. With a null newsType, org.json's put
            // removes the key, so "type" is left out.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", newsType);
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            // User tags come from CommonUtil and are sent with every page request.
            jsonObject.put("tags", CommonUtil.getUserTags(this));
            mvpPresenter.getNewsList(this, jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转资讯详情
     * @param news
     */
    private void goToNewsDetailActivity(News news){
        // Detail extras are passed under these exact keys, including the spellings "vedio" and
        // "vedioimg"; "type" is always "0" from this screen.
        Intent intent = new Intent(NewNewsListActivity.this, NewsDetailsActivity.class);
        intent.putExtra("logicid", news.getLogicid());
        intent.putExtra("type", "0");
        intent.putExtra("content", news.getContent());
        intent.putExtra("vedio", news.getVideo());
        intent.putExtra("vedioimg", news.getVideoimg());
        intent.putExtra("url", news.getWeburl());
        intent.putExtra("title", news.getTitle());
        intent.putExtra("commentnum", news.getCommentnum());
        intent.putExtra("laudnum", news.getLaudnum());
        startActivity(intent);
    }


    @Override
    public void onGetNewsListSuccess(Object object) {
        try {
            JSONObject jsonObject = (JSONObject) object;
            // Page 1 means the first load or a refresh, so earlier items are dropped before this
            // page is added; later pages append.
            if ((page == 1)) {
                newsList.clear();
            }

            // getJSONArray throws JSONException when "newsList" is missing, and the catch below
            // then only redraws the list.
            newsList.addAll(MyJsonUtils.getNewsList(jsonObject.getJSONArray("newsList")));
            newsAdapter.notifyDataSetChanged();

            // Example with a total of 23 and pageSize 10: after page 1 there are 10 items, fewer
            // than 23, so page becomes 2. After page 2 there are 20, so page becomes 3. After page
            // 3 there are 23, which is not fewer, so paging stops. Without "newsListCount", page
            // and canLoadmore stay unchanged.
            if (jsonObject.has("newsListCount")) {
                if (newsList.size() < jsonObject.getInt("newsListCount")) {
                    page++;
                } else {
                    // Shows the end-of-list footer and blocks further load-more until the next
                    // refresh.
                    springView.setFooter(new NoMoretFooter(this));
                    canLoadmore = false;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            newsAdapter.notifyDataSetChanged();
        } finally {
            // Runs on success and on parse failure, so the pull animation always ends and the
            // content becomes visible.
            springView.onFinishFreshAndLoad();
            myScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetNewsListError(Throwable t) {
        // On failure, page and canLoadmore are unchanged, so the next pull asks for the same page
        // again.
        springView.onFinishFreshAndLoad();
        myScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetBannerSuccess(String object) {
        try {
            // The banner response arrives as a string and is parsed here, unlike the news
            // response, which arrives as a JSONObject.
            JSONObject jsonObject = new JSONObject(object);
            newsBannerBeanList = MyJsonUtils.getNewsBannerList(jsonObject.getJSONArray("bannerlist"));
            // Lets ViewInitUtil decide on looping from the banner count before the pages are set.
            ViewInitUtil.isCanLoop(commenBanner, newsBannerBeanList.size());

            // The banner gets a separate list in the same order as the field, so click indexes
            // still line up with newsBannerBeanList.
            List<NewsBannerBean> list = new ArrayList<>();
            list.addAll(newsBannerBeanList);
            commenBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NewsBannerHlderView();
                }
            }, list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner failures are ignored; the banner keeps whatever pages it last received.
     */
    @Override
    public void onGetBannerErroe(Throwable t) {

    }

}
