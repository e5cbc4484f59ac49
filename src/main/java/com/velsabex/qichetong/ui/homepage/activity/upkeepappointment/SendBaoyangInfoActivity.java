/*
 * Lets a member book a maintenance appointment. It shows the car passed in or the account's
 * default car, plots that car's candidate shops on a Baidu map, and walks the user through a
 * cascade of shop, date, period and adviser before sending the booking through
 * BaoyangTimePresenter. Each choice lives in a field: erpkey holds the shop, the timeTxt1 text
 * holds the date, shiduanid/mintime/maxtime hold the period and erpkey1 holds the adviser.
 * Changing a higher choice clears choices below it. Presenter replies arrive asynchronously in the
 * BaoyangTimeView callbacks, which parse JSON, close the shared loading dialog and fill the next
 * widget or popup. The map keeps the latest location fix and compass heading, draws shop markers
 * as their images load, and plans a driving route from the fix to the chosen shop; location and
 * compass run only between onStart and onStop.
 */
package com.velsabex.qichetong.ui.homepage.activity.upkeepappointment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.google.gson.Gson;
import com.mylhyl.superdialog.SuperDialog;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.model.homepage.roadside.HelpBean;
import com.velsabex.qichetong.model.homepage.upkeepappointment.AppointmentAdviserBean;
import com.velsabex.qichetong.model.homepage.upkeepappointment.AppointmentTimeBean;
import com.velsabex.qichetong.model.homepage.upkeepappointment.Departments;
import com.velsabex.qichetong.model.homepage.upkeepappointment.Employees;
import com.velsabex.qichetong.model.homepage.upkeepappointment.ShiduanBean;
import com.velsabex.qichetong.model.homepage.upkeepappointment.UpKeepFormBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.model.publicmodule.shop.Shops;
import com.velsabex.qichetong.presenter.homepage.upkeepappointment.BaoyangTimePresenter;
import com.velsabex.qichetong.ui.fragment.MyOrientationListener;
import com.velsabex.qichetong.ui.homepage.view.upkeepappointment.AppointmentFormView;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.AndroidBug5497Workaround;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.upkeepappointment.BaoyangTimeView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：生成保养传递信息
 */
