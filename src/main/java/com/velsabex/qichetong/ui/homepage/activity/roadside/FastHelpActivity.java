/*
 * Shows a roadside-rescue screen: a map centred on the device's location, service statistics, a
 * scrolling news list, and either an apply-for-rescue panel or a panel about the assigned driver.
 * Each rescue-info response handled in onFastRescueInfoSuccess sets isHelping, picks which panel
 * is visible, and starts or stops two timer tasks: one re-requests the info while mRefresh is
 * true, the other adds a second to the shown waiting time while mTime is true. Once a driver is
 * assigned, the driver marker is placed or moved and a driving route search from driver to user
 * begins. Its callback rotates the car icon, draws the route and shows remaining kilometres and
 * minutes in an info window. Location fixes and the orientation sensor both feed the my-location
 * layer through the shared fields addressLatLon, mXDirection and mCurrentAccracy.
 */
package com.velsabex.qichetong.ui.homepage.activity.roadside;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.MyOverlayManager;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.base.DefaultUrl;
import com.velsabex.qichetong.model.homepage.roadside.FastHelpCarBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.homepage.roadside.FastHelpPresenter;
import com.velsabex.qichetong.ui.fragment.MyOrientationListener;
import com.velsabex.qichetong.ui.homepage.activity.report.RescueReportActivity;
import com.velsabex.qichetong.ui.homepage.view.roadside.FastHelpPopupWindow;
import com.velsabex.qichetong.ui.homepage.view.roadside.LocationRefreshTask;
import com.velsabex.qichetong.ui.homepage.view.roadside.StartTimeRefreshTask;
import com.velsabex.qichetong.ui.publicmodule.view.NewsScrollView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyBitmapUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.roadside.FastHelpView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//快速救援
public class FastHelpActivity extends BaseMvpActivity<FastHelpPresenter> implements FastHelpView, View.OnClickListener {
    private MapView mapView;
    private BaiduMap mBaiduMap;
    /**
     * Set true by initMapView and by the refresh button. The location callback re-centres the map
     * only while it is true, then clears it, so later fixes do not pull the map back.
     */
    private volatile boolean isFristLocation = true;//记载是否第一次定位
    /**
     * Heading from the orientation sensor with the fraction dropped by an int cast, e.g. 123.7
     * becomes 123. Both the location callback and the sensor callback put it into the location
     * data.
     */
    private int mXDirection;
    /**
     * Radius of the last fix, kept so the orientation callback, which has no fix of its own, can
     * rebuild the location data.
     */
    private float mCurrentAccracy;
    private String mAddress;
    private TextView mTvHelpAddress;
    private HavePicTextView mHptvApply;//申请救援
    private HavePicTextView mHptvReport;//线索报案
    private HavePicTextView mHptvCall;//客服中心电话
    private ImageView mIvCustomerBt;

    private TextView distanceNum;
    private TextView personNum;
    private ImageView newsPic;
    private NewsScrollView newsScrollView;
    private ImageView refreshBtn;
    private HavePicTextView mHptvHelpAddressTitle;//定位按钮及位置文字提示

    private LinearLayout mLlApply;//申请救援按钮样式
    private LinearLayout mLlDriverInfo;//即将上门人员信息信息

    //即将上门司机信息
    private ImageView mIvInfoCar;//汽车图标
    private TextView mTvDriverInfoTitle;
    private TextView mTvDriverInfoContent;
    private TextView mTvDriverInfoCall;//拨打电话
    private HavePicTextView mHptvGriverInfoReport;//线索报案

    /**
     * Assigned only when a response reports a rescue in use. A later response without one leaves
     * the old value, which the driver-call click and showInfoWindow still read.
     */
    private FastHelpCarBean fastHelpCarBean;//用户救援信息

    /**
     * Guards the start of mLocationRefreshTask so repeated responses do not start it again. The
     * task callback also checks it before each request.
     */
    private boolean mRefresh = false;//是否循环刷新
    /**
     * True until the first driver marker is created. After that the same mMoveMarker is moved
     * instead of a new one being added.
     */
    private boolean mAddCar = true;//是否创建新的救援车辆
    /**
     * Whole minutes as text, written by the route callback just before showInfoWindow reads it.
     */
    private String mDuration;//路程时间
    /**
     * Kilometres as text, written by the route callback next to mDuration.
     */
    private String mDistance;//路程距离

