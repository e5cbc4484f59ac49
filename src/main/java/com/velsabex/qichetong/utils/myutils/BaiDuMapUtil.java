/*
 * Wraps Baidu map SDK tasks: a one-shot location fix, geocoding, driving route search, marker and
 * circle overlays, camera updates and handoff to a navigation app. The three-argument constructor
 * registers a callback on the given LocationClient and starts it. Each fix is merged with the
 * saved default city and passed to OnBaiDuMapUtilListener together with a location layer
 * configuration. The static helpers are independent of any instance and build SDK option objects,
 * resolving colors and layouts through the application resources. The two navigation methods first
 * build a PromptView and start an intent only from its left button.
 */
package com.velsabex.qichetong.utils.myutils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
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
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptView;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.List;

public class BaiDuMapUtil {

    private Context context;

    /**
     * Set only by the three-argument constructor, which hands it straight to initMyLocation.
     */
    private LocationClient mLocationClient;

    /**
     * Receives every fix delivered by the callback that initMyLocation registers.
     */
    private OnBaiDuMapUtilListener listener;

    /**
     * Sets no location client or listener and starts no location request.
     */
    public BaiDuMapUtil(Context context) {
        this.context=context;
    }

    /**
     * Starts locating at once, because initMyLocation registers the callback and calls start on
     * the client.
     */
    public BaiDuMapUtil(Context context, LocationClient locationClient, OnBaiDuMapUtilListener listener) {
        this.context = context;
        this.mLocationClient = locationClient;
        this.listener=listener;

        initMyLocation();
    }

