/*
 * Runs a screen where the user books a car repair: they pick a shop, a date, a time slot and an
 * advisor, then submit. On creation it reads the car details from the launching intent, shows the
 * user's location on a map, and places a marker for each shop returned by the presenter. Tapping a
 * marker or a list entry fills the shop, and the date, slot and advisor choices are checked in
 * that order. Submitting first reads a server clock offset on a worker thread; the handler then
 * sends the booking through the presenter. On success it updates the local car record, schedules a
 * reminder and returns result 102 to the caller.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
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
import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.alarm.AlarmManagerUtil;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.ApprCarBean;
import com.velsabex.qichetong.model.homepage.roadside.HelpBean;
import com.velsabex.qichetong.model.homepage.upkeepappointment.Departments;
import com.velsabex.qichetong.model.homepage.upkeepappointment.Employees;
import com.velsabex.qichetong.model.homepage.upkeepappointment.ShiduanBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.model.publicmodule.shop.Shops;
import com.velsabex.qichetong.ui.fragment.MyOrientationListener;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.unusedorold.data.JsonManager;
import com.velsabex.qichetong.ui.unusedorold.presenter.WeixiuSendPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.WeixiuSendView;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeixiuSendActivity extends BaseMvpActivity<WeixiuSendPresenter> implements WeixiuSendView {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.weixiu_mendian)
    RelativeLayout weixiuMendian;
    @BindView(R.id.weixiu_reqi_txt)
    TextView weixiuReqiTxt;
    @BindView(R.id.weixiu_riqi_rel)
    RelativeLayout weixiuRiqiRel;
    @BindView(R.id.weixiu_shiduan_txt)
    TextView weixiuShiduanTxt;
    @BindView(R.id.weixiu_shiduan_rel)
    RelativeLayout weixiuShiduanRel;
    @BindView(R.id.weixiu_fuwurenyuan)
    RelativeLayout weixiuFuwurenyuan;
    @BindView(R.id.weixiu_content)
    EditText weixiuContent;
    @BindView(R.id.weixiu_send_info)
    TextView weixiuSendInfo;
    @BindView(R.id.weixiu_fuwurenyuan_name)
    TextView weixiuFuwurenyuanName;
    @BindView(R.id.weixiu_mendian_name)
    TextView weixiuMendianName;
    @BindView(R.id.weixiu_map)
    MapView weixiuMap;
    @BindView(R.id.wya_bar_fix)
    View wyaBarFix;
    @BindView(R.id.score_txt)
    TextView scoreTxt;
    private Shops shops;
    private ShiduanBean shiduanBean;
    private Departments departments;
    private Employees employees;
    /**
     * Shop, department and employee entries from the presenter; each object list grows alongside
     * its name list (list, list1, list2), so a dialog position picks the matching object.
     */
    private List<Shops> shopsList = new ArrayList<Shops>();
    private List<Departments> departmentsList = new ArrayList<Departments>();
    private List<Employees> employeesList = new ArrayList<Employees>();

    /**
     * Employees of the chosen shop who are free for the chosen date and slot; rebuilt each time
     * the advisor dialog opens so its indexes match list2.
     */
    private List<Employees> employeesList1 = new ArrayList<Employees>();

    /**
     * Parsed from the optional "usedmap" response field; keys are "<date>-<slot id>" and values
     * list the employee keys already booked for that slot. Stays null when the field is absent or
     * empty.
     */
    private Map<String, Object> zhanmap = null;

    private List<String> list = new ArrayList<String>();
    private List<String> list1 = new ArrayList<String>();
    private List<String> list2 = new ArrayList<String>();

    private ArrayList<String> erpkeylist =new ArrayList<>();

    /**
     * Key of the chosen shop; empty means no shop yet, which blocks both the advisor dialog and
     * submission.
     */
    private String erpkey = "";
    private String erpkey1 = "";
    /**
     * Key of the chosen advisor; cleared whenever the shop changes, because advisors are filtered
     * by shop.
     */
    private String erpkey2 = "";
    private String imgs;
    private String thumbimaname;
    private String phone = "";
    private String member_erpkey = "";
    private String objectName;
    /**
     * Appointment time built in the handler from the date label and the slot start; later read as
     * whole seconds when the reminder alarm is set.
     */
    private String yuyuedate = "";
    private String user_logicid = "";

    /**
     * Built by the activity on the main thread, so messages posted from networkTask are handled on
     * the UI thread. That is why the handler can read views and open the loading dialog before it
     * calls the presenter.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            // User identity is re-read from preferences at send time, so the values used are the
            // current ones rather than those present when the screen opened.
            phone = SPUtil.get(WeixiuSendActivity.this, "userinfo", "phone", "").toString();
            member_erpkey = SPUtil.get(WeixiuSendActivity.this, "userinfo", "member_erpkey", "").toString();
            user_logicid = SPUtil.get(WeixiuSendActivity.this, "userinfo", "logicid", "").toString();
            Bundle b = msg.getData();
            // Clock offset in milliseconds, as computed by networkTask, passed to the server with
            // the booking.
            String val = b.getString("time");
            System.out.println("############################" + val);
            System.out.println("------------------" + phone);
            System.out.println("------------------" + member_erpkey);
            // Joins the picked date with the slot start (an "HH:mm" text) into one string, e.g.
            // "<date> 09:00", and converts it with DateUtils.getSTime; mintime is empty unless a
            // slot was picked, but submission requires one.
            yuyuedate = DateUtils.getSTime(weixiuReqiTxt.getText().toString().trim()+" "+mintime);
            System.out.println("------------------" + yuyuedate);
            // Stored in loadDialogUtils so the send callbacks can close it; those callbacks rely
            // on this having run first.
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(WeixiuSendActivity.this, "正在提交中...");
            System.out.println("############################vin" + chejia_num);
            // The VIN and plate extras are upper-cased here, so both must be present in the
            // launching intent.
            mvpPresenter.SendWeixiu(WeixiuSendActivity.this, "App_S_Repair/index", val,phone, member_erpkey, chejia_num.toUpperCase(),imgs,thumbimaname,objectName, erpkey2, erpkey, yuyuedate, weixiuContent.getText().toString(), type,lastdate,last_mileage,shangpairiqi,dangqianlicheng,brand,model,shiduanid,carnum.toUpperCase(),user_logicid);
        }
    };

    private LocationClient mLocationClient;
    public MyLocationListener mMyLocationListener;
    private BitmapDescriptor mIconMaker;

    /**
     * Shared with the orientation callback, which re-pushes the latest position and accuracy
     * whenever the heading changes.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
    /**
     * Volatile because location callbacks may arrive off the thread that resets it; only the first
     * fix after creation recenters the map.
     */
    private volatile boolean isFristLocation = true;
    private MyOrientationListener myOrientationListener;
    private int mXDirection;
    private float mCurrentAccracy;
    private double mCurrentLantitude;
    private double mCurrentLongitude;

    private String type;
    private String chejia_num;
    private String carnum;
    private String[] mStyles = {"地图模式【正常】", "地图模式【跟随】", "地图模式【罗盘】"};
    //当前地图模式
    private int mCurrentStyle = 0;
    private Double latitute = null;
    private Double longitude = null;

    private BaiduMap mBaiduMap;

    private String lastdate;
    private String last_mileage;
    private String shangpairiqi;
    private String dangqianlicheng;
    private String brand;
    private String model;
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;

    private DBManager dbManager;
    private Dialog loadDialogUtils;
    private List<HelpBean> listinfo;
    private HelpBean helpBean;

    @Override
    protected WeixiuSendPresenter createPresenter() {
        return new WeixiuSendPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        SDKInitializer.initialize(getApplicationContext());
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Opens the local database that stores ApprCarBean rows; it is later used to update the
        // booked car's record after a successful submission.
        dbManager = new DBManager(this, "velsabex.db", 19, ApprCarBean.class);
        setContentView(R.layout.weixiu_yuyue_activity);
        ButterKnife.bind(this);

        // Each of these extras is read once here and reused for the title and for the booking
        // request.
        type = getIntent().getStringExtra("type");
        chejia_num = getIntent().getStringExtra("chejia_num");
        carnum = getIntent().getStringExtra("car_num");
        imgs = getIntent().getStringExtra("imgs");
        thumbimaname = getIntent().getStringExtra("thumbimaname");
        objectName = getIntent().getStringExtra("objectName");
        shangpairiqi = getIntent().getStringExtra("shangpairiqi");
        dangqianlicheng = getIntent().getStringExtra("dangqianlicheng");
        lastdate = getIntent().getStringExtra("lastdate");
        last_mileage = getIntent().getStringExtra("last_mileage");
        brand = getIntent().getStringExtra("brand");
        model = getIntent().getStringExtra("model");
        isFristLocation = true;
        mBaiduMap = weixiuMap.getMap();
        //定位图标样式 并初始化  -- 定位的自定义图标
        mIconMaker= BitmapDescriptorFactory.fromResource(R.mipmap.maker);
    }

    @Override
    protected void bindViews() {
        // A type of "0" titles the screen as electromechanical repair, and any other number as
        // sheet metal and paint; a missing or non-numeric type throws NumberFormatException.
        if (Integer.valueOf(type)==0){
            commonTitle.setText("机电维修预约");
        }else{
            commonTitle.setText("钣金喷漆预约");
        }
        // Rebuilds the presenter if its view reference is gone, so the two requests below always
        // have a view to report to.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Loads the shops, departments and employees for the pick dialogs; the shop markers are
        // loaded by the second call.
        mvpPresenter.getshopInfo(this);
        mvpPresenter.getWHelpList(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        String mename = SPUtil.get(this, "userinfo", "member_erpkey", "").toString();
        String uname = SPUtil.get(this,"userinfo","logicid","").toString();
        if (mvpPresenter.mvpView==null){
            mvpPresenter = createPresenter();
        }
        // Requests the reward points shown in scoreTxt, using the logic id and member key from
        // preferences.
        mvpPresenter.getScore(this,uname,mename);
        // Parses a fixed far-future limit into calendar and the current minute into calendar1; if
        // parsing fails, both stay null.
        String startdate = "2100-12-30 23:59";
        String pattern = "yyyy-MM-dd HH:mm";
        Date curDate = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        String enddate = dateFormat.format(curDate);
        Date date = null;
        Date date1 = null;
        try {
            date = dateFormat.parse(startdate);
            date1 = dateFormat.parse(enddate);
            calendar = Calendar.getInstance();
            calendar1 = Calendar.getInstance();
            calendar.setTime(date);
            calendar1.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Map setup comes after the layout and presenter are ready, since these listeners use
        // mBaiduMap, which loadViewLayout created.
        initMyLocation();
        initOritationListener();
        initMarkerClickEvent();
        initMapClickEvent();
    }

    private void initMapClickEvent() {
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapPoiClick(MapPoi arg0) {
            }

            @Override
            public void onMapClick(LatLng arg0) {
                // Tapping empty map hides any open info window; POI taps are ignored.
                mBaiduMap.hideInfoWindow();
            }
        });

    }

    /**
     * marker的点击事件
     */
    private void initMarkerClickEvent() {
        // 对Marker的点击
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // 获得marker中的数据
                HelpBean info = (HelpBean) marker.getExtraInfo().get("info");
                erpkey = info.getErpkey();
                weixiuMendianName.setText(info.getName());

                // Picking a shop from the map resets the advisor in the same way that picking from
                // the shop list does.
                erpkey2 = "";
                weixiuFuwurenyuanName.setText("顾问");

                return true;
            }
        });
    }

    protected void popupInfo(RelativeLayout mMarkerLy, HelpBean info) {

    }

    private void initOritationListener() {
        myOrientationListener = new MyOrientationListener(
                getApplicationContext());
        myOrientationListener
                .setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {

                    @Override
                    public void onOrientationChanged(float x) {
                        // Heading from the orientation sensor, truncated to whole degrees and
                        // combined with the latest stored position so the location dot rotates
                        // between fixes.
                        mXDirection = (int) x;

                        // 构造定位数据
                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(mCurrentAccracy)
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                                .direction(mXDirection)
                                .latitude(mCurrentLantitude)
                                .longitude(mCurrentLongitude).build();
                        // 设置定位数据
                        mBaiduMap.setMyLocationData(locData);

                    }
                });
    }

    /**
     * 配置定位SDK参数
     */
    private void initMyLocation() {
        mLocationClient = new LocationClient(this);
        // The helper delivers each fix together with a display config; the callback stores the
        // coordinates for the orientation listener before drawing.
        new BaiDuMapUtil(this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {
            @Override
            public void onLocationListener(BDLocation location, CityBean bean, MyLocationConfiguration config) {
                latitute=location.getLatitude();
                longitude=location.getLongitude();
                mCurrentLantitude=location.getLatitude();
                mCurrentLongitude=location.getLongitude();
                // map view 销毁后不在处理新接收的位置
                if (location == null || weixiuMap == null) {
                    return;
                }

                // 构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(mXDirection)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                // Kept for the orientation callback, which rebuilds location data without a new
                // fix.
                mCurrentAccracy=location.getRadius();
                // 设置定位数据
                mBaiduMap.setMyLocationData(locData);
                //设置自定义图标
                mBaiduMap.setMyLocationConfigeration(config);
                // 第一次定位时，将地图位置移动到当前位置
                if (isFristLocation) {
                    isFristLocation = false;
                    LatLng ll = new LatLng(location.getLatitude(),location.getLongitude());
                    MapStatus msu = new MapStatus.Builder().target(ll).zoom(ConstantQuantity.MAPZOOM).build();
                    MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(msu);
                    mBaiduMap.animateMapStatus(u);
                }

            }
        });
    }

    public void addInfosOverlay(List<HelpBean> infos) {
        // Clears old overlays so a repeated load does not stack duplicate markers.
        mBaiduMap.clear();
        LatLng latLng = null;
        Marker marker = null;
        OverlayOptions options;
        for (HelpBean info : infos) {
            // 纬度
            latLng = new LatLng(Double.valueOf(info.getLat()), Double.valueOf(info.getLng()));
            // 图标
            options = new MarkerOptions().position(latLng).icon(mIconMaker).zIndex(5);

            marker = (Marker) mBaiduMap.addOverlay(options);

            // The bean travels with the marker so the click listener can fill the shop without a
            // lookup.
            Bundle arg0 = new Bundle();
            arg0.putSerializable("info", info);
            marker.setExtraInfo(arg0);

        }

        // Centers on the last shop placed; an empty list leaves latLng null and the view
        // unchanged.
        if (latLng != null) {
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
            mBaiduMap.setMapStatus(u);
        }
    }

    @Override
    public void onStart() {
        // 开启定位
        mBaiduMap.setMyLocationEnabled(true);
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        // 开启方向传感器
        myOrientationListener.start();

        super.onStart();
    }

    @Override
    public void onStop() {
        // 关闭定位
        mBaiduMap.setMyLocationEnabled(false);
        mLocationClient.stop();
        // 关闭方向监听
        myOrientationListener.stop();

        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is destroyed after super.onDestroy and the marker icon is released; nulling
        // weixiuMap makes late location callbacks return early.
        weixiuMap.onDestroy();
        mIconMaker.recycle();

        weixiuMap = null;

    }

    @Override
    public void onResume() {
        super.onResume();
        //MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        weixiuMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        weixiuMap.onPause();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void OnSendWeixiuSuccess(String response) {
        // The dialog was opened in the handler before the request, so it is closed first on every
        // outcome.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Status 200 means booked, 101 means the session is invalid and the user is sent to
            // log in with the stored phone, and anything else shows the server message.
            if (jsonObject.getInt("status") == 200) {
                ContentValues values = new ContentValues();
                values.put("numberdate", lastdate);
                values.put("mileage", last_mileage);
                // Writes the last service date and mileage from the intent into the local car row
                // whose number equals the plate.
                dbManager.updateById(ApprCarBean.class, values, "number=?", new String[]{carnum});
                // Fires one hour before the appointment: yuyuedate in seconds times 1000, minus
                // 3,600,000 ms. For example, 7200 s gives 7,200,000 − 3,600,000 = 3,600,000 ms.
                long triggerAtTime = Long.valueOf(yuyuedate)*1000L - 3600000L;
                AlarmManagerUtil.setAlarm(this,1,triggerAtTime,0,0,jsonObject.getString("mes2"),0);
                Intent intent = new Intent();
                intent.putExtra("mes",jsonObject.getString("mes"));
                // Result code 102 is returned on success, back button and back key alike; only the
                // success path carries the "mes" extra.
                setResult(102,intent);
                finish();
            } else if (jsonObject.getInt("status") == 101) {
                Intent intent = new Intent(WeixiuSendActivity.this, LoginActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                ToastUtils.showToast(jsonObject.getString("mes"));
            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnSendWeixiuError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    public void OnGetTypeSuccess(String response) {
        System.out.println("###########################" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("shops");
                JSONArray jsonArray1 = jsonObject.getJSONArray("departments");
                JSONArray jsonArray2 = jsonObject.getJSONArray("employees");
                System.out.println("eeeeeeeeeeeeeeeeeeeeeeeeeeee" + jsonArray2.length());
                // The booked-employee map is optional; when absent, zhanmap stays null and no
                // advisor is excluded.
                if (jsonObject.has("usedmap")){
                    String zhanyong = jsonObject.getString("usedmap");
                    if (!zhanyong.equals("") && zhanyong!=null){
                        System.out.println("uuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuu"+zhanyong);
                        zhanmap = JsonManager.getInstance().toMap(zhanyong);
                        System.out.println("uuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuuu"+zhanmap.size());
                    }
                }
                // All three loops append to the existing lists, so list positions stay paired with
                // the object lists as long as each response is handled once.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject js = jsonArray.getJSONObject(i);
                    shops = new Shops();
                    shops.setErpkey(js.getString("erpkey"));
                    shops.setName(js.getString("name"));
                    list.add(js.getString("name"));
                    shopsList.add(shops);
                }
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject js1 = jsonArray1.getJSONObject(j);
                    departments = new Departments();
                    departments.setErpkey(js1.getString("erpkey"));
                    departments.setName(js1.getString("name"));
                    departments.setShoperpkey(js1.getString("shop_erpkey"));
                    list1.add(js1.getString("name"));
                    departmentsList.add(departments);
                }
                for (int x = 0; x < jsonArray2.length(); x++) {
                    JSONObject js2 = jsonArray2.getJSONObject(x);
                    employees = new Employees();
                    employees.setErpkey(js2.getString("erpkey"));
                    employees.setName(js2.getString("name"));
                    employees.setShoperpkey(js2.getString("shop_erpkey"));
                    employees.setDepartmenterpkey(js2.getString("department_erpkey"));
                    list2.add(js2.getString("name"));
                    employeesList.add(employees);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnGetTypeError() {
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    public void onGetWeixiuHelpSuccess(String response) {
        // A fresh list per response; the overlay call below clears the map before placing these
        // shops.
        listinfo = new ArrayList<>();
        System.out.println("#########################"+response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("shops");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    helpBean = new HelpBean();
                    helpBean.setErpkey(jsonObject1.getString("erpkey"));
                    helpBean.setName(jsonObject1.getString("name"));
                    helpBean.setImg(jsonObject1.getString("img"));
                    helpBean.setAddress(jsonObject1.getString("address"));
                    helpBean.setLat(jsonObject1.getString("lat"));
                    helpBean.setLng(jsonObject1.getString("lng"));
                    listinfo.add(helpBean);
                }
                // Markers are drawn only on status 200; other statuses toast the server message
                // and leave the map as it was.
                addInfosOverlay(listinfo);
            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetWeixiuHelpError() {

    }
    /**
     * Slot beans and their labels are built together in onGettime, so a dialog position indexes
     * both.
     */
    private List<ShiduanBean> shiduanBeanList;

    private List<String> shiduanstr;
    /**
     * Id of the chosen slot; empty until one is picked, and both the advisor dialog and submission
     * require it.
     */
    private String shiduanid = "";
    /**
     * Start and end of the chosen slot, also passed as bounds to the date picker; empty until a
     * slot is picked.
     */
    private String mintime = "";
    private String maxtime = "";
    /**
     * First selectable day for the date picker: today, or tomorrow once the hour is 17 or later.
     */
    private String starttime = "";
    /**
     * Runs on a worker thread because Android does not allow network calls on the main thread. It
     * only fetches the Date header of a public site and hands the clock offset to the handler. If
     * the connection throws, no message is posted, so no loading dialog opens and no request is
     * sent; a toast tells of the failure.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            // 在这里进行 http request.网络请求相关操作
            Message msg = new Message();
            try {
                // Local time is taken before connecting, so the offset also includes the
                // connection delay.
                long ln1 = System.currentTimeMillis();
                System.out.println("####################################"+ln1);
                URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                URLConnection uc = url.openConnection();//生成连接对象
                // Disabling caches makes the Date value come from a fresh response rather than a
                // stored one.
                uc.setUseCaches(false);
                uc.connect(); //发出连接
                long ld = uc.getDate(); //取得网站日期时间
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                System.out.println("####################################"+ld);
                // Offset is server time minus local time; for example, 1,000,000 ms local and
                // 1,002,000 ms from the server give "2000".
                String time = String.valueOf((ld - ln1));
                Bundle data = new Bundle();
                data.putString("time", time);
                msg.setData(data);
                handler.sendMessage(msg);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Posted through the handler so the toast runs on the main thread.
                handler.post(new Runnable() { @Override public void run() { ToastUtils.showToast("网络连接失败"); } });
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() { @Override public void run() { ToastUtils.showToast("网络连接失败"); } });
            }
        }
    };
    @Override
    public void onGettime(String response) {
        // Rebuilt on each response, so the dialog only shows slots from the latest request.
        shiduanBeanList = new ArrayList<>();
        shiduanstr = new ArrayList<>();
        System.out.println("#######################################"+response);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200){
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    shiduanBean = new ShiduanBean();
                    shiduanBean.setLogicid(jsonObject1.getString("logicid"));
                    shiduanBean.setDiscount(jsonObject1.getString("discount"));
                    shiduanBean.setMaxtime(jsonObject1.getString("maxtime"));
                    shiduanBean.setMintime(jsonObject1.getString("mintime"));
                    shiduanBean.setTimeslot(jsonObject1.getString("timeslot"));
                    shiduanBean.setTimeslot(jsonObject1.getString("type"));
                    // A date later than today keeps every slot. For today, a slot is kept only if
                    // its start hour is greater than the current hour: at 14:30, "15:00" is kept
                    // and "14:00" is dropped.
                    if (DateUtils.isDateBigger(weixiuReqiTxt.getText().toString(),str)){
                        shiduanstr.add(jsonObject1.getString("timeslot")+" 折扣 "+jsonObject1.getString("discount"));
                        shiduanBeanList.add(shiduanBean);
                    } else {
                        int day = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                        // Reads the hour before the colon of mintime; a value without a numeric
                        // hour throws NumberFormatException.
                        int t = Integer.valueOf(jsonObject1.getString("mintime").split(":")[0]);
                        if (t>day){
                            shiduanstr.add(jsonObject1.getString("timeslot")+" 折扣 "+jsonObject1.getString("discount"));
                            shiduanBeanList.add(shiduanBean);
                        }
                    }
                }
                new SuperDialog.Builder(this)
                        .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        .setItems(shiduanstr, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Choosing a slot sets its id and time bounds, which the handler
                                // uses to build the appointment time.
                                weixiuShiduanTxt.setText(shiduanstr.get(position));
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

    @Override
    public void onGetimeError() {

    }
    private Calendar calendar;
    private Calendar calendar1;

    @Override
    public void getScore(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status")==200){
                // On status 200 the label shows the points earned for a shop repair; any other
                // status shows zero points.
                scoreTxt.setText(" 到店维修，获取"+jsonObject.getString("score")+"积分奖励.");
            } else {
                scoreTxt.setText("积分 : 0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getScoreError() {

    }
    /*
    定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated views after the superclass setup.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.common_back, R.id.weixiu_mendian, R.id.weixiu_riqi_rel, R.id.weixiu_shiduan_rel, R.id.weixiu_fuwurenyuan, R.id.weixiu_send_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                setResult(102,null);
                finish();
                break;
            case R.id.weixiu_mendian:
                new SuperDialog.Builder(this)
                        .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        .setItems(list, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The dialog lists names from list, so its position picks the
                                // matching shop in shopsList.
                                erpkey = shopsList.get(position).getErpkey();
                                System.out.println("eeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee" + erpkey);
                                weixiuMendianName.setText(list.get(position));

                                // Changing the shop clears the advisor, since advisors belong to
                                // one shop.
                                erpkey2 = "";
                                weixiuFuwurenyuanName.setText("顾问");

                            }
                        }).build();
                break;
            case R.id.weixiu_riqi_rel:
                // The soft keyboard is hidden first so it does not cover the date picker.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm!=null){
                    boolean isOpen=imm.isActive();
                    if(isOpen&&getCurrentFocus()!=null){
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }


                java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
                // 获取当前时间
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.HOUR_OF_DAY);
                System.out.println("#################################");
                // From 17:00 on, the earliest bookable day is tomorrow; for example, at 17:05
                // starttime is the next day's date.
                if (day>=17){
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date(c.getTime().getTime() + 1000 * 60 * 60 * 24));
                    starttime = df.format(c.getTime());
                    System.out.println("############################ss"+starttime+" 00:00");
                } else {
                    starttime = df.format(new java.util.Date());
                    System.out.println("############################ss"+starttime+" 00:00");
                }


                Date date = df.parse(starttime, new ParsePosition(0));
                Calendar.getInstance().setTime(date);
                // The end date is six days after the current moment held in calendar, independent
                // of starttime.
                calendar.add(Calendar.DATE,06);
                Date date1 = calendar.getTime();
                String out = df.format(date1);
                TimeSelector timeSelector = new TimeSelector(WeixiuSendActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The picker runs in year-month-day mode; only the date before the space
                        // is kept.
                        weixiuReqiTxt.setText(time.split(" ")[0]);
                    }
                }, starttime+" 00:00", out+" 23:59",mintime,maxtime);
                timeSelector.setIsLoop(false);//时间循环
                timeSelector.setMode(TimeSelector.MODE.YMD);//显示“年月日”//不显示时分秒
                timeSelector.show();
                break;
            case R.id.weixiu_shiduan_rel:
                // "日期" is the placeholder label, so it still being shown means no date was picked.
                if (weixiuReqiTxt.getText().toString().equals("日期")){
                    ToastUtils.showToast("请选择日期");
                    break;
                }
                if (mvpPresenter.mvpView==null){
                    mvpPresenter = createPresenter();
                }
                // The slot list arrives in onGettime, which filters it against the picked date.
                mvpPresenter.getTime(this, "1");

                break;
            case R.id.weixiu_fuwurenyuan:
                // Checks follow the booking order: shop, then date, then slot, before advisors are
                // offered.
                if (TextUtils.isEmpty(erpkey)) {
                    ToastUtils.showToast("请先选择门店");
                } else if (weixiuReqiTxt.getText().toString().equals("日期")) {
                    ToastUtils.showToast("请选择日期");
                }  else if (TextUtils.isEmpty(shiduanid)){
                    ToastUtils.showToast("请选择时段");
                }  else {
                    List<Employees> emp = new ArrayList<>();
                    // Keeps only employees whose shop key matches the chosen shop.
                    for (int x=0;x<employeesList.size();x++){
                        if (employeesList.get(x).getShoperpkey().equals(erpkey)){
                            emp.add(employeesList.get(x));
                        }
                    }
                    employeesList1 = new ArrayList<>();
                    list2 = new ArrayList<>();
                    erpkeylist = new ArrayList<>();
                    ArrayList<String> jsonArray3 = new ArrayList<>();
                    System.out.println("uuuuuuuuuuuuuuuuuuuuuuuuuuuuu"+weixiuReqiTxt.getText().toString()+"-"+shiduanid);
                    // The key joins the date label and slot id, so only bookings for that exact
                    // day and slot are excluded.
                    if (zhanmap != null && zhanmap.containsKey(weixiuReqiTxt.getText().toString()+"-"+shiduanid)){
                        jsonArray3 = (ArrayList) zhanmap.get(weixiuReqiTxt.getText().toString()+"-"+shiduanid);
                        erpkeylist.removeAll(jsonArray3);
                    }
                    for (int i=0;i<emp.size();i++){
                        // Employees already booked in that slot are skipped; employeesList1 and
                        // list2 grow together so the dialog position maps to the right key.
                        if (!jsonArray3.contains(emp.get(i).getErpkey())){
                            employeesList1.add(emp.get(i));
                            list2.add(emp.get(i).getName());
                        }
                    }

                    new SuperDialog.Builder(this)
                            .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                            .setCanceledOnTouchOutside(false)
                            .setItems(list2, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    erpkey2 = employeesList1.get(position).getErpkey();
                                    System.out.println("eeeeeeeeeeeeeeeeeeeeeeeeeeeeeee" + erpkey2);
                                    weixiuFuwurenyuanName.setText(list2.get(position));
                                }
                            }).build();
                }

                break;
            case R.id.weixiu_send_info:
                SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                formatter.format(curDate);
                // Submission requires shop, date, slot and advisor, checked in that order, with a
                // toast for the first one missing.
                if (TextUtils.isEmpty(erpkey)) {
                    ToastUtils.showToast("请选择门店");
                } else if (weixiuReqiTxt.getText().toString().equals("日期")) {
                    ToastUtils.showToast("请选择日期");
                }  else if (TextUtils.isEmpty(shiduanid)) {
                    ToastUtils.showToast("请选择时段");
                }  else if (TextUtils.isEmpty(erpkey2)) {
                    ToastUtils.showToast("请选择顾问");
                } else {
                    // The network step runs off the main thread; the booking itself is sent from
                    // the handler once the offset arrives.
                    new Thread(networkTask).start();
                }
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns result 102 like the back button; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(102,null);
            finish();
        }
        return false;
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the status bar using the wya_bar_fix view and tints it with the primary color;
        // keyboardEnable lets the layout make room for the soft keyboard.
        mImmersionBar
                .statusBarView(R.id.wya_bar_fix)
                .statusBarColor(R.color.colorPrimary)   //顶部状态栏颜色，不写默认透明色
                .keyboardEnable(true)
                .init();
    }
}
