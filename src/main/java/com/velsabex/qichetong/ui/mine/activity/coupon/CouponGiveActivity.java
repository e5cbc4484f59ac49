/*
 * Lets the user transfer a coupon, either to another person found by phone number (mType 1) or to
 * another of the user's own cars (mType 2). In mode 1 a phone search goes through the presenter,
 * and onGetCouponGivePhoneSearchSuccess fills two index-aligned lists: full car details in
 * mCouponGiveList and plate-only dropdown items in mCarList. In mode 2 getCarList fills the same
 * lists through onCarSuccess. Picking a plate stores that car's key in mCarErpkey, and a
 * verification code is always sent to the logged-in user's own phone behind a 60-second countdown.
 * submitCouponGive posts the intent's "id", the key, the code and the user's phone; on status 200
 * it sets result 114 and finishes once the success popup is clicked.
 */
package com.velsabex.qichetong.ui.mine.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.model.mine.coupon.CouponGiveBean;
import com.velsabex.qichetong.presenter.mine.coupon.CouponGivePresenter;
import com.velsabex.qichetong.ui.homepage.view.insured.InsuredXiaLaPopupWindow;
import com.velsabex.qichetong.ui.mine.view.coupon.CouponGivePop;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HaveTitleEditView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HaveTitleTextView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.coupon.CouponGiveView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的-卡卷转赠
 */
public class CouponGiveActivity extends BaseMvpActivity<CouponGivePresenter> implements CouponGiveView, View.OnClickListener {

    /**
     * Drives the resend countdown; a new Timer is made on each send and cancelled when the count
     * runs out, on a code error, or in onDestroy.
     */
    private Timer mTimer;

    private LinearLayout mLlTop;
    private View mView1;
    private TextView mTvTitle;
    private View mView2;

    private LinearLayout mLlContent;
    private HaveTitleEditView mHtedPhone;
    private TextView mTvPhoneSearch;
    private HaveTitleEditView mHtedName;
    private HaveTitleTextView mHttvCarNum;
    private HaveTitleEditView mHtedCarBrand;
    private HaveTitleEditView mHtedCarModel;
    private HaveTitleEditView mHtedSms;
    private HaveTitleEditView mHtedSmsCode;
    private TextView mTvSmsCode;
    private TextView mTvTypeBt;

    private LinearLayout mLlTiShi;
    private ImageView mIvTiShi;
    private TextView mTvTiShi;

    private TextView mTvBt;

    /**
     * Editable fields registered by setContentView with type true; only the phone field and the
     * SMS code field are added, in that order, and checkEmpty checks them first.
     */
    private List<HaveTitleEditView> mHtetList = new LinkedList<>();
    /**
     * Selectable fields registered by the HaveTitleTextView overload of setContentView; only the
     * car number row is added.
     */
    private List<HaveTitleTextView> mHttvList = new ArrayList<>();

    /**
     * Car details from the latest phone search or own-car load; each entry sits at the same index
     * as its plate item in mCarList, so a dropdown position can index this list.
     */
    private List<CouponGiveBean> mCouponGiveList = new ArrayList<>();

    /**
     * Dropdown items for the car number popup; key and value are both the plate number.
     */
    private List<InsuredXiaLaBean> mCarList = new ArrayList<>();

    /**
     * 1 means give to another person and 2 means move to one of the user's own cars;
     * tv_coupon_give_type_bt toggles it, and setView assumes the starting value 1.
     */
    private int mType = 1;

    /**
     * Seconds left before another code may be requested; 0 means no countdown is running and a new
     * send is allowed.
     */
    private int mCount = 0;

    /**
     * Key of the chosen car, which is the only target identifier sent on submit; it is reset
     * whenever the car fields are cleared.
     */
    private String mCarErpkey = "";

