/*
 * Shows one designated-driving order, keyed by the "erpkey" intent extra, on a Baidu map together
 * with the user's own location and compass heading. Each order-detail response drives the screen:
 * statuses 3 and 6 show a waiting panel with a running elapsed-time counter, status 5 closes the
 * screen, and every other status opens a bottom driver card whose texts and button depend on the
 * status. After that, statuses 11, 12, 50 and 51 fetch and draw the car's recorded trace, while
 * the remaining ones plan and draw a driving route between the order's start and end points. A
 * refresh button, a local status broadcast and a successful appraisal all re-request the details,
 * and the presenter answers through the view callbacks near the end.
 */
package com.velsabex.qichetong.ui.homepage.activity.drivecar;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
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
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.homepage.drivecar.DriveCarDetailPresenter;
import com.velsabex.qichetong.ui.fragment.MyOrientationListener;
import com.velsabex.qichetong.ui.view.zqrview.FloatRatingBar;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.drivecar.DriveCarDetailView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests go through mvpPresenter; each request method rebuilds it with createPresenter when its
 * mvpView is null, then sends a JSON string of the form {"erpkey": mErpkey}.
 */
public class DriveCarDetailActivity extends BaseMvpActivity<DriveCarDetailPresenter> implements DriveCarDetailView {

    public MapView mMapView;
    private BaiduMap mBaiDuMap;
    private LocationClient mLocationClient;
    /**
     * Stays true until the first location fix after initMapView; that fix animates the camera to
     * the user and clears it, so later fixes only update the location layer.
     */
    private volatile boolean isFristLocation = true;
    //方向传感器X方向的值
    private int mXDirection;
    /**
     * Last fix's radius and coordinates, kept so the orientation callback can rebuild the location
     * data with a new direction without waiting for another fix.
     */
    private float mCurrentAccracy;
    private double mCurrentLantitude;
    private double mCurrentLongitude;
    private Overlay myMarkOverlay;
    /**
     * Trace polyline from the previous drawMap call, removed before a new one is added so redraws
     * do not stack lines.
     */
    private Overlay myPolylineOverlay;

    /**
     * Waiting panel shown for statuses 3 and 6; mTvJiShi holds the elapsed-time sentence the
     * handler rewrites every second.
     */
    public LinearLayout mLlWait;
    public TextView mTvJiShi, mTvWaitTitle, mTvWaitContent;
    public ImageView mIvQuXiao;


    //方向传感器
    private MyOrientationListener myOrientationListener;
    //存储实时路况纹理图片的List
    private List<BitmapDescriptor> mTrafficTextureList = new ArrayList<>();
    //存储实时路况纹理图片对应下标的List
    private List<Integer> mTrafficTextureIndexList = new ArrayList<>();
    private ArrayList<LatLng> mLatLngs = new ArrayList<>();
    private PolylineOptions ooPolyline;
    private Polyline mPolyline;

    /**
     * Used only for driving searches; it is destroyed and replaced on every initRoutePlanSearch
     * and destroyed again in onDestroy.
     */
    private RoutePlanSearch mSearch;

    private Marker mMoveMarker;
    /**
     * Verification code from the details response, shown on the driver card's button for statuses
     * 8, 11 and 12.
     */
    private String mVerifycode = "";

    //总时长的计时
    private long mBaseTimer;


    /**
     * Dialog from the latest deleteOrder or getOrderDetails call; each response handler closes it
     * only if it is still showing.
     */
    private Dialog mLoadingDialog;
    /**
     * Current driver card, kept so creatPop can dismiss it before building a new one and onDestroy
     * can dismiss it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Listener for the driver-status local broadcast, registered in bindViews and unregistered in
     * onDestroy.
     */
    private UserDriveCarReceiver mUserDriveCarReceiver;
    /**
     * Order data copied as strings from the latest details response; the four coordinates are
     * later parsed as doubles for route planning and the rating as a float for the card, so they
     * need numeric text by then.
     */
    private String mStartlng, mStartlat, mEndlng, mEndlat, mDriverPicture, mDriverPhone, mRating, mDriverName;
    /**
     * Order status from "orderStatus"; it picks the waiting panel or the card, the card's texts
     * and button action, and whether a trace or a route is drawn.
     */
    private int mDriverStatus;
    /**
     * Overlay of the current planned route; it is removed before a new route is drawn and when the
     * order moves to a trace-drawing status.
     */
    private DrivingRouteOverlay drivingRouteOverlay;
    private String mErpkey;

