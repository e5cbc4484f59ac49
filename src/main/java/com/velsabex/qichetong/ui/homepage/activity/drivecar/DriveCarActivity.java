/*
 * Runs the chauffeur-service request screen on a Baidu map. The map shows the device location,
 * reverse-geocodes a fix or a tapped point into the start address, and draws a driving route once
 * a destination comes back from the POI screen. bindViews looks up and sizes the views,
 * processLogic runs initMapView, and setListener wires the clicks. onStart then relies on the map
 * and orientation listener that initMapView creates. The start coordinates, destination strings,
 * plate and time fields are shared by the location, tap, route and request code. Submitting sends
 * them through the presenter, and a successful reply opens the pay screen with the same values.
 */
package com.velsabex.qichetong.ui.homepage.activity.drivecar;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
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
import com.bigkoo.pickerview.TimePickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.roadside.HelpBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.homepage.drivecar.DriveCarPresenter;
import com.velsabex.qichetong.ui.fragment.MyOrientationListener;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.PhoneInfoUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.drivecar.DriveCarView;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 代驾服务页面
 */
public class DriveCarActivity extends BaseMvpActivity<DriveCarPresenter> implements DriveCarView {

    /**
     * Map controller taken from mMapView in initMapView; null until then, so onStart and the
     * listeners that use it need initMapView to have run.
     */
    private BaiduMap mBaiDuMap;
    /**
     * Replaced by a new client every time initMyLocation runs (at startup and on each
     * locate-button tap); onStop stops only the most recent one.
     */
    private LocationClient mLocationClient;
    /**
     * 是否是第一次定位
     */
    private volatile boolean isFristLocation = true;
    /**
     * 方向传感器监听
     */
    private MyOrientationListener myOrientationListener;
    /**
     * 最新一次的经纬度
     */
    private double mCurrentLantitude;
    /**
     * Paired with mCurrentLantitude. It is written by each location fix and by map taps, and read
     * by the orientation callback, route planning, the request JSON and the pay intent. It stays
     * 0.0 until the first fix or tap.
     */
    private double mCurrentLongitude;
    /**
     * Radius of the last fix, kept so the orientation callback can rebuild location data between
     * fixes.
     */
    private float mCurrentAccracy;
    /**
     * Latest heading, truncated to whole degrees by an int cast, so 123.9 becomes 123.
     */
    private int mXDirection;
    /**
     * Created once in initRoutePlanSearch and destroyed in onDestroy; its results arrive in the
     * listener set there.
     */
    private RoutePlanSearch mSearch;

    /**
     * City of the last fix, handed to the destination POI screen; stays an empty string until a
     * fix arrives.
     */
    private String mCityName = "";
    /**
     * Created anew for each submit in getLocationInfo and closed by the success or error callback;
     * null before the first submit.
     */
    private Dialog mLoadingDialog;

    /**
     * 选择车牌信息
     */
    private MemberCarBean mCarBean;

    /**
     * Destination coordinates as strings from the POI screen. chooseMyLocation resets them to
     * empty whenever the start point moves, and onActivityResult parses them with
     * Double.parseDouble to plan the route.
     */
    private String mEndAddressLat = "";//终点经纬度
    private String mEndAddressLng = "";
    /**
     * Set only by setCarDate from the chosen car; while it is empty the submit button stops at the
     * first check.
     */
    private String mCarNumber = "";
    /**
     * Appointment time in epoch seconds, as a string, computed in getLocationInfo and forwarded
     * unchanged to the pay screen.
     */
    private String mYuYueTime;
    /**
     * Sent as "3" when no booking time is shown and as an empty string when one is; it is also
     * forwarded to the pay screen.
     */
    private String mMode = "";

