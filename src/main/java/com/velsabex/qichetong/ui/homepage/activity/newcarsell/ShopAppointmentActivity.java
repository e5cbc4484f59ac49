/*
 * Books an in-store visit for a new car. Contact name and phone are prefilled from stored user
 * data, and the shop is picked on a chooser screen whose result sets shopErpkey. Submitting checks
 * the name, then the phone, then the shop, and only then posts a JSON body through the presenter.
 * The presenter answers through the success or error callback, and both close the loading dialog
 * opened just before the request. processLogic and setListener use the views looked up in
 * bindViews.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.content.Intent;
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
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.presenter.homepage.newcarsell.ShopAppointmentPresenter;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.newcarsell.ShopAppointmentView;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopAppointmentActivity extends BaseMvpActivity<ShopAppointmentPresenter> implements ShopAppointmentView, View.OnClickListener {

    private TextView userTitle;
    private HavePicTextView nameTitle;
    private EditText nameET;
    private HavePicTextView phoneTitle;
    private EditText phoneEt;
    private TextView shopTitle;
    private HavePicTextView shopInfoTitle;
    private TextView shopInfo;
    private TextView submitBtn;

    /**
     * Read from the "cId" extra, then passed to the shop chooser as goodsId and sent as newCarId
     * in the request.
     */
    private String newCarId;
    /**
     * Stays unset until the chooser returns a shop, and submission is refused while it is empty.
     */
    private String shopErpkey;

    @Override
    protected ShopAppointmentPresenter createPresenter() {
        return new ShopAppointmentPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_shop_appointment);

    }

    @Override
    protected void bindViews() {
        initNewTitleBar();
        commonTitle.setText("预约到店");

        userTitle = get(R.id.user_title);
        nameTitle = get(R.id.name_title);
        nameET = get(R.id.name_et);
        phoneTitle = get(R.id.phone_title);
        phoneEt = get(R.id.phone_et);
        shopTitle = get(R.id.shop_title);
        shopInfoTitle = get(R.id.shop_info_title);
        shopInfo = get(R.id.shop_info);
        submitBtn = get(R.id.submit_btn);

        initView();

        ViewInitUtil.getFocus(userTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        newCarId = getIntent().getStringExtra("cId");

        // Prefills the contact fields so the user normally only has to pick a shop, though both
        // fields stay editable.
        nameET.setText("" + MyToolsUtil.getUserName());
        phoneEt.setText("" + SharedPreferencesUtil.getUserPhone(this));
    }

    @Override
    protected void setListener() {
        shopInfo.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    //预约到店
    private void commitComeShopAppointment() {
        // The body is built before the dialog is created, so a JSONException skips both the dialog
        // and the request.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            obj.put("shopErpkey", shopErpkey);
            obj.put("customerName", nameET.getText().toString());                         //客户姓名
            obj.put("customerMobile", phoneEt.getText().toString());                         //客户电话
            obj.put("newCarId", newCarId);

            // Kept in the inherited loadingDialog field, which both presenter callbacks close.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.commitComeShopAppointment(this, obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        // Both section headings (user and shop) get identical settings, and each input field gets
        // its own matching set, so change them in pairs to keep the sections alike.
        ViewSizeUtil.configViewInLinearLayout(userTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 0}, null, 32, R.color.color_ff484848);
        TextUtils.textBold(userTitle);
        ViewInitUtil.havePointTitle(userTitle);

        setTitleView(nameTitle);
        nameTitle.setText("联系人:");
        ViewSizeUtil.configViewInLinearLayout(nameET, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 28, R.color.color_ff484848);

        setTitleView(phoneTitle);
        phoneTitle.setText("手机号:");
        ViewSizeUtil.configViewInLinearLayout(phoneEt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 28, R.color.color_ff484848);

        ViewSizeUtil.configViewInLinearLayout(shopTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 0}, null, 32, R.color.color_ff484848);
        TextUtils.textBold(shopTitle);
        ViewInitUtil.havePointTitle(shopTitle);

        setTitleView(shopInfoTitle);
        shopInfoTitle.setText("门店名称:");
        ViewSizeUtil.configViewInLinearLayout(shopInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 28, R.color.color_ff484848);

        ViewSizeUtil.configViewInRelativeLayout(submitBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 24}, new int[]{0, 24, 0, 24}, 36,
                R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        submitBtn.setGravity(Gravity.CENTER);

    }

    /**
     * Shared styling for the three row labels, with a point drawable placed to the left of the
     * text.
     */
    private void setTitleView(HavePicTextView view) {
        ViewSizeUtil.configViewInLinearLayout(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 0, 20, 0}, null);
        view.setMarginSize(0);
        view.setView(HavePicTextView.PicType.Left, 0, 0, 28, R.color.color_ff484848);
        view.setImageResource(R.drawable.color_fff24724_point_bg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 matches the startActivityForResult call in onClick, and the chooser must
        // return result code 2. Any other result leaves the earlier shop selection in place.
        if (requestCode == 2 && resultCode == 2) {
            ShopBean shopBean = (ShopBean) data.getSerializableExtra("shopBean");
            // A missing bean keeps both the shown name and shopErpkey unchanged.
            if (shopBean != null) {
                shopInfo.setText("" + shopBean.getShopName());
                shopErpkey = shopBean.getShopErpkey();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_info:        //门店信息
                Intent intent = new Intent(this, ShopChooseActivity.class);
                // The chooser gets the fixed type "10" and the car id as goodsId.
                intent.putExtra("type", "10");
                intent.putExtra("goodsId", newCarId);
                startActivityForResult(intent, 2);
                break;
            case R.id.submit_btn:       //提交
                // The checks run in order and stop at the first failure. For example, with the
                // name filled and a valid phone but no shop chosen, only "请选择预约门店" is shown and no
                // request is sent.
                if (MyStringUtil.isEmpty(nameET.getText().toString())) {
                    MyToast.showToastSHORT("请输入联系人");
                } else {
                    // No toast is shown here for a rejected phone, so a bad number only blocks
                    // submission.
                    if (MyToolsUtil.checkPhone(phoneEt.getText().toString(), true)) {
                        if (MyStringUtil.isEmpty(shopErpkey)) {
                            MyToast.showToastSHORT("请选择预约门店");
                        } else {
                            commitComeShopAppointment();
                        }
                    }

                }
                break;
        }
        // Runs for every click, including ones that fail validation.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void commitComeShopAppointmentSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try{
            JSONObject obj = new JSONObject(result);
            MyToast.showToastSHORT(obj.optString("mes"));
            if(obj.optInt("status")==200){
                finish();
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void commitComeShopAppointmentError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
