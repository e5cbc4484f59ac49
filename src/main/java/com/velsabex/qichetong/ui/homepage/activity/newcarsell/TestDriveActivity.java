/*
 * Books a test drive for one car. It reads the car label and id from the intent, lays out a form,
 * and shows the device position with its compass heading on a Baidu map. Choosing a shop through
 * ShopChooseActivity fills the shop fields and moves the map to that shop with an info window. The
 * date comes from seven generated options, the time slot from the presenter, and the purchase plan
 * from a dictionary request. The pickers store shopBean, day, slot and plan, which the submit
 * checks read. commitTestDriveAppointment then sends them as JSON through the presenter, and the
 * activity finishes when the presenter reports success.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.base.DefaultUrl;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.presenter.homepage.newcarsell.TestDrivePresenter;
import com.velsabex.qichetong.ui.fragment.MyOrientationListener;
import com.velsabex.qichetong.ui.homepage.view.newcarsell.MapShopView;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.SelectedPickerView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.newcarsell.TestDriveView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view, receiving the time slot and submission callbacks at the end of
 * the class, and as the single click listener for the whole form.
 */
public class TestDriveActivity extends BaseMvpActivity<TestDrivePresenter> implements TestDriveView,View.OnClickListener{
    private String carInfo;    //车型
    /**
     * Sent as newCarId on submit and as goodsId to the shop chooser.
     */
    private String cId;   //车辆id
    private RelativeLayout rootView;
    private MapView mapView;
    private HavePicTextView carName;

    private TextView userInfoTitle;
    private HavePicTextView userNameTitle;
    private TextView userName;
    private HavePicTextView userPhoneTitle;
    private TextView userPhone;

    private TextView appointmentInfoTitle;
    private HavePicTextView appointmentShopTitle;
    private TextView appointmentShop;
    private HavePicTextView appointmentShopAddressTitle;
    private TextView appointmentShopAddress;
    private HavePicTextView appointmentDateTitle;
    private TextView appointmentDate;
    private HavePicTextView appointmentTimeTitle;
    private TextView appointmentTime;
    private HavePicTextView appointmentCityTitle;
    private TextView appointmentCity;
    private HavePicTextView buyCarPlanTitle;
    private TextView buyCarPlan;
    private HavePicTextView changeModelTitle;
    private TextView changeModel;

    private TextView hintView;    //提醒文字
    private TextView submitBtn;       //提交预约

    private BaiduMap mBaiduMap;
    //定位参数
    private boolean isFristLocation;
    /**
     * Created in initMyLocation; stays null if setup throws before assignment, which is why
     * onStart and onStop check it.
     */
    private LocationClient mLocationClient;
    /**
     * Last reported location radius, kept so orientation updates can rebuild location data without
     * waiting for a new fix.
     */
    private float mCurrentAccracy;
    /**
     * Latest compass heading in whole degrees; both the location and the orientation callbacks
     * read it.
     */
    private int mXDirection;
    /**
     * Null until the first fix; the orientation callback skips updates while it is null.
     */
    private LatLng addressLatLon;                      //定位经纬度
    private MyOrientationListener myOrientationListener;

    /**
     * Null until the shop chooser returns one; submit refuses while it is null, and the commit
     * reads province, city and erp key from it.
     */
    private ShopBean shopBean;     //门店
    /**
     *  预约信息
     */
    private String day;    //预约的天
    /**
     * Holds the picked entry's getText value, while day and plan hold getKey values.
     */
    private String slot;   //预约时刻
    /**
     * Reused across time picker openings; each server reply clears and refills it, so the picker
     * position indexes into the latest list.
     */
    private List<OnlyHaveTextBean> slotList;
    /**
     * Dictionary key of the chosen plan; the submit check tests the buyCarPlan label text rather
     * than this field.
     */
    private String plan;   //购车计划