    /**
     * Besides base-class use, it is called again to rebuild the presenter when it is null or its
     * view has been detached, before each request.
     */
    @Override
    protected CouponGivePresenter createPresenter() {
        return new CouponGivePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // This is Activity's int overload; the two private setContentView methods below are
        // overloads with different parameters and only style rows.
        setContentView(R.layout.activity_coupon_give);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * The views must be bound before setView runs, because setView styles every one of them and
     * registers the input rows.
     */
    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText("卡券转赠");

        mLlTop = (LinearLayout) get(R.id.ll_coupon_give_top);
        mView1 = get(R.id.view_coupon_give_1);
        mTvTitle = (TextView) get(R.id.tv_coupon_give_title);
        mView2 = get(R.id.view_coupon_give_2);

        mLlContent = (LinearLayout) get(R.id.ll_coupon_give_content);
        mHtedPhone = (HaveTitleEditView) get(R.id.hted_coupon_give_phone);
        mTvPhoneSearch = (TextView) get(R.id.tv_coupon_give_phone_search);
        mHtedName = (HaveTitleEditView) get(R.id.hted_coupon_give_name);
        mHttvCarNum = (HaveTitleTextView) get(R.id.httv_coupon_give_carnum);
        mHtedCarBrand = (HaveTitleEditView) get(R.id.hted_coupon_give_car_brand);
        mHtedCarModel = (HaveTitleEditView) get(R.id.hted_coupon_give_car_model);
        mHtedSms = (HaveTitleEditView) get(R.id.hted_coupon_give_sms);
        mHtedSmsCode = (HaveTitleEditView) get(R.id.hted_coupon_give_sms_code);
        mTvSmsCode = (TextView) get(R.id.tv_coupon_give_sms_code);
        mTvTypeBt = (TextView) get(R.id.tv_coupon_give_type_bt);

        mLlTiShi = (LinearLayout) get(R.id.ll_coupon_give_tishi);
        mIvTiShi = (ImageView) get(R.id.iv_coupon_give_tishi);
        mTvTiShi = (TextView) get(R.id.tv_coupon_give_tishi);
        mTvBt = (TextView) get(R.id.tv_coupon_give_bt);

        setView();
        ViewInitUtil.getFocus(commonTitle);
    }


