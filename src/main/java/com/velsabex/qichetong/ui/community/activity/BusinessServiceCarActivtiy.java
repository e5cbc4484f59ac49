/*
 * Runs the car-service home screen: a map centred on the user, the member's default car, and
 * either the progress card of the current service appointment or the nearby service stations with
 * a driving route to one of them. The first location fix centres the map and asks the presenter
 * for appointment details. That callback either draws the card from the order status and pins its
 * station, or switches to the no-appointment layout and requests nearby stations, whose callback
 * draws station markers and plans a route to the first. The station list, a marker tap, the
 * station picker result and the detail response each replace mAppointmentStationBean. Every route
 * and station request reads the last fix from mCurrentLantitude and mCurrentLongitude. mBaiDuMap,
 * myOrientationListener and mSearch are built from bindViews and then used without null checks, so
 * that setup has to come first.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.base.DefaultUrl;
import com.velsabex.qichetong.model.community.AppointmentCommunityBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.community.BusinessServiceCarPresenter;
import com.velsabex.qichetong.ui.community.view.AppointmentTitleContentTwoPop;
import com.velsabex.qichetong.ui.fragment.MyOrientationListener;
import com.velsabex.qichetong.ui.homepage.activity.mall.MaintenanceProjectListActivity;
import com.velsabex.qichetong.ui.mine.activity.washcar.WashCarActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.CarInfoAppointmentView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MapUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.community.BusinessServiceCarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：
 *
 * 商城养车首页
 */
public class BusinessServiceCarActivtiy extends BaseMvpActivity<BusinessServiceCarPresenter> implements BusinessServiceCarView,View.OnClickListener {

    /**
     * 车辆信息
     */
    private CarInfoAppointmentView mCarInfoView;
    /**
     * 按钮:刷新
     */
    private ImageView mIvRefreshBt;
    /**
     * 地图
     */
    private MapView mMapView;
    /**
     * 地图服务类
     */
    private BaiduMap mBaiDuMap;

    /**
     * 是否为第一次定位
     */
    private boolean isFristLocation = true;
    /**
     * 方向传感器x方向的值
     */
    private int mXDirection;
    /**
     * 当前纬度
     */
    private double mCurrentLantitude;
    /**
     * 当前经度
     */
    private double mCurrentLongitude;
    /**
     * 当前经纬度
     */
    private LatLng mLocationLl;
    /**
     * 记录下当前精度
     */
    private float mCurrentAccracy;
    /**
     * 定位
     */
    private LocationClient mLocationClient;
    /**
     * 自定义的定位方向
     */
    private MyOrientationListener myOrientationListener;

    /**
     * 微站
     */
    private LinearLayout mLlStation;
    /**
     * 微站名称
     */
    private TextView mTvStationName;
    /**
     * 微站地址
     */
    private TextView mTvStationAddress;
    /**
     * 文字:查看更多
     */
    private HavePicTextView mHptvStationMore;
    /**
     * 按钮:百度地图
     */
    private ImageView mIvStationBd;
    /**
     * 预约信息
     */
    private LinearLayout mLlInfo;
    /**
     * 文字:状态
     */
    private TextView mTvStatus;
    /**
     * 文字:取消
     */
    private TextView mTvCancel;
    /**
     * 文字:查看详情
     */
    private HavePicTextView mHptvDetailsBt;
    /**
     * 布局:司机
     */
    private LinearLayout mLlDriver;
    /**
     * 司机名称
     */
    private TextView mTvDriverName;
    /**
     * 按扭:拨打电话
     */
    private TextView mTvDriverBt;
    /**
     * 时间
     */
    private TextView mTvTime;
    /**
     * 布局:菜单
     */
    private LinearLayout mLlMenu;
    /**
     * 文字:预约
     */
    private HavePicTextView mHptvAppointment;
    /**
     * 文字:洗车
     */
    private HavePicTextView mHptvWash;
    /**
     * 文字:保养
     */
    private HavePicTextView mHptvMaintain;
    /**
     * 文字:商城
     */
    private HavePicTextView mHptvShopMore;
    /**
     * 微站集合
     */
    private List<AppointmentCommunityBean> mAppointmentStationList = new ArrayList<>();
    /**
     * 微站信息
     */
    private AppointmentCommunityBean mAppointmentStationBean;

    /**
     * 预约服务id
     */
    private String mCId;

    /**
     * 预约订单id
     */
    private String mCOrderId;

    /**
     * 司机电话
     */
    private String mCInspectorPhone;

    /**
     * 车辆信息
     */
    private MemberCarBean mMemberCarBean;

    /**
     * 设置路线规划
     */
    private RoutePlanSearch mSearch = null;

    /**
     * 路线规划覆盖物
     */
    private DrivingRouteOverlay drivingRouteOverlay;

    /**
     * 是否刷新地图图标
     */
    private boolean mRefreshIcon = true;

    /**
     * Hands this activity to the presenter as its view, so every network result comes back through
     * the on...Success and on...Error callbacks at the end of the class.
     */
    @Override
    protected BusinessServiceCarPresenter createPresenter() {
        return new BusinessServiceCarPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // The layout must contain every id looked up in bindViews, including the map view that
        // initMapView reads.
        setContentView(R.layout.activity_business_service_car);
    }

