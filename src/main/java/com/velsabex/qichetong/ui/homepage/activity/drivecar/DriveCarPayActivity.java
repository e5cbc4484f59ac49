/*
 * Shows the confirmation screen for a designated-driver order. It reads route coordinates, price,
 * discount and order details from the launching Intent, draws the driving route on a Baidu map and
 * shows the price line with the amount highlighted. The pay button can only be tapped after the
 * agreement screen, opened with request 104, returns result 105. Paying either opens the payment
 * screen at once when activityType is 1, or first submits the order through the presenter, whose
 * success callback picks the next screen. Each request method stores a loading dialog in a shared
 * field, and the presenter callbacks close that dialog.
 */
package com.velsabex.qichetong.ui.homepage.activity.drivecar;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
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
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.homepage.drivecar.DriverCarPayPresenter;
import com.velsabex.qichetong.ui.homepage.activity.wuganoil.OilXieYiDetailsActivity;
import com.velsabex.qichetong.ui.mine.activity.order.OrderPayActivity;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.drivecar.DriveCarPayView;

import org.json.JSONException;
import org.json.JSONObject;

public class DriveCarPayActivity extends BaseMvpActivity<DriverCarPayPresenter> implements DriveCarPayView {

    public LinearLayout mLlAgreement;

    public CheckBox mCbAgreement;

    public TextView mTvAgreement;

    public MapView mMapView;

    private BaiduMap mBaiDuMap;

    public LinearLayout mLlXiaDan;

    public TextView mTvPrice;

    public TextView mTvZeKou;

    public LinearLayout mLlBt;

    public TextView mTvPayBt;

    public TextView mTvDeleteBt;

    private Dialog mLoadingDialog;

    private String mStartLat;
    private String mStartLng;

    private String mEndLat;
    private String mEndLng;

    /**
     * Discount amount from the "favAmt" extra, defaulting to 0.0; a value of exactly 0 hides the
     * discount line.
     */
    private double mFavAmt;

    /**
     * Created in initRoutePlanSearch, which processLogic reaches through initMapView; onDestroy
     * releases it.
     */
    private RoutePlanSearch mSearch;

    /**
     * Distance text taken from the extra as given and sent back unchanged as expectedDistance.
     */
    private String mDistance;

    /**
     * Estimated price; 0 sends a newly submitted order to the detail screen instead of the payment
     * screen.
     */
    private double mMoney;

    /**
     * Kept across route results so that a later result removes the old route before drawing a new
     * one.
     */
    private DrivingRouteOverlay drivingRouteOverlay;

    /**
     * Order key: the empty default is replaced by the "erpkey" extra, which may be null, and later
     * by the key the server returns. An empty or null key hides the delete button.
     */
    private String mErpkey = "";

    private String mCarNumnber;

    private String mStartaddress;

    private String mEndaddress;

    /**
     * Sent with a new order, and used as orderDate when an existing order (activityType 1) is paid
     * directly.
     */
    private String mAppointmentTime;

    /**
     * Agreement HTML from the agreement request; it stays null until that request succeeds, and
     * the agreement screen receives whatever it holds at tap time.
     */
    private String mContentXieYi;

    private String mMode;

    public TextView mTvAgreementText;

    private RelativeLayout mRlBottom;

    /**
     * 1 means the order already exists, so pay skips the submit request; any other value,
     * including the default 0, submits a new order first.
     */
    private int mActivityType;

