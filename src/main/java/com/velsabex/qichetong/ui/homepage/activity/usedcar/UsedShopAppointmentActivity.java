/*
 * Collects a contact name and phone number for a visit to a used-car shop and submits the booking.
 * processLogic reads the car id, shop key and shop name from the intent and pre-fills the form.
 * Tapping submit validates the name and phone, then commitComeShopAppointment sends cId,
 * shopErpkey, customerName and phone through the presenter while the inherited loadingDialog
 * shows. Both presenter callbacks close that dialog, and the success callback shows the server's
 * "mes" and finishes only when "status" is 200.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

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
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedShopAppointmentPresenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedShopAppointmentView;

import org.json.JSONException;
import org.json.JSONObject;

public class UsedShopAppointmentActivity extends BaseMvpActivity<UsedShopAppointmentPresenter> implements UsedShopAppointmentView , View.OnClickListener{
    private TextView mUserTitle;
    private HavePicTextView mNameTitle;
    private EditText mNameET;
    private HavePicTextView mPhoneTitle;
    private EditText mPhoneEt;
    private TextView mShopTitle;
    private HavePicTextView mShopInfoTitle;
    private TextView mShopInfo;
    private TextView mSubmitBtn;
    /**
     * Read from the "shopErpkey" extra and sent back unchanged in the request body.
     */
    private String mShopErpkey;
    /**
     * Only displayed in mShopInfo and never sent in the request.
     */
    private String mShopName;
    private String mCarId;//车ID

    @Override
    protected UsedShopAppointmentPresenter createPresenter() {
        return new            UsedShopAppointmentPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_used_shop_appointment);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("预约到店");
        mUserTitle = get(R.id.tv_used_shop_number_title);
        mNameTitle = get(R.id.hptv_used_shop_name_title);
        mNameET = get(R.id.et_used_shop_name);
        mPhoneTitle = get(R.id.hptv_used_shop_phone_title);
        mPhoneEt = get(R.id.et_used_shop_phone);
        mShopTitle = get(R.id.tv_used_yuyue_shop_title);
        mShopInfoTitle = get(R.id.hptv_used_shop_yuyue_title);
        mShopInfo = get(R.id.tv_used_shop_yuyue);
        mSubmitBtn = get(R.id.tv_used_shop_submit);
        initView();
        ViewInitUtil.getFocus(mUserTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // All three extras are read once. A missing one stays null, and Android's JSONObject drops
        // a key whose value is null when the body is built.
        mCarId = getIntent().getStringExtra("cId");
        mShopErpkey = getIntent().getStringExtra("shopErpkey");
        mShopName = getIntent().getStringExtra("shopName");
        // The prefilled fields can be edited. The request sends whatever the fields hold at submit
        // time.
        mNameET.setText(MyToolsUtil.getUserName());
        // Concatenating with "" turns whatever getUserPhone returns into a String for setText.
        mPhoneEt.setText(""+SharedPreferencesUtil.getUserPhone(this));
        mShopInfo.setText(mShopName);
    }

    @Override
    protected void setListener() {
        mSubmitBtn.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void commitComeShopAppointment() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cId",mCarId);
            jsonObject.put("shopErpkey",mShopErpkey);
            // Both values are trimmed, so "  abc  " is sent as "abc".
            jsonObject.put("customerName",mNameET.getText().toString().trim());
            jsonObject.put("phone",mPhoneEt.getText().toString().trim());
            //提交预约到店
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.addShopAppointment(this,jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        ViewSizeUtil.configViewInLinearLayout(
            mUserTitle,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            new int[]{30,40,30,0},
            null,
            36,
            R.color.color_000000
        );
        TextUtils.textBold(mUserTitle);
        setTitleView(mNameTitle);
        mNameTitle.setText("联系人:");
        ViewSizeUtil.configViewInLinearLayout(
            mNameET,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            new int[]{0,38,30,0},
            null,
            32,
            R.color.color_000000
        );
        setTitleView(mPhoneTitle);
        mPhoneTitle.setText("手机号:");
        ViewSizeUtil.configViewInLinearLayout(
            mPhoneEt,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            new int[]{0,38,30,0},
            null,
            32,
            R.color.color_000000
        );
        ViewSizeUtil.configViewInLinearLayout(
            mShopTitle,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            new int[]{30,58,30,0},
            null,
            36,
            R.color.color_000000
        );
        TextUtils.textBold(mShopTitle);
        // This repeats the setTitleView steps inline, except that the right margin is 15 instead
        // of 30.
        ViewSizeUtil.configViewInLinearLayout(
            mShopInfoTitle,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            new int[]{30,38,15,0},
            null
        );
        mShopInfoTitle.setMarginSize(15);
        mShopInfoTitle.setView(HavePicTextView.PicType.Left,8,8,32,R.color.color_000000);
        mShopInfoTitle.setImageResource(R.drawable.color_fff24724_point_bg);
        mShopInfoTitle.setText("门店名称:");
        ViewSizeUtil.configViewInLinearLayout(
            mShopInfo,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            new int[]{0,40,30,0},
            null,
            30,
            R.color.color_000000
        );

        ViewSizeUtil.configViewInRelativeLayout(
            mSubmitBtn,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            new int[]{30,0,30,24},
            new int[]{0,24,0,24},
            36,
            R.color.color_FFFFFF,
            new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM}
        );
        mSubmitBtn.setGravity(Gravity.CENTER);
    }
    /**
     * Gives the name and phone titles the same layout, left picture, text size, colour and point
     * drawable.
     */
    private void setTitleView(HavePicTextView view) {
        ViewSizeUtil.configViewInLinearLayout(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            new int[]{30,38,30,0},
            null
        );
        view.setMarginSize(15);
        view.setView(HavePicTextView.PicType.Left,8,8,32,R.color.color_000000);
        view.setImageResource(R.drawable.color_fff24724_point_bg);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled. The analytics call after the switch runs for every
        // click, including ones that fail validation.
        switch (v.getId()){
            case R.id.tv_used_shop_submit:
                // The emptiness check looks at the untrimmed text, while the request sends the
                // trimmed value.
                if(MyStringUtil.isEmpty(mNameET.getText().toString())){
                    MyToast.showToastSHORT("请输入联系人");
                }else if(MyToolsUtil.checkPhone(mPhoneEt.getText().toString(),true)){
                    //提交预约信息
                    commitComeShopAppointment();
                }
                break;
            default:
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAddShopAppointmentSuccess(Object data) {
        // The dialog closes before parsing, so it goes away even when the body is not valid JSON.
        LoadDialogUtils.closeDialog(loadingDialog);
        String result = (String) data;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            // optString gives "" when "mes" is absent, so the toast can be empty.
            MyToast.showToastSHORT(jsonObject.optString("mes"));
            // optInt gives 0 for a missing or non-numeric status, so the screen closes only on
            // 200. Any other status leaves the form open for another try.
            if (jsonObject.optInt("status") == 200){
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAddShopAppointmentError(Throwable e) {
        // The error is otherwise ignored, and the form stays open with its inputs intact.
        LoadDialogUtils.closeDialog(loadingDialog);
        
    }
}
