/*
 * Runs the mobile car-maintenance screen: a map with the user's position, a draggable bottom
 * sheet, and panels that switch between choosing a service address and following an existing
 * booking. The first location fix recentres the map, places the single location marker and sends
 * the first appointment-detail request. Each detail response picks panels by order status, starts
 * or stops the two refresh tasks, and redraws the customer marker, the driver marker and the
 * driving route. Many boolean fields are state shared by the map, location, activity-result and
 * presenter callbacks; they decide when reverse-geocode results are kept, when the map recentres
 * and which polling task runs. setListener needs the map and geocoder that bindViews creates, and
 * the detail handler needs the refresh tasks that processLogic creates.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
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
import com.donkingliang.labels.LabelsView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.liaoinstan.springview.utils.DensityUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.base.DefaultUrl;
import com.velsabex.qichetong.model.community.AppointmentLiuChengBean;
import com.velsabex.qichetong.model.community.AppointmentPeiJianBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.community.MoveCarPresenter;
import com.velsabex.qichetong.ui.community.adapter.AppointmentLiuChengGvAdapter;
import com.velsabex.qichetong.ui.community.adapter.AppointmentPeiJianItemAdapter;
import com.velsabex.qichetong.ui.community.view.AppointmentIconCityPop;
import com.velsabex.qichetong.ui.community.view.AppointmentTitleContentTwoPop;
import com.velsabex.qichetong.ui.fragment.MyOrientationListener;
import com.velsabex.qichetong.ui.homepage.view.roadside.DataRefreshTask;
import com.velsabex.qichetong.ui.homepage.view.roadside.LocationRefreshTask;
import com.velsabex.qichetong.ui.mine.view.userinfo.UserTitleContentPop;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.CarInfoAppointmentNewView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptView;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyBitmapUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.community.MoveCarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoveCarActivity extends BaseMvpActivity<MoveCarPresenter> implements MoveCarView, View.OnClickListener {
    //车辆信息
    private CarInfoAppointmentNewView mCarInfoView;
    //地图
    private MapView mMapView;
    private BaiduMap mBaiDuMap;
    //地图--定位相关
    private LocationClient mLocationClient;
    /**
     * Set back to true by the locate button and by the city switch, so that the next location
     * callback recentres the map and runs the first-fix logic again.
     */
    private boolean isFristLocation = true;// 是否是第一次定位
    private double mCurrentLantitude;// 当前定位的纬度
    private double mCurrentLongitude;// 当前定位的经度
    private LatLng mLocationLl;//当前定位的经纬度
    //方向--定位相关
    private MyOrientationListener myOrientationListener;
    /**
     * Last compass reading, truncated to int; both the location callback and the orientation
     * callback pass it as the direction of the location dot.
     */
    private int mXDirection;// 方向
    /**
     * Radius of the last fix, kept so the orientation callback can rebuild the location data
     * without a fresh fix.
     */
    private float mCurrentAccracy;
    //驾车路线规划
    private RoutePlanSearch mSearch = null;
    /**
     * Only one route overlay is kept: each new driving result removes the previous one before
     * drawing its first route line.
     */
    private MyOverlayManager drivingRouteOverlay;//驾车路线获取
    //客户位置和服务人员位置
    private LatLng mLatLngkeHu;
    /**
     * Filled only from tRescueTrajectoryData in the status "13" branch; the route search, the
     * driver marker and the "13" info-window text all read it.
     */
    private LatLng mLatLngDriver;
    //归位按钮
    private ImageView mIvRefreshBt;
    //展开折叠按钮
    private ImageView mIvZhanKai;
    //地址选择--当前地址--定点位置信息
    private LinearLayout mLlPoi;
    private HavePicTextView mHptvPoi;
    //底部预约按钮
    private TextView mTvBt;
    //流程区域
    private LinearLayout mLlLiuCheng;
    private ImageView mIvLiuChengTitle;//移动养车流程
    private MyGridView mGvLiuCheng;//流程列表
    private AppointmentLiuChengGvAdapter mAppointmentLiuChengGvAdapter;
    //预约信息
    private LinearLayout mLlHave;
    //预约状态--取消预约
    private LinearLayout mLlStatus;
    private HavePicTextView mHptvStatus;
    private TextView mTvCancel;
    //查看详情按钮
    private HavePicTextView mHptvDetailsBt;
    //车牌和下单时间
    private LinearLayout mLlHaveInfo;
    private TextView mTvHaveCar;
    private TextView mTvHaveXiaDanTime;
    //预计服务时间和到达时间
    private TextView mTvHaveYuJiTime;
    private TextView mTvDaoDaTime;
    //服务地址
    private TextView mTvHaveAddress;
    /**
     * Kept as a field because showInfoWindow prints it as the body text for status "14".
     */
    private String mCServiceAddressDetail;
    //服务人员信息--接单时间
    private LinearLayout mLlDriver;
    private TextView mTvJieDanTime;
    //服务人员信息--师傅信息
    private TextView mTvDriverTitle;
    private TextView mTvDriverName;
    //联系司机
    private TextView mTvDriverBt;
    //服务项目标题
    private TextView mTvHaveProjectTitle;
    //服务项目
    private LabelsView mLabProject;
    //配件信息
    private LinearLayout mLlPeiJianInfo;
    private TextView mTvPeiJianInfoTitle;
    private HavePicTextView mHptvPeiJianBeiHuo;
    private View mViewPeiJian1;
    private HavePicTextView mHptvPeiJianPeiSong;
    private View mViewPeiJian2;
    private HavePicTextView mHptvPeiJianYiShouHuo;
    private LinearLayout mLlPeiJianContent;
    private RecyclerView mRvPeiJianContent;
    private AppointmentPeiJianItemAdapter mAppointmentPeiJianItemAdapter;
    private HavePicTextView mHptvPeiJianContentBottom;
    //数据
    private MemberCarBean mMemberCarBean;
    /**
     * City name from the first fix; it is compared with the saved default city to choose where to
     * centre and whether to offer a switch.
     */
    private String mNewCityName;
    //选中的地址
    private String mAddressName;//地址名称
    /**
     * The address fields below are filled either by a reverse-geocode result or by the address
     * picker, and they are all passed on when the booking screen opens.
     */
    private String mAddress;
    private double mCustomerLantitude;//纬度
    private double mCustomerLongitude;//经度

    /**
     * Replaced by a bitmap rotated to the route direction on each driving result, so it starts as
     * the unrotated icon.
     */
    private BitmapDescriptor mBitmapCar = BitmapDescriptorFactory.fromResource(R.mipmap.icon_help_car_bp);
    /**
     * Guards against adding a second driver marker; after the first add, later updates only move
     * mMoveCarMarker.
     */
    private boolean mAddCar = true;
    /**
     * One-shot flag for recentring on the customer: the detail handler clears it after one
     * recentre, and a successful booking or a no-booking response arms it again.
     */
    private boolean mZoomType = true;
    private Marker mMoveCarMarker;
    /**
     * One marker serves as both the draggable location pin and the customer pin; code swaps its
     * icon between the two descriptors below rather than adding new markers.
     */
    private Marker mLoctionMarker;//定位点marker
    private BitmapDescriptor mRedMoveCarIconMaker = BitmapDescriptorFactory.fromAsset(DefaultUrl.RedMoveCarUrl);//红色移动养车图标
    private BitmapDescriptor mRedLocationUrlIconMaker = BitmapDescriptorFactory.fromAsset(DefaultUrl.RedLocationUrl);//红色位置图标
    /**
     * Set after mBaiDuMap.clear() has removed every overlay, so the same detail response adds a
     * fresh customer marker before the field is cleared again.
     */
    private boolean mBdClean = false;
    /**
     * Only the first fix adds mLoctionMarker; the locate button and the city switch set this to
     * false so a restarted fix does not add a duplicate marker.
     */
    private boolean mRefreshIcon = true;

    private String mCId;
    private String mCOrderId;
    private String mCOrderStatus;
    private String mCInspectorPhone;
    /**
     * Becomes true after the first detail response, success or error; the data refresh task and
     * onResume both wait for it.
     */
    private boolean mNetworkRequest = false;
    /**
     * Only the first driving result zooms and pans to the driver; later results just redraw the
     * route.
     */
    private boolean mDrivingRouteType = true;
    /**
     * Overwritten for every parts item, so the last item's step decides how the three-stage parts
     * tracker is coloured.
     */
    private int mStep;

    /**
     * When false, reverse-geocode results are ignored. onResume clears it once a response has
     * arrived; a map touch, a no-booking response, address mode for statuses "9"/"12" and a
     * cancellation set it again.
     */
    private boolean mGeoType = true;
    /**
     * True only in address-picking mode (no booking, finished order or cancelled order); while
     * true, dragging the map moves the location pin and ends in a reverse geocode.
     */
    private boolean mAddressType;
    private List<AppointmentLiuChengBean> mAppointmentLiuChengList = new ArrayList<>();
    /**
     * Mirrors whether mDataRefreshTask is running, so startDataRefresh does not start it twice.
     */
    private boolean mDataRefresh = false;
    /**
     * The first no-booking response skips the reverse geocode and recentre, because the first fix
     * has just recentred; later ones pull the map back to mLocationLl.
     */
    private boolean mFirstAddress = true;
    /**
     * Stays true until the first map touch, so map movements caused by code alone do not start a
     * reverse geocode at the end of the animation.
     */
    private boolean mFirstMapIcon = true;
    /**
     * True means the parts list is collapsed and the next tap expands it.
     */
    private boolean mPeiJianIcon = true;
    private List<AppointmentPeiJianBean> mAppointmentPeiJianList = new ArrayList<>();
    private String mDistance;
    private String mDuration;
    //环检提示pop
    private boolean mConfirmCheckPop = true;
    //第一次定位完成 进行城市判断
    private boolean mIsFristLocationCity = true;
    /**
     * Set by the locate button so the next first-fix logic centres on the real fix even when the
     * detected city differs from the saved one.
     */
    private boolean mGuiWeiClick = false;
    /**
     * When false, the next reverse-geocode result in address mode is dropped and the flag turns
     * true again; set after choosing a car and after switching city so the address is not
     * overwritten.
     */
    private boolean mCheckMapGeo = true;


    /**
     * City checked against the service city list: taken from the saved default city at the first
     * fix, or from the POI the user picks.
     */
    private String mCheckCityName = "";
    @Override
    protected MoveCarPresenter createPresenter() {
        return new MoveCarPresenter(MoveCarActivity.this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_move_car);
    }

    @Override
    protected void bindViews() {
        // The title comes from the launching intent; appending "" shows the text "null" rather
        // than failing when the extra is absent.
        initTitleBarLeft();
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title + "");
        ViewSizeUtil.configViewInLinearLayout(mHptvRight,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{28,0,28,0},null);
        mHptvRight.setMarginSize(0);
        mHptvRight.setView(HavePicTextView.PicType.Left, 40, 40, 30, R.color.color_ff333333);
        mHptvRight.setImageResource(R.drawable.icon_appointment_black_right);
        mHptvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //预约列表
                if(mMemberCarBean==null){
                    // Without a loaded car the right-hand title button leads to vehicle
                    // verification instead of the appointment list.
                    MyToolsUtil.goToApproveActivity(MoveCarActivity.this);
                }else{
                    // The list opens only when this verification check passes; "1" as cServiceType
                    // matches the service type sent in getAppointmentDetail.
                    if(ViewInitUtil.checkVerification(MoveCarActivity.this,2)){
                        Intent intent = new Intent(MoveCarActivity.this, MyAppointmentListActivity.class);
                        intent.putExtra("title", "预约列表");
                        intent.putExtra("cServiceType", "1");
                        startActivity(intent);
                    }
                }
                // Analytics tracking is called by hand at the end of each click handler in this
                // class, after the real action.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mCarInfoView = (CarInfoAppointmentNewView) get(R.id.carinfo_appointment_move);
        mMapView = (MapView) get(R.id.bdmap_move_car);
        mIvRefreshBt = (ImageView) get(R.id.iv_move_car_refresh_btn);
        mIvZhanKai = (ImageView) get(R.id.iv_move_car_zhankai);
        //地址选择
        mLlPoi = (LinearLayout) get(R.id.ll_move_car_poi);
        mHptvPoi = (HavePicTextView) get(R.id.hptv_move_car_poi);
        //流程区域
        mLlLiuCheng = (LinearLayout) get(R.id.ll_move_car_liucheng);
        mIvLiuChengTitle = (ImageView) get(R.id.iv_move_car_liucheng_title);
        mGvLiuCheng = (MyGridView) get(R.id.gv_move_car_liucheng);
        //预约信息
        mLlHave = (LinearLayout) get(R.id.ll_move_car_have);
        mLlStatus = (LinearLayout) get(R.id.ll_move_car_status);
        mHptvStatus = (HavePicTextView) get(R.id.hptv_move_car_have_status);
        mTvCancel = get(R.id.tv_move_car_have_cancel);
        //查看详情按钮
        mHptvDetailsBt = get(R.id.hptv_move_car_have_details_bt);
        //显示信息
        mLlHaveInfo = (LinearLayout) get(R.id.ll_move_car_have_info);
        mTvHaveCar = get(R.id.tv_move_car_have_info_car);
        mTvHaveXiaDanTime = get(R.id.tv_move_car_have_info_xiadan_time);
        mTvHaveYuJiTime = get(R.id.tv_move_car_have_info_yuji_time);
        mTvHaveAddress = get(R.id.tv_move_car_have_address);
        //司机信息
        mLlDriver = (LinearLayout) get(R.id.ll_move_car_have_driver);
        mTvDaoDaTime = get(R.id.tv_move_car_have_info_daoda_time);
        mTvJieDanTime = get(R.id.tv_move_car_have_info_jiedan_time);
        mTvDriverTitle = get(R.id.tv_move_car_have_driver_title);
        mTvDriverName = get(R.id.tv_move_car_have_driver_name);
        mTvDriverBt = (TextView) get(R.id.tv_move_car_have_driver_bt);
        //服务项目
        mTvHaveProjectTitle = (TextView) get(R.id.tv_move_car_have_project_title);
        mLabProject = (LabelsView) get(R.id.lab_move_car_have_project);
        //配件信息
        mLlPeiJianInfo = (LinearLayout) get(R.id.ll_move_car_peijian_info);
        mTvPeiJianInfoTitle = (TextView) get(R.id.tv_move_car_peijian_info_title);
        //配件操作
        mHptvPeiJianBeiHuo = (HavePicTextView) get(R.id.hptv_move_car_peijian_beihuo);
        mHptvPeiJianPeiSong = (HavePicTextView) get(R.id.hptv_move_car_peijian_peisong);
        mHptvPeiJianYiShouHuo = (HavePicTextView) get(R.id.hptv_move_car_peijian_yishouhuo);
        //配件内容
        mLlPeiJianContent = (LinearLayout) get(R.id.ll_move_car_peijian_content);
        mRvPeiJianContent = (RecyclerView) get(R.id.rv_move_car_peijian_content);
        mHptvPeiJianContentBottom = get(R.id.hptv_move_car_peijian_content_bottom);
        mViewPeiJian1 = get(R.id.view_peijian_1);
        mViewPeiJian2 = get(R.id.view_peijian_2);
        //预约按钮
        mTvBt = (TextView) get(R.id.tv_move_car_bt);
        // Must run before setListener, which attaches listeners to the map and geocoder created
        // here.
        initMapView();

        //bottomSheet
        mLlBottomContent = get(R.id.ll_bottom_content);
        bottomSheetLayout = get(R.id.ll_bottom_sheet_layout);
        // The bottom sheet starts collapsed with a peek height that is set only after layout,
        // because calcPeekHeight posts its measurement.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        calcPeekHeight();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            //拖动时的偏移比例
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                Log.i("TAG", "onSlide: " + slideOffset);
                // An offset of exactly 1 means fully expanded, so the arrow points down; any other
                // offset shows the up arrow.
                if (slideOffset == 1) {
                    mIvZhanKai.setImageResource(R.drawable.icon_move_car_gray_xia);
                } else {
                    mIvZhanKai.setImageResource(R.drawable.icon_move_car_gray_shang);
                }
            }
        });
    }

    private BottomSheetBehavior bottomSheetBehavior;
    private LinearLayout bottomSheetLayout;
    private LinearLayout mLlBottomContent;
    /**
     * Peek height in pixels, recomputed whenever the refresh button or address bar changes
     * visibility.
     */
    private int mPeekHeight;

    //计算peekheight
    private void calcPeekHeight() {
        // Posted so the heights are read after the next layout pass; before layout getHeight()
        // returns 0 and the peek would be too small.
        bottomSheetLayout.post(new Runnable() {
            @Override
            public void run() {
                int ivRefresh = 0;
                if (mIvRefreshBt.getVisibility() == View.VISIBLE) {
                    ivRefresh = mIvRefreshBt.getHeight();
                }
                // Sum of the arrow, the address bar, an 18dp gap and the refresh button when
                // visible. Example: 32 + 180 + 54 (18dp at density 3) + 65 gives a peek of 331 px;
                // with the button gone it is 266.
                mPeekHeight = mIvZhanKai.getHeight() + mLlPoi.getHeight() + DensityUtil.dp2px(18) + ivRefresh;
                bottomSheetBehavior.setPeekHeight(mPeekHeight);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Passing false loads the car without requesting details; the first detail request is sent
        // by the first location fix.
        getCarInfo(false);
        //Handler
        mLocationRefreshTask = new LocationRefreshTask(mHandler, new LocationRefreshTask.OnRefreshTaskListener() {
            // The location task requests details only while mRefresh is true, which is the case
            // only during status "13" when the driver route is tracked.
            @Override
            public void onRefreshTaskClick() {
                if (mRefresh) {
                    Log.i("移动养车刷新请求接口", "LocationRefreshTask = 定位时自动刷新请求接口");
                    getAppointmentDetail();
                }
            }
        });
        // The data task also needs mNetworkRequest, so it never polls before the first detail
        // response has arrived; 10000 is the interval argument this task receives.
        mDataRefreshTask = new DataRefreshTask(mHandler, 10000, new DataRefreshTask.OnRefreshTaskListener() {
            @Override
            public void onRefreshTaskClick() {
                // Both flags must be true; every branch that stops polling clears mDataRefresh
                // along with calling stop().
                if (mDataRefresh && mNetworkRequest) {
                    Log.i("移动养车刷新请求接口", "DataRefreshTask = 自动刷新请求接口");
                    getAppointmentDetail();
                }
            }
        });
        // Registered here and unregistered in onDestroy, using the same LocalBroadcastManager.
        registerReceiver();
    }

    @Override
    protected void setViews() {
        // Sizes passed to ViewSizeUtil are design units that the utility scales, matching the
        // uiWidthCalculate calls further down.
        ViewSizeUtil.configViewInLinearLayout(mIvZhanKai, 46, 32, new int[]{28, 10, 28, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvRefreshBt, 65, 65, new int[]{28, 0, 28, 10}, null);
        //地址选择
        ViewSizeUtil.configViewInLinearLayout(mLlPoi, ViewGroup.LayoutParams.MATCH_PARENT, 180, new int[]{3, 0, 3, 0}, null);
        mLlPoi.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mHptvPoi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{70, 0, 70, 0}, new int[]{26, 20, 26, 20});
        mHptvPoi.setMarginSize(30);
        mHptvPoi.setView(HavePicTextView.PicType.Left, 22, 22, 34, R.color.color_ff333333);
        TextUtils.textBold(mHptvPoi.getTextView());
        mHptvPoi.setImageResource(R.drawable.tab_fea92c_all_oval);
        mHptvPoi.setGravity(Gravity.CENTER_VERTICAL);
        mHptvPoi.getTextView().setHint("请选择服务地址");
        mHptvPoi.getTextView().setHintTextColor(getResources().getColor(R.color.color_ff999999));
        //流程区域
        ViewSizeUtil.configViewInLinearLayout(mLlLiuCheng, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 30}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvLiuChengTitle, 180, 45, new int[]{42, 38, 42, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mGvLiuCheng, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{42, 42, 42, 42}, null);
        mGvLiuCheng.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(38));
        mGvLiuCheng.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(38));

        // The six process steps are fixed texts, added once here and never changed by server data.
        mAppointmentLiuChengList.add(new AppointmentLiuChengBean(R.drawable.icon_liucheng_1, "注册", "认证车辆"));
        mAppointmentLiuChengList.add(new AppointmentLiuChengBean(R.drawable.icon_liucheng_2, "根据车辆状况", "购买保养服务"));
        mAppointmentLiuChengList.add(new AppointmentLiuChengBean(R.drawable.icon_liucheng_3, "预约", "上门服务"));
        mAppointmentLiuChengList.add(new AppointmentLiuChengBean(R.drawable.icon_liucheng_4, "上门取钥匙", "进行现场服务"));
        mAppointmentLiuChengList.add(new AppointmentLiuChengBean(R.drawable.icon_liucheng_5, "验收服务项目", "面对面取回钥匙"));
        mAppointmentLiuChengList.add(new AppointmentLiuChengBean(R.drawable.icon_liucheng_6, "本次", "服务完成"));

        // The adapter shares mAppointmentLiuChengList, so it must be filled before the adapter is
        // created.
        mAppointmentLiuChengGvAdapter = new AppointmentLiuChengGvAdapter(this, mAppointmentLiuChengList);
        mGvLiuCheng.setAdapter(mAppointmentLiuChengGvAdapter);
        mGvLiuCheng.setSelector(new ColorDrawable(Color.TRANSPARENT));
        //底部按钮
        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 82, new int[]{40, 0, 40, 30}, null, 32, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
        //显示信息
        ViewSizeUtil.configViewInLinearLayout(mLlStatus, ViewGroup.LayoutParams.MATCH_PARENT, 170, new int[]{0, 10, 0, 0}, new int[]{0, 0, 0, 0});
        ViewSizeUtil.configViewInLinearLayout(mHptvStatus, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{72, 0, 10, 0}, null);
        mHptvStatus.setMarginSize(20);
        mHptvStatus.setView(HavePicTextView.PicType.Left, 64, 64, 32, R.color.color_FF6600);
        mHptvStatus.getTextView().setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvCancel, 120, 56, new int[]{0, 0, 60, 0}, null, 24, R.color.color_FFFFFF);
        mTvCancel.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mHptvDetailsBt, 184, 52, new int[]{0, 0, 30, 0}, null);
        mHptvDetailsBt.setMarginSize(16);
        mHptvDetailsBt.setView(HavePicTextView.PicType.Right, 24, 24, 24, R.color.color_FF6600);
        mHptvDetailsBt.setText("查看详情");
        mHptvDetailsBt.setImageResource(R.drawable.icon_move_car_play);
        //显示信息
        ViewSizeUtil.configViewInLinearLayout(mLlHaveInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{32, 0, 32, 30}, new int[]{40, 40, 40, 40});
        ViewSizeUtil.configViewInLinearLayout(mTvHaveCar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 22}, null, 24, R.color.color_FF6600);
        mTvHaveCar.setSingleLine(false);
        ScreenSizeUtil.setViewLineSpacing(mTvHaveCar, 8, 1);
        ViewSizeUtil.configViewInLinearLayout(mTvHaveXiaDanTime, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 20, 0}, null, 28, R.color.color_ff333333);
        ScreenSizeUtil.setViewLineSpacing(mTvHaveXiaDanTime, 8, 1);
        ViewSizeUtil.configViewInLinearLayout(mTvHaveYuJiTime, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 0, 0}, null, 28, R.color.color_ff333333);
        ScreenSizeUtil.setViewLineSpacing(mTvHaveYuJiTime, 8, 1);
        ViewSizeUtil.configViewInLinearLayout(mTvHaveAddress, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 16, 0, 16}, null,28,R.color.color_ff333333);
        mTvHaveAddress.setSingleLine(false);
        ScreenSizeUtil.setViewLineSpacing(mTvHaveAddress, 8, 1);
        //司机信息
        ViewSizeUtil.configViewInLinearLayout(mLlDriver, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 16}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvDaoDaTime, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 20, 0}, null, 28, R.color.color_ff333333);
        mTvDaoDaTime.setSingleLine(false);
        ScreenSizeUtil.setViewLineSpacing(mTvDaoDaTime, 8, 1);
        ViewSizeUtil.configViewInLinearLayout(mTvJieDanTime, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 0, 0}, null, 28, R.color.color_ff333333);
        mTvJieDanTime.setSingleLine(false);
        ScreenSizeUtil.setViewLineSpacing(mTvJieDanTime, 8, 1);
        ViewSizeUtil.configViewInLinearLayout(mTvDriverTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 16, 0, 8}, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvDriverName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 36, 0}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvDriverBt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{28, 4, 28, 4}, 24, R.color.color_FFFFFF);
        //服务项目
        ViewSizeUtil.configViewInLinearLayout(mTvHaveProjectTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mLabProject, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 8, 0, 0}, null);
        mLabProject.setLabelTextSize(ViewSizeUtil.uiWidthCalculate(24));
        mLabProject.setLabelTextPadding(ViewSizeUtil.uiWidthCalculate(28),
                ViewSizeUtil.uiWidthCalculate(4),
                ViewSizeUtil.uiWidthCalculate(28),
                ViewSizeUtil.uiWidthCalculate(4));
        mLabProject.setLineMargin(ViewSizeUtil.uiWidthCalculate(16));
        mLabProject.setWordMargin(ViewSizeUtil.uiWidthCalculate(16));
        //配件信息
        ViewSizeUtil.configViewInLinearLayout(mTvPeiJianInfoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 0}, null, 28, R.color.color_FF6600);

        ViewSizeUtil.configViewInLinearLayout(mHptvPeiJianBeiHuo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 24, 26, 24}, null);
        mHptvPeiJianBeiHuo.setMarginSize(14);
        mHptvPeiJianBeiHuo.setView(HavePicTextView.PicType.Left, 36, 36, 24, R.color.color_FF6600);
        mHptvPeiJianBeiHuo.setText("备货中");
        mHptvPeiJianBeiHuo.setImageResource(R.drawable.icon_orange_oval_duihao);

        ViewSizeUtil.configViewInLinearLayout(mHptvPeiJianPeiSong, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{26, 24, 26, 24}, null);
        mHptvPeiJianPeiSong.setMarginSize(14);
        mHptvPeiJianPeiSong.setView(HavePicTextView.PicType.Left, 36, 36, 24, R.color.color_D1D1D1);
        mHptvPeiJianPeiSong.setText("配送中");
        mHptvPeiJianPeiSong.setImageResource(R.drawable.icon_gray_oval_2);

        ViewSizeUtil.configViewInLinearLayout(mHptvPeiJianYiShouHuo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{26, 24, 0, 24}, null);
        mHptvPeiJianYiShouHuo.setMarginSize(14);
        mHptvPeiJianYiShouHuo.setView(HavePicTextView.PicType.Left, 36, 36, 24, R.color.color_D1D1D1);
        mHptvPeiJianYiShouHuo.setText("已收货");
        mHptvPeiJianYiShouHuo.setImageResource(R.drawable.icon_gray_oval_3);
        //配件内容
        ViewSizeUtil.configViewInLinearLayout(mLlPeiJianContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null);
        mRvPeiJianContent.setLayoutManager(new LinearLayoutManager(MoveCarActivity.this, RecyclerView.VERTICAL, false));
        mRvPeiJianContent.setNestedScrollingEnabled(false);
        // The adapter holds mAppointmentPeiJianList itself; the detail handler clears and refills
        // this same list, then calls notifyDataSetChanged.
        mAppointmentPeiJianItemAdapter = new AppointmentPeiJianItemAdapter(mAppointmentPeiJianList);
        mRvPeiJianContent.setAdapter(mAppointmentPeiJianItemAdapter);

        ViewSizeUtil.configViewInLinearLayout(mHptvPeiJianContentBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 10, 0, 10});
        mHptvPeiJianContentBottom.setMarginSize(8);
        mHptvPeiJianContentBottom.setView(HavePicTextView.PicType.Right, 18, 18, 24, R.color.color_D1D1D1);
        mHptvPeiJianContentBottom.setText("展开");
        mHptvPeiJianContentBottom.setImageResource(R.drawable.icon_gray_xiala_sanjiao);
    }

    //车辆认证广播
    private BroadcastReceiver mBroadcastReceiver;

    /**
     * Listens for the local "vehicle_certification_change" broadcast and reloads the car with a
     * detail request afterwards.
     */
    private void registerReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                /*** 为所有广播的onReceive()方法注入埋点代码 **/
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Only one action is registered, so the switch has a single case.
                String action = intent.getAction();
                switch (action) {
                    case "vehicle_certification_change":
                        Log.i("车辆认证监听=", "车辆认证监听");
                        getCarInfo(true);
                        break;
                }
            }
        };
        IntentFilter mIntent = new IntentFilter();
        mIntent.addAction("vehicle_certification_change");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, mIntent);
    }

    //获取车辆信息
    private void getCarInfo(boolean b) {
        // Does nothing once a car is loaded, so a certification broadcast after that reloads
        // neither the car nor the details.
        if (mMemberCarBean == null) {
            // With no stored member ERP key, the card is shown with a null car and no network call
            // is made.
            if (MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey())) {
                mCarInfoView.setCarInfo(mMemberCarBean);  //设置车辆信息
                if (b) {    //获取预约详情信息
                    getAppointmentDetail();
                }
            } else {
                // Fetches the default car asynchronously; the detail request waits for this result
                // so it carries the new car key.
                new SendDataHandler(MoveCarActivity.this, new SendDataHandler.GetDefaultCarInfoListener() {
                    @Override
                    public void onSuccess(String obj) {
                        try {
                            JSONObject response = new JSONObject(obj);
                            // When the response lacks defaultCar, mMemberCarBean stays null and
                            // the card shows the empty state.
                            if (response.has("defaultCar")) {
                                mMemberCarBean = MyJsonUtils.getMemberCar(response.getJSONObject("defaultCar"));  //我的车辆实体类
                            }
                            mCarInfoView.setCarInfo(mMemberCarBean);  //设置车辆信息
                            if (b) {
                                getAppointmentDetail();//获取预约详情信息
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed fetch leaves the car card as it was and sends no detail request.
                    @Override
                    public void onError() {
                    }
                });
            }
            // Made visible straight away, even before the asynchronous fetch returns.
            mCarInfoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        // One onClick handles every button; it dispatches on view id.
        mIvRefreshBt.setOnClickListener(this);
        mCarInfoView.setOnClickListener(this);
        mLlPoi.setOnClickListener(this);
        mTvBt.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mHptvDetailsBt.setOnClickListener(this);
        mTvDriverBt.setOnClickListener(this);
        mHptvPeiJianContentBottom.setOnClickListener(this);
        //地图的状态改变的回调函数
        mBaiDuMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            //地图状态改变中
            @Override
            public void onMapStatusChange(MapStatus status) {
                // While dragging in address mode, the location pin follows the map centre,
                // switching to the red location icon if it was showing the customer icon.
                if (mAddressType && mLoctionMarker != null) {
                    if (mLoctionMarker.getIcon() != mRedLocationUrlIconMaker) {
                        mLoctionMarker.setIcon(mRedLocationUrlIconMaker);
                    }
                    mLoctionMarker.setPosition(status.target);
                }
            }

            //地图状态改变结束
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                if (mAddressType && mLoctionMarker != null) {
                    if (mLoctionMarker.getIcon() != mRedLocationUrlIconMaker) {
                        mLoctionMarker.setIcon(mRedLocationUrlIconMaker);
                    }
                    mLoctionMarker.setPosition(status.target);
                    // The reverse geocode for the final centre runs only after a touch has cleared
                    // mFirstMapIcon, so pans made by code alone do not change the address.
                    if (!mFirstMapIcon) {
                        //移动地图获取地址
                        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                                .location(status.target));
                    }
                }
            }
        });

        //移动地图获取地址信息
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Results that arrive while mGeoType is false are dropped without a toast.
                if (mGeoType) {
                    if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        MyToast.showToastSHORT("获取地址失败，请重新获取");
                        return;
                    }

                    //获取地点列表成功
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    if (mAddressType) {
                        // Outside address mode results are ignored; in address mode a false
                        // mCheckMapGeo swallows exactly one result and is reset here.
                        if(mCheckMapGeo){
                            if (poiList != null && poiList.size() > 0) {
                                // Only the first nearby POI is used as the service address; an
                                // empty list keeps the previous address and shows a toast.
                                PoiInfo poiInfo = poiList.get(0);
                                mAddressName = poiInfo.getName();
                                mAddress = poiInfo.getAddress();
                                mCustomerLantitude = poiInfo.getLocation().latitude;
                                mCustomerLongitude = poiInfo.getLocation().longitude;
                                mHptvPoi.setText(mAddressName);
                            } else {
                                MyToast.showToastSHORT("获取地址失败，请重新获取");
                            }
                        }else{
                            mCheckMapGeo = true;
                        }
                    }
                }
            }
        });
        //触摸地图后允许获取地址信息
        mBaiDuMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch re-enables geocoding and marks the map as touched, so the next drag
                // end starts a reverse geocode.
                if (!mGeoType) {
                    mGeoType = true;
                }
                mFirstMapIcon = false;
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private GeoCoder mGeoCoder;//反查地址

    //地图
    private void initMapView() {
        isFristLocation = true;
        mBaiDuMap = mMapView.getMap();

        mMapView.showScaleControl(true);    //设置比例尺
        mMapView.showZoomControls(false);   //隐藏百度缩放图片
        // Removes the child at index 1, so it relies on the map view's child order.
        mMapView.removeViewAt(1);           //隐藏百度logo

        // Created here so setListener can attach its result listener and onDestroy can destroy it.
        mGeoCoder = GeoCoder.newInstance(); //创建地图搜索对象

        initMyLocation();       //定位
        initOritationListener();    //方向传感器
        initRoutePlanSearch();  //驾车路线规划
    }

    //定位相关
    private void initMyLocation() {
        try {
            // The privacy agreement is set before the LocationClient is created; the client uses
            // the application context, not this activity.
            LocationClient.setAgreePrivacy(true);
            mLocationClient = new LocationClient(BaseApplication.getInstance());
            new BaiDuMapUtil(MoveCarActivity.this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {
                @Override
                public void onLocationListener(BDLocation location, CityBean newCityBean, MyLocationConfiguration configuration) {
                    // Stored before the null check below, so the orientation callback can reuse
                    // the latest coordinates.
                    mCurrentLantitude = location.getLatitude();  //获取纬度信息
                    mCurrentLongitude = location.getLongitude(); //获取经度信息
                    if (location != null && mMapView != null) {
                        MyLocationData data = new MyLocationData.Builder()
                                .accuracy(location.getRadius())
                                .direction(mXDirection)// 此处设置开发者获取到的方向信息，顺时针0-360
                                .latitude(location.getLatitude())
                                .longitude(location.getLongitude()).build();
                        mCurrentAccracy = location.getRadius();
                        // Each fix updates the location dot; the rest of this callback runs only
                        // on the first fix after isFristLocation was set.
                        mBaiDuMap.setMyLocationData(data);
                        mBaiDuMap.setMyLocationConfigeration(configuration);
                        //第一次定位时，将地图位置移动到当前位置
                        if (isFristLocation) {
                            isFristLocation = false;
                            // Example: saved default city A and detected city B choose A's
                            // coordinates; detected and saved both A choose the actual fix.
                            mNewCityName = newCityBean.getName();
                            CityBean oldCityBean = SharedPreferencesUtil.getDefaulCity();
                            String oldCityName = oldCityBean.getName();
                            // Starts as the saved city, so the service-city check compares the
                            // saved city until the user picks a POI.
                            mCheckCityName = oldCityBean.getName();
                            // A locate-button press always centres on the actual fix, then clears
                            // its flag so later restarts use the city rule again.
                            if(mGuiWeiClick){
                                mLocationLl = new LatLng(location.getLatitude(), location.getLongitude());
                                mGuiWeiClick = false;
                            }else{
                                //如果检测到的城市不是原城市 则移动到原城市地点进行定点
                                if(!mNewCityName.equals(oldCityName)){
                                    mLocationLl = oldCityBean.getLatLng();
                                }else{
                                    //如果检测到的城市是原城市 则在当前定位点进行定点
                                    mLocationLl = new LatLng(location.getLatitude(), location.getLongitude());
                                }
                            }
                            // Animates to the chosen point at the fixed zoom level from
                            // ConstantQuantity.
                            MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(mLocationLl)
                                    .zoom(ConstantQuantity.MAPZOOM_50M).build());
                            mBaiDuMap.animateMapStatus(status);
                            //设置定位图标
                            if (mRefreshIcon) {
                                // Added only when mRefreshIcon is still true, which is on the
                                // first fix; later first-fix runs reuse the existing marker.
                                MarkerOptions options = new MarkerOptions().position(mLocationLl).icon(mRedLocationUrlIconMaker).zIndex(5);
                                mLoctionMarker = (Marker) mBaiDuMap.addOverlay(options);
                            }
                            Log.i("mCurrentLongitude", mCurrentLongitude + "@@@");
                            Log.i("mCurrentLantitude", mCurrentLantitude + "@@@");
                            // The first detail request of the screen is sent here, after the map
                            // is centred and the marker exists.
                            getAppointmentDetail();
                            // The city prompt appears at most once per activity instance, even if
                            // later restarts detect another city.
                            if(mIsFristLocationCity){
                                //第一次定位判断
                                if(!mNewCityName.equals(oldCityName)){
                                    String message = "检测到您当前城市为【" + mNewCityName + "】, 是否切换";
                                    PromptView.OnClickListener onClickListener = new PromptView.OnClickListener() {
                                        @Override
                                        public void onLeftClick() {
                                            // Declining the switch checks whether the saved city,
                                            // kept in mCheckCityName, has a service team.
                                            getMoveCarCityList();
                                        }

                                        @Override
                                        public void onRightClick() {
                                            // Accepting saves the detected city, broadcasts the
                                            // change and restarts location with flags set so the
                                            // next fix recentres without a second marker and keeps
                                            // the current address.
                                            SharedPreferencesUtil.saveDefaulCity(newCityBean);  //保存默认的城市
                                            //发送广播
                                            Intent intent = new Intent();
                                            intent.setAction("city_change");
                                            LocalBroadcastManager.getInstance(MoveCarActivity.this).sendBroadcast(intent);
                                            isFristLocation = true;
                                            mRefreshIcon = false;
                                            mCheckMapGeo = false;
                                            mLocationClient.restart();
                                        }
                                    };
                                    PromptView promptView = new PromptView(MoveCarActivity.this, message, "取消", "切换", onClickListener);
                                    promptView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                        }
                                    });
                                }
                                // Cleared even when the cities match, so no prompt can appear on
                                // later fixes.
                                mIsFristLocationCity = false;
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //方向传感器
    private void initOritationListener() {
        // Orientation changes update only the direction; they reuse the last position and
        // accuracy, which are 0 before the first fix.
        myOrientationListener = new MyOrientationListener(this);
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                mXDirection = (int) x;
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(mCurrentAccracy)
                        .direction(mXDirection)// 此处设置开发者获取到的方向信息，顺时针0-360
                        .latitude(mCurrentLantitude)
                        .longitude(mCurrentLongitude).build();
                mBaiDuMap.setMyLocationData(data);
            }
        });
    }

    //驾车路线规划
    private void initRoutePlanSearch() {
        mSearch = RoutePlanSearch.newInstance();
        // Only driving results are handled; the other route callbacks are left empty.
        mSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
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
                //创建驾车路线覆盖物
                LogUtil.i("zqr", drivingRouteResult + "");
                // With null route lines nothing changes, so the previous overlay stays on the map.
                if (drivingRouteResult.getRouteLines() != null) {
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    drivingRouteOverlay = new MyOverlayManager(mBaiDuMap);
                    if (drivingRouteResult.getRouteLines().size() > 0) {
                        // The rotation comes from the first step of the first route line; an empty
                        // step list is not checked here.
                        List<DrivingRouteLine.DrivingStep> allStep = drivingRouteResult.getRouteLines().get(0).getAllStep();
                        DrivingRouteLine.DrivingStep drivingStep = allStep.get(0);
                        mDirection = drivingStep.getDirection();
                        //按路线方向旋转车辆图标
                        float computedAngle = MyToolsUtil.convertToClockwiseAngle((int) mDirection);
                        // Decodes the original icon on every result and rotates it by the
                        // clockwise angle, so rotations do not pile up on an already rotated
                        // bitmap.
                        Bitmap bpRotation = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_help_car_bp);
                        Bitmap bitmap = MyBitmapUtil.rotateBitmap(bpRotation, computedAngle);
                        mBitmapCar = BitmapDescriptorFactory.fromBitmap(bitmap);
                        // mMoveCarMarker exists at this point because addCarInfoOverlay adds it
                        // before starting the route search.
                        mMoveCarMarker.setIcon(mBitmapCar);
                        //设置数据
                        drivingRouteOverlay.setData(drivingRouteResult.getRouteLines().get(0));
                        // Only the first route line is drawn, even when the search returns
                        // several.
                        drivingRouteOverlay.addToMap();
                        if (mDrivingRouteType) {
                            //设置地图缩放
                            mBaiDuMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                                    new MapStatus.Builder().zoom(ConstantQuantity.MAPZOOM_50M).build()));
                            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(mLatLngDriver);
                            mBaiDuMap.animateMapStatus(update, 500);
                            mDrivingRouteType = false;
                        }
                        // Duration divided by 60 with integer division; 754 seconds becomes "12"
                        // minutes.
                        mDuration = String.valueOf(drivingRouteResult.getRouteLines().get(0).getDuration() / 60);
                        //距离单位为米，换算为公里
                        String distance = drivingRouteResult.getRouteLines().get(0).getDistance() + "";
                        // Distance in metres divided by 1000 through dddiv, so 5320 metres shows
                        // as about 5.32 kilometres.
                        mDistance = MyToolsUtil.dddiv(Double.parseDouble(distance), 1000) + "";
                        // Refreshes the bubble so the "13" text shows the new distance and time.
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
        });
    }

    @Override
    protected void onStart() {
        // Starts the location layer, compass and location client on each start; onStop undoes all
        // three.
        mBaiDuMap.setMyLocationEnabled(true);//开启定位图层
        myOrientationListener.start();//开启方向传感器
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();//开启定位
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        // Once a detail response has arrived, coming back to the screen ignores geocode results
        // until the next touch, so an address chosen in the picker is kept.
        if (mNetworkRequest) {
            mGeoType = false;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Stopping the client here means onStart starts it again, which can produce a new fix;
        // that fix recentres only if isFristLocation was set.
        mBaiDuMap.setMyLocationEnabled(false);//关闭定位图层
        if (mLocationClient != null) {
            mLocationClient.stop();//停止定位
        }
        myOrientationListener.stop();//关闭方向传感器
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        //释放驾车规划资源
        mSearch.destroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // Cleared after onDestroy so the location callback's mMapView null check skips any late
        // fix.
        mMapView = null;
        //销毁查地址资源
        mGeoCoder.destroy();
        //关闭Handler
        mLocationRefreshTask.stop();
        // Both refresh tasks are stopped before the activity goes away so their handler callbacks
        // stop requesting details.
        mDataRefreshTask.stop();
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(MoveCarActivity.this).unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //车辆选择
        if (requestCode == 1) {
            // Request 1 is the car list; result 1 carries the chosen car.
            if (resultCode == 1) {
                mMemberCarBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
                if(mMemberCarBean!=null){
                    // Swallows the reverse-geocode result that the following detail response may
                    // trigger, so changing the car keeps the chosen address.
                    mCheckMapGeo = false;
                    mCarInfoView.setCarInfo((MemberCarBean) data.getSerializableExtra("memberCarBean"));    //修改车辆信息
                    getAppointmentDetail();
                }
            }
            //地址选择
        } else if (requestCode == 133) {
            // Request 133 is the address picker; result 134 returns a PoiInfo whose city also
            // becomes the city checked for service.
            if (resultCode == 134) {
                PoiInfo poiInfo = data.getParcelableExtra("PoiInfo");
                mCheckCityName = poiInfo.getCity();
                mAddressName = poiInfo.getName();
                mAddress = poiInfo.getAddress();
                mCustomerLantitude = poiInfo.getLocation().latitude;
                mCustomerLongitude = poiInfo.getLocation().longitude;
                mHptvPoi.setText(mAddressName);
                // Before the first fix there is no marker, so only the fields and the text are
                // updated and the map does not move.
                if (mLoctionMarker != null) {
                    if (mLoctionMarker.getIcon() != mRedLocationUrlIconMaker) {
                        mLoctionMarker.setIcon(mRedLocationUrlIconMaker);
                    }
                    mLoctionMarker.setPosition(poiInfo.location);
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(poiInfo.location);
                    mBaiDuMap.animateMapStatus(update, 500);
                }
                // Each picked address triggers a check that its city has a service team.
                getMoveCarCityList();
            }
            //预约结果
        } else if (requestCode == 129) {
            if (resultCode == 130) {
                // A "成功" result arms mZoomType so the response for the new booking recentres on
                // the customer.
                if (data.getStringExtra("appointmentMaintenance").equals("成功")) {
                    mZoomType = true;
                    getAppointmentDetail();
                }
            }
        }
    }

    // 驾车路线规划
    public void startRoutePlan(LatLng startPt, LatLng endPt) {
        // Plans a driving route from the driver to the customer; the result arrives asynchronously
        // in the listener set in initRoutePlanSearch.
        PlanNode stNode = PlanNode.withLocation(startPt);
        PlanNode enNode = PlanNode.withLocation(endPt);
        DrivingRoutePlanOption option = new DrivingRoutePlanOption();
        // Asks for the time-first policy with traffic shown on the route path.
        option.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST);
        option.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC);
        mSearch.drivingSearch(option.from(stNode).to(enNode));
    }

    //InfoWindow
    public void showInfoWindow() {
        // Builds the bubble from scratch on each call and anchors it at the customer position with
        // a -110 offset; showing it replaces the previous bubble.
        View view = View.inflate(this, R.layout.item_move_car_bd_info_window, null);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_item_move_car_bd_info_window_bg);
        TextView title = (TextView) view.findViewById(R.id.tv_item_move_car_bd_info_window_title);
        ViewSizeUtil.configViewInLinearLayout(title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{24, 6, 24, 6}, 24, R.color.color_FFFFFF);
        TextView content = (TextView) view.findViewById(R.id.tv_item_move_car_bd_info_window_content);
        ViewSizeUtil.configViewInLinearLayout(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{24, 16, 24, 16}, 28, R.color.color_FF6600);
        ImageView bottom = (ImageView) view.findViewById(R.id.iv_item_move_car_bd_info_window_bottom);
        ViewSizeUtil.configViewInLinearLayout(bottom, 12, 40);
        // Only statuses "1", "13" and "14" set text; for "13" without a driver position the title
        // and body keep their layout text.
        switch (mCOrderStatus) {
            case "1":
                title.setText("预约中");
                content.setText("正在通知服务人员接单");
                break;
            case "13":
                if(mLatLngDriver!=null){
                    title.setText("服务人员已出发");
                    content.setText("剩余"+mDistance+"公里,  预计"+mDuration+"分钟到达");
                }
                break;
            case "14":
                title.setText("服务人员已到达");
                content.setText(mCServiceAddressDetail + "");
                break;
        }
        InfoWindow mInfoWindow = new InfoWindow(view, mLatLngkeHu, -110);
        mBaiDuMap.showInfoWindow(mInfoWindow);
    }

    //添加车辆信息
    public void addCarInfoOverlay() {
        // The first call adds the driver marker; later calls only move it, then each call starts a
        // new route search.
        if (mAddCar) {
            //服务人员车辆图标
            MarkerOptions ooCar = new MarkerOptions().position(mLatLngDriver).icon(mBitmapCar).zIndex(5);
            mMoveCarMarker = (Marker) mBaiDuMap.addOverlay(ooCar);
            mAddCar = false;
        }
        // Position and info-window position are both updated so a bubble tied to the marker moves
        // with it.
        mMoveCarMarker.setPerspective(true);
        mMoveCarMarker.setPosition(mLatLngDriver);    //设置服务人员车辆中心点位置
        mMoveCarMarker.setPositionWithInfoWindow(mLatLngDriver);
        //处理导航路线规划
        startRoutePlan(mLatLngDriver, mLatLngkeHu);
    }

    @Override
    public void onClick(View v) {
        // Every case falls through to the shared tracking call at the end.
        switch (v.getId()) {
            //配件展开收起
            case R.id.hptv_move_car_peijian_content_bottom:
                // Toggles the parts list between expanded and collapsed.
                setRotation(mHptvPeiJianContentBottom);
                break;
            //归位按钮
            case R.id.iv_move_car_refresh_btn:
                // The locate button forces a recentre on the real fix, bypassing the city rule.
                mGuiWeiClick = true;
                // Disabled for one second so repeated taps cannot restart location again and
                // again.
                mIvRefreshBt.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIvRefreshBt.setEnabled(true);
                    }
                },1000);
                isFristLocation = true;
                // The marker already exists, so the restarted first-fix logic must not add
                // another.
                mRefreshIcon = false;
                mLocationClient.restart();
                break;
            case R.id.carinfo_appointment_move:
                //车辆选择
                if (mMemberCarBean == null) {
                    // Without a car the card leads to verification instead of the car list.
                    MyToolsUtil.goToApproveActivity(MoveCarActivity.this);
                } else {
                    Intent intent = new Intent(MoveCarActivity.this, MemberCarListActivity.class);
                    intent.putExtra("isResule", true);
                    startActivityForResult(intent, 1);
                }
                break;
            //预约地址选择
            case R.id.ll_move_car_poi:
                // The address picker opens only after the location permission check passes.
                if (MyToolsUtil.checkLocationPermission(this, "是否开始申请定位权限", "权限用于使用地图检索地点功能")) {
                    Intent PoiIntent = new Intent(MoveCarActivity.this, AppointmentPoiActivity.class);
                    PoiIntent.putExtra("activityType",1);
                    startActivityForResult(PoiIntent, 133);
                }
                break;
            //去预约
            case R.id.tv_move_car_bt:
                // Booking requires a chosen address name; coordinates, address and checked city
                // are passed along and the result comes back on request code 129.
                if (!MyStringUtil.isEmpty(mAddressName)) {
                    Intent mintent = new Intent(MoveCarActivity.this, AppointmentMaintenanceActivity.class);
                    mintent.putExtra("activityType", 1);
                    mintent.putExtra("addressName", mAddressName);
                    mintent.putExtra("address", mAddress);
                    mintent.putExtra("cLat", mCustomerLantitude);
                    mintent.putExtra("cLng", mCustomerLongitude);
                    mintent.putExtra("city", mCheckCityName);
                    startActivityForResult(mintent, 129);
                } else {
                    MyToast.showToastSHORT("请先选择地址");
                }
                break;
            //取消
            case R.id.tv_move_car_have_cancel:
                // Cancellation sends the request only after the user confirms in the dialog.
                new AppointmentTitleContentTwoPop(this, "提醒", "是否取消预约项目", "返回", "确定", new AppointmentTitleContentTwoPop.OnAppointmentTitleContentTwoListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        deleteMaintenance();
                    }
                });
                break;
            //查看详情
            case R.id.hptv_move_car_have_details_bt:
                goDetailsActivity();
                break;
            //联系司机
            case R.id.tv_move_car_have_driver_bt:
                // Calls the service worker only when the phone number from the last detail
                // response is not empty.
                if (!MyStringUtil.isEmpty(mCInspectorPhone)) {
                    MyToolsUtil.callPhoe(this, mCInspectorPhone);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void goDetailsActivity() {
        Intent intent = new Intent(this, MyAppointmentDetailsActivity.class);
        intent.putExtra("cid", mCId);
        intent.putExtra("cOrderId", mCOrderId);
        // Uses request code 129 like the booking screen, so a "成功" result from details also
        // refreshes this screen.
        startActivityForResult(intent, 129);
    }

    //配件旋转
    private void setRotation(HavePicTextView hptvPeiJian) {
        // Rotating the arrow to 180 and showing the list is expanded; 0 and gone is collapsed.
        if (mPeiJianIcon) {
            hptvPeiJian.getImageView().animate().rotation(180);
            hptvPeiJian.setText("收起");
            mRvPeiJianContent.setVisibility(View.VISIBLE);
        } else {
            hptvPeiJian.getImageView().animate().rotation(0);
            hptvPeiJian.setText("展开");
            mRvPeiJianContent.setVisibility(View.GONE);
        }
        mPeiJianIcon = !mPeiJianIcon;
    }

    /**
     * Permission callbacks for request 1004; a denial with "don't ask again" leads to the settings
     * dialog, and a grant does nothing here.
     */
    @PermissionNo(1004)
    private void getReadPhoneStateDefeated(List<String> permissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            AndPermissionUtils.showDefaultSettingDialog(this, 1004);
        }
    }

    @PermissionYes(1004)
    private void getReadPhoneStateSucceed(List<String> grantedPermissions) {
    }

    /**
     * The loading dialog opened here is closed in onDeleteMaintenanceSuccess or
     * onDeleteMaintenanceError.
     */
    private void deleteMaintenance() {
        JSONObject param = new JSONObject();
        try {
            param.put("orderId", mCOrderId);
            LoadDialogUtils.createLoadingDialog(this);
            mvpPresenter.deleteMaintenance(param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //请求预约信息
    private void getAppointmentDetail() {
        JSONObject param = new JSONObject();
        try {
            param.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            // With no car loaded the request is still sent, with an empty car key.
            param.put("carErpkey", mMemberCarBean == null ? "" : mMemberCarBean.getCarErpkey());
            param.put("cServiceType", "1"); //1：移动养车
            Log.i("移动养车首页请求参数", param.toString());
            mvpPresenter.getAppointmentDetail(param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty times are shown as a dash placeholder so the two-line label never has a blank second
     * line.
     */
    private String getInfo(String info) {
        if (MyStringUtil.isEmpty(info)) {
            return "- - -";
        } else {
            return info;
        }
    }

    //刷新Handler
    private LocationRefreshTask mLocationRefreshTask;
    private DataRefreshTask mDataRefreshTask;
    /**
     * Both refresh tasks post on this main-thread handler, so their detail requests start on the
     * UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True only during status "13"; it gates the location task and keeps status "13" from starting
     * it twice.
     */
    private boolean mRefresh = false;//Handler开关
    private float mDirection = 0;//方向
    private void getMoveCarCityList(){
        // The loading dialog is closed in onGetMoveCarCityListSuccess or
        // onGetMoveCarCityListError.
        mvpPresenter.getMoveCarCityList();
        LoadDialogUtils.createLoadingDialog(this);
    }

    //显示预约信息
    @Override
    public void onGetAppointmentDetailSuccess(String obj) {
        // The parts list is cleared first, so a response without itemList leaves it empty.
        mAppointmentPeiJianList.clear();
        // Set before parsing, so even a malformed or error response enables data polling and the
        // onResume rule.
        mNetworkRequest = true;
        try {
            JSONObject json = new JSONObject(obj);
            //网络请求通讯
            if (json.optInt("status") == 200) {
                //flag为true表示有预约数据
                if (json.optBoolean("flag")) {
                    // A booking hides the locate button and the address bar, so the peek height is
                    // measured again.
                    mIvRefreshBt.setVisibility(View.GONE);
                    calcPeekHeight();
                    mBdClean = false;
                    mAddressType = false;
                    mLlPoi.setVisibility(View.GONE);  //地址
                    mLlLiuCheng.setVisibility(View.GONE);  //流程
                    mLlHave.setVisibility(View.VISIBLE);
                    JSONObject data = json.getJSONObject("data");
                    mCId = data.optString("cId");
                    mCOrderId = data.optString("cOrderId");
                    mCInspectorPhone = data.optString("cInspectorPhone");
                    // The customer position comes from every booking response; a missing
                    // coordinate becomes NaN through optDouble.
                    mLatLngkeHu = new LatLng(data.optDouble("cLat"), data.optDouble("cLng"));
                    String massage = "";
                    if (!MyStringUtil.isEmpty(data.optString("cInspectorName"))) {
                        // Uses the first character of the name followed by "师傅"; an empty name
                        // leaves the text empty.
                        massage = data.optString("cInspectorName").substring(0, 1) + "师傅";
                    }
                    mCOrderStatus = data.optString("cOrderStatus");
                    mHptvStatus.setText(data.optString("cOrderStatusDisp"));
                    // Read before the switch, because most cases overwrite the stored flag and the
                    // customer icon choice below needs the earlier value.
                    boolean moveCarReturnType = SharedPreferencesUtil.getMoveCarReturnType();
                    switch (data.optString("cOrderStatus")) {
                        //订单预约中
                        case "1":
                            //响应显示
                            showInfoWindow();
                            // Status "1" keeps the cancel button and stops location tracking; the
                            // data task keeps polling until the status changes.
                            mLlHave.setVisibility(View.VISIBLE);  //显示预约车辆
                            mHptvStatus.setImageResource(R.drawable.icon_move_car_yuyuezhong);
                            mTvCancel.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.setVisibility(View.GONE);
                            mLlPoi.setVisibility(View.GONE);
                            mLlDriver.setVisibility(View.GONE);
                            mTvBt.setVisibility(View.GONE);
                            //刷新司机位置
                            mRefresh = false;
                            mLocationRefreshTask.stop();
                            //数据刷新
                            SharedPreferencesUtil.saveMoveCarReturnType(true);
                            startDataRefresh();
                            break;
                        //接单
                        case "2":
                            // Clearing the map removes the customer marker too, so mBdClean makes
                            // the code below add a fresh one for this response.
                            mBaiDuMap.clear();
                            mBdClean = true;
                            //预约车辆
                            mLlHave.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.GONE);
                            mLlPoi.setVisibility(View.GONE);
                            mTvBt.setVisibility(View.GONE);
                            mHptvStatus.setImageResource(R.drawable.icon_move_car_status_jiedan);
                            //查看详情
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.setText("查看详情");
                            //司机信息
                            mLlDriver.setVisibility(View.VISIBLE);
                            //刷新司机位置
                            mRefresh = false;
                            mLocationRefreshTask.stop();
                            //数据刷新
                            SharedPreferencesUtil.saveMoveCarReturnType(true);
                            startDataRefresh();
                            break;
                        //出发 -- 司机路线规划
                        case "13":
                            mLlHave.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.GONE);
                            mLlPoi.setVisibility(View.GONE);
                            mTvBt.setVisibility(View.GONE);
                            mHptvStatus.setImageResource(R.drawable.icon_move_car_yichufa);
                            //查看详情
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.setText("查看详情");
                            //司机信息
                            mLlDriver.setVisibility(View.VISIBLE);
                            // The driver position is read only when trajectory data is present;
                            // without it no driver marker or route is drawn.
                            if(!MyStringUtil.isEmpty(data.optString("tRescueTrajectoryData"))){
                                JSONObject trajectoryJs = data.optJSONObject("tRescueTrajectoryData");
                                mLatLngDriver = new LatLng(trajectoryJs.optDouble("cLat"),trajectoryJs.optDouble("cLng"));
                                //增加覆盖物
                                addCarInfoOverlay();
                            }
                            //刷新司机位置
                            if (!mRefresh) {
                                // During status "13" only the location task polls; the data task
                                // is stopped so the two do not both request details.
                                mRefresh = true;
                                mLocationRefreshTask.start();
                            }
                            //数据刷新
                            SharedPreferencesUtil.saveMoveCarReturnType(true);
                            mDataRefresh = false;
                            mDataRefreshTask.stop();
                            break;
                        //司机到达
                        case "14":
                            mBaiDuMap.clear();
                            mBdClean = true;
                            //响应显示
                            showInfoWindow();
                            mLlHave.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.GONE);
                            mLlPoi.setVisibility(View.GONE);
                            mTvBt.setVisibility(View.GONE);
                            mHptvStatus.setImageResource(R.drawable.icon_move_car_yidaoda);
                            //查看详情
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.setText("查看详情");
                            //司机信息
                            mLlDriver.setVisibility(View.VISIBLE);
                            //刷新司机位置
                            mRefresh = false;
                            mLocationRefreshTask.stop();
                            //数据刷新
                            SharedPreferencesUtil.saveMoveCarReturnType(true);
                            startDataRefresh();
                            break;
                        //钥匙
                        case "11":
                            mBaiDuMap.clear();
                            mBdClean = true;
                            //显示车辆信息--配件信息
                            mLlHave.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.GONE);
                            mLlPoi.setVisibility(View.GONE);
                            mTvBt.setVisibility(View.GONE);
                            mHptvStatus.setImageResource(R.drawable.icon_move_car_key);
                            //查看详情
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.setText("查看详情");
                            //司机信息
                            mLlDriver.setVisibility(View.VISIBLE);
                            //刷新司机位置
                            mRefresh = false;
                            mLocationRefreshTask.stop();
                            //数据刷新
                            SharedPreferencesUtil.saveMoveCarReturnType(true);
                            startDataRefresh();
                            break;
                        //车辆检查中
                        case "3":
                            //显示车辆信息--查看详情-配件信息
                            mLlHave.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.GONE);
                            mLlPoi.setVisibility(View.GONE);
                            mTvBt.setVisibility(View.GONE);
                            mHptvStatus.setImageResource(R.drawable.icon_move_car_red_duihao);
                            //查看详情
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            String cProblem = data.optString("cProblem"); //车辆问题（0：车辆完好，1：车辆有损伤）
                            if (cProblem.equals("0")) {
                                mHptvDetailsBt.setText("车辆完好");
                            } else if (cProblem.equals("1")) {
                                mHptvDetailsBt.setText("车辆有损");
                                // A damage report still waiting for confirmation raises the check
                                // prompt, at most once per activity, through mConfirmCheckPop.
                                if (data.optInt("cConfirmCheck")==0) {
                                    if(mConfirmCheckPop){
                                        UserTitleContentPop userTitleContentPop = new UserTitleContentPop(this,
                                                "环检提示", "经检测, 服务人员判定您的车况有损, 请前往确认", "返回", "查看车况",
                                                false, true, new UserTitleContentPop.OnUserTitleContentPopListener() {
                                            @Override
                                            public void onLeftBtClick() {
                                            }
                                            @Override
                                            public void onRightBtClick() {
                                                goDetailsActivity();
                                            }
                                        });
                                        mConfirmCheckPop = false;
                                    }
                                }
                            }
                            //司机信息
                            mLlDriver.setVisibility(View.VISIBLE);
                            //刷新司机位置
                            mRefresh = false;
                            mLocationRefreshTask.stop();
                            //数据刷新
                            SharedPreferencesUtil.saveMoveCarReturnType(true);
                            startDataRefresh();
                            break;
                        case "4":
                            //显示车辆信息--查看详情-配件信息
                            mLlHave.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.GONE);
                            mLlPoi.setVisibility(View.GONE);
                            mTvBt.setVisibility(View.GONE);
                            mHptvStatus.setImageResource(R.drawable.icon_move_car_red_duihao);
                            //查看详情
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.setText("查看详情");
                            //司机信息
                            mLlDriver.setVisibility(View.VISIBLE);
                            //刷新司机位置
                            mRefresh = false;
                            mLocationRefreshTask.stop();
                            //数据刷新
                            SharedPreferencesUtil.saveMoveCarReturnType(true);
                            startDataRefresh();
                            break;
                        case "5":
                            mLlHave.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.GONE);
                            mLlPoi.setVisibility(View.GONE);
                            mTvBt.setVisibility(View.GONE);
                            mHptvStatus.setImageResource(R.drawable.icon_move_car_red_duihao);
                            //查看详情
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            //司机信息
                            mLlDriver.setVisibility(View.VISIBLE);
                            //刷新司机位置
                            mRefresh = false;
                            mLocationRefreshTask.stop();
                            //数据刷新
                            SharedPreferencesUtil.saveMoveCarReturnType(true);
                            startDataRefresh();
                            break;
                        case "6":
                            mLlHave.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.GONE);
                            mLlPoi.setVisibility(View.GONE);
                            mTvBt.setVisibility(View.GONE);
                            mHptvStatus.setImageResource(R.drawable.icon_move_car_red_duihao);
                            //查看详情
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.setText("查看详情");
                            //司机信息
                            mLlDriver.setVisibility(View.VISIBLE);
                            //刷新司机位置
                            mRefresh = false;
                            mLocationRefreshTask.stop();
                            //数据刷新
                            SharedPreferencesUtil.saveMoveCarReturnType(true);
                            startDataRefresh();
                            break;
                        case "7":
                        // Statuses "7" and "-3" share the same panel setup.
                        case "-3":
                            mLlHave.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.GONE);
                            mLlPoi.setVisibility(View.GONE);
                            mTvBt.setVisibility(View.GONE);
                            mHptvStatus.setImageResource(R.drawable.icon_move_car_red_duihao);
                            //查看详情
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.setText("查看详情");
                            //司机信息
                            mLlDriver.setVisibility(View.VISIBLE);
                            //刷新司机位置
                            mRefresh = false;
                            mLocationRefreshTask.stop();
                            //数据刷新
                            SharedPreferencesUtil.saveMoveCarReturnType(true);
                            startDataRefresh();
                            break;
                        //取回车钥匙
                        case "8":
                            //显示车辆信息--查看详情-配件信息
                            mLlHave.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.GONE);
                            mLlPoi.setVisibility(View.GONE);
                            mTvBt.setVisibility(View.GONE);
                            mHptvStatus.setImageResource(R.drawable.icon_move_car_red_duihao);
                            //查看详情
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            // Status "8" reuses the details button with a different label, but it
                            // still opens the details screen.
                            mHptvDetailsBt.setText("取回车钥匙");
                            //司机信息
                            mLlDriver.setVisibility(View.VISIBLE);
                            //刷新司机位置
                            mRefresh = false;
                            mLocationRefreshTask.stop();
                            //数据刷新
                            SharedPreferencesUtil.saveMoveCarReturnType(true);
                            startDataRefresh();
                            break;
                        //客户已收车
                        case "12":
                        // Finished orders stop both refresh tasks, then one of two views is shown,
                        // chosen by the stored return flag.
                        case "9":
                            mAddressType = true;
                            mRefresh = false;
                            mLocationRefreshTask.stop();
                            mDataRefresh = false;
                            mDataRefreshTask.stop();
                            calcPeekHeight();
                            // The flag is true only when a previous response showed an order in
                            // progress, so the finished summary with "去评价" is shown once and the
                            // flag is then cleared.
                            if (SharedPreferencesUtil.getMoveCarReturnType()) {
                                Log.i("客户已收车", "true");
                                //查看预约车辆
                                mLlHave.setVisibility(View.VISIBLE);
                                mTvCancel.setVisibility(View.GONE);
                                mLlPoi.setVisibility(View.GONE);
                                mTvBt.setVisibility(View.GONE);
                                mHptvStatus.setImageResource(R.drawable.icon_move_car_red_duihao);
                                mHptvDetailsBt.setVisibility(View.VISIBLE);
                                mHptvDetailsBt.setText("去评价");
                                //司机信息
                                mLlDriver.setVisibility(View.VISIBLE);
                                SharedPreferencesUtil.saveMoveCarReturnType(false);
                                mIvRefreshBt.setVisibility(View.GONE);
                            } else {
                                //选择地址
                                mLlPoi.setVisibility(View.VISIBLE);
                                // Otherwise the screen goes back to address mode, like the
                                // no-booking branch.
                                mLlLiuCheng.setVisibility(View.VISIBLE);
                                mLlHave.setVisibility(View.GONE);
                                mTvBt.setVisibility(View.VISIBLE);
                                mTvBt.setText("去预约");
                                mGeoType = true;
                                if (mFirstAddress) {
                                    mFirstAddress = false;
                                } else {
                                    //移动地图获取地址
                                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                                            .location(mLocationLl));
                                    //移动地图到定位位置
                                    MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(mLocationLl);
                                    mBaiDuMap.animateMapStatus(status, 500);
                                }
                                SharedPreferencesUtil.saveMoveCarReturnType(false);
                                mIvRefreshBt.setVisibility(View.VISIBLE);
                                // Returns early, so none of the booking fields, labels, markers or
                                // parts below are rendered for this response.
                                return;
                            }
                            break;
                    }
                    //显示车牌和下单时间
                    String cNumber = data.optString("cNumber");
                    String brandName = data.optString("brandName");
                    String model = data.optString("model");
                    // The first cNumber.length() characters get size 36 and the dark colour; for a
                    // six-character plate, characters 0 to 6 are styled and the brand line keeps
                    // the default.
                    mTvHaveCar.setText(MyStringUtil.getDifferentSizeAndColorString(cNumber + "\n" + brandName + "  " + model,
                            new int[]{36}, new int[]{0}, new int[]{cNumber.length()},
                            new int[]{R.color.color_ff333333}, new int[]{0}, new int[]{cNumber.length()}));
                    String cCreatetimeDisp = data.optString("cCreatetimeDisp");
                    // Each label-and-value block styles only the label before the line break, its
                    // length measured from the literal label text.
                    mTvHaveXiaDanTime.setText(MyStringUtil.getDifferentSizeAndColorString("下单时间" + "\n" + cCreatetimeDisp,
                            new int[]{24}, new int[]{0}, new int[]{"下单时间".length()},
                            new int[]{R.color.color_ff999999}, new int[]{0}, new int[]{"下单时间".length()}));
                    mTvHaveXiaDanTime.setSingleLine(false);
                    //预计时间
                    String cAppointmentTimeDisp = data.optString("cAppointmentTimeDisp");
                    mTvHaveYuJiTime.setText(MyStringUtil.getDifferentSizeAndColorString("预计服务时间" + "\n" + cAppointmentTimeDisp,
                            new int[]{24}, new int[]{0}, new int[]{"预计服务时间".length()},
                            new int[]{R.color.color_ff999999}, new int[]{0}, new int[]{"预计服务时间".length()}));
                    mTvHaveYuJiTime.setSingleLine(false);
                    //服务地址
                    mCServiceAddressDetail = data.optString("cServiceAddressDetail");
                    mTvHaveAddress.setText(MyStringUtil.getDifferentSizeAndColorString("服务地址" + "\n" + mCServiceAddressDetail,
                            new int[]{24}, new int[]{0}, new int[]{"服务地址".length()},
                            new int[]{R.color.color_ff999999}, new int[]{0}, new int[]{"服务地址".length()}));
                    //服务人员信息
                    String cArriveTime = data.optString("cArriveTime");
                    mTvDaoDaTime.setText(MyStringUtil.getDifferentSizeAndColorString("到达时间" + "\n" + getInfo(cArriveTime),
                            new int[]{24}, new int[]{0}, new int[]{"到达时间".length()},
                            new int[]{R.color.color_ff999999}, new int[]{0}, new int[]{"到达时间".length()}));
                    mTvDaoDaTime.setSingleLine(false);
                    String cTakeTime = data.optString("cTakeTime");
                    mTvJieDanTime.setText(MyStringUtil.getDifferentSizeAndColorString("接单时间" + "\n" + getInfo(cTakeTime),
                            new int[]{24}, new int[]{0}, new int[]{"接单时间".length()},
                            new int[]{R.color.color_ff999999}, new int[]{0}, new int[]{"接单时间".length()}));
                    mTvJieDanTime.setSingleLine(false);
                    // The phone number is shown masked after the short name, while the full number
                    // is kept for the call button.
                    mTvDriverName.setText(massage + "\u0020\u0020" + MyStringUtil.addEncryptionPhone(mCInspectorPhone));
                    //项目
                    List<String> listData = new ArrayList<>();
                    String itemName = data.optString("itemName");
                    if (!MyStringUtil.isEmpty(itemName)) {
                        // Items are split on the Chinese enumeration comma, so "A、B" gives two
                        // labels; an empty itemName clears the labels.
                        String[] split = itemName.split("、");
                        for (int i = 0; i < split.length; i++) {
                            listData.add(split[i]);
                        }
                    }
                    mLabProject.setLabels(listData);
                    //客户位置标记
                    if (mBdClean) {
                        // Re-adds the customer pin with the car icon after a map clear and reuses
                        // the same marker field.
                        MarkerOptions options = new MarkerOptions().position(mLatLngkeHu).icon(mRedMoveCarIconMaker).zIndex(5);
                        mLoctionMarker = (Marker) mBaiDuMap.addOverlay(options);
                        mBdClean = false;
                    } else {
                        // Recentres on the customer only once per arming. mZoomType is set true
                        // again after a new booking succeeds or when a no-booking response swaps
                        // the marker icon back. Before the first location fix there is no
                        // marker yet, and the recentring waits for the detail sent by that fix.
                        if (mZoomType && mLoctionMarker != null) {
                            // Statuses "9" and "12" reach this point only from the summary path,
                            // which read a true return flag before the switch.
                            if (data.optString("cOrderStatus").equals("9") || data.optString("cOrderStatus").equals("12")) {
                                if (moveCarReturnType) {
                                    if (mLoctionMarker.getIcon() != mRedMoveCarIconMaker) {
                                        mLoctionMarker.setIcon(mRedMoveCarIconMaker);
                                    }
                                } else {
                                    if (mLoctionMarker.getIcon() != mRedLocationUrlIconMaker) {
                                        mLoctionMarker.setIcon(mRedLocationUrlIconMaker);
                                    }
                                }
                            } else {
                                if (mLoctionMarker.getIcon() != mRedMoveCarIconMaker) {
                                    mLoctionMarker.setIcon(mRedMoveCarIconMaker);
                                }
                            }
                            // Moves the existing pin to the customer and pans there, then disarms
                            // until mZoomType is armed again.
                            mLoctionMarker.setPosition(mLatLngkeHu);
                            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(mLatLngkeHu);
                            mBaiDuMap.animateMapStatus(update, 500);
                            mZoomType = false;
                        }
                    }
                    JSONArray itemList = data.optJSONArray("itemList");
                    // Each item has its own detail rows; all items go into the shared list, and
                    // only the last item's step is kept.
                    if (itemList != null && itemList.length() > 0) {
                        mLlPeiJianInfo.setVisibility(View.VISIBLE);
                        for (int i = 0; i < itemList.length(); i++) {
                            JSONObject item = itemList.getJSONObject(i);
                            mStep = item.optInt("step");
                            AppointmentPeiJianBean appointmentPeiJianBean = new AppointmentPeiJianBean();
                            appointmentPeiJianBean.setItemName(item.optString("itemName"));
                            List<AppointmentPeiJianBean.DetailBean> detailBeanList = new ArrayList<>();
                            JSONArray detail = item.optJSONArray("detail");
                            for (int j = 0; j < detail.length(); j++) {
                                JSONObject jsonObject = detail.getJSONObject(j);
                                AppointmentPeiJianBean.DetailBean detailBean = new AppointmentPeiJianBean.DetailBean();
                                detailBean.setNameDisp(jsonObject.optString("nameDisp"));
                                detailBean.setBrandName(jsonObject.optString("brandName"));
                                detailBean.setCQty(jsonObject.optString("cQty"));
                                detailBean.setCUnitName(jsonObject.optString("cUnitName"));
                                detailBeanList.add(detailBean);
                            }
                            appointmentPeiJianBean.setDetail(detailBeanList);
                            mAppointmentPeiJianList.add(appointmentPeiJianBean);
                        }
                        // Step 1 highlights stocking only, step 2 adds delivery, step 3 highlights
                        // all three; any other step leaves the colours of the previous render.
                        switch(mStep){
                            case 1:
                                mHptvPeiJianBeiHuo.getTextView().setTextColor(getResources().getColor(R.color.color_FF6600));
                                mHptvPeiJianBeiHuo.setImageResource(R.drawable.icon_orange_oval_duihao);
                                mViewPeiJian1.setBackgroundResource(R.color.color_D1D1D1);
                                mHptvPeiJianPeiSong.getTextView().setTextColor(getResources().getColor(R.color.color_D1D1D1));
                                mHptvPeiJianPeiSong.setImageResource(R.drawable.icon_gray_oval_2);
                                mViewPeiJian2.setBackgroundResource(R.color.color_D1D1D1);
                                mHptvPeiJianYiShouHuo.getTextView().setTextColor(getResources().getColor(R.color.color_D1D1D1));
                                mHptvPeiJianYiShouHuo.setImageResource(R.drawable.icon_gray_oval_3);
                                break;
                            case 2:
                                mHptvPeiJianBeiHuo.getTextView().setTextColor(getResources().getColor(R.color.color_FF6600));
                                mHptvPeiJianBeiHuo.setImageResource(R.drawable.icon_orange_oval_duihao);
                                mViewPeiJian1.setBackgroundResource(R.color.color_FF6600);
                                mHptvPeiJianPeiSong.getTextView().setTextColor(getResources().getColor(R.color.color_FF6600));
                                mHptvPeiJianPeiSong.setImageResource(R.drawable.icon_orange_oval_duihao);
                                mViewPeiJian2.setBackgroundResource(R.color.color_D1D1D1);
                                mHptvPeiJianYiShouHuo.getTextView().setTextColor(getResources().getColor(R.color.color_D1D1D1));
                                mHptvPeiJianYiShouHuo.setImageResource(R.drawable.icon_gray_oval_3);
                                break;
                            case 3:
                                mHptvPeiJianBeiHuo.getTextView().setTextColor(getResources().getColor(R.color.color_FF6600));
                                mHptvPeiJianBeiHuo.setImageResource(R.drawable.icon_orange_oval_duihao);
                                mViewPeiJian1.setBackgroundResource(R.color.color_FF6600);
                                mHptvPeiJianPeiSong.getTextView().setTextColor(getResources().getColor(R.color.color_FF6600));
                                mHptvPeiJianPeiSong.setImageResource(R.drawable.icon_orange_oval_duihao);
                                mViewPeiJian2.setBackgroundResource(R.color.color_FF6600);
                                mHptvPeiJianYiShouHuo.getTextView().setTextColor(getResources().getColor(R.color.color_FF6600));
                                mHptvPeiJianYiShouHuo.setImageResource(R.drawable.icon_orange_oval_duihao);
                                break;
                        }
                        mAppointmentPeiJianItemAdapter.notifyDataSetChanged();
                    } else {
                        // Without parts the whole parts section is hidden.
                        mLlPeiJianInfo.setVisibility(View.GONE);
                    }
                    //flag == false 没有数据
                } else {
                    mBaiDuMap.hideInfoWindow();
                    // Turning the customer icon back into the location icon also arms mZoomType,
                    // so a later booking recentres on the customer.
                    if (mLoctionMarker != null && mLoctionMarker.getIcon() != mRedLocationUrlIconMaker) {
                        mLoctionMarker.setIcon(mRedLocationUrlIconMaker);
                        mZoomType = true;
                    }
                    mLlPoi.setVisibility(View.VISIBLE);//地址
                    mLlLiuCheng.setVisibility(View.VISIBLE);//流程
                    mLlHave.setVisibility(View.GONE); //显示预约车辆
                    // Enters address mode: geocode results count again and dragging moves the
                    // location pin.
                    mGeoType = true;
                    mAddressType = true;
                    if (mFirstAddress) {
                        mFirstAddress = false;
                    } else {
                        //移动地图获取地址
                        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                                .location(mLocationLl));
                        //移动地图到定位位置
                        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(mLocationLl);
                        mBaiDuMap.animateMapStatus(status, 500);
                    }
                    //刷新司机位置
                    mRefresh = false;
                    mLocationRefreshTask.stop();
                    //数据刷新
                    mDataRefresh = false;
                    mDataRefreshTask.stop();
                    // Clearing the return flag means a later finished order shows address mode
                    // rather than the summary.
                    SharedPreferencesUtil.saveMoveCarReturnType(false);
                    mIvRefreshBt.setVisibility(View.VISIBLE);
                    // The locate button becomes visible again, so the peek height is measured
                    // anew.
                    calcPeekHeight();
                    mTvBt.setVisibility(View.VISIBLE); //预约按钮
                    mTvBt.setText("去预约");
                }
            } else {
                // A status other than 200 shows the server's message and leaves the panels
                // unchanged.
                MyToast.showToastSHORT(json.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //数据刷新--开启
    private void startDataRefresh(){
        // Starts the data task only when it is not already running.
        if(!mDataRefresh){
            mDataRefresh = true;
            mDataRefreshTask.start();
        }
    }
    @Override
    public void onGetAppointmentDetailError() {
        // Even a failed request counts as a response, so polling can begin.
        mNetworkRequest = true;
    }

    @Override
    public void onDeleteMaintenanceSuccess(String obj) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject json = new JSONObject(obj);
            //网络请求通讯
            if (json.optInt("status") == 200) {
                // A cancelled booking keeps the booking panel with a cancelled status and stops
                // both refresh tasks.
                mLlHave.setVisibility(View.VISIBLE);  //显示预约车辆
                mHptvStatus.setImageResource(R.drawable.icon_move_car_red_x);
                mHptvStatus.setText("已取消");
                mTvCancel.setVisibility(View.GONE);
                mHptvDetailsBt.setVisibility(View.VISIBLE);
                mHptvDetailsBt.setText("查看详情");
                // Clearing the return flag means the next finished or empty response shows address
                // mode directly.
                SharedPreferencesUtil.saveMoveCarReturnType(false);
                mRefresh = false;
                mLocationRefreshTask.stop();
                mDataRefresh = false;
                mDataRefreshTask.stop();
                mLlPoi.setVisibility(View.GONE);  //地址
                mLlDriver.setVisibility(View.GONE);
                mGeoType = true;
                // Address mode is set, and the reverse geocode of the last located point below
                // refreshes the stored address.
                mAddressType = true;
                //移动地图获取地址
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(mLocationLl));
                mIvRefreshBt.setVisibility(View.GONE);
                calcPeekHeight();
                //清空地图后重新标记客户位置
                mBaiDuMap.clear();
                // After clearing the map, one customer pin is added at the booking's position and
                // stored as the reusable marker.
                MarkerOptions options = new MarkerOptions().position(mLatLngkeHu).icon(mRedMoveCarIconMaker).zIndex(5);
                mLoctionMarker = (Marker) mBaiDuMap.addOverlay(options);
            } else {
                MyToast.showToastSHORT(json.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteMaintenanceError() {
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onGetMoveCarCityListSuccess(String obj) {
        // Closes the loading dialog opened by getMoveCarCityList before parsing.
        LoadDialogUtils.closeDialog();
        try {
            JSONObject json = new JSONObject(obj);
            //网络请求通讯
            if (json.optInt("status") == 200) {
                JSONArray data = json.optJSONArray("data");
                // Builds a bracketed list of every service city for the message and marks a match
                // if any entry equals the checked city.
                String cityName = "";
                boolean isEmpty =  true;
                Log.i("mCheckCityName","=="+mCheckCityName);
                for(int i = 0;i<data.length();i++){
                    cityName = cityName +"【"+data.optString(i)+"】";
                    // "市" is removed from both sides before comparing, so "杭州市" matches "杭州".
                    if(mCheckCityName.replace("市","").equals(data.optString(i).replace("市",""))){
                        isEmpty = false;
                    }
                }
                if(isEmpty){
                    String message = "当前城市还没有服务团队, 预约后会导致无人接单\n" +"可用城市: "+cityName;
                    // Colours the text from the first "【" to the end, which is the city list.
                    SpannableString spannableString = new SpannableString(MyStringUtil.changeColorInDifferentPos(message,
                            R.color.color_FF6600,new int[]{message.indexOf("【")},new int[]{message.length()}));
                    // The dialog appears only when no city matched; its button only dismisses it.
                    new AppointmentIconCityPop(MoveCarActivity.this, spannableString, R.drawable.icon_orange_tanhao, "我知道了", new AppointmentIconCityPop.OnClickListener() {
                        @Override
                        public void onBtClick() {
                        }
                    });
                }
            } else {
                MyToast.showToastSHORT(json.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetMoveCarCityListError() {
        LoadDialogUtils.closeDialog();
    }
}