    @Override
    protected DriveCarPresenter createPresenter() {
        // The presenter holds this activity as its view; getLocationInfo calls this again to
        // rebuild it when that view reference is null.
        return new DriveCarPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_drive_car);
    }

    /**
     * 控件
     */
    public MapView mMapView;
    public LinearLayout mLlNow;
    public TextView mTvNow;
    public LinearLayout mLlYuYue;
    public TextView mTvYuYue;
    public LinearLayout mLlTime;
    public ImageView mIvTime;
    public TextView mTvTime;
    public LinearLayout mLlStart;
    public ImageView mIvStart;
    public TextView mTvStart;
    public LinearLayout mLlEnd;
    public ImageView mIvEnd;
    public TextView mTvEnd;
    public ImageView mIvDingWei;
    public View mViewNow;
    public View mViewYuYue;
    public LinearLayout mLlCarNumber;
    public ImageView mIvCarNumber;
    public TextView mTvCarNumber;
    public TextView mTvYuYueBt;
    public LinearLayout mLlBottom;

    @Override
    protected void bindViews() {
        initTitleBar();
        // Uses the title passed to the base activity when present, else the default service name.
        commonTitle.setText(MyStringUtil.isEmpty(title) ? "代驾服务" : title);
        ViewInitUtil.getFocus(commonTitle);

        //右侧
        ViewSizeUtil.configViewInRelativeLayout(rightBtn, 32, 40, new int[]{0, 0, 30, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});
        rightBtn.setBackgroundResource(R.drawable.drive_order_icon);
        // The title-bar right button opens the order list.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DriveCarActivity.this, DriveCarOrderListActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Removing the logo depends on it being the child at index 1 of the MapView, so this index
        // is tied to the SDK's internal view order.
        mMapView = (MapView) get(R.id.bdmap_drive_car);
        //显示比例尺
        mMapView.showScaleControl(true);
        //去掉放大缩小按钮
        mMapView.showZoomControls(false);
        //去除百度logo
        mMapView.removeViewAt(1);

        mLlNow = (LinearLayout) get(R.id.ll_drive_car_now);
        mTvNow = (TextView) get(R.id.tv_drive_car_now);
        mLlYuYue = (LinearLayout) get(R.id.ll_drive_car_yuyue);
        mTvYuYue = (TextView) get(R.id.tv_drive_car_yuyue);
        mLlTime = (LinearLayout) get(R.id.ll_drive_car_time);
        mIvTime = (ImageView) get(R.id.iv_drive_car_time);
        mTvTime = (TextView) get(R.id.tv_drive_car_time);

        mLlStart = (LinearLayout) get(R.id.ll_drive_car_start);
        mIvStart = (ImageView) get(R.id.iv_drive_car_start);
        mTvStart = (TextView) get(R.id.tv_drive_car_start);
        mLlEnd = (LinearLayout) get(R.id.ll_drive_car_end);
        mIvEnd = (ImageView) get(R.id.iv_drive_car_end);
        mTvEnd = (TextView) get(R.id.tv_drive_car_end);
        mIvDingWei = (ImageView) get(R.id.iv_drive_car_dingwei);
        mViewNow = get(R.id.view_drive_car_now);
        mViewYuYue = get(R.id.view_drive_car_yuyue);
        mLlCarNumber = (LinearLayout) get(R.id.ll_drive_car_num);
        mIvCarNumber = (ImageView) get(R.id.iv_drive_car_num);
        mTvCarNumber = (TextView) get(R.id.tv_drive_car_num);
        mTvYuYueBt = (TextView) get(R.id.tv_drive_car_yuyue_bt);
        mLlBottom = (LinearLayout) get(R.id.ll_drive_car_bottom);

        // Runs after every lookup above because it sizes those same fields.
        initView();
    }

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Map height is the PhoneInfoUtil.getScreenSize(2) value divided by 2.4 and truncated; a
        // value of 1920 gives 800.
        ViewSizeUtil.configViewInLinearLayout(mMapView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (PhoneInfoUtil.getScreenSize(2) / 2.4));
        ViewSizeUtil.configViewInLinearLayout(mLlNow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 32, 0, 10});
        ViewSizeUtil.configViewInLinearLayout(mTvNow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 12}, null, 28, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mLlYuYue, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{140, 0, 0, 0}, new int[]{0, 30, 0, 10});
        ViewSizeUtil.configViewInLinearLayout(mTvYuYue, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 12}, null, 28, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mLlTime, ViewGroup.LayoutParams.MATCH_PARENT, 90);
        ViewSizeUtil.configViewInLinearLayout(mIvTime, 28, 28, new int[]{30, 0, 20, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvTime, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 30, 0}, null, 28, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mLlStart, ViewGroup.LayoutParams.MATCH_PARENT, 90);
        ViewSizeUtil.configViewInLinearLayout(mIvStart, 26, 28, new int[]{30, 0, 20, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvStart, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 30, 0}, null, 28, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mLlEnd, ViewGroup.LayoutParams.MATCH_PARENT, 90);
        ViewSizeUtil.configViewInLinearLayout(mIvEnd, 18, 28, new int[]{30, 0, 25, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvEnd, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 30, 0}, null, 28, R.color.color_000000);
        // The two rule arrays pair up: ALIGN_PARENT_RIGHT and ABOVE both use the bottom bar id,
        // which keeps the locate button at the right edge, above the bottom bar.
        ViewSizeUtil.configViewInRelativeLayout(mIvDingWei, 80, 80, new int[]{0, 0, 30, 40}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ABOVE}, new int[]{R.id.ll_drive_car_bottom, R.id.ll_drive_car_bottom});
        ViewSizeUtil.configViewInLinearLayout(mLlCarNumber, ViewGroup.LayoutParams.MATCH_PARENT, 90);
        ViewSizeUtil.configViewInLinearLayout(mIvCarNumber, 28, 28, new int[]{30, 0, 20, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvCarNumber, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 30, 0}, null, 28, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvYuYueBt, 400, 100, new int[]{30, 36, 30, 36}, null, 34, R.color.white);
        mTvYuYueBt.setGravity(Gravity.CENTER);


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // All map, location, sensor and route-search setup happens here, before onStart needs it.
        initMapView();
    }

    @Override
    protected void setListener() {
        mTvYuYueBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order (car, then start address, then destination). The
                // first failure shows its message and returns, so no request is sent.
                if (MyStringUtil.isEmpty(mCarNumber)) {
                    MyToast.showToastSHORT("选择您的代驾车辆");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else if (MyStringUtil.isEmpty(mTvStart.getText().toString().trim())) {
                    MyToast.showToastSHORT("请您定位出发地点");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else if (MyStringUtil.isEmpty(mTvEnd.getText().toString().trim())) {
                    MyToast.showToastSHORT("请您选择目的地");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Only reached when all three fields are filled; it builds the request and shows
                // the loading dialog.
                getLocationInfo();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The car list is opened only when a member key is stored; otherwise the tap ends
                // with a message.
                if (MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey(DriveCarActivity.this))) {
                    MyToast.showToastSHORT("暂无默认车");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Intent intent = new Intent(DriveCarActivity.this, MemberCarListActivity.class);
                intent.putExtra("isResule", true);
                // Request code 1 is matched in onActivityResult together with result code 1 to
                // read the chosen car.
                startActivityForResult(intent, 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mLlNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab is made unclickable and the other clickable, so each tap flips
                // between the two modes instead of repeating one.
                mLlNow.setClickable(false);
                mLlYuYue.setClickable(true);
                mViewNow.setVisibility(View.VISIBLE);
                mViewYuYue.setVisibility(View.GONE);
                // Hiding the time row also clears mTvTime, so a time picked earlier is not sent
                // as a booking after switching back to this tab.
                mLlTime.setVisibility(View.GONE);
                mTvTime.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mLlYuYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlNow.setClickable(true);
                mLlYuYue.setClickable(false);
                mViewNow.setVisibility(View.GONE);
                mViewYuYue.setVisibility(View.VISIBLE);
                // Showing the time row keeps whatever time was already in mTvTime; only the now
                // tab clears it.
                mLlTime.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DriveCarActivity.this, DriveCarPoiActivity.class);
                intent.putExtra("cityName", mCityName);
                // Request code 120 is answered with result code 121 plus the address name,
                // latitude and longitude extras.
                startActivityForResult(intent, 120);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker allows times from the current system time up to the fixed upper
                // bound. getLocationInfo later parses the shown text with MyDateUtil.YMDHm, so
                // getTime1 and that pattern must match.
                SelectUtils.showDayHourMinView(DriveCarActivity.this, "预约时间", DateUtils.getSysTimeStr(), "2200-12-31", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mTvTime.setText(DateUtils.getTime1(date));
                        mTvTime.setTextColor(getResources().getColor(R.color.color_000000));
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mIvDingWei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the flag makes the next fix recenter the map and redo the marker, the
                // reverse geocode and the destination reset.
                isFristLocation = true;
                initMyLocation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The empty listener only records the click; having a listener makes the bar take the taps
        // made on it.
        mLlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 获取定位信息
     */
    private void getLocationInfo() {
        // The dialog is created before the request so that both presenter callbacks can close it.
        mLoadingDialog = LoadDialogUtils.createLoadingDialog(DriveCarActivity.this, "正在获取中...");
        // A chosen time is sent with an empty mode. With no time, the current system time is sent
        // with mode "3". Either way, milliseconds become seconds by integer division, so 90500 ms
        // gives "90".
        if (!MyStringUtil.isEmpty(mTvTime.getText().toString().trim())) {
            mYuYueTime = MyDateUtil.getDate(mTvTime.getText().toString().trim(), MyDateUtil.YMDHm).getTime() / 1000 + "";
            mMode = "";
        } else {
            mYuYueTime = MyDateUtil.getDate(DateUtils.getSysTimeStr(), MyDateUtil.YMDHm).getTime() / 1000 + "";
            mMode = "3";
        }
        try {
            // Rebuilds the presenter when it has lost its view, so the reply can still reach this
            // activity.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // Start coordinates come from the current doubles and end coordinates from the
            // destination strings, all sent as text.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("startlng", mCurrentLongitude + "");
            jsonObject.put("startlat", mCurrentLantitude + "");
            jsonObject.put("endlng", mEndAddressLng + "");
            jsonObject.put("endlat", mEndAddressLat + "");
            jsonObject.put("intAppointmentTime", mYuYueTime);
            jsonObject.put("mode", mMode);
            // The reply comes back through onGetLocationInfoSuccess or onGetLocationInfoError.
            mvpPresenter.getLocationInfo(DriveCarActivity.this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        // 开启地图的定位图层
        mBaiDuMap.setMyLocationEnabled(true);
        //调用开启传感器
        myOrientationListener.start();
        // Turns on the location layer and starts the heading sensor; both objects come from
        // initMapView, which must already have run.
        super.onStart();

    }


    @Override
    public void onResume() {
        // Forwards the lifecycle to the map view, as the Baidu SDK requires for rendering.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses map rendering together with the activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        //关闭定位
        mBaiDuMap.setMyLocationEnabled(false);
        // The null check covers the case where creating the location client threw inside
        // initMyLocation.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // The sensor is started in onStart and stopped here, so heading updates only run while the
        // screen is visible.
        myOrientationListener.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mMapView is nulled after being destroyed; the location callback checks for null so that
        // late fixes are dropped.
        mMapView.onDestroy();
        mMapView = null;
        // Releases the route search created in initRoutePlanSearch.
        mSearch.destroy();
    }


    /**
     * 初始化地图
     */
    private void initMapView() {
        // Set before the first fix so that the fix recenters the map and places the start marker.
        isFristLocation = true;
        // mBaiDuMap must be assigned first, because initMyLocation registers a map click listener
        // on it right away.
        mBaiDuMap = mMapView.getMap();
        initMyLocation();
        initOritationListener();
        initRoutePlanSearch();
    }

    /**
     * 地图定位
     */
    private void initMyLocation() {
        try {
            //设置是否同意隐私政策
            LocationClient.setAgreePrivacy(true);
            // Built on the application context, and a new client replaces the previous field value
            // on every call.
            mLocationClient = new LocationClient(BaseApplication.getInstance());

            // The helper gets the new client and calls back with each fix, a CityBean and the
            // display configuration to apply.
            new BaiDuMapUtil(this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {

                @Override
                public void onLocationListener(BDLocation bdLocation, CityBean cityBean, MyLocationConfiguration configuration) {
                    // map view 销毁后不在处理新接收的位置
                    if (bdLocation == null || mMapView == null) {
                        return;
                    }
                    // Each accepted fix overwrites the city and the start coordinates, including
                    // any point chosen earlier by a map tap.
                    mCityName = bdLocation.getCity();
                    mCurrentLantitude = bdLocation.getLatitude();
                    mCurrentLongitude = bdLocation.getLongitude();
                    // Combines the fix position and radius with the latest sensor heading, so the
                    // location dot points the way the phone faces.
                    MyLocationData locData = new MyLocationData.Builder()
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                            .accuracy(bdLocation.getRadius())
                            .direction(mXDirection).latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude()).build();
                    mCurrentAccracy = bdLocation.getRadius();
                    String addrStr = bdLocation.getAddrStr();
                    // Shows the fix's own address; on a first fix chooseMyLocation then starts a
                    // reverse geocode whose result replaces this text.
                    mTvStart.setText(addrStr);
                    mBaiDuMap.setMyLocationData(locData);
                    mBaiDuMap.setMyLocationConfigeration(configuration);
                    // 首次定位时移动地图到当前位置
                    if (isFristLocation) {
                        isFristLocation = false;
                        LatLng ll = new LatLng(bdLocation.getLatitude(),
                                bdLocation.getLongitude());
                        MapStatusUpdate u = MapStatusUpdateFactory
                                .newMapStatus((new MapStatus.Builder()).target(ll)
                                        .zoom(18).build());
                        // The animated move is followed by chooseMyLocation's immediate
                        // setMapStatus to the same target and zoom 18.
                        mBaiDuMap.animateMapStatus(u);
                        chooseMyLocation(mCurrentLantitude, mCurrentLongitude, 18);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A tap on plain map area becomes the new start point. POI taps are ignored.
        mBaiDuMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                double lat = latLng.latitude;
                double lng = latLng.longitude;
                mCurrentLongitude = lng;
                mCurrentLantitude = lat;
                chooseMyLocation(mCurrentLantitude, mCurrentLongitude, 18);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
    }


    /**
     * 当前定位
     *
     * @param lat
     * @param lng
     * @param scal
     */
    private void chooseMyLocation(double lat, double lng, float scal) {
        // Moving the start point wipes the destination text and coordinates, so a new destination
        // has to be chosen before submitting.
        mTvEnd.setText("");
        mEndAddressLat = "";
        mEndAddressLng = "";
        LatLng latLng = new LatLng(lat, lng);
        MapStatusUpdate u = MapStatusUpdateFactory
                .newMapStatus((new MapStatus.Builder()).target(latLng)
                        .zoom(scal).build());
        // Jumps straight to the target at the given zoom, with no animation.
        mBaiDuMap.setMapStatus(u);
        // The coordinates travel as strings in the HelpBean; addInfosOverlay parses them back with
        // Double.valueOf.
        HelpBean helpBean = new HelpBean();
        helpBean.setLat(lat + "");
        helpBean.setLng(lng + "");
        addInfosOverlay(helpBean);
    }


    /**
     * 方向传感器监听
     */
    private void initOritationListener() {
        // Created once per initMapView; onStart and onStop start and stop it.
        myOrientationListener = new MyOrientationListener(this);
        myOrientationListener
                .setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {

                    @Override
                    public void onOrientationChanged(float x) {
                        // Only the heading changes here; the position and accuracy come from the
                        // last fix or tap.
                        mXDirection = (int) x;

                        // 构造定位数据
                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(mCurrentAccracy)
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                                .direction(mXDirection)
                                .latitude(mCurrentLantitude)
                                .longitude(mCurrentLongitude).build();
                        // 设置定位数据
                        mBaiDuMap.setMyLocationData(locData);
                    }
                });
    }

    /**
     * 覆盖物
     *
     * @param bean
     */
    public void addInfosOverlay(HelpBean bean) {
        // clear() removes every overlay, including a drawn route, so only the new start marker
        // stays.
        mBaiDuMap.clear();
        // The marker carries the HelpBean in its extra-info bundle under the key "info".
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.drive_car_location);
        LatLng ll = new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean
                .getLng()));
        MarkerOptions options = new MarkerOptions().position(ll).icon(bitmap)
                .zIndex(5);
        //在地图上添加Marker并显示
        Marker marker = (Marker) mBaiDuMap.addOverlay(options);
        Bundle arg0 = new Bundle();
        arg0.putSerializable("info", bean);
        //设置 额外信息到覆盖物中
        marker.setExtraInfo(arg0);
        // 创建地理编码检索实例
        final GeoCoder mGeocoder = GeoCoder.newInstance();
        // 创建地理编码检索监听者
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

            // 反地理编码查询结果的监听器
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                //获取地理编码结果
                String adrressName = result.getAddress();
                // The geocoded address replaces the start text, which the submit check requires to
                // be non-empty.
                mTvStart.setText(adrressName);
                mGeocoder.destroy();
            }

            // 地理编码查询结果回调函数
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }
        };
        // 将地理编码的监听器注册到地理编码检索实例中
        mGeocoder.setOnGetGeoCodeResultListener(listener);
        // 发起反地理编码请求（经纬度->地址信息）
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        // 设置反地理编码位置坐标
        reverseGeoCodeOption.location(ll);
        // The request is asynchronous; the start text changes only when onGetReverseGeoCodeResult
        // runs.
        mGeocoder.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * 地图规划
     */
    private DrivingRouteOverlay drivingRouteOverlay;

    private void initRoutePlanSearch() {
        //创建规划线路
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
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // With no route lines the callback returns early and leaves any earlier route on
                // the map.
                if (result.getRouteLines() == null) {
                    return;
                }
                //创建展示
                if (drivingRouteOverlay != null) {
                    // The old route is removed first so that routes never stack on the map.
                    drivingRouteOverlay.removeFromMap();
                }
                drivingRouteOverlay = new DrivingRouteOverlay(mBaiDuMap);
                // Only the first returned route is drawn; an empty list leaves a new overlay with
                // no data and nothing drawn.
                if (result.getRouteLines().size() > 0) {
                    //获取结果
                    drivingRouteOverlay.setData(result.getRouteLines().get(0));
                    //添加到地图
                    drivingRouteOverlay.addToMap();
                    //添加到地图缩放到合适级别
                    drivingRouteOverlay.zoomToSpan();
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
     * 地图规划
     *
     * @param from
     * @param to
     */
    public void startRoutePlan(LatLng from, LatLng to) {
        // 创建起终点检索对象
        PlanNode startNode = PlanNode.withLocation(from);
        // Both ends are plain coordinates, so the route needs no geocoding.
        PlanNode endNode = PlanNode.withLocation(to);
        new MarkerOptions().position(from).zIndex(9);
        new MarkerOptions().position(to).zIndex(9);
        // The search runs asynchronously, and its result is drawn in onGetDrivingRouteResult.
        mSearch.drivingSearch(new
                DrivingRoutePlanOption().from(startNode).to(endNode));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 120 with result 121 is the destination pick; the extras are strings and are
        // parsed as doubles for routing.
        if (requestCode == 120 && resultCode == 121) {
//选择地址后返回
            String addressName = data.getStringExtra("addressName");
            mEndAddressLat = data.getStringExtra("addressLat");
            mEndAddressLng = data.getStringExtra("addressLng");
            mTvEnd.setText(addressName);
            mTvEnd.setTextColor(getResources().getColor(R.color.color_000000));
            // The route starts from the current start coordinates, which come from the last fix or
            // tap.
            startRoutePlan(new LatLng(mCurrentLantitude, mCurrentLongitude), new LatLng(Double.parseDouble(mEndAddressLat), Double.parseDouble(mEndAddressLng)));
        } else if (requestCode == 1 && resultCode == 1) {
            mCarBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            setCarDate();
        }
    }

    /**
     * 设置车牌
     */
    private void setCarDate() {
        // With no car in the result, the plate and mCarNumber keep their previous values.
        if (mCarBean != null) {
            mTvCarNumber.setText(mCarBean.getNumber() + "");
            mTvCarNumber.setTextColor(getResources().getColor(R.color.color_000000));
            // mCarNumber is read back from the displayed text after trimming, so the request and
            // pay screen send exactly what is shown.
            mCarNumber = mTvCarNumber.getText().toString().trim();
        }
    }

    //权限
    private void checkPermission() {
        // Shows a rationale dialog under request code 1004 only when fine location is not yet
        // granted.
        if (!AndPermission.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AndPermissionUtils.showRationaleDialog(this, 1004, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * AndPermission calls this for code 1004 once all requested permissions are granted.
     */
    @PermissionYes(1004)
    private void getReadPhoneStateSucceed(List<String> grantedPermissions) {
        // 申请的权限全部允许
    }

    /**
     * AndPermission calls this for code 1004 when any permission is denied.
     */
    @PermissionNo(1004)
    private void getReadPhoneStateDefeated(List<String> deniedPermissions) {
        // 只要有一个权限被拒绝，就会执行
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 用默认的提示语。
            AndPermissionUtils.showDefaultSettingDialog(this, 1004);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to AndPermission, which then calls the @PermissionYes or @PermissionNo
        // method for the request code.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onGetLocationInfoSuccess(Object object) {
        // Closes the dialog made in getLocationInfo before handling the reply.
        if (mLoadingDialog.isShowing()) {
            LoadDialogUtils.closeDialog(mLoadingDialog);
        }
        // The presenter delivers the reply as a JSON string.
        String result = (String) object;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("status")) {
                int status = jsonObject.optInt("status");
                // Status 200 with a distance opens the pay screen. Status 200 without a distance
                // does nothing, and a reply with no status does nothing either.
                if (status == 200) {
                    if (jsonObject.has("distance")) {
                        String distance = jsonObject.optString("distance");
                        // optDouble yields NaN when a key is absent, and that NaN is passed to the
                        // pay screen unchanged.
                        double price = jsonObject.optDouble("money");
                        double favAmt = jsonObject.optDouble("favAmt");
                        // The pay screen receives the same coordinates, time and mode that were
                        // sent in the request, plus the server's price, distance and favAmt.
                        Intent intent = new Intent(DriveCarActivity.this, DriveCarPayActivity.class);
                        intent.putExtra("startLat", mCurrentLantitude + "");
                        intent.putExtra("startLng", mCurrentLongitude + "");
                        intent.putExtra("endLat", mEndAddressLat + "");
                        intent.putExtra("endLng", mEndAddressLng + "");
                        intent.putExtra("money", price);
                        intent.putExtra("distance", distance);
                        intent.putExtra("favAmt", favAmt);
                        intent.putExtra("carNumnber", mCarNumber);
                        intent.putExtra("startaddress", mTvStart.getText().toString().trim());
                        intent.putExtra("endaddress", mTvEnd.getText().toString().trim());
                        intent.putExtra("appointmentTime", mYuYueTime);
                        intent.putExtra("mode", mMode);
                        startActivity(intent);
                    }
                } else {
                    // For any status other than 200, the server's "mes" text is shown as the
                    // message.
                    MyToast.showToastSHORT(jsonObject.optString("mes"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not valid JSON shows a retry message.
            MyToast.showToastSHORT("获取失败，请重试");
        }
    }

    @Override
    public void onGetLocationInfoError(Throwable throwable) {
        // On a network or presenter error only the dialog is closed; no message is shown.
        if (mLoadingDialog.isShowing()) {
            LoadDialogUtils.closeDialog(mLoadingDialog);
        }
    }
}