    @Override
    protected TestDrivePresenter createPresenter() {
        // The presenter gets this activity as its view and reports back through the TestDriveView
        // methods at the end of the class.
        return new TestDrivePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_test_drive);
    }

    @Override
    protected void bindViews() {
        // Read before setView runs, because setView writes carInfo into the car name label.
        carInfo = getIntent().getStringExtra("carInfo");
        cId = getIntent().getStringExtra("cId");

        initNewTitleBar();
        commonTitle.setText("试乘试驾");

        rootView = (RelativeLayout) get(R.id.root_view);
        mapView = (MapView) get(R.id.map_view);
        carName = (HavePicTextView) get(R.id.car_name);

        userInfoTitle = (TextView) get(R.id.user_info_title);
        userNameTitle = (HavePicTextView) get(R.id.user_name_title);
        userName = (TextView) get(R.id.user_name);
        userPhoneTitle = (HavePicTextView) get(R.id.user_phone_title);
        userPhone = (TextView) get(R.id.user_phone);

        appointmentInfoTitle = (TextView) get(R.id.appointment_info_title);
        appointmentDateTitle = (HavePicTextView) get(R.id.appointment_date_title);
        appointmentDate = (TextView) get(R.id.appointment_date);
        appointmentTimeTitle = (HavePicTextView) get(R.id.appointment_time_title);
        appointmentTime = (TextView) get(R.id.appointment_time);
        appointmentCityTitle = (HavePicTextView) get(R.id.appointment_city_title);
        appointmentCity = (TextView) get(R.id.appointment_city);
        appointmentShopTitle = (HavePicTextView) get(R.id.appointment_shop_title);
        appointmentShop = (TextView) get(R.id.appointment_shop);
        appointmentShopAddressTitle = (HavePicTextView) get(R.id.appointment_shop_address_title);
        appointmentShopAddress = (TextView) get(R.id.appointment_shop_address);
        buyCarPlanTitle = (HavePicTextView) get(R.id.buy_car_plan_title);
        buyCarPlan = (TextView) get(R.id.buy_car_plan);
        changeModelTitle = (HavePicTextView) get(R.id.change_model_title);
        changeModel = (TextView) get(R.id.change_model);

        hintView = (TextView) get(R.id.hint_view);
        submitBtn = (TextView) get(R.id.submit_btn);

        // Styling runs only after every lookup above, because setView touches all of these fields.
        setView();
        mapView.showZoomControls(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Must exist before any time slot reply arrives, since that reply clears and fills it.
        slotList = new ArrayList<>();

        // Sets up the map, the location client and the orientation listener; onStart later starts
        // them using the fields set here.
        initMapView();

        // Fetches the page hint. hintView only becomes visible once a reply arrives, showing the
        // content field, which optString turns into an empty string when it is missing.
        new SendDataHandler(this,
                MyJsonUtils.getContentParams("52","1"),
                new SendDataHandler.GetContentListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        /*显示页面提示*/
                        JSONObject object = (JSONObject) obj;
                        hintView.setText(object.optString("content"));
                        hintView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Sets the first-fix flag before any location callback can fire, so the first fix moves the
     * camera.
     */
    private void initMapView(){
        isFristLocation = true;
        mBaiduMap = mapView.getMap();
        initMyLocation();
        initOritationListener();
    }

    /**
     * 初始化定位
     */
    private void initMyLocation() {
        // Any exception in client setup is printed and swallowed; the map and orientation listener
        // still work without location.
        try {
            LocationClient.setAgreePrivacy(true);
            mLocationClient = new LocationClient(BaseApplication.getInstance());
            // BaiDuMapUtil receives the client and calls back on each fix; the city bean and
            // configuration arguments are not used here.
            new BaiDuMapUtil(this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {
                @Override
                public void onLocationListener(BDLocation location,
                                               CityBean addressCityBean,
                                               MyLocationConfiguration configuration) {
                    // Stored first so orientation updates can reuse the latest position.
                    addressLatLon = new LatLng(location.getLatitude(), location.getLongitude());
                    if(location != null && mapView != null) {
                        //设置定位数据
                        MyLocationData locData = new MyLocationData.Builder()
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                                .accuracy(location.getRadius())
                                .direction(mXDirection)
                                .latitude(location.getLatitude())
                                .longitude(location.getLongitude()).build();

                        // Saved for the orientation callback, which rebuilds location data with
                        // this accuracy.
                        mCurrentAccracy = location.getRadius();
                        mBaiduMap.setMyLocationData(locData);
                        /*设置定位图层的配置（定位模式，是否允许方向信息，用户自定义定位图标）*/
                        mBaiduMap.setMyLocationConfigeration(
                                BaiDuMapUtil.getMyLocationConfiguration(BitmapDescriptorFactory.fromAsset(DefaultUrl.nullPicUrl)));
                        //把地图移到定位点
                        if (isFristLocation) {
                            // Cleared before animating, so later fixes only update the marker and
                            // leave the camera where the user put it.
                            isFristLocation = false;
                            mBaiduMap.animateMapStatus(BaiDuMapUtil.getMapStatusUpdate(addressLatLon, ConstantQuantity.MAPZOOM));

                            // Shows the map 500 ms after the first camera move starts; the null
                            // check covers onDestroy having cleared mapView in that gap.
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
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initOritationListener() {    //方向监听
        myOrientationListener = new MyOrientationListener(this);
        myOrientationListener
                .setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
                    @Override
                    public void onOrientationChanged(float x) {
                        // Truncates the float heading, so 123.9 becomes 123.
                        mXDirection = (int) x;
                        //设置定位数据
                        if(addressLatLon != null) {
                            // Republishes the last fix with the new heading so the marker turns
                            // between location updates; nothing is drawn before the first fix.
                            MyLocationData locData = new MyLocationData.Builder()
                                    // 此处设置开发者获取到的方向信息，顺时针0-360
                                    .accuracy(mCurrentAccracy)
                                    .direction(mXDirection)
                                    .latitude(addressLatLon.latitude)
                                    .longitude(addressLatLon.longitude).build();

                            mBaiduMap.setMyLocationData(locData);
                        }
                    }
                });
    }

    /**
     * 在地图上添加门店弹窗
     */
    public void showInfoWindow() {
        // Removes earlier overlays and info windows, so choosing another shop leaves only one
        // window on the map.
        mBaiduMap.clear();
        // Shop coordinates arrive as strings and must parse as doubles; shopBean must be non-null,
        // as onActivityResult ensures before calling.
        LatLng pt = new LatLng(Double.valueOf(shopBean.getShopLat()),Double.valueOf(shopBean.getShopLng()));
        mBaiduMap.animateMapStatus(BaiDuMapUtil.getMapStatusUpdate(pt, ConstantQuantity.MAPZOOM));
        // The last argument, 150, is the window's vertical offset from the shop point.
        InfoWindow mInfoWindow = new InfoWindow(
                new MapShopView(TestDriveActivity.this, shopBean, new MapShopView.OnViewClickListener() {
                    @Override
                    public void onNavigationClick() {
                        // The navigation button hands the shop point to the map launch helper.
                        BaiDuMapUtil.openBaiDuMap(TestDriveActivity.this, pt);
                    }
                }), pt, 150);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    @Override
    protected void onStart() {
        // Relies on initMapView having set mBaiduMap and myOrientationListener during creation.
        // The location layer and the location client are started here and stopped in onStop, so
        // they must stay paired.
        mBaiduMap.setMyLocationEnabled(true);
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        myOrientationListener.start();
        super.onStart();
    }

    @Override
    public void onResume() {
        // MapView follows the activity lifecycle only through these forwarded resume and pause
        // calls.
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
        //停止定位
        mBaiduMap.setMyLocationEnabled(false);
        // Null check mirrors onStart, since client setup may have failed.
        if(mLocationClient != null) {
            mLocationClient.stop();
        }
        // Sensor listening stops while the page is hidden and restarts in onStart.
        myOrientationListener.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mapView is nulled after destroy, so the delayed reveal and any late location callback
        // skip it.
        mapView.onDestroy();
        mapView = null;
    }

    @Override
    protected void setListener() {
        // One listener handles every clickable field; the shop name and shop address both open the
        // chooser.
        submitBtn.setOnClickListener(this);
        appointmentShop.setOnClickListener(this);
        appointmentShopAddress.setOnClickListener(this);
        appointmentDate.setOnClickListener(this);
        appointmentTime.setOnClickListener(this);
        buyCarPlan.setOnClickListener(this);
    }

    private void setView(){
        ViewSizeUtil.configViewInLinearLayout(mapView,ViewGroup.LayoutParams.MATCH_PARENT,382,new int[]{0,30,0,20},null);
        ViewSizeUtil.configViewInLinearLayout(carName,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,20,0,20},null);
        carName.setMarginSize(16);
        carName.setView(HavePicTextView.PicType.Left,8,8,34, R.color.color_fff24724);
        carName.setImageResource(R.drawable.color_fff24724_point_bg);
        // The car label shows the intent extra read in bindViews.
        carName.setText(""+carInfo);

        /*客户信息*/
        ViewSizeUtil.configViewInLinearLayout(userInfoTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,60,36,38},null,32, R.color.color_ff484848);
        TextUtils.textBold(userInfoTitle);
        ViewInitUtil.havePointTitle(userInfoTitle);

        /*客户姓名*/
        setNoPointTitle(userNameTitle,"客户姓名:");
        setNoPicContentView(userName);
        // Name and phone are display only and come from stored login data; the submit sends
        // userLogicid instead.
        userName.setText(""+ MyToolsUtil.getUserName());

        /*客户电话*/
        setNoPointTitle(userPhoneTitle,"客户电话:");
        setNoPicContentView(userPhone);
        userPhone.setText(CommonUtil.getLoginMobile(this));

        /*预约信息*/
        ViewSizeUtil.configViewInLinearLayout(appointmentInfoTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,60,36,38},null,32, R.color.color_ff484848);
        TextUtils.textBold(appointmentInfoTitle);
        ViewInitUtil.havePointTitle(appointmentInfoTitle);

        /*预约门店*/
        setNoPointTitle(appointmentShopTitle,"预约门店:");
        setNoPicContentView(appointmentShop);

        /*门店地址*/
        setNoPointTitle(appointmentShopAddressTitle,"门店地址:");
        setNoPicContentView(appointmentShopAddress);

        /*预约日期*/
        setNoPointTitle(appointmentDateTitle,"预约日期:");
        setNoPicContentView(appointmentDate);

        /*预约时间*/
        setNoPointTitle(appointmentTimeTitle,"预约时间:");
        setNoPicContentView(appointmentTime);

        /*预约试驾*/
        setNoPointTitle(appointmentCityTitle,"预约试驾:");
        // Shows province and city only after a shop is chosen; it has no click listener.
        setNoPicContentView(appointmentCity);

        /*购车计划*/
        setNoPointTitle(buyCarPlanTitle,"购车计划:");
        setNoPicContentView(buyCarPlan);

        /*更换车型*/
        setTitleView(changeModelTitle,"更换车型:");
        setContentView(changeModel);

        /*提醒文字*/
        ViewSizeUtil.configViewInLinearLayout(hintView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,38,0,38},null,24, R.color.color_ff999999);
        // Lets the server hint wrap over several lines.
        hintView.setSingleLine(false);

        /*提交预约*/
        ViewSizeUtil.configViewInRelativeLayout(submitBtn,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{35,30,35,30},new int[]{0,20,0,20},36, R.color.color_FFFFFF,new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        submitBtn.setText("提交预约");
        submitBtn.setGravity(Gravity.CENTER);
    }

    /**
     * 设置没标题点的样式
     * @param textView
     * @param info
     */
    private void setNoPointTitle(HavePicTextView textView,String info){
        setTitleView(textView,info);
        // INVISIBLE keeps the image's space, so the text sits where it would if the point were
        // shown.
        textView.getImageView().setVisibility(View.INVISIBLE);
    }

    /**
     * 设置标题样式
     * @param textView
     * @param info
     */
    private void setTitleView(HavePicTextView textView,String info){
        ViewSizeUtil.configViewInLinearLayout(textView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{50,0,0,0},null);
        textView.setMarginSize(0);
        textView.setView(HavePicTextView.PicType.Left,0,0,28, R.color.color_ff484848);
        textView.setImageResource(R.drawable.color_fff24724_point_bg);
        textView.setText(info);
    }

    /**
     * 设置没有HavePicTextView 的内容
     * @param textView
     */
    private void setNoPicContentView(TextView textView){
        ViewSizeUtil.configViewInLinearLayout(textView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{15,0,0,0},null,28, R.color.color_ff484848);
    }

    /**
     * 设置内容样式
     * @param textView
     */
    private void setContentView(TextView textView){
        // Overloads Activity.setContentView by parameter type and only styles a TextView; the call
        // in loadViewLayout still resolves to the layout version.
        setNoPicContentView(textView);
    }

    /**
     * 提交试乘试驾预约
     */
    private void commitTestDriveAppointment(){
        // Builds the request from state set by the pickers; callers must ensure shopBean is
        // non-null, as onClick does.
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("newCarId",cId);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("appointmentDate",day);
            jsonObject.put("appointmentSlot",slot);
            jsonObject.put("province",shopBean.getProvince());
            jsonObject.put("city",shopBean.getCity());
            jsonObject.put("shopErpkey",shopBean.getShopErpkey());
            jsonObject.put("buyCarPlan",plan);
            // Closed by either commit callback at the end of the class.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this,getString(R.string.loadding));
            mvpPresenter.commitTestDriveAppointment(this,jsonObject.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Checks run in the order shop, date, time, plan and stop at the first missing one;
            // with a shop and a date but no slot, only the time toast appears.
            case R.id.submit_btn:       //提交预约
                if(shopBean == null){
                    ToastUtils.showToast("请选择预约门店");
                    // Each early return records the click itself, because it skips the tracking
                    // call at the end of the method.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if(MyStringUtil.isEmpty(day)){
                    ToastUtils.showToast("请选择预约日期");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if(MyStringUtil.isEmpty(slot)){
                    ToastUtils.showToast("请选择预约时间");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Tests the label text filled by the plan picker rather than the plan field.
                if(MyStringUtil.isEmpty(buyCarPlan.getText().toString())){
                    ToastUtils.showToast("请选择购车计划");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                commitTestDriveAppointment();
                break;
            case R.id.appointment_shop:             //预约门店
            case R.id.appointment_shop_address:
                Intent intent = new Intent(this, ShopChooseActivity.class);
                intent.putExtra("goodsId", cId);
                intent.putExtra("type", "7");
                // Request code 2 pairs with the case in onActivityResult, which also expects
                // result code 2.
                startActivityForResult(intent,2);
                break;
            case R.id.appointment_date:     //预约天
                List<OnlyHaveTextBean> dayList = new ArrayList<>();
                // Builds seven options by passing i from 0 to 6 to MyDateUtil; each entry pairs a
                // display string with a YMD-format value.
                for(int i = 0 ; i<7 ; i++){
                    dayList.add(new OnlyHaveTextBean("" + MyDateUtil.getShowDay(MyDateUtil.getStatetime(i,5,MyDateUtil.YMDHms),MyDateUtil.YMDHms),
                            MyDateUtil.getStatetime(i,5,MyDateUtil.YMD)));
                }

                SelectUtils.showStringView(this, dayList, "请选择日期", new SelectedPickerView.OnClickListener() {
                    @Override
                    public void onSelect(String text, int position) {
                        // day keeps the entry's key, which is sent as appointmentDate.
                        day = dayList.get(position).getKey();
                        appointmentDate.setText(""+text);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.appointment_time:         //预约时刻
                // The dialog closes in either time slot callback; the picker opens only after the
                // server reply.
                loadingDialog = LoadDialogUtils.createLoadingDialog(this,getString(R.string.loadding));
                JSONObject object = new JSONObject();
                try{
                    object.put("type","2");

                    mvpPresenter.getAppointmentTimesLot(object.toString());
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
            case R.id.buy_car_plan:         //购车计划
                // The plan dictionary is fetched again on every click and then shown in a picker;
                // on error nothing is shown.
                new SendDataHandler(this,
                        MyJsonUtils.getDictType("TEST_DRIVE_BUY_CAY_PLAN"),
                        new SendDataHandler.GetSysDictListListener() {
                            @Override
                            public void onGetSysDictListSuccess(JSONArray result) {
                                // Maps the dictionary entries using their value and key fields.
                                List<OnlyHaveTextBean> dictList = MyJsonUtils.getOnlyHaveTextList(result,"value","key");
                                SelectUtils.showStringView(TestDriveActivity.this, dictList, "请选择购车计划", new SelectedPickerView.OnClickListener() {
                                    @Override
                                    public void onSelect(String text, int position) {
                                        plan = dictList.get(position).getKey();
                                        buyCarPlan.setText("" + text);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }

                            @Override
                            public void onGetSysDictListError() {
                            }
                        });
                break;
        }
        // Reached after every case except the early returns of the submit checks.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 2:
                // Only result code 2 from the chooser carries a shop; any other result keeps the
                // previous choice.
                if(resultCode == 2) {
                    shopBean = (ShopBean) data.getSerializableExtra("shopBean");
                    if(shopBean != null){
                        appointmentCity.setText(shopBean.getProvince() + "　" + shopBean.getCity() + "市");
                        appointmentShopAddress.setText(""+shopBean.getShopAddress());
                        appointmentShop.setText(""+shopBean.getShopName());
                        // Moves the map to the chosen shop and opens its info window.
                        showInfoWindow();
                    }
                }
                break;
        }
    }

    @Override
    public void onGetAppointmentTimesLotSuccess(Object result) {
        // Closes the dialog opened by the time field click before the picker appears.
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONArray array = (JSONArray) result;

        // Cleared first, so repeated openings do not pile up old slots.
        slotList.clear();
        slotList.addAll(MyJsonUtils.getOnlyHaveTextList(array,"timeslot","id"));

        SelectUtils.showStringView(this, slotList, "请选择时段", new SelectedPickerView.OnClickListener() {
            @Override
            public void onSelect(String text, int position) {
                // slot keeps the entry's text, while day and plan keep keys.
                slot = slotList.get(position).getText();
                appointmentTime.setText(""+text);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onGetAppointmentTimesLotError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void commitTestDriveAppointmentSuccess(Object result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Success only closes the dialog and finishes the activity; no result is set for the
        // caller.
        finish();
    }

    @Override
    public void commitTestDriveAppointmentError() {
        // On error the dialog closes and the form keeps its values for another attempt.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
