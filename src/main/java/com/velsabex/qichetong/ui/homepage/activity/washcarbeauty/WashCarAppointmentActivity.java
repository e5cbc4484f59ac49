/*
 * Drives the wash-and-beauty booking form: processLogic asks the presenter for the member's
 * default car, a prompt text and the shop list, and starts location tracking that centres the
 * Baidu map on the first fix. Shops arrive in getHelpSuccess and are drawn as map markers; the
 * user picks one from a marker or from the shop dialog. A shop must be chosen before a date, and
 * each date choice fetches that shop's slots and shows them in a popup. Choosing a shop or a date
 * clears slotId, and commitOrder sends the order only when car, shop, date and slot are all set.
 */
package com.velsabex.qichetong.ui.homepage.activity.washcarbeauty;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.model.homepage.roadside.HelpBean;
import com.velsabex.qichetong.model.homepage.washcarbeauty.WashCarSlotTimeBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.homepage.washcarbeauty.WashCarAppointmentPresenter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.view.zqrview.WashCarAppointmentFormView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.washcarbeauty.WashCarAppointmentView;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 洗车美容预约：选车辆（默认车辆或车辆列表）、门店（洗车门店列表，地图上标出）、日期和时段，填写备注后提交洗车服务单。
 */
public class WashCarAppointmentActivity extends BaseMvpActivity<WashCarAppointmentPresenter> implements WashCarAppointmentView {

    /**
     * The car row, from carRootView to moreCar, shows the chosen car and is hidden when the member
     * has no default car.
     */
    RelativeLayout carRootView;
    ImageView carPic;
    TextView carInfo;
    TextView carNumber;
    TextView carMileage;
    ImageView moreCar;
    /**
     * The map's touch listener stops this scroll view from taking over drags that start on the
     * map.
     */
    ScrollView scrollView;
    MapView mapView;
    LinearLayout shopBtn;
    TextView shopTitle;
    TextView shopPic;
    TextView shopTxt;
    ImageView shopSelectPic;
    LinearLayout timeBtn;
    TextView timeTitle;
    TextView timePic;
    TextView timeTxt;
    ImageView timeSelectPic;
    LinearLayout slotBtn;
    TextView slotTitle;
    TextView slotPic;
    TextView slotTxt;
    ImageView slotSelectPic;
    TextView promptText;
    /**
     * Free-text note, sent as "content" with the order; it may be empty.
     */
    EditText content;
    TextView commitBtn;

    private Unbinder unbinder;
    /**
     * Loading dialog shown by getSlotList or commitOrder; the matching success or error callback
     * closes it through closeLoadDialog.
     */
    private Dialog loadDialogUtils;

    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * One marker icon shared by every shop marker and recycled in onDestroy.
     */
    private BitmapDescriptor mIconMaker;
    /**
     * True until the first location fix has centred the map.
     */
    private boolean isFristLocation = true;

    private String carErpkey;
    /**
     * Set only by setCarInfo; while it is empty, commitOrder refuses to send.
     */
    private String carNum;
    /**
     * Set by setShop; the date button and the slot request both need it.
     */
    private String shopErpkey;
    /**
     * Logicid of the chosen slot, reset to "" whenever the shop or the date changes.
     */
    private String slotId;
    /**
     * Replaced by getHelpSuccess; the shop dialog's item positions index into this list.
     */
    private List<HelpBean> shopList = new ArrayList<>();
    /**
     * Slots of the last fetched date; positions in the slot popup index into this list.
     */
    private List<WashCarSlotTimeBean> slotTimeList = new ArrayList<>();

