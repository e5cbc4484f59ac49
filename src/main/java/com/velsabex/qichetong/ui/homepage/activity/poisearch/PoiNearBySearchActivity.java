/*
 * Map screen that locates the user, searches nearby for one kind of place chosen by the
 * "searchType" extra, and plots a driving route to a place the user taps. processLogic builds the
 * location client, the orientation listener and the route search. The first location fix centres
 * the map and only then starts the nearby search, because the search is centred on addressLatLon.
 * Search results fill poiInfos, which backs both the map markers and the list. A tap on either
 * passes a PoiInfo location to startRoutePlan, whose result is drawn asynchronously.
 * onStart/onStop switch location and orientation updates on and off, and the map view follows the
 * activity's resume, pause and destroy.
 */
package com.velsabex.qichetong.ui.homepage.activity.poisearch;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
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
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.base.DefaultUrl;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.publicmodule.EmptyPresenter;
import com.velsabex.qichetong.ui.fragment.MyOrientationListener;
import com.velsabex.qichetong.ui.homepage.adapter.poisearch.PoiSearchQuickAdapter;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.publicmodule.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class PoiNearBySearchActivity extends BaseMvpActivity<EmptyPresenter> implements EmptyView {

    //是否是首次定位
    private volatile boolean isFristLocation = true;

    private BaiduMap mBaiduMap;
    private MapView mapView;
    private RecyclerView recyclerView;

    //百度地图移动至用户位置地图级别
    private float zoom = ConstantQuantity.MAPZOOM;
    /**
     * Caps how many results are kept even though the search asks for up to 100 per page: 35 hits
     * keep the first 20, 7 hits keep all 7.
     */
    private int showMax = 20;

    private PoiSearchQuickAdapter adapter;
    /**
     * Shared by the markers and the list adapter. Each successful search clears and refills it, so
     * adapter positions index straight into it.
     */
    private List<PoiInfo> poiInfos = new ArrayList<>();

    private PoiSearch mPoiSearch;
    private RoutePlanSearch mSearch;
    private LocationClient mLocationClient;

    private MyOrientationListener myOrientationListener;
    // 定位的经度，纬度，方向及精度
    private double mCurrentLantitude;
    private double mCurrentLongitude;
    private float mCurrentAccracy;
    private int mXDirection;

    /**
     * Held so the previous route can be removed before a new one is drawn, keeping at most one
     * route on the map.
     */
    private DrivingRouteOverlay drivingRouteOverlay;
    /**
     * User position from the latest fix; it is the centre of the nearby search and the start node
     * of every route. It stays null until the first location callback.
     */
    private LatLng addressLatLon;
    /**
     * Only searchType "1", "2" or "3" assigns these; any other value leaves them null or 0 and
     * zoom at MAPZOOM.
     */
    private String searchType,searchText,iconUrl;
    private int searchRadius;

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_petrol_station_layout);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);
        mapView = (MapView) get(R.id.mapview);
        recyclerView = (RecyclerView) get(R.id.recycler_view);

        searchType = getIntent().getStringExtra("searchType");
        switch (searchType) {
            case "1"://加油站
                searchText = ConstantQuantity.PIOPETROLSTATION;
                searchRadius = ConstantQuantity.SEARCHRADIUSPETROLSTATION;
                zoom = ConstantQuantity.MAPZOOM_5KM;
                iconUrl = DefaultUrl.petrolStationUrl;
                break;
            case "2"://停车场
                searchText = ConstantQuantity.PIOPARK;
                searchRadius = ConstantQuantity.SEARCHRADIUSPARK;
                zoom = ConstantQuantity.MAPZOOM_5KM;
                iconUrl = DefaultUrl.parkUrl;
                break;
            // Charging stations reuse the park search radius and the park marker icon.
            case "3"://充电桩
                searchText = ConstantQuantity.CHARGE_STATION;
                searchRadius = ConstantQuantity.SEARCHRADIUSPARK;
                zoom = ConstantQuantity.MAPZOOM_5KM;
                iconUrl = DefaultUrl.parkUrl;
                break;
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initMapView();
    }

    @Override
    protected void setViews() {
        ViewSizeUtil.configViewInLinearLayout(mapView, ViewGroup.LayoutParams.MATCH_PARENT, 600);
        // The negative top margin of 60 pulls the list up so it overlaps the bottom of the
        // 600-high map.
        ViewSizeUtil.configViewInLinearLayout(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, -60, 0, 0}, null);
    }

    @Override
    protected void setListener() {
        // Uses mBaiduMap, so initMapView must already have assigned it.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only markers built in addInfosOverlay carry a PoiInfo under "info"; other
                // markers are skipped. Returning true consumes every marker click either way.
                if (marker.getExtraInfo() != null && marker.getExtraInfo().getParcelable("info") != null) {
                    PoiInfo poiInfo = marker.getExtraInfo().getParcelable("info");
                    startRoutePlan(poiInfo.location);
                }
                return true;
            }
        });
    }

    @Override
    protected void onStart() {
        // Starts the client only when it exists and is not already running, since setup in
        // initMyLocation may have failed. The orientation listener must already be built by
        // initOritationListener.
        mBaiduMap.setMyLocationEnabled(true);
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        myOrientationListener.start();
        super.onStart();
    }

    @Override
    public void onResume() {
        //在activity执行onResume时必须调用mMapView. onResume ()，重新绘制加载地图
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        //在activity执行onPause时必须调用mMapView. onPause ()，暂停地图的绘制
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // Null check mirrors onStart: the client is missing if location setup threw.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        myOrientationListener.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // mapView is nulled after destruction so the location callback and the delayed visibility
        // runnable see null and skip their work. mPoiSearch is null-checked because it exists only
        // after a first fix, while mSearch is created during setup.
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView. onDestroy()，销毁地图
        mapView.onDestroy();
        //设置销毁为空
        mapView = null;
        //销毁搜索路线
        mSearch.destroy();
        if (mPoiSearch != null) {
            //销毁搜索周边
            mPoiSearch.destroy();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /**
     * 初始化地图视图
     */
    private void initMapView() {
        // Reset so the first fix after setup, and only that one, centres the map and starts the
        // search.
        isFristLocation = true;

        // The child at index 1 is hidden if it is an ImageView or ZoomControls, and
        // removeViewAt(1) below then removes whatever view sits at that index.
        View child = mapView.getChildAt(1);//隐藏百度logo
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(true);//显示比例尺
        mapView.showZoomControls(false);//取消显示缩放按钮
        mapView.removeViewAt(1);//删除百度地图logo
        mBaiduMap = mapView.getMap();//获取地图控制器
        //1.获取我的位置
        initMyLocation();
        //2.创建方向监听 显示最新方向
        initOritationListener();
        //3.初始化路线规划搜索
        initRoutePlanSearch();
    }

    /**
     * 获取我的位置
     */
    private void initMyLocation() {
        // Any exception during location setup is only printed, which leaves mLocationClient
        // possibly null for onStart and onStop.
        try {
            //设置同意隐私信息为true
            LocationClient.setAgreePrivacy(true);
            //获取定位服务对象
            mLocationClient = new LocationClient(BaseApplication.getInstance());
            new BaiDuMapUtil(PoiNearBySearchActivity.this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {
                @Override
                public void onLocationListener(BDLocation bdLocation, CityBean cityBean, MyLocationConfiguration myLocationConfiguration) {
                    mCurrentLantitude = bdLocation.getLatitude();
                    mCurrentLongitude = bdLocation.getLongitude();
                    addressLatLon = new LatLng(mCurrentLantitude, mCurrentLongitude);
                    // map view 销毁后不在处理新接收的位置
                    if (bdLocation == null || mapView == null) {
                        return;
                    }

                    // Direction comes from the last orientation reading, so the location dot keeps
                    // pointing the way the phone faces.
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(bdLocation.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction(mXDirection).latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude()).build();
                    mCurrentAccracy = bdLocation.getRadius();
                    mBaiduMap.setMyLocationData(locData);
                    mBaiduMap.setMyLocationConfigeration(myLocationConfiguration);
                    //首次定位
                    if (isFristLocation) {
                        isFristLocation = false;
                        LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                                .target(ll).zoom(zoom).build());
                        mBaiduMap.animateMapStatus(msu);

                        //定位成功以后再开启搜索
                        initPoiSearch();

                        // The map is made visible 500 ms after the first fix, after the centring
                        // animation has been started; the null check covers destruction during the
                        // delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mapView != null) {
                                    mapView.setVisibility(View.VISIBLE);
                                }
                            }
                        }, 500);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建方向监听 显示最新方向
     */
    private void initOritationListener() {
        myOrientationListener = new MyOrientationListener(PoiNearBySearchActivity.this);
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                // The cast truncates, e.g. 123.8 becomes 123. Before any fix the stored latitude,
                // longitude and accuracy are still 0.
                mXDirection = (int) x;
                // 构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(mCurrentAccracy)
                        .direction(mXDirection).latitude(mCurrentLantitude)
                        .longitude(mCurrentLongitude).build();
                // 设置定位数据
                mBaiduMap.setMyLocationData(locData);
            }
        });
    }

    /**
     * 从我的位置到该点的 路线搜索
     *
     * @param latLng 目的地坐标
     */
    public void startRoutePlan(LatLng latLng) {
        // 定位的位置信息
        PlanNode stNode = PlanNode.withLocation(addressLatLon);
        // 目的地信息
        PlanNode enNode = PlanNode.withLocation(latLng);
        OverlayOptions ooA = new MarkerOptions().position(addressLatLon).zIndex(9);
        OverlayOptions ooB = new MarkerOptions().position(latLng).zIndex(9);
        // The search is asynchronous; the route is drawn in onGetDrivingRouteResult registered in
        // initRoutePlanSearch.
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));
    }

    private void initRoutePlanSearch() {
        // 初始化搜索模块，注册事件监听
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
                // Only the first returned route line is drawn. A non-null but empty list still
                // removes the old overlay and draws nothing, and zoomToSpan fits the camera to the
                // drawn route.
                if (result.getRouteLines() != null) {
                    // 创建驾车路线规划线路覆盖物
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    drivingRouteOverlay = new DrivingRouteOverlay(mBaiduMap);

                    // 将驾车路线规划覆盖物添加到地图中
                    if (result.getRouteLines().size() > 0) {
                        drivingRouteOverlay.setData(result.getRouteLines().get(0));
                        // 将所有覆盖物添加到地图中
                        drivingRouteOverlay.addToMap();
                        drivingRouteOverlay.zoomToSpan();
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
     * 周边搜索需要开启定位
     */
    private void initPoiSearch() {
        //1、创建一个PoiSearch
        mPoiSearch = PoiSearch.newInstance();
        //2、创建回调的监听
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {

            @Override
            public void onGetPoiResult(PoiResult result) {
                // A null result or no-hit result leaves the previous list and markers unchanged.
                // Any error other than NO_ERROR is also ignored, because only that case is
                // processed.
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND)
                    return;

                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    //将数据显示在地图上
                    poiInfos.clear();
                    // Copies min(size, showMax) entries, keeping the nearest ones because the
                    // search sorts by distance.
                    for (int i = 0; i < (result.getAllPoi().size() < showMax ? result.getAllPoi().size() : showMax); i++) {
                        poiInfos.add(result.getAllPoi().get(i));
                    }
                    addInfosOverlay();
                    showPoiResult();
                }
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }
        });

        //3.创建检索参数(搜索的半径,位置,关键字,搜索的个数)
        PoiNearbySearchOption option = new PoiNearbySearchOption()
                .keyword(searchText)
                .sortType(PoiSortType.distance_from_near_to_far)
                .location(addressLatLon)
                .radius(searchRadius)
                .pageCapacity(100)
                .pageNum(0);

        //4.根据参数值去搜索
        mPoiSearch.searchNearby(option);
    }

    /**
     * 在地图上绘制周边检索结果的标记
     */
    public void addInfosOverlay() {
        // clear() removes every overlay before the new markers are added, so markers from an
        // earlier search do not pile up.
        mBaiduMap.clear();
        for (PoiInfo info : poiInfos) {
            // iconUrl is read as an asset path, so every marker in one search uses the same icon.
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromAsset(iconUrl);
            //创建
            OverlayOptions options = new MarkerOptions().
                    position(info.location).
                    icon(descriptor).
                    zIndex(5);
            Marker marker = (Marker) mBaiduMap.addOverlay(options);
            Bundle bundle = new Bundle();
            // Attaching the PoiInfo is what lets onMarkerClick recover the place and start a
            // route.
            bundle.putParcelable("info", info);
            marker.setExtraInfo(bundle);
        }
    }

    /**
     * 在列表中显示检索结果
     */
    private void showPoiResult() {
        // A new layout manager and adapter are set on every successful result. Item positions
        // index poiInfos, the same list that backs the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(PoiNearBySearchActivity.this, LinearLayoutManager.VERTICAL, false));
        //使用适配器
        adapter = new PoiSearchQuickAdapter(poiInfos);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startRoutePlan(poiInfos.get(position).location);
            }
        });
    }
}
