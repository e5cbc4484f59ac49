/*
 * Drives a two-request payment chain through MallPayPresenter callbacks. Tapping pay shows a
 * loading dialog and calls GetStatements for the shop. onGetStatements feeds the returned keys
 * into GetPrePay, and onGetPrePay hands the returned payParams to IPayLogic.startWXPay. Payment
 * success calls updatePayState, and onUpdateSuccess closes the screen on status 200. The loading
 * dialog field is shared across these callbacks; the check boxes only change the displayed choice,
 * and the pay click does not read them.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.icbc.ndf.jft.contants.PayResultVO;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.jpayutil.service.IPayLogic;
import com.velsabex.qichetong.listener.OnPayListener;
import com.velsabex.qichetong.ui.unusedorold.presenter.MallPayPresenter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.view.homepage.balance.BalanceDetailView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城订单支付：显示 KCOrderDetailActivity 传来的订单号、下单日期和金额，选择支付方式后支付。
 * 支付先取门店（shop_erpkey）的商户信息，再按其 reqKey、resKey、channelId 创建支付单，然后调起微信支付；
 * 支付成功后把订单状态改为已支付。
 */
public class PayActivity extends BaseMvpActivity<MallPayPresenter> implements BalanceDetailView, OnPayListener {

    @BindView(R.id.common_back)
    LinearLayout common_back;
    @BindView(R.id.common_title)
    TextView common_title;
    @BindView(R.id.pay_orderno)
    TextView pay_orderno;
    @BindView(R.id.pay_order_date)
    TextView pay_order_date;
    @BindView(R.id.pay_order_prise)
    TextView pay_order_prise;
    @BindView(R.id.pay_order_message)
    RelativeLayout pay_order_message;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.pay_state_alipay)
    RelativeLayout pay_state_alipay;
    @BindView(R.id.pay_state_wchat)
    RelativeLayout pay_state_wchat;
    @BindView(R.id.pay_state_uppay)
    RelativeLayout pay_state_uppay;
    @BindView(R.id.choose_upay)
    CheckBox choose_upay;
    @BindView(R.id.choose_wxpay)
    CheckBox choose_wxpay;
    @BindView(R.id.choose_alipay)
    CheckBox choose_alipay;

    /**
     * Filled from Intent extras in loadViewLayout. A missing extra becomes null, and shop_erpkey
     * and orderId are sent to the server as they are.
     */
    private String orderId = "";
    private String total_amount = "";
    private String order_date = "";
    private String shop_erpkey = "";
    private String goods_name = "";
    /**
     * The loading dialog opened by the pay click. It stays up through the first request and is
     * closed by closeLoadDialog on the paths below.
     */
    private Dialog loadDialogUtils;

    @Override
    protected MallPayPresenter createPresenter() {
        return new MallPayPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.pay_activity);
        orderId = getIntent().getStringExtra("orderId");
        total_amount = getIntent().getStringExtra("total_amount");
        order_date = getIntent().getStringExtra("order_date");
        shop_erpkey = getIntent().getStringExtra("shop_erpkey");
        goods_name = getIntent().getStringExtra("goods_name");
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        common_title.setText("支付");
        pay_orderno.setText(orderId);
        pay_order_date.setText(order_date);
        // Prefixes the ¥ sign, so an amount "99.00" shows as "¥99.00".
        pay_order_prise.setText("¥" + total_amount);
        // WX is the method preselected when the screen opens.
        choosePay(choose_wxpay);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.pay, R.id.pay_state_alipay, R.id.pay_state_wchat, R.id.pay_state_uppay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_state_alipay:
                choosePay(choose_alipay);
                break;
            case R.id.pay_state_wchat:
                choosePay(choose_wxpay);
                break;
            case R.id.pay_state_uppay:
                choosePay(choose_upay);
                break;
            case R.id.pay:
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取支付信息...");
                // Recreates the presenter if its view reference is gone, so the callbacks below
                // still reach this activity.
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.GetStatements(this, shop_erpkey);
                break;
        }
    }

    /**
     * 三种支付方式只能选中一种
     */
    private void choosePay(CheckBox checked) {
        // Each box is set from a reference comparison, so exactly one of the three ends up
        // checked. For example, choosePay(choose_upay) gives false, false and true for alipay,
        // wxpay and upay.
        choose_alipay.setChecked(checked == choose_alipay);
        choose_wxpay.setChecked(checked == choose_wxpay);
        choose_upay.setChecked(checked == choose_upay);
    }

    private void closeLoadDialog() {
        // Does nothing when no dialog was created yet or it is no longer showing.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    @Override
    public void onGetStatements(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getInt throws JSONException if status is missing. That lands in the catch, which
            // closes the dialog.
            if (jsonObject.getInt("status") == 200) {
                JSONObject data = jsonObject.getJSONObject("data");
                // The dialog stays open on success because the GetPrePay reply has yet to arrive.
                // optString turns any missing key into an empty string.
                mvpPresenter.GetPrePay(this, orderId, goods_name, "单号：" + orderId, getIPAddress(this),
                        data.optString("reqKey"), data.optString("resKey"), data.optString("channelId"));
            } else {
                closeLoadDialog();
                // The server's mes text is shown as the error.
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            closeLoadDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void onGetStatementsError() {
        closeLoadDialog();
        ToastUtils.showToast("网络连接失败!");
    }

    @Override
    public void onGetPrePay(String response) {
        // The dialog is closed first, so every outcome of the second request ends the loading
        // state, including a parse failure.
        closeLoadDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                // getJSONObject throws if data or payParams is missing, which skips the pay call
                // and lands in the catch.
                JSONObject payParams = jsonObject.getJSONObject("data").getJSONObject("payParams");
                // The six payParams fields are passed in this order. optString gives an empty
                // string for any that is missing.
                IPayLogic.getIntance(this, this).startWXPay(
                        payParams.optString("appid"),
                        payParams.optString("partnerid"),
                        payParams.optString("prepayid"),
                        payParams.optString("noncestr"),
                        payParams.optString("timestamp"),
                        payParams.optString("sign"));
            } else {
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPrePayError() {
        closeLoadDialog();
        ToastUtils.showToast("网络连接失败!");
    }

    @Override
    public void onUpdateSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The message is shown for every status. Only 200 closes the screen; otherwise the
            // screen stays open.
            ToastUtils.showToast(jsonObject.optString("mes"));
            if (jsonObject.getInt("status") == 200) {
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateError() {
        ToastUtils.showToast("网络连接失败!");
    }

    @Override
    public void onGetPayInfoSuccess(Object response) {

    }

    @Override
    public void onGetPayInfoError(Throwable e) {

    }

    /**
     * 支付成功后把订单改为已支付
     */
    @Override
    public void onPaySuccess() {
        // "1" is the state value sent with the order id. The reply arrives in onUpdateSuccess or
        // onUpdateError.
        mvpPresenter.updatePayState(this, orderId, "1");
    }

    @Override
    public void onPayCancel() {
        ToastUtils.showToast("支付取消");
    }

    @Override
    public void onPayError(int errorCode, String errorInfo) {
        ToastUtils.showToast("支付失败");
    }

    @Override
    public void onICBCPaySuccess(PayResultVO payResultVO) {

    }

    @Override
    public void onPayICBCError(PayResultVO payResultVO) {

    }

    // 获取本地ip地址
    private String getIPAddress(Context context) {
        // Returns null when there is no connected active network, when the network is neither
        // mobile nor Wi-Fi, or when no address is found.
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    // On mobile data, scans every interface and returns the first IPv4 address
                    // that is not loopback. IPv6 addresses are skipped.
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ip = wifiInfo.getIpAddress();
                // WifiInfo packs the address with the first octet in the lowest byte, so
                // 0x0101A8C0 gives 192.168.1.1. Masking with 0xFF after each shift also strips the
                // sign bits that >> copies in when the top byte is 128 or more.
                return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
            }
        }
        return null;
    }
}
