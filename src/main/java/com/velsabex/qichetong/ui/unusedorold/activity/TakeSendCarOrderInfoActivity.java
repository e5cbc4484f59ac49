/*
 * Shows the fee summary for a car pick-up or drop-off order and starts its payment. processLogic
 * reads the fee, coupon, distance and order data from the launching Intent and fills the text
 * views that setView has sized. Tapping pay opens a loading dialog and sends a JSON request to the
 * presenter. The presenter replies through onTakeSendCarPayInfoSuccess or
 * onTakeSendCarPayInfoError, and both post message 0 to the handler, which closes the dialog. On
 * success the returned parameters go to IPayLogic.startWXPay. A confirmed payment sends a local
 * broadcast and closes the screen.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.jpayutil.service.IPayLogic;
import com.icbc.ndf.jft.contants.PayResultVO;
import com.velsabex.qichetong.listener.OnPayListener;
import com.velsabex.qichetong.ui.unusedorold.presenter.TakeSendCarOrderInfoPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.TakeSendCarOrderInfoView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import org.json.JSONObject;

/**
 * 取送车订单详情界面
 */

public class TakeSendCarOrderInfoActivity extends BaseMvpActivity<TakeSendCarOrderInfoPresenter> implements TakeSendCarOrderInfoView {

    @BindView(R.id.common_title)
    TextView title;
    @BindView(R.id.take_send_car_order_info_distance_pic)
    ImageView distancePic;
    @BindView(R.id.take_send_car_order_info_distance)
    TextView distance;
    @BindView(R.id.take_send_car_order_info_price_pic)
    ImageView pricePic;
    @BindView(R.id.take_send_car_order_info_price)
    TextView price;
    @BindView(R.id.take_send_car_order_info_pay_prompt)
    TextView payPrompt;
    @BindView(R.id.take_send_car_order_info_coupon_prompt)
    TextView couponPrompt;
    @BindView(R.id.take_send_car_order_info_prompt)
    TextView prompt;
    @BindView(R.id.take_send_car_order_info_cancle)
    TextView cancle;
    @BindView(R.id.take_send_car_order_info_pay)
    TextView pay;

    /**
     * Fee figures come from the Intent and are 0 when an extra is absent. The pay prompt computes
     * its figure from priceMoney and couponMoney through ddsub, not from payMoney.
     */
    private double priceMoney;
    private double couponMoney;
    private double payMoney;

    /**
     * A new dialog is made on each pay tap; only the handler closes it.
     */
    private Dialog loadDialogUtils;
    private String TAG = "TakeSendCarOrderInfoActivity";
    /**
     * Shown exactly as passed in, with "km" appended.
     */
    private String distanceNumber;

    private String shopErpkey;
    /**
     * Order id from the "id" extra (0 if absent), sent as "id" in the pay request.
     */
    private int id;
    /**
     * 1 selects the drop-off body text; any other value selects the pick-up text.
     */
    private int type;
    private String clientIp;
    private String subject;
    private String body;
    private String reqKey;
    private String resKey;
    /**
     * Created on the thread that builds the activity. Message 0 is the single case handled: it
     * closes the loading dialog if one exists and is showing, and the null check covers a reply
     * arriving before any dialog was made.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (loadDialogUtils != null) {
                        if (loadDialogUtils.isShowing()) {
                            LoadDialogUtils.closeDialog(loadDialogUtils);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected TakeSendCarOrderInfoPresenter createPresenter() {
        return new TakeSendCarOrderInfoPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.take_send_car_order_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        setView();
        title.setText("订单详情");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        priceMoney = getIntent().getDoubleExtra("priceMoney", 0);
        couponMoney = getIntent().getDoubleExtra("couponMoney", 0);
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        distanceNumber = getIntent().getStringExtra("distanceNumber");
        shopErpkey = getIntent().getStringExtra("shopErpkey");
        id = getIntent().getIntExtra("id", 0);
        // The fallback is the field's current value, which is 0 on first launch, so a missing
        // "orderType" selects the pick-up body.
        type = getIntent().getIntExtra("orderType", type);

        subject = "取送车费用";
        if (type == 1) {
            body = "送车—下单";
        } else {
            body = "取车—下单";
        }
        // The "\n" puts the label and the value on separate lines; setView turns off single-line
        // mode so the break is shown.
        distance.setText("预估距离" + "\n" + distanceNumber + "km");
        price.setText("预估费用" + "\n" + MyToolsUtil.getTwoPointString(priceMoney, 2) + "元");
        // Example: a price of 50 with a coupon of 10 is intended to show the difference between
        // the two, not the separate payMoney extra.
        payPrompt.setText("需要您支付" + MyToolsUtil.getTwoPointString(MyToolsUtil.ddsub(priceMoney, couponMoney), 2) + "元");
        couponPrompt.setText("减免费用" + MyToolsUtil.getTwoPointString(couponMoney, 2) + "元（下单即生效）");
    }

    @Override
    protected void setListener() {
    }

    /**
     * Back and cancel both just close the screen; only pay starts a request.
     */
    @OnClick({R.id.common_back, R.id.take_send_car_order_info_pay, R.id.take_send_car_order_info_cancle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.take_send_car_order_info_cancle:
                finish();
                break;
            case R.id.take_send_car_order_info_pay:

                 /*弹框*/
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
                getPayInfo();
                break;
        }
    }