    /**
     * Sets up the title bar and finds all views, then ends with map setup. initMapView needs
     * mMapView, so it must stay after the lookups.
     */
    @Override
    protected void bindViews() {
        initTitleBar();
        title = getIntent().getStringExtra("title");
        // Concatenating with an empty string turns a missing "title" extra into the literal text
        // "null" instead of throwing.
        commonTitle.setText(""+title);
        mIvRight.setImageResource(R.drawable.icon_appointment_red_right);
        ViewSizeUtil.configViewInLinearLayout(mIvRight,48,34,new int[]{0,0,40,0},null);
        // The right icon opens the appointment list only when ViewInitUtil.checkVerification
        // passes. The list is given service type "0", the same type getAppointmentDetail asks for,
        // so it shows the same kind of appointments as this screen.
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewInitUtil.checkVerification(BusinessServiceCarActivtiy.this,2)) {
                    Intent intent = new Intent(BusinessServiceCarActivtiy.this, MyAppointmentListActivity.class);
                    intent.putExtra("title", "预约列表");
                    intent.putExtra("cServiceType","0");
                    startActivity(intent);

                }
                // The analytics call runs whether or not the verification passed, so blocked taps
                // are also tracked.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Each field is bound to its layout id here. A wrong id would fail only when the field is
        // first used, not at this point.
        mCarInfoView = get(R.id.carinfo_appointment_view);
        mMapView = get(R.id.bdmap_business_service_car);
        mIvRefreshBt = get(R.id.iv_business_service_refresh_btn);
        mLlStation = get(R.id.ll_business_service_car_station);
        mTvStationName = get(R.id.tv_business_service_car_station_name);
        mTvStationAddress = get(R.id.tv_business_service_car_station_address);
        mHptvStationMore = get(R.id.hptv_business_service_car_station_more);
        mIvStationBd = get(R.id.iv_business_service_car_station_bd);
        mLlInfo = get(R.id.ll_business_service_car_info);
        mTvStatus = get(R.id.tv_business_service_car_status);
        mTvCancel = get(R.id.tv_business_service_car_cancel);
        mHptvDetailsBt = get(R.id.hptv_business_service_car_details_bt);
        mLlDriver = get(R.id.ll_business_service_car_driver);
        mTvDriverName = get(R.id.tv_business_service_car_driver_name);
        mTvDriverBt = get(R.id.tv_business_service_car_driver_bt);
        mTvTime = get(R.id.tv_business_service_car_time);
        mLlMenu = get(R.id.ll_business_service_car_menu);
        mHptvAppointment = get(R.id.hptv_business_service_car_appointment);
        mHptvWash = get(R.id.hptv_business_service_car_wash);
        mHptvMaintain = get(R.id.hptv_business_service_car_maintain);
        mHptvShopMore = get(R.id.hptv_business_service_car_shop_more);
        // Runs last because it reads mMapView, which is assigned just above.
        initMapView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The default car is fetched only while no car has been chosen. mMemberCarBean is
        // otherwise set only by the car-list result.
        if (mMemberCarBean == null) { //未传车辆信息进来
            // An empty ERP key counts as logged out, so the car block is hidden and no request is
            // made.
            if (MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey())) { //未登录
                mCarInfoView.setVisibility(View.GONE);
            }else { //登录获取车辆信息
                // Asks for the member's default car. The result is JSON, and only a "defaultCar"
                // object changes anything.
                new SendDataHandler(this, new SendDataHandler.GetDefaultCarInfoListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("defaultCar")) {
                                // The field and the view each get their own parse of the same
                                // "defaultCar" object. A response without that key leaves the
                                // field null and the view empty.
                                mMemberCarBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                                mCarInfoView.setCarInfo(MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar")));
                            }
                        } catch (JSONException e) {
                            // A malformed response is only logged, so the car block stays visible
                            // but unfilled.
                            e.printStackTrace();
                        }
                    }

