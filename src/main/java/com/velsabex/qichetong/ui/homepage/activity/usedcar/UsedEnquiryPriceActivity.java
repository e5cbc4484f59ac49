/*
 * Lets the user send a used-car price enquiry for one model at one shop. bindViews reads the model
 * id, model name, shop name and shop key from intent extras and styles the form. processLogic
 * fills in the contact name and phone from SharedPreferencesUtil and shows the model and shop
 * names. onClick checks the name and phone before commitNewCarEnquiry sends them with the model id
 * and shop key through the presenter. commitUsedCarEnquirySuccess shows the server message and
 * closes the screen only when status is 200.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedEnquiryPricePresenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedEnquiryPriceView;

import org.json.JSONException;
import org.json.JSONObject;

public class UsedEnquiryPriceActivity extends BaseMvpActivity<UsedEnquiryPricePresenter> implements UsedEnquiryPriceView, View.OnClickListener {



    /**
     * The bold TextViews head each section and the HavePicTextView fields are labels styled by
     * setTitleView. nameET and phoneEt are the editable inputs read on submit.
     */
    private TextView userTitle;

    private HavePicTextView nameTitle;
    private EditText nameET;

    private HavePicTextView phoneTitle;
    private EditText phoneEt;

    private TextView carModelTitle;
    private HavePicTextView carModelInfoTitle;
    private TextView carModeInfo;

    private TextView shopTitle;
    private HavePicTextView shopInfoTitle;
    private TextView shopInfo;

    private TextView submitBtn;

    /**
     * These come from the launching intent: mModelId and shopErpkey are sent in the request, while
     * carModelName and shopName are only displayed.
     */
    private String mModelId;
    private String carModelName;
    private String shopName;
    private String shopErpkey;

    @Override
    protected UsedEnquiryPricePresenter createPresenter() {
        return new UsedEnquiryPricePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_enquiry_price);
    }

    @Override
    protected void bindViews() {

        mModelId = getIntent().getStringExtra("modelId");
        carModelName = getIntent().getStringExtra("carModelName");
        shopName = getIntent().getStringExtra("shopName");
        shopErpkey = getIntent().getStringExtra("shopErpkey");


        initTitleBar();
        commonTitle.setText("询底价");

        userTitle = get(R.id.user_title);
        nameTitle = get(R.id.name_title);
        nameET = get(R.id.name_et);
        phoneTitle = get(R.id.phone_title);
        phoneEt = get(R.id.phone_et);
        carModelTitle = get(R.id.car_model_title);
        carModelInfoTitle = get(R.id.car_model_info_title);
        carModeInfo = get(R.id.car_model_info);

        shopTitle = get(R.id.shop_title);
        shopInfoTitle = get(R.id.shop_info_title);
        shopInfo = get(R.id.shop_info);

        submitBtn = get(R.id.submit_btn);

        initView();
        ViewInitUtil.getFocus(userTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Prefixing "" turns a null value into the text "null" rather than passing null to
        // setText. The prefilled name and phone stay editable, and whatever they hold at submit
        // time is what gets sent.
        nameET.setText("" + SharedPreferencesUtil.getUserName());
        phoneEt.setText("" + SharedPreferencesUtil.getUserPhone(this));
        carModeInfo.setText("" + carModelName);
        shopInfo.setText("" + shopName);
    }

    @Override
    protected void setListener() {
        submitBtn.setOnClickListener(this);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 总结：提交询价信息
     */
    private void commitNewCarEnquiry() {
        // The inputs are read when the user submits, so edits to the prefilled values are sent.
        // onClick has already checked both values before this runs.
        JSONObject object = new JSONObject();
        try {
            object.put("modelId", mModelId);
            object.put("shopErpkey", shopErpkey);
            object.put("customerName", nameET.getText().toString());
            object.put("phone", phoneEt.getText().toString());
            // The loading dialog opens only after the body is built, just before the presenter
            // call, and both presenter callbacks close it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.commitUsedCarEnquiry(this,object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same section pattern as the order page: a bold section TextView, a HavePicTextView label via
     * setTitleView, then the value view. The model and shop values are allowed to wrap onto
     * several lines.
     */
    private void initView(){
        ViewSizeUtil.configViewInLinearLayout(userTitle, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{30,40,
                        30,0},null,36, R.color.color_000000);
        TextUtils.textBold(userTitle);

        setTitleView(nameTitle);
        nameTitle.setText("联系人:");
        ViewSizeUtil.configViewInLinearLayout(nameET, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,38,
                        30,0},null,32,R.color.color_000000);

        setTitleView(phoneTitle);
        phoneTitle.setText("手机号:");
        ViewSizeUtil.configViewInLinearLayout(phoneEt,LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,38,
                        30,0},null,32,R.color.color_000000);


        ViewSizeUtil.configViewInLinearLayout(carModelTitle,LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{30,58,
                        30,0},null,36,R.color.color_000000);
        TextUtils.textBold(carModelTitle);
        setTitleView(carModelInfoTitle);
        carModelInfoTitle.setText("车型名称：");
        ViewSizeUtil.configViewInLinearLayout(carModeInfo,LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,38,
                        30,0},null,32,R.color.color_000000);
        carModeInfo.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(shopTitle,LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{30,58,
                        30,0},null,36,R.color.color_000000);
        TextUtils.textBold(shopTitle);

        setTitleView(shopInfoTitle);
        shopInfoTitle.setText("门店名称:");
        ViewSizeUtil.configViewInLinearLayout(shopInfo,LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{0,38,
                        30,0},null,32,R.color.color_000000);
        shopInfo.setSingleLine(false);

        // The submit button is laid out as a RelativeLayout child pinned with ALIGN_PARENT_BOTTOM,
        // and this call takes a second int array that the LinearLayout calls do not pass.
        ViewSizeUtil.configViewInRelativeLayout(submitBtn,RelativeLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{30,0,
                        30,24},new int[]{0,24,0,
                        24},36,R.color.color_FFFFFF,new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        submitBtn.setGravity(Gravity.CENTER);
    }

    /**
     * Same styling helper as on the order page, but with different ViewSizeUtil array values and
     * 32 instead of 30 in setView.
     */
    private void setTitleView(HavePicTextView havePicTextView){
        ViewSizeUtil.configViewInLinearLayout(havePicTextView,LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{30,38,
                        60,0},null);
        havePicTextView.setMarginSize(15);
        havePicTextView.setView(HavePicTextView.PicType.Left,8,8,32,R.color.color_000000);
        havePicTextView.setImageResource(R.drawable.color_fff24724_point_bg);
    }

    @Override
    public void onClick(View v) {
        // Only submit_btn is handled. An empty name shows a toast and stops. Otherwise
        // MyToolsUtil.checkPhone decides, and the request is sent only when it returns true, so a
        // filled name with a phone that fails the check sends nothing. The tracking call after the
        // switch runs on every click, including rejected ones.
        switch (v.getId()){
            case R.id.submit_btn:
                if (MyStringUtil.isEmpty(nameET.getText().toString())) {
                    MyToast.showToastSHORT("请输入联系人");
                } else if (MyToolsUtil.checkPhone(phoneEt.getText().toString(), true)) {
                    commitNewCarEnquiry();
                }
                break;
            default:break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void commitUsedCarEnquirySuccess(String  data) {
        // The dialog is closed first so it goes away even if the response cannot be parsed.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The mes text is shown for every parsed response, and optInt returns 0 when status is
            // absent or not numeric. For example, {"status":200,"mes":"ok"} shows "ok" and
            // finishes, while {"mes":"fail"} shows "fail" and keeps the form open for another try.
            MyToast.showToastSHORT(jsonObject.optString("mes"));
            if (jsonObject.optInt("status") == 200) {
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void commitUsedCarEnquiryError() {
        // Only closes the dialog, so the form stays filled and the user can submit again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
