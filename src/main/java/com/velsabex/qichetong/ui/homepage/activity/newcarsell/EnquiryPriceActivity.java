/*
 * Collects a contact name and phone for a price enquiry on one new car at one shop, and sends it
 * through the presenter. The car id, model name, shop name and shop key arrive as intent extras in
 * bindViews. Name and phone are prefilled from stored user data in processLogic. On submit the
 * name and phone are checked, a JSON body is built and a loading dialog is shown. The presenter's
 * success or error callback closes that dialog; success also shows the server message and closes
 * the screen when status is 200.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.homepage.newcarsell.EnquiryPricePresenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.newcarsell.EnquiryPriceView;

import org.json.JSONException;
import org.json.JSONObject;

public class EnquiryPriceActivity extends BaseMvpActivity<EnquiryPricePresenter> implements EnquiryPriceView, View.OnClickListener {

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
     * Read from the intent in bindViews. newCarId comes from the "cId" extra and goes, with
     * shopErpkey, only into the request body, while carModelName and shopName are only displayed.
     */
    private String newCarId;
    private String shopErpkey;
    private String carModelName;
    private String shopName;

    @Override
    protected EnquiryPricePresenter createPresenter() {
        return new EnquiryPricePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_enquiry_price);
    }

    @Override
    protected void bindViews() {

        newCarId = getIntent().getStringExtra("cId");
        carModelName = getIntent().getStringExtra("carModelName");
        shopName = getIntent().getStringExtra("shopName");
        shopErpkey = getIntent().getStringExtra("shopErpkey");

        initTitleBar();
        // commonTitle is set up by initTitleBar, so the text can only be set after that call.
        commonTitle.setText("获取底价");

        userTitle = (TextView) get(R.id.user_title);
        nameTitle = (HavePicTextView) get(R.id.name_title);
        nameET = (EditText) get(R.id.name_et);
        phoneTitle = (HavePicTextView) get(R.id.phone_title);
        phoneEt = (EditText) get(R.id.phone_et);
        carModelTitle = (TextView) get(R.id.car_model_title);
        carModelInfoTitle = (HavePicTextView) get(R.id.car_model_info_title);
        carModeInfo = (TextView) get(R.id.car_model_info);
        shopTitle = (TextView) get(R.id.shop_title);
        shopInfoTitle = (HavePicTextView) get(R.id.shop_info_title);
        shopInfo = (TextView) get(R.id.shop_info);
        submitBtn = (TextView) get(R.id.submit_btn);

        // initView styles the views looked up just above, so it must follow those lookups.
        initView();

        ViewInitUtil.getFocus(userTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Prefixing an empty string turns each value into a String; a null value, such as a
        // missing intent extra, shows as the text "null".
        nameET.setText(""+MyToolsUtil.getUserName());
        phoneEt.setText(""+SharedPreferencesUtil.getUserPhone(this));
        carModeInfo.setText(""+carModelName);
        shopInfo.setText(""+shopName);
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

    private void commitNewCarEnquiry(){
        // Five keys: the user logic id from preferences, the shop key and car id from the intent,
        // and the name and phone exactly as typed, with no trimming.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("shopErpkey",shopErpkey);
            jsonObject.put("customerName",nameET.getText().toString());
            jsonObject.put("customerMobile",phoneEt.getText().toString());
            jsonObject.put("newCarId",newCarId);

            // The dialog is stored in the inherited loadingDialog field so both presenter
            // callbacks can close it. If any put throws, neither the dialog nor the request
            // happens.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.commitNewCarEnquiry(this,jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Section headers (user, car model, shop) get the 36 argument and bold text, while value
        // rows get 32 and fill the row width.
        ViewSizeUtil.configViewInLinearLayout(userTitle, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,40,30,0},null,36, R.color.color_000000);
        TextUtils.textBold(userTitle);

        setTitleView(nameTitle);
        nameTitle.setText("联系人:");

        ViewSizeUtil.configViewInLinearLayout(nameET,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,38,30,0},null,32,R.color.color_000000);

        setTitleView(phoneTitle);
        phoneTitle.setText("手机号:");

        ViewSizeUtil.configViewInLinearLayout(phoneEt,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,38,30,0},null,32,R.color.color_000000);

        ViewSizeUtil.configViewInLinearLayout(carModelTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,58,30,0},null,36,R.color.color_000000);
        TextUtils.textBold(carModelTitle);

        setTitleView(carModelInfoTitle);
        carModelInfoTitle.setText("车型名称：");

        ViewSizeUtil.configViewInLinearLayout(carModeInfo,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,38,30,0},null,32,R.color.color_000000);
        // Lets a long model name wrap over several lines instead of being held to one.
        carModeInfo.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(shopTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,58,30,0},null,36,R.color.color_000000);
        TextUtils.textBold(shopTitle);

        setTitleView(shopInfoTitle);
        shopInfoTitle.setText("门店名称:");

        ViewSizeUtil.configViewInLinearLayout(shopInfo,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,38,30,0},null,32,R.color.color_000000);

        // Only the submit button sits in a RelativeLayout, pinned to the parent bottom, and its
        // text is centered on the next line.
        ViewSizeUtil.configViewInRelativeLayout(submitBtn,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,24},
                new int[]{0,24,0,24},36,R.color.color_FFFFFF,new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        submitBtn.setGravity(Gravity.CENTER);
    }

    /**
     * Shared style for the four HavePicTextView labels, each with the same drawable placed on its
     * left side.
     */
    private void setTitleView(HavePicTextView view){
        ViewSizeUtil.configViewInLinearLayout(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,38,60,0},null);
        view.setMarginSize(15);
        view.setView(HavePicTextView.PicType.Left,8,8,32, R.color.color_000000);
        view.setImageResource(R.drawable.color_fff24724_point_bg);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.submit_btn){

            // Order of checks: an empty name shows a toast and stops. Otherwise checkPhone
            // decides, and only a phone that passes sends the request. For example, a name of ""
            // never reaches the phone check.
            if(MyStringUtil.isEmpty(nameET.getText().toString())){
                MyToast.showToastSHORT("请输入联系人");
            }else {
                if(MyToolsUtil.checkPhone(phoneEt.getText().toString(),true)) {
                    commitNewCarEnquiry();
                }
            }
        }

        // Tracking runs for every click, whether or not validation passed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void commitNewCarEnquirySuccess(String object) {

        // Closed before parsing, so the dialog goes away even when the body is not valid JSON.
        LoadDialogUtils.closeDialog(loadingDialog);

        try {
            JSONObject json = new JSONObject(object);

            // optString gives an empty string when "mes" is missing, so every parsed reply shows a
            // toast. optInt gives 0 when "status" is missing, which keeps the screen open.
            MyToast.showToastSHORT(json.optString("mes"));

            if(json.optInt("status") == 200){
                finish();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void commitNewCarEnquiryError() {
        // Only the dialog is closed; the typed values stay in place and submit can be pressed
        // again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