                    // A failed request leaves the car block as it is. There is no retry.
                    @Override
                    public void onError() {

                    }
                });
                // Shown right away, before the request returns, so the block appears even if the
                // car never loads.
                mCarInfoView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setViews() {
        // The refresh button sits at the bottom left of the map. Its 100 bottom margin keeps it
        // above the map's own controls.
        ViewSizeUtil.configViewInRelativeLayout(mIvRefreshBt,100,100,new int[]{15,0,15,100},null,new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_BOTTOM});
        ViewSizeUtil.configViewInLinearLayout(mLlStation,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{40,0,40,0});
        mLlStation.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mTvStationName,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,34,0,4},null,28, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mTvStationAddress,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,34},null,22, R.color.color_838181);
        ViewSizeUtil.configViewInLinearLayout(mHptvStationMore,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{26,0,26,0},null);
        mHptvStationMore.setMarginSize(8);
        // The image sits to the right of the text: 12 by 22 picture, text size 26, grey.
        mHptvStationMore.setView(HavePicTextView.PicType.Right,12,22,26,R.color.color_838181);
        mHptvStationMore.setImageResource(R.drawable.icon_community_right_gray);
        // The arrow starts hidden. The detail callback shows it only when the station list can be
        // opened, so the arrow marks the link as active.
        mHptvStationMore.getImageView().setVisibility(View.GONE);
        ViewSizeUtil.configViewInLinearLayout(mIvStationBd,40,40);
        // The appointment card has a fixed height of 140. The status text must fit inside it.
        ViewSizeUtil.configViewInLinearLayout(mLlInfo,ViewGroup.LayoutParams.MATCH_PARENT,140,new int[]{0,12,0,0},new int[]{40,0,40,0});
        mLlInfo.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mTvStatus,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},null,22,R.color.color_4480FF);
        // Multi-line is needed because the cancelled status text holds a "\n" between headline and
        // explanation.
        mTvStatus.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvCancel,166,60,new int[]{0,40,0,40},null,30,R.color.color_4480FF);
        mTvCancel.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mLlDriver,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,12,0,0},null);
        mLlDriver.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mTvDriverName,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,15,0},null,26,R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mTvDriverBt,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},new int[]{16,4,16,4},22,R.color.color_FFFFFF);
        // Blue time label. The detail callback fills and shows it only for statuses that have an
        // inspector.
        ViewSizeUtil.configViewInLinearLayout(mTvTime,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,20,20},null,26,R.color.color_3C74FF);
        ViewSizeUtil.configViewInLinearLayout(mHptvDetailsBt,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},null);
        mHptvDetailsBt.setMarginSize(12);
        mHptvDetailsBt.setView(HavePicTextView.PicType.Right,12,22,24,R.color.color_4480FF);
        mHptvDetailsBt.setText("查看详情");
        mHptvDetailsBt.setImageResource(R.drawable.icon_right_blue);

        // Starts with a bottom margin of 20. The no-appointment layouts later switch it to 170,
        // and the card layouts set it back to 20.
        ViewSizeUtil.configViewInLinearLayout(mLlMenu,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,20},null);
        // The four menu entries share setMenu. Each gets its own icon size, for example 56 by 54
        // for the appointment entry.
        setMenu(mHptvAppointment,"服务预约",R.drawable.icon_business_appointment,56,54);
        setMenu(mHptvWash,"洗车美容",R.drawable.icon_business_wash,56,56);
        setMenu(mHptvMaintain,"保养推荐",R.drawable.icon_business_maintain,56,50);
        setMenu(mHptvShopMore,"更多商品",R.drawable.icon_business_shopmore,50,50);
    }

    /**
     * Width 0 with weight 1.0 gives each menu entry an equal share of the row. Each entry has a
     * bold label under its icon and sends its clicks to onClick.
     */
    private void setMenu(HavePicTextView textView,String text,int res,int picW,int picH) {
        ViewSizeUtil.configViewInLinearLayout(textView,0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0F,new int[]{0,48,0,48},null);
        textView.setMarginSize(18);
        textView.setView(HavePicTextView.PicType.Top,picW,picH,28,R.color.color_444444);
        TextUtils.textBold(textView.getTextView());
        textView.setText(text);
        textView.setImageResource(res);
        textView.setOnClickListener(this);
    }

    /**
     * Menu entries get their listener in setMenu. The remaining clickable views are registered
     * here.
     */
    @Override
    protected void setListener() {
        mIvRefreshBt.setOnClickListener(this);
        mCarInfoView.setOnClickListener(this);

        // On Android, setting a click listener also makes the view clickable. This must run before
        // the detail callback calls setClickable(false), or the listener would make the link
        // clickable again.
        mHptvStationMore.setOnClickListener(this);
        mIvStationBd.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mHptvDetailsBt.setOnClickListener(this);
        mTvDriverBt.setOnClickListener(this);
    }

    /**
     * Keeps the base immersion setup and then applies the dark status-bar style used on this
     * screen.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * Routes every registered view by id. Ids with no case still reach the tracking call at the
     * end.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_business_service_refresh_btn://刷新按钮
               // Disabling the button for 2000 ms stops repeated taps from restarting the location
               // client several times in a row.
               mIvRefreshBt.setEnabled(false);
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                          mIvRefreshBt.setEnabled(true);
                    }
                }, 2000);
                // Makes the next fix re-centre the map. Clearing mRefreshIcon stops that fix from
                // fetching appointment details again, and nothing in this class sets mRefreshIcon
                // back to true.
                isFristLocation = true;
                mRefreshIcon = false;
                mLocationClient.restart();
                break;
            case R.id.carinfo_appointment_view: //车辆信息
                // Opens the car list for a result under request code 1. onActivityResult accepts
                // result code 1 with a "memberCarBean" extra.
                Intent intent = new Intent(BusinessServiceCarActivtiy.this, MemberCarListActivity.class);
                intent.putExtra("isResule", true);
                startActivityForResult(intent, 1);
                break;
            case R.id.hptv_business_service_car_station_more://查看微站
                // Passes the whole station list as one Serializable. Request 125 is answered with
                // result 126 and "appointmentStation" equal to "成功" when a station was picked.
                Intent appointmentStationIntent = new Intent(BusinessServiceCarActivtiy.this,AppointmentStationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("appointmentStationList",(Serializable) mAppointmentStationList);
                appointmentStationIntent.putExtras(bundle);
                startActivityForResult(appointmentStationIntent,125);
                break;

            case R.id.iv_business_service_car_station_bd://百度地图
                // Needs a selected station. Before any station list or detail response arrives the
                // tap does nothing.
                if (mAppointmentStationBean != null) {
                    MapUtil.showMapList(BusinessServiceCarActivtiy.this,mAppointmentStationBean.getcStartlat(),mAppointmentStationBean.getcStartlng(),mAppointmentStationBean.getAddress());
                }
                break;
            case R.id.tv_business_service_car_cancel://删除预约
                // Asks for confirmation first. Only the right button ("确定") sends the cancel
                // request, and the left one just closes the dialog.
                new AppointmentTitleContentTwoPop(BusinessServiceCarActivtiy.this, "提醒", "是否取消预约项目", "返回", "确定", new AppointmentTitleContentTwoPop.OnAppointmentTitleContentTwoListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        deleteMaintenance();
                    }
                });
                break;
            case R.id.hptv_business_service_car_details_bt://预约详情
                // Passes the ids kept from the last detail response. Request 129 is shared with
                // the booking screen, so a 130 result from either screen refreshes the details.
                Intent detailsIntent = new Intent(BusinessServiceCarActivtiy.this,MyAppointmentDetailsActivity.class);
                detailsIntent.putExtra("cid",mCId);
                detailsIntent.putExtra("cOrderId",mCOrderId);
                startActivityForResult(detailsIntent,129);
                break;
            case R.id.tv_business_service_car_driver_bt://拨打电话
                // Calls only when the last detail response carried an inspector phone. optString
                // gives an empty string when the key is missing, which this check skips.
                if (!MyStringUtil.isEmpty(mCInspectorPhone)) {
                    MyToolsUtil.callPhoe(BusinessServiceCarActivtiy.this, mCInspectorPhone);
                }
                break;
            case R.id.hptv_business_service_car_appointment://预约
                // Sends the last fix and the selected station. The station may still be null if
                // neither the station list nor a detail response has arrived yet.
                Intent appointmentMaintenanceIntent = new Intent(BusinessServiceCarActivtiy.this, AppointmentMaintenanceActivity.class);
                appointmentMaintenanceIntent.putExtra("cLat",mCurrentLantitude);
                appointmentMaintenanceIntent.putExtra("cLng",mCurrentLongitude);
                appointmentMaintenanceIntent.putExtra("appointmentStationBean",mAppointmentStationBean);
                startActivityForResult(appointmentMaintenanceIntent,129);
                break;
            case R.id.hptv_business_service_car_wash://洗车美容
                MyToolsUtil.goToActivity(this, WashCarActivity.class, "汽车美容");
                break;
            case R.id.hptv_business_service_car_maintain://保养推荐
                // Passes the current car, which is null when the user is logged out or has no
                // default car.
                Intent intent1 = new Intent(this, MaintenanceProjectListActivity.class);
                intent1.putExtra("memberCar", mMemberCarBean);
                intent1.putExtra("title", "保养推荐");
                startActivity(intent1);
                break;
            case R.id.hptv_business_service_car_shop_more://更多商品
                MyToolsUtil.goToActivity(BusinessServiceCarActivtiy.this, AppointmentMallActivity.class);
                break;
        }
        // Runs after every branch, so each click handled here is reported once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Handles three request codes: 1 for car choice, 125 for station choice and 129 for booking or
     * details. Other codes and result codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1){
            if(resultCode == 1){
                // Result code 1 means a car was picked. The view is updated only when the extra
                // actually holds a car.
                mMemberCarBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
                if(mMemberCarBean!=null){
                    mCarInfoView.setCarInfo((MemberCarBean)data.getSerializableExtra("memberCarBean"));
                }
            }
        }else if (requestCode == 125) {
            if (resultCode == 126) {
                // The literal "成功" marks a successful pick. Any other value leaves the current
                // station unchanged.
                if (data.getStringExtra("appointmentStation").equals("成功")) {
                    mAppointmentStationBean = (AppointmentCommunityBean) data.getSerializableExtra("appointmentStationBean");
                    mTvStationName.setText(mAppointmentStationBean.getName());
                    mTvStationAddress.setText(mAppointmentStationBean.getAddress());
                    mHptvStationMore.setText(mAppointmentStationBean.getDistance() + "公里");
                    // Replans the driving route from the last fix to the newly picked station. The
                    // old route is removed when the new result arrives.
                    startRoutePlan(new LatLng(mCurrentLantitude,mCurrentLongitude), new LatLng(mAppointmentStationBean.getcStartlat(),mAppointmentStationBean.getcStartlng()));
                }
            }
        }else if (requestCode == 129) {
            if (resultCode == 130) {
                String appointmentMaintenance = data.getStringExtra("appointmentMaintenance");
                if (!MyStringUtil.isEmpty(appointmentMaintenance)) {
                    if (appointmentMaintenance.equals("成功")) {
                        // A newly submitted booking clears all overlays first (markers, info
                        // windows and route), so the detail response draws its station marker on
                        // an empty map.
                        boolean submitSuccess = data.getBooleanExtra("submitSuccess",false);
                        if (submitSuccess) {
                            mBaiDuMap.clear();
                        }
                        // Details are reloaded for any "成功" result, submitted or not, so the card
                        // reflects the latest server state.
                        getAppointmentDetail();
                        //预约成功，刷新接口
                    }
                }
            }
        }
    }
    /**
     * 初始化地图参数
     */
    private void initMapView(){
        // Reset here as well as in the field initialiser, so the first fix after setup always
        // centres the map.
        isFristLocation = true;
        mBaiDuMap = mMapView.getMap();
        // Shows the scale bar and hides the zoom buttons.
        mMapView.showScaleControl(true);//显示比例尺
        mMapView.showZoomControls(false);//隐藏缩放控件
        // Removes the child at index 1 of the map view, so this depends on the map view's child
        // order.
        mMapView.removeViewAt(1);//去除百度logo

        // mBaiDuMap must already be set, because initMyLocation registers map listeners on it.
        // Route search is set up last and is only needed once stations or details arrive.
        initMyLocation();
        initOritationListener();
        initRoutePlanSearch();
    }

    /**
     * Creates the location client and handles each fix. It also registers the marker-tap handler
     * that lets the user choose a station on the map.
     */
    private void initMyLocation() {
        //============同意定位隐私政策===========
        try {
            // The privacy agreement is set before the client is built. Any exception from these
            // steps is caught below, which leaves mLocationClient possibly null; onStart and
            // onStop check for that.
            LocationClient.setAgreePrivacy(true);
            mLocationClient = new LocationClient(BaseApplication.getInstance());
            new BaiDuMapUtil(this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {
                // Runs on each fix. It stores the position, updates the my-location layer with the
                // stored heading, and on the first fix centres the map and loads appointment
                // details.
                @Override
                public void onLocationListener(BDLocation location, CityBean cityBean, MyLocationConfiguration configuration) {
                    mCurrentLantitude = location.getLatitude();
                    mCurrentLongitude = location.getLongitude();
                    if (location != null && mMapView != null) {
                        //构造一个定位数据
                        MyLocationData locationData = new MyLocationData.Builder()
                                .accuracy(location.getRadius())//设置定位数据的精度信息，单位：米
                                .direction(mXDirection)//设置方向传感器x方向的值
                                .latitude(location.getLatitude())//当前纬度
                                .longitude(location.getLongitude())//当前经度
                                .build();
                        // The radius is kept so orientation updates in initOritationListener can
                        // rebuild the location data with the same accuracy.
                        mCurrentAccracy = location.getRadius();

                        // Data and configuration are both applied on every fix, so a changed
                        // configuration from BaiDuMapUtil takes effect at once.
                        mBaiDuMap.setMyLocationData(locationData);
                        mBaiDuMap.setMyLocationConfigeration(configuration);

                        // True at startup and after a refresh tap. Clearing it first means later
                        // fixes only move the blue dot, not the camera.
                        if (isFristLocation) {
                            isFristLocation = false;
                            //设置并显示中心点
                            mLocationLl = new LatLng(location.getLatitude(),location.getLongitude());
                            //设置地图中心点：
                            MapStatusUpdate updateZoom = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(mLocationLl).zoom(ConstantQuantity.MAPZOOM_50M).build());
                            // Centres on the fix at the MAPZOOM_50M zoom level. mLocationLl is
                            // kept because the detail callback measures station distance from it.
                            mBaiDuMap.animateMapStatus(updateZoom);
                            // Example: at startup mRefreshIcon is true, so details load. After a
                            // refresh tap it is false, so the map re-centres without a new
                            // request.
                            if (mRefreshIcon) {
                                getAppointmentDetail();
                            }
                        }
                        // Logs both coordinates on every fix, not only the first.
                        Log.i("mCurrentLongitude", mCurrentLongitude + "@@@");
                        Log.i("mCurrentLantitude", mCurrentLantitude + "@@@");
                    }
                }
            });
        } catch (Exception e) {
            // Setup failures are only logged. The map listeners below are still registered, but no
            // fixes will arrive.
            e.printStackTrace();
        }
        //设置mapview的点击事件
        mBaiDuMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        mBaiDuMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only markers carrying an "appointmentStationBean" bundle select a station. The
                // station markers and the detail marker both carry one.
                if (marker.getExtraInfo() != null) {
                    if (marker.getExtraInfo().get("appointmentStationBean") != null) {
                        mAppointmentStationBean = (AppointmentCommunityBean) marker.getExtraInfo().get("appointmentStationBean");
                        mTvStationName.setText(mAppointmentStationBean.getName());
                        mTvStationAddress.setText(mAppointmentStationBean.getAddress());
                        mHptvStationMore.setText(mAppointmentStationBean.getDistance() + "公里");
                        // Selecting a station updates the text block and replans the driving route
                        // from the last fix to that station.
                        startRoutePlan(new LatLng(mCurrentLantitude,mCurrentLongitude), new LatLng(mAppointmentStationBean.getcStartlat(),mAppointmentStationBean.getcStartlng()));
                    }

                }

                // Returning true consumes every marker tap, including taps on markers without
                // station data.
                return true;
            }
        });
    }

    /**
     * Keeps the blue dot's direction arrow in step with the sensor between location fixes.
     */
    private void initOritationListener() {
        myOrientationListener = new MyOrientationListener(this);
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                // The float heading is truncated to an int, so 123.9 becomes 123. The value is
                // stored for the next location fix to reuse.
                mXDirection = (int) x;
                //构造一个定位数据
                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(mCurrentAccracy)//设置定位数据的精度信息，单位：米
                        .direction(mXDirection)//设置方向传感器x方向的值
                        .latitude(mCurrentLantitude)//当前纬度
                        .longitude(mCurrentLongitude)//当前经度
                        .build();
                // Rebuilt from the stored position and accuracy of the latest fix, because only
                // the heading changes here.
                mBaiDuMap.setMyLocationData(locationData);
            }
        });
    }

    /**
     * 创建路线规划实例
     */
    private void initRoutePlanSearch() {
        // One search instance serves every route request in this screen and is destroyed in
        // onDestroy. Only driving results are handled; the other result types are ignored.
        mSearch = RoutePlanSearch.newInstance();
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

                // Logs every driving result, including failed searches.
                LogUtil.i("dev",""+drivingRouteResult);
                // A null route list leaves the previous route on the map unchanged.
                if (drivingRouteResult.getRouteLines() != null) {
                    // 先清除图层
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    // A new overlay is built even when the list is empty. In that case the old
                    // route is gone and nothing new is drawn.
                    drivingRouteOverlay = new DrivingRouteOverlay(mBaiDuMap);
                    if (drivingRouteResult.getRouteLines().size() > 0) {
                        // 拿到所有可行路线的第一条路线
                        drivingRouteOverlay.setData(drivingRouteResult.getRouteLines().get(0));
                        // 在地图上覆盖到这条路线
                        drivingRouteOverlay.addToMap();
                        // 设置好放大等级
                        mBaiDuMap.setMapStatus(MapStatusUpdateFactory
                                .newMapStatus(new MapStatus.Builder()
                                        .zoom(ConstantQuantity.MAPZOOM_50M).build()));
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                                .newLatLng(new LatLng(mCurrentLantitude,
                                        mCurrentLongitude));
                        mBaiDuMap.animateMapStatus(mapStatusUpdate, 500);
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
    /**
     * Draws a label with the station name above its point, offset by -100 vertically. The flag
     * goes straight to BaiduMap.showInfoWindow, and a null station draws nothing.
     */
    public void showInfoWindow(AppointmentCommunityBean appointmentCommunityBean,boolean boo) {

        if (appointmentCommunityBean != null) {
            LinearLayout linearLayout = new LinearLayout(BusinessServiceCarActivtiy.this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView textView = new TextView(BusinessServiceCarActivtiy.this);
            // Uses the blue rounded background with bold black text. Multi-line wrapping lets long
            // station names wrap instead of being cut off.
            textView.setBackground(getResources().getDrawable(R.drawable.tab_386dff_10dp));
            ViewSizeUtil.configViewInLinearLayout(textView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{18,5,18,5},22, R.color.color_000000);
            TextUtils.textBold(textView);
            textView.setText(appointmentCommunityBean.getName() );
            textView.setSingleLine(false);
            linearLayout.addView(textView);
            LatLng ll = new LatLng(appointmentCommunityBean.getcStartlat(),appointmentCommunityBean.getcStartlng());
            //创建InfoWindow
            InfoWindow mInfoWindow = new InfoWindow(linearLayout, ll, -100);
            //显示InfoWindow
            mBaiDuMap.showInfoWindow(mInfoWindow,boo);
        }
    }

    /**
     * Requests a driving route with ECAR_DIS_FIRST and traffic shown on the path. The request is
     * asynchronous and is answered in onGetDrivingRouteResult, where each answer replaces the
     * drawn route.
     */
    public void startRoutePlan(LatLng startLatLng,LatLng endLatLng){
        PlanNode stNode = PlanNode.withLocation(startLatLng);
        PlanNode enNode = PlanNode.withLocation(endLatLng);
        DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption();
        drivingRoutePlanOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST);
        drivingRoutePlanOption.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC);
        mSearch.drivingSearch(drivingRoutePlanOption.from(stNode).to(enNode));
    }

    /**
     * Replaces everything on the map with one label and one marker per station, then routes to the
     * selected station. The caller must set mAppointmentStationBean first, as
     * onGetServiceStationSuccess does with the first station.
     */
    public void addInfoOverlay(List<AppointmentCommunityBean> appointmentStationList) {
        // Clearing also removes the route and any detail marker. The route overlay is drawn again
        // once the route request below is answered.
        mBaiDuMap.clear();
        for (AppointmentCommunityBean item : appointmentStationList) {
            LatLng latLng = new LatLng(item.getcStartlat(),item.getcStartlng());
            // Each station gets its name label, drawn with the flag false. The detail marker uses
            // true instead.
            showInfoWindow(item,false);
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromAsset(DefaultUrl.BlueMoveCarUrl);
            OverlayOptions option = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap)
                    .zIndex(5);
            // zIndex 5 and the perspective setting apply to each station marker alike. The bundle
            // key must match the one read in the marker-tap handler.
            Marker marker = (Marker) mBaiDuMap.addOverlay(option);
            marker.setPerspective(true);//设置是否开启近大远小效果
            marker.setPosition(latLng);
            marker.setPositionWithInfoWindow(latLng);
            Bundle bundle = new Bundle();
            bundle.putSerializable("appointmentStationBean",item);
            marker.setExtraInfo(bundle);
        }
        // With an empty list there are no markers, and the route still goes to whatever station is
        // currently selected.
        startRoutePlan(new LatLng(mCurrentLantitude,mCurrentLongitude),new LatLng(mAppointmentStationBean.getcStartlat(),mAppointmentStationBean.getcStartlng()));
    }

    /**
     * Turns on the my-location layer and location updates while visible. The client is started
     * only if it exists and is not already running.
     */
    @Override
    protected void onStart() {
        mBaiDuMap.setMyLocationEnabled(true);
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        //开启方向传感器
        myOrientationListener.start();
        super.onStart();
    }

    @Override
    public void onResume() {
        // Forwards the lifecycle event to the map view, which the map SDK expects from its host.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Paired with onResume so the map view pauses while the activity is in the background.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        //关闭图层定位
        mBaiDuMap.setMyLocationEnabled(false);
        if(mLocationClient != null) {
            mLocationClient.stop();
        }
        myOrientationListener.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the route search and the map view. Setting mMapView to null makes the location
        // callback skip map work for any fix that arrives late.
        mSearch.destroy();
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Asks for stations near the last fix. The loading dialog opens only after both coordinates
     * are put, and each presenter callback closes it.
     */
    private void getServiceStation() {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json refuses NaN and infinite doubles. That would throw before the dialog opens
            // and be logged.
            jsonObject.put("startlng",mCurrentLongitude);
            jsonObject.put("startlat",mCurrentLantitude);
            LoadDialogUtils.createLoadingDialog(BusinessServiceCarActivtiy.this);
            mvpPresenter.getServiceStation(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the user's current appointment of service type "0". This runs on the first fix and
     * after a booking or details result.
     */
    private void getAppointmentDetail() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("cServiceType", "0");
            LoadDialogUtils.createLoadingDialog(BusinessServiceCarActivtiy.this);
            Log.i("商城养车首页请求参数",jsonObject.toString());
            mvpPresenter.getAppointmentDetail(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the order whose id came from the last detail response. If no detail has arrived,
     * mCOrderId is still null.
     */
    private void deleteMaintenance() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId",mCOrderId);
            LoadDialogUtils.createLoadingDialog(BusinessServiceCarActivtiy.this);
            mvpPresenter.deleteMaintenance(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onGetServiceStationSuccess(String result) {
        // The list is cleared before parsing. A non-200 or empty response leaves it empty while
        // the markers already drawn stay on the map.
        LoadDialogUtils.closeDialog();
        mAppointmentStationList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                // Non-200 responses show the server's "mes" text. The list stays empty and no
                // markers are redrawn.
                MyToast.showToastSHORT(""+jsonObject.optString("mes"));
            }else {
                // A missing "data" array throws here and is only logged.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if(jsonArray.length()==0){
                    MyToast.showToastSHORT("暂无服务站数据");
                    return;
                }

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    AppointmentCommunityBean item = new AppointmentCommunityBean();
                    // Missing text fields become empty strings through optString. The distance is
                    // kept as the server's string, already in kilometres.
                    item.setName(jsonObject1.optString("cName"));
                    item.setAddress(jsonObject1.optString("cAddress"));
                    item.setId(jsonObject1.optString("cId"));
                    item.setDistance(jsonObject1.optString("distance"));
                    item.setcStartlng(jsonObject1.optDouble("cStartlng"));
                    item.setcStartlat(jsonObject1.optDouble("cStartlat"));
                    item.setcStationImg(jsonObject1.optString("cStationImg"));
                    item.setcCommunityid(jsonObject1.optString("cCommunityid"));
                    item.setcCommunityname(jsonObject1.optString("cCommunityname"));
                    mAppointmentStationList.add(item);
                }
                // The first station becomes the selected one, and its name, address and distance
                // plus "公里" fill the text block. Then markers are drawn and a route is planned to
                // it.
                if (mAppointmentStationList.size() > 0) {
                    mAppointmentStationBean = mAppointmentStationList.get(0);
                    mTvStationName.setText(mAppointmentStationBean.getName());
                    mTvStationAddress.setText(mAppointmentStationBean.getAddress());
                    mHptvStationMore.setText(mAppointmentStationBean.getDistance() + "公里");
                    addInfoOverlay(mAppointmentStationList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetServiceStationError(Throwable e) {
        // A failed request only closes the dialog. The station list and map keep their previous
        // content.
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onGetAppointmentDetailSuccess(String result) {
        // The response uses "status" 200 for success, "flag" true for an active appointment, and
        // "data" for its fields. Failures show "mes".
        LoadDialogUtils.closeDialog();
        try {
            // -2取消 1预约中 2接单 11领取钥匙 3环检 4取车 5开工 6质检 7、-3完工
            // 8还车 12取回钥匙 9确认取车 10评价完成
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status")!= 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));;
            }else {
                // An active appointment shows the card and hides the refresh button, the
                // station-list arrow and link, and the booking entry. Statuses -2 and 10 turn the
                // link and entry back on.
                if (jsonObject.optBoolean("flag")) {
                    mIvRefreshBt.setVisibility(View.GONE);
                    mLlInfo.setVisibility(View.VISIBLE);
                    mHptvStationMore.getImageView().setVisibility(View.GONE);
                    mHptvStationMore.setClickable(false);
                    mHptvAppointment.setVisibility(View.GONE);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // These ids are kept for the details screen, the cancel request and the call
                    // button.
                    mCId = jsonObject1.optString("cId");
                    mCOrderId = jsonObject1.optString("cOrderId");
                    mCInspectorPhone = jsonObject1.optString("cInspectorPhone");
                    String cInspectorName = "";
                    // Only the first character of the name is kept, followed by "师傅". An empty or
                    // missing name leaves the label blank.
                    if (!MyStringUtil.isEmpty(jsonObject1.optString("cInspectorName"))) {
                        cInspectorName = jsonObject1.optString("cInspectorName").substring(0,1) + "师傅";
                    }

                    String cOrderStatus = jsonObject1.optString("cOrderStatus");
                    // The last number in each getDifferentSizeString call equals the headline's
                    // length in characters, for example 3 for "已取消" and 7 for "服务人员已接单". An
                    // unlisted status leaves the card as the previous response set it.
                    switch (cOrderStatus) {
                        // Cancelled: the station link and booking entry come back, and the driver
                        // row and time are hidden. The car can be changed again.
                        case "-2": //已取消
                            mHptvStationMore.getImageView().setVisibility(View.VISIBLE);
                            mHptvStationMore.setClickable(true);
                            mHptvAppointment.setVisibility(View.VISIBLE);
                            mTvStatus.setText(MyStringUtil.getDifferentSizeString("已取消\n订单已取消，您可以重新预约",28,0,3));
                            mTvCancel .setVisibility(View.GONE);
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.setText("查看详情");
                            mLlDriver.setVisibility(View.GONE);
                            mTvTime.setVisibility(View.GONE);
                            mCarInfoView.setClickable(true);
                            //预约信息
                            break;
                        // Waiting for acceptance: the cancel button is shown only in this status,
                        // and the details link is hidden.
                        case "1": //预约中
                            mTvStatus.setText(MyStringUtil.getDifferentSizeString("预约中\n正在通知服务人员接单",28,0,3));
                            mTvCancel .setVisibility(View.VISIBLE);
                            mHptvDetailsBt.setVisibility(View.GONE);
                            mLlDriver.setVisibility(View.GONE);
                            mTvTime.setVisibility(View.GONE);
                            mCarInfoView.setClickable(false);
                            //预约信息
                            break;
                        // From this status on, the inspector row and the time of the latest update
                        // are shown. The car can no longer be changed.
                        case "2": //服务人员已接单
                            mTvStatus.setText(MyStringUtil.getDifferentSizeString("服务人员已接单",28,0,7));
                            mTvCancel .setVisibility(View.GONE);
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.getTextView().setTextColor(getResources().getColor(R.color.color_838181));
                            mHptvDetailsBt.setImageResource(R.drawable.icon_community_right_gray);
                            mHptvDetailsBt.setText("查看详情");
                            mTvDriverName.setText(cInspectorName);
                            // The label text is "接单时间" (order-taken time). The same
                            // cUpdatetimeDisp field supplies each later status's time.
                            mTvTime.setText("接单时间:  "+MyStringUtil.isSubDatelength(jsonObject1.optString("cUpdatetimeDisp")));
                            mLlDriver.setVisibility(View.VISIBLE);
                            mTvTime.setVisibility(View.VISIBLE);
                            mCarInfoView.setClickable(false);
                            //预约信息
                            break;
                        case "11": //服务人员已领取钥匙
                            mTvStatus.setText(MyStringUtil.getDifferentSizeString("服务人员已领取钥匙",28,0,9));
                            mTvCancel .setVisibility(View.GONE);
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.getTextView().setTextColor(getResources().getColor(R.color.color_838181));
                            mHptvDetailsBt.setImageResource(R.drawable.icon_community_right_gray);
                            mHptvDetailsBt.setText("查看详情");
                            mTvDriverName.setText(cInspectorName);
                            mTvTime.setText("领取时间:  "+MyStringUtil.isSubDatelength(jsonObject1.optString("cUpdatetimeDisp")));
                            mLlDriver.setVisibility(View.VISIBLE);
                            mTvTime.setVisibility(View.VISIBLE);
                            mCarInfoView.setClickable(false);
                            //预约信息
                            break;
                        case "3": //服务人员已环检
                            mTvStatus.setText(MyStringUtil.getDifferentSizeString("服务人员已环检",28,0,7));
                            mTvCancel .setVisibility(View.GONE);
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            // "0" and "1" pick the inspection text. For "1" it also turns the link
                            // red. Any other value leaves the link text as it was.
                            String cProblem = jsonObject1.optString("cProblem");
                            if (cProblem.equals("0")) {
                                mHptvDetailsBt.setText("环检结果:  车辆完好");
                            }else if (cProblem.equals("1")) {
                                mHptvDetailsBt.setText("环检结果:  车辆有损");
                                mHptvDetailsBt.getTextView().setTextColor(getResources().getColor(R.color.color_E8231B));
                                mHptvDetailsBt.setImageResource(R.drawable.icon_right_red);
                            }
                            mTvDriverName.setText(cInspectorName);
                            mTvTime.setText("环检时间:  "+MyStringUtil.isSubDatelength(jsonObject1.optString("cUpdatetimeDisp")));
                            mLlDriver.setVisibility(View.VISIBLE);
                            mTvTime.setVisibility(View.VISIBLE);
                            mCarInfoView.setClickable(false);
                            //预约信息
                            break;
                        case "4": //服务人员已取车
                            mTvStatus.setText(MyStringUtil.getDifferentSizeString("服务人员已取车",28,0,7));
                            mTvCancel .setVisibility(View.GONE);
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.getTextView().setTextColor(getResources().getColor(R.color.color_838181));
                            mHptvDetailsBt.setImageResource(R.drawable.icon_community_right_gray);
                            mHptvDetailsBt.setText("查看详情");
                            mTvDriverName.setText(cInspectorName);
                            mTvTime.setText("取车时间:  "+MyStringUtil.isSubDatelength(jsonObject1.optString("cUpdatetimeDisp")));
                            mLlDriver.setVisibility(View.VISIBLE);
                            mTvTime.setVisibility(View.VISIBLE);
                            mCarInfoView.setClickable(false);
                            //预约信息
                            break;
                        // Work started: the link turns red and reads "查看透明车间".
                        case "5": //服务人员已开工
                            mTvStatus.setText(MyStringUtil.getDifferentSizeString("服务人员已开工",28,0,7));
                            mTvCancel .setVisibility(View.GONE);
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.getTextView().setTextColor(getResources().getColor(R.color.color_E8231B));
                            mHptvDetailsBt.setImageResource(R.drawable.icon_right_red);
                            mHptvDetailsBt.setText("查看透明车间");
                            mTvDriverName.setText(cInspectorName);
                            mTvTime.setText("开工时间:  "+MyStringUtil.isSubDatelength(jsonObject1.optString("cUpdatetimeDisp")));
                            mLlDriver.setVisibility(View.VISIBLE);
                            mTvTime.setVisibility(View.VISIBLE);
                            mCarInfoView.setClickable(false);
                            //预约信息
                            break;
                        case "6": //服务人员已质检
                            mTvStatus.setText(MyStringUtil.getDifferentSizeString("服务人员已质检",28,0,7));
                            mTvCancel .setVisibility(View.GONE);
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.getTextView().setTextColor(getResources().getColor(R.color.color_838181));
                            mHptvDetailsBt.setImageResource(R.drawable.icon_community_right_gray);
                            mHptvDetailsBt.setText("查看详情");
                            mTvDriverName.setText(cInspectorName);
                            mTvTime.setText("质检时间:  "+MyStringUtil.isSubDatelength(jsonObject1.optString("cUpdatetimeDisp")));
                            mLlDriver.setVisibility(View.VISIBLE);
                            mTvTime.setVisibility(View.VISIBLE);
                            mCarInfoView.setClickable(false);
                            //预约信息
                            break;
                        // Both "7" and "-3" show the work-finished card.
                        case "7"://服务人员已完工
                        case "-3":
                            mTvStatus.setText(MyStringUtil.getDifferentSizeString("服务人员已完工",28,0,7));
                            mTvCancel .setVisibility(View.GONE);
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.getTextView().setTextColor(getResources().getColor(R.color.color_838181));
                            mHptvDetailsBt.setImageResource(R.drawable.icon_community_right_gray);
                            mHptvDetailsBt.setText("查看详情");
                            mTvDriverName.setText(cInspectorName);
                            mTvTime.setText("完工时间:  "+MyStringUtil.isSubDatelength(jsonObject1.optString("cUpdatetimeDisp")));
                            mLlDriver.setVisibility(View.VISIBLE);
                            mTvTime.setVisibility(View.VISIBLE);
                            mCarInfoView.setClickable(false);
                            //预约信息
                            break;
                        // Car returned: a red link asks the user to collect the key.
                        case "8": //服务人员已还车
                            mTvStatus.setText(MyStringUtil.getDifferentSizeString("服务人员已还车",28,0,7));
                            mTvCancel .setVisibility(View.GONE);
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.getTextView().setTextColor(getResources().getColor(R.color.color_E8231B));
                            mHptvDetailsBt.setImageResource(R.drawable.icon_right_red);
                            mHptvDetailsBt.setText("请领取车钥匙");
                            mTvDriverName.setText(cInspectorName);
                            mTvTime.setText("还车时间:  "+MyStringUtil.isSubDatelength(jsonObject1.optString("cUpdatetimeDisp")));
                            mLlDriver.setVisibility(View.VISIBLE);
                            mTvTime.setVisibility(View.VISIBLE);
                            mCarInfoView.setClickable(false);
                            //预约信息
                            break;
                        // Key collected: a red link asks the user to confirm pickup.
                        case "12": //您已取回钥匙
                            mTvStatus.setText(MyStringUtil.getDifferentSizeString("您已取回钥匙",28,0,6));
                            mTvCancel .setVisibility(View.GONE);
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.getTextView().setTextColor(getResources().getColor(R.color.color_E8231B));
                            mHptvDetailsBt.setImageResource(R.drawable.icon_right_red);
                            mHptvDetailsBt.setText("确认取车");
                            mTvDriverName.setText(cInspectorName);
                            mTvTime.setText("领取时间:  "+MyStringUtil.isSubDatelength(jsonObject1.optString("cUpdatetimeDisp")));
                            mLlDriver.setVisibility(View.VISIBLE);
                            mTvTime.setVisibility(View.VISIBLE);
                            mCarInfoView.setClickable(false);
                            //预约信息
                            break;
                        case "9": //您已确认提车
                            // This is a one-shot flag. The first status-9 response shows the
                            // "confirmed" card and the flag is then saved as false. Every later
                            // status-9 response takes the else branch, which treats it as no
                            // active appointment and loads the nearby stations.
                            if (SharedPreferencesUtil.getReturnCarType()) {
                                mHptvAppointment.setVisibility(View.GONE);
                                mLlInfo.setVisibility(View.VISIBLE);
                                // A bottom margin of 20 is used while the appointment card is
                                // visible. The no-appointment layouts below use 170
                                // instead.
                                ViewSizeUtil.configViewInLinearLayout(mLlMenu,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,20},null);
                                mHptvStationMore.getImageView().setVisibility(View.GONE);
                                mHptvStationMore.setClickable(false);
                                mTvStatus.setText(MyStringUtil.getDifferentSizeString("您已确认取车",28,0,6));
                                mTvCancel .setVisibility(View.GONE);
                                mHptvDetailsBt.setVisibility(View.VISIBLE);
                                mHptvDetailsBt.getTextView().setTextColor(getResources().getColor(R.color.color_E8231B));
                                mHptvDetailsBt.setImageResource(R.drawable.icon_right_red);
                                mHptvDetailsBt.setText("请对本次服务进行评价");
                                mTvDriverName.setText(cInspectorName);
                                mTvTime.setText("确认时间:  "+MyStringUtil.isSubDatelength(jsonObject1.optString("cUpdatetimeDisp")));
                                mLlDriver.setVisibility(View.VISIBLE);
                                mTvTime.setVisibility(View.VISIBLE);
                                SharedPreferencesUtil.saveReturnCarType(false);
                                mCarInfoView.setClickable(true);
                                mIvRefreshBt.setVisibility(View.VISIBLE);
                                //预约信息
                            }else {
                                mHptvStationMore.getImageView().setVisibility(View.VISIBLE);
                                mHptvStationMore.setClickable(true);
                                ViewSizeUtil.configViewInLinearLayout(mLlMenu,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,170},null);
                                mHptvAppointment.setVisibility(View.VISIBLE);
                                mLlInfo.setVisibility(View.GONE);
                                mCarInfoView.setClickable(true);
                                getServiceStation();
                                mIvRefreshBt.setVisibility(View.VISIBLE);
                                return;
                            }
                            break;
                        // Evaluation done: the card stays with a details link, and the station
                        // link and booking entry come back.
                        case "10": //您已评价完成
                            mHptvStationMore.getImageView().setVisibility(View.VISIBLE);
                            mHptvStationMore.setClickable(true);
                            mHptvAppointment.setVisibility(View.VISIBLE);
                            mTvStatus.setText(MyStringUtil.getDifferentSizeString("您已评价完成",28,0,6));
                            mTvCancel .setVisibility(View.GONE);
                            mHptvDetailsBt.setVisibility(View.VISIBLE);
                            mHptvDetailsBt.setText("查看详情");
                            mLlDriver.setVisibility(View.GONE);
                            mTvTime.setVisibility(View.GONE);
                            mCarInfoView.setClickable(true);
                            //预约信息
                            break;
                    }

                    // A new station object is built from the appointment's station fields. It
                    // replaces any station chosen earlier, so the map button and booking screen
                    // use this station.
                    mAppointmentStationBean = new AppointmentCommunityBean();
                    // The latitude key is "stationlat" and the longitude key is "stationLng". Both
                    // must match the server's spelling exactly.
                    mAppointmentStationBean.setcStartlat(jsonObject1.optDouble("stationlat"));
                    mAppointmentStationBean.setcStartlng(jsonObject1.optDouble("stationLng"));
                    LatLng latLng = new LatLng(jsonObject1.optDouble("stationlat"),jsonObject1.optDouble("stationLng"));
                    // The distance is measured from the first fix (mLocationLl), not from
                    // mCurrentLantitude/mCurrentLongitude, so it does not follow later movement.
                    // DistanceUtil returns metres; the bean stores kilometres, as the list
                    // stations do.
                    double distance = DistanceUtil.getDistance(mLocationLl, latLng);
                    // For example, 2350 m is stored as "2.35". The label below formats the metre
                    // value through convertMetersToKilometers instead.
                    mAppointmentStationBean.setDistance(""+(distance / 1000));
                    mAppointmentStationBean.setName(jsonObject1.optString("cServiceSiteName"));
                    mAppointmentStationBean.setAddress(jsonObject1.optString("stationAddress"));
                    mAppointmentStationBean.setcCommunityid(jsonObject1.optString("cCommunityid"));
                    Log.i("cCommunityid",jsonObject1.optString("cCommunityid")+"%%%");
                    mTvStationName.setText(mAppointmentStationBean.getName());
                    mTvStationAddress.setText(mAppointmentStationBean.getAddress());
                    mHptvStationMore.setText(MyStringUtil.convertMetersToKilometers((float)distance));
                    //添加标记点
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromAsset(DefaultUrl.BlueMoveCarUrl);
                    //设置markerOption的属性
                    OverlayOptions option = new MarkerOptions()
                            .position(latLng)
                            .icon(bitmap)
                            .zIndex(5);
                    // Added without clearing the map first. Earlier markers stay unless the
                    // booking result already cleared them.
                    Marker marker = (Marker) mBaiDuMap.addOverlay(option);
                    marker.setPerspective(true);//设置是否开启近大远小效果
                    marker.setPosition(latLng);
                    marker.setPositionWithInfoWindow(latLng);
                    Bundle bundle = new Bundle();
                    // The key must match the one read back in the marker click listener.
                    bundle.putSerializable("appointmentStationBean",mAppointmentStationBean);
                    marker.setExtraInfo(bundle);
                    // Unlike the list markers of addInfoOverlay, this window is shown with true.
                    showInfoWindow(mAppointmentStationBean,true);

                    //更新地图状态
                    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
                    // Moves the camera to the appointment's station over 500 ms.
                    mBaiDuMap.animateMapStatus(msu, 500);//移动到中心
                }else {
                    // No active appointment: show the booking layout with a bottom margin of 170,
                    // then load nearby stations. Returning skips the station-marker block.
                    mHptvStationMore.getImageView().setVisibility(View.VISIBLE);
                    mHptvStationMore.setClickable(true);
                    ViewSizeUtil.configViewInLinearLayout(mLlMenu,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,170},null);
                    mHptvAppointment.setVisibility(View.VISIBLE);
                    mLlInfo.setVisibility(View.GONE);
                    mCarInfoView.setClickable(true);
                    getServiceStation();
                    mIvRefreshBt.setVisibility(View.VISIBLE);
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentDetailError() {
        // Only closes the dialog. The card keeps its last state.
        LoadDialogUtils.closeDialog();
    }

    @Override
    public void onDeleteMaintenanceSuccess(String result) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Failures here show the "msg" key, while the other responses use "mes". Each key must
            // match what its server response sends.
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("msg")+"");
            }else {
                // On success the card is switched to cancelled locally without asking for details
                // again. The booking entry comes back.
                mTvStatus.setText(MyStringUtil.getDifferentSizeString("已取消\n订单已取消，您可以重新预约",28,0,3));
                mTvCancel .setVisibility(View.GONE);
                mHptvDetailsBt.setVisibility(View.VISIBLE);
                mHptvDetailsBt.setText("查看详情");
                mHptvAppointment.setVisibility(View.VISIBLE);

                // Unlike status -2, the station arrow and link stay disabled after a local cancel.
                mHptvStationMore.getImageView().setVisibility(View.GONE);
                mHptvStationMore.setClickable(false);

                mCarInfoView.setClickable(true);
                // The card stays visible, so the menu keeps its bottom margin of 20, and the
                // refresh button is shown again.
                ViewSizeUtil.configViewInLinearLayout(mLlMenu,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,20},null);
                mIvRefreshBt.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteMaintenanceError() {
        // Only closes the dialog. The appointment card is left unchanged.
        LoadDialogUtils.closeDialog();
    }
}
