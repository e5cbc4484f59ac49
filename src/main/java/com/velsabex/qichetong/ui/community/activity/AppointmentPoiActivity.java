/*
 * Lets the user pick a place, either from the map or by keyword search, and hands the chosen
 * PoiInfo back to the calling screen. On a first location fix, or after the relocate button, the
 * map centers on either the device position or the stored default city, drops a marker there and
 * reverse-geocodes that point; dragging the map moves the marker and reverse-geocodes the new
 * center. Typing resets paging and starts a paged keyword search, and load-more fetches further
 * pages until the last one. Both result paths sort by distance from the device, keep entries whose
 * name or address contains the typed text, and refill the one mPoiList the adapter shows; tapping
 * a row sets a result and finishes.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.base.DefaultUrl;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.ui.community.adapter.AppointmentPoiAdapter;
import com.velsabex.qichetong.ui.fragment.MyOrientationListener;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.SoftKeyBoardListener;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * State shared by the many listeners registered in setListener; all of them run on callbacks and
 * read or write the fields below rather than passing values around.
 */
public class AppointmentPoiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "activityType" intent extra, default 0; only 1 and 2 lead to a result code
     * when a row is tapped.
     */
    private int mActivityType;

    private LinearLayout mLlSearch;
    private ImageView mIvSearch;
    private EditText mEtSearch;
    private ImageView mIvSearchDelete, mIvRefreshBt;

    private AppointmentPoiAdapter mAppointmentPoiAdapter;

    private MapView mMapView;
    private BaiduMap mBaiDuMap;
    private GeoCoder mGeoCoder;
    /**
     * True means the next location callback counts as a first fix, which recenters the map, places
     * the marker and reverse-geocodes; initMapView and the relocate button set it back to true.
     */
    private boolean isFristLocation = true;
    private LocationClient mLocationClient;

    /**
     * Heading in whole degrees from the orientation sensor, plus the last fix's coordinates and
     * accuracy, kept so the sensor callback can rebuild location data between fixes.
     */
    private int mXDirection;
    private double mCurrentLantitude;
    private double mCurrentLongitude;
    private float mCurrentAccracy;
    private MyOrientationListener myOrientationListener;
    /**
     * Created once on the first fix, then only moved, so it tracks the map center afterwards.
     */
    private Marker mLoctionMarker;
    /**
     * mLocationLl is the point the map centers on after a fix and may be the default city;
     * mNewLocationLatLng is always the device position and is the reference for distance sorting,
     * null until the first fix so earlier results stay unsorted with no distance set.
     */
    private LatLng mLocationLl, mNewLocationLatLng;
    /**
     * The same list instance is given to the adapter, so it is always cleared and refilled in
     * place and never reassigned.
     */
    private List<PoiInfo> mPoiList = new ArrayList<>();
    private PoiSearch mPoiSearch;
    /**
     * Zero-based page of the keyword search; while it is 0 the next result replaces the list
     * instead of appending.
     */
    private int mPage = 0;
    private boolean mCanLoadMore = true;
    /**
     * City name from the first fix, compared with the stored default city to choose the map
     * center.
     */
    private String mCityName = "";
    /**
     * Trimmed search text, used both as the search keyword and as the row filter; an empty value
     * keeps every row because contains("") is true.
     */
    private String mContentText = "";
    /**
     * False while the soft keyboard is shown and true once it hides.
     */
    private boolean mPoiClick = true;
    /**
     * Set by the relocate button so the next first fix centers on the device even when its city
     * differs from the default city.
     */
    private boolean mGuiWeiClick = false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_appointment_poi);
    }

    @Override
    protected void bindViews() {
        mActivityType = getIntent().getIntExtra("activityType", 0);
        initTitleBarLeft();
        initRecyclerView();
        // Falls back to a fixed heading when no title is set.
        commonTitle.setText("" + (MyStringUtil.isEmpty(title) ? "搜索地址" : title));
        ViewInitUtil.getFocus(commonTitle);

        mMapView = get(R.id.bdmap_appointment_poi);
        mLlSearch = get(R.id.ll_appointment_poi_search);
        mIvSearch = get(R.id.iv_appointment_poi_search);
        mEtSearch = get(R.id.et_appointment_poi_search);
        mIvSearchDelete = get(R.id.iv_appointment_poi_search_delete);
        mIvRefreshBt = get(R.id.iv_appointment_poi_refresh_btn);

        // Creates mBaiDuMap, mGeoCoder and mPoiSearch, which the listener setup and the lifecycle
        // methods use.
        initMapView();
    }

    @Override
    protected void setViews() {
        // Places the relocate button in the bottom-right corner of its RelativeLayout.
        ViewSizeUtil.configViewInRelativeLayout(mIvRefreshBt, 65, 65, new int[]{28, 0, 28, 30}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.ALIGN_PARENT_BOTTOM});

        ViewSizeUtil.configViewInLinearLayout(mLlSearch, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{26, 34, 26, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvSearch, 32, 32, new int[]{16, 16, 16, 16}, null);
        ViewSizeUtil.configViewInLinearLayout(mEtSearch, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 12, 0, 12}, null, 28, R.color.color_ff333333);
        mEtSearch.setHintTextColor(getResources().getColor(R.color.color_808080));
        ViewSizeUtil.configViewInLinearLayout(mIvSearchDelete, 32, 32, new int[]{10, 0, 16, 0}, null);

        // Only the header is set here; the footer is set later by a text change and by the result
        // handlers.
        springView.setHeader(new MyDefaultHeader(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Backed directly by mPoiList, so notifyDataSetChanged is all that is needed after the
        // list changes.
        mAppointmentPoiAdapter = new AppointmentPoiAdapter(mPoiList);
        recyclerView.setAdapter(mAppointmentPoiAdapter);
    }

    @Override
    protected void setListener() {
        mIvRefreshBt.setOnClickListener(this);
        mIvSearchDelete.setOnClickListener(this);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts the search from scratch: page 0, load-more allowed again and
                // the normal footer restored in case a no-more footer was showing.
                mPage = 0;
                mCanLoadMore = true;
                springView.setFooter(new MyDefaultFooter(AppointmentPoiActivity.this));

                mContentText = s.toString().trim();

                // Clearing before the search returns removes stale rows at once instead of leaving
                // them until the reply arrives.
                mPoiList.clear();
                mAppointmentPoiAdapter.setContentText(mContentText);
                mAppointmentPoiAdapter.notifyDataSetChanged();
                // Runs even for empty text, so clearing the box also fires a search.
                getDatePoi();
            }
        });

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {

                // When paging has ended, load-more only closes the spinner; pull-to-refresh does
                // nothing at all.
                if (mCanLoadMore) {
                    getDatePoi();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });

        mBaiDuMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

                // The marker follows the center during a drag, but the reverse geocode waits until
                // the movement ends.
                if (mLoctionMarker != null) {
                    mLoctionMarker.setPosition(mapStatus.target);
                }
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

                if (mLoctionMarker != null) {
                    mLoctionMarker.setPosition(mapStatus.target);
                    // The reply arrives in onGetReverseGeoCodeResult below and replaces the list
                    // with places around the new center.
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
                }
            }
        });

        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                /**
                 * 根据地理位置获取的周边数据列表
                 */
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //没有检测到结果
                    MyToast.showToastSHORT("获取地址失败，请重新获取");

                } else {
                    // Reverse-geocode results are one batch with no paging, so the list is
                    // replaced rather than appended to.
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    if (poiList != null && poiList.size() > 0) {
                        mPoiList.clear();

                        // Nearest first from the device: places 300 m and 120 m away end up 120
                        // then 300, and setDistance stores the truncated metres, so 152.8 becomes
                        // 152.
                        if (mNewLocationLatLng != null) {
                            Collections.sort(poiList, new Comparator<PoiInfo>() {
                                @Override
                                public int compare(PoiInfo o1, PoiInfo o2) {
                                    double distance1 = DistanceUtil.getDistance(mNewLocationLatLng, o1.location);
                                    double distance2 = DistanceUtil.getDistance(mNewLocationLatLng, o2.location);
                                    return Double.compare(distance1, distance2);
                                }
                            });

                            for (PoiInfo item :
                                    poiList) {
                                item.setDistance((int) DistanceUtil.getDistance(mNewLocationLatLng, item.location));
                            }
                        }

                        List<PoiInfo> tempList = new ArrayList<>();

                        for (int i = 0; i < poiList.size(); i++) {
                            String name = poiList.get(i).getName();
                            String address = poiList.get(i).getAddress();
                            // Applies the typed text as a filter on the nearby places, since the
                            // reverse geocode itself takes no keyword.
                            if (name.contains(mContentText) || address.contains(mContentText)) {
                                tempList.add(poiList.get(i));
                            }
                        }
                        mPoiList.addAll(tempList);

                        mAppointmentPoiAdapter.setContentText(mContentText);
                        mAppointmentPoiAdapter.notifyDataSetChanged();

                    } else {
                        MyToast.showToastSHORT("获取地址失败，请重新获取");
                    }
                }

                // Runs after success and failure alike, so load-more stays off until a text change
                // turns it back on.
                springView.setFooter(new NoMoretFooter(AppointmentPoiActivity.this));
                mCanLoadMore = false;
            }
        });

        OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // Every keyword search reply, whatever its outcome, ends the refresh or load
                // spinner first.
                springView.onFinishFreshAndLoad();

                // No result ends paging; any other error besides NO_ERROR falls through and leaves
                // the list and paging state as they were.
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    //没有检测到结果

                    springView.setFooter(new NoMoretFooter(AppointmentPoiActivity.this));
                    mCanLoadMore = false;
                    return;

                } else {

                    if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                        int totalPageNum = result.getTotalPageNum();

                        springView.onFinishFreshAndLoad();
                        // Page 0 replaces the list; later pages are appended to what earlier pages
                        // left.
                        if (mPage == 0) {
                            mPoiList.clear();
                        }
                        List<PoiInfo> allPoi = result.getAllPoi();
                        // Sorting is done within each page only, so each appended page is in
                        // distance order but the list as a whole is not.
                        if (mNewLocationLatLng != null) {
                            Collections.sort(allPoi, new Comparator<PoiInfo>() {
                                @Override
                                public int compare(PoiInfo o1, PoiInfo o2) {
                                    double distance1 = DistanceUtil.getDistance(mNewLocationLatLng, o1.location);
                                    double distance2 = DistanceUtil.getDistance(mNewLocationLatLng, o2.location);
                                    return Double.compare(distance1, distance2);
                                }
                            });

                            for (PoiInfo item :
                                    allPoi) {
                                item.setDistance((int) DistanceUtil.getDistance(mNewLocationLatLng, item.location));
                            }
                        }

                        List<PoiInfo> tempList = new ArrayList<>();

                        for (int i = 0; i < allPoi.size(); i++) {
                            String name = allPoi.get(i).getName();
                            String address = allPoi.get(i).getAddress();
                            if (name.contains(mContentText) || address.contains(mContentText)) {
                                tempList.add(allPoi.get(i));
                            }
                        }
                        mPoiList.addAll(tempList);
                        mAppointmentPoiAdapter.setContentText(mContentText);
                        mAppointmentPoiAdapter.notifyDataSetChanged();

                        // mPage is zero-based and moves forward only while it is below the
                        // last page index (total page count minus one). Once it reaches the last
                        // page, the footer switches to no-more and load-more stops.
                        if (mPage < totalPageNum - 1) {
                            // With a total of 3 pages, replies for pages 0 and 1 advance mPage to
                            // 1 and 2, and the reply for page 2 stops paging.
                            mPage++;
                        } else {
                            springView.setFooter(new NoMoretFooter(AppointmentPoiActivity.this));
                            mCanLoadMore = false;
                        }
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        // One listener serves every keyword search, so it tells first pages from later pages
        // through mPage.
        mPoiSearch.setOnGetPoiSearchResultListener(poiSearchListener);

        // Keeps mPoiClick in step with the soft keyboard.
        SoftKeyBoardListener.setListener(AppointmentPoiActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mPoiClick = false;
            }

            @Override
            public void keyBoardHide(int height) {
                mPoiClick = true;
            }
        });

        mAppointmentPoiAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The position indexes mPoiList, the same list the adapter draws.
                intent.putExtra("PoiInfo", (Parcelable) mPoiList.get(position));
                // Types other than 1 and 2 finish without setting a result code.
                if (mActivityType == 1) {
                    setResult(134, intent);//返回页面标识，1为预约 2为车辆
                } else if (mActivityType == 2) {
                    setResult(136, intent);
                }
                finish();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the dark status-bar style on top of the base immersion setup.
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void initMapView() {
        // Makes the first location callback after setup recenter the map.
        isFristLocation = true;
        mBaiDuMap = mMapView.getMap();
        mMapView.showScaleControl(true);
        mMapView.showZoomControls(false);//隐藏缩放按钮
        mMapView.removeViewAt(1);//去除百度logo

        // Created once here and released in onDestroy.
        mPoiSearch = PoiSearch.newInstance();
        mGeoCoder = GeoCoder.newInstance();

        initMyLocation();
        initOritationListener();
    }

    private void initMyLocation() {
        try {
            // The privacy consent flag is set before the LocationClient is constructed.
            LocationClient.setAgreePrivacy(true);
            // Built on the application context rather than this activity.
            mLocationClient = new LocationClient(BaseApplication.getInstance());//声明LocationClient类
            // The helper is handed the client and a callback that runs for each location fix.
            new BaiDuMapUtil(this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {
                @Override
                public void onLocationListener(BDLocation bdLocation, CityBean cityBean, MyLocationConfiguration mCurrentMode) {
                    mCurrentLantitude = bdLocation.getLatitude();//纬度
                    mCurrentLongitude = bdLocation.getLongitude();//经度
                    if (null == bdLocation || mMapView == null) {
                        return;
                    }
                    // Each fix refreshes the location layer with the latest sensor heading as well
                    // as the new position.
                    MyLocationData mLocationData = new MyLocationData.Builder()
                            .accuracy(bdLocation.getRadius())
                            .direction(mXDirection)//指定最新的方向
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude())
                            .build();
                    mCurrentAccracy = bdLocation.getRadius();
                    mBaiDuMap.setMyLocationData(mLocationData);//设置定位信息
                    mBaiDuMap.setMyLocationConfigeration(mCurrentMode);//设置定位图层的配置

                    //首次定位，设置定位点和地图缩放比例
                    if (isFristLocation) {
                        isFristLocation = false;

                        // Only a first fix picks the center and reverse-geocodes; later fixes just
                        // update the location layer.
                        mCityName = cityBean.getName();

                        CityBean cit = SharedPreferencesUtil.getDefaulCity();
                        String simpleCityName = cit.getName();

                        // Center choice: after relocate, the device; otherwise the default city's
                        // point if the fix city differs from it, else the device. A fix in city A
                        // with default city B centers on B, while distances are still measured
                        // from the device.
                        if (mGuiWeiClick) {
                            mLocationLl = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                            mGuiWeiClick = false;
                        } else {
                            if (!mCityName.equals(simpleCityName)) {//非当前城市则使用其他城市经纬度
                                mLocationLl = cit.getLatLng();
                            } else {
                                mLocationLl = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                            }
                        }

                        // Always the device position, whichever center was picked above.
                        mNewLocationLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(mLocationLl).zoom(ConstantQuantity.MAPZOOM_100M).build());
                        mBaiDuMap.animateMapStatus(mapStatusUpdate);//设置地图中心点以及地图放大级别
                        //定位覆盖物
                        if (mLoctionMarker != null) {
                            mLoctionMarker.setPosition(mLocationLl);
                        } else {
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromAsset(DefaultUrl.RedLocationUrl);
                            //构建MarkerOption,用与在地图上添加Marker
                            MarkerOptions markerOptions = new MarkerOptions().position(mLocationLl).icon(bitmapDescriptor).zIndex(5);
                            mLoctionMarker = (Marker) mBaiDuMap.addOverlay(markerOptions);
                        }
                        // Fills the list with places around the chosen center.
                        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mLocationLl));
                    }

                    Log.i("mCurrentLongitude", mCurrentLongitude + "@@@");
                    Log.i("mCurrentLantitude", mCurrentLantitude + "@@@");

                }
            });

        } catch (Exception e) {
            // Setup failures are only printed; onStart checks the client for null.
            e.printStackTrace();
        }
    }

    /**
     * 方向传感器监听
     */
    private void initOritationListener() {
        myOrientationListener = new MyOrientationListener(this);
        myOrientationListener
                .setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
                    @Override
                    public void onOrientationChanged(float x) {
                        // The heading is truncated to an int, and the position comes from the last
                        // fix, which is 0.0 for both coordinates before any fix.
                        mXDirection = (int) x;
                        //构造定位数据
                        MyLocationData mLocationData = new MyLocationData.Builder()
                                .accuracy(mCurrentAccracy)
                                .direction(mXDirection)//指定最新的方向
                                .latitude(mCurrentLantitude)
                                .longitude(mCurrentLongitude)
                                .build();

                        mBaiDuMap.setMyLocationData(mLocationData);//设置定位信息
                    }
                });
    }

    @Override
    protected void onStart() {
        // The location layer, location client and heading sensor are switched on here and off
        // again in onStop.
        mBaiDuMap.setMyLocationEnabled(true);
        // Starts the client only if it is not already running.
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        // 开启方向传感器
        myOrientationListener.start();
        super.onStart();
    }

    @Override
    public void onResume() {
        // The MapView must be told about each lifecycle change; onResume, onPause and onDestroy
        // forward them.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mBaiDuMap.setMyLocationEnabled(false);
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        myOrientationListener.stop(); // 停止方向传感器
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        // The location callback returns early once mMapView is null, so fixes arriving after
        // destroy are ignored.
        mMapView = null;
        // Releases the search objects made in initMapView.
        mGeoCoder.destroy();
        mPoiSearch.destroy();
        super.onDestroy();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appointment_poi_search_delete:
                // Clearing the text triggers afterTextChanged, which restarts the search with
                // empty text.
                mEtSearch.setText("");
                break;

            case R.id.iv_appointment_poi_refresh_btn:
                // Marks the next fix as a first fix centered on the device, and disables the
                // button for 1000 ms so repeated taps do not queue restarts.
                mGuiWeiClick = true;
                mIvRefreshBt.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIvRefreshBt.setEnabled(true);
                    }
                }, 1000);
                isFristLocation = true;
                // Restarting the client produces a new fix, which runs the first-fix branch.
                mLocationClient.restart();
                break;
        }

        // Reports the click to the analytics tracker after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 发起POI检索请求
     */
    private void getDatePoi() {
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
        // With cityLimit(false) the results are not held strictly to the named city.
        poiCitySearchOption.cityLimit(false);

        // Searches in the stored default city, not the fix city, using the current page and 20
        // results per page.
        mPoiSearch.searchInCity(poiCitySearchOption.city(SharedPreferencesUtil.getDefaulCity().getName()).keyword(mContentText).pageNum(mPage).pageCapacity(20));
    }
}
