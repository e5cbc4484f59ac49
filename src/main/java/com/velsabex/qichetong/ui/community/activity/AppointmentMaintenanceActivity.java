/*
 * Collects the pieces of a service booking and submits them as one JSON request: car, service
 * type, service station or service address, selected service items, and date and time slot, plus a
 * contact phone for activity type 1. Choices come back from child screens through onActivityResult
 * or from popups, and are kept in the activity's fields. Remote calls go through the presenter;
 * the matching Success and Error view methods below close the loading dialog, and the Success ones
 * parse the JSON reply. The date flow is a chain: getAppointmentTime, a day picker,
 * getAppointmentInterval, a slot popup, then checkAppointmentDate, whose reply finally writes the
 * date row text. Any change to type, station or service items clears the chosen date and slot,
 * because those were fetched for the earlier choices.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bigkoo.pickerview.TimePickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.community.AppointmentCommunityBean;
import com.velsabex.qichetong.model.community.AppointmentServiceBean;
import com.velsabex.qichetong.model.community.AppointmentTimeBean;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.community.AppointmentMaintenancePresenter;
import com.velsabex.qichetong.ui.community.adapter.AppointmentSelectServiceGvAdapter;
import com.velsabex.qichetong.ui.community.view.AppointmentIntervalNoPop;
import com.velsabex.qichetong.ui.community.view.AppointmentIntervalPop;
import com.velsabex.qichetong.ui.community.view.AppointmentTitleContentTwoPop;
import com.velsabex.qichetong.ui.homepage.activity.mall.MaintenanceProjectListActivity;
import com.velsabex.qichetong.ui.homepage.view.insured.InsuredXiaLaPopupWindow;
import com.velsabex.qichetong.ui.mine.activity.washcar.WashCarActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.UpDataCarInfoActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptIconView;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.community.AppointmentMaintenanceView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 预约服务主界面
* */
public class AppointmentMaintenanceActivity extends BaseMvpActivity<AppointmentMaintenancePresenter> implements AppointmentMaintenanceView, View.OnClickListener {

    //服务位置的经纬度
    private double mCLat;
    private double mCLng;
    /**
     * Read from the "activityType" extra, default 0. Value 1 hides the type and station rows,
     * shows address and phone, fixes the type to "0", and changes c_type, cServiceType and the
     * phone source in the requests. Any other value uses the station flow.
     */
    private int mActivityType;
    private String mAddressName;
    private String mAddress;
    private LinearLayout mLlTop;
    private ScrollView mSv;
    private HavePicTextView mHptvTopTitle;
    private LinearLayout mLlType;
    private TextView mTvTypeTitle;
    private HavePicTextView mHptvType;
    private LinearLayout mLlStation;
    private TextView mTvStationTitle;
    private HavePicTextView mHptvStation;
    private LinearLayout mLlCar;
    private HavePicTextView mHptvCar;
    private TextView mTvCarTitle;
    /**
     * Filled by getServiceStationSuccess. While it is empty, every station prompt shows a toast
     * instead of opening AppointmentStationActivity.
     */
    private List<AppointmentCommunityBean> mAppointmentStationList = new ArrayList<>();
    /**
     * Filled by getAppointmentServiceSuccess and passed together with the BuKeYong list to
     * AppointmentServiceProjectActivity. Both lists are cleared at the start of every reply, so
     * they hold only the latest response.
     */
    private List<AppointmentServiceBean> mAppointmentServiceKeYongList = new ArrayList<>();
    private List<AppointmentServiceBean> mAppointmentServiceBuKeYongList = new ArrayList<>();
    /**
     * Rebuilt from each time-slot reply and handed to AppointmentIntervalPop.
     */
    private List<AppointmentTimeBean> mAppointmentTimeList = new ArrayList<>();
    private LinearLayout mLlService;
    private TextView mTvServiceTitle;
    private HavePicTextView mHptvService;
    private LinearLayout mLlDate;
    private TextView mTvDateTitle;
    private HavePicTextView mHptvDate;
    private LinearLayout mLlPhone;
    private TextView mTvPhoneTitle;
    private EditText mEtPhone;
    private ImageView mIvPhone;
    private TextView mTvBt;
    private TextView mTvFinish;
    /**
     * Chosen car. It stays null until the default-car lookup or the car list returns one.
     * goService and the buy-service dialog pass it on to the next screen.
     */
    private MemberCarBean mCarBean;
    /**
     * Empty until setCarDate copies the car's key. goService refuses to open the item screen while
     * it is empty, and the service, date and submit requests send it as carErpkey or carErpKey.
     */
    private String mCarErpkey = "";
    //选中的服务站ID
    private String mStationsId = "";
    private LinearLayout mLlAddress;
    private TextView mTvAddressTitle;
    private HavePicTextView mHptvAddress;
    /**
     * Station handed in by the opener under "appointmentStationBean". It may be null, and then the
     * user must pick a station before a date outside activity type 1.
     */
    private AppointmentCommunityBean mAppointmentStationBean;

    private MyGridView mGvSerive;
    /**
     * The selected service items. The grid adapter is built on this same list, so every change
     * must be followed by notifyDataSetChanged. Its entries become the "entry" array of the slot
     * and submit requests and the id map of the date request.
     */
    private List<AppointmentServiceBean> mAppointmentServiceNewList = new ArrayList<>();
    private AppointmentSelectServiceGvAdapter mAppointmentSelectServiceGvAdapter;
    //服务类型:0|保养 1|洗车
    private String mCisWash = "";
    //用以筛选服务项目
    private String mGoodsItem = "";
    private List<InsuredXiaLaBean> mTypeList = new ArrayList<>();//服务类型集合
    //可预约配件列表
    private String mPartListStr = "";
    //社区 ID
    private String mCommunityId = "";
    //选择的 预约日期
    private String mDateStr = "";
    //时间段
    private String mIntervalStr = "";
    //零部件到库时间
    private String mPartsReachTime;
    /**
     * City from the "city" extra. Each request strips the 市 character from it before sending.
     */
    private String mCity;
    /**
     * Kept so the check-reply callback can dismiss the slot popup once a slot is accepted. It
     * stays null until the first slot reply builds one.
     */
    private AppointmentIntervalPop mAppointmentIntervalPop;

    /**
     * Gives the presenter this activity as its view. processLogic calls this again when the
     * presenter's view reference is empty.
     */
    @Override
    protected AppointmentMaintenancePresenter createPresenter() {

        return new AppointmentMaintenancePresenter(this);
    }

    @Override
    protected void loadViewLayout() {

        setContentView(R.layout.activity_appointment_maintenance);
    }