    /**
     * Only the coder from the latest latlonToAddress call is kept.
     */
    private GeoCoder geoCoder;
    //地址与经纬度互相转换
    public void latlonToAddress( final String cityName, final LatLng latLng){

        // Each call destroys the previous GeoCoder and makes a new one. The results of both requests
        // below arrive on this one listener.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

                // A null result or any error code other than NO_ERROR is logged as address not
                // found.
                if(result==null || result.error != SearchResult.ERRORNO.NO_ERROR){
                    LogUtil.i("zqr", BaseApplication.getInstance().getResources().getString(R.string.no_find_address));
                } else {

                    // An empty address string is handled the same way as a failed lookup.
                    if (!MyStringUtil.isEmpty(result.getAddress())) {

                        CityBean model = new CityBean();
                        model.setName(result.getAddress());
                        model.setLatLng(latLng);
                    } else {
                        LogUtil.i("zqr", BaseApplication.getInstance().getResources().getString(R.string.no_find_address));
                    }
                }

            }
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                // A forward geocode that yields no location is ignored without logging.
                if(geoCodeResult.getLocation() != null){
                    CityBean model = new CityBean();
                    model.setName(cityName);
                    model.setLatLng(geoCodeResult.getLocation());
                }
            }
        });

        // A request is skipped when its input is null. Passing both inputs sends both requests,
        // and each is answered through its matching callback above.
        if(cityName != null)
            geoCoder.geocode(new GeoCodeOption().city("").address(cityName));
        if(latLng != null)
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * Registers a location callback, then asks for a high-accuracy fix with GPS on, the address
     * included and a scan span of 0, and starts the client. Each call registers one more callback
     * on the same client.
     */
    public void initMyLocation(){

        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {

                // The saved default city serves as the fallback and is also the object reported to
                // the listener.
                CityBean cityBean = SharedPreferencesUtil.getDefaulCity();

                // GPS, network and offline fixes count as valid; any other loc type takes the else
                // branch.
                if(location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation) {

                    // On a valid fix, the bean's name and position are replaced by the fix's city
                    // and coordinates.
                    cityBean.setName(location.getCity());

                    cityBean.setLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                } else {

                    // On any other loc type, the location object itself is given the saved city's
                    // coordinates, so the listener reads that position in place of the failed one.
                    location.setLatitude(cityBean.getLatLng().latitude);

                    location.setLongitude(cityBean.getLatLng().longitude);
                }

                // Reached from both branches, with a configuration that has no custom marker.
                listener.onLocationListener(location, cityBean, getMyLocationConfiguration());
            }
        });

        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setScanSpan(0);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        // bd09ll is the Baidu coordinate type that openBaiDuMap also declares in its URI, so
        // coordinates from this fix can be passed on unconverted.
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        // start comes after setLocOption so the request uses these settings.
        mLocationClient.start();
    }

    /**
     * Same configuration as the static overload, with a null marker icon.
     */
    public MyLocationConfiguration getMyLocationConfiguration(){
        return getMyLocationConfiguration(null);
    }

    /**
     * Combines the app-wide mode from ConstantQuantity, direction enabled, the given marker, and
     * one color resource used for both the fill and the stroke of the accuracy circle.
     */
    public static MyLocationConfiguration getMyLocationConfiguration(BitmapDescriptor bitmapDescriptor){
        return new MyLocationConfiguration(
                ConstantQuantity.mCurrentMode, true, bitmapDescriptor,
                BaseApplication.getInstance().getResources().getColor(R.color.bg_color_00ffffff),
                BaseApplication.getInstance().getResources().getColor(R.color.bg_color_00ffffff));
    }

    /**
     * Receives the fix, possibly patched with the fallback coordinates, the city bean and a ready
     * location configuration.
     */
    public interface OnBaiDuMapUtilListener{

        void onLocationListener(BDLocation location, CityBean cityBean, MyLocationConfiguration myLocationConfiguration);
    }

    /**
     * The marker icon is an image from the app's assets folder, looked up by file name, and it is
     * drawn flat on the map with perspective.
     */
    public static OverlayOptions getOverlayOptions(LatLng latLng, String assetName){

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromAsset(assetName);

        OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(bitmapDescriptor).perspective(true).flat(true);

        return overlayOptions;
    }

    /**
     * Builds a single update that centres the map on latLng at the given zoom; the caller applies
     * it to a map.
     */
    public static MapStatusUpdate getMapStatusUpdate(LatLng latLng, float zoom){

        MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(zoom).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);

        return mapStatusUpdate;
    }

    /**
     * Returns without doing anything when any argument is null. Otherwise it sets the search's
     * result listener and starts a driving search between the two points. Only driving results
     * that contain a route list reach the caller.
     */
    public static void initRoutePlanSearch(RoutePlanSearch routePlanSearch, LatLng start, LatLng end, OnBaiDuMapRoutePlanListener listener){

        if(routePlanSearch==null || start==null || end==null || listener==null){
            return;
        }

        PlanNode startPlanNode = PlanNode.withLocation(start);
        PlanNode endPlanNode = PlanNode.withLocation(end);

        OverlayOptions startOverlayOptions = new MarkerOptions().position(start).zIndex(10);
        OverlayOptions endOverlayOptions = new MarkerOptions().position(end).zIndex(10);

        // Only the driving callback forwards anything; the other five callbacks are empty.
        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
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

                if(drivingRouteResult.getRouteLines()!=null){

                    listener.onDrivingRouteResult(drivingRouteResult);
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        });

        // The listener is set before this call so that the asynchronous result has a receiver.
        routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(startPlanNode).to(endPlanNode));
    }

    /**
     * Receives only driving results whose route list is non-null.
     */
    public interface OnBaiDuMapRoutePlanListener{
        void onDrivingRouteResult(DrivingRouteResult drivingRouteResult);
    }

    /**
     * Fills the info window layout with the name, image and address, then renders it into a marker
     * icon. The view is inflated without a parent.
     */
    public static BitmapDescriptor getBitmapDescriptor(Context context, String nameStart, Bitmap bitmap, String address){

        //自定义地图标记
        View infoWindow = LayoutInflater.from(context).inflate(R.layout.map_info_window_layout, null);

        TextView name = infoWindow.findViewById(R.id.name);
        ImageView icon = infoWindow.findViewById(R.id.icon);
        TextView addressView = infoWindow.findViewById(R.id.address);

        name.setText(nameStart);
        icon.setImageBitmap(bitmap);
        addressView.setText(address);

        return BitmapDescriptorFactory.fromView(infoWindow);
    }

    /**
     * Validates the coordinates and builds a prompt. The Baidu Map app is launched through its URI
     * scheme only from the prompt's left button; bad coordinates or a missing app show only a
     * toast.
     */
    public static void openBaiDuMap(Context context, LatLng latLng){

        // A null point or NaN in either coordinate stops here with a toast.
        if(latLng==null || Double.isNaN(latLng.latitude) || Double.isNaN(latLng.longitude)){

            ToastUtils.showToast("获取地点坐标失败请检查网络链接");
            return;
        }

        // The doubles are concatenated as they are, so 31.2 and 121.5 give location=31.2,121.5,
        // declared as bd09ll to match initMyLocation.
        final String uri = "baidumap://map/navi?location="+latLng.latitude+","+latLng.longitude+"&coord_type=bd09ll&src=andr.example.caremployee";

        // The install check runs before the prompt, so no prompt is built when the package is
        // absent.
        if(isInstallByread("com.baidu.BaiduMap")){

            //打开百度地图，开始导航？
            PromptView promptView = new PromptView(context, "打开百度地图，开始导航？", "开始", "取消", new PromptView.OnClickListener() {
                @Override
                public void onLeftClick() {

                    Intent intent = new Intent();
                    intent.setData(Uri.parse(uri));
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.getInstance().startActivity(intent);
                }

                @Override
                public void onRightClick() {

                }
            });
        } else{

            ToastUtils.showToast("手机未安装百度地图APP，无法切换导航");
        }
    }

    //判断程序是否安装
    public static boolean isInstallByread(String packageName) {

        // Counts the app as installed when the package manager knows the package.
        try {
            // Flags of 0 request no extra package details; only whether the exception is thrown
            // matters.
            BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * fillColor and color are color resource ids resolved through the application resources, and
     * radius is in metres.
     */
    public static OverlayOptions getCircleOptions(LatLng latLng, int fillColor, int stroke_width, int color, int radius){

        OverlayOptions ooCircle = new CircleOptions().fillColor(BaseApplication.getInstance().getResources().getColor(fillColor))
                .center(latLng)
                .stroke(new Stroke(stroke_width, BaseApplication.getInstance().getResources().getColor(color)))
                .radius(radius);

        return ooCircle;
    }

    //点是否在圆形区域内
    public static boolean checkPointInCircle(LatLng circleCenter, int circleRadius, LatLng checkPoint){

        // circleRadius is in metres, the same unit as the radius in getCircleOptions.
        return SpatialRelationUtil.isCircleContainsPoint(circleCenter, circleRadius, checkPoint);
    }

    //点是否在多边形区域内
    public static boolean checkPointInPolygon(List<LatLng> polygon, LatLng pt){


        // The polygon is given as its vertex list in order.
        return SpatialRelationUtil.isPolygonContainsPoint(polygon, pt);
    }

    /**
     * Builds a prompt whose left button opens a generic geo: URI, so any installed map app can
     * handle it. wd goes before the comma and jd after it.
     */
    public static void startGeo(Context context, String wd, String jd){

        try {
            PromptView promptView = new PromptView(context, "打开地图，开始导航？", "开始", "取消", new PromptView.OnClickListener() {
                @Override
                public void onLeftClick() {

                    try {
                        // For example, wd "31.2" and jd "121.5" give geo:31.2,121.5.
                        Uri uri = Uri.parse("geo:"+wd+","+jd);
                        Intent intent = new Intent("android.intent.action.VIEW",uri);
                        // Uses the caller's context without NEW_TASK, unlike openBaiDuMap. When no
                        // app handles the URI, the exception lands in the catch below and shows
                        // the no-map-app toast.
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyToast.showToastSHORT("手机未安装地图APP");
                    }
                }

                @Override
                public void onRightClick() {

                }
            });
        } catch (Exception e) {

            // Catches failures while building the prompt itself and shows the same toast.
            e.printStackTrace();
            MyToast.showToastSHORT("手机未安装地图APP");
        }
    }
}