    private void getPayInfo() {
        try {
            // The request carries the order id, subject and body, the local IP, and the fixed
            // values "1" for device and "WX_APP" for channelId.
            JSONObject params = new JSONObject();
            params.put("id", id);
            params.put("subject", subject);
            params.put("body", body);
            params.put("clientIp", MyToolsUtil.getLocalIpAddress());
            params.put("device", "1");
            params.put("channelId", "WX_APP");

            // Same presenter rebuild as elsewhere: a null mvpView means a new presenter bound to
            // this activity.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getTakeSendCarPayInfo(this, params.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets sizes, margins, text sizes and colours for each view through ScreenSizeUtil. The
     * distance and price text views are made multi-line here so the labels from processLogic wrap.
     */
    private void setView() {

        //配置视图
        ScreenSizeUtil.configView(distancePic, this, 160, 160, new int[]{0, 140, 0, 21}, null);

        ScreenSizeUtil.configView(distance, this, 160, 62, null, null, 24, R.color.text_color_4D4D4D);
        distance.setSingleLine(false);
        ScreenSizeUtil.setViewLetterSpacing(distance, 0.1f);

        ScreenSizeUtil.configView(pricePic, this, 160, 160, new int[]{0, 140, 0, 21}, null);
        ScreenSizeUtil.configView(price, this, 160, 62, null, null, 24, R.color.text_color_4D4D4D);
        price.setSingleLine(false);
        ScreenSizeUtil.setViewLetterSpacing(price, 0.1f);

        ScreenSizeUtil.configView(payPrompt, this, new int[]{0, 88, 0, 0}, null, 48, R.color.text_color_4D4D4D);
        ScreenSizeUtil.setViewLetterSpacing(payPrompt, 0.1f);
        ScreenSizeUtil.configView(couponPrompt, this, new int[]{0, 90, 0, 0}, null, 24, R.color.text_color_4D4D4D);
        ScreenSizeUtil.setViewLetterSpacing(couponPrompt, 0.1f);
        ScreenSizeUtil.configView(prompt, this, new int[]{0, 20, 0, 0}, null, 24, R.color.text_color_4D4D4D);
        ScreenSizeUtil.setViewLetterSpacing(prompt, 0.1f);

        ScreenSizeUtil.configView(cancle, this, 375, 80, null, null, 32, R.color.text_color_ffffff);
        ScreenSizeUtil.configView(pay, this, 375, 80, null, null, 32, R.color.text_color_ffffff);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    public void onTakeSendCarPayInfoSuccess(Object object) {
        // The dialog is closed first, whatever the parameters turn out to be.
        handler.sendEmptyMessage(0);
        try {
            // A reply that is not a JSONObject throws ClassCastException, which is caught below.
            // An empty object starts no payment.
            JSONObject payParams = (JSONObject) object;
            if (payParams.length() > 0) {
                // The six payment fields are read with optString, so a missing key is passed as an
                // empty string, not an exception.
                IPayLogic.getIntance(this, new OnPayListener() {
                    @Override
                    public void onPaySuccess() {
                        // The broadcast action comes from a string resource; receivers registered
                        // for it hear that the order status changed, then this screen closes.
                        Intent intent = new Intent(getResources().getString(R.string.edriver_status_changed));
                        LocalBroadcastManager.getInstance(TakeSendCarOrderInfoActivity.this).sendBroadcast(intent);
                        TakeSendCarOrderInfoActivity.this.finish();
                    }

                    @Override
                    public void onPayCancel() {
                        // Cancel and error are only logged, so the screen stays open and the user
                        // can tap pay again.
                        LogUtil.i("PayLog", "支付取消");
                    }

                    @Override
                    public void onPayError(int error_code, String message) {
                        LogUtil.e("PayLog", "微信支付失败" + error_code + message);
                    }

                    @Override
                    public void onICBCPaySuccess(PayResultVO vo) {
                    }

                    @Override
                    public void onPayICBCError(PayResultVO vo) {
                    }
                }).startWXPay(payParams.optString("appid"), payParams.optString("partnerid"), payParams.optString("prepayid")
                        , payParams.optString("noncestr"), payParams.optString("timestamp"), payParams.optString("sign"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTakeSendCarPayInfoError(Throwable e) {
        // On error the dialog is closed and no message is shown to the user.
        handler.sendEmptyMessage(0);
    }
}