    @Override
    protected WashCarAppointmentPresenter createPresenter() {
        return new WashCarAppointmentPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.wash_car_appointment_activity);
        // Binding comes after setContentView so the views can be found, and before ViewInitUtil
        // uses them.
        unbinder = ButterKnife.bind(this);
        ViewInitUtil.setCarInfoView(this, carRootView, carPic, carInfo, carNumber, carMileage, moreCar);
        moreCar.setImageResource(R.mipmap.icon_right_gray);
    }

    @Override
    protected void bindViews() {
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();
        // Created once here and reused for each marker that addInfosOverlay adds.
        mIconMaker = BitmapDescriptorFactory.fromResource(R.mipmap.maker);
        // While a finger is on the map, the page does not scroll, so drags pan the map.
        mapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any action other than ACTION_UP keeps the scroll view blocked; returning false
                // leaves the event for the map's own gestures.
                scrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A presenter with no view is replaced by a new one bound to this activity before any
        // request; getSlotList and commitOrder repeat this check.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The three requests answer in onDefaultCarSuccess, onGetPromptContentSuccess and
        // getHelpSuccess.
        mvpPresenter.getDefaultCarInfo(this, MyJsonUtils.getDefaultCar());
        mvpPresenter.getPromptContent(this, MyJsonUtils.getContentParams("39", "1"));
        mvpPresenter.getHelpList(this);
        initMyLocation();
    }

    @Override
    protected void setListener() {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers without an "info" entry are ignored, and returning true consumes the
                // click in both cases.
                if (marker.getExtraInfo() == null || marker.getExtraInfo().get("info") == null) {
                    return true;
                }
                setShop((HelpBean) marker.getExtraInfo().get("info"));
                return true;
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on the map away from markers closes any open info window.
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    /**
     * The map centres on the first location fix; later fixes only move the location dot.
     */
    private void initMyLocation() {
        try {
            // Consent is set before the client is built. Any exception from building it is caught
            // below and leaves mLocationClient null, which onStart and onStop check for.
            LocationClient.setAgreePrivacy(true);
            mLocationClient = new LocationClient(BaseApplication.getInstance());
            new BaiDuMapUtil(this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {
                @Override
                public void onLocationListener(BDLocation location, CityBean cityBean, MyLocationConfiguration config) {
                    if (location == null || mapView == null) {
                        return;
                    }
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .build();
                    mBaiduMap.setMyLocationData(locData);
                    mBaiduMap.setMyLocationConfigeration(config);
                    // Later fixes leave the camera where the user moved it.
                    if (isFristLocation) {
                        isFristLocation = false;
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                                .target(latLng).zoom(ConstantQuantity.MAPZOOM).build()));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bean leaves everything unchanged. A new car keeps the chosen shop, date and time.
     */
    private void setCarInfo(MemberCarBean memberCarBean) {
        if (memberCarBean != null) {
            carMileage.setText(memberCarBean.getMileage());
            carNumber.setText(memberCarBean.getNumber());
            carInfo.setText(memberCarBean.getBrand() + " " + memberCarBean.getModel());
            ImageLoaderUtils.displayImage(memberCarBean.getBrandUrl(), carPic);
            // carNum is what commitOrder checks, so an empty number from the server still blocks
            // the order.
            carNum = memberCarBean.getNumber();
            carErpkey = memberCarBean.getCarErpkey();
        }
    }

    /**
     * Choosing a shop clears the time slot, which belongs to the shop, and centres the map on it.
     */
    private void setShop(HelpBean helpBean) {
        shopErpkey = helpBean.getErpkey();
        shopTxt.setText(helpBean.getName());
        // Only the slot is cleared; the date stays on screen, so a new slot list comes only after
        // picking a date again.
        slotTxt.setText("");
        slotId = "";
        // Unparsable coordinates only skip the camera move, and the shop stays selected.
        try {
            LatLng latLng = new LatLng(Double.parseDouble(helpBean.getLat()), Double.parseDouble(helpBean.getLng()));
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(latLng).zoom(ConstantQuantity.MAPZOOM).build()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 在地图上标出门店
     */
    private void addInfosOverlay(List<HelpBean> helpBeanList) {
        // clear() removes all overlays first, so loading shops again does not stack markers.
        mBaiduMap.clear();
        for (HelpBean info : helpBeanList) {
            try {
                LatLng latLng = new LatLng(Double.parseDouble(info.getLat()), Double.parseDouble(info.getLng()));
                Marker marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(mIconMaker).zIndex(5));
                Bundle bundle = new Bundle();
                // The bean travels in the marker's bundle under "info", which the marker click
                // listener reads back; putSerializable needs HelpBean to be Serializable.
                bundle.putSerializable("info", info);
                marker.setExtraInfo(bundle);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dispatches by view id; ids not listed here do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.car_root_view:
                Intent intent = new Intent(this, MemberCarListActivity.class);
                intent.putExtra("isResule", true);
                // Request code 1 matches the check in onActivityResult, where the picked car comes
                // back as "memberCarBean".
                startActivityForResult(intent, 1);
                break;
            case R.id.shop_btn:
                if (shopList.isEmpty()) {
                    ToastUtils.showToast("暂无可预约门店");
                    return;
                }
                final List<String> names = new ArrayList<>();
                for (HelpBean helpBean : shopList) {
                    names.add(helpBean.getName());
                }
                new SuperDialog.Builder(this)
                        .setItems(names, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                setShop(shopList.get(position));
                            }
                        }).build();
                break;
            case R.id.time_btn:
                // A date needs a shop because the slot request sends shopErpkey.
                if (TextUtils.isEmpty(shopErpkey)) {
                    ToastUtils.showToast("请选择门店");
                    return;
                }
                showDateSelector();
                break;
            case R.id.commit_btn:
                commitOrder();
                break;
        }
    }

    /**
     * Days from today to six days on. A new date clears the slot and asks for that day's slots.
     */
    private void showDateSelector() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String startTime = simpleDateFormat.format(calendar.getTime());
        // Adding six days to today gives a seven-day window that includes today.
        calendar.add(Calendar.DATE, 6);
        String endTime = simpleDateFormat.format(calendar.getTime());
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Only the part before the first space, the date, is kept and later sent as
                // "date".
                timeTxt.setText(time.split(" ")[0]);
                slotTxt.setText("");
                slotId = "";
                getSlotList();
            }
        }, startTime + " 00:00", endTime + " 23:59", "00:00", "23:59");
        timeSelector.setIsLoop(false);
        // Year-month-day mode, so the user chooses only a day.
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    /**
     * Sends the chosen shop and the date on screen; onWashCarSlotListSuccess or
     * onWashCarSlotListError closes the loading dialog.
     */
    private void getSlotList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("shopErpkey", shopErpkey);
            jsonObject.put("date", timeTxt.getText().toString());
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getWashCarSlotList(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order: car, shop, date, slot; the first missing one shows a toast and stops.
     */
    private void commitOrder() {
        if (MyStringUtil.isEmpty(carNum)) {
            ToastUtils.showToast("请选择车辆");
            return;
        }
        if (MyStringUtil.isEmpty(shopErpkey)) {
            ToastUtils.showToast("请选择门店");
            return;
        }
        if (MyStringUtil.isEmpty(timeTxt.getText().toString())) {
            ToastUtils.showToast("请选择日期");
            return;
        }
        if (MyStringUtil.isEmpty(slotId)) {
            ToastUtils.showToast("请选择时段");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // The login, member and mobile values come from CommonUtil; what they hold when no one
            // is logged in is decided there.
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(this));
            jsonObject.put("memberErpkey", CommonUtil.CheckMember(this));
            jsonObject.put("mobile", CommonUtil.getLoginMobile(this));
            jsonObject.put("carErpkey", carErpkey);
            jsonObject.put("number", carNum);
            jsonObject.put("shopErpkey", shopErpkey);
            jsonObject.put("date", timeTxt.getText().toString());
            jsonObject.put("slotId", slotId);
            // The slot's display text is sent alongside its slotId.
            jsonObject.put("timeSlot", slotTxt.getText().toString());
            jsonObject.put("content", content.getText().toString());
            // Closed in onCommitWashCarOrderSuccess or onCommitWashCarOrderError.
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在提交...");
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.commitWashCarOrder(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void closeLoadDialog() {
        // Does nothing when no request has shown a dialog yet or the dialog is already closed.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1; any other result, such as backing out of the list, leaves the car
        // unchanged.
        if (requestCode == 1 && resultCode == 1) {
            setCarInfo((MemberCarBean) data.getSerializableExtra("memberCarBean"));
        }
    }

    /**
     * With no defaultCar the car row is hidden.
     */
    @Override
    public void onDefaultCarSuccess(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("defaultCar")) {
                // A null bean from MyJsonUtils leaves the car fields unchanged, yet the row is
                // still shown.
                setCarInfo(MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar")));
                carRootView.setVisibility(View.VISIBLE);
            } else {
                carRootView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed load leaves the car row as loadViewLayout set it up.
     */
    @Override
    public void onDefaultCarError(Throwable throwable) {

    }

    @Override
    public void onGetPromptContentSuccess(Object o) {
        // A missing "content" key gives an empty prompt through optString.
        if (o instanceof JSONObject) {
            promptText.setText(((JSONObject) o).optString("content"));
        }
    }

    @Override
    public void onGetPromptContentError(Throwable e) {

    }

    /**
     * The shops come as "shops", each with erpkey, name, img, address, lat and lng.
     */
    @Override
    public void getHelpSuccess(String json) {
        // The list is replaced before parsing, so a non-200 reply leaves it empty and the shop
        // button shows the no-shop toast; a parse error midway keeps the shops read so far.
        shopList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("shops");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    HelpBean helpBean = new HelpBean();
                    helpBean.setErpkey(object.optString("erpkey"));
                    helpBean.setName(object.optString("name"));
                    helpBean.setImg(object.optString("img"));
                    helpBean.setType("0");
                    helpBean.setAddress(object.optString("address"));
                    helpBean.setLat(object.optString("lat"));
                    helpBean.setLng(object.optString("lng"));
                    shopList.add(helpBean);
                }
                // Markers are drawn only after the whole array has been read.
                addInfosOverlay(shopList);
            } else {
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The shop list keeps its earlier contents, possibly empty.
     */
    @Override
    public void onHelpError() {

    }

    /**
     * data holds "maxSlotNum" (washing places per slot) and "slotList"; the slots open in a
     * popup, and a free or not yet full slot can be chosen.
     */
    @Override
    public void onWashCarSlotListSuccess(Object object) {
        // Closed first, so every return path below hides the dialog.
        closeLoadDialog();
        if (!(object instanceof JSONObject)) {
            return;
        }
        JSONObject data = (JSONObject) object;
        // A missing "maxSlotNum" reads as 0 through optInt.
        final int maxSlotNum = data.optInt("maxSlotNum");
        JSONArray slotArray = data.optJSONArray("slotList");
        // A missing "slotList" becomes an empty list and ends in the no-slots toast.
        slotTimeList = slotArray == null ? new ArrayList<WashCarSlotTimeBean>() : MyJsonUtils.getWashCarSlotTimeList(slotArray);
        if (slotTimeList.isEmpty()) {
            ToastUtils.showToast("当天暂无可预约时段");
            return;
        }
        new WashCarAppointmentFormView(this, maxSlotNum, slotTimeList, new WashCarAppointmentFormView.OnSelectSlotTimeListener() {
            @Override
            public void onSelectClick(int position) {
                WashCarSlotTimeBean bean = slotTimeList.get(position);
                // A slot is refused only when its status is "1" and its count has reached
                // maxSlotNum: with maxSlotNum 3, a status-"1" slot at 3 is refused and one at 2
                // can be picked. Any other status passes whatever the count.
                if ("1".equals(bean.getStatus()) && bean.getSlotNum() >= maxSlotNum) {
                    ToastUtils.showToast("预约已满");
                    return;
                }
                // position indexes slotTimeList, the same list handed to the popup.
                slotId = bean.getLogicid();
                slotTxt.setText(bean.getTimeSlot());
            }
        });
    }

    @Override
    public void onWashCarSlotListError(Throwable e) {
        closeLoadDialog();
        ToastUtils.showToast("网络连接失败");
    }

    /**
     * Status 200 closes the screen; any other status shows the server's "mes".
     */
    @Override
    public void onCommitWashCarOrderSuccess(String json) {
        // Closed before parsing, so a malformed reply does not leave the dialog up.
        closeLoadDialog();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("status") == 200) {
                ToastUtils.showToast("预约成功");
                finish();
            } else {
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommitWashCarOrderError(Throwable throwable) {
        closeLoadDialog();
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    protected void onStart() {
        // The location layer and client run only while the screen is visible, and onStop turns
        // them off; isStarted avoids starting a client twice.
        mBaiduMap.setMyLocationEnabled(true);
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // mLocationClient is null when building it failed in initMyLocation.
        mBaiduMap.setMyLocationEnabled(false);
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed and the marker icon recycled before super. unbind runs last,
        // so the bound fields are still set while super.onDestroy runs.
        mapView.onDestroy();
        mIconMaker.recycle();
        super.onDestroy();
        unbinder.unbind();
    }
}
