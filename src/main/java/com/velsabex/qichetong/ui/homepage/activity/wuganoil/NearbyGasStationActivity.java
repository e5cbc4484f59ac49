/*
 * Shows a map of the device's surroundings with a paged list of gas stations near a search point,
 * fetched through the presenter as JSON. The first location fix centres the map and requests page
 * 1. A map tap replaces the search point and restarts paging, pull-to-refresh restarts from the
 * current point, and load-more asks for the next page. Every successful response appends stations
 * to the list and redraws all markers. mPage, mCanLoadMore and the two coordinate fields are
 * shared by these paths. The orientation sensor keeps the heading of the location dot current, and
 * the map, location client and sensor follow the activity lifecycle.
 */
package com.velsabex.qichetong.ui.homepage.activity.wuganoil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.base.DefaultUrl;
import com.velsabex.qichetong.model.homepage.roadside.HelpBean;
import com.velsabex.qichetong.model.homepage.wuganoil.NearbyGasStationBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.homepage.wuganoil.NearbyGasStationPresent;
import com.velsabex.qichetong.ui.fragment.MyOrientationListener;
import com.velsabex.qichetong.ui.homepage.adapter.wuganoil.NearbyGasStationRvAdapter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.wuganoil.NearbyGasStationView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyGasStationActivity extends BaseMvpActivity<NearbyGasStationPresent> implements NearbyGasStationView {


    public MapView mMapView;
    private BaiduMap mBaiDuMap;
    private LocationClient mLocationClient;

    /**
     * Reset to true in initMapView. The first fix clears it, so later fixes only move the location
     * dot, without recentering the map or fetching again.
     */
    private volatile boolean isFristLocation = true;    // 只在第一次定位的时候，将地图放到定位所在位置

    /**
     * These coordinates are the search point sent with every request. A map tap overwrites them,
     * and the next location fix writes the device position back.
     */
    private double mCurrentLantitude;   // 当前位置纬度
    private double mCurrentLongitude;   // 当前位置经度
    private float mCurrentAccracy;      // 精度
    private MyOrientationListener myOrientationListener;
    /**
     * Last heading in whole degrees. Both the location-fix callback and the sensor callback write
     * it into the location data.
     */
    private int mXDirection;

    /**
     * Marker coordinates kept in the same order as mNearbyGasStationList. It is cleared on page 1
     * and on map taps, and after each page the whole list is redrawn as markers.
     */
    private List<HelpBean> mInfoList = new ArrayList<>();

    public TextView mTvJuLi;
    public RecyclerView mRv;
    private List<NearbyGasStationBean> mNearbyGasStationList;
    private NearbyGasStationRvAdapter mNearbyGasStationRvAdapter;

    public SpringView mSv;
    /**
     * 1-based page number sent as currentPage. It only advances after a successful response shows
     * that fewer items than "total" are loaded.
     */
    private int mPage = 1;
    /**
     * Set false once the loaded count reaches "total". Refresh and map taps set it back to true.
     */
    private boolean mCanLoadMore = true;

    @Override
    protected NearbyGasStationPresent createPresenter() {
        return new NearbyGasStationPresent(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_nearby_gas_station);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("附近加油站");
        mMapView = get(R.id.bdmap_gas_station);
        mTvJuLi = get(R.id.tv_mas_station_juli);
        mRv = get(R.id.rv_gas_station);
        mSv = get(R.id.sv_gas_station);
        initViews();

        mNearbyGasStationList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        mRv.setItemAnimator(new DefaultItemAnimator());
        // The adapter holds this same list instance, so the list is changed in place and then
        // notifyDataSetChanged redraws the rows. Zoom 17 gives a closer view of a single station
        // than the 5 km search zoom.
        mNearbyGasStationRvAdapter = new NearbyGasStationRvAdapter(mNearbyGasStationList, new NearbyGasStationRvAdapter.NearbyGasStationListener() {
            @Override
            public void onNearbyGasStationClick(int position) {
                chooseMyLocation(mNearbyGasStationList.get(position).getLat(), mNearbyGasStationList.get(position).getLng(), 17f);
            }

            @Override
            public void onNavigationClick(int position) {
                showDialogs(position);
            }
        });
        mRv.setAdapter(mNearbyGasStationRvAdapter);
        // A tap on the row itself does the same as the station click callback: it jumps to that
        // station at zoom 17.
        mNearbyGasStationRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                chooseMyLocation(mNearbyGasStationList.get(position).getLat(), mNearbyGasStationList.get(position).getLng(), 17f);
            }
        });
        // The footer may later be swapped for NoMoretFooter when results run out. Refresh and map
        // taps put this footer back.
        mSv.setHeader(new MyDefaultHeader(this));
        mSv.setFooter(new MyDefaultFooter(this));
    }

    private void initViews() {
        ViewSizeUtil.configViewInLinearLayout(mMapView, ViewGroup.LayoutParams.MATCH_PARENT, 600, new int[]{0, 0, 0, 30}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvJuLi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 30}, null, 40, R.color.color_ff333333);
    }
    @Override
    protected void setListener() {
        mSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Paging is reset before the fetch so the response takes the page-1 branch and
                // replaces the old items instead of appending.
                mPage = 1;
                mCanLoadMore = true;
                mSv.setFooter(new MyDefaultFooter(NearbyGasStationActivity.this));
                chooseMyLocation(mCurrentLantitude, mCurrentLongitude, ConstantQuantity.MAPZOOM_5KM);
                getGasStationData();
            }

            @Override
            public void onLoadmore() {
                if (mCanLoadMore) {
                    getGasStationData();
                } else {
                    // Even with nothing to load, the load animation must be ended or the footer
                    // keeps spinning.
                    mSv.onFinishFreshAndLoad();
                }
            }
        });

        mBaiDuMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //获得marker中的数据
                marker.getExtraInfo().get("info");
                return true;
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mInfoList.clear();
        initMapView();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }


    /**
     * 初始化地图属性
     */
    private void initMapView() {
        // Ensures the next fix recentres the map and triggers the first page request.
        isFristLocation = true;

        mBaiDuMap = mMapView.getMap();
        // 设置是否显示比例尺控件
        mMapView.showScaleControl(true);
        // 不显示缩放控件
        mMapView.showZoomControls(false);
        //去掉百度logo
        mMapView.removeViewAt(1);

        // 初始化地图，定位相关
        initMyLocation();

        //初始化方向传感器
        initOritationListener();
    }

    /**
     * 初始化定位相关
     *
     */

    private void initMyLocation() {
        try {
            LocationClient.setAgreePrivacy(true);//请在初始化地图函数之前调用
            mLocationClient = new LocationClient(BaseApplication.getInstance());
            // The callback runs on every location fix. The coordinates are stored even when the
            // map view is gone, so later requests still use the newest position.
            new BaiDuMapUtil(this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {
                @Override
                public void onLocationListener(BDLocation location, CityBean cityBean, MyLocationConfiguration config) {
                    if (location != null) {
                        mCurrentLantitude = location.getLatitude();
                        mCurrentLongitude = location.getLongitude();
                    }

                    if (location != null && mMapView != null) {
                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(location.getRadius())
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                                .direction(mXDirection)
                                .latitude(location.getLatitude())
                                .longitude(location.getLongitude()).build();
                        // Saved so the orientation callback can rebuild the location data without
                        // a fresh fix.
                        mCurrentAccracy = location.getRadius();

                        mBaiDuMap.setMyLocationData(locData);
                        mBaiDuMap.setMyLocationConfigeration(config);

                        // Page requests wait for this first fix, because until then both
                        // coordinates are 0.0.
                        if (isFristLocation) {
                            isFristLocation = false;
                            LatLng xy = new LatLng(location.getLatitude(),
                                    location.getLongitude());
                            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(xy).zoom(ConstantQuantity.MAPZOOM_5KM).build());
                            mBaiDuMap.animateMapStatus(msu);

                            getGasStationData();
                        }
                    }
                }
            });
        } catch (Exception ex) {
            // If setup throws, mLocationClient may stay null, which is why onStart and onStop
            // check it before use.
            ex.printStackTrace();
        }

        //为bdMap设置监听；
        mBaiDuMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                double latitude = latLng.latitude;     //获取纬度
                double longitude = latLng.longitude;    //获取经度
                mCurrentLongitude = longitude;
                mCurrentLantitude = latitude;

                // A tap resets paging, empties both lists and refreshes the adapter at once, so
                // old rows disappear before the new response arrives.
                mPage = 1;
                mCanLoadMore = true;
                mSv.setFooter(new MyDefaultFooter(NearbyGasStationActivity.this));
                mInfoList.clear();
                mNearbyGasStationList.clear();
                mNearbyGasStationRvAdapter.notifyDataSetChanged();
                chooseMyLocation(mCurrentLantitude, mCurrentLongitude, ConstantQuantity.MAPZOOM_5KM);
                getGasStationData();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
    }

    /**
     * 初始化方向传感器
     *
     */
    private void initOritationListener() {
        myOrientationListener = new MyOrientationListener(
                NearbyGasStationActivity.this);
        myOrientationListener
                .setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
                    @Override
                    public void onOrientationChanged(float x) {
                        // The cast truncates, for example 123.7 becomes 123.
                        mXDirection = (int) x;

                        // 构造定位数据
                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(mCurrentAccracy)
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                                .direction(mXDirection)
                                .latitude(mCurrentLantitude)
                                .longitude(mCurrentLongitude).build();
                        mBaiDuMap.setMyLocationData(locData);


                    }
                });

    }

    /**
     * Clears every overlay on the map and then adds one marker for each entry. Callers pass the
     * full accumulated mInfoList, so the markers always match all loaded pages. Coordinates are
     * strings parsed with Double.valueOf, and a non-numeric value throws NumberFormatException.
     */
    public void addInfosOverlay(List<HelpBean> infos) {
        mBaiDuMap.clear();
        List<HelpBean> mInfos = new ArrayList<>();
        mInfos.addAll(infos);
        for (HelpBean info : mInfos) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromAsset(DefaultUrl.petrolStationUrl);
            LatLng latLng = new LatLng(Double.valueOf(info.getLat()), Double.valueOf(info.getLng()));
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions options = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap).zIndex(5);
            Marker marker= (Marker) (mBaiDuMap.addOverlay(options));
            Bundle arg0 = new Bundle();
            // The HelpBean is attached under the key "info", the same key the marker click
            // listener reads.
            arg0.putSerializable("info", info);
            marker.setExtraInfo(arg0);
        }
    }

    /**
     * 将地图移动到指定位置并设置缩放级别
     */
    private void chooseMyLocation(double lat, double lgt, float mapZoom) {
        LatLng mPoint = new LatLng(lat, lgt);
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(mPoint).zoom(mapZoom).build());
        mBaiDuMap.setMapStatus(msu);
    }

    @Override
    protected void onStart() {
        // 开启图层定位
        mBaiDuMap.setMyLocationEnabled(true);
        // start() is only called when the client is not already running. onStop stops it again.
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        // 开启方向传感器
        myOrientationListener.start();
        super.onStart();
    }

    @Override
    public void onResume() {
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // 关闭定位图层
        mBaiDuMap.setMyLocationEnabled(false);
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // 关闭方向传感器
        myOrientationListener.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        super.onDestroy();
        // The map view is destroyed after super.onDestroy and then set to null. The location
        // callback checks for null before drawing.
        mMapView.onDestroy();
        mMapView = null;
    }

    /**
     * Builds the request from the current search point and page number. For page 2 at 31.2, 121.4
     * the body is {"lng":"121.4","lat":"31.2","currentPage":"2","pageSize":10}. Coordinates and
     * page number are sent as strings, while pageSize is sent as a number.
     */
    private void getGasStationData() {
        try {
            // A new presenter is made when the current one has no view attached.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject object = new JSONObject();
            object.put("lng", "" + mCurrentLongitude);
            object.put("lat", "" + mCurrentLantitude);
            object.put("currentPage", "" + mPage);
            object.put("pageSize", 10);
            mvpPresenter.getGasStation(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showDialogs(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否导航到此加油站");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The position is captured when the dialog is built, but the list is read when
                // "确定" is pressed.
                LatLng latLng = new LatLng(mNearbyGasStationList.get(position).getLat(), mNearbyGasStationList.get(position).getLng());
                BaiDuMapUtil.openBaiDuMap(NearbyGasStationActivity.this, latLng);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.show();
    }

    @Override
    public void onGetGasStationSuccess(Object object) {
        // The spinner is ended first, so it stops whether or not parsing succeeds.
        mSv.onFinishFreshAndLoad();
        // Page 1 replaces the previous results, and later pages append to them.
        if (mPage == 1) {
            mInfoList.clear();
            mNearbyGasStationList.clear();
        }
        try {
            JSONObject rootJsonObject = (JSONObject) object;
            JSONArray jsonArray = rootJsonObject.getJSONArray("data");
            List<NearbyGasStationBean> nearBeanList = new ArrayList<>();
            List<HelpBean> helpBeanList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                NearbyGasStationBean nearBean = new NearbyGasStationBean();
                nearBean.setTitle(jsonObject.getString("fuelName"));
                nearBean.setContent(jsonObject.getString("address"));
                nearBean.setLat(jsonObject.getDouble("lat"));
                nearBean.setLng(jsonObject.getDouble("lng"));
                nearBean.setDistance(jsonObject.getString("distance"));
                JSONObject priceJsonObject = jsonObject.getJSONObject("price");
                // Builds one label from the four price grades. A missing grade key throws
                // JSONException, which leaves the loop before either addAll, so nothing from that
                // page is added.
                nearBean.setPrice("今日油价/ E97: " + priceJsonObject.getString("E97") + "元 ,E0: " + priceJsonObject.getString("E0") + "元 ,E90: " + priceJsonObject.getString("E90") + "元 ,E93: " + priceJsonObject.getString("E93") + "元");
                nearBeanList.add(nearBean);

                HelpBean helpBean = new HelpBean();
                helpBean.setLat("" + jsonObject.getDouble("lat"));
                helpBean.setLng("" + jsonObject.getDouble("lng"));
                helpBeanList.add(helpBean);
            }
            // Both lists grow together, which keeps adapter rows and markers aligned index for
            // index.
            mInfoList.addAll(helpBeanList);
            mNearbyGasStationList.addAll(nearBeanList);
            mNearbyGasStationRvAdapter.notifyDataSetChanged();
            addInfosOverlay(mInfoList);

            // With a total of 25 and pages of 10: after page 1 the size is 10 < 25, so mPage
            // becomes 2. After page 2 the size is 20 and mPage becomes 3. After page 3 the size is
            // 25, so the no-more footer is shown and loading stops. Without "total", neither mPage
            // nor mCanLoadMore changes.
            if (rootJsonObject.has("total")) {
                if (mNearbyGasStationList.size() < rootJsonObject.getInt("total")) {
                    mPage++;
                } else {
                    mSv.setFooter(new NoMoretFooter(this));
                    mCanLoadMore = false;
                }
            }

            Log.i("mNearbyGasStationList", "====" + mNearbyGasStationList.size());
            Log.i("mInfoList", "====" + mInfoList.size());
        } catch (JSONException e) {
            e.printStackTrace();
            // Page 1 may have cleared the list above, so the adapter is told even when parsing
            // fails.
            mNearbyGasStationRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetGasStationError(Throwable e) {
        // Ends the refresh or load animation and shows a toast. The lists, markers and page number
        // stay as they were.
        mSv.onFinishFreshAndLoad();
        MyToast.showToastSHORT("获取当前位置失败，请重试");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
