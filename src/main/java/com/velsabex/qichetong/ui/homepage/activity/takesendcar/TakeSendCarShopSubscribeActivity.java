/*
 * Drives a map screen for booking a car pickup or delivery between the user's location and a
 * chosen shop. Baidu location fixes centre the map once, fill the address by reverse geocoding,
 * and on the first fix start the district-boundary search, the shop and prompt requests, and the
 * search-box setup for the detected city. Shop markers come from the presenter's JSON and are
 * drawn once each shop image loads; tapping a marker, choosing a shop in ShopChooseActivity,
 * tapping the map or picking a search suggestion all lead to startRoutePlan, which asks for a
 * driving route in the direction set by the type extra. Submitting checks the shop, address, time,
 * phone and agreement state, and hands coordinates and the booking time in seconds to the
 * presenter. Map, location, sensor and search objects are created in bindViews and released in
 * onStop and onDestroy.
 */
package com.velsabex.qichetong.ui.homepage.activity.takesendcar;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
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
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.model.homepage.roadside.HelpBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.homepage.takesendcar.TakeSendCarShopSubscribePresenter;
import com.velsabex.qichetong.ui.fragment.MyOrientationListener;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyContractPopupWindow;
import com.velsabex.qichetong.ui.view.zqrview.PoiSearchResultView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.takesendcar.TakeSendCarShopSubscribeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeSendCarShopSubscribeActivity extends BaseMvpActivity<TakeSendCarShopSubscribePresenter> implements TakeSendCarShopSubscribeView, OnGetRoutePlanResultListener, OnGetDistricSearchResultListener, OnGetSuggestionResultListener, View.OnClickListener {
    private String TAG = "TakeSendCarShopSubscribeActivity";
    private TextView searchCity;
    private EditText locationSearch, phone;
    private MapView mapView;
    private LinearLayout mLlSearchBg, shopLayout, locationChoseLayout, shopChooseLayout, applyTimeLayout, phoneLayout, mLlAgreement;
    private View mViewSearch;
    private PoiSearchResultView poiSearchResultView;
    private HavePicTextView mHptvShopChoose;
    private ImageView locationChoosePic, shopChoosePic, applyTimePic, phonePic, agreementCheckPic;
    private TextView locationChooseTitle, shopChooseTitle, applyTimeTitle, phoneTitle, locationChoose, applyTime, agreementCheckText, agreement, shopSubscribePrompt, submit;
    private DrivingRouteOverlay drivingRouteOverlay;
    private BaiduMap mBaiduMap;
    /**
     * Set true in initBaiDuMap and cleared on the first location fix, so the camera move and the
     * city-dependent requests happen once per activity instance.
     */
    private volatile boolean isFristLocation = true;

    //定位相关
    private MyOrientationListener myOrientationListener;
    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
    private BitmapDescriptor mIconMaker;
    private double mCurrentLantitude;
    private double mCurrentLongitude;
    private Double latitute;
    private Double longitude;
    /**
     * addressLatLng is the user's pickup or delivery point; every location fix, map tap and route
     * request overwrites it. shopLatLng is set only by a marker tap or a shop chosen on the other
     * screen.
     */
    private LatLng addressLatLng, shopLatLng;
    private float mCurrentAccracy;
    private int mXDirection;
    private RoutePlanSearch mSearch = null;    // 搜索模块，也可去掉地图模块独立使用
    private GeoCoder geoCoder;

    private SuggestionSearch mSuggestionSearch;
    /**
     * Rebuilt from scratch on every shop-list response; each HelpBean also becomes the extra info
     * of one map marker.
     */
    private List<HelpBean> listinfo = new ArrayList();        //存放获取到的商户信息
    private List<HelpBean> jyuanCarBeanList = new ArrayList<>();
    private List<String> shopNmaeList = new ArrayList<>();
    /**
     * erpkey holds the chosen shop's key and is sent with both the contract request and the
     * booking.
     */
    private String erpkey, city, carErpkey, shopName, carNumber, mBrandErpkey;
    private String contarct, contarctTitle;
    private int type;     //0：取车  1：送车
    private OverlayOptions startOverlayOptions, endOverlayOptions;
    /**
     * Booking time in seconds since the epoch, written only when the picked time passes
     * MyDateUtil.compareNowTime2.
     */
    private long appointmentTime;
    /**
     * One field shared by the fetching and submitting dialogs; every presenter callback closes it
     * only if it is still showing, so the first of the shop and prompt callbacks closes the dialog
     * for both.
     */
    private Dialog loadDialogUtils;
    private LocationClient mLocationClient;
    private DistrictSearch mDistrictSearch;
    private int mWorkStartTime = 9, mWorkEndTime = 17;    //营业开始时间和结束时间
    private List<String> mMonthList = new ArrayList<>();
    private List<List<String>> mHourList = new ArrayList<>();
    private List<List<List<String>>> mMinList = new ArrayList<>();
    /**
     * agree stays 0 until the contract popup's accept button is pressed, and submit shows the
     * contract instead of booking while it is 0.
     */
    private int afterHours = 2, afterDays = 10, agree;
    /**
     * cityPoints collects every boundary ring of a matched city, filled as a side effect of
     * getLineColor.
     */
    private List<List<LatLng>> mPoints = new ArrayList<>(), cityPoints = new ArrayList<>();
    /**
     * Each of these arrays holds one city name; index 0 is compared with the detected city to
     * choose the boundary search and whether the search box is enabled.
     */
    private String[] TieLingDistrict = {"铁岭市"};
    private String[] district = {"沈阳市"};
    private String[] LYangDistrict = {"辽阳市"};
    private String[] DDongDistrict = {"丹东市"};
    private boolean isInDistrict;

    @Override
    protected TakeSendCarShopSubscribePresenter createPresenter() {
        return new TakeSendCarShopSubscribePresenter(this);
    }

    /**
     * The location client is restarted only while no address point exists, because each fix
     * overwrites addressLatLng and would replace a point the user picked on the map.
     */
    @Override
    protected void onStart() {
        //开启定位
        mBaiduMap.setMyLocationEnabled(true);
        if (addressLatLng == null) {
            if (mLocationClient != null && !mLocationClient.isStarted())
                mLocationClient.start();
        }
        //方向传感器
        myOrientationListener.start();
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Turning off my-location and stopping the client and sensor here pairs with onStart, so
     * nothing keeps running while the screen is hidden.
     */
    @Override
    protected void onStop() {
        //关闭定位
        mBaiduMap.setMyLocationEnabled(false);
        if (mLocationClient != null)
            mLocationClient.stop();
        //方向传感器
        myOrientationListener.stop();
        super.onStop();
    }

    /**
     * mapView is set to null after its own onDestroy, which makes a late location callback skip
     * its map updates through the mapView null check.
     */
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        //回收Bitmap
        mIconMaker.recycle();
        mDistrictSearch.destroy();
        // Releases each search object created in bindViews; they are all non-null by then because
        // bindViews creates them unconditionally.
        mapView = null;
        mSearch.destroy();
        mSuggestionSearch.destroy();
        geoCoder.destroy();
        super.onDestroy();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.take_send_car_shop_subscribe_activity);
    }

    /**
     * Order matters: initBaiDuMap creates mBaiduMap, the district search and the route search that
     * the location, sensor, marker and map listeners use, so it must run before them.
     */
    @Override
    protected void bindViews() {
        initTitleBar();
        mLlSearchBg = (LinearLayout) get(R.id.ll_take_send_car_shop_subscribe_search_bg);
        mViewSearch = get(R.id.view_take_send_car_shop_subscribe_search);
        searchCity = get(R.id.search_city);
        locationSearch = get(R.id.location_search);
        mapView = get(R.id.shop_subscribe_mapview);
        shopLayout = get(R.id.shop_layout);
        locationChoseLayout = get(R.id.location_choose_layout);
        locationChoosePic = get(R.id.location_choose_pic);
        locationChooseTitle = get(R.id.location_choose_title);
        locationChoose = get(R.id.location_choose);
        shopChooseLayout = get(R.id.shop_choose_layout);
        shopChoosePic = get(R.id.shop_choose_pic);
        shopChooseTitle = get(R.id.shop_chose_title);
        mHptvShopChoose = get(R.id.hptv_shop_choose);
        applyTimeLayout = get(R.id.apply_time_layout);
        applyTimePic = get(R.id.apply_time_pic);
        applyTimeTitle = get(R.id.apply_time_title);
        applyTime = get(R.id.apply_time);
        phoneLayout = get(R.id.phone_layout);
        phonePic = get(R.id.phone_pic);
        phoneTitle = get(R.id.phone_title);
        phone = get(R.id.phone);
        mLlAgreement = get(R.id.agreement_layout);
        agreementCheckPic = get(R.id.agreement_check_pic);
        agreementCheckText = get(R.id.agreement_check_text);
        agreement = get(R.id.take_send_car_agreement);
        shopSubscribePrompt = get(R.id.shop_subscribe_prompt);

        submit = (TextView) get(R.id.shop_submit);

        setView();
        // mBaiduMap is first assigned inside this call; the marker and map click setups below
        // dereference it.
        initBaiDuMap();
        initSuggestionSearch();
        initMyLocation();
        initOritationListener();
        initMarkerClickEvent();
        initMapClickEvent();

        // Creates geoCoder, which the location callback calls on every fix; it must exist before
        // the first fix arrives.
        latlonToAddress();
        // Prefills the phone field from the stored "phone" preference, defaulting to an empty
        // string.
        phone.setText(SharedPreferencesUtil.getData(this, "phone", "").toString());
        ViewInitUtil.getFocus(commonTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A missing extra gives 0, so the screen defaults to the pickup direction and its texts.
        type = getIntent().getIntExtra("type", 0);
        locationChooseTitle.setText(type == 1 ? "送车位置" : "取车位置");
        applyTimeTitle.setText("预约时间");
        carNumber = getIntent().getStringExtra("carNumber");
        carErpkey = getIntent().getStringExtra("carErpkey");
        mBrandErpkey = getIntent().getStringExtra("brandErpkey");
        commonTitle.setText(carNumber + " 的预约");
        locationSearch.setHint(type == 1 ? "请输入送车位置" : "请输入取车位置");
    }

    @Override
    protected void setListener() {
        shopChooseLayout.setOnClickListener(this);
        applyTimeLayout.setOnClickListener(this);
        submit.setOnClickListener(this);
        mLlAgreement.setOnClickListener(this);
    }

    /**
     * Suggestion results come back through onGetSuggestionResult of this activity.
     */
    private void initSuggestionSearch() {
        mSuggestionSearch = SuggestionSearch.newInstance();
        // 设置检索监听器
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
    }

    /**
     * 初始化地区搜索
     */
    private void initDistrictSearch(String cityName) {
        // Each array holds one name, so each matching branch issues exactly one search for the
        // city itself; a city outside the four sends no search and cityPoints stays empty.
        mDistrictSearch.setOnDistrictSearchListener(this);
        if (district[0].equals(cityName)) {
            for (int i = 0; i < district.length; i++) {
                mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName(district[0]).districtName(district[i]));
            }
        } else if (LYangDistrict[0].equals(cityName)) {
            for (int i = 0; i < LYangDistrict.length; i++) {
                mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName(LYangDistrict[0]).districtName(LYangDistrict[i]));
            }
        } else if (DDongDistrict[0].equals(cityName)) {
            for (int i = 0; i < DDongDistrict.length; i++) {
                mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName(DDongDistrict[0]).districtName(DDongDistrict[i]));
            }
        } else if (TieLingDistrict[0].equals(cityName)) {
            for (int i = 0; i < TieLingDistrict.length; i++) {
                mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName(TieLingDistrict[0]).districtName(TieLingDistrict[i]));
            }
        }
    }

    /**
     * 服务区域判断，目前任何位置都视为在区域内
     */
    private boolean isInShenYang(LatLng mCenter) {
        // Each boundary ring gathered by getLineColor is tested as a polygon against the point.
        for (List<LatLng> latLng : cityPoints) {
            if (SpatialRelationUtil.isPolygonContainsPoint(latLng, mCenter)) {
                return true;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one used when opening ShopChooseActivity, and result code 2 marks
        // a shop that was actually chosen.
        if (requestCode == 2 && resultCode == 2) {
            if (drivingRouteOverlay != null) {
                drivingRouteOverlay.removeFromMap();
            }
            // Shop key and name are taken as returned; a missing extra leaves them null and the
            // label shows "null".
            erpkey = data.getStringExtra("shopErpkey");
            shopName = data.getStringExtra("shopName");
            mHptvShopChoose.setText(shopName + "");

            // Coordinates are parsed only when both strings are non-empty; otherwise shopLatLng
            // keeps its earlier value.
            if (!MyStringUtil.isEmpty(data.getStringExtra("lat")) && !MyStringUtil.isEmpty(data.getStringExtra("lng"))) {
                shopLatLng = new LatLng(Double.parseDouble(data.getStringExtra("lat")), Double.parseDouble(data.getStringExtra("lng")));
            }
            // Replans from the current address to the new shop; startRoutePlan shows a toast
            // instead if the address text is still empty.
            startRoutePlan(addressLatLng);
        }
    }

    @Override
    public void onClick(View view) {
        ViewInitUtil.getFocus(view);
        switch (view.getId()) {
            case R.id.shop_choose_layout:       //选择门店
                // Without a fix the shop list cannot be sorted around the user, so the picker is
                // not opened.
                if (addressLatLng == null) {
                    MyToast.showToastSHORT("定位失败，请打开相关定位权限或检查网络状态");
                    return;
                }
                Intent intent = new Intent(this, ShopChooseActivity.class);
                // Passes the current city and coordinates so the picker can list shops for this
                // location; the result returns through onActivityResult with code 2.
                intent.putExtra("type", "6");
                intent.putExtra("city", city);
                intent.putExtra("cLat", addressLatLng.latitude);
                intent.putExtra("cLng", addressLatLng.longitude);
                intent.putExtra("brandErpkey", mBrandErpkey);
                startActivityForResult(intent, 2);
                break;
            case R.id.apply_time_layout:           //预约时间
                // The row is disabled for 500 ms after a tap, which keeps a quick second tap from
                // opening another picker.
                applyTimeLayout.setEnabled(false);
                setDateTime();
                Calendar calendar = Calendar.getInstance();
                int currentMinute = calendar.get(Calendar.MINUTE);
                Log.i("currentMinute", "==" + (currentMinute));
                // Initial selections are day 0, hour 0 and the minute index equal to the current
                // minute, e.g. 14:37 starts the minute wheel at "37分".
                SelectUtils.showTimeView(this, "预约时间", mMonthList, mHourList, mMinList, 0, 0, currentMinute, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The string is built as date, a space, hour, colon, minute, with each
                        // hour and minute label passed through MyStringUtil.isSubStringLast before
                        // joining.
                        String appointTime = mMonthList.get(options1) + " " + MyStringUtil.isSubStringLast(mHourList.get(options1).get(options2)) + ":" + MyStringUtil.isSubStringLast(mMinList.get(options1).get(options2).get(options3));
                        // Only when compareNowTime2 returns true is the time stored; otherwise the
                        // previous appointmentTime and label remain unchanged.
                        if (MyDateUtil.compareNowTime2(appointTime, 59, MyDateUtil.YMDHm)) {
                            // getTime() is in milliseconds and the booking needs seconds, e.g.
                            // 1700000000000 ms becomes 1700000000.
                            appointmentTime = MyDateUtil.getDate(appointTime, MyDateUtil.YMDHm).getTime() / 1000;
                            Log.i("appointmentTime", "===" + appointmentTime);
                            applyTime.setText(appointTime);
                        } else {
                            ToastUtils.showToast("请预约一个小时以后的时间");
                        }
                    }
                });

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        applyTimeLayout.setEnabled(true);
                    }
                }, 500);
                break;
            case R.id.agreement_layout:
                // The contract request needs the shop key, so it is refused until a shop has been
                // picked.
                if (MyStringUtil.isEmpty(shopName)) {
                    ToastUtils.showToast(getResources().getString(R.string.please_choose_shop));
                } else {
                    getContract();
                }
                break;
            case R.id.shop_submit:                //立即预约
                // Checks run in a fixed order and stop at the first failure: shop, address, time,
                // phone, then agreement.
                if (MyStringUtil.isEmpty(shopName) || shopLatLng == null) {
                    ToastUtils.showToast(getResources().getString(R.string.please_choose_shop));
                } else if (MyStringUtil.isEmpty(locationChoose.getText().toString()) || addressLatLng == null) {
                    ToastUtils.showToast(getResources().getString(R.string.address_empty));
                } else if (MyStringUtil.isEmpty(applyTime.getText().toString())) {
                    ToastUtils.showToast(getResources().getString(R.string.apply_time_empty));
                } else if (MyStringUtil.isEmpty(phone.getText().toString())) {
                    ToastUtils.showToast(getResources().getString(R.string.phone_empty));
                } else if (agree == 0) {
                    getContract();
                } else {
                    sendApply();
                }
                break;
        }
    }

    /**
     * 可预约时间范围
     */
    private void setDateTime() {
        // Builds the three picker wheels: mMonthList holds the days, mHourList one hour list per
        // day, and mMinList the minute lists.
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int i = currentHour + 1;
        // i is the first bookable hour; e.g. at 17:20 it is 18, past the closing hour 17, so the
        // day list starts from the next day.
        if (i > mWorkEndTime) {        //如果预约时间已经超过营业时间则默认从第二天开始预约
            mMonthList = MyDateUtil.getSevendate(MyDateUtil.getStatetime(1, 5, "yyyy-MM-dd"), "yyyy-MM-dd");
        } else {
            //如果预约时间没有超过营业时间则默认从当天开始预约
            mMonthList = MyDateUtil.getSevendate(DateUtils.getSysTimeStr("yyyy-MM-dd"), "yyyy-MM-dd");
        }
        mHourList.clear();
        mMinList.clear();
        List<String> minList0 = new ArrayList<>();
        List<String> hourList0 = new ArrayList<>();
        List<String> hourList1 = new ArrayList<>();
        List<List<String>> minList = new ArrayList<>();
        // Sixty minute labels from "00分" to "59分", zero-padded below 10.
        for (int i1 = 0; i1 < 60; i1++) {
            if (i1 < 10) {
                minList0.add("0" + i1 + "分");
            } else {
                minList0.add(i1 + "分");
            }
        }

        // hourList1 covers the whole working day, 9 to 17 inclusive, which is nine labels, each
        // paired with the same shared minute list.
        for (int mWorkTime = mWorkStartTime; mWorkTime <= mWorkEndTime; mWorkTime++) {
            if (mWorkTime < 10) {
                hourList1.add("0" + mWorkTime + "时");
            } else {
                hourList1.add(mWorkTime + "时");
            }
            minList.add(minList0);
        }

        // hourList0 covers the rest of today; e.g. at 14:05 i is 15, giving "15时", "16时", "17时";
        // at 08:30 i is 9 and it matches the full day; after closing it stays empty.
        if (i <= mWorkEndTime) {
            for (int mWorkTime = Math.max(i, mWorkStartTime); mWorkTime <= mWorkEndTime; mWorkTime++) {
                if (mWorkTime < 10) {
                    hourList0.add("0" + mWorkTime + "时");
                } else {
                    hourList0.add(mWorkTime + "时");
                }
                minList.add(minList0);
            }

        }
        // Only day 0 can get the shortened hour list, and only when today is still bookable; every
        // other day gets all working hours.
        for (int i1 = 0; i1 < mMonthList.size(); i1++) {
            if (i1 == 0) {
                if (i <= mWorkEndTime) {
                    mHourList.add(hourList0);          //当天没有超过营业时间的预约时间范围是当天剩余的营业时间
                } else {
                    mHourList.add(hourList1);   //当天超过营业时间则第一天为第二天，使用全部营业时间
                }
            } else {
                mHourList.add(hourList1);      //非当天的预约时间范围是全部营业时间
            }
        }
        // One entry per full-day hour (nine), each pointing to the same minList object, so every
        // hour offers the same sixty minutes.
        for (int i1 = 0; i1 < hourList1.size(); i1++) {
            mMinList.add(minList);        //每个小时对应的分钟列表
        }
    }

    /**
     * Sends shop, member and login identifiers as JSON; the answer arrives in onContractSuccess.
     */
    private void getContract() {
        try {
            JSONObject object = new JSONObject();
            object.put("shopErpkey", erpkey);
            object.put("memberErpkey", CommonUtil.CheckMember(TakeSendCarShopSubscribeActivity.this));
            object.put("user_logicid", CommonUtil.CheckLogin(TakeSendCarShopSubscribeActivity.this));

            // Recreates the presenter when its view reference is null before making a request.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getTakeGiveCarContract(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a blocking dialog that onShopApplySuccess or onShopApplyError closes.
     */
    private void sendApply() {
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "提交中...");
        // Start and end follow the direction: for type 0 the user's address is the start and the
        // shop the end, for type 1 the reverse; each side sends longitude, latitude, then a name,
        // followed by the time in seconds, phone and car key.
        mvpPresenter.sendShopApply(TakeSendCarShopSubscribeActivity.this, CommonUtil.CheckMember(TakeSendCarShopSubscribeActivity.this), CommonUtil.CheckLogin(TakeSendCarShopSubscribeActivity.this), type, carNumber, erpkey, type == 0 ? addressLatLng.longitude : shopLatLng.longitude, type == 0 ? addressLatLng.latitude : shopLatLng.latitude, type == 0 ? locationChoose.getText() + "" : shopName + ""
                , type == 0 ? shopLatLng.longitude : addressLatLng.longitude, type == 0 ? shopLatLng.latitude : addressLatLng.latitude, type == 0 ? shopName + "" : locationChoose.getText() + "", appointmentTime, phone.getText() + "", carErpkey);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 初始化百度地图
     */
    private void initBaiDuMap() {
        // Reset here so the first fix after building the map performs the one-time centring and
        // requests.
        isFristLocation = true;
        //显示比例尺
        mapView.showScaleControl(true);
        //隐藏缩放按钮
        mapView.showZoomControls(false);
        //去除logo
        mapView.removeViewAt(1);
        //实例化BaiduMap对象对地图进行操作
        mBaiduMap = mapView.getMap();

        //初始化BitmapDescriptor，获取Bitmap对象
        mIconMaker = BitmapDescriptorFactory.fromResource(R.mipmap.maker);

        //实例化DistrictSearch对象
        mDistrictSearch = DistrictSearch.newInstance();

        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    private void initMyLocation() {
        try {
            //配置定位
            LocationClient.setAgreePrivacy(true);
            // The client is built on the application context, so it does not hold this activity.
            mLocationClient = new LocationClient(BaseApplication.getInstance());

            // Every fix delivered through BaiDuMapUtil updates the stored coordinates, the
            // my-location dot and the address; only the first also moves the camera and starts the
            // city-dependent requests.
            new BaiDuMapUtil(this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {
                @Override
                public void onLocationListener(BDLocation bdLocation, CityBean cityBean, MyLocationConfiguration locationConfiguration) {
                    latitute = bdLocation.getLatitude();
                    longitude = bdLocation.getLongitude();
                    //保存获取到的经纬度，设置给定位图标
                    mCurrentLantitude = bdLocation.getLatitude();
                    mCurrentLongitude = bdLocation.getLongitude();
                    if (bdLocation != null && mapView != null) {
                        MyLocationData data = new MyLocationData.Builder()
                                .accuracy(bdLocation.getRadius())// 此处设置开发者获取到的方向信息，顺时针0-360
                                .direction(mXDirection)
                                .latitude(bdLocation.getLatitude())
                                .longitude(bdLocation.getLongitude()).build();
                        // Kept so the orientation listener can rebuild location data with the same
                        // accuracy radius.
                        mCurrentAccracy = bdLocation.getRadius();
                        // 设置定位数据
                        mBaiduMap.setMyLocationData(data);

                        mBaiduMap.setMyLocationConfigeration(locationConfiguration);

                        // The city and its boundary, shop list, prompt text and search-box
                        // behaviour are all decided from this first fix and not refreshed by later
                        // ones.
                        if (isFristLocation) {
                            //已经定位
                            isFristLocation = false;
                            //设置地图的显示区域
                            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(ConstantQuantity.MAPZOOM).build());
                            mBaiduMap.animateMapStatus(msu);

                            //把地图设为可见
                            mapView.setVisibility(View.VISIBLE);
                            // city feeds the shop picker and the forward geocode of search
                            // suggestions.
                            city = cityBean.getName();
                            initDistrictSearch(cityBean.getName());
                            getShopInfo(cityBean.getName());
                            configSearchView(cityBean.getName());
                        }
                        // Every fix replaces addressLatLng with the current position, including
                        // one the user tapped earlier.
                        addressLatLng = new LatLng(mCurrentLantitude, mCurrentLongitude);
                        searchCity.setText(cityBean.getName());
                        // The reverse geocode result fills the address label through the listener
                        // set in latlonToAddress.
                        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(addressLatLng));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the four configured cities get a working search box; the lambda captures s so
     * suggestions stay limited to that city.
     */
    private void configSearchView(String s) {
        searchCity.setText(s);
        // Compares against index 0 of each city array, the same names used for the boundary
        // search.
        if (s.equals(district[0]) || s.equals(LYangDistrict[0]) || s.equals(DDongDistrict[0]) || s.equals(TieLingDistrict[0])) {
            locationSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // An empty query sends no request, but the keyboard is still hidden and the
                    // action is consumed by returning true.
                    if (!MyStringUtil.isEmpty(v.getText().toString())) {
                        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(locationSearch.getText().toString()).city(s).citylimit(true));
                    }
                    MyToolsUtil.hideSoftInputFromWindow(TakeSendCarShopSubscribeActivity.this);
                    return true;
                }
            });
        } else {
            // Outside the served cities the field cannot take focus, and a tap only shows the
            // no-service toast.
            locationSearch.setCursorVisible(false);
            locationSearch.setFocusable(false);
            locationSearch.setFocusableInTouchMode(false);
            locationSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast(getString(R.string.no_take_send_car_service));
                }
            });
        }
    }

    /**
     * Issues both the shop list and the prompt text requests under one dialog; either callback may
     * close it.
     */
    private void getShopInfo(String s) {
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Stored in the shared field so a success or error callback of either request can dismiss
        // it.
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        mvpPresenter.getShopLatLonList(this, s);
        mvpPresenter.getPromptContent(this, carNumber, CommonUtil.CheckMember(this));
    }

    /**
     * Each sensor change redraws the my-location dot with the new heading and the last known
     * position and accuracy; before the first fix those coordinates are still 0.0.
     */
    private void initOritationListener() {
        myOrientationListener = new MyOrientationListener(this);
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                // The heading is truncated to whole degrees, e.g. 123.8 becomes 123, and is reused
                // by the next location fix.
                mXDirection = (int) x;
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(mCurrentAccracy)
                        .direction(mXDirection)
                        .latitude(mCurrentLantitude)
                        .longitude(mCurrentLongitude).build();
                mBaiduMap.setMyLocationData(data);
                // Uses mCurrentMode with direction enabled and null as the custom icon.
                MyLocationConfiguration locationConfiguration = new MyLocationConfiguration(mCurrentMode, true, null);
                mBaiduMap.setMyLocationConfigeration(locationConfiguration);
            }
        });
    }

    /**
     * 点击marker事件监听
     */
    private void initMarkerClickEvent() {
        // Markers added in MySimpleImageLoadingListener carry their HelpBean under the key "info";
        // any other marker is ignored.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Guards both the bundle and the key so overlays without shop data, such as route
                // markers, do nothing.
                if (marker.getExtraInfo() != null && marker.getExtraInfo().get("info") != null) {
                    HelpBean info = (HelpBean) marker.getExtraInfo().get("info");
                    shopName = info.getName();
                    mHptvShopChoose.setText(shopName + "");
                    erpkey = info.getErpkey();
                    // The shop's latitude and longitude are stored as strings and parsed here; a
                    // non-numeric value throws NumberFormatException.
                    shopLatLng = new LatLng(Double.parseDouble(info.getLat()), Double.parseDouble(info.getLng()));
                    if (addressLatLng != null && shopLatLng != null) {
                        startRoutePlan(addressLatLng);
                    }
                }
                // Returning true consumes the tap, so the map does not handle it further.
                return true;
            }
        });
    }

    /**
     * 点击地图事件
     */
    private void initMapClickEvent() {
        // Both a POI tap and a plain map tap move the booking point and request a new route, each
        // after the service-area check.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                // The POI name becomes the address label directly, with no reverse geocode.
                if (isInShenYang(mapPoi.getPosition())) {
                    LogUtil.i("zqr", TAG + mapPoi.getName() + "-----longitude------" + mapPoi.getPosition().longitude + "------latitude------" + mapPoi.getPosition().latitude);
                    locationChoose.setText(mapPoi.getName());
                    startRoutePlan(mapPoi.getPosition());
                } else {
                    ToastUtils.showToast(getString(R.string.no_take_send_car_service));
                }
            }

            @Override
            public void onMapClick(LatLng latLng) {
                // A plain tap has no name, so the address label is filled later by the reverse
                // geocode result, while the route request uses the label text present at this
                // moment.
                if (isInShenYang(latLng)) {
                    // Assigned before the route request; startRoutePlan assigns it again from the
                    // same point.
                    addressLatLng = latLng;
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
                    startRoutePlan(latLng);
                } else {
                    ToastUtils.showToast(getString(R.string.no_take_send_car_service));
                }
            }
        });
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
    }

    /**
     * 驾车路径规划结果
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        LogUtil.i("zqr", "" + drivingRouteResult);
        // A result without route lines leaves any existing route overlay on the map.
        if (drivingRouteResult.getRouteLines() != null) {
            if (drivingRouteOverlay != null) {
                drivingRouteOverlay.removeFromMap();
            }
            // The previous overlay is removed before a new one is made, so at most one drawn route
            // is kept.
            drivingRouteOverlay = new DrivingRouteOverlay(mBaiduMap);
            if (drivingRouteResult.getRouteLines().size() > 0) {
                drivingRouteOverlay.setData(drivingRouteResult.getRouteLines().get(0));
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();

                // Route distance is in metres and is passed through MyToolsUtil.dddiv with 1000
                // for the kilometre label, e.g. 12345 m is passed as 12345.0 and 1000.
                mHptvShopChoose.setText(shopName + "," + MyToolsUtil.dddiv(Double.parseDouble(drivingRouteResult.getRouteLines().get(0).getDistance() + ""), 1000) + " 公里");
            }
        }
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    /**
     * 捕获返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open suggestion popup and consumes the key; only when none is
        // showing does the activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (poiSearchResultView != null) {
                if (poiSearchResultView.getPopupWindow().isShowing()) {
                    poiSearchResultView.closeWindow();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Markers appear one by one as each shop image finishes loading, in no fixed order; an image
     * that fails to load gives no marker because only onLoadingComplete is overridden.
     */
    public void addInfosOverlay(List<HelpBean> infos, List<HelpBean> jyuanCarBeanList) {
        // Clears every overlay on the map, including any boundary lines and route already drawn,
        // before the shop markers are added.
        mBaiduMap.clear();
        List<HelpBean> manners = new ArrayList<>();
        manners.addAll(infos);

        // Iterates a copy of infos, so later clearing of listinfo by a new response does not
        // disturb this loop; the listeners still hold their own HelpBean.
        for (HelpBean info : manners) {
            String url = "https://images.example/" + info.getImg();
            ImageLoaderUtils.loadImage(url, new MySimpleImageLoadingListener(info));
        }
    }

    /**
     * Binds one HelpBean to one image request so the completed bitmap becomes that shop's marker
     * icon.
     */
    class MySimpleImageLoadingListener extends SimpleImageLoadingListener {
        HelpBean info;

        MySimpleImageLoadingListener() {
            super();
        }

        MySimpleImageLoadingListener(HelpBean info) {
            this.info = info;
        }

        /**
         * Runs per shop once its image is loaded; the loaded bitmap itself is used as the icon
         * without resizing in this method.
         */
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            //构建MarkerOption，用于在地图上添加Marker
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(loadedImage);
            // The same string coordinates as the marker click handler, parsed with Double.valueOf;
            // a bad value throws here and no marker is added.
            LatLng latLng = new LatLng(Double.valueOf(info.getLat()), Double.valueOf(info.getLng()));
            MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmap).zIndex(5);
            // zIndex 5 sits below the route start and end options, which use 9.
            Marker marker = (Marker) mBaiduMap.addOverlay(options);
            //将信息传递给Marker
            Bundle bundle = new Bundle();
            // HelpBean is put as Serializable, and the marker click handler casts it back from the
            // same key.
            bundle.putSerializable("info", info);
            marker.setExtraInfo(bundle);
        }
    }

    /**
     * ptEnd is always the user's address point; the type decides whether it is the route's start
     * or end.
     */
    public void startRoutePlan(LatLng ptEnd) {
        if (isInShenYang(ptEnd)) {
            // Stored before validation, so even a request that fails the checks below updates the
            // address point.
            addressLatLng = ptEnd;
            // Requires both a point and a non-empty address label; the label is filled by reverse
            // geocoding, a POI name or a search text.
            if (ptEnd == null || MyStringUtil.isEmpty(locationChoose.getText().toString())) {
                ToastUtils.showToast(getResources().getString(R.string.address_empty));
            } else if (shopLatLng == null || MyStringUtil.isEmpty(shopName)) {
                ToastUtils.showToast(getResources().getString(R.string.please_choose_shop));
            } else {
                PlanNode stNode = null, enNode = null;
                //设置起终点信息
                switch (type) {
                    case 0:
                        stNode = PlanNode.withLocation(addressLatLng);
                        enNode = PlanNode.withLocation(shopLatLng);
                        //起终点图标
                        startOverlayOptions = new MarkerOptions().position(addressLatLng).zIndex(9);
                        endOverlayOptions = new MarkerOptions().position(shopLatLng).zIndex(9);
                        break;
                    case 1:
                        stNode = PlanNode.withLocation(shopLatLng);
                        enNode = PlanNode.withLocation(addressLatLng);
                        //起终点图标
                        startOverlayOptions = new MarkerOptions().position(shopLatLng).zIndex(9);
                        endOverlayOptions = new MarkerOptions().position(addressLatLng).zIndex(9);
                        break;
                }
                // The result is delivered asynchronously to onGetDrivingRouteResult, which draws
                // it.
                mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
            }
        } else {
            ToastUtils.showToast(getString(R.string.no_take_send_car_service));
        }
    }

    /**
     * 逆地理编码获取详细地址信息
     */
    public void latlonToAddress() {
        // Created once per activity; both the forward geocode from search suggestions and the
        // reverse geocode from fixes and taps report here.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                LogUtil.i("zqr", TAG + geoCodeResult.getAddress());
                // A null location means the text could not be resolved to one point, so the user
                // is asked for a more detailed address.
                if (geoCodeResult.getLocation() != null) {
                    if (isInShenYang(geoCodeResult.getLocation())) {
                        // Uses the search-box text as the address label rather than a
                        // geocoder-formatted address.
                        locationChoose.setText(locationSearch.getText().toString());
                        startRoutePlan(geoCodeResult.getLocation());
                    } else {
                        ToastUtils.showToast(getString(R.string.no_take_send_car_service));
                    }
                } else {
                    ToastUtils.showToast("地址过于模糊， 请输入详细地址");
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Failures and empty addresses only show a toast, leaving the previous address
                // label in place.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详细地址没搜索到
                    LogUtil.i("zqr", TAG + getResources().getString(R.string.no_find_address));
                    ToastUtils.showToast(getResources().getString(R.string.no_find_address));
                } else {
                    if (!MyStringUtil.isEmpty(reverseGeoCodeResult.getAddress())) {
                        LogUtil.i("zqr", TAG + reverseGeoCodeResult.getAddress());
                        locationChoose.setText(reverseGeoCodeResult.getAddress());
                    } else {
                        ToastUtils.showToast(getResources().getString(R.string.no_find_address));
                    }
                }
            }
        });
    }

    @Override
    public void onGetDistrictResult(DistrictResult districtResult) {
        // A null result or one without boundary lines returns without drawing.
        if (districtResult == null) {
            return;
        }
        //获取搜索区域的边界经纬度
        if (districtResult.error == SearchResult.ERRORNO.NO_ERROR) {
            //获取行政区域的边界坐标点
            List<List<LatLng>> lists = districtResult.getPolylines();
            if (lists == null) {
                return;
            }
            for (List<LatLng> list : lists) {

                // Each boundary ring is drawn as a solid 5-pixel line whose colour also decides,
                // through getLineColor, whether it is recorded as service area.
                OverlayOptions overlayOptions = new PolylineOptions()
                        .width(5)
                        .points(list)
                        .dottedLine(false)
                        .color(getResources().getColor(getLineColor(districtResult.getCityName(), list)));
                //在地图上添加区域边界线
                mBaiduMap.addOverlay(overlayOptions);
            }
        }
    }

    /**
     * Returns a colour resource id and, for the four configured cities, also stores the ring in
     * cityPoints, so a repeated result for the same city adds its rings again.
     */
    private int getLineColor(String cityName, List<LatLng> points) {
        if (district[0].equals(cityName)) {
            cityPoints.add(points);
            return R.color.bg_color_1296db;
        } else if (LYangDistrict[0].equals(cityName)) {
            cityPoints.add(points);
            return R.color.bg_color_1296db;
        } else if (DDongDistrict[0].equals(cityName)) {
            cityPoints.add(points);
            return R.color.bg_color_1296db;
        } else if (TieLingDistrict[0].equals(cityName)) {
            cityPoints.add(points);
            return R.color.bg_color_1296db;
        }
        // Other cities get the second colour resource and add nothing to cityPoints.
        return R.color.bg_color_00ffffff;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // Any open suggestion popup is closed first so only the newest results are shown.
        if (poiSearchResultView != null) {
            if (poiSearchResultView.getPopupWindow().isShowing()) {
                poiSearchResultView.closeWindow();
            }
        }
        // A null result, a null list or an empty list all end in the "nothing found" toast.
        if (suggestionResult != null && suggestionResult.getAllSuggestions() != null && suggestionResult.getAllSuggestions().size() > 0) {
            // The popup is anchored to mViewSearch; tapping an item fills the search box and
            // forward-geocodes it within the current city.
            poiSearchResultView = new PoiSearchResultView(TakeSendCarShopSubscribeActivity.this, suggestionResult.getAllSuggestions(), new PoiSearchResultView.OnItemListener() {
                @Override
                public void onItemClick(String address) {

                    locationSearch.setText(address);
                    ViewInitUtil.getFocus(commonTitle);
                    // The geocode result reaches onGetGeoCodeResult, which sets the address label
                    // and plans the route.
                    geoCoder.geocode(new GeoCodeOption().city(city).address(locationSearch.getText().toString()));
                }

                @Override
                public void closeClick() {
                }
            }, mViewSearch);
        } else {
            ToastUtils.showToast("没有搜索到相关地点");
        }
    }

    /**
     * Expects a JSON object with status 200 and a "shops" array; any other status shows the "mes"
     * text.
     */
    @Override
    public void onShopLatLonListSuccess(String response) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            LogUtil.i("zqr", TAG + "============getHelpSuccess: \njsonObject----> " + jsonObject);
            // All three lists are emptied before parsing, so a failed response also leaves them
            // empty.
            listinfo.clear();
            jyuanCarBeanList.clear();
            shopNmaeList.clear();
            // optInt returns 0 for a missing or non-numeric status, which falls into the error
            // toast branch.
            if (jsonObject.optInt("status") == 200) {
                JSONArray shopsArray = jsonObject.optJSONArray("shops");
                for (int i = 0; i < shopsArray.length(); i++) {
                    JSONObject objects = shopsArray.getJSONObject(i);
                    HelpBean info = new HelpBean();
                    info.setErpkey(objects.optString("erpkey"));
                    info.setName(objects.optString("name"));
                    info.setImg(objects.optString("img"));
                    // Every shop from this list is tagged with type "0".
                    info.setType("0");
                    info.setAddress(objects.optString("address"));
                    info.setLat(objects.optString("lat"));
                    info.setLng(objects.optString("lng"));
                    shopNmaeList.add(objects.optString("name"));
                    listinfo.add(info);
                }
                // The second argument is the cleared jyuanCarBeanList, so only the shops just
                // parsed are drawn.
                addInfosOverlay(listinfo, jyuanCarBeanList);
            } else {
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only closes the dialog and logs; the map keeps whatever markers it had.
     */
    @Override
    public void onShopLatLonListHelpError(Throwable e) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        LogUtil.i("zqr", TAG + "==========onShopLatLonListSuccess: " + e);
    }

    /**
     * A status of "200" with an id opens the order screen and closes this one; "100" shows the
     * server message; any other status does nothing visible.
     */
    @Override
    public void onShopApplySuccess(String response) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString returns the value as text, so a numeric 200 and a string "200" both match.
            if (jsonObject.has("status")) {
                // Without an "id" field a success response neither navigates nor shows a message.
                if ("200".equals(jsonObject.getString("status"))) {
                    if (jsonObject.has("id")) {
                        // Hands over the new order id, the direction type and the plate, with a
                        // fixed status text and an empty order id.
                        Intent takeSendIntent = new Intent(this, TakeSendCarActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", jsonObject.optInt("id"));
                        bundle.putInt("type", type);
                        // The Chinese status text is passed as it stands to TakeSendCarActivity.
                        bundle.putString("orderStatus", "进行中");
                        bundle.putString("orderId", "");
                        bundle.putString("carNumber", carNumber);
                        takeSendIntent.putExtras(bundle);
                        startActivity(takeSendIntent);
                        finish();
                    }
                } else if ("100".equals(jsonObject.getString("status"))) {
                    ToastUtils.showToast(jsonObject.optString("mes"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onShopApplyError(Throwable e) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    /**
     * A status other than 200 (or a missing one) shows "mes"; otherwise the contract text is shown
     * in a popup with an accept button.
     */
    @Override
    public void onContractSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optInt turns a missing status into 0, which takes the message branch.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                contarct = jsonObject.optString("contract");
                new MyContractPopupWindow(this, "取送车电子协议", contarct, "同意", new MyContractPopupWindow.OnButClickListen() {
                    @Override
                    public void onSubmitClick(PopupWindow popupWindow) {
                        agreementCheckPic.setImageResource(R.drawable.icon_new_cb_red);
                        // Accepting is the only place agree becomes 1, which lets the next submit
                        // send the booking.
                        agree = 1;
                        popupWindow.dismiss();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onContractError(Throwable e) {

    }

    /**
     * Of all content items only those with type "3" are shown; when several match, the last one in
     * the array wins.
     */
    @Override
    public void onPromptContentSuccess(String response) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            LogUtil.i("zqr", TAG + "type========" + type + "=======response=======" + response);
            JSONObject jsonObject = new JSONObject(response);
            // The status must be present and equal "200"; anything else leaves the prompt text
            // unchanged.
            if (jsonObject.has("status") && jsonObject.getString("status").equals("200")) {
                if (jsonObject.has("content")) {
                    JSONArray contentArray = jsonObject.getJSONArray("content");
                    for (int i = 0; i < contentArray.length(); i++) {
                        JSONObject jsonObj = contentArray.getJSONObject(i);
                        if (jsonObj.has("type")) {
                            String shareType = jsonObj.getString("type");
                            String shareTitle = jsonObj.optString("title");
                            String shareContent = jsonObj.optString("content");

                            // Type is compared as text, so a numeric 3 from getString also
                            // matches.
                            if ("3".equals(shareType)) {
                                shopSubscribePrompt.setText(shareContent);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPromptContentError(Throwable e) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    /**
     * Sets sizes, spacing, text size and colour of each row through ViewSizeUtil, passing its
     * numbers as they stand.
     */
    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mLlSearchBg,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{20, 0, 20, 0}, null);
        mLlSearchBg.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(searchCity,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{32, 14, 30, 14}, null, 24, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(locationSearch,
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f,
                new int[]{0, 0, 32, 0}, null, 24, R.color.color_ff484848);


        ViewSizeUtil.configViewInRelativeLayout(mapView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                600,
                null, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});

        //选择门店布局
        ViewSizeUtil.configViewInLinearLayout(shopLayout,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{52, 0, 52, 0}, null);

        //地址选择布局
        ViewSizeUtil.configViewInLinearLayout(locationChoseLayout,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 30, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(locationChoosePic, 30, 30, new int[]{0, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(locationChooseTitle,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{18, 30, 40, 30}, null, 24, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(locationChoose,
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f,
                null, null, 24, R.color.color_ff484848);
        // Allows long addresses to wrap onto a second line instead of being cut to one.
        locationChoose.setSingleLine(false);
        locationChoose.setMaxLines(2);
        ViewSizeUtil.configViewInLinearLayout(shopChoosePic, 30, 26, new int[]{0, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(shopChooseTitle,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{18, 30, 40, 30}, null, 24, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mHptvShopChoose,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mHptvShopChoose.setMarginSize(20);
        mHptvShopChoose.setView(HavePicTextView.PicType.Right, 24, 16, 24, R.color.color_ff484848);
        mHptvShopChoose.setImageResource(R.drawable.icon_down_sanjiao_gray);
        mHptvShopChoose.getTextView().setHint("选择门店");
        mHptvShopChoose.getTextView().setHintTextColor(getResources().getColor(R.color.color_9d9d9f));

        //配置时间布局
        ViewSizeUtil.configViewInLinearLayout(applyTimePic, 24, 28);
        ViewSizeUtil.configViewInLinearLayout(applyTimeTitle,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{22, 30, 40, 30}, null, 24, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(applyTime,
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f,
                null, null, 24, R.color.color_ff484848);
        applyTime.setHintTextColor(getResources().getColor(R.color.color_9d9d9f));

        ViewSizeUtil.configViewInLinearLayout(phonePic, 30, 30);
        ViewSizeUtil.configViewInLinearLayout(phoneTitle,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{18, 30, 40, 30}, null, 24, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(phone,
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f,
                null, null, 24, R.color.color_ff484848);

        //同意协议布局
        ViewSizeUtil.configViewInLinearLayout(mLlAgreement,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 20, 20, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(agreementCheckPic,
                26,
                26,
                new int[]{0, 0, 20, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(agreementCheckText,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(agreement,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, null, 24, R.color.color_FD694F);

        ViewSizeUtil.configViewInLinearLayout(shopSubscribePrompt,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff999999);
        shopSubscribePrompt.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(submit,
                LinearLayout.LayoutParams.MATCH_PARENT,
                98,
                new int[]{36, 50, 36, 28}, null, 36, R.color.text_color_ffffff);
        submit.setGravity(Gravity.CENTER);

    }
}