    /**
     * Reads the intent extras before looking up the views; every later step works from these
     * fields.
     */
    @Override
    protected void bindViews() {

        // Coordinates default to 0.0 when the opener passes none. getServiceStation sends them as
        // startlat and startlng, and submitAppointment sends them as clat and clng.
        mCLat = getIntent().getDoubleExtra("cLat", 0.0);
        mCLng = getIntent().getDoubleExtra("cLng", 0.0);
        mActivityType = getIntent().getIntExtra("activityType", 0);
        mAddressName = getIntent().getStringExtra("addressName");
        mAddress = getIntent().getStringExtra("address");
        mCity = MyStringUtil.isEmptyNull(getIntent().getStringExtra("city"));
        //传入的选中服务站对象
        mAppointmentStationBean = (AppointmentCommunityBean) getIntent().getSerializableExtra("appointmentStationBean");

        /**
         * 标题
         * */
        initTitleBarLeft();

        // Falls back to the default heading text when the "title" extra is missing or empty.
        title = getIntent().getStringExtra("title");
        commonTitle.setText("" + (MyStringUtil.isEmpty(title) ? "服务预约" : title));
        //标题获取焦点
        ViewInitUtil.getFocus(commonTitle);
        //顶部布局最外层
        mLlTop = (LinearLayout) get(R.id.ll_appointment_mainenance_top);
        //最外层的滚动布局
        mSv = (ScrollView) get(R.id.sv_appointment);
        //服务预约标题
        mHptvTopTitle = (HavePicTextView) get(R.id.hptv_appointment_mainenance_top_title);
        /**
         * 地址名
         * */
        //地址选择
        mLlAddress = (LinearLayout) get(R.id.ll_appointment_address);
        //地址选择标题
        mTvAddressTitle = (TextView) get(R.id.tv_appointment_address_title);
        //选择的地址名称
        mHptvAddress = (HavePicTextView) get(R.id.hptv_appointment_address);
        /**
         * 车辆信息
         * */
        //车辆选择
        mLlCar = (LinearLayout) get(R.id.ll_appointment_car);
        //车辆选择标题
        mTvCarTitle = (TextView) get(R.id.tv_appointment_car_title);
        //内容
        mHptvCar = (HavePicTextView) get(R.id.hptv_appointment_car);
        /**
         * 服务类型
         * */
        //类型选择
        mLlType = (LinearLayout) get(R.id.ll_appointment_type);
        //类型选择标题
        mTvTypeTitle = (TextView) get(R.id.tv_appointment_type_title);
        //类型选择内容
        mHptvType = (HavePicTextView) get(R.id.hptv_appointment_type);
        /**
         * 服务预约按钮
         * */
        //服务预约
        mLlService = (LinearLayout) get(R.id.ll_appointment_service);
        //服务预约标题
        mTvServiceTitle = (TextView) get(R.id.tv_appointment_service_title);
        //内容
        mHptvService = (HavePicTextView) get(R.id.hptv_appointment_service);
        //选择的服务项目网格布局
        mGvSerive = (MyGridView) get(R.id.gv_appointment_service);
        /**
         * 维修站
         * */
        //服务站
        mLlStation = (LinearLayout) get(R.id.ll_appointment_station);
        //服务站标题
        mTvStationTitle = (TextView) get(R.id.tv_appointment_station_title);
        //内容
        mHptvStation = (HavePicTextView) get(R.id.hptv_appointment_station);
        /**
         * 日期
         * */
        //日期
        mLlDate = (LinearLayout) get(R.id.ll_appointment_date);
        //日期标题
        mTvDateTitle = (TextView) get(R.id.tv_appointment_date_title);
        //内容
        mHptvDate = (HavePicTextView) get(R.id.hptv_appointment_date);
        /**
         * 手机号码
         * */
        //手机号码
        mLlPhone = (LinearLayout) get(R.id.ll_appointment_phone);
        //手机号码标题
        mTvPhoneTitle = (TextView) get(R.id.tv_appointment_phone_title);
        //编辑框
        mEtPhone = (EditText) get(R.id.et_appointment_phone);
        //修改图标
        mIvPhone = (ImageView) get(R.id.iv_appointment_phone);
        //底部的按钮
        mTvBt = (TextView) get(R.id.tv_appointment_bt);
        /**
         * 按钮组
         * */
        mTvFinish = (TextView) get(R.id.tv_appointment_finish);
    }