    //计时器任务
    private LocationRefreshTask mLocationRefreshTask;
    private StartTimeRefreshTask mStartTimeRefreshTask;

    /**
     * End point of the driving route. It must be set before addHelpingCarInfoOverlay starts a
     * route search.
     */
    private LatLng mHelpUserLocation;//用户地址

    /**
     * Created in addHelpingCarInfoOverlay. The route callback calls setIcon on it, so a route
     * result relies on this marker already existing.
     */
    private Marker mMoveMarker;
    /**
     * Main-looper handler shared by both timer tasks, so their callbacks can update views
     * directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Plays the same guard role for the waiting-time task that mRefresh plays for the refresh
     * task.
     */
    private boolean mTime = false;
    /**
     * Elapsed waiting time in milliseconds. It starts as the gap between the order time and now,
     * and each tick adds 1000.
     */
    private long mSysTimeDifference;

    private float mDirection = 0;
    /**
     * Starts as the unrotated car icon. Every route result replaces it with a rotated copy, and a
     * marker created later uses the current value.
     */
    private BitmapDescriptor mBitmapCar = BitmapDescriptorFactory.fromResource(R.mipmap.icon_help_car_bp);//救援车辆图标
    private BitmapDescriptor mGrayTexture = BitmapDescriptorFactory
            .fromAsset(DefaultUrl.grayArrowUrl);
    /**
     * Latest driver position. The first route result animates the map to it.
     */
    private LatLng mLatLngDriver;

    /**
     * Copied from the response's "isUse" flag. While true, the apply button shows a toast instead
     * of opening the form.
     */
    private boolean isHelping;//救援是否未结束
    /**
     * Null until the first fix arrives, so the apply button refuses with a toast and the
     * orientation callback skips updates until then.
     */
    private LatLng addressLatLon;//定位地址经纬度

    /**
     * True until the first route result sets the zoom. Later results leave the user's zoom and
     * position alone.
     */
    private boolean mZoomType = true;

    @Override
    protected FastHelpPresenter createPresenter() {
        return new FastHelpPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.fast_help_layout);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        // Uses the caller's "title" extra and falls back to the default title when it is empty.
        title = getIntent().getStringExtra("title");
        commonTitle.setText(MyStringUtil.isEmpty(title) ? "救援服务" : title);
        rightBtn.setText("报案记录");
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The history screen opens only if checkVerification with 2 passes. The click is
                // tracked either way.
                if (ViewInitUtil.checkVerification(FastHelpActivity.this, 2)) {
                    MyToolsUtil.goToActivity(FastHelpActivity.this, MineHistoryActivity.class);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mapView = get(R.id.map_view);//地图控件
        distanceNum = get(R.id.distance_num);
        personNum = get(R.id.person_num);
        newsPic = get(R.id.news_pic);
        newsScrollView = get(R.id.news_scroll_view);
        refreshBtn = get(R.id.refresh_btn);
        mLlApply = get(R.id.ll_fast_help_apply);//申请救援按钮样式
        mHptvApply = get(R.id.hptv_help_apply);//申请救援按钮
        mHptvReport = get(R.id.hptv_help_report);//线索报案
        mHptvCall = get(R.id.hptv_help_call);//拨打电话
        mHptvHelpAddressTitle = get(R.id.hptv_help_address_title);//定位和位置文字提示
        mTvHelpAddress = get(R.id.tv_help_address);//位置详细信息
        mIvCustomerBt = get(R.id.iv_customer_btn);//在线客服中心

        mLlDriverInfo = get(R.id.ll_fast_help_driver_info);//即将上门人员信息
        mIvInfoCar = get(R.id.iv_fast_help_driver_car);//汽车图标
        mTvDriverInfoTitle = get(R.id.tv_fast_help_driver_title);//文字提示
        mTvDriverInfoContent = get(R.id.tv_fast_help_driver_content);//联系方式
        mTvDriverInfoCall = get(R.id.tv_fast_help_driver_call);//拨打电话
        mHptvGriverInfoReport = get(R.id.hptv_fast_help_driver_report);//线索报案


        // The map stays hidden until the first fix. The location callback shows it 500 ms after
        // starting the camera animation, so the unpositioned map is never seen.
        mapView.setVisibility(View.INVISIBLE);
        setView();
        initMapView();
    }