public class SendBaoyangInfoActivity extends BaseMvpActivity<BaoyangTimePresenter> implements BaoyangTimeView {
    private final static String TAG = "SendBaoyangInfoActivity";
    private List<Shops> shopsList = new ArrayList<>();
    private List<Departments> departmentsList = new ArrayList<>();
    private List<Employees> employeesList = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private Shops shops;
    private Departments departments;
    private Employees employees;
    /**
     * ERP key of the chosen shop. Empty means no shop, which the submit and date-picker checks
     * reject. Set by the shop picker result or a marker click, and cleared whenever the car
     * changes.
     */
    private String erpkey = "";
    /**
     * ERP key of the chosen adviser. Empty until an adviser is picked, and reset when the car,
     * shop or date changes so an adviser from an earlier choice is not submitted.
     */
    private String erpkey1 = "";
    private ShiduanBean shiduanBean;
    private List<ShiduanBean> shiduanBeanList;
    private List<String> shiduanstr;
    /**
     * Logic id of the chosen period, sent as the last argument of the booking request.
     */
    private String shiduanid = "";
    /**
     * Start of the chosen period as text. On submit it is joined to the date to form the
     * appointment start, and it is also handed to the date picker. Empty until a period is chosen.
     */
    private String mintime = "";
    /**
     * End of the chosen period. In the shown code it is only handed to the date picker.
     */
    private String maxtime = "";
    /**
     * Overwritten with tomorrow's date each time the date picker opens.
     */
    private String starttime = ""; //起始时间
    private List<Employees> employeesList1 = new ArrayList<>();
    private String vin; //车辆vin码
    private String spdate;//上次保养时间
    private String swdate;//车辆上牌时间
    private String cname;//车型名称
    private String dqnumber;//车辆档期
    private String items;//保养项目
    private String allprice = "";//总价
    private String zheprice = "";//折扣价
    private String product_erpkey = "";//打折编码
    private String title;
    /**
     * ERP key of the displayed car. It is sent to the shop picker and used to fetch the car's
     * shops for the map.
     */
    private String carErpkey;
    /**
     * Plate number of the displayed car. While it is empty, submission is refused.
     */
    private String carnum;
    private String pname;
    private String last_mileage;
    private List<String> guwenNameList;
    private Map<String, Object> zhanmap = null;
    @BindView(R.id.base_header_rel)
    RelativeLayout baseHeaderRel;
    @BindView(R.id.send_baoyanginfo)
    TextView sendBaoyanginfo;
    @BindView(R.id.baoyang_liuyan)
    EditText baoyangLiuyan;
    @BindView(R.id.car_root_view)
    RelativeLayout carRootView;
    @BindView(R.id.car_pic)
    ImageView carPic;
    @BindView(R.id.car_info)
    TextView carInfo;
    @BindView(R.id.car_number)
    TextView carNumber;
    @BindView(R.id.car_mileage)
    TextView carMileage;
    @BindView(R.id.more_car)
    ImageView moreCar;
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.sharetxt)
    TextView sharetxt;
    @BindView(R.id.prompt_text)
    TextView promptText;
    @BindView(R.id.time_shop)
    LinearLayout timeShop;
    @BindView(R.id.time_shop_txt)
    TextView timeShopTxt;
    @BindView(R.id.time_shop_sanjiao)
    LinearLayout timeShopSanjiao;
    @BindView(R.id.time_linear1)
    LinearLayout timeLinear1;
    @BindView(R.id.time_txt1)
    TextView timeTxt1;
    @BindView(R.id.time_sanjiao1)
    LinearLayout timeSanjiao1;
    @BindView(R.id.time_linear)
    LinearLayout timeLinear;
    @BindView(R.id.time_txt)
    TextView timeTxt;
    @BindView(R.id.time_sanjiao)
    LinearLayout timeSanjiao;
    @BindView(R.id.time_guwen)
    LinearLayout timeGuwen;
    @BindView(R.id.time_guwen_txt)
    TextView timeGuwenTxt;
    @BindView(R.id.baoyang_scrollview)
    ScrollView scrollView;
    @BindView(R.id.baoyang_bmapView)
    MapView mapView;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * Accuracy, coordinates and compass heading of the last fix. The orientation listener
     * republishes them with each new heading, and startRoutePlan uses the coordinates as the route
     * start, so before the first fix they are the 0.0 defaults.
     */
    private float mCurrentAccracy;
    private double mCurrentLantitude;
    private double mCurrentLongitude;
    private int mXDirection;
    private BitmapDescriptor mIconMaker;
    private MyOrientationListener myOrientationListener;
    private OverlayOptions startOverlayOptions;
    private OverlayOptions endOverlayOptions;
    /**
     * True until the first location fix arrives, and only that fix recentres and reveals the map.
     * It is declared volatile, read in the location callback and reset in onCreate.
     */
    private volatile boolean isFristLocation = true;
    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
    /**
     * Shops returned for the current car, rebuilt on each getHelpSuccess. Marker clicks look up a
     * shop's erpkey here by name.
     */
    private List<HelpBean> listinfo = new ArrayList<>();
    /**
     * Second marker source, merged with listinfo in addInfosOverlay.
     */
    private List<HelpBean> jyuanCarBeanList = new ArrayList<>();

    /**
     * Driving route search shared by startRoutePlan and popupInfo. The listener set in onCreate
     * draws its results, and onDestroy releases it.
     */
    private RoutePlanSearch mSearch = null;

    private LatLng addressLatLon;

    /**
     * Latest fix as boxed values. They stay null until the first fix, and popupInfo checks them
     * before planning a route.
     */
    private Double latitute = null;
    private Double longitude = null;
    /**
     * Loading dialog shared by every request. Each new request replaces the reference, so the
     * callbacks close whichever dialog was opened last.
     */
    private Dialog loadDialogUtils;
    /**
     * Route currently drawn, kept so the next route result can remove it before drawing its own.
     */
    private DrivingRouteOverlay drivingRouteOverlay;

    @Override
    protected BaoyangTimePresenter createPresenter() {
        return new BaoyangTimePresenter(this);
    }

    /**
     * Inflates the layout, binds views and reads the booking data passed by the caller. Any absent
     * extra stays null and is forwarded unchanged when the booking is sent.
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.baoyang_time_activity);

        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);

        vin = getIntent().getStringExtra("vin");
        carnum = getIntent().getStringExtra("carnum");
        pname = getIntent().getStringExtra("pname");
        last_mileage = getIntent().getStringExtra("last_mileage");
        cname = getIntent().getStringExtra("cname");
        spdate = getIntent().getStringExtra("spdate");
        swdate = getIntent().getStringExtra("swdate");
        dqnumber = getIntent().getStringExtra("dqnumber");
        items = getIntent().getStringExtra("items");
        allprice = getIntent().getStringExtra("allprice");
        zheprice = getIntent().getStringExtra("zheprice");
        product_erpkey = getIntent().getStringExtra("product_erpkey");

        ViewInitUtil.setCarInfoView(this, carRootView, carPic, carInfo, carNumber, carMileage, moreCar);
        moreCar.setImageResource(R.mipmap.icon_right_gray);
    }

    @Override
    protected void bindViews() {
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // Opened here and closed either by onDefaultCarSuccess/onDefaultCarError or right below
        // when a car was passed in.
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");

        // Recreates the presenter when it has no view attached, so the requests below have a view
        // to call back.
        if (mvpPresenter.mvpView == null){
            this.mvpPresenter = createPresenter();
        }
        // With no carBean extra, the account's default car is fetched and the dialog waits for its
        // reply. Otherwise the passed car is shown directly, nothing is pending, and the dialog is
        // closed at once.
        if (getIntent().getSerializableExtra("carBean") == null){
            mvpPresenter.getDefaultCarInfo(this, MyJsonUtils.getDefaultCar());
        }else {
            setCarInfo((MemberCarBean) getIntent().getSerializableExtra("carBean"));
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }

        mvpPresenter.getPromptContent(this, MyJsonUtils.getContentParams("39", "1"));

        usedLogTag = getClass().getSimpleName();
        // The record callback carries a tag. Only a matching tag stores the log id that onStop
        // later uses to stop the record.
        new UsedRecordHandler(this, usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String logId, String logTag) {
                if (usedLogTag.equals(logTag)){
                    usedLogId = logId;
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    /**
     * Sets up the map view, the route search with its result listener, location, compass, marker
     * clicks, map clicks and the map's touch handling.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields so mapView is set before it is used below.
        ButterKnife.bind(this);
        // Resets the flag so the first fix after creation recentres the map.
        isFristLocation = true;
        mapView.showScaleControl(true);
        mapView.showZoomControls(false);
        mapView.removeViewAt(1);
        mBaiduMap = mapView.getMap();
        mIconMaker = BitmapDescriptorFactory
                .fromResource(R.mipmap.maker);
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
            // Draws the first returned driving route, replacing any earlier one, zooms to fit it
            // and appends its length to the shop label. A result with no route lines leaves both
            // the map and the label unchanged.
            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                LogUtil.i("dbg", "" + drivingRouteResult);
                if (drivingRouteResult.getRouteLines() != null){
                    // Removing the old overlay first keeps only one route on the map at a time.
                    if (drivingRouteOverlay != null){
                        drivingRouteOverlay.removeFromMap();
                    }
                    drivingRouteOverlay = new DrivingRouteOverlay(mBaiduMap);
                    if (drivingRouteResult.getRouteLines().size() > 0) {
                        //获取路径规划数据,(以返回的第一条数据为例)
                        //为DrivingRouteOverlay实例设置数据
                        drivingRouteOverlay.setData(drivingRouteResult.getRouteLines().get(0));
                        //在地图上绘制DrivingRouteOverlay
                        drivingRouteOverlay.addToMap();
                        drivingRouteOverlay.zoomToSpan();

                        // The route distance is in metres and is divided by 1000 through
                        // MyToolsUtil.dddiv to give kilometres. So 12345 m appends roughly
                        // ",12.345 公里" after the shop name, with the exact rounding left to dddiv.
                        // The label is reset to the shop name before each route is planned, so one
                        // distance follows each shop choice.
                        timeShopTxt.append(","+MyToolsUtil.dddiv(
                                Double.parseDouble(drivingRouteResult.getRouteLines().get(0).getDistance()+""),1000.0)+" 公里");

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
        // 生成地图的各种功能
        initMyLocation();
        initOritationListener();
        initMarkerClickEvent();//设置marker的点击
        initMapClickEvent();
        // Touching the map's first child stops the enclosing ScrollView from intercepting, so
        // drags pan the map instead of scrolling the page. Lifting the finger hands scrolling
        // back, and returning false lets the map still receive the event.
        mapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    /**
     * Shows the chosen car and stores its plate and ERP key. It clears the shop, period and
     * adviser chosen for the previous car and requests this car's shops for the map. A null car is
     * ignored, and the chosen date is kept.
     */
    private void setCarInfo(MemberCarBean memberCarBean){
        if (memberCarBean != null){
            carMileage.setText(memberCarBean.getMileage());
            carNumber.setText(memberCarBean.getNumber());
            carInfo.setText(memberCarBean.getBrand() + " " + memberCarBean.getModel());
            ImageLoaderUtils.displayImage(memberCarBean.getBrandUrl(), carPic);

            carnum = memberCarBean.getNumber();
            carErpkey = memberCarBean.getCarErpkey();
            erpkey = "";
            timeShopTxt.setText("");
            timeGuwenTxt.setText("");
            timeTxt.setText("");
            erpkey1 = "";

            // The reply arrives in getHelpSuccess, which redraws the shop markers.
            mvpPresenter.getHelpList(carErpkey);
        }
    }

    /**
     * Handles the two pickers. Request and result code 1 bring a car from MemberCarListActivity;
     * code 2 brings a shop from ShopChooseActivity. Both codes must match for a branch to run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1){
            setCarInfo((MemberCarBean) data.getSerializableExtra("memberCarBean"));
        }

        if (requestCode == 2 && resultCode == 2){
            // The shop picker must return lat and lng as numeric strings, which are parsed to plan
            // a route from the current fix to the shop. Picking a shop clears the period and
            // adviser but keeps the chosen date.
            erpkey = data.getStringExtra("shopErpkey");
            timeShopTxt.setText(data.getStringExtra("shopName"));
            LatLng latLng = new LatLng(Double.parseDouble(data.getStringExtra("lat")),
                    Double.parseDouble(data.getStringExtra("lng")));
            startRoutePlan(latLng);
            timeGuwenTxt.setText("");
            timeTxt.setText("");
            erpkey1 = "";
        }
    }

    @OnClick({R.id.common_back, R.id.time_shop, R.id.car_root_view, R.id.time_linear1, R.id.time_linear,
            R.id.send_baoyanginfo})
    public void onViewClicked(View view) {
        // Every button except back must first pass ViewInitUtil.checkVerification(this, 2); when
        // that fails the click is dropped without further action.
        if (view.getId() != R.id.common_back && !ViewInitUtil.checkVerification(this, 2)){
            return;
        }
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.car_root_view:
                Intent intent = new Intent(this, MemberCarListActivity.class);
                intent.putExtra("isResule", true);
                // The chosen car comes back in onActivityResult under request code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.send_baoyanginfo:
                // Submission checks run in cascade order (car, shop, date, period, adviser) and
                // stop at the first gap with a toast naming it.
                if (MyStringUtil.isEmpty(carnum)){
                    ToastUtils.showToast("请选择车辆");
                    return;
                }
                if (TextUtils.isEmpty(erpkey)) {
                    MyToast.showToastSHORT(SendBaoyangInfoActivity.this, "请选择门店");
                    return;
                }
                if (TextUtils.isEmpty(timeTxt1.getText().toString())) {
                    MyToast.showToastSHORT(SendBaoyangInfoActivity.this, "请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(timeTxt.getText().toString())) {
                    MyToast.showToastSHORT(SendBaoyangInfoActivity.this, "请选择时段");
                    return;
                }
                if (TextUtils.isEmpty(erpkey1)) {
                    MyToast.showToastSHORT(SendBaoyangInfoActivity.this, "请选择顾问");
                    return;
                }
                // SendInfo or SendInfoError closes this dialog.
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
                // The appointment start is the date text joined to the period start, for example
                // the date plus " 09:00", converted by DateUtils.getSTime. The period's logic id
                // goes last.
                mvpPresenter.SendbyInfo(SendBaoyangInfoActivity.this,
                        CommonUtil.getLoginMobile(this),
                        CommonUtil.CheckMember(this),
                        vin,
                        spdate,
                        dqnumber,
                        swdate,
                        last_mileage,
                        items,
                        allprice,
                        zheprice,
                        erpkey1,
                        erpkey,
                        DateUtils.getSTime(timeTxt1.getText().toString().trim() + " " + mintime),
                        baoyangLiuyan.getText().toString(),
                        carnum,
                        CommonUtil.CheckLogin(this),
                        product_erpkey,
                        shiduanid);
                break;
            case R.id.time_guwen:
                if (TextUtils.isEmpty(erpkey)) {
                    MyToast.showToastSHORT(SendBaoyangInfoActivity.this, "请选择门店");
                    return;
                }
                if (TextUtils.isEmpty(timeTxt1.getText().toString())) {
                    MyToast.showToastSHORT(SendBaoyangInfoActivity.this, "请选择时间");
                    return;
                }

                if (TextUtils.isEmpty(timeTxt.getText().toString())) {
                    MyToast.showToastSHORT(SendBaoyangInfoActivity.this, "请选择时段");
                    return;
                }
                List<Employees> employeesList2 = new ArrayList<Employees>();
                Log.d("tag", "---------employeesList----" + new Gson().toJson(employeesList));
                for (int i = 0; i < employeesList.size(); i++) {
                    Log.d("tag", "---------erpkey----" + erpkey );
                    Log.d("tag", "---------getShoperpkey()----" + employeesList.get(i).getShoperpkey());
                    if (employeesList.get(i).getShoperpkey().equals(erpkey)) {
                        employeesList2.add(employeesList.get(i));
                    }
                }
                employeesList1 = new ArrayList<Employees>();

                guwenNameList = new ArrayList<String>();
                ArrayList<String> arrayList=new ArrayList<String>();
                System.out.println("uuuuuuuuuuuuuuuuuuuuuuuuuuuuu"+timeTxt1.getText().toString()+"-"+shiduanid);
                if(zhanmap.containsKey(timeTxt1.getText().toString()+"-"+shiduanid)){
                    arrayList= (ArrayList<String>) zhanmap.get(timeTxt1.getText().toString()+"-"+shiduanid);
                }
                for (int i = 0; i < employeesList2.size(); i++) {
                    if(!arrayList.contains(employeesList2.get(i).getErpkey())){
                        employeesList1.add(employeesList2.get(i));
                        guwenNameList.add(employeesList2.get(i).getName());
                    }

                }
                //将顾问姓名放置到list<String>中
                new SuperDialog.Builder(SendBaoyangInfoActivity.this).setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0).setCanceledOnTouchOutside(false)
                        .setItems(guwenNameList, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                erpkey1 = employeesList.get(position).getErpkey();
                                timeGuwenTxt.setText(guwenNameList.get(position));
                            }
                        }).build();
                break;

            // Needs a date. It asks the presenter for the shop's periods and advisers on that
            // date, and the reply opens a grid popup in onUpKeepFormInfoSuccess.
            case R.id.time_linear:
                if (MyStringUtil.isEmpty(timeTxt1.getText().toString())){
                    MyToast.showToastSHORT(this, "请选择日期");
                    return;
                }

                loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
                // Same presenter-recreation guard as in processLogic.
                if (mvpPresenter.mvpView == null){
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.getUpKeepFormInfo(this, erpkey, timeTxt1.getText().toString());
                break;
            // Opens the date picker, which needs a shop first.
            case R.id.time_linear1:
                if(TextUtils.isEmpty(erpkey)){
                    MyToast.showToastSHORT(SendBaoyangInfoActivity.this,"请选择门店");
                    return;
                };
                // Hides the soft keyboard so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (imm.isActive() && getCurrentFocus() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS); }
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                final Calendar c = Calendar.getInstance();
                Calendar calendar = Calendar.getInstance();
                // The selectable range starts tomorrow by adding one day of milliseconds to now.
                // If today is day 10, the range starts on day 11 at 00:00 and ends on day 13 at
                // 23:59, because the end below is today plus three days.
                calendar.setTime(new Date(calendar.getTime().getTime() + 1 * 24 * 60 * 60 * 1000)); // 设置天数
                starttime = simpleDateFormat.format(calendar.getTime());
                System.out.println("############################ss" + starttime + " 00:00");
                Date date1 = simpleDateFormat.parse(starttime, new ParsePosition(0));
                Calendar c1 = Calendar.getInstance();
                c1.setTime(date1); // 设置传进来的时间
                c.add(Calendar.DATE, 3);
                String endtime = simpleDateFormat.format(c.getTime());
                // A picked date keeps only the part before the first space of the returned text,
                // and it clears the period and adviser because both depend on the date.
                TimeSelector timeSelector = new TimeSelector(SendBaoyangInfoActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        timeTxt1.setText(time.split(" ")[0]);
                        timeGuwenTxt.setText("");
                        timeTxt.setText("");
                        erpkey1="";
                    }
                }, starttime + " 00:00", endtime + " 23:59",mintime,maxtime);
                timeSelector.setIsLoop(false);
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.show();
                break;
            case R.id.time_shop:
                // The shop picker gets type "1" and the car's ERP key, and its result comes back
                // under request code 2.
                Intent shopIntent = new Intent(this, ShopChooseActivity.class);
                shopIntent.putExtra("type", "1");
                shopIntent.putExtra("carErpkey", carErpkey);
                startActivityForResult(shopIntent, 2);
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    public void getMenDian(String result) {

    }

    /**
     * Parses the periods of the chosen date, keeps those still bookable and lists them in a
     * dialog. Picking one stores its text, logic id and start and end bounds.
     */
    @Override
    public void getBaoyangTime(String result) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        // shiduanstr and shiduanBeanList are filled together and stay index-aligned, because the
        // dialog's position indexes both lists.
        shiduanBeanList = new ArrayList<>();
        shiduanstr = new ArrayList<>();
        SimpleDateFormat format1=new SimpleDateFormat("yyyy-MM-dd");    //格式化日期的时候，可以使用a表示上午或下午，使用h表示12小时制
        Date date1 = new Date(System.currentTimeMillis());
        String dateString1 = format1.format(date1);
        System.out.println("#######################################"+result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    shiduanBean = new ShiduanBean();
                    shiduanBean.setLogicid(object.getString("logicid"));
                    shiduanBean.setDiscount(object.getString("discount"));
                    shiduanBean.setMaxtime(object.getString("maxtime"));
                    shiduanBean.setMintime(object.getString("mintime"));
                    shiduanBean.setTimeslot(object.getString("timeslot"));
                    shiduanBean.setTimeslot(object.getString("type"));

                    // When DateUtils.isDateBigger reports the chosen date as after today, every
                    // period is kept. Otherwise only periods whose start hour is later than the
                    // current hour remain: at 14:30 the hour is 14, so a period starting "15:00"
                    // is kept and one starting "14:00" is dropped. mintime must begin with an
                    // integer hour before ':'.
                    if (DateUtils.isDateBigger(timeTxt1.getText().toString(),dateString1)){
                        shiduanstr.add(object.getString("timeslot"));
                        shiduanBeanList.add(shiduanBean);
                    }else{

                        int calendar = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                        System.out.println("dddddddddddddddddddddddddddddddddd"+calendar);
                        String[] split = object.getString("mintime").split(":");//以：为分隔符
                        int i1 = Integer.valueOf(split[0]);
                        System.out.println("ddddddddddddddddddddddddddddddddddd"+i1);
                        if (i1 > calendar){
                            shiduanstr.add(object.getString("timeslot"));
                            shiduanBeanList.add(shiduanBean);
                        }
                    }
                }
                //将时段放置到数组中
                new SuperDialog.Builder(SendBaoyangInfoActivity.this).setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0).setCanceledOnTouchOutside(false).
                        setItems(shiduanstr, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                timeTxt.setText(shiduanstr.get(position));
                                // Position indexes the filtered lists, so the stored id and bounds
                                // belong to the text just shown.
                                shiduanid = shiduanBeanList.get(position).getLogicid();
                                mintime = shiduanBeanList.get(position).getMintime();
                                maxtime = shiduanBeanList.get(position).getMaxtime();
                            }
                        }).build();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On status 200 the server message is shown and the page closes. Any other status shows the
     * message and keeps the form so the user can retry.
     */
    @Override
    public void SendInfo(String result) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("#############dbg##################" + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("status") == 200) {
                ToastUtils.showToast( jsonObject.optString("mes"));
                finish();
            } else {
                MyToast.showToastSHORT(SendBaoyangInfoActivity.this, jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each error callback closes the loading dialog if it is showing and shows a network failure
     * toast.
     */
    @Override
    public void getMenDianError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        MyToast.showToastSHORT(SendBaoyangInfoActivity.this, "网络连接失败");
    }

    @Override
    public void getBaoyangTimeError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        MyToast.showToastSHORT(SendBaoyangInfoActivity.this, "网络连接失败");
    }

    @Override
    public void SendInfoError() {
        MyToast.showToastSHORT(SendBaoyangInfoActivity.this, "网络连接失败");
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    /**
     * Rebuilds listinfo from the "shops" array, marks each entry type "0", then redraws every
     * marker. Each read field is required, so a shop missing one stops the parse there; listinfo
     * keeps the shops parsed before it, and no markers are drawn.
     */
    @Override
    public void getHelpSuccess(String helpBean1) {
        Log.e(TAG, "getHelpSuccess: " + helpBean1);
        listinfo=new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(helpBean1);
            Log.i(TAG, "getHelpSuccess: "+ "\n" +"jsonObject----> "+jsonObject);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("shops");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    HelpBean helpBean = new HelpBean();
                    helpBean.setErpkey(object.getString("erpkey"));
                    helpBean.setName(object.getString("name"));
                    helpBean.setImg(object.getString("img"));
                    helpBean.setType("0");
                    helpBean.setAddress(object.getString("address"));
                    helpBean.setLat(object.getString("lat"));
                    helpBean.setLng(object.getString("lng"));
                    listinfo.add(helpBean);
                }
                // A non-200 status only shows the server message; the map is not cleared, so
                // earlier markers stay.
                addInfosOverlay(listinfo,jyuanCarBeanList);
            } else {
                MyToast.showToastSHORT(SendBaoyangInfoActivity.this, jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHelpError() {
        Log.i(TAG, "onHelpError: ");
    }

    /**
     * Closes the dialog opened in processLogic. It then shows the default car when the reply has
     * one and hides the whole car row otherwise.
     */
    @Override
    public void onDefaultCarSuccess(String json) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("defaultCar")){
                setCarInfo(MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar")));
                carRootView.setVisibility(View.VISIBLE);
            }else{
                carRootView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDefaultCarError(Throwable e) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    /**
     * The presenter hands over an already parsed JSONObject, and only its content text is shown.
     */
    @Override
    public void onGetPromptContentSuccess(Object data) {
        JSONObject jsonObject = (JSONObject) data;
        promptText.setText(jsonObject.optString("content"));
    }

    @Override
    public void onGetPromptContentError(Throwable e) {

    }

    /**
     * Builds an UpKeepFormBean from the reply: a list of periods and, for each adviser, a busy
     * flag per period. It then opens AppointmentFormView so the user picks an adviser and a period
     * together.
     */
    @Override
    public void onUpKeepFormInfoSuccess(String json) {
        try {
            LogUtil.i("dbg", json.toString());
            JSONObject jsonObject = new JSONObject(json);

            if (jsonObject.optInt("status") == 200){
                UpKeepFormBean formBean = new UpKeepFormBean();
                List<AppointmentTimeBean> timeList = new ArrayList<>();
                List<AppointmentAdviserBean> adviserBeanList = new ArrayList<>();
                //遍历预约时间
                if (jsonObject.has("slot_time")){
                    JSONArray jsonArray = jsonObject.getJSONArray("slot_time");
                    for (int i = 0; i < jsonArray.length(); i++){
                        JSONObject itemObject = jsonArray.getJSONObject(i);
                        AppointmentTimeBean appointmentTimeBean = new AppointmentTimeBean();
                        Iterator keys = itemObject.keys();
                        while (keys.hasNext()){
                            String key = keys.next().toString();
                            appointmentTimeBean.setTimeSlot(itemObject.optString(key));
                            appointmentTimeBean.setMinTime(appointmentTimeBean.getTimeSlot().substring(0, appointmentTimeBean.getTimeSlot().indexOf("-")));
                            appointmentTimeBean.setMaxTime(appointmentTimeBean.getTimeSlot().substring(appointmentTimeBean.getTimeSlot().indexOf("-") + 1));
                            appointmentTimeBean.setLogicid(key);
                            timeList.add(appointmentTimeBean);
                        }
                    }
                }

                //遍历预约顾问列表
                if (jsonObject.has("advisers")){
                    JSONArray jsonArray1 = jsonObject.optJSONArray("advisers");
                    for (int i = 0; i < jsonArray1.length(); i++){
                        JSONObject itemObject1 = jsonArray1.optJSONObject(i);
                        AppointmentAdviserBean adviserBean = new AppointmentAdviserBean();
                        adviserBean.setEmployeeName(itemObject1.optString("employee_name"));
                        adviserBean.setEmployeeErpkey(itemObject1.optString("employee_erpkey"));
                        // An adviser's slot object maps period text to an integer. It is copied
                        // into slotMap so each period in timeList can be looked up by its text.
                        JSONObject slotObject = itemObject1.optJSONObject("slot");
                        Map<String, Integer> slotMap = new HashMap<>();
                        Iterator slotKeys = slotObject.keys();
                        while (slotKeys.hasNext()){
                            String key = slotKeys.next().toString();
                            slotMap.put(key, slotObject.optInt(key));
                        }
                        // slotList runs parallel to timeList by index. An entry is "1" when the
                        // adviser's slot object has that period's timeslot text as a key with a
                        // non-zero value, else "0" (a value of 0 means the slot is free). Later
                        // lookups index both lists with the same timeIndex, so their order must
                        // stay aligned.
                        List<String> slotList = new ArrayList<>();
                        for (int j = 0; j < timeList.size(); j++){
                            if (slotMap.containsKey(timeList.get(j).getTimeSlot()) && slotMap.get(timeList.get(j).getTimeSlot()) != 0){
                                slotList.add("1");
                            }else{
                                slotList.add("0");
                            }
                        }
                        adviserBean.setSlotList(slotList);
                        adviserBeanList.add(adviserBean);
                    }
                    formBean.setSlotTimeList(timeList);
                    formBean.setAdviserList(adviserBeanList);
                }

                // The popup opens only when at least one adviser came back. Otherwise a non-empty
                // server message is shown as a toast.
                if (formBean.getAdviserList().size() > 0){
                    new AppointmentFormView(this, formBean, new AppointmentFormView.OnViewClick() {
                        @Override
                        public void onClick(PopupWindow popupWindow, int adviserIndex, int timeIndex) {
                            LogUtil.i("dbg", "预约人姓名"+formBean.getAdviserList().get(adviserIndex).getEmployeeName()
                                    +"预约人主键"+formBean.getAdviserList().get(adviserIndex).getEmployeeErpkey()
                                    +"预约时间"+formBean.getSlotTimeList().get(timeIndex).getTimeSlot());

                            // A "1" in the adviser's slotList at the tapped period marks that cell
                            // as taken, so the choice is refused and the popup stays open. A free
                            // cell sets the period text, logic id, bounds and adviser in one step
                            // and closes the popup.
                            if ("1".equals(formBean.getAdviserList().get(adviserIndex).getSlotList().get(timeIndex))){
                                ToastUtils.showToast(getResources().getString(R.string.adviser_is_applied));
                            }else{
                                timeTxt.setText(formBean.getSlotTimeList().get(timeIndex).getTimeSlot());
                                shiduanid = formBean.getSlotTimeList().get(timeIndex).getLogicid();
                                mintime = formBean.getSlotTimeList().get(timeIndex).getMinTime();
                                maxtime = formBean.getSlotTimeList().get(timeIndex).getMaxTime();
                                erpkey1 = formBean.getAdviserList().get(adviserIndex).getEmployeeErpkey();
                                timeGuwenTxt.setText(formBean.getAdviserList().get(adviserIndex).getEmployeeName());
                                popupWindow.dismiss();
                            }
                        }

                        @Override
                        public void onDismiss(PopupWindow popupWindow) {
                            popupWindow.dismiss();
                        }
                    });
                }else{
                    if (jsonObject.has("mes") && !MyStringUtil.isEmpty(jsonObject.getString("mes"))){
                        ToastUtils.showToast(jsonObject.getString("mes"));
                    }
                }

            }else{
                ToastUtils.showToast(jsonObject.optString("mes"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
    }

    @Override
    public void onUpKeepFormInfoError(Throwable e) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        MyToast.showToastSHORT(this, "网络连接失败");
    }

    /**
     * Tapping empty map hides any open info window.
     */
    private void initMapClickEvent() {
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }

    /**
     * Creates the location client on the application context and lets BaiDuMapUtil deliver fixes.
     * Each fix updates the stored coordinates and the location layer, and only the first one
     * recentres the map and reveals it.
     */
    private void initMyLocation() {
        try {
            // 隐私政策 需要调用此方法
            LocationClient.setAgreePrivacy(true);
            mLocationClient = new LocationClient(BaseApplication.getInstance());
            new BaiDuMapUtil(this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {
                @Override
                public void onLocationListener(BDLocation location, CityBean cityBean, MyLocationConfiguration config) {
                    latitute = location.getLatitude();
                    longitude =  location.getLongitude();
                    mCurrentLantitude = location.getLatitude();
                    mCurrentLongitude = location.getLongitude();
                    if (location == null || mapView == null){
                        return;
                    }
                    // 生成定位点
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(location.getRadius()).direction(mXDirection)
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .build();
                    mCurrentAccracy = location.getRadius();
                    // 设置定位数据
                    mBaiduMap.setMyLocationData(locData);
                    // 设置定位图层的配置
                    mBaiduMap.setMyLocationConfigeration(config);
                    // Only the first fix moves the camera, so later fixes do not pull the view
                    // back while the user browses shops.
                    if (isFristLocation){
                        isFristLocation = false;
                        LatLng latLng = new LatLng(location.getLatitude(),
                                location.getLongitude());
                        // 设置地图状态
                        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                                .target(latLng).zoom(ConstantQuantity.MAPZOOM).build());
                        mBaiduMap.animateMapStatus(msu);

                        // The map is made visible 500 ms after the camera animation starts. The
                        // null check covers a mapView that onDestroy has already cleared.
                        Handler handler = new Handler();
                        final Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (mapView != null) {
                                    mapView.setVisibility(View.VISIBLE);
                                }
                            }
                        };
                        handler.postDelayed(runnable, 500);
                    }
                }
            });

        } catch (Exception e) {
            // Any exception during location setup is only printed, and the map then gets no fixes.
            e.printStackTrace();
        }
    }


    /**
     * Every compass change republishes the last fix with the new heading so the location arrow
     * turns. Before the first fix, the coordinates sent are 0.0.
     */
    private void initOritationListener() {
        myOrientationListener = new MyOrientationListener(
                SendBaoyangInfoActivity.this);
        myOrientationListener
                .setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
                    @Override
                    public void onOrientationChanged(float x) {
                        mXDirection = (int) x;
                        // 构造定位数据
                        MyLocationData data = new MyLocationData.Builder()
                                .accuracy(mCurrentAccracy)
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                                .direction(mXDirection)
                                .latitude(mCurrentLantitude)
                                .longitude(mCurrentLongitude).build();
                        // 设置定位数据
                        mBaiduMap.setMyLocationData(data);

                    }
                });
    }

    /**
     * A marker click selects that shop, and markers without an "info" HelpBean are ignored.
     * Otherwise the markers are redrawn, which also clears the previous route. The shop's name and
     * erpkey are taken, the period and adviser are cleared, and a route to the shop is requested.
     * Returning true marks the click as handled.
     */
    private void initMarkerClickEvent() {
        // 百度地图Marker的点击事件监听
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                if (marker.getExtraInfo() == null
                        || marker.getExtraInfo().get("info") == null) {
                    return true;
                }
                addInfosOverlay(listinfo, jyuanCarBeanList);

                HelpBean helpBean = (HelpBean) marker.getExtraInfo().get("info");
                    timeShopTxt.setText(helpBean.getName());

                // The erpkey is found by matching the name against listinfo, taking the first
                // match. With no match, erpkey keeps its previous value.
                for (int i = 0; i <listinfo.size() ; i++) {
                    if (helpBean.getName().equals(listinfo.get(i).getName())){
                        erpkey  = listinfo.get(i).getErpkey() ;
                        break;
                    }
                }
                timeGuwenTxt.setText("");
                timeTxt.setText("");
                erpkey1 = "";
                startRoutePlan(new LatLng(Double.parseDouble(helpBean.getLat()),
                        Double.parseDouble(helpBean.getLng())));
                return true;
            }
        });
    }

    // 导航
    public void startRoutePlan(LatLng endLatLng) {

        // 起点位置
        addressLatLon = new LatLng(mCurrentLantitude, mCurrentLongitude);
        // The route starts from the stored fix coordinates, so before the first fix it starts at
        // 0,0. The result arrives in the listener set in onCreate.
        PlanNode stNode = PlanNode.withLocation(addressLatLon);
        PlanNode enNode = PlanNode.withLocation(endLatLng);
        new MarkerOptions()
                .position(addressLatLon)
                .zIndex(9);
        new MarkerOptions()
                .position(endLatLng)
                .zIndex(9);
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode).to(enNode));// 设置驾车路线规划的起点和终点
    }


    /**
     * Clears every overlay on the map, markers and any drawn route alike, then starts one image
     * load per entry of both lists. Markers reappear one at a time as their images finish, in no
     * fixed order.
     */
    public void addInfosOverlay(List<HelpBean> helpBeanList, List<HelpBean> jyuanCarBeanList) {
        // 先清楚图层
        mBaiduMap.clear();
        List<HelpBean> infoList = new ArrayList<>();
        infoList.addAll(helpBeanList);
        infoList.addAll(jyuanCarBeanList);
        for (HelpBean info : infoList) {
            // Each marker icon is fetched by appending the entry's img value to a fixed image host
            // prefix.
            ImageLoaderUtils.loadImage("https://images.example/" + info.getImg(), new MySimpleImageLoadingListener(info));
        }
    }

    protected void popupInfo(HelpBean helpBean) {
        Log.e(TAG, "popupInfo: "+helpBean.toString() );
        if (helpBean.getType().equals("1")){
            Log.e(TAG, "popupInfo: 123546" );

        }else {
            Log.e(TAG, "popupInfo: "+helpBean.toString() );
            Double lat =  Double.valueOf(helpBean.getLat());
            Double lng =  Double.valueOf(helpBean.getLng());
            if (latitute != null && longitude != null) {
                PlanNode stNode = PlanNode.withLocation(new LatLng(latitute, longitude));
                PlanNode enNode = PlanNode.withLocation(new LatLng(lat, lng));
                mSearch.drivingSearch((new DrivingRoutePlanOption())
                        .from(stNode).to(enNode));// 设置驾车路线规划的起点和终点
            }else {
                new SuperDialog.Builder(SendBaoyangInfoActivity.this)
                        .setRadius(10)
                        .setMessage("正在获取定位信息，请稍后重试")
                        .setCancelable(false)
                        .setPositiveButton( "确定", new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }).build();
            }

        }
    }

    /**
     * 图片加载完成后在地图上添加对应的标记
     */
    class MySimpleImageLoadingListener extends SimpleImageLoadingListener {
        /**
         * Entry whose coordinates place the marker and which the marker carries for click
         * handling.
         */
        HelpBean info;

        MySimpleImageLoadingListener() {
        }

        MySimpleImageLoadingListener(HelpBean info) {
            this.info = info;
        }

        /**
         * Only a finished load adds a marker, so an entry whose image fails never appears on the
         * map. The HelpBean is stored under "info" in the marker's extra bundle, which the marker
         * click listener reads back; lat and lng must parse as doubles.
         */
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {

            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            LatLng latLng = new LatLng(Double.valueOf(info.getLat()),
                    Double.valueOf(info.getLng()));
            MarkerOptions overlayOptions = new MarkerOptions().position(latLng)
                    .icon(icon).zIndex(5);
            Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", info);
            marker.setExtraInfo(bundle);

        }

    }

    /**
     * The location layer, the location client and the compass run only while the page is visible.
     * The client is started only when it is not already running.
     */
    @Override
    protected void onStart() {
        // 开启百度地图定位图层
        mBaiduMap.setMyLocationEnabled(true);
        if (mLocationClient != null && !mLocationClient.isStarted()){
            mLocationClient.start();
        }
        // 开启方向传感器
        myOrientationListener.start();

        super.onStart();
    }

    /**
     * Stops the same three and ends the page usage record when startRecord has returned a log id.
     */
    @Override
    protected void onStop() {

        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        if (mLocationClient != null){
            mLocationClient.stop();
        }
        // 关闭方向传感器
        myOrientationListener.stop();
        super.onStop();

        //页面使用记录
        if (!MyStringUtil.isEmpty(usedLogId)){
            new UsedRecordHandler(this, usedLogTag).stopRecord(usedLogId);
        }
    }

    /**
     * Destroys the map view, frees the marker icon and releases the route search. mapView is
     * nulled so the delayed reveal runnable and the location callback find it gone.
     */
    @Override
    protected void onDestroy() {
        // 在activity执行onDestroy时必须调用mMapView.onDestroy()
        mapView.onDestroy();
        // 回收 bitmap 资源
        mIconMaker.recycle();
        mapView = null;
        mSearch.destroy();
        super.onDestroy();
    }

    /**
     * 自定义路径规划覆盖物
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap){
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return null;
        }

    }
}
