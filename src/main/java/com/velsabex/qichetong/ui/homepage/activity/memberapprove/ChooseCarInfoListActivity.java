/*
 * Shows the vehicle models matched for a car and lets the user pick one, enter insurance company,
 * insurance start date, mileage and, in one mode, a registration date, then submit. Intent extras
 * supply a JSON string that setViews parses into resultList, which the adapter displays. Tapping a
 * row stores its brandName and vehicleId, which the submit button validates. Submit then sends one
 * of three presenter requests: memberCarUpdate when upDateCarInfo is "1", sendApprInfo when
 * activityType is 1, otherwise registerMemberCar. Each presenter callback closes the shared
 * loadingDialog, and on success broadcasts "vehicle_certification_change" locally and finishes.
 */
package com.velsabex.qichetong.ui.homepage.activity.memberapprove;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.model.homepage.memberapprove.ScanDrivingCardResultBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.memberapprove.ChooseCarInfoListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.memberapprove.ApproveChooseCarInfoAdapter;
import com.velsabex.qichetong.ui.homepage.view.memberapprove.ApproveSuccessToast;
import com.velsabex.qichetong.ui.homepage.view.memberapprove.ChooseInsuredCompanyPop;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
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
import com.velsabex.qichetong.view.homepage.memberapprove.ChooseCarInfoListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCarInfoListActivity extends BaseMvpActivity<ChooseCarInfoListPresenter> implements ChooseCarInfoListView, View.OnClickListener {
    private TextView chooseTitle;
    private RecyclerView recyclerView;
    private ApproveChooseCarInfoAdapter adapter;
    /**
     * Filled once in setViews and handed to the adapter as the same list object, so selection
     * flags set here are what the rows render.
     */
    private List<ScanDrivingCardResultBean> resultList = new ArrayList<>();
    /**
     * Raw JSON from the "data" extra, expected to hold a "data" array of models plus "vin" and
     * "plateNum" strings.
     */
    private String data;
    /**
     * From the "activityType" extra, defaulting to 0; value 1 shows the registration-date row,
     * hides the return button, requires a registration date and submits through sendApprInfo.
     */
    private int mActivityType;
    /**
     * Passed to MyJsonUtils when parsing the model array; this class does not read it otherwise.
     */
    private boolean mIsVisibility;
    private TextView mTvReturn, mTvSubmit, mTvInsureCompanyTitle,
            mTvCarNumberTitle, mTvCarNumber, mTvInsureDateTitle,
            mTvShangPaiDateTitle, mTvMileageTitle, mTvMileageUnit;
    private LinearLayout mLlInsure, mLlShangPaiDate;
    private HavePicTextView mHptvInsureTitle, mHptvInsureCompany, mHptvInsureDate, mHptvShangPaiDate;
    private EditText mEtMileage;
    private Dialog loadingDialog;
    private String carNumber;
    private String vin;
    //车型的选择状态
    private String brandName;
    /**
     * Stays null until a row is tapped or processLogic copies the first result; submit refuses to
     * continue while it is empty.
     */
    private String vehicleId;

    /**
     * Only the exact string "1" is tested; any other value, including a missing extra, takes the
     * register or specialised-upload path.
     */
    private String isUpDateCarInfo;//是否更新车辆信息
    private String picUrl;
    /**
     * Read in memberCarUpdate for its carErpkey, so the update path needs this extra.
     */
    private MemberCarBean mMemberCarBean;

    //保险公司KEY
    private String mCompanyKey = "";
    /**
     * Refilled on each company-button tap; clearing first keeps repeated taps from appending
     * duplicate entries.
     */
    private List<InsuredXiaLaBean> mCompanyList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_choose_car_info_list);
    }

    @Override
    protected void bindViews() {
        data = getIntent().getStringExtra("data");
        mActivityType = getIntent().getIntExtra("activityType", 0);
        mIsVisibility = getIntent().getBooleanExtra("isVisibility", false);
        // Concatenating with "" keeps the log call working when the extra is absent and data is
        // null.
        Log.i("认证车型", data + "");
        //用于区分首页更改认证车型的页面以及认证车型时的页面（isUpDateCarInfo 1为更改车辆信息）
        isUpDateCarInfo = getIntent().getStringExtra("upDateCarInfo");
        picUrl = getIntent().getStringExtra("picUrl");
        mMemberCarBean = (MemberCarBean) getIntent().getSerializableExtra("memberCarBean");
        initTitleBarLeft();
        commonTitle.setText("选择车型");
        chooseTitle = (TextView) get(R.id.choose_title);
        recyclerView = (RecyclerView) get(R.id.recycler_view);
        mLlInsure = (LinearLayout) get(R.id.ll_choose_car_insure);
        mHptvInsureTitle = (HavePicTextView) get(R.id.hptv_choose_car_insure_title);
        mTvInsureCompanyTitle = (TextView) get(R.id.tv_choose_car_insure_company_title);
        mHptvInsureCompany = (HavePicTextView) get(R.id.hptv_choose_car_insure_company);
        mTvInsureDateTitle = (TextView) get(R.id.tv_choose_car_insure_date_title);
        mHptvInsureDate = (HavePicTextView) get(R.id.hptv_choose_car_insure_date);
        mTvMileageTitle = (TextView) get(R.id.tv_choose_car_insure_mileage_title);
        mEtMileage = (EditText) get(R.id.et_choose_car_insure_mileage);
        mTvMileageUnit = (TextView) get(R.id.tv_choose_car_insure_mileage_unit);
        mTvReturn = (TextView) get(R.id.tv_choose_car_info_list_return);
        mTvSubmit = (TextView) get(R.id.tv_choose_car_info_list_submit);
        mTvCarNumberTitle = (TextView) get(R.id.tv_choose_car_number_title);
        mTvCarNumber = (TextView) get(R.id.tv_choose_car_number);
        mLlShangPaiDate = (LinearLayout) get(R.id.ll_choose_car_shangpai_date);
        mTvShangPaiDateTitle = (TextView) get(R.id.tv_choose_car_shangpai_date_title);
        mHptvShangPaiDate = (HavePicTextView) get(R.id.hptv_choose_car_shangpai_date);

        ViewInitUtil.getFocus(commonTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (mActivityType == 1) {
            mTvReturn.setVisibility(View.GONE);
            chooseTitle.setVisibility(View.GONE);
            mLlShangPaiDate.setVisibility(View.VISIBLE);
            // In mode 1 the first model is preselected, so submit can pass the vehicleId check
            // without a tap; the row's selected flag is not set here.
            if (resultList.size() > 0) {
                brandName = resultList.get(0).getBrandName();
                vehicleId = resultList.get(0).getVehicleId();
            }
        } else {
            chooseTitle.setVisibility(View.VISIBLE);
            mTvReturn.setVisibility(View.VISIBLE);
            mLlShangPaiDate.setVisibility(View.GONE);
        }

        mTvCarNumber.setText(carNumber);
    }

    @Override
    protected void setViews() {
        //保险信息
        ViewSizeUtil.configViewInLinearLayout(mHptvInsureTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{40, 30, 40, 14}, null);
        mHptvInsureTitle.setMarginSize(20);
        mHptvInsureTitle.setView(HavePicTextView.PicType.Left, 24, 26, 30, R.color.color_ff333333);
        mHptvInsureTitle.setImageResource(R.drawable.icon_choose_insure_title);
        mHptvInsureTitle.setText("保险信息");
        TextUtils.textBold(mHptvInsureTitle.getTextView());
        ViewSizeUtil.configViewInLinearLayout(mLlInsure, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 20}, new int[]{40, 0, 40, 0});

        ViewSizeUtil.configViewInLinearLayout(mTvCarNumberTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvCarNumber, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f, new int[]{0, 0, 0, 0}, null, 26, R.color.color_ff333333);
        mTvCarNumber.setGravity(Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mTvInsureCompanyTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mHptvInsureCompany, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f, new int[]{0, 0, 0, 0}, null);
        mHptvInsureCompany.setMarginSize(24);
        mHptvInsureCompany.setView(HavePicTextView.PicType.Right, 24, 24, 26, R.color.color_ff333333);
        mHptvInsureCompany.setImageResource(R.drawable.icon_renzheng_gray_right);
        mHptvInsureCompany.getTextView().setHintTextColor(getResources().getColor(R.color.color_ff999999));
        mHptvInsureCompany.getTextView().setHint("请选择保险公司");
        mHptvInsureCompany.getTextView().setGravity(Gravity.RIGHT);
        mHptvInsureCompany.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mTvInsureDateTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mHptvInsureDate, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f, new int[]{0, 0, 0, 0}, null);
        mHptvInsureDate.setMarginSize(24);
        mHptvInsureDate.setView(HavePicTextView.PicType.Right, 24, 24, 26, R.color.color_ff333333);
        mHptvInsureDate.setImageResource(R.drawable.icon_renzheng_gray_right);
        mHptvInsureDate.getTextView().setHintTextColor(getResources().getColor(R.color.color_ff999999));
        mHptvInsureDate.getTextView().setHint("请选择保险起期");
        mHptvInsureDate.getTextView().setGravity(Gravity.RIGHT);
        mHptvInsureDate.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mTvShangPaiDateTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mHptvShangPaiDate, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f, new int[]{0, 0, 0, 0}, null);
        mHptvShangPaiDate.setMarginSize(24);
        mHptvShangPaiDate.setView(HavePicTextView.PicType.Right, 24, 24, 26, R.color.color_ff333333);
        mHptvShangPaiDate.setImageResource(R.drawable.icon_renzheng_gray_right);
        mHptvShangPaiDate.getTextView().setHintTextColor(getResources().getColor(R.color.color_ff999999));
        mHptvShangPaiDate.getTextView().setHint("请选择上牌时间");
        mHptvShangPaiDate.getTextView().setGravity(Gravity.RIGHT);
        mHptvShangPaiDate.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mTvMileageTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 30, 30}, null, 28, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mEtMileage, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f, new int[]{0, 0, 10, 0}, null, 26, R.color.color_ff333333);
        mEtMileage.setGravity(Gravity.RIGHT);
        mEtMileage.setHint("请输入");
        mEtMileage.setHintTextColor(getResources().getColor(R.color.color_ff999999));
        ViewSizeUtil.configViewInLinearLayout(mTvMileageUnit, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 26, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(chooseTitle, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, null, new int[]{40, 20, 40, 20}, 24, R.color.color_FE5E33);
        chooseTitle.setText("适配出如下车型，请选择");

        ViewSizeUtil.configViewInLinearLayout(mTvReturn, 0, 82, 1f, new int[]{40, 20, 0, 20}, null, 32, R.color.color_FF4929);
        mTvReturn.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvSubmit, 0, 82, 1f, new int[]{40, 20, 40, 20}, null, 32, R.color.color_FFFFFF);
        mTvSubmit.setGravity(Gravity.CENTER);

        // A JSONException is only printed; models added before the failure stay in resultList, and
        // vin or carNumber remain null if the failure comes before they are read.
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray array = jsonObject.getJSONArray("data");
            resultList.addAll(MyJsonUtils.getScanDrivingCardResultList(array, mIsVisibility));
            // optString returns an empty string rather than throwing when the key is missing, so
            // only a missing "data" array or malformed JSON reaches the catch.
            vin = jsonObject.optString("vin");
            carNumber = jsonObject.optString("plateNum");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created after parsing so its first draw already has the models;
        // setListener uses this adapter, so it must not be null by then.
        adapter = new ApproveChooseCarInfoAdapter(resultList);
        recyclerView.setAdapter(adapter);
        // Turning off nested scrolling lets the list scroll together with its parent.
        recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    protected void setListener() {
        mTvReturn.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
        mHptvInsureCompany.setOnClickListener(this);
        mHptvInsureDate.setOnClickListener(this);
        mHptvShangPaiDate.setOnClickListener(this);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Keeps exactly one row selected: the tapped index gets true and every other row
                // is cleared, e.g. tapping 2 in a 4-item list leaves only index 2 selected.
                for (int i = 0; i < resultList.size(); i++) {
                    if (i == position) {
                        resultList.get(i).setSelected(true);
                    } else {
                        resultList.get(i).setSelected(false);
                    }
                }
                brandName = resultList.get(position).getBrandName();
                vehicleId = resultList.get(position).getVehicleId();
                // A full refresh is used because up to two rows change state, the old and the new
                // selection.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择上牌时间
            case R.id.hptv_choose_car_shangpai_date:
                // Range runs from 1900-01-01 to today, and the picker opens on today; the result
                // is written as yyyy-MM-dd text, which submit later reads back.
                SelectUtils.showDayView(this, "时间选择", "1900-01-01", DateUtils.getSysTimeStr("yyyy-MM-dd"), DateUtils.getSysTimeStr("yyyy-MM-dd"), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mHptvShangPaiDate.setText(DateUtils.getTime(date, "yyyy-MM-dd"));
                    }
                });
                break;
            //选择保险公司
            case R.id.hptv_choose_car_insure_company:
                // The loading dialog is shown before the dictionary request and closed in both
                // callbacks, so the failure path only removes the spinner.
                loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
                new SendDataHandler(this, MyJsonUtils.getDictType("BX_INSURANCE_COMPANY"), new SendDataHandler.GetSysDictListListener() {
                    @Override
                    public void onGetSysDictListSuccess(JSONArray jsonArray) {
                        LoadDialogUtils.closeDialog(loadingDialog);
                        mCompanyList.clear();
                        // Each entry maps the dictionary "value" to the display text and "key" to
                        // the code kept in mCompanyKey.
                        mCompanyList.addAll(MyJsonUtils.getXiaLaStringTextList(jsonArray, "value", "key"));
                        new ChooseInsuredCompanyPop(ChooseCarInfoListActivity.this, mCompanyList, new ChooseInsuredCompanyPop.OnChooseInsuredCompanyPopClickListener() {
                            @Override
                            public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean insuredXiaLaBean) {
                                // The key goes into the request while the value is shown; the
                                // submit check reads the shown text, not this key.
                                mCompanyKey = insuredXiaLaBean.getKey();
                                mHptvInsureCompany.setText(insuredXiaLaBean.getValue() + "");
                                popupWindow.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onGetSysDictListError() {
                        LoadDialogUtils.closeDialog(loadingDialog);
                    }
                });

                break;
            //选择保险日期
            case R.id.hptv_choose_car_insure_date:
                // Lower bound is MyDateUtil.getStatetime with an offset of -365 on
                // Calendar.DAY_OF_MONTH, upper bound and initial selection are today, so only a
                // past start date up to today can be chosen.
                SelectUtils.showDayView(this, "时间选择", MyDateUtil.getStatetime(-365, Calendar.DAY_OF_MONTH, "yyyy-MM-dd"), DateUtils.getSysTimeStr("yyyy-MM-dd"), DateUtils.getSysTimeStr("yyyy-MM-dd"), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mHptvInsureDate.setText(DateUtils.getTime(date, "yyyy-MM-dd"));
                    }
                });
                break;
            //取消
            case R.id.tv_choose_car_info_list_return:
                // Outside update mode, cancelling reopens the owner approval screen titled "车主认证"
                // before closing; in update mode it only closes.
                if (!"1".equals(isUpDateCarInfo)) {
                    Intent intent = new Intent(this, MemberApproveActivity.class);
                    intent.putExtra("title", "车主认证");
                    startActivity(intent);
                }
                finish();
                break;
            //确定
            case R.id.tv_choose_car_info_list_submit:
                // Each early return below records the click itself, because returning skips the
                // tracking call at the end of onClick.
                if (MyStringUtil.isEmpty(vehicleId)) {
                    ToastUtils.showToast("请选择车型");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //里程数不能超过100万
                String mileageText = mEtMileage.getText().toString().trim();
                if (!MyStringUtil.isEmpty(mileageText)) {
                    long mileageValue;
                    try {
                        mileageValue = Long.parseLong(mileageText);
                    } catch (NumberFormatException e) {
                        MyToast.showToastSHORT("请输入正确的里程数");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (mileageValue > 1000000) {
                        MyToast.showToastSHORT("输入里程数不能超过100万KM");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }

                // Update mode skips the insurance and registration-date checks, so those fields
                // may go out empty.
                if ("1".equals(isUpDateCarInfo)) {
                    memberCarUpdate();
                } else {
                    //保险公司
                    if (MyStringUtil.isEmpty(mHptvInsureCompany.getTextView().getText().toString().trim())) {
                        ToastUtils.showToast("请选择保险公司");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    //保险日期
                    if (MyStringUtil.isEmpty(mHptvInsureDate.getTextView().getText().toString().trim())) {
                        ToastUtils.showToast("请选择保险起期");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Only mode 1 demands the registration date, matching processLogic, which
                    // shows that row only in this mode.
                    if (mActivityType == 1) {
                        //上牌时间
                        if (MyStringUtil.isEmpty(mHptvShangPaiDate.getTextView().getText().toString().trim())) {
                            ToastUtils.showToast("请选择上牌时间");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        sendApprInfo();
                    } else {
                        registerMemberCar();
                    }
                }
                break;
            default:
                break;
        }
        // Cases that break out of the switch reach this single tracking call; cases that return
        // earlier have already tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 完成选择车型，绑定车辆之后更改车辆的 UI
     */
    public void upDateCarInfo() {
        // Result code 12 with no data tells the calling screen that the car information changed;
        // it is called only after a successful update.
        setResult(12, null);
        finish();
    }

    /**
     * 注册会员信息
     */
    public void registerMemberCar() {
        // Recreates the presenter if it is missing or its view reference is gone, so the call
        // below has a presenter bound to this activity.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }

        LogUtil.i("zqr====渠道", MyToolsUtil.getChannelName() + "");
        // The dialog is kept in loadingDialog so onRegisterMemberCarSuccess or
        // onRegisterMemberCarError can close it.
        loadingDialog = LoadDialogUtils.createLoadingDialog(ChooseCarInfoListActivity.this, getString(R.string.submiting));
        // Insurance date and mileage go as trimmed text, so empty fields are sent as empty
        // strings.
        mvpPresenter.registerMemberCar(ChooseCarInfoListActivity.this, carNumber, vin, vehicleId, brandName, picUrl, mCompanyKey, mHptvInsureDate.getTextView().getText().toString().trim(), mEtMileage.getText().toString().trim());
    }

    /**
     * 更新车辆的认证信息，主要是更新车型信息
     */
    public void memberCarUpdate() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", SharedPreferencesUtil.getUserPhone(this));
            jsonObject.put("plateNum", carNumber);
            jsonObject.put("vin", vin);
            jsonObject.put("vehicleId", vehicleId);
            jsonObject.put("brandName", brandName);
            jsonObject.put("picUrl", picUrl);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            // Display name falls back in order: stored app name, then true name if the app name is
            // empty, then user name if both are empty.
            jsonObject.put("name", MyStringUtil.isEmpty(SharedPreferencesUtil.getAppName(this)) ? (MyStringUtil.isEmpty(SharedPreferencesUtil.getTrueName(this)) ? SharedPreferencesUtil.getUserName() : SharedPreferencesUtil.getTrueName(this)) : SharedPreferencesUtil.getAppName(this));
            //保险信息可能是空的，空的时候传入空字符串
            jsonObject.put("bxCompany", mCompanyKey);
            jsonObject.put("bxDate", mHptvInsureDate.getTextView().getText().toString().trim());
            jsonObject.put("mileage", mEtMileage.getText().toString().trim());
            jsonObject.put("carErpkey", mMemberCarBean.getCarErpkey());
            // The dialog is created only after every put succeeds, so a JSONException leaves no
            // spinner open and sends no request.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, "更新车辆信息中， 请稍候……");
            // The body is sent as a JSON string; the reply comes back through
            // onMemberCarUpdateSuccess or onMemberCarUpdateError.
            mvpPresenter.memberCarUpdate(jsonObject.toString());
            Log.i("memberCarUpdate", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 专项车型上传认证信息
     */
    private void sendApprInfo() {
        // Shares loadingDialog with the other requests; onSendapprinfo and onSendapprinfoError
        // close it.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
        // Unlike registerMemberCar, this call sends no vin, brand or picture and does not recreate
        // the presenter; it adds the registration date.
        mvpPresenter.SendApprInfo(carNumber, vehicleId, mCompanyKey, mHptvInsureDate.getTextView().getText().toString().trim(), mEtMileage.getText().toString().trim(), mHptvShangPaiDate.getTextView().getText().toString().trim());
    }

    @Override
    protected ChooseCarInfoListPresenter createPresenter() {
        return new ChooseCarInfoListPresenter(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }


    @Override
    public void onRegisterMemberCarSuccess(String data) {
        // The dialog is closed before parsing so it disappears even when the reply is not valid
        // JSON.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Statuses 200, 201 and 202 are all handled as success; any other status, or a missing
            // one read as 0, shows the server "mes" text and keeps the screen open.
            switch (jsonObject.optInt("status")) {
                case 200:
                case 201:
                case 202:
                    Intent intent = new Intent();
                    //车辆认证状态改变
                    intent.setAction("vehicle_certification_change");
                    //发送广播
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    // Built from the server message and a success icon; this method keeps no
                    // reference to it after construction.
                    ApproveSuccessToast successToast = new ApproveSuccessToast(jsonObject.optString("mes"), R.drawable.submit_success_icon);
                    // The member ERP key is saved only when "memberCar" is present and is an
                    // object; otherwise the stored key is left as it was.
                    if (jsonObject.has("memberCar")) {
                        JSONObject memberCar = jsonObject.optJSONObject("memberCar");
                        if (memberCar != null) {
                            SharedPreferencesUtil.saveMemberErpKey(memberCar.optString("memberErpkey"));
                        }
                    }
                    finish();
                    break;
                default:
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRegisterMemberCarError(Throwable thr) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onMemberCarUpdateSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(json);
            // Only 200 counts as success here, unlike register and upload, which also accept 201
            // and 202.
            if (object.optInt("status") != 200) {
                ToastUtils.showToast(object.optString("mes"));
            } else {
                Intent intent = new Intent();
                //车辆认证状态改变
                intent.setAction("vehicle_certification_change");
                //发送广播
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                upDateCarInfo();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMemberCarUpdateError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onSendapprinfo(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(data);
            // The message is shown for every status; getString throws when "mes" is absent, which
            // skips the status switch and leaves the screen open.
            ToastUtils.showToast(object.getString("mes"));
            // On 200, 201 or 202 the certification change is broadcast and the screen closes;
            // other statuses keep it open so the user can correct input.
            switch (object.optInt("status")) {
                case 200:
                case 201:
                case 202:
                    Intent intent = new Intent();
                    //车辆认证状态改变
                    intent.setAction("vehicle_certification_change");
                    //发送广播
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    finish();
                    break;
                default:
                    break;
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSendapprinfoError() {
        // Failure only removes the spinner; the form keeps its values so the user can submit
        // again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