    @Override
    protected DriverCarPayPresenter createPresenter() {
        return new DriverCarPayPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_drive_car_pay);
    }

    @Override
    protected void bindViews() {
        // All order data comes from extras read here, before any view is bound, because initView
        // and processLogic use these fields.
        mActivityType = getIntent().getIntExtra("activityType", 0);
        mErpkey = getIntent().getStringExtra("erpkey");
        mStartLat = getIntent().getStringExtra("startLat");
        mStartLng = getIntent().getStringExtra("startLng");
        mEndLat = getIntent().getStringExtra("endLat");
        mEndLng = getIntent().getStringExtra("endLng");
        mMoney = getIntent().getDoubleExtra("money", 0.0);
        mDistance = getIntent().getStringExtra("distance");
        mFavAmt = getIntent().getDoubleExtra("favAmt", 0.0);
        mCarNumnber = getIntent().getStringExtra("carNumnber");
        mStartaddress = getIntent().getStringExtra("startaddress");
        mEndaddress = getIntent().getStringExtra("endaddress");
        mAppointmentTime = getIntent().getStringExtra("appointmentTime");
        mMode = getIntent().getStringExtra("mode");
        initTitleBar();
        commonTitle.setText("确定下单");
        ViewInitUtil.getFocus(commonTitle);
        mMapView = get(R.id.bdmap_drive_car_pay);
        mLlXiaDan = get(R.id.ll_drive_car_pay_xiadan);
        mTvPrice = get(R.id.tv_drive_car_pay_price);
        mTvZeKou = get(R.id.tv_drive_car_pay_zekou);
        mLlBt = get(R.id.ll_drive_car_bt);
        mTvPayBt = get(R.id.tv_drive_car_pay_bt);
        mTvDeleteBt = get(R.id.tv_drive_car_delete_bt);
        mLlAgreement = get(R.id.ll_drive_car_agreement);
        mCbAgreement = get(R.id.cb_drive_car_agreement);
        mTvAgreement = get(R.id.tv_drive_car_agreement);
        mTvAgreementText = get(R.id.tv_drive_car_agreement_text);
        mRlBottom = get(R.id.rl_drive_car_bottom);
        initView();
    }

    private void initView() {
        //显示地图上比例尺
        mMapView.showScaleControl(true);
        //不显示地图缩放控件（按钮控制栏）
        mMapView.showZoomControls(false);
        mMapView.removeViewAt(1);
        ViewSizeUtil.configViewInLinearLayout(mRlBottom, ViewGroup.LayoutParams.MATCH_PARENT, 390);
        ViewSizeUtil.configViewInRelativeLayout(mLlXiaDan, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 0}, new int[]{20, 0, 20, 26}, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        ViewSizeUtil.configViewInLinearLayout(mTvPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 46, 0, 0}, null, 26, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvZeKou, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 5, 0, 0}, null, 22, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mLlBt, ViewGroup.LayoutParams.MATCH_PARENT, 90, 34, R.color.white);
        ViewSizeUtil.configViewInLinearLayout(mTvPayBt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F, 32, R.color.white);
        ViewSizeUtil.configViewInLinearLayout(mTvDeleteBt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F, new int[]{30, 0, 0, 0}, null, 32, R.color.white);
        mTvPayBt.setGravity(Gravity.CENTER);
        mTvDeleteBt.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mLlAgreement, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30}, null);
        ViewSizeUtil.configViewInLinearLayout(mCbAgreement, 35, 35, new int[]{0, 0, 15, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvAgreement, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 26, R.color.status_bar_color_red);
        mTvAgreement.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.addButtomLine(mTvAgreement);
        // Only an existing order, identified by a non-empty key, can be deleted from this screen.
        if (MyStringUtil.isEmpty(mErpkey)) {
            mTvDeleteBt.setVisibility(View.GONE);
        } else {
            mTvDeleteBt.setVisibility(View.VISIBLE);
        }
        ScreenSizeUtil.configView(mTvAgreementText, this, 60, 60, new int[]{0, 0, 10, 0}, null, 26, R.color.color_000000);
        mTvAgreementText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Rebuilds the presenter when its view reference is null, so the request below has a view
        // to report back to.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Asynchronous; onGetDriveCarAgreementSuccess fills in and shows the agreement row when
        // the server answers with status 200.
        mvpPresenter.getDriveCarAgreeMent(this);
        String priceText = "行驶公里" + mDistance + "千米，预估" + mMoney + "元";
        String moneyText = String.valueOf(mMoney);
        // The text ends with the amount plus one character, so moneyIndex - 1 is the amount's
        // first digit. For example, distance "5" and money 12.5 give a 15-character text,
        // moneyIndex 11, and a colour range of 10 to 14, which covers "12.5元".
        int moneyIndex = priceText.length() - moneyText.length();
        TextStyleUtil textStyle = new TextStyleUtil(priceText);
        textStyle.changeTextColor(new int[]{R.color.color_FD6151}, new int[]{moneyIndex - 1}, new int[]{priceText.length() - 1});
        mTvPrice.setText(textStyle.getBuilder());
        // Compares the double exactly; 0.0 from a missing extra also hides the line.
        if (mFavAmt == 0) {
            mTvZeKou.setVisibility(View.GONE);
        } else {
            mTvZeKou.setVisibility(View.VISIBLE);
            String ZeKouText = "已经为您折扣" + mFavAmt + "元";
            String ZeKouMoneyText = String.valueOf(mFavAmt);
            // Same arithmetic as the price line: the range starts at the discount's first digit
            // and ends at the closing character.
            int zeKouIndex = ZeKouText.length() - ZeKouMoneyText.length();
            TextStyleUtil textStyle2 = new TextStyleUtil(ZeKouText);
            textStyle2.changeTextColor(new int[]{R.color.color_FD6151}, new int[]{zeKouIndex - 1}, new int[]{ZeKouText.length() - 1});
            mTvZeKou.setText(textStyle2.getBuilder());
        }
        initMapView();
    }

    @Override
    protected void setListener() {
        mTvPayBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An existing order pays directly, using the appointment time as the order date. A
                // new order instead goes through addDriveCar and waits for the server.
                if (mActivityType == 1) {
                    Intent intent = new Intent(DriveCarPayActivity.this, OrderPayActivity.class);
                    intent.putExtra("orderFromType", "8");
                    intent.putExtra("subject", "代驾车订单");
                    intent.putExtra("body", "支付:" + mMoney + "元");
                    intent.putExtra("orderPrice", "" + mMoney);
                    intent.putExtra("orderDate", mAppointmentTime);
                    intent.putExtra("orderId", mErpkey);
                    startActivity(intent);
                } else {
                    addDriveCar();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Must follow setOnClickListener, because setting a listener makes an Android view
        // clickable again. The button stays inert until onActivityResult receives the agreement
        // confirmation.
        mTvPayBt.setClickable(false);
        mTvDeleteBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteOrder();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mLlAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DriveCarPayActivity.this, OilXieYiDetailsActivity.class);
                intent.putExtra("Html", mContentXieYi);
                intent.putExtra("title", mTvAgreement.getText().toString().trim());
                intent.putExtra("type", 1);
                // The agreement screen's result comes back in onActivityResult under request code
                // 104.
                startActivityForResult(intent, 104);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The checkbox only reflects the agreement state, so taps on it are ignored;
        // onActivityResult ticks it.
        mCbAgreement.setClickable(false);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 104/105 enables paying; any other result leaves the box unticked and the
        // pay button inert.
        if (requestCode == 104 && resultCode == 105) {
            mCbAgreement.setChecked(true);
            mTvPayBt.setClickable(true);
            mTvPayBt.setBackground(getResources().getDrawable(R.drawable.tab_fffd5f52_all_jianbian_30dp));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Expects mSearch to have been created in processLogic.
        mSearch.destroy();
    }

    private void initMapView() {
        mBaiDuMap = mMapView.getMap();
        initRoutePlanSearch();
    }

    //路径规划
    private void initRoutePlanSearch() {
        //创建路径规划对象
        mSearch = RoutePlanSearch.newInstance();
        // Only driving results are handled; the other route types stay empty because only
        // drivingSearch is issued.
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
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // A null list of route lines leaves any earlier route on the map. A non-null list
                // first clears the old overlay, then draws only the first line, if one exists, and
                // zooms the map to fit it.
                if (drivingRouteResult.getRouteLines() != null) {
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    drivingRouteOverlay = new DrivingRouteOverlay(mBaiDuMap);
                    if (drivingRouteResult.getRouteLines().size() > 0) {
                        drivingRouteOverlay.setData(drivingRouteResult.getRouteLines().get(0));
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
        // The four coordinate extras must be numeric strings; Double.parseDouble throws on null or
        // non-numeric text.
        LatLng startPt = new LatLng(Double.parseDouble(mStartLat), Double.parseDouble(mStartLng));
        LatLng finishPt = new LatLng(Double.parseDouble(mEndLat), Double.parseDouble(mEndLng));
        startRoutePlan(startPt, finishPt);
    }

    public void startRoutePlan(LatLng startLatLng, LatLng endLatLng) {
        //构建起点节点
        PlanNode stNode = PlanNode.withLocation(startLatLng);
        //构建终点节点
        PlanNode enNode = PlanNode.withLocation(endLatLng);
        //起点终点marker
        MarkerOptions startMarker = new MarkerOptions().position(startLatLng).zIndex(9);
        MarkerOptions endMarker = new MarkerOptions().position(endLatLng).zIndex(9);

        // Returns at once; the planned route arrives later in onGetDrivingRouteResult.
        mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
    }

    private void addDriveCar() {
        // Kept in the shared field so that the success and error callbacks can close it.
        mLoadingDialog = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // Numeric values go to the server as strings; a price of 12.5 becomes "12.5" in
            // expectedCost.
            JSONObject obj = new JSONObject();
            obj.put("startlng", mStartLng);
            obj.put("startlat", mStartLat);
            obj.put("endlng", mEndLng);
            obj.put("endlat", mEndLat);
            obj.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            obj.put("number", mCarNumnber);
            obj.put("startaddress", mStartaddress);
            obj.put("endaddress", mEndaddress);
            obj.put("appointmentTime", mAppointmentTime);
            obj.put("expectedCost", "" + mMoney);
            obj.put("expectedDistance", mDistance);
            obj.put("mode", mMode);
            // The answer arrives in onGetAddDriveCarSuccess or onGetAddDriveCarError.
            mvpPresenter.addDriveCar(this, obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void deleteOrder() {
        // Replaces the shared loading dialog, which the delete callbacks then close.
        mLoadingDialog = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject obj = new JSONObject();
            obj.put("erpkey", mErpkey);
            // Sends only the order key; the answer arrives in onDeleteDriveCarOrderSuccess or
            // onDeleteDriveCarOrderError.
            mvpPresenter.deleteDriveCarOrder(this, obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAddDriveCarSuccess(Object result) {
        // Relies on mLoadingDialog having been set by addDriveCar before the presenter calls back.
        if (mLoadingDialog.isShowing()) {
            LoadDialogUtils.closeDialog(mLoadingDialog);
        }
        // The presenter passes the response body as a String, parsed here as a JSON object.
        String JSONObject = (String) result;
        try {
            JSONObject object = new JSONObject(JSONObject);
            if (object.has("status")) {
                int status = object.optInt("status");
                // Status 200 without an erpkey does nothing, so the screen stays open. Any other
                // status shows the server's "mes" text, and a response without a status is
                // ignored.
                if (status == 200) {
                    if (object.has("erpkey")) {
                        mErpkey = object.optString("erpkey");

                        // A free order, priced exactly 0, goes straight to the dispatching detail
                        // screen.
                        if (mMoney == 0) {
                            Intent intent = new Intent(DriveCarPayActivity.this, DriveCarDetailActivity.class);
                            intent.putExtra("title", "正在派单");
                            intent.putExtra("erpkey", mErpkey);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(DriveCarPayActivity.this, OrderPayActivity.class);
                            intent.putExtra("orderFromType", "8");
                            intent.putExtra("subject", "代驾车订单");
                            intent.putExtra("body", "支付:" + mMoney + "元");
                            intent.putExtra("orderPrice", "" + mMoney);
                            // Unlike the direct-pay path, a new order uses the server's createtime
                            // as its order date.
                            intent.putExtra("orderDate", object.optString("createtime"));
                            intent.putExtra("orderId", mErpkey);
                            startActivity(intent);
                        }
                        // The confirmation screen closes on both successful branches, so going
                        // back does not return to it.
                        finish();
                    }
                } else {
                    MyToast.showToastSHORT(object.optString("mes"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAddDriveCarError(Throwable throwable) {
        // Closes the dialog only; no message is shown on failure, and the user can tap again.
        if (mLoadingDialog.isShowing()) {
            LoadDialogUtils.closeDialog(mLoadingDialog);
        }
    }

    @Override
    public void onDeleteDriveCarOrderSuccess(Object result) {
        if (mLoadingDialog.isShowing()) {
            LoadDialogUtils.closeDialog(mLoadingDialog);
        }
        String JSONObject = (String) result;
        try {
            JSONObject object = new JSONObject(JSONObject);
            if (object.has("status")) {
                // The server's message is shown whatever the status, for failures as well as
                // success.
                MyToast.showToastSHORT(object.optString("mes"));
                int status = object.optInt("status");
                if (status == 200) {
                    Intent Intent = new Intent();
                    Intent.putExtra("deleteOrder", "成功");
                    // Result code 127 with deleteOrder set tells the calling screen that the order
                    // is gone.
                    setResult(127, Intent);
                    finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteDriveCarOrderError(Throwable throwable) {
        // Closes the loading dialog without other feedback, so the order stays and the screen
        // stays open.
        if (mLoadingDialog.isShowing()) {
            LoadDialogUtils.closeDialog(mLoadingDialog);
        }
    }

    @Override
    public void onGetDriveCarAgreementSuccess(Object result) {
        // No loading dialog is involved here, because processLogic starts this request without
        // one.
        String JSONObject = (String) result;
        try {
            JSONObject object = new JSONObject(JSONObject);
            if (object.has("status")) {
                int status = object.optInt("status");
                if (status == 200) {
                    // The agreement row is made visible only on status 200; its title becomes the
                    // label text and the title passed to the agreement screen.
                    mLlAgreement.setVisibility(View.VISIBLE);
                    mContentXieYi = object.optString("contract");
                    mTvAgreement.setText(object.optString("title"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDriveCarAgreementError(Throwable throwable) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
