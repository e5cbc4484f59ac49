/*
 * Lets the user request a price-drop notice for one new car. The screen shows the current price
 * passed in by the intent, an editable expected price and an SMS on/off switch. On submit it sends
 * these, with the stored user id and the car id, through the presenter. The intent extras are read
 * in loadViewLayout so the price label and the submit request can use them later. A hint text is
 * fetched separately and made visible when it arrives. The loading dialog opened on submit is
 * closed by either presenter callback, and a response status of 200 closes the screen.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.homepage.newcarsell.PriceRemindPresenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.SwitchBtnView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.newcarsell.PriceRemindView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：降价通知
 */
public class PriceRemindActivity extends BaseMvpActivity<PriceRemindPresenter>
        implements PriceRemindView, View.OnClickListener {

    /**
     * All looked up by id in bindViews and then sized and styled in configView.
     */
    private TextView hintView,priceTitle,priceView,expectPriceTitle,smsTitle,smsStatus,smsHintView,submitBtn;
    private EditText expectPriceView;
    private SwitchBtnView smsBtnView;
    /**
     * Read from the intent in loadViewLayout; carSalePrice is only displayed, and cId is sent as
     * the car id on submit.
     */
    private String carSalePrice;
    private String cId;

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("优惠通知");
        hintView = (TextView) get(R.id.hint_view);
        priceTitle = (TextView) get(R.id.price_title);
        priceView = (TextView) get(R.id.price_view);
        expectPriceTitle = (TextView) get(R.id.expect_price_title);
        expectPriceView = (EditText) get(R.id.expect_price_view);
        smsTitle = (TextView) get(R.id.sms_title);
        smsStatus = (TextView) get(R.id.sms_status);
        smsBtnView = (SwitchBtnView) get(R.id.sms_btn_view);
        smsHintView = (TextView) get(R.id.sms_hint_view);
        submitBtn = (TextView) get(R.id.submit_btn);
        configView();
        ViewInitUtil.getFocus(commonTitle);
    }

    private void configView(){
        ViewSizeUtil.configViewInLinearLayout(hintView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{29, 40, 29, 58}, null, 23, R.color.color_ff999999);
        hintView.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(priceTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{29, 0, 10, 38}, null, 31, R.color.color_000000);
        priceTitle.setText("当前价格　　¥");

        ViewSizeUtil.configViewInLinearLayout(priceView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 29, 38}, null, 31, R.color.color_fff24724);

        ViewSizeUtil.configViewInLinearLayout(expectPriceTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{29, 0, 10, 58}, null, 31, R.color.color_000000);
        expectPriceTitle.setText("期望价格　　¥");

        ViewSizeUtil.configViewInLinearLayout(expectPriceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 29, 38}, null, 31, R.color.color_000000);
        expectPriceView.setHintTextColor(getResources().getColor(R.color.color_ffcccccc));

        ViewSizeUtil.configViewInRelativeLayout(smsTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{29, 4, 0, 17}, null, 31, R.color.color_000000,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        smsTitle.setText("短信通知　　");

        ViewSizeUtil.configViewInRelativeLayout(smsStatus, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 4, 0, 17}, null, 31, R.color.color_ff999999,
                new int[]{RelativeLayout.RIGHT_OF}, new int[]{R.id.sms_title});
        smsStatus.setText("开");

        ViewSizeUtil.configViewInRelativeLayout(smsBtnView, 62, 62,
                new int[]{0, 0, 50, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        // The switch starts on, matching the "开" label set on smsStatus above; the label changes
        // only through the listener in setListener, so these two starting values must agree.
        smsBtnView.setBuilder(new SwitchBtnView.Builder().setBtnH(62).setBtnW(62)
                .setStatus(true));

        ViewSizeUtil.configViewInLinearLayout(smsHintView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{29, 0, 29, 0}, null, 23, R.color.color_ffcccccc);
        ViewSizeUtil.configViewInRelativeLayout(submitBtn, ViewGroup.LayoutParams.MATCH_PARENT, 96,
                new int[]{29, 0, 29, 23}, null, 35, R.color.color_FFFFFF,
                new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        submitBtn.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // String concatenation turns the extra into display text.
        priceView.setText("" + carSalePrice);
        // The hint view is filled and made visible only when this content request succeeds.
        new SendDataHandler(this, MyJsonUtils.getContentParams("53","1"), new SendDataHandler.GetContentListener() {
            @Override
            public void onSuccess(Object response) {
                JSONObject data = (JSONObject) response;
                hintView.setText(data.optString("content"));
                hintView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void setListener() {
        smsBtnView.setListener(new SwitchBtnView.OnStatusChangeListener() {
            @Override
            public void onChange(boolean status) {
                // Keeps the on/off label in step with the switch.
                smsStatus.setText(status ? "开":"关");
            }
        });
        submitBtn.setOnClickListener(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_price_remind);
        // Extras are read here, before processLogic and the submit click use them.
        carSalePrice = getIntent().getStringExtra("carSalePrice");
        cId = getIntent().getStringExtra("cId");
    }

    @Override
    protected PriceRemindPresenter createPresenter() {
        return new PriceRemindPresenter(this);
    }

    //提交降价通知数据
    private void commitLowerPriceNotice(){
        JSONObject params = new JSONObject();
        try {
            // The expected price is sent as the raw text typed by the user, and the SMS choice as
            // "1" or "0" from the switch.
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            params.put("newCarId", cId);
            params.put("expectPrice", expectPriceView.getText().toString());
            params.put("isSendMessage",smsBtnView.isOpen() ? "1":"0");
            // The dialog is created just before the request and closed in both
            // commitLowerPriceNoticeSuccess and commitLowerPriceNoticeError.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.commitLowerPriceNotice(params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit_btn:
                // Blocks submits with an empty expected price and prompts the user instead.
                if(MyStringUtil.isEmpty(expectPriceView.getText().toString())){
                    ToastUtils.showToast("请输入期望价格");
                } else {
                    commitLowerPriceNotice();
                }
                break;
        }
    }

    @Override
    public void commitLowerPriceNoticeSuccess(String response) {
        // The dialog is closed before parsing, so it is also dismissed when the response cannot be
        // parsed.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject data = new JSONObject(response);
            // The server message is shown for every status, but only status 200 closes the screen;
            // any other status keeps the form open for another try.
            ToastUtils.showToast(data.optString("mes"));
            switch (data.optInt("status")){
                case 200:
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void commitLowerPriceNoticeError() {
        // On failure only the dialog is closed; the form stays filled so the user can submit
        // again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