    /**
     * Sets sizes, spacing, icons, label text and bold style for the widgets looked up in
     * bindViews. It must run after those lookups, since every field it touches is assigned there.
     */
    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(distanceNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 16, 80, 16}, null, 30, R.color.color_ff484848);
        TextUtils.textBold(distanceNum);
        ViewSizeUtil.configViewInLinearLayout(personNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 34, 0}, null, 30, R.color.color_ff484848);
        TextUtils.textBold(personNum);
        ViewSizeUtil.configViewInLinearLayout(newsPic, 26, 24, new int[]{34, 20, 6, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(newsScrollView, ViewGroup.LayoutParams.MATCH_PARENT, 65, new int[]{0, 0, 34, 0}, null);

        ViewSizeUtil.configViewInRelativeLayout(refreshBtn, 100, 100, new int[]{15, 0, 15, 380}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_BOTTOM});
        refreshBtn.setImageResource(R.drawable.icon_refresh);

        ViewSizeUtil.configViewInLinearLayout(mHptvHelpAddressTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{54, 30, 20, 30}, null);
        mHptvHelpAddressTitle.setMarginSize(6);
        mHptvHelpAddressTitle.setView(HavePicTextView.PicType.Left, 20, 26, 26, R.color.color_ff484848);
        mHptvHelpAddressTitle.setImageResource(R.drawable.icon_blue_location);
        mHptvHelpAddressTitle.setText("当前位置:");
        TextUtils.textBold(mHptvHelpAddressTitle.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mTvHelpAddress, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 54, 0}, null, 22, R.color.color_ff484848);
        mTvHelpAddress.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mHptvApply, 0, 76, 1, new int[]{54, 0, 40, 50}, null);
        mHptvApply.setMarginSize(10);
        mHptvApply.setView(HavePicTextView.PicType.Left, 32, 30, 26, R.color.color_FFFFFF);
        mHptvApply.setImageResource(R.drawable.icon_help_apply);
        mHptvApply.setText("申请救援");
        TextUtils.textBold(mHptvApply.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mHptvReport, 0, 76, 1, new int[]{0, 0, 54, 50}, null);
        mHptvReport.setMarginSize(10);
        mHptvReport.setView(HavePicTextView.PicType.Left, 28, 30, 26, R.color.color_FFFFFF);
        mHptvReport.setImageResource(R.drawable.icon_help_report);
        mHptvReport.setText("线索报案");
        TextUtils.textBold(mHptvReport.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mHptvCall, 0, 76, 1, new int[]{0, 0, 54, 50}, null);
        mHptvCall.setMarginSize(10);
        mHptvCall.setView(HavePicTextView.PicType.Left, 30, 30, 26, R.color.color_FFFFFF);
        mHptvCall.setImageResource(R.drawable.icon_help_call);
        mHptvCall.setText("客服中心55555");
        TextUtils.textBold(mHptvCall.getTextView());

        ViewSizeUtil.configViewInRelativeLayout(mIvCustomerBt, 110, 122, new int[]{0, 0, 0, 280}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM});

        ViewSizeUtil.configViewInLinearLayout(mIvInfoCar, 194, 84, new int[]{20, 50, 28, 50}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvDriverInfoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 20, 6}, null, 22, R.color.color_006CFF);
        ViewSizeUtil.configViewInLinearLayout(mTvDriverInfoContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 20, 0}, null, 22, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mTvDriverInfoCall, 84, 84, new int[]{0, 0, 26, 0}, null, 20, R.color.color_FFFFFF);
        mTvDriverInfoCall.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mHptvGriverInfoReport, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30}, null);
        mHptvGriverInfoReport.setMarginSize(6);
        mHptvGriverInfoReport.setView(HavePicTextView.PicType.Left, 28, 28, 28, R.color.color_FC6051);
        mHptvGriverInfoReport.setImageResource(R.drawable.icon_help_bianji);
        mHptvGriverInfoReport.setText("线索报案");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Issues the first request. The two tasks created below are only built here;
        // onFastRescueInfoSuccess decides when they start and stop.
        mvpPresenter.getFastRescueInfo(this);

        //计时器：循环刷新救援信息
        mLocationRefreshTask = new LocationRefreshTask(mHandler, new LocationRefreshTask.OnRefreshTaskListener() {
            @Override
            public void onRefreshTaskClick() {
                // A tick that arrives after a response cleared mRefresh does nothing.
                if (mRefresh) {
                    Log.i("请求接口", "自动刷新请求接口");
                    mvpPresenter.getFastRescueInfo(FastHelpActivity.this);//快速救援位置信息刷新
                }
            }
        });

        //计时器：累计等待时间
        mStartTimeRefreshTask = new StartTimeRefreshTask(mHandler, new StartTimeRefreshTask.OnStartTimeRefreshTaskListener() {
            @Override
            public void onTaskClick() {
                if (mTime) {
                    Log.i("计时器onTaskClick", "计时器执行");
                    // Adds one second per tick to the elapsed time. The formatted result replaces
                    // the driver-panel content line.
                    mSysTimeDifference = mSysTimeDifference + 1000;
                    String time = DateUtils.formatMilliseconds(mSysTimeDifference);
                    mTvDriverInfoContent.setText("已等待时间：" + time);
                }
            }
        });
    }

    /**
     * 初始化地图及定位
     */
    private void initMapView() {
        isFristLocation = true;
        // Child index 1 is hidden if it is an ImageView or ZoomControls, and is then removed by
        // removeViewAt(1) whatever its type.
        View Chigd = mapView.getChildAt(1);
        if (Chigd != null
                && (Chigd instanceof ImageView || Chigd instanceof ZoomControls)) {
            Chigd.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(true);
        mapView.showZoomControls(false);
        mapView.removeViewAt(1);//去百度logo
        mBaiduMap = mapView.getMap();

        //定位初始化
        initMyLocation();
        //跟随监听方向
        initOritationListener();

        initRoutePlanSearch();//路线规划
    }

    @Override
    protected void onStart() {
        // 开启定位
        mBaiduMap.setMyLocationEnabled(true);
        // The client may be null if initMyLocation failed, and restarting an already running
        // client is skipped.
        if (mLocationClient != null && !mLocationClient.isStarted()) mLocationClient.start();
        // 开启方向传感器
        myOrientationListener.start();
        super.onStart();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // 停止定位
        if (mLocationClient != null) mLocationClient.stop();
        // 停止方向传感器
        myOrientationListener.stop();
        // Mirrors onStart: the location layer, location client and sensor are all stopped whenever
        // the screen is no longer visible.
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Nulling the map view makes the location callback and its delayed reveal skip map work
        // when a fix arrives after destruction.
        mapView = null;
        mSearch.destroy();
        newsScrollView.clearTimer();
        // Stopping both tasks keeps their handler callbacks from firing after the screen is gone.
        mLocationRefreshTask.stop();
        mStartTimeRefreshTask.stop();
    }

    /**
     * 配置沉浸栏
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    protected void setListener() {
        refreshBtn.setOnClickListener(this);
        mIvCustomerBt.setOnClickListener(this);
        mHptvApply.setOnClickListener(this);
        mHptvReport.setOnClickListener(this);
        mHptvCall.setOnClickListener(this);
        mTvDriverInfoCall.setOnClickListener(this);
        mHptvGriverInfoReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //刷新按钮
            case R.id.refresh_btn:
                //设置不可点击
                refreshBtn.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //设置可以点击
                        refreshBtn.setEnabled(true);
                    }
                }, 2000);

                isFristLocation = true;
                mLocationClient.restart();

                mvpPresenter.getFastRescueInfo(this);//快速救援位置信息刷新
                break;
            //拨打客服电话
            case R.id.hptv_help_call:
                FastHelpPopupWindow fastHelpPopupWindow = new FastHelpPopupWindow(this);
                // The popup shows the number, but its call callback dials the fixed string and
                // ignores the phoneNum argument.
                fastHelpPopupWindow.showView(2, "客服中心", "拨打55555转3", "呼叫客服中心", "55555");
                fastHelpPopupWindow.setListener(new FastHelpPopupWindow.OnViewClickListener() {
                    @Override
                    public void onCellViewClick(String phoneNum) {
                        ViewUtils.callPhone(FastHelpActivity.this, "55555");
                        fastHelpPopupWindow.dismiss();
                    }

                    @Override
                    public void onSubmitClick() {

                    }
                });
                break;
            //线索报案
            case R.id.hptv_help_report:
            // Both report buttons open the same report screen with the same title.
            case R.id.hptv_fast_help_driver_report:
                Intent intent = new Intent(this, RescueReportActivity.class);
                intent.putExtra("title", "报案有奖");
                startActivity(intent);
                break;
            //驾驶员/救援员电话
            case R.id.tv_fast_help_driver_call:
                // Dials only when a rescue record exists and it carries a non-empty driver phone.
                if (fastHelpCarBean != null &&
                        !MyStringUtil.isEmpty(fastHelpCarBean.getCTel())) {
                    //驾驶员/救援员电话
                    MyToolsUtil.callPhoe(this, fastHelpCarBean.getCTel());
                }
                break;
            //申请救援
            case R.id.hptv_help_apply:
                //是否正在办理
                if (isHelping) {
                    ToastUtils.showToast("您申请的救援案件未结束，不能重复下单");
                } else if (addressLatLon == null) {
                    ToastUtils.showToast("定位失败，请打开定位");
                } else {
                    Intent intentApplyRescue = new Intent(this, ApplyRescueActivity.class);
                    intentApplyRescue.putExtra("address", mAddress);
                    intentApplyRescue.putExtra("lat", addressLatLon.latitude);
                    intentApplyRescue.putExtra("lng", addressLatLon.longitude);
                    startActivityForResult(intentApplyRescue, 121);
                }

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 申请救援返回结果（刷新状态）
     *
     * @param requestCode
     * @param resultCode
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 122 result for request 121 triggers a new info request, so the panels and timers
        // reflect the new order.
        if (requestCode == 121 && resultCode == 122) {
            mvpPresenter.getFastRescueInfo(this);//快速救援位置信息刷新
        }
    }

    /**
     * ---------------------------------地图方法_1
     * 定位方法
     */
    private LocationClient mLocationClient;

    private void initMyLocation() {

        try {
            // Privacy consent is set before the client is built. The client gets the application
            // context rather than this activity.
            LocationClient.setAgreePrivacy(true);

            mLocationClient = new LocationClient(BaseApplication.getInstance());//定位服务的客户端
            //注册监听函数
            new BaiDuMapUtil(this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {
                @Override
                public void onLocationListener(BDLocation bdLocation, CityBean cityBean, MyLocationConfiguration config) {
                    //定位地址经纬度
                    addressLatLon = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    // Both the last fix and the map must be present. Otherwise the code falls
                    // through to the failure text at the end of the callback.
                    if (bdLocation != null && mapView != null) {
                        //判断城市
                        String city = "";
                        // Uses the full address text when the fix has an address object, and falls
                        // back to the city name from cityBean otherwise.
                        if (bdLocation.getAddress() != null) {
                            city = bdLocation.getAddrStr();
                            mAddress = city;//地址
                        } else {
                            city = cityBean.getName();
                            mAddress = city;//地址
                        }
                        mTvHelpAddress.setText(mAddress);

                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(bdLocation.getRadius())
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                                .direction(mXDirection).latitude(bdLocation.getLatitude())
                                .longitude(bdLocation.getLongitude()).build();

                        mCurrentAccracy = bdLocation.getRadius();
                        // Pushes accuracy, current heading and position to the my-location layer.
                        // The orientation callback later rebuilds the same data with a new
                        // heading.
                        mBaiduMap.setMyLocationData(locData);
                        mBaiduMap.setMyLocationConfigeration(config);
                        // On the first fix only, the camera animates to the 50 m zoom level and
                        // the map is shown 500 ms later.
                        if (isFristLocation) {
                            isFristLocation = false;
                            LatLng latLng = new LatLng(bdLocation.getLatitude(),
                                    bdLocation.getLongitude());
                            MapStatusUpdate msu = MapStatusUpdateFactory
                                    .newMapStatus(new MapStatus.Builder().target(latLng).zoom(ConstantQuantity.MAPZOOM_50M)
                                            .build());
                            mBaiduMap.animateMapStatus(msu);

                            //控件刷新（0.5秒后）
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mapView != null) {
                                        mapView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }, 500);
                        }
                        // A successful update returns here, so the failure text below is set only
                        // when bdLocation or mapView is null.
                        return;
                    }
                    mTvHelpAddress.setText("定位失败，请打开定位");
                }
            });

        } catch (Exception e) {
            // Any setup exception is only printed, which can leave mLocationClient null; onStart
            // and onStop null-check it.
            e.printStackTrace();
        }
    }

    //--------------------------------------地图方法_2
    /**
     * 方向传感器------------------------------------
     */
    private void initOritationListener() {

        myOrientationListener = new MyOrientationListener(this);
        myOrientationListener
                .setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
                    @Override
                    public void onOrientationChanged(float x) {
                        // Each sensor change updates the heading. Once a fix exists, the last
                        // position and accuracy are republished with the new heading, so the arrow
                        // turns between fixes.
                        mXDirection = (int) x;

                        // 构造定位数据
                        if (addressLatLon != null) {
                            MyLocationData locData = new MyLocationData.Builder()
                                    .accuracy(mCurrentAccracy)
                                    // 此处设置开发者获取到的方向信息，顺时针0-360
                                    .direction(mXDirection).latitude(addressLatLon.latitude)
                                    .longitude(addressLatLon.longitude).build();
                            // 设置定位数据
                            mBaiduMap.setMyLocationData(locData);
                        }
                    }
                });
    }

    private MyOrientationListener myOrientationListener;

    /**
     * -------------------------------------------地图方法_3
     * 快速救援定位 周围订单地址-------------------------------
     */
    public void addInfoOverlay(List<FastHelpCarBean> carBeans) {
        //清除所有图层
        mBaiduMap.clear();
        LatLng latLng = null;
        MarkerOptions overlayOptions = null;
        Marker marker = null;
        for (FastHelpCarBean carBean : carBeans) {
            latLng = new LatLng(carBean.getCLat(), carBean.getCLng());
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                    .fromAsset(DefaultUrl.helpCarPicUrl);//给覆盖物添加图片
            overlayOptions = new MarkerOptions().position(latLng)
                    .icon(bitmapDescriptor).zIndex(5);
            marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
            marker.setPerspective(true);//设置地图近大远小
            Bundle bundle = new Bundle();
            bundle.putSerializable("fastHelpCarBean", carBean);
            marker.setExtraInfo(bundle);
        }
    }

    /**
     * -------------------------------------------地图方法_4
     * 求救车辆移动-------------------------------------
     *
     * @param helpCar
     */
    public void addHelpingCarInfoOverlay(FastHelpCarBean helpCar) {
        //       初始化救援车辆经纬度
        mLatLngDriver = new LatLng((helpCar.getCLat()), helpCar.getCLng());
        Log.i("latLng", mLatLngDriver.latitude + "@@");
        Log.i("longitude", mLatLngDriver.longitude + "@@");
        if (mAddCar) {
            MarkerOptions overlayOptions = new MarkerOptions().position(mLatLngDriver)
                    .icon(mBitmapCar).zIndex(5);
            mMoveMarker = (Marker) mBaiduMap.addOverlay(overlayOptions);

            mAddCar = false;
        }
        mMoveMarker.setPerspective(true);//设置地图近大远小
        mMoveMarker.setPosition(mLatLngDriver);
        mMoveMarker.setPositionWithInfoWindow(mLatLngDriver);
        Bundle bundle = new Bundle();
        bundle.putSerializable("fastHelpCarBean", helpCar);
        mMoveMarker.setExtraInfo(bundle);

        //当前救援车辆经纬度，发起路线规划
        startRoutePlan(mLatLngDriver, mHelpUserLocation);//路线规划
    }

    /**
     * -------------------------------------------地图方法_5
     * 显示剩余距离和预计到达时间
     */
    public void showInfoWindow() {
        if (fastHelpCarBean != null) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            TextView location = new TextView(this);
            location.setBackground(getResources().getDrawable(R.drawable.tab_386dff_10dp));
            ViewSizeUtil.configViewInLinearLayout(location, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{18, 5, 18, 5}, 22, R.color.color_000000);
            TextUtils.textBold(location);
            location.setText("剩余" + mDistance + "公里,  预计" + mDuration + "分钟到达");
            location.setSingleLine(false);
            linearLayout.addView(location);

            LatLng latLng = new LatLng(fastHelpCarBean.getCLat(), fastHelpCarBean.getCLng());
            InfoWindow mInfoWindow = new InfoWindow(linearLayout, latLng, -118);
            mBaiduMap.showInfoWindow(mInfoWindow);
        }
    }

    /**
     * -----------------------------------------地图_路线规划 获取预计到达时间
     */
    private RoutePlanSearch mSearch = null;

    /**
     * Asks for a time-first driving route that takes traffic into account. The result arrives
     * asynchronously in the listener set up by initRoutePlanSearch, so mSearch must already exist.
     */
    public void startRoutePlan(LatLng start, LatLng end) {

        final PlanNode startPoint = PlanNode.withLocation(start);
        final PlanNode endPoint = PlanNode.withLocation(end);

        DrivingRoutePlanOption drivingroutePlanOption = new DrivingRoutePlanOption();
        drivingroutePlanOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST);
        drivingroutePlanOption.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC);
        mSearch.drivingSearch(drivingroutePlanOption.from(startPoint).to(endPoint));
    }

    /**
     *---------------------------------------地图 路线规划 设置路线方法
     */
    private MyOverlayManager drivingRouteOverlay;

    /**
     * Only the driving callback does anything; the other route types are ignored.
     */
    private void initRoutePlanSearch() {

        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                LogUtil.i("zqr", drivingRouteResult + "");

                // The old route overlay is removed before a new one is made, so repeated refreshes
                // do not stack routes.
                if (drivingRouteResult.getRouteLines() != null) {
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    drivingRouteOverlay = new MyOverlayManager(mBaiduMap);

                    if (drivingRouteResult.getRouteLines().size() > 0) {
                        DrivingRouteLine routeLine = drivingRouteResult.getRouteLines().get(0);

                        List<DrivingRouteLine.DrivingStep> allStep = routeLine.getAllStep();
                        // The direction of the first route step is turned into a clockwise angle,
                        // and the car bitmap is rotated by it, so the marker faces along the
                        // route.
                        mDirection = allStep.get(0).getDirection();//获取初始方向

                        float mZRotate = MyToolsUtil.convertToClockwiseAngle((int) mDirection);

                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_help_car_bp);
                        //返回一个旋转指定角度后的新位图
                        Bitmap bitmap1 = MyBitmapUtil.rotateBitmap(bitmap, mZRotate);
                        mBitmapCar = BitmapDescriptorFactory.fromBitmap(bitmap1);

                        mMoveMarker.setIcon(mBitmapCar);
                        drivingRouteOverlay.setData(drivingRouteResult.getRouteLines().get(0));
                        drivingRouteOverlay.addToMap();

                        //当首次进入地图，则地图展示当前位置和救援车辆位置
                        if (mZoomType) {

                            //控制地图层级按照100m来定，方便显示
                            MapStatus status = new MapStatus.Builder().zoom(ConstantQuantity.MAPZOOM_100M).build();
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(status));
                            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(mLatLngDriver);
                            mBaiduMap.animateMapStatus(msu, 500);

                            mZoomType = false;
                        }

                        // Integer seconds divided by 60 drop the remainder, e.g. 430 s becomes
                        // "7".
                        mDuration = String.valueOf(drivingRouteResult.getRouteLines().get(0).getDuration() / 60);

                        String distance = String.valueOf(drivingRouteResult.getRouteLines().get(0).getDistance());
                        // The route distance is turned into text and parsed back as a double
                        // before dddiv divides it by 1000. The result is what the info window
                        // shows as kilometres.
                        double mDistance2 = Double.parseDouble(distance);
                        double mDistance3 = MyToolsUtil.dddiv(mDistance2, 1000);//换算成公里
                        mDistance = mDistance3 + "";
                        showInfoWindow();
                    }
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            }
        };
        mSearch.setOnGetRoutePlanResultListener(listener);
    }

    /**
     * 根据两点经纬度计算角度
     *
     * @param arg1 起点
     * @param arg2 终点
     * @return
     */
    private double getAngle(LatLng arg1, LatLng arg2) {
        double slope = getSlope(arg1, arg2);
        if (slope == Double.MAX_VALUE) {
            if (arg2.latitude > arg1.latitude) {
                return 0;
            }
            return 180;
        }
        if (slope == 0.0) {
            if (arg2.longitude > arg1.longitude) {
                return -90;
            }
            return 90;
        }
        float deltAngle = 0;
        if ((arg2.latitude - arg1.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        return 180 * (radio / Math.PI) + deltAngle - 90;
    }

    /**
     * 计算斜率
     *
     * @param fromLatLng
     * @param toLatLng
     * @return
     */
    private double getSlope(LatLng fromLatLng, LatLng toLatLng) {
        // Same longitude would divide by zero, so Double.MAX_VALUE is returned as the vertical
        // case that getAngle checks for. Equal latitudes give 0.0, its horizontal case.
        if (toLatLng.longitude == fromLatLng.longitude) {
            return Double.MAX_VALUE;
        }
        return ((toLatLng.latitude - fromLatLng.latitude) / (toLatLng.longitude - fromLatLng.longitude));
    }

    @Override
    public void onFastRescueInfoSuccess(Object responseBody) {
        // The news scroller's timer is cleared before configView restarts it with the new top-ten
        // list.
        newsScrollView.clearTimer();
        try {
            JSONObject jsonObject = (JSONObject) responseBody;
            // getJSONObject throws when a key is missing. The catch then skips the rest, leaving
            // panels and timers as they were.
            JSONObject jsonObject_2 = jsonObject.getJSONObject("totalInfo");
            distanceNum.setText("服务里程: " + jsonObject_2.optString("distance"));
            personNum.setText("服务客户: " + jsonObject_2.optString("customerMobile"));

            newsScrollView.configView(MyJsonUtils.getFastHelpMesStringList(jsonObject.getJSONArray("topTen")), -1, 65, 2000);
            // optBoolean gives false when "isUse" is absent, which leads to the no-rescue branch.
            isHelping = jsonObject.optBoolean("isUse");//是否有进行中的救援

            //是否使用
            if (isHelping) {
                JSONObject jsonObject_3 = jsonObject.getJSONObject("usingRescueCar");//使用的返回体
                //拼装数据
                fastHelpCarBean = MyJsonUtils.getFastHelpCar(jsonObject_3);
                //是否正在求救
                int orderStatus = fastHelpCarBean.getOrderStatus();
                // Statuses 1, 2, 3 and 8 count as ongoing: periodic refresh runs and the driver
                // panel shows. Any other status stops refresh and shows the apply panel, although
                // isHelping still blocks a new application.
                if (orderStatus == 1 || orderStatus == 2 || orderStatus == 3 || orderStatus == 8) {
                    //定时刷新救援车辆位置
                    if (!mRefresh) {
                        mRefresh = true;
                        mLocationRefreshTask.start();
                    }

                    mLlApply.setVisibility(View.GONE);
                    mLlDriverInfo.setVisibility(View.VISIBLE);
                } else {
                    //不定时刷新救援车辆位置
                    mRefresh = false;
                    mLocationRefreshTask.stop();

                    mLlApply.setVisibility(View.VISIBLE);
                    mLlDriverInfo.setVisibility(View.GONE);
                }
                //是否接单
                if (fastHelpCarBean.getOrderStatus() == 1 || fastHelpCarBean.getOrderStatus() == 2) {//正在接单
                    mTvDriverInfoTitle.setText("救援车正在接单中,请您耐心等待");
                    mTvDriverInfoCall.setVisibility(View.GONE);
                    mTvDriverInfoContent.setTextColor(getResources().getColor(R.color.color_838181));
                    //等待时间
                    if (!mTime) {
                        mSysTimeDifference = DateUtils.getSysTimeDifference(fastHelpCarBean.getOrderTime(), DateUtils.getSysTimeStr());

                        mTime = true;
                        mStartTimeRefreshTask.start();
                    }
                } else {
                    // Any other status stops the waiting timer and shows the driver's details.
                    mTime = false;
                    mStartTimeRefreshTask.stop();

                    // The user location is set before addHelpingCarInfoOverlay because that call
                    // starts a route ending there.
                    if (!(Double.isNaN(fastHelpCarBean.getCLat()) || Double.isInfinite(fastHelpCarBean.getCLng()))) {
                        //获取用户位置信息
                        mHelpUserLocation = new LatLng(fastHelpCarBean.getuLat(), fastHelpCarBean.getuLng());

                        //添加新的救援车轮廓
                        addHelpingCarInfoOverlay(fastHelpCarBean);
                    }

                    if (fastHelpCarBean.getOrderStatus() == 3) {
                        mTvDriverInfoTitle.setText("救援车已到达现场");
                    } else {
                        mTvDriverInfoTitle.setText("救援车正在飞驰而来, 请您耐心等待");
                    }

                    mTvDriverInfoCall.setVisibility(View.VISIBLE);
                    mTvDriverInfoContent.setTextColor(getResources().getColor(R.color.color_ff484848));
                    //救援员姓名加车牌号
                    String name = MyStringUtil.isEmpty(fastHelpCarBean.getName()) ?
                            "" : fastHelpCarBean.getName().substring(0, 1) + "师傅";
                    mTvDriverInfoContent.setText(name + " " + fastHelpCarBean.getCPlant());
                }
            } else {
                // No rescue in use: both timers stop and the apply panel is shown.
                mRefresh = false;
                mLocationRefreshTask.stop();
                mTime = false;
                mStartTimeRefreshTask.stop();
                //申请救援
                mLlApply.setVisibility(View.VISIBLE);
                mLlDriverInfo.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFastRescueInfoError(Throwable e) {

    }

}
