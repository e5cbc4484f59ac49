/*
 * Shows a member's car for editing and submits the changed mileage, insurance date and insurance
 * company. The car passed in the intent is shown first. processLogic then asks the presenter for
 * the server copy, and onGetMemberCarByCarKeySuccess replaces memberCarBean and fills the fields.
 * Taps on the insurance rows open a date picker or a company popup; the submit button validates
 * the form and calls editCarInfo. All network calls share the loadingDialog field, which each
 * presenter callback closes before doing anything else. A successful edit sends a local broadcast
 * and closes the screen.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bigkoo.pickerview.TimePickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.publicmodule.EditCarPresenter;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.MemberApproveActivity;
import com.velsabex.qichetong.ui.homepage.view.memberapprove.ChooseInsuredCompanyPop;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.publicmodule.EditCarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditCarActivity extends BaseMvpActivity<EditCarPresenter> implements EditCarView,View.OnClickListener{
    private EditText carMileageET;
    private TextView carInfo;
    private TextView carNumber;
    private LinearLayout mLlNumber;
    private TextView carNumberTitle;
    private TextView carBuyDateTitle;
    private TextView carMileageTitle;
    private TextView carMileageUnit;
    private TextView mTvSubmitEditInfo;
    private HavePicTextView mHptvCarBuyDate;
    /**
     * Starts as the intent's "carBean" extra and is replaced by the bean parsed from each
     * successful reload. Its bxCompany key is overwritten by the company popup and then read when
     * submitting.
     */
    private MemberCarBean memberCarBean;
    private TextView mTvAgainAuthentication;
    private LinearLayout mLlInfo;
    private ImageView carPic;
    private HavePicTextView mHptvTiShi;
    private TextView mTvInsuredDateTitle;
    private HavePicTextView mHptvInsuredDate;
    private HavePicTextView mHptvPicTiShi;
    private TextView mTvInsuredCompanyTitle;
    private HavePicTextView mHptvInsuredCompany;
    /**
     * Cleared and refilled on every tap of the company row, so the popup always lists the latest
     * dictionary response.
     */
    private List<InsuredXiaLaBean> mCompanyList = new ArrayList<>();

    @Override
    protected EditCarPresenter createPresenter() {
        return new EditCarPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.edit_car_layout);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void bindViews() {
        initTitleBarLeft();
        commonTitle.setText("编辑车辆");
        // Can be null if the extra is missing. getMemberCarByCarKey handles that by sending an
        // empty key, but setViews reads the bean directly.
        this.memberCarBean = (MemberCarBean) getIntent().getSerializableExtra("carBean");

        mLlNumber = (LinearLayout) get(R.id.ll_edit_car_number);

        carPic = (ImageView) get(R.id.car_pic);
        carInfo = (TextView) get(R.id.car_info);

        mLlInfo = (LinearLayout) get(R.id.ll_edit_car_info);
        carNumberTitle = (TextView) get(R.id.car_number_title);
        carNumber = (TextView) get(R.id.car_number);
        carBuyDateTitle = (TextView) get(R.id.car_buy_date_title);
        mHptvCarBuyDate = (HavePicTextView) get(R.id.hptv_car_buy_date);
        carMileageTitle = (TextView) get(R.id.car_mileage_title);
        carMileageET = (EditText) get(R.id.et_car_mileage);
        carMileageUnit = (TextView) get(R.id.car_mileage_unit);

        mTvSubmitEditInfo = (TextView) get(R.id.tv_submit_edit_info);
        mTvAgainAuthentication = (TextView) get(R.id.tv_edit_again_authentication);

        mHptvTiShi = (HavePicTextView) get(R.id.hptv_edit_car_tishi);


        mTvInsuredDateTitle = (TextView) get(R.id.tv_car_insured_date_title);
        mHptvInsuredDate = (HavePicTextView) get(R.id.hptv_car_insured_date);

        mHptvPicTiShi = (HavePicTextView) get(R.id.hptv_edit_car_pic_tishi);

        mTvInsuredCompanyTitle = (TextView) get(R.id.tv_car_insured_company_title);
        mHptvInsuredCompany = (HavePicTextView) get(R.id.hptv_car_insured_company);


        ViewInitUtil.getFocus(commonTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Only starts the request; the text fields are filled later, in
        // onGetMemberCarByCarKeySuccess.
        getMemberCarByCarKey();
    }

    @Override
    protected void setViews() {
        ViewSizeUtil.configViewInLinearLayout(mLlNumber,LinearLayout.LayoutParams.MATCH_PARENT, 102);
        ViewSizeUtil.configViewInLinearLayout(carPic,60,60,new int[]{30, 22, 16, 22},null);
        // Shows the brand picture from the intent bean straight away;
        // onGetMemberCarByCarKeySuccess loads it again from the server copy.
        ImageLoaderUtils.displayImage(memberCarBean.getBrandUrl(),carPic);
        ViewSizeUtil.configViewInLinearLayout(carInfo,0,LinearLayout.LayoutParams.WRAP_CONTENT,1.0f,new int[]{0, 30, 30, 30},null, 32,R.color.color_E55C12);
        TextUtils.textBold(carInfo);

        ViewSizeUtil.configViewInLinearLayout(mLlInfo,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},new int[]{40, 0, 40, 0});

        ViewSizeUtil.configViewInLinearLayout(carNumberTitle,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,32,30,32},null, 28,R.color.color_ff333333);
        TextUtils.textBold(carNumberTitle);
        ViewSizeUtil.configViewInLinearLayout(carNumber,0,LinearLayout.LayoutParams.WRAP_CONTENT,1.0f,new int[]{0,0,0,0},null, 28,R.color.color_ff333333);
        carNumber.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(carBuyDateTitle,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,32,30,32},null, 28,R.color.color_ff333333);
        TextUtils.textBold(carBuyDateTitle);
        ViewSizeUtil.configViewInLinearLayout(mHptvCarBuyDate,0,LinearLayout.LayoutParams.WRAP_CONTENT,1.0f,null,null);
        mHptvCarBuyDate.setMarginSize(10);
        mHptvCarBuyDate.setView(HavePicTextView.PicType.Right, 12, 20, 28, R.color.color_ff333333);
        mHptvCarBuyDate.setImageResource(R.drawable.icon_new_gray_right);
        mHptvCarBuyDate.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        // The buy-date row gets no click listener in setListener, so its arrow is hidden; the two
        // insurance rows keep theirs because they open pickers.
        mHptvCarBuyDate.getImageView().setVisibility(View.GONE);
        ViewSizeUtil.configViewInLinearLayout(carMileageTitle,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,32,30,32},null, 28,R.color.color_ff333333);
        TextUtils.textBold(carMileageTitle);
        ViewSizeUtil.configViewInLinearLayout(carMileageET,0,LinearLayout.LayoutParams.WRAP_CONTENT,1.0f,new int[]{0,0,10,0},null, 28,R.color.color_FF6600);
        carMileageET.setHint("请输入");
        carMileageET.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(carMileageUnit,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},null, 28,R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvInsuredDateTitle,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,32,30,32},null, 28,R.color.color_ff333333);
        TextUtils.textBold(mTvInsuredDateTitle);
        ViewSizeUtil.configViewInLinearLayout(mHptvInsuredDate,0,LinearLayout.LayoutParams.WRAP_CONTENT,1.0f,null,null);
        mHptvInsuredDate.setMarginSize(10);
        mHptvInsuredDate.setView(HavePicTextView.PicType.Right, 12, 20, 28, R.color.color_ff333333);
        mHptvInsuredDate.setImageResource(R.drawable.icon_new_gray_right);
        mHptvInsuredDate.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);

        ViewSizeUtil.configViewInLinearLayout(mTvInsuredCompanyTitle,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,32,30,32},null, 28,R.color.color_ff333333);
        TextUtils.textBold(mTvInsuredCompanyTitle);
        ViewSizeUtil.configViewInLinearLayout(mHptvInsuredCompany,0,LinearLayout.LayoutParams.WRAP_CONTENT,1.0f,null,null);
        mHptvInsuredCompany.setMarginSize(10);
        mHptvInsuredCompany.setView(HavePicTextView.PicType.Right, 12, 20, 28, R.color.color_ff333333);
        mHptvInsuredCompany.setImageResource(R.drawable.icon_new_gray_right);
        mHptvInsuredCompany.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);

        ViewSizeUtil.configViewInLinearLayout(mTvAgainAuthentication,0,82,1.0f,new int[]{40, 20, 0, 20},null,32,R.color.color_FF4929);
        mTvAgainAuthentication.setGravity(Gravity.CENTER);

        // The label is set once from the intent bean. onClick runs the same registerType test to
        // choose which activity to open. A reload does not change this label.
        if(1 == memberCarBean.getRegisterType()){
            mTvAgainAuthentication.setText("重新认证");
        }else{
            mTvAgainAuthentication.setText("去认证");
        }
        ViewSizeUtil.configViewInLinearLayout(mTvSubmitEditInfo,0,82,1.0f,new int[]{30, 20, 40, 20},null,32,R.color.color_FFFFFF);
        mTvSubmitEditInfo.setGravity(Gravity.CENTER);

        // 配置提示文字 ：仅认证车辆显示购车日期
        ViewSizeUtil.configViewInLinearLayout(mHptvTiShi,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{30,20,40,20},null);
        mHptvTiShi.setMarginSize(4);
        mHptvTiShi.setView(HavePicTextView.PicType.Left, 28, 28, 26, R.color.color_ff999999);
        mHptvTiShi.setText("仅认证车辆显示购车日期");
        mHptvTiShi.setImageResource(R.drawable.icon_orange_tanhao);

        // 配置提示文字 ：信息有误时建议上传更清晰的照片重新认证
        ViewSizeUtil.configViewInLinearLayout(mHptvPicTiShi,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{30,10,30,30},null);
        mHptvPicTiShi.setMarginSize(4);
        mHptvPicTiShi.setView(HavePicTextView.PicType.Left, 28, 28, 26, R.color.color_ff999999);
        mHptvPicTiShi.setText("提示：如果信息有误，可能是上传的照片模糊导致，建议您上传更清晰的照片重新认证");
        mHptvPicTiShi.setImageResource(R.drawable.icon_orange_tanhao);
        mHptvPicTiShi.getTextView().setIncludeFontPadding(false);
        mHptvPicTiShi.getTextView().setSingleLine(false);
        mHptvPicTiShi.setGravity(Gravity.LEFT);


    }

    @Override
    protected void setListener() {
        // Mileage is typed straight into carMileageET, and the buy date is read-only, so neither
        // needs a listener.
        mTvSubmitEditInfo.setOnClickListener(this);
        mTvAgainAuthentication.setOnClickListener(this);
        mHptvInsuredDate.setOnClickListener(this);
        mHptvInsuredCompany.setOnClickListener(this);
    }

    /**
     * Builds the edit request as a JSON string. The plate number and insurance company key come
     * from memberCarBean. Mileage, buy date and insurance date are read as the text shown in their
     * views. The presenter answers through onEditCarSuccess or onEditCarError.
     */
    private void editCarInfo(){
        try {
            JSONObject object = new JSONObject();
            object.put("number",memberCarBean.getNumber());
            object.put("mileage", carMileageET.getText().toString());
            object.put("numberDate",mHptvCarBuyDate.getTextView().getText().toString());         //车牌登记日期
            object.put("memberErpkey", CommonUtil.CheckMember(EditCarActivity.this));
            object.put("user_logicid", CommonUtil.CheckLogin(EditCarActivity.this));
            object.put("bxDate", mHptvInsuredDate.getTextView().getText().toString());
            object.put("bxCompany", memberCarBean.getBxCompany());
            // Recreates the presenter when it has lost its view reference, so the response still
            // reaches this activity.
            if(mvpPresenter.mvpView ==null){
                mvpPresenter = createPresenter();
            }
            mvpPresenter.editCarInfo(EditCarActivity.this,object.toString());
            // The dialog is opened after the request is sent; both edit callbacks close it through
            // this field.
            loadingDialog = LoadDialogUtils.createLoadingDialog(EditCarActivity.this, getString(R.string.submiting));

        } catch (JSONException e) {
            // If a put fails, the request is never sent and no dialog is opened.
            e.printStackTrace();
        }
    }

    private void getMemberCarByCarKey(){
        JSONObject object = new JSONObject();
        try{
            // A missing bean still sends a request, with an empty carErpKey.
            object.put("carErpKey", memberCarBean == null?"":memberCarBean.getCarErpkey());
            loadingDialog = LoadDialogUtils.createLoadingDialog(EditCarActivity.this,getString(R.string.loadding));
            mvpPresenter.getMemberCarByCarKey(object.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Loads the insurance company dictionary ("BX_INSURANCE_COMPANY") on every tap. Each
            // entry is built from its "value" and "key" fields and listed in a popup. The popup
            // opens only after a successful load; an error just closes the dialog.
            case R.id.hptv_car_insured_company:{
                loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
                new SendDataHandler(this, MyJsonUtils.getDictType("BX_INSURANCE_COMPANY"), new SendDataHandler.GetSysDictListListener() {
                    @Override
                    public void onGetSysDictListSuccess(JSONArray response) {
                        LoadDialogUtils.closeDialog(loadingDialog);
                        mCompanyList.clear();
                        mCompanyList.addAll(MyJsonUtils.getXiaLaStringTextList(response,"value","key"));
                        new ChooseInsuredCompanyPop(EditCarActivity.this, mCompanyList, new ChooseInsuredCompanyPop.OnChooseInsuredCompanyPopClickListener() {
                            @Override
                            public void onItemClick(PopupWindow mPopupWindow, InsuredXiaLaBean xiaLaBean) {
                                // The key is stored on the bean for submitting, and the value is
                                // only displayed. Because getBxCompanyName on the bean is not
                                // updated, choosing a company with a different name makes the
                                // shown text differ from the bean. The submit check then counts
                                // the form as changed.
                                memberCarBean.setBxCompany(xiaLaBean.getKey());
                                mHptvInsuredCompany.setText("" + xiaLaBean.getValue());
                                mPopupWindow.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onGetSysDictListError() {
                        LoadDialogUtils.closeDialog(loadingDialog);
                    }
                });
            }
                break;
            case R.id.hptv_car_insured_date:{
                // Opens a day picker bounded by MyDateUtil.getStatetime and today's date, both as
                // yyyy-MM-dd strings. The chosen date is written back in the same yyyy-MM-dd form.
                // That is the form sent as bxDate and compared with getBxDate on submit.
                SelectUtils.showDayView(this, "时间选择",
                        MyDateUtil.getStatetime(-365, 5, "yyyy-MM-dd"),
                        DateUtils.getSysTimeStr("yyyy-MM-dd"),
                        DateUtils.getSysTimeStr("yyyy-MM-dd"), new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                mHptvInsuredDate.setText(DateUtils.getTime(date, "yyyy-MM-dd"));
                            }
                        });
            }
            break;
            case R.id.tv_edit_again_authentication:{

                // registerType 1 opens UpDataCarInfoActivity for result with request code 12, so
                // onActivityResult can reload the car. Any other type opens MemberApproveActivity
                // in a new task, with no result expected.
                if(1 == memberCarBean.getRegisterType()){
                    // 重新认证
                    Intent intent = new Intent(EditCarActivity.this, UpDataCarInfoActivity.class);
                    intent.putExtra("carBean",memberCarBean);
                    startActivityForResult(intent,12);

                }else{
                    // 车主认证
                    Intent mIntent = new Intent(EditCarActivity.this, MemberApproveActivity.class);
                    mIntent.putExtra("title","车主认证");
                    mIntent.putExtra("registerType",memberCarBean.getRegisterType());
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mIntent);
                }
                break;
            }
            case R.id.tv_submit_edit_info:{
                // Checks run in this order. An empty field stops with a prompt. A form whose
                // mileage, insurance date and company name all match the bean's values stops with
                // a "nothing changed" message. Text that does not parse as a long, such as "12.5",
                // stops with a prompt. A value above 1,000,000 stops too: 1000001 is rejected and
                // 1000000 is accepted. Only then is editCarInfo called.
                if(MyStringUtil.isEmpty(carMileageET.getText().toString())){
                    ToastUtils.showToast("请填入里程数");
                }else if(memberCarBean.getMileageNum().equals(carMileageET.getText().toString())
                        && memberCarBean.getBxDate().equals(mHptvInsuredDate.getTextView().getText().toString())
                        && memberCarBean.getBxCompanyName().equals(mHptvInsuredCompany.getTextView().getText().toString())){
                    ToastUtils.showToast("没有修改车辆信息");
                }else {
                    long mileageValue;
                    try {
                        mileageValue = Long.parseLong(carMileageET.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        MyToast.showToastSHORT("请输入正确的里程数");
                        //点击埋点
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (mileageValue > 1000000) {
                        MyToast.showToastSHORT("输入里程数不能超过100万KM");
                        //点击埋点
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    editCarInfo();
                }
            }
        }
        //点击埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only when the re-authentication screen returns code 12 for request 12, so the
        // reloaded bean replaces the one that was edited.
        if(requestCode==12&& resultCode ==12){
            getMemberCarByCarKey();
        }
    }

    @Override
    public void onEditCarSuccess(Object response) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Any non-empty JSON object counts as success. The app broadcasts the login_status_changed
        // action and finishes. An empty object only closes the dialog and leaves the screen open.
        JSONObject object = (JSONObject) response;
        if(object.length() >0){
            final Intent intent = new Intent(getString(R.string.login_status_changed));
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();
        }
    }

    @Override
    public void onEditCarError(Throwable throwable) {
        // A failure only closes the dialog; no message is shown here.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetMemberCarByCarKeySuccess(String s) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject response = new JSONObject(s);
            // Only status 200 replaces memberCarBean with the parsed "data" object and refreshes
            // every field. Any other status shows the server's "mes" text and keeps the current
            // values. A parse error is only printed.
            if (response.optInt("status") == 200) {
                JSONObject dataObj = response.getJSONObject("data");
                memberCarBean = MyJsonUtils.getMemberCar(dataObj);
                ImageLoaderUtils.displayImage(memberCarBean.getBrandUrl(),carPic);
                carInfo.setText(memberCarBean.getModel());
                carNumber.setGravity(Gravity.RIGHT);
                carNumber.setText(memberCarBean.getNumber());
                mHptvCarBuyDate.setText(memberCarBean.getBuyDate());
                // Appending "" turns the mileage into a string for setText. The submit check later
                // compares this text against getMileageNum.
                carMileageET.setText(memberCarBean.getMileageNum()+"");

                mHptvInsuredDate.setText(memberCarBean.getBxDate());
                mHptvInsuredCompany.setText(memberCarBean.getBxCompanyName());
            } else {
                MyToast.showToastSHORT(response.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetMemberCarByCarKeyError() {
        // A failed load only closes the dialog, so the fields keep the values from the intent bean
        // set in setViews.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