    /**
     * Car trace points in the order of the "drive_trace" array, replaced whole on each trace
     * response; the last point is where the camera goes.
     */
    private List<LatLng> mCarLatLng = new ArrayList<>();

    /**
     * Message 1 is a self-repeating one-second tick for the waiting counter; message 2 re-requests
     * order details and is posted by the status broadcast receiver.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A negative base, set once the order leaves the waiting statuses, ends the
                    // loop here because no next tick is posted.
                    if (mBaseTimer < 0) return;
                    // Elapsed whole seconds shown as two-digit minutes and seconds; for example
                    // 125 seconds gives t / 60 = 2 and t % 60 = 5, so "02:05". Past 99 minutes the
                    // minutes part simply grows to three digits.
                    long t = (System.currentTimeMillis() - mBaseTimer) / 1000;
                    String text = new DecimalFormat("00").format(t / 60) + ":" + new DecimalFormat("00").format(t % 60);
                    text = "正在为你联系司机，已经耗时" + text + " 正在努力为您匹配司机中...";
                    // The fixed prefix before the time is 13 characters long, so the offsets 13
                    // and 18 bracket exactly the five mm:ss characters passed for recoloring.
                    mTvJiShi.setText(MyStringUtil.changeColorInDifferentPos(text, R.color.color_fff24724, new int[]{13}, new int[]{18}));
                    Message message = Message.obtain();
                    message.what = 1;
                    // Posting the next tick from inside the handler keeps the loop running once a
                    // second until the base goes negative or onDestroy clears the queue.
                    sendMessageDelayed(message, 1000);
                    break;
                case 2:
                    getOrderDetails();
                    break;
            }
        }
    };


    @Override
    protected DriveCarDetailPresenter createPresenter() {
        return new DriveCarDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_drive_car_detail);
    }

    @Override
    protected void bindViews() {
        // Registered here and unregistered in onDestroy, so status broadcasts reach this screen
        // for as long as it exists.
        registerReceiver();
        initTitleBar();
        // Order key sent with every request this screen makes and handed on to the appraisal
        // screen.
        mErpkey = getIntent().getStringExtra("erpkey");
        Log.i("mErpkey", mErpkey);
        // Turns the title bar's right button into a "刷新" (refresh) button that re-requests the
        // order details.
        ViewSizeUtil.configViewInRelativeLayout(rightBtn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 28, R.color.color_000000, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});
        rightBtn.setText("刷新");
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderDetails();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ViewInitUtil.getFocus(commonTitle);
        mMapView = get(R.id.bdmap_drive_car_detail);
        mLlWait = get(R.id.ll_drive_car_details_wait);
        mTvJiShi = get(R.id.tv_drive_car_details_wait_jishi);
        mTvWaitTitle = get(R.id.tv_drive_car_details_wait_title);
        mTvWaitContent = get(R.id.tv_drive_car_details_wait_content);
        mIvQuXiao = get(R.id.iv_drive_car_details_quxiao);
        initView();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(getResources().getString(R.string.driver_car_status));
        mUserDriveCarReceiver = new UserDriveCarReceiver();
        LocalBroadcastManager.getInstance(DriveCarDetailActivity.this).registerReceiver(mUserDriveCarReceiver, filter);
    }

    private void initView() {
        //显示比例尺
        mMapView.showScaleControl(true);
        //不显示缩放控件
        mMapView.showZoomControls(false);
        //删除百度地图logo
        mMapView.removeViewAt(1);
        // Margins, sizes and text sizes for the waiting panel views are set in code through
        // ViewSizeUtil rather than taken from the layout.
        ViewSizeUtil.configViewInLinearLayout(mLlWait, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 30}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvJiShi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 0, 0}, null, 24, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvWaitTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 0}, null, 36, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvWaitContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 5, 0, 0}, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mIvQuXiao, ViewGroup.LayoutParams.MATCH_PARENT, 100, new int[]{0, 40, 0, 0}, null);
        // Multi-line text lets the long counter sentence wrap instead of being cut off.
        mTvJiShi.setSingleLine(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Details are requested first; the map, location client and orientation listener are then
        // set up by initMapView.
        getOrderDetails();
        initMapView();
        List<DrivingRouteLine.DrivingStep> list = new ArrayList<>();
        mTrafficTextureIndexList.clear();
        //DrivingStep类表示路线方案中的一个步骤。
        for (int i = 0; i < list.size(); i++) {
            //getTrafficList得到该路段交通标识
            if (list.get(i).getTrafficList() != null && list.get(i).getTrafficList().length > 0) {
                for (int j = 0; j < list.get(i).getTrafficList().length; j++) {
                    mTrafficTextureIndexList.add(list.get(i).getTrafficList()[j]);
                }
            }
        }
    }


    @Override
    protected void setListener() {
        // The cancel image sends the delete-order request; a response with status 200 closes the
        // screen.
        mIvQuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 124 is the appraisal screen opened from the driver card at status 50; on
        // result code 125 with "appraise" equal to "成功", details are reloaded so the card reflects
        // the new status.
        if (requestCode == 124 && resultCode == 125) {
            if (data.getStringExtra("appraise").equals("成功")) {
                getOrderDetails();
            }
        }
    }

    /**
     * Destroying the old search first leaves a single live search, so only one listener can redraw
     * the route.
     */
    private void initRoutePlanSearch() {
        if (mSearch != null) {
            mSearch.destroy();
        }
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
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRoutePlanResult) {
                // Only the first returned route line is drawn and the map zooms to fit it; an
                // empty line list still removes the earlier overlay, while a null list leaves it
                // in place.
                if (drivingRoutePlanResult.getRouteLines() != null) {
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    drivingRouteOverlay = new DrivingRouteOverlay(mBaiDuMap);
                    if (drivingRoutePlanResult.getRouteLines().size() > 0) {
                        drivingRouteOverlay.setData(drivingRoutePlanResult.getRouteLines().get(0));
                        drivingRouteOverlay.addToMap();
                        drivingRouteOverlay.zoomToSpan();
                    }

                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRoutePlanResult) {

            }
        });
        // Coordinates come from the details response as strings and are parsed as latitude then
        // longitude for each LatLng; the search is sent right away.
        startRoutePlan(new LatLng(Double.parseDouble(mStartlat), Double.parseDouble(mStartlng)), new LatLng(Double.parseDouble(mEndlat), Double.parseDouble(mEndlng)));
    }

    /**
     * Builds start and end nodes from the two coordinates and starts an asynchronous driving
     * search; the result arrives in the listener set in initRoutePlanSearch.
     */
    public void startRoutePlan(LatLng startLatLng, LatLng endLatLng) {
        //初始化起点和终点搜索节点

        PlanNode stNode = PlanNode.withLocation(startLatLng);
        PlanNode enNode = PlanNode.withLocation(endLatLng);

        OverlayOptions option1 = new MarkerOptions().position(startLatLng).zIndex(9);
        OverlayOptions option2 = new MarkerOptions().position(endLatLng).zIndex(9);
        mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
    }


    /**
     * Shows a loading dialog and sends the delete request for this order;
     * onDeleteDriveCarOrderSuccess or onDeleteDriveCarOrderError closes the dialog.
     */
    private void deleteOrder() {
        mLoadingDialog = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("erpkey", mErpkey);
            mvpPresenter.deleteDriveCarOrder(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for the details request; each call replaces mLoadingDialog, and the response
     * handler refreshes every order field and redraws the screen.
     */
    private void getOrderDetails() {
        mLoadingDialog = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("erpkey", mErpkey);
            mvpPresenter.getDriveCarOrderDetials(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the car's recorded trace without a loading dialog; the points are drawn by
     * onGetDriveCarTraceSuccess.
     */
    private void getCarTrace() {
        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("erpkey", mErpkey);
            mvpPresenter.getDriveCarTrace(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 生命周期监听
     */

    @Override
    protected void onStart() {
        // 开启图层定位
        mBaiDuMap.setMyLocationEnabled(true);
        // The orientation listener runs only while the activity is started, in step with the
        // location layer turned off again in onStop.
        myOrientationListener.start();
        super.onStart();
    }

    @Override
    public void onResume() {
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        //在Activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        //关闭定位图层
        mBaiDuMap.setMyLocationEnabled(false);
        // The client stays null if its construction threw inside initMyLocation's catch.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        myOrientationListener.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing all messages stops the waiting counter loop and any queued refresh once the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        try {
            if (mUserDriveCarReceiver != null) {
                LogUtil.i("dev" + getClass().getName(), "======注销广播");
                // Wrapped in a try so a failed unregister does not skip the map and search cleanup
                // below.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mUserDriveCarReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMapView.onDestroy();
        // The location callback checks mMapView for null, so clearing the reference stops it from
        // touching the destroyed map.
        mMapView = null;
        if (mSearch != null) {
            mSearch.destroy();
        }
    }

    /**
     * 初始化mapView
     */
    private void initMapView() {
        // Reset so the first fix after this setup centers the map on the user again.
        isFristLocation = true;
        //获取地图控件引用
        mBaiDuMap = mMapView.getMap();
        initMyLocation();
        initOritationListener();
    }

    /**
     * 初始化
     * 定位SDK监听函数
     */
    private void initMyLocation() {
        try {
            // Privacy consent is set before the LocationClient is constructed, as the Baidu
            // location SDK expects.
            LocationClient.setAgreePrivacy(true);
            mLocationClient = new LocationClient(BaseApplication.getInstance());
            //初始化定位
            final BaiDuMapUtil baiDuMapUtil = new BaiDuMapUtil(DriveCarDetailActivity.this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {
                @Override
                public void onLocationListener(BDLocation bdLocation, CityBean cityBean, MyLocationConfiguration myLocationConfiguration) {
                    // The position is stored for every fix so the orientation callback rebuilds
                    // the location data from the newest coordinates.
                    mCurrentLantitude = bdLocation.getLatitude();
                    mCurrentLongitude = bdLocation.getLongitude();
                    if (bdLocation != null && mMapView != null) {

                        //构造定位数据
                        //设置定位数据
                        MyLocationData data = new MyLocationData.Builder().accuracy(bdLocation.getRadius()).direction(mXDirection).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
                        mCurrentAccracy = bdLocation.getRadius();
                        Log.i("mCurrentAccracy", "" + mCurrentAccracy);
                        Log.i("mXDirection", "" + mXDirection);
                        mBaiDuMap.setMyLocationData(data);
                        //设置定位图层配置
                        mBaiDuMap.setMyLocationConfigeration(myLocationConfiguration);
                        //第一次定位 定位到我的位置上
                        if (isFristLocation) {
                            isFristLocation = false;
                            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                            // The first fix centers on the user at zoom 18 with animation; later
                            // fixes leave the camera where it is.
                            MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(18).build();
                            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(mapStatus);
                            mBaiDuMap.animateMapStatus(u);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 方向传感器监听
     */
    private void initOritationListener() {
        myOrientationListener = new MyOrientationListener(DriveCarDetailActivity.this);
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                // The sensor value is truncated to whole degrees, so 123.7 becomes 123. Rebuilding
                // from the stored accuracy and position lets the arrow turn between fixes; before
                // any fix those stored coordinates are still 0.
                mXDirection = (int) x;
                // 构造定位数据
                MyLocationData myLocationData = new MyLocationData.Builder().accuracy(mCurrentAccracy).direction(mXDirection).latitude(mCurrentLantitude).longitude(mCurrentLongitude).build();
                Log.i("initmCurrentAccracy", "" + mCurrentAccracy);
                Log.i("initmXDirection", "" + mXDirection);
                mBaiDuMap.setMyLocationData(myLocationData);
            }
        });
    }


    /**
     * Moves the camera to the newest trace point, redraws the line only when there are at least
     * two points since a polyline needs two, and finally sets the map to the newest point at zoom
     * 15.
     */
    private void drawMap() {
        //把上一次的绘图删掉
        if (myMarkOverlay != null) {
            myMarkOverlay.remove();
        }
        if (mCarLatLng.size() > 0) {
            //移动地图的视角至最后一个点的位置
            mBaiDuMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(mCarLatLng.get(mCarLatLng.size() - 1)));
        }

        //绘制轨迹
        if (mCarLatLng.size() > 1) {
            if (myPolylineOverlay != null) {
                myPolylineOverlay.remove();
            }

            // Blue line of width 10 through every trace point in array order; it is also kept in
            // ooPolyline for getAngle.
            ooPolyline = new PolylineOptions().width(10).color(Color.BLUE).points(mCarLatLng);
            myPolylineOverlay = mBaiDuMap.addOverlay(ooPolyline);
        }
        if (mCarLatLng.size() > 0) {
            // Applies the newest point again through setMapStatus, which unlike the animation
            // above also sets the zoom to 15.
            chooseMyLocation(mCarLatLng.get(mCarLatLng.size() - 1).latitude, mCarLatLng.get(mCarLatLng.size() - 1).longitude, 15);
        }
    }


    /**
     * Builds the bottom driver card anew on each call, dismissing the previous one first; photo,
     * name, rating and phone come from the fields set by the latest details response.
     */
    private void creatPop(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_drive_car_detail, null);
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow = popupWindow;
        //不获取焦点
        popupWindow.setFocusable(false);
        //弹窗内可触摸
        popupWindow.setTouchable(true);
        //点击外部时，不会消失
        popupWindow.setOutsideTouchable(false);
        // Other touch events return false and go on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 拦截外部区域的触摸事件，点击外部不会关闭弹窗
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }

        });

        ImageView imageView = view.findViewById(R.id.iv_pop_drive_car);
        ViewSizeUtil.configViewInLinearLayout(imageView, 130, 130, new int[]{40, 64, 25, 64}, null);
        ImageLoaderUtils.headViewDisplayImage(mDriverPicture, imageView);
        TextView textView = view.findViewById(R.id.tv_pop_drive_name);
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 36, R.color.color_000000);
        textView.setText(mDriverName);
        TextView textView2 = view.findViewById(R.id.tv_pop_drive_content);
        ViewSizeUtil.configViewInLinearLayout(textView2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 5, 0, 5}, null, 28, R.color.color_ff999999);
        FloatRatingBar floatRatingBar = view.findViewById(R.id.frb_pop_drive_car);
        floatRatingBar.setClickable(false);
        floatRatingBar.setRate(Float.parseFloat(mRating));

        ImageView imageView2 = view.findViewById(R.id.iv_pop_drive_car_phone);
        ViewSizeUtil.configViewInLinearLayout(imageView2, 74, 74, new int[]{20, 0, 40, 0}, null);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建打电话意图
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                // Opens the dialer with the driver's number filled in; ACTION_DIAL does not place
                // the call itself.
                Uri data = Uri.parse("tel:" + mDriverPhone);
                phoneIntent.setData(data);
                startActivity(phoneIntent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView textView3 = view.findViewById(R.id.tv_pop_drive_car_num);
        ViewSizeUtil.configViewInLinearLayout(textView3, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 0, 0}, new int[]{20, 2, 20, 2}, 20, R.color.white);
        // The numeric label shows the float form, so a rating of "4" reads "4.0".
        textView3.setText("" + Float.parseFloat(mRating));
        TextView textView4 = view.findViewById(R.id.tv_pop_drive_car_bt);
        ViewSizeUtil.configViewInLinearLayout(textView4, ViewGroup.LayoutParams.MATCH_PARENT, 100, new int[]{0, 0, 0, 0}, null, 36, R.color.white);
        textView4.setGravity(Gravity.CENTER);
        //4：司机正在赶来，请耐心等待 7：司机已开启订单 8：司机已就位 11：司机开车中 12：司机到达目的地 50：司机已交车 51：订单已完成
        switch (mDriverStatus) {
            case 4:
                commonTitle.setText("订单正在进行中");
                textView2.setText("司机正在赶来，请耐心等待");
                textView4.setText("取消订单");
                break;
            case 7:
                commonTitle.setText("订单正在进行中");
                textView2.setText("司机已开启订单");
                textView4.setText("取消订单");
                break;
            case 8:
                commonTitle.setText("订单正在进行中");
                textView2.setText("司机已就位");
                textView4.setText("收车校验码: " + mVerifycode);
                break;
            case 11:
                commonTitle.setText("订单正在进行中");
                textView2.setText("司机开车中");
                textView4.setText("收车校验码: " + mVerifycode);
                break;
            case 12:
                commonTitle.setText("订单正在进行中");
                textView2.setText("司机到达目的地");
                textView4.setText("收车校验码: " + mVerifycode);
                break;
            case 50:
                commonTitle.setText("订单已完成");
                textView2.setText("司机已交车");
                textView4.setText("评价");
                break;
            case 51:
                commonTitle.setText("订单已完成");
                textView2.setText("订单已结束");
                textView4.setText("已评价");
                break;
        }
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only statuses 4 and 7 (cancel) and 50 (appraise) give the button an action; in
                // the verification-code and finished states a tap only records the click.
                switch (mDriverStatus) {
                    case 4:
                    case 7:
                        deleteOrder();
                        break;
                    case 50:
                        //评价
                        Intent intent = new Intent(DriveCarDetailActivity.this, DriveCarAppraiseActivity.class);
                        intent.putExtra("erpkey", mErpkey);
                        startActivityForResult(intent, 124);
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // The card is anchored to the bottom of the map view with no offset.
        popupWindow.showAtLocation(mMapView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Returns the heading of the polyline segment ending at endIndex, so endIndex must be at least
     * 1 and inside the point list; it reads ooPolyline, which drawMap sets.
     */
    private double getAngle(int endIndex) {
        if ((endIndex - 1) >= ooPolyline.getPoints().size()) {
            throw new RuntimeException("index out of bonds");
        }
        LatLng startPoint = ooPolyline.getPoints().get(endIndex - 1);
        LatLng endPoint = ooPolyline.getPoints().get(endIndex);
        return getAngle(startPoint, endPoint);
    }

    /**
     * 根据两点算取图标转的角度
     */
    private double getAngle(LatLng fromPoint, LatLng toPoint) {
        double slope = getSlope(fromPoint, toPoint);
        // The MAX_VALUE sentinel marks equal longitudes: north returns 0, anything else, including
        // two equal points, returns 180.
        if (slope == Double.MAX_VALUE) {
            if (toPoint.latitude > fromPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        // A zero slope means equal latitudes: eastward returns -90, westward returns 90.
        if (slope == 0.0) {
            if (toPoint.longitude > fromPoint.longitude) {
                return -90;
            } else {
                return 90;
            }
        }
        float deltAngle = 0;
        // The product equals the latitude change squared over the longitude change, so it is
        // negative only for westward segments; they get 180 added because atan alone covers just
        // -90 to 90.
        if ((toPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        return deltAngle + 180 * (radio / Math.PI) - 90;
    }

    /**
     * 算取斜率
     */
    private double getSlope(LatLng fromPoint, LatLng toPoint) {
        // Slope is latitude change over longitude change; equal longitudes return Double.MAX_VALUE
        // instead of dividing by zero.
        if (toPoint.longitude == fromPoint.longitude) {
            return Double.MAX_VALUE;
        }
        return (toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude);
    }


    /**
     * Moves the camera without animation to the given point and zoom.
     */
    private void chooseMyLocation(double latitude, double longitude, float zoom) {
        LatLng latLng = new LatLng(latitude, longitude);
        //配置地图状态对象
        MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(zoom).build();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiDuMap.setMapStatus(u);
    }

    @Override
    public void onDeleteDriveCarOrderSuccess(Object o) {
        if (mLoadingDialog.isShowing()) {
            LoadDialogUtils.closeDialog(mLoadingDialog);
        }
        // The server's "mes" text is shown whenever "status" is present; only status 200 closes
        // the screen, any other keeps it open.
        String result = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("status")) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
                switch (jsonObject.optInt("status")) {
                    case 200:
                        finish();
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteDriveCarOrderError(Throwable e) {
        // A failed delete only closes the dialog; the order and screen stay as they were.
        if (mLoadingDialog.isShowing()) {
            LoadDialogUtils.closeDialog(mLoadingDialog);
        }
    }

    @Override
    public void onGetDriveCarOrderDetialsSuccess(Object o) {
        if (mLoadingDialog.isShowing()) {
            LoadDialogUtils.closeDialog(mLoadingDialog);
        }
        String result = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("data")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                // "updatetime" is read as epoch seconds and scaled to milliseconds for the
                // counter; a missing value gives 0.
                mBaseTimer = jsonObject1.optLong("updatetime") * 1000;
                mStartlng = jsonObject1.optString("startlng");
                mStartlat = jsonObject1.optString("startlat");
                mEndlng = jsonObject1.optString("endlng");
                mEndlat = jsonObject1.optString("endlat");
                mDriverPicture = jsonObject1.optString("driverPicture");
                mDriverPhone = jsonObject1.optString("driverPhone");
                mDriverName = jsonObject1.optString("driverName");
                mRating = jsonObject1.optString("dispRating");
                mVerifycode = jsonObject1.optString("verifycode");
                mDriverStatus = jsonObject1.optInt("orderStatus");
                switch (mDriverStatus) {
                    // A cancelled order shows a toast and finishes without drawing anything
                    // further.
                    case 5:
                        MyToast.showToastSHORT("该订单已取消");
                        finish();
                        return;
                    case 6:
                    case 3:
                        commonTitle.setText("订单正在进行中");
                        mLlWait.setVisibility(View.VISIBLE);
                        // Each waiting response posts a first tick one second later; the handler
                        // keeps posting from there.
                        handler.sendMessageDelayed(Message.obtain(handler, 1), 1000);
                        break;
                    default:
                        // Every other status stops the counter, opens the driver card and hides
                        // the waiting panel while keeping its space, since INVISIBLE still takes
                        // room.
                        mBaseTimer = -1;
                        creatPop(DriveCarDetailActivity.this);
                        mLlWait.setVisibility(View.INVISIBLE);
                }
                // Once driving has begun or ended, the planned route is cleared and the recorded
                // trace is drawn instead; every other status, waiting ones included, plans a route
                // from start to end.
                if (mDriverStatus == 11 || mDriverStatus == 12 || mDriverStatus == 50 || mDriverStatus == 51) {
                    if (drivingRouteOverlay != null)
                        drivingRouteOverlay.removeFromMap();
                    getCarTrace();

                } else {
                    initRoutePlanSearch();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDriveCarOrderDetialsError(Throwable e) {
        if (mLoadingDialog.isShowing()) {
            LoadDialogUtils.closeDialog(mLoadingDialog);
        }
    }

    @Override
    public void onGetDriveCarTraceSuccess(Object o) {
        String result = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("drive_trace")) {
                // Only a response containing "drive_trace" replaces the points; any other leaves
                // the last trace on the map. optDouble gives NaN for a missing "lat" or "lng".
                mCarLatLng.clear();
                JSONArray jsonArray = jsonObject.getJSONArray("drive_trace");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject temp = jsonArray.getJSONObject(i);
                    mCarLatLng.add(new LatLng(temp.optDouble("lat"), temp.optDouble("lng")));
                }
                drawMap();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDriveCarTraceError(Throwable e) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Any broadcast carrying the driver-status action queues message 2 on the handler, which
     * re-requests the order details on the main thread.
     */
    public class UserDriveCarReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            int status = intent.getIntExtra("status", 0);
            if (intent.getAction().equals(BaseApplication.getInstance().getResources().getString(R.string.driver_car_status))) {
                handler.sendEmptyMessage(2);
            }
        }

    }
}