    /**
     * Sizes and styles every row, the add-items button, the phone editor and the two bottom
     * buttons. The grid adapter is created here on mAppointmentServiceNewList itself, so later
     * edits to that list show only after notifyDataSetChanged.
     */
    @Override
    protected void setViews() {

        // The int arrays are margins and paddings in design units that ViewSizeUtil scales.
        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 30}, new int[]{30, 0, 30, 0});
        ViewSizeUtil.configViewInLinearLayout(mHptvTopTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30}, null);
        mHptvTopTitle.setMarginSize(16);
        mHptvTopTitle.setView(HavePicTextView.PicType.Left, 48, 48, 36,
                R.color.color_FF6600);
        mHptvTopTitle.setText("服务预约");
        mHptvTopTitle.setImageResource(R.drawable.icon_appointment_yuyue_title);
        // setViewSize gives each selectable row the same layout and also registers the row as
        // clickable, so these row ids reach onClick.
        setViewSize(mLlAddress, mTvAddressTitle, mHptvAddress, "请选择您的服务地址", R.drawable.icon_appointment_right);
        mHptvAddress.setText(mAddressName);
        setViewSize(mLlCar, mTvCarTitle, mHptvCar, "请选择您的车辆", R.drawable.icon_appointment_right);
        setViewSize(mLlType, mTvTypeTitle, mHptvType, "请选择您的服务类型", R.drawable.icon_appointment_right);
        ViewSizeUtil.configViewInLinearLayout(mLlService, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 24}, null);
        mLlService.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mTvServiceTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 0}, null,
                28, R.color.color_1E1E1E);
        TextUtils.textBold(mTvServiceTitle);
        ViewSizeUtil.configViewInLinearLayout(mHptvService, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0},
                new int[]{30, 16, 30, 16});
        mHptvService.setMarginSize(16);
        mHptvService.setView(HavePicTextView.PicType.Left, 28, 28, 28, R.color.color_ff333333);
        mHptvService.setImageResource(R.drawable.icon_appointment_service_add);
        mHptvService.getTextView().setHintTextColor(getResources().getColor(R.color.color_FFFFFF));
        mHptvService.getTextView().setHint("增加项目");
        mHptvService.setGravity(Gravity.CENTER);
        mHptvService.setBackgroundResource(R.drawable.tab_ff4b2a_all_6dp);
        // The add-items button's own id routes to goService in onClick, independent of the service
        // row.
        mHptvService.setOnClickListener(this);

        setViewSize(mLlStation, mTvStationTitle, mHptvStation, "请选择您的服务站", R.drawable.icon_appointment_right);
        setViewSize(mLlDate, mTvDateTitle, mHptvDate, "请选择服务时间", R.drawable.icon_appointment_right);
        ViewSizeUtil.configViewInLinearLayout(mLlPhone, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 40}, null);
        mLlPhone.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mTvPhoneTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 34, 40, 34}, null,
                28, R.color.color_1E1E1E);
        TextUtils.textBold(mTvPhoneTitle);
        ViewSizeUtil.configViewInLinearLayout(mEtPhone, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 34, 0, 34}, null,
                28, R.color.color_ff333333);
        // Pre-fills the phone editor with the stored user phone. For activity type 1, the edited
        // value is what submitAppointment checks and sends.
        mEtPhone.setText(SharedPreferencesUtil.getUserPhone());
        ViewSizeUtil.configViewInLinearLayout(mIvPhone, 48, 48, new int[]{20, 0, 24, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvFinish, 0, 82, 1.0F, new int[]{30, 25, 0, 25}, null,
                32, R.color.color_FF5D33);
        mTvFinish.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvBt, 0, 82, 1.0F, new int[]{30, 25, 30, 25}, null,
                32, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mGvSerive, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 24}, null);
        // Grid spacing is scaled from design units: 10 vertically and 20 horizontally.
        mGvSerive.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(10));
        mGvSerive.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(20));
        mAppointmentSelectServiceGvAdapter = new AppointmentSelectServiceGvAdapter(this, mAppointmentServiceNewList);
        mGvSerive.setAdapter(mAppointmentSelectServiceGvAdapter);
        // A transparent selector means grid cells show no highlight when pressed.
        mGvSerive.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Works on the views found by bindViews, so it must run after them. It applies the passed
     * station, starts the default-car lookup, builds the two service types, switches rows for
     * activity type 1, and requests the station list.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

        /**
         * 维修站
         * */
        if (mAppointmentStationBean != null) {
            mHptvStation.setText(mAppointmentStationBean.getName());
            mStationsId = mAppointmentStationBean.getId();
            mCommunityId = mAppointmentStationBean.getcCommunityid();
            //选择维修站后维修站和维修站中的日期时间清空
            mHptvDate.setText("");
            mDateStr = "";
            mIntervalStr = "";
        }

        // Rebuilds the presenter when its view reference is empty, so the requests below go
        // through a presenter built with this activity.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }

        /**
         * 默认车辆
         * */
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey())) {

            // Asked only when a member key is stored. A reply holding "defaultCar" sets mCarBean
            // and runs setCarDate. A missing key, bad JSON or onError all leave the car unset.
            new SendDataHandler(AppointmentMaintenanceActivity.this, new SendDataHandler.GetDefaultCarInfoListener() {

                @Override
                public void onSuccess(String result) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("defaultCar")) {
                            mCarBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                            setCarDate();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {

                }
            });

        }
        /**
         * 服务类型
         * */
        InsuredXiaLaBean insuredXiaLaBean0 = new InsuredXiaLaBean();
        insuredXiaLaBean0.setKey("0");
        insuredXiaLaBean0.setValue("保养服务");

        mTypeList.add(insuredXiaLaBean0);

        InsuredXiaLaBean insuredXiaLaBean1 = new InsuredXiaLaBean();
        insuredXiaLaBean1.setKey("1");
        insuredXiaLaBean1.setValue("洗车服务");

        mTypeList.add(insuredXiaLaBean1);

        // Activity type 1 skips the type choice by fixing mCisWash to "0" and mGoodsItem to "1",
        // the same pair the type popup sets for key "0".
        if (mActivityType == 1) {

            mLlType.setVisibility(View.GONE);
            mLlStation.setVisibility(View.GONE);
            mLlAddress.setVisibility(View.VISIBLE);
            mLlPhone.setVisibility(View.VISIBLE);
            mCisWash = "0";
            mGoodsItem = "1";

        } else {

            mLlStation.setVisibility(View.VISIBLE);
            mLlType.setVisibility(View.VISIBLE);
            mLlAddress.setVisibility(View.GONE);
            mLlPhone.setVisibility(View.GONE);

            // An empty mCisWash forces a type choice before dates, services or submit are allowed.
            mCisWash = "";
            mGoodsItem = "";
        }

        // The station list is requested in both modes, using the coordinates read from the intent.
        getServiceStation();
    }

    @Override
    protected void setListener() {

        mTvFinish.setOnClickListener(this);
        mTvBt.setOnClickListener(this);
        mIvPhone.setOnClickListener(this);
        mEtPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reaching 11 characters hides the keyboard; for example, typing the eleventh
                // digit closes it.
                if (s.length() == 11) {
                    ViewInitUtil.hideSoftInputFromWindow(AppointmentMaintenanceActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Deleting an item clears the date and slot, since they were fetched for the old item set.
        // Removing the last item also hides the grid and the date row, which reappear only when
        // the item screen returns a non-empty list.
        mAppointmentSelectServiceGvAdapter.setListener(new AppointmentSelectServiceGvAdapter.OnAppointmentSelectServiceListener() {
            @Override
            public void onDel(int position) {
                mHptvDate.setText("");
                mDateStr = "";
                mIntervalStr = "";
                mAppointmentServiceNewList.remove(position);
                mAppointmentSelectServiceGvAdapter.notifyDataSetChanged();
                if (mAppointmentServiceNewList.size() > 0) {
                    mGvSerive.setVisibility(View.VISIBLE);
                } else {
                    mGvSerive.setVisibility(View.GONE);
                    mLlDate.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /**
     * Shared styling for a title-plus-value row: a bold title, a value text stretched by weight 1
     * with the right-hand icon, and a grey hint. The row is registered with this activity's
     * onClick.
     */
    private void setViewSize(LinearLayout ll, TextView tvTitle, HavePicTextView hptv, String hptvHint, int imageHptv) {

        ViewSizeUtil.configViewInLinearLayout(ll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 24}, null);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(tvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 34, 40, 34}, null,
                28, R.color.color_1E1E1E);
        TextUtils.textBold(tvTitle);
        ViewSizeUtil.configViewInLinearLayout(hptv, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 34, 16, 34}, null);
        hptv.setMarginSize(20);
        hptv.setView(HavePicTextView.PicType.Right, 28, 28, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(hptv.getTextView(), 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        hptv.setImageResource(imageHptv);
        hptv.getTextView().setHintTextColor(getResources().getColor(R.color.color_9496A0));
        hptv.getTextView().setHint(hptvHint);
        hptv.setGravity(Gravity.CENTER_VERTICAL);
        ll.setOnClickListener(this);
    }

    /**
     * Styles a weighted row with a leading icon, a bold title, a smaller hint line and a trailing
     * icon. memenr supplies the row margins, and the row is registered with onClick.
     */
    private void setViewDate(LinearLayout ll, ImageView ivMemberTitle, TextView tvMemberTitleTitle,
                             TextView tvMemberTitle, ImageView ivMemberNext,
                             String tvMemberTitleStr, String tvMemberStr, int[] memenr) {

        ViewSizeUtil.configViewInLinearLayout(ll, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, memenr, null);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(ivMemberTitle, 52, 52, new int[]{20, 0, 20, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(tvMemberTitleTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 34, 0, 12}, null,
                28, R.color.color_1E1E1E);
        TextUtils.textBold(tvMemberTitleTitle);
        tvMemberTitleTitle.setText(tvMemberTitleStr);
        ViewSizeUtil.configViewInLinearLayout(tvMemberTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 34}, null,
                22, R.color.color_4E5056);
        tvMemberTitle.setHint(tvMemberStr);
        tvMemberTitle.setHintTextColor(getResources().getColor(R.color.color_9496A0));
        ViewSizeUtil.configViewInLinearLayout(ivMemberNext, 28, 28, new int[]{10, 0, 16, 0}, null);
        ll.setOnClickListener(this);
    }

    /**
     * Sends the current coordinates. The reply is parsed by getServiceStationSuccess, which fills
     * mAppointmentStationList.
     */
    private void getServiceStation() {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("startlng", mCLng);
            jsonObject.put("startlat", mCLat);
            mvpPresenter.getServiceStation(jsonObject.toString());
            LoadDialogUtils.createLoadingDialog(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for every service item of the chosen car in one page: page 1 with Integer.MAX_VALUE as
     * the page size, filtered by mGoodsItem. getAppointmentServiceSuccess splits the reply and
     * opens the item screen.
     */
    private void getAppointmentService() {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("carErpkey", mCarErpkey);
            jsonObject.put("goodsItem", mGoodsItem);
            jsonObject.put("page", 1);
            jsonObject.put("pageSize", Integer.MAX_VALUE);
            LoadDialogUtils.createLoadingDialog(this);
            mvpPresenter.getAppointmentService(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the slots for mDateStr at the chosen station. onGetAppointmentTimeSuccess must have
     * run first, because this sends the mPartsReachTime stored there.
     */
    private void getAppointmentInterval() {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("stationsId", mStationsId);
            jsonObject.put("dateStr", mDateStr);
            jsonObject.put("communityId", "");
            jsonObject.put("c_iswash", mCisWash);
            // c_type is "2" for activity type 1 and "1" for every other type.
            if (mActivityType == 1) {
                jsonObject.put("c_type", "2");
            } else {
                jsonObject.put("c_type", "1");
            }
            JSONArray jsonArray = new JSONArray();

            // Builds one entry per selected item, in list order. For example, two items give
            // entries at indexes 0 and 1, each with cDetailId, quantity, cName, cImg, specId and
            // couponCode.
            for (int i = 0; i < mAppointmentServiceNewList.size(); i++) {

                JSONObject j = new JSONObject();
                j.put("cDetailId", mAppointmentServiceNewList.get(i).getId());
                j.put("quantity", mAppointmentServiceNewList.get(i).getNum());
                j.put("cName", mAppointmentServiceNewList.get(i).getTitle());
                j.put("cImg", mAppointmentServiceNewList.get(i).getGoodsImg());
                j.put("specId", mAppointmentServiceNewList.get(i).getSpecId());
                j.put("couponCode", mAppointmentServiceNewList.get(i).getCouponCode());

                jsonArray.put(i, j);
            }
            jsonObject.put("entry", jsonArray);
            jsonObject.put("partsReachTime", mPartsReachTime);
            // replaceAll removes every 市 character, so a city name ending in it is sent without
            // it. 市 has no special meaning in the regex.
            jsonObject.put("city", mCity.replaceAll("市", ""));
            LoadDialogUtils.createLoadingDialog(this);
            mvpPresenter.getAppointmentInterval(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the booking from the current fields. The checks for type, items, station and date run
     * in onClick before showDialogsBt, so this method relies on them having passed.
     */
    private void submitAppointment() {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("appointmentTime", mDateStr);
            jsonObject.put("source", "0");
            jsonObject.put("serviceSiteId", mStationsId);
            jsonObject.put("carErpkey", mCarErpkey);
            jsonObject.put("cCommunityId", mCommunityId);
            jsonObject.put("remark", "");
            jsonObject.put("slottime", mIntervalStr);
            JSONArray jsonArray = new JSONArray();

            // Submit entries carry goodsId, hour and cType in addition to the fields the slot
            // request sends.
            for (int i = 0; i < mAppointmentServiceNewList.size(); i++) {

                JSONObject j = new JSONObject();
                j.put("cDetailId", mAppointmentServiceNewList.get(i).getId());
                j.put("quantity", mAppointmentServiceNewList.get(i).getNum());
                j.put("cName", mAppointmentServiceNewList.get(i).getTitle());
                j.put("cImg", mAppointmentServiceNewList.get(i).getGoodsImg());
                j.put("specId", mAppointmentServiceNewList.get(i).getSpecId());
                j.put("goodsId", mAppointmentServiceNewList.get(i).getGoodsId());
                j.put("couponCode", mAppointmentServiceNewList.get(i).getCouponCode());
                j.put("hour", mAppointmentServiceNewList.get(i).getWorkHours());
                j.put("cType", mAppointmentServiceNewList.get(i).getcType());

                jsonArray.put(i, j);
            }
            jsonObject.put("entry", jsonArray);
            jsonObject.put("cIsWash", mCisWash);
            // Only wash bookings get a top-level cType of "1".
            if (mCisWash.equals("1")) {

                jsonObject.put("cType", "1");
            }
            jsonObject.put("clng", mCLng);
            jsonObject.put("clat", mCLat);
            // Type 1 sends the picked address and the phone typed in. Other modes send empty
            // address fields and the stored user phone.
            if (mActivityType == 1) {

                jsonObject.put("cServiceType", "1");
                jsonObject.put("cServiceAddress", mAddressName);
                jsonObject.put("cServiceAddressDetail", mAddress);
                // A phone that fails checkPhone stops the method here, before the loading dialog
                // and the request, so nothing is sent.
                if (!MyToolsUtil.checkPhone(mEtPhone.getText().toString().trim(), true)) {
                    return;
                }
                jsonObject.put("appointmentMobile", mEtPhone.getText().toString().trim());
            } else {

                jsonObject.put("cServiceType", "0");
                jsonObject.put("cServiceAddress", "");
                jsonObject.put("cServiceAddressDetail", "");
                jsonObject.put("appointmentMobile", SharedPreferencesUtil.getUserPhone());
            }
            // partList and city come from values kept earlier: partList from the date reply and
            // mCity from the intent.
            jsonObject.put("partList", mPartListStr);
            jsonObject.put("city", mCity.replaceAll("市", ""));

            Log.i("立即预约params", jsonObject.toString());

            LoadDialogUtils.createLoadingDialog(this);
            mvpPresenter.submitAppointment(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * 获取可选择预约时间
     * */
    private void getAppointmentTime() {

        // Sends a map from item id to quantity plus the ids in order. For example, items A×2 and
        // B×1 give map {A:2, B:1} and detailIdList [A, B]. Two entries with the same id share one
        // map key, so the later quantity wins. With no items selected, it offers to open the item
        // screen instead.
        if (mAppointmentServiceNewList.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObjectMap = new JSONObject();
                for (int i = 0; i < mAppointmentServiceNewList.size(); i++) {
                    jsonObjectMap.put(mAppointmentServiceNewList.get(i).getId(), mAppointmentServiceNewList.get(i).getNum());
                    jsonArray.put(i, mAppointmentServiceNewList.get(i).getId());
                }
                jsonObject.put("map", jsonObjectMap);
                jsonObject.put("carErpKey", mCarErpkey);
                //服务站编号
                jsonObject.put("stationsId", mStationsId);
                // "mothe" is sent as "1" for every type except "1"; wash requests leave it out.
                if (!mCisWash.equals("1")) {
                    jsonObject.put("mothe", "1");
                }
                jsonObject.put("detailIdList", jsonArray);
                LoadDialogUtils.createLoadingDialog(this);
                Log.i("获取预约时间参数", jsonObject.toString());
                mvpPresenter.getAppointmentTime(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            new AppointmentTitleContentTwoPop(this, "提醒",
                    "请选择您的服务项目", "取消", "去选择", new AppointmentTitleContentTwoPop.OnAppointmentTitleContentTwoListener() {

                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {

                    goService();
                }
            });
        }

    }

    /*
     * 查询该车在该时间段存在预约
     * */
    private void checkAppointmentDate(String startTime) {

        // Asks whether this car already has a booking on mDateStr at the given slot.
        // onCheckAppointmentDateSuccess reads the "flag" field of the reply.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("carErpKey", mCarErpkey);
            jsonObject.put("appointmentDate", mDateStr);
            jsonObject.put("slottime", startTime);
            LoadDialogUtils.createLoadingDialog(this);
            Log.i("查询该车在该日期和时间段存在预约", jsonObject.toString());
            mvpPresenter.checkAppointmentDate(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every branch falls through to the tracking call at the end. The two early returns call
     * trackViewOnClick themselves because return skips it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_appointment_address:

                // Opens the place picker with activityType 2. Its result comes back as request 135
                // with result 136.
                Intent iAddress = new Intent(this, AppointmentPoiActivity.class);
                iAddress.putExtra("activityType", 2);
                startActivityForResult(iAddress, 135);
                break;

            case R.id.ll_appointment_car:

                // Opens the car list for a result; request 1 with result 1 returns the chosen car.
                Intent iCar = new Intent(this, MemberCarListActivity.class);
                iCar.putExtra("isResule", true);
                startActivityForResult(iCar, 1);

                break;

            case R.id.ll_appointment_type:

                /**
                 * 服务类型弹出
                 * */
                new InsuredXiaLaPopupWindow(this, mTypeList,
                        new InsuredXiaLaPopupWindow.OnViewItemClickListener() {

                            @Override
                            public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean insuredXiaLaBean) {

                                mHptvType.setText("" + insuredXiaLaBean.getValue());

                                // Key "0" sets mGoodsItem to "1" and key "1" sets it to "2". Any
                                // other key would leave mGoodsItem unchanged.
                                mCisWash = "" + insuredXiaLaBean.getKey();

                                switch ("" + insuredXiaLaBean.getKey()) {
                                    case "0":

                                        mGoodsItem = "1";
                                        break;
                                    case "1":
                                        mGoodsItem = "2";
                                        break;
                                }

                                //选择服务类型后日期时间清空
                                mHptvDate.setText("");
                                mDateStr = "";
                                mIntervalStr = "";
                                popupWindow.dismiss();
                            }
                        });
                break;

            case R.id.hptv_appointment_service:
                goService();
                break;

            case R.id.ll_appointment_station:

                // The station picker receives the whole list. Its answer comes back as request 125
                // with result 126.
                if (mAppointmentStationList.size() > 0) {
                    Intent iStation = new Intent(this, AppointmentStationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("appointmentStationList", (Serializable) mAppointmentStationList);
                    iStation.putExtras(bundle);
                    startActivityForResult(iStation, 125);
                } else {
                    MyToast.showToastSHORT("该社区目前暂无服务站");
                }

                break;

            case R.id.ll_appointment_date:

                //选择服务类型和服务站后才可以选择日期及时间
                if (MyStringUtil.isEmpty(mCisWash)) {

                    MyToast.showToastSHORT("请先选择服务类型");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;

                } else {

                    // A station is required only outside activity type 1, because that mode books
                    // by address.
                    if (mActivityType == 1 || !MyStringUtil.isEmpty(mStationsId)) {

                        getAppointmentTime();

                    } else {

                        // The reminder's right button repeats the station row's own action.
                        new AppointmentTitleContentTwoPop(this, "提醒",
                                "请选择您的所在服务站", "取消", "去选择", new AppointmentTitleContentTwoPop.OnAppointmentTitleContentTwoListener() {

                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {

                                if (mAppointmentStationList.size() > 0) {
                                    Intent iStation = new Intent(AppointmentMaintenanceActivity.this, AppointmentStationActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("appointmentStationList", (Serializable) mAppointmentStationList);
                                    iStation.putExtras(bundle);
                                    startActivityForResult(iStation, 125);
                                } else {
                                    MyToast.showToastSHORT("该社区目前暂无服务站");
                                }
                            }
                        });
                    }

                }
                break;

            case R.id.iv_appointment_phone:

                // Moves focus to the phone editor, puts the cursor after the last character, then
                // opens the keyboard. For example, an 11-character number puts the cursor at index
                // 11.
                ViewInitUtil.getFocus(mEtPhone);
                int position = mEtPhone.getText().toString().trim().length();
                mEtPhone.setSelection(position);
                MyToolsUtil.showSoftInputFromWindow(this);
                break;

            case R.id.tv_appointment_bt:

                // The submit checks run in order: service type, at least one item, station unless
                // activity type 1, then the date row text. The confirm dialog appears only when
                // all of them pass.
                if (MyStringUtil.isEmpty(mCisWash)) {

                    MyToast.showToastSHORT("请先选择服务类型");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (mAppointmentServiceNewList.size() == 0) {

                    new AppointmentTitleContentTwoPop(this, "提醒",
                            "请选择您的服务项目", "取消", "去选择", new AppointmentTitleContentTwoPop.OnAppointmentTitleContentTwoListener() {

                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {

                            goService();
                        }
                    });

                } else {

                    if (mActivityType == 1 || !MyStringUtil.isEmpty(mStationsId)) {

                        // This check reads the visible date text rather than mDateStr. That text
                        // is written only after a slot is accepted in
                        // onCheckAppointmentDateSuccess, so picking a day without a slot leaves it
                        // empty.
                        if (MyStringUtil.isEmpty(mHptvDate.getTextView().getText().toString().trim())) {

                            new AppointmentTitleContentTwoPop(this, "提醒",
                                    "请选择您的服务日期", "取消", "去选择", new AppointmentTitleContentTwoPop.OnAppointmentTitleContentTwoListener() {

                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {

                                    getAppointmentTime();
                                }
                            });
                        } else {
                            showDialogsBt();
                        }

                    } else {

                        new AppointmentTitleContentTwoPop(this, "提醒",
                                "请选择您的所在服务站", "取消", "去选择", new AppointmentTitleContentTwoPop.OnAppointmentTitleContentTwoListener() {

                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {

                                if (mAppointmentStationList.size() > 0) {
                                    Intent iStation = new Intent(AppointmentMaintenanceActivity.this, AppointmentStationActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("appointmentStationList", (Serializable) mAppointmentStationList);
                                    iStation.putExtras(bundle);
                                    startActivityForResult(iStation, 125);
                                } else {
                                    MyToast.showToastSHORT("该社区目前暂无服务站");
                                }
                            }
                        });
                    }

                }

                break;

            case R.id.tv_appointment_finish:

                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the recommended-items screen only once a car key and a type are set. The current
     * selection is added only when it is non-empty. The result arrives as request 123 with result
     * 124.
     */
    private void goService() {

        if (MyStringUtil.isEmpty(mCarErpkey)) {

            MyToast.showToastSHORT("请先车辆选择");
            return;

        } else {

            if (MyStringUtil.isEmpty(mCisWash)) {

                MyToast.showToastSHORT("请先选择服务类型");
                return;
            }

            Intent iService = new Intent(this, AppointmentRecommendActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cisWash", mCisWash);
            bundle.putSerializable("memberCar", mCarBean);
            bundle.putInt("activityType", mActivityType);

            if (mAppointmentServiceNewList != null && mAppointmentServiceNewList.size() > 0) {

                bundle.putSerializable("appointmentServiceSelectList", (Serializable) mAppointmentServiceNewList);
            }

            iService.putExtras(bundle);
            startActivityForResult(iService, 123);

        }
    }

    /**
     * Asks for confirmation. Only the positive button calls submitAppointment, and both buttons
     * report to tracking.
     */
    private void showDialogsBt() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否立即预约");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                submitAppointment();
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

    /**
     * Shown from the buy-service prompt when a maintenance booking's car has a register type other
     * than 1. The positive button opens UpDataCarInfoActivity with the current car.
     */
    private void showDialogsXingShiZheng() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("车辆信息不准确，是否更新行驶证");
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent i = new Intent(AppointmentMaintenanceActivity.this, UpDataCarInfoActivity.class);
                i.putExtra("carBean", mCarBean);
                startActivity(i);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.show();
    }

    /**
     * Each request code pairs with one result code: 1/1 car, 125/126 station, 123/124 service
     * items, 135/136 address. Any other result, including a cancel, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    mCarBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
                    setCarDate();
                }
                break;
            case 125:
                if (resultCode == 126) {

                    // The station and item branches also require the success marker string in the
                    // reply before reading the returned object.
                    if (data.getStringExtra("appointmentStation").equals("成功")) {
                        AppointmentCommunityBean appointmentStationBean = (AppointmentCommunityBean) data.getSerializableExtra("appointmentStationBean");
                        mHptvStation.setText(appointmentStationBean.getName());
                        mStationsId = appointmentStationBean.getId();
                        mCommunityId = appointmentStationBean.getcCommunityid();

                        //选择维修站后维修站和维修站中的日期时间清空
                        mHptvDate.setText("");
                        mDateStr = "";
                        mIntervalStr = "";

                        // Hides the finish button. Nothing on this screen makes it visible again.
                        mTvFinish.setVisibility(View.GONE);
                    }
                }
                break;
            case 123:
                if (resultCode == 124) {

                    if (data.getStringExtra("appointmentService").equals("成功")) {

                        List<AppointmentServiceBean> appointmentServiceList = (List<AppointmentServiceBean>) data.getSerializableExtra("appointmentServiceList");

                        //选择服务项目后日期时间清空
                        mHptvDate.setText("");
                        mDateStr = "";
                        mIntervalStr = "";

                        // An empty or missing list keeps the previous items but still clears the
                        // date. For example, with two items selected, an empty return leaves both
                        // items with no date.
                        if (appointmentServiceList != null && appointmentServiceList.size() > 0) {
                            mAppointmentServiceNewList.clear();
                            mAppointmentServiceNewList.addAll(appointmentServiceList);
                            mGvSerive.setVisibility(View.VISIBLE);
                            mAppointmentSelectServiceGvAdapter.notifyDataSetChanged();
                            mLlDate.setVisibility(View.VISIBLE);
                        }
                        mTvFinish.setVisibility(View.GONE);
                    }
                }
                break;

            case 135:
                if (resultCode == 136) {
                    // The new coordinates are used as clng and clat in submitAppointment. The
                    // station list is not requested again for them.
                    PoiInfo info = data.getParcelableExtra("PoiInfo");
                    mAddressName = info.getName();
                    mAddress = info.getAddress();
                    mCLat = info.getLocation().latitude;
                    mCLng = info.getLocation().longitude;

                    mHptvAddress.setText(mAddressName);
                }
                break;
        }
    }

    /*
     * 车辆选择后赋值
     * */
    private void setCarDate() {

        // A null car changes nothing. Otherwise the plate text and car key are copied, and the
        // selected items and the service row text are cleared.
        if (mCarBean != null) {

            mHptvCar.setText("" + mCarBean.getNumber());
            mCarErpkey = mCarBean.getCarErpkey();

            //选择车辆后已选服务项目清空
            mAppointmentServiceNewList.clear();
            mAppointmentSelectServiceGvAdapter.notifyDataSetChanged();
            mHptvService.setText("");
        }
    }

    /*
     * 获取服务站回调
     * */
    @Override
    public void getServiceStationSuccess(String result) {

        // The list is cleared before parsing, so a failed or empty reply leaves no stations, and
        // the station row then shows the no-station toast.
        LoadDialogUtils.closeDialog();
        mAppointmentStationList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);

            if (jsonObject.optInt("status") == 200) {

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                if (jsonArray.length() == 0) {

                    MyToast.showToastSHORT("暂无数据");
                    return;
                }
                // Each element maps cName, cAddress, cId, distance, the coordinates, the image and
                // the community fields onto a bean. optString and optDouble give defaults for
                // missing keys instead of throwing.
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jo = jsonArray.getJSONObject(i);

                    AppointmentCommunityBean bean = new AppointmentCommunityBean();

                    bean.setName(jo.optString("cName"));
                    bean.setAddress(jo.optString("cAddress"));
                    bean.setId(jo.optString("cId"));
                    bean.setDistance(jo.optString("distance"));

                    bean.setcStartlng(jo.optDouble("cStartlng"));
                    bean.setcStartlat(jo.optDouble("cStartlat"));
                    bean.setcStationImg(jo.optString("cStationImg"));
                    bean.setcCommunityid(jo.optString("cCommunityid"));
                    bean.setcCommunityname(jo.optString("cCommunityname"));

                    mAppointmentStationList.add(bean);
                }

            } else {

                // A non-200 status shows the server's "mes" text and leaves the list empty.
                MyToast.showToastSHORT("" + jsonObject.optString("mes"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only closes the loading dialog; the station list stays as cleared or filled before.
     */
    @Override
    public void getServiceStationError() {
        LoadDialogUtils.closeDialog();
    }

    /*
     * 获取服务项目回调
     * */
    @Override
    public void getAppointmentServiceSuccess(String result) {

        // Expects "data" to hold four arrays at indexes 0 to 3. Index 2 is added before index 3,
        // and each array is parsed with its own number from 1 to 4.
        LoadDialogUtils.closeDialog();
        mAppointmentServiceKeYongList.clear();
        mAppointmentServiceBuKeYongList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);

            if (jsonObject.optInt("status") == 200) {

                JSONArray dataJson = jsonObject.getJSONArray("data");

                if (dataJson.length() > 0) {

                    JSONArray showJson = dataJson.getJSONArray(0);
                    JSONArray keyongJson = dataJson.getJSONArray(1);
                    JSONArray nokeyongJson = dataJson.getJSONArray(3);
                    JSONArray quxiaoJson = dataJson.getJSONArray(2);

                    // In activity type 1, only index 0 goes to the KeYong list and index 1 joins
                    // the BuKeYong list. Other modes put both 0 and 1 in KeYong. Indexes 2 and 3
                    // always go to BuKeYong.
                    if (mActivityType == 1) {

                        //展示项目
                        mAppointmentServiceKeYongList.addAll(MyJsonUtils.getAppointmentServiceList(showJson, 1));
                        mAppointmentServiceBuKeYongList.addAll(MyJsonUtils.getAppointmentServiceList(keyongJson, 2));
                        mAppointmentServiceBuKeYongList.addAll(MyJsonUtils.getAppointmentServiceList(quxiaoJson, 3));
                        mAppointmentServiceBuKeYongList.addAll(MyJsonUtils.getAppointmentServiceList(nokeyongJson, 4));

                    } else {

                        //展示项目
                        mAppointmentServiceKeYongList.addAll(MyJsonUtils.getAppointmentServiceList(showJson, 1));
                        //可预约
                        mAppointmentServiceKeYongList.addAll(MyJsonUtils.getAppointmentServiceList(keyongJson, 2));
                        mAppointmentServiceBuKeYongList.addAll(MyJsonUtils.getAppointmentServiceList(quxiaoJson, 3));
                        mAppointmentServiceBuKeYongList.addAll(MyJsonUtils.getAppointmentServiceList(nokeyongJson, 4));
                    }

                    // Any parsed item opens the project screen. Its result returns as request 123,
                    // the same path as goService.
                    if (mAppointmentServiceKeYongList.size() > 0 || mAppointmentServiceBuKeYongList.size() > 0) {

                        Intent iService = new Intent(AppointmentMaintenanceActivity.this, AppointmentServiceProjectActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("appointmentServiceKeYongList", (Serializable) mAppointmentServiceKeYongList);
                        bundle.putSerializable("appointmentServiceBuKeYongList", (Serializable) mAppointmentServiceBuKeYongList);
                        bundle.putString("cisWash", mCisWash);
                        bundle.putSerializable("memberCar", mCarBean);
                        iService.putExtras(bundle);
                        startActivityForResult(iService, 123);

                    } else {

                        // With no items at all, the right button sends maintenance bookings to the
                        // project list only for register type 1, and to the licence update dialog
                        // otherwise. Wash bookings go to the wash screen.
                        new AppointmentTitleContentTwoPop(this, "提醒",
                                "您还没有服务项目，是否去购买服务项目", "取消", "去看看", new AppointmentTitleContentTwoPop.OnAppointmentTitleContentTwoListener() {

                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {

                                Intent i = new Intent();

                                int memberCarType = mCarBean.getRegisterType();
                                switch (mCisWash) {
                                    case "0":

                                        switch (memberCarType) {
                                            case 1:
                                                i.setClass(AppointmentMaintenanceActivity.this, MaintenanceProjectListActivity.class);
                                                i.putExtra("memberCar", mCarBean);
                                                i.putExtra("title", "保养推荐");
                                                startActivity(i);
                                                break;

                                            default:
                                                showDialogsXingShiZheng();
                                                break;
                                        }
                                        break;

                                    case "1":

                                        i.setClass(AppointmentMaintenanceActivity.this, WashCarActivity.class);
                                        i.putExtra("title", "汽车美容");
                                        startActivity(i);
                                        break;
                                }
                            }
                        });
                    }

                }

            } else {

                MyToast.showToastSHORT("" + jsonObject.optString("mes"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only closes the loading dialog; the two item lists keep whatever the start of the last reply
     * left.
     */
    @Override
    public void getAppointmentServiceError() {
        LoadDialogUtils.closeDialog();
    }

    /*
     * 获取时间段回调
     * */
    @Override
    public void getAppointmentIntervalSuccess(String result) {

        LoadDialogUtils.closeDialog();
        mAppointmentTimeList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") == 200) {

                JSONArray timeType = jsonObject.getJSONArray("time_type");

                // An empty time_type array shows the no-slot popup and returns, leaving the slot
                // list empty.
                if (timeType.length() == 0) {

                    new AppointmentIntervalNoPop(this);
                    return;
                }

                List<String> timeTypeList = new ArrayList<>();
                for (int i = 0; i < timeType.length(); i++) {
                    timeTypeList.add(timeType.getString(i));
                }
                //获取展示时间
                JSONObject timeJson = jsonObject.getJSONObject("slot_time");
                for (int i = 0; i < timeTypeList.size(); i++) {

                    AppointmentTimeBean appointmentTimeBean = new AppointmentTimeBean();
                    appointmentTimeBean.setTimeType(timeTypeList.get(i));
                    List<AppointmentTimeBean.TimeBean> shiduanList = new ArrayList<>();
                    JSONArray timeArray = timeJson.getJSONArray(timeTypeList.get(i));
                    for (int j = 0; j < timeArray.length(); j++) {

                        JSONObject ja = timeArray.getJSONObject(j);

                        AppointmentTimeBean.TimeBean bean = new AppointmentTimeBean.TimeBean();
                        bean.setTimeslot(ja.optString("timeslot"));
                        bean.setStatus(ja.optInt("status"));

                        shiduanList.add(bean);
                    }
                    appointmentTimeBean.setShiDuan(shiduanList);

                    mAppointmentTimeList.add(appointmentTimeBean);
                }
                // Confirming a slot first stores it in mIntervalStr, so the check reply can build
                // the date text, and then calls checkAppointmentDate.
                mAppointmentIntervalPop = new AppointmentIntervalPop(this, mAppointmentTimeList, new AppointmentIntervalPop.OnAppointmentIntervalPopListener() {
                    @Override
                    public void onQueDing(String intervalStr) {
                        mIntervalStr = intervalStr;
                        checkAppointmentDate(intervalStr);
                    }
                });
            } else {

                MyToast.showToastSHORT("" + jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only closes the loading dialog; no slot popup is shown and the date stays as it was.
     */
    @Override
    public void getAppointmentIntervalError() {
        LoadDialogUtils.closeDialog();
    }

    /*
     * 立即预约回调
     * */
    @Override
    public void onSubmitAppointmentSuccess(String result) {

        // On status 200, returns result code 130 with the success marker and submitSuccess true to
        // the opener, then closes. Any other status only shows "mes" and keeps the form.
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") == 200) {

                MyToast.showToastLONG("" + jsonObject.optString("mes"));
                Intent i = new Intent();
                i.putExtra("appointmentMaintenance", "成功");
                i.putExtra("submitSuccess", true);
                setResult(130, i);
                finish();
            } else {

                MyToast.showToastLONG("" + jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only closes the loading dialog; the form stays filled so the user can submit again.
     */
    @Override
    public void onSubmitAppointmentError(Throwable throwable) {

        LoadDialogUtils.closeDialog();
    }

    /*
     * 获取可预约日期
     * */
    @Override
    public void onGetAppointmentTimeSuccess(String result) {

        // Stores partList and partsReachTime for the later slot and submit requests, then shows a
        // day picker bounded by startDate and endDate.
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") == 200) {

                mPartListStr = jsonObject.optString("partList");
                mPartsReachTime = jsonObject.optString("partsReachTime");
                SelectUtils.showDayView(AppointmentMaintenanceActivity.this, "日期选择", jsonObject.optString("startDate"),
                        jsonObject.optString("endDate"), new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {

                                // yyyy-MM-dd gives a four-digit year, a two-digit month and a
                                // two-digit day joined by hyphens. Each pick immediately requests
                                // that day's slots.
                                mDateStr = DateUtils.getTime(date, "yyyy-MM-dd");

                                getAppointmentInterval();
                            }
                        });

            } else {

                MyToast.showToastSHORT("" + jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only closes the loading dialog; no day picker opens.
     */
    @Override
    public void onGetAppointmentTimeError(Throwable throwable) {

        LoadDialogUtils.closeDialog();
    }

    /*
     * 查询该车在该日期和时间段存在预约回调
     * */
    @Override
    public void onCheckAppointmentDateSuccess(String result) {

        // A "flag" of true means the car already has a booking at that time. The user may go back,
        // leaving the slot popup open and the date row unchanged, or continue.
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") == 200) {

                if (jsonObject.optBoolean("flag", false)) {

                    // The coloured span runs from 【 through 】 inclusive: the start is the index of
                    // 【 and the end is the index of 】 plus one. For example, 【 at 3 and 】 at 20
                    // colour characters 3 to 20.
                    String str = "您在【" + mDateStr + " " + mIntervalStr + "】时段已经预约了服务, 请确认是否继续预约";
                    SpannableString spannableString = new SpannableString(MyStringUtil.changeColorInDifferentPos(str, R.color.color_FF6600,
                            new int[]{str.indexOf("【")}, new int[]{str.indexOf("】") + 1}));

                    new PromptIconView(this, spannableString, R.drawable.icon_orange_tanhao, "返回", "继续预约", new PromptIconView.OnClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {

                            // Continuing writes the date and slot, separated by a space, to the
                            // date row, which is the text the submit check reads.
                            mHptvDate.setText(mDateStr + " " + mIntervalStr);
                            mTvFinish.setVisibility(View.GONE);
                            if (mAppointmentIntervalPop != null) {
                                mAppointmentIntervalPop.dismiss();
                            }
                        }
                    });
                } else {

                    // With no existing booking, the same row text is written without asking.
                    mHptvDate.setText(mDateStr + " " + mIntervalStr);

                    mTvFinish.setVisibility(View.GONE);
                    if (mAppointmentIntervalPop != null) {
                        mAppointmentIntervalPop.dismiss();
                    }
                }
            } else {

                MyToast.showToastSHORT("" + jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only closes the loading dialog; the date row keeps its earlier text and the slot popup stays
     * open.
     */
    @Override
    public void onCheckAppointmentDateError(Throwable throwable) {

        LoadDialogUtils.closeDialog();
    }
}