    /**
     * Fixes sizes, texts and input types for the starting mode 1 layout; the mode 2 changes are
     * made later in onClick.
     */
    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mLlTop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{22, 22, 22, 22}, null);

        ViewSizeUtil.configViewInLinearLayout(mView1, 60, 2);
        ViewSizeUtil.configViewInLinearLayout(mTvTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{36, 42, 36, 42}, null, 26, R.color.color_FF9E9FB4);
        mTvTitle.setText("将卡券赠送给他人");
        ViewSizeUtil.configViewInLinearLayout(mView2, 60, 2);

        // The phone and code rows are the only ones passed true, so they alone are editable and
        // checked by checkEmpty; the name, brand and model rows stay read-only and are filled from
        // server data.
        setContentView(mHtedPhone, "手机号　", "上", true);
        mHtedPhone.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER);
        ViewSizeUtil.configViewInLinearLayout(mTvPhoneSearch, 122, LinearLayout.LayoutParams.MATCH_PARENT, new int[]{0, 0, 50, 32}, null, 26, R.color.color_FFFFFF);
        mTvPhoneSearch.setGravity(Gravity.CENTER);
        setContentView(mHtedName, "车主姓名", "中", false);
        setContentView(mHttvCarNum, "车牌号　");
        setContentView(mHtedCarBrand, "品牌　　", "中", false);
        setContentView(mHtedCarModel, "车型　　", "中", false);
        setContentView(mHtedSms, "短信验证", "中", false);
        // Shows the logged-in user's phone, after MyStringUtil.addEncryptionPhone, because the
        // code is sent to that phone and not to the recipient's.
        mHtedSms.setContentText(MyStringUtil.addEncryptionPhone(SharedPreferencesUtil.getUserPhone(this)));
        setContentView(mHtedSmsCode, "　　　　", "上", true);
        mHtedSmsCode.getContentView().setHint("请输入验证码");
        mHtedSmsCode.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER);
        ViewSizeUtil.configViewInLinearLayout(mTvSmsCode, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, new int[]{0, 0, 50, 32}, new int[]{20, 0, 20, 0}, 26, R.color.color_FFFFFF);
        mTvSmsCode.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mTvTypeBt, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 50}, null, 22, R.color.color_FD764C);
        TextUtils.addBottomLine(mTvTypeBt);
        mTvTypeBt.setGravity(Gravity.CENTER);

        // Only the mode 1 label is set here; the mode 2 label is set when the type button switches
        // modes.
        if (mType == 1) {
            mTvTypeBt.setText("转给本人的其他车辆");
        }

        ViewSizeUtil.configViewInLinearLayout(mIvTiShi, 380, 256, new int[]{30, 44, 30, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvTiShi, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 36, 30, 200}, null, 20, R.color.color_3A85F0);
        mTvTiShi.setSingleLine(false);
        mTvTiShi.setGravity(Gravity.CENTER);
        // Characters 0 to 9, the nine-character first line, get the grey color; clicking this text
        // opens the car approval screen through onClick.
        mTvTiShi.setText(MyStringUtil.changeColorInDifferentPos("您暂未绑定其他车辆\n前往车辆认证", R.color.color_FF9E9FB4, new int[]{0}, new int[]{9}));

        ViewSizeUtil.configViewInLinearLayout(mTvBt, LinearLayout.LayoutParams.MATCH_PARENT, 100, new int[]{30, 30, 30, 30}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
        mTvBt.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        // Hides the keyboard when the phone text is exactly 11 characters long; other lengths
        // leave it open.
        mHtedPhone.getContentView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 11) {
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same keyboard handling for the code field, triggered at exactly 6 characters.
        mHtedSmsCode.getContentView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 6) {
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Every clickable view routes to onClick; the car number row gets its listener inside its
        // setContentView overload.
        mTvPhoneSearch.setOnClickListener(this);

        mTvTypeBt.setOnClickListener(this);
        mTvTiShi.setOnClickListener(this);
        mTvSmsCode.setOnClickListener(this);

        mTvBt.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }


    /**
     * "上" gives the row width 0 with weight 1 so it shares its line with a button, "中" makes it
     * full width, and any other string leaves the outer layout as it is. type true makes the row
     * editable with a bordered background and a "请输入"+title hint and registers it in mHtetList;
     * false gives a filled read-only row.
     */
    private void setContentView(HaveTitleEditView htev, String title, String gravity, boolean type) {
        if (gravity.equals("上")) {
            ViewSizeUtil.configViewInLinearLayout(htev, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{50, 0, 0, 32}, null);
        } else if (gravity.equals("中")) {
            ViewSizeUtil.configViewInLinearLayout(htev, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{50, 0, 50, 32}, null);
        }
        ViewSizeUtil.configViewInLinearLayout(htev.getTitleView(), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 20, 0}, null, 26, R.color.color_ff484848);
        TextUtils.textBold(htev.getTitleView());
        ViewSizeUtil.configViewInLinearLayout(htev.getContentView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{24, 12, 24, 12}, 20, R.color.color_ff484848);

        if (type) {
            htev.getContentView().setBackgroundResource(R.drawable.tab_bfbfbf_2dp);
            htev.setCanInput(type);
            htev.getContentView().setHint("请输入" + title);
            mHtetList.add(htev);
        } else {
            htev.getContentView().setBackgroundResource(R.drawable.tab_1a9e9fb4_all_2dp);
            htev.setCanInput(type);
        }

        htev.setTitleText(title + "");
    }

    /**
     * Styles a selection row with a dropdown icon and makes it clickable; because the listener is
     * this activity, a click reaches onClick under id httv_coupon_give_carnum. Every call also
     * registers the row in mHttvList.
     */
    private void setContentView(HaveTitleTextView httv, String title) {
        ViewSizeUtil.configViewInLinearLayout(httv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{50, 0, 50, 32}, null);
        ViewSizeUtil.configViewInLinearLayout(httv.getTitleView(), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 20, 0}, null, 26, R.color.color_ff484848);
        TextUtils.textBold(httv.getTitleView());
        ViewSizeUtil.configViewInLinearLayout(httv.getContentView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{24, 12, 24, 12}, 20, R.color.color_ff484848);

        httv.setTitleText(title);
        httv.getContentView().setHint("请选择" + title);
        httv.getContentView().setBackgroundResource(R.drawable.tab_bfbfbf_2dp);
        httv.setClick(true);
        httv.getContentView().setCompoundDrawables(null, null, MyToolsUtil.getDrawable(R.drawable.icon_xiala_gray_new, 24, 12), null);
        httv.setOnClickListener(this);

        mHttvList.add(httv);
    }


    //检查空
    public boolean checkEmpty() {
        // Returns true when a field is empty, the opposite of "all filled", and toasts only the
        // first empty one, text fields before selections. Example: phone filled, code empty, plate
        // chosen gives a toast of "请输入" plus the code row's title and returns true, so the caller
        // skips submit.
        for (int i = 0; i < mHtetList.size(); i++) {
            if (MyStringUtil.isEmpty(mHtetList.get(i).getContentText())) {
                MyToast.showToastSHORT("请输入" + mHtetList.get(i).getTitleView().getText().toString());
                return true;
            }

        }

        for (int i = 0; i < mHttvList.size(); i++) {
            if (MyStringUtil.isEmpty(mHttvList.get(i).getContentText())) {
                MyToast.showToastSHORT("请选择" + mHttvList.get(i).getTitleView().getText().toString());
                return true;
            }
        }

        return false;
    }


    //点击查询事件
    private void getCouponGivePhoneSearch() {
        // Rebuilds the presenter if it is missing or detached, so the callbacks reach this
        // activity.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The dialog is kept in loadingDialog so the success or error callback can close it.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.getCouponGivePhoneSearch(this, mHtedPhone.getContentText().trim());
    }

    //提交按钮点击事件
    private void submitCouponGive() {
        // The recipient's phone is not part of the body; in both modes the target is identified
        // only by mCarErpkey.
        JSONObject object = new JSONObject();
        try {
            // The caller must put a String extra "id" with the coupon being transferred.
            object.put("id", getIntent().getStringExtra("id"));
            object.put("carErpkey", mCarErpkey);
            object.put("verificationCode", mHtedSmsCode.getContentText());
            // The user's own phone goes with the code because that is the number the code was sent
            // to.
            object.put("mobile", SharedPreferencesUtil.getUserPhone(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.submitCouponGive(this, object.toString());
    }

    //获取本人车辆
    private void getCarList() {
        // Requests the user's own cars with the value from CommonUtil.CheckMember; the result
        // arrives in onCarSuccess or onCarError.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.getCarInfo(this, CommonUtil.CheckMember(this));
    }


    //清除已输入和已选择的内容
    private void clearText() {
        // Resets both lists and the chosen key with the fields, so a car picked in one mode cannot
        // be submitted after switching. The countdown is not touched and keeps running across a
        // switch.
        mCouponGiveList.clear();
        mCarList.clear();
        mHtedPhone.setContentText("");
        mHtedName.setContentText("");
        mHttvCarNum.setContentText("");
        mHtedCarBrand.setContentText("");
        mHtedCarModel.setContentText("");
        mCarErpkey = "";
        mHtedSmsCode.setContentText("");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View view) {
        // Each early return calls the tracking helper itself because it skips the call at the end,
        // so every click is tracked exactly once.
        switch (view.getId()) {
            case R.id.tv_coupon_give_phone_search:
                if (MyStringUtil.isEmpty(mHtedPhone.getContentText())) {
                    MyToast.showToastSHORT("请输入查询手机号");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // The user's own number is rejected with a popup; any other number first clears
                // the previous recipient and car so stale data cannot survive a new search.
                if (mHtedPhone.getContentText().trim().equals(SharedPreferencesUtil.getUserPhone(this))) {
                    new CouponGivePop(this, "手机号错误", "您输入的是本机号码，请重新输入");
                } else {
                    mHtedName.setContentText("");
                    mHttvCarNum.setContentText("");
                    mHtedCarBrand.setContentText("");
                    mHtedCarModel.setContentText("");
                    mCarErpkey = "";
                    getCouponGivePhoneSearch();
                }
                break;
            case R.id.httv_coupon_give_carnum:
                // The popup lists mCarList, and pos indexes mCouponGiveList; this works because
                // both lists are filled in the same loop in the same order.
                if (mCouponGiveList.size() > 0) {
                    new InsuredXiaLaPopupWindow(CouponGiveActivity.this, mCarList, new InsuredXiaLaPopupWindow.OnViewClickListener() {
                        @Override
                        public void onItemClick(PopupWindow popupWindow, int pos) {
                            mHttvCarNum.setContentText(mCouponGiveList.get(pos).getNumber() + "");
                            mHtedCarBrand.setContentText(mCouponGiveList.get(pos).getBrand() + "");
                            mHtedCarModel.setContentText(mCouponGiveList.get(pos).getModel() + "");
                            mCarErpkey = mCouponGiveList.get(pos).getCarErpkey();
                            popupWindow.dismiss();
                        }
                    });
                } else {
                    MyToast.showToastSHORT("暂无车辆信息，请查询手机号");
                }
                break;
            case R.id.tv_coupon_give_type_bt:
                // Switching to mode 2 hides the recipient rows and loads the user's cars;
                // onCarSuccess then decides whether the form or the "no other car" tip is shown.
                if (mType == 1) {
                    clearText();
                    mType = 2;
                    mTvTitle.setText("转给本人的其他车辆");
                    mTvTypeBt.setText("将卡券转赠给他人");
                    mHtedPhone.setVisibility(View.GONE);
                    mTvPhoneSearch.setVisibility(View.GONE);
                    mHtedName.setVisibility(View.GONE);
                    getCarList();
                } else if (mType == 2) {
                    clearText();
                    mType = 1;
                    mTvTitle.setText("将卡券赠送给他人");
                    mTvTypeBt.setText("转给本人的其他车辆");
                    mLlContent.setVisibility(View.VISIBLE);
                    mLlTiShi.setVisibility(View.GONE);
                    mHtedPhone.setVisibility(View.VISIBLE);
                    mTvPhoneSearch.setVisibility(View.VISIBLE);
                    mHtedName.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_coupon_give_tishi:
                MyToolsUtil.goToApproveActivity(this);
                break;
            case R.id.tv_coupon_give_sms_code:
                // Goes on only when ViewInitUtil.isFastClick(false) returns true and the network
                // is available; otherwise a no-network toast is shown.
                if (ViewInitUtil.isFastClick(false)) {
                    if (CommonUtil.isNetworkAvailable(this)) {
                        if (MyToolsUtil.checkPhone(SharedPreferencesUtil.getUserPhone(this), true)) {
                            // A click during a countdown does nothing. Trace: mCount 60, first
                            // tick after 1 s shows "59秒后重新发送", the 60th tick shows 0, and the 61st
                            // cancels the timer and restores "获取验证码", about 61 s in all.
                            if (mCount == 0) {
                                mvpPresenter.getCode(SharedPreferencesUtil.getUserPhone(this), "1");
                                mCount = 60;
                                mTimer = new Timer();
                                CountTimerTask task_interval = new CountTimerTask();
                                mTimer.schedule(task_interval, 1000, 1000);
                            }
                        } else {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                    } else {
                        ToastUtils.showToast(getString(R.string.no_network));
                    }
                }
                break;
            case R.id.tv_coupon_give_bt:
                // Mode 2 checks only plate and code because the phone and name rows are hidden;
                // mode 1 uses checkEmpty, which covers phone, code and plate.
                if (mType == 2) {
                    if (MyStringUtil.isEmpty(mHttvCarNum.getContentText())) {
                        MyToast.showToastSHORT("请选择车牌号");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }

                    if (MyStringUtil.isEmpty(mHtedSmsCode.getContentText())) {
                        MyToast.showToastSHORT("请输入验证码");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    submitCouponGive();
                } else {
                    if (!checkEmpty()) {
                        submitCouponGive();
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //卡券转赠查询手机号
    @Override
    public void onGetCouponGivePhoneSearchSuccess(String result) {
        // The lists are cleared before parsing, so a failed or non-200 search leaves nothing to
        // pick from the dropdown.
        LoadDialogUtils.closeDialog(loadingDialog);
        mCouponGiveList.clear();
        mCarList.clear();
        try {
            JSONObject object = new JSONObject(result);
            switch (object.optInt("status")) {
                //有车辆的
                case 200:
                    // getJSONObject and getJSONArray throw if the key is missing; the catch stops
                    // parsing, so only cars added before the failure remain.
                    JSONObject jsonObject = object.getJSONObject("userInfo");
                    mHtedName.setContentText(MyStringUtil.addEncryptionName(jsonObject.optString("truename")));
                    JSONArray jsonArray = object.getJSONArray("resultList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        CouponGiveBean bean = new CouponGiveBean();
                        bean.setNumber(jsonObject2.optString("number"));
                        bean.setBrand(jsonObject2.optString("brand"));
                        bean.setModel(jsonObject2.optString("model"));
                        bean.setCarErpkey(jsonObject2.optString("carErpkey"));
                        mCouponGiveList.add(bean);
                        InsuredXiaLaBean xiaLaBean = new InsuredXiaLaBean();
                        xiaLaBean.setKey(jsonObject2.optString("number"));
                        xiaLaBean.setValue(jsonObject2.optString("number"));
                        mCarList.add(xiaLaBean);
                    }

                    break;
                case 100:
                    // Status 100 shows the server's own title and text in a popup; any other
                    // status leaves only the cleared lists.
                    new CouponGivePop(this, object.optString("errTitle"), object.optString("errInfo"));
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCouponGivePhoneSearchError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Runs on the Timer's background thread and posts every tick to the UI thread, because the
     * button text may only be changed there.
     */
    private class CountTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stops ticking when the button is no longer there, so the task does not keep
                    // running with nothing to update.
                    if (mTvSmsCode == null) {
                        // 停止timer
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        return;
                    }
                    // At zero the timer is cancelled but not set to null; a later cancel in
                    // onDestroy or onCodeError is harmless, since Timer.cancel may be called more
                    // than once.
                    if (mCount == 0) {
                        mCount = 0;
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        mTvSmsCode.setClickable(true);
                        mTvSmsCode.setText("获取验证码");
                    } else {
                        mCount--;
                        mTvSmsCode.setText(mCount + "秒后重新发送");
                        mTvSmsCode.setClickable(false);
                    }
                }
            });
        }
    }

    @Override
    public void onGetCode(String result) {
        // Shows the server's "mes" text whatever the status; a parse failure only prints the stack
        // trace.
        try {
            JSONObject jb = new JSONObject(result);
            int status = jb.optInt("status");
            ToastUtils.showToast(jb.optString("mes"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCodeError() {
        // 停止timer
        mTimer.cancel();
        mTimer = null;
        mTvSmsCode.setText("获取验证码");
        mTvSmsCode.setClickable(true);
        mCount = 0;
    }

    //卡券转赠产品
    @Override
    public void onSubmitCouponGiveSuccess(String result) {
        // Closes the dialog before parsing so it cannot stay open if the body is not valid JSON.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(result);
            if (object.optInt("status") == 200) {
                Intent intent = new Intent();
                // Result 114 is set before the popup, so the caller gets it when the popup click
                // calls finish; until then the activity stays open.
                setResult(114, intent);
                new CouponGivePop(this, object.optString("successTitle"), object.optString("successInfo"), new CouponGivePop.OnCouponGivePopClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                });
            } else {
                // Any other status toasts the server message and keeps the form, so the user can
                // correct it and submit again.
                MyToast.showToastSHORT(object.optString("mes"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSubmitCouponGiveError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onCarSuccess(String s) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Own cars come from the "cars" array, read the same way as the search results, so the
        // dropdown and submit logic serve both modes.
        mCouponGiveList.clear();
        mCarList.clear();
        try {
            JSONObject jb = new JSONObject(s);
            if (jb.has("status") && jb.getInt("status") == 200) {
                JSONArray resultList = jb.getJSONArray("cars");
                for (int i = 0; i < resultList.length(); i++) {
                    JSONObject element = resultList.getJSONObject(i);
                    CouponGiveBean bean = new CouponGiveBean();
                    bean.setNumber(element.optString("number"));
                    bean.setBrand(element.optString("brand"));
                    bean.setModel(element.optString("model"));
                    bean.setCarErpkey(element.optString("carErpkey"));
                    mCouponGiveList.add(bean);
                    InsuredXiaLaBean xiaLaBean = new InsuredXiaLaBean();
                    xiaLaBean.setKey(element.optString("number"));
                    xiaLaBean.setValue(element.optString("number"));
                    mCarList.add(xiaLaBean);
                }

                // With no cars the form is swapped for the tip that links to car approval; a
                // non-200 status changes neither view.
                if (mCouponGiveList.size() > 0) {
                    mLlContent.setVisibility(View.VISIBLE);
                    mLlTiShi.setVisibility(View.GONE);
                } else {
                    mLlContent.setVisibility(View.GONE);
                    mLlTiShi.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCarError(Throwable t) {
        // The error callbacks only close the dialog; the lists keep whatever the last clear or
        // parse left in them.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    protected void onDestroy() {
        // 停止timer
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }
}
