/*
 * Fills the detail screen once from Intent extras in bindViews and keeps statementsNo, shopName,
 * status, money and employeeMobile for later steps. Tapping the pay button opens a loading dialog
 * and asks the presenter for pay info; the answer comes back either in onGetPayInfoSuccess or in
 * onGetStatements, which on status 200 makes the GetPrePay request answered by onGetPrePay, and
 * both paths pass the payParams fields to IPayLogic's WeChat pay. IPayLogic reports through the
 * OnPayListener methods: success marks the statement paid and redraws it through setState, while a
 * cancel sends the statement number to the server.
 */
package com.velsabex.qichetong.ui.homepage.activity.balance;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.icbc.ndf.jft.contants.PayResultVO;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.jpayutil.service.IPayLogic;
import com.velsabex.qichetong.listener.OnPayListener;
import com.velsabex.qichetong.presenter.homepage.balance.BalanceDetailPresenter;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.view.homepage.balance.BalanceDetailView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算单详情：显示BalanceFragment传来的车辆和结算单信息，待付款的结算单可在此支付（微信），
 * 可拨打服务顾问电话或联系客服。
 */
public class BalanceDetailActivity extends BaseMvpActivity<BalanceDetailPresenter> implements BalanceDetailView, OnPayListener {

    /**
     * Set by ButterKnife.bind in loadViewLayout and released in onDestroy.
     */
    Unbinder unbinder;
    LinearLayout common_back;
    LinearLayout detail_call_phone;
    TextView common_title;
    TextView detail_order_number;
    TextView detail_order_date;
    TextView detail_total_money;
    TextView detail_discount;
    TextView detail_money;
    TextView detail_state;
    TextView detail_employee_name;
    TextView detail_employee_mobile;
    TextView detail_goto_pay;
    LinearLayout detail_goto_kefu;
    ImageView click_icon;
    CircleImageView car_logo;
    TextView car_brand_text;
    TextView car_series_text;
    TextView car_trim_text;
    TextView car_mileage_text;
    TextView car_number_text;
    TextView detail_order_shop;

    /**
     * Read once from the Intent in bindViews; reused by the pay request, the prepay request, the
     * cancel notice and setState.
     */
    private String statementsNo;
    private String shopName;
    /**
     * "0" means unpaid and "1" paid for setState; onPaySuccess overwrites it with "1".
     */
    private String status;
    /**
     * Kept as text and parsed in setState, where an empty value counts as 0.
     */
    private String money;
    private String employeeMobile;
    /**
     * Created on each pay tap and closed through closeLoadDialog.
     */
    private Dialog loadDialogUtils;

    @Override
    protected BalanceDetailPresenter createPresenter() {
        return new BalanceDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_balance_detail);
        // Binding runs right after setContentView so the layout's views exist to be found.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        common_title.setText("结算单详情");
        Intent intent = getIntent();
        statementsNo = intent.getStringExtra("statements_no");
        shopName = intent.getStringExtra("shop_name");
        status = intent.getStringExtra("status");
        money = intent.getStringExtra("money");
        employeeMobile = intent.getStringExtra("employee_mobile");

        ImageLoaderUtils.displayImage(intent.getStringExtra("logo"), car_logo);
        car_brand_text.setText(intent.getStringExtra("brand"));
        car_series_text.setText(intent.getStringExtra("series"));
        car_trim_text.setText(intent.getStringExtra("model"));
        car_mileage_text.setText(intent.getStringExtra("mileage"));
        car_number_text.setText(intent.getStringExtra("number"));

        detail_order_number.setText(statementsNo);
        detail_order_date.setText(intent.getStringExtra("statements_time"));
        detail_order_shop.setText(shopName);
        // Amounts get the 元 suffix by concatenation, so a missing extra shows as "null元".
        detail_total_money.setText(intent.getStringExtra("total_money") + "元");
        detail_discount.setText(intent.getStringExtra("discount") + "元");
        detail_money.setText(money + "元");
        detail_employee_name.setText(intent.getStringExtra("employee_name"));
        detail_employee_mobile.setText(employeeMobile);
        setState();
    }

    /**
     * The same rule as the balance list: only a positive amount shows a status, "0" with the pay
     * button and "1" without it.
     */
    private void setState() {
        // The button is hidden first so that only the unpaid branch shows it; a status other than
        // "0" or "1" with a positive amount leaves detail_state as it was. Examples: money "12.50"
        // with status "0" gives 待付款 and the button, status "1" gives 已付款, and money "" or "0"
        // clears the text whatever the status.
        detail_goto_pay.setVisibility(View.GONE);
        // money must be empty or numeric, because Double.parseDouble throws on any other text; a
        // null status also takes the clearing branch.
        if (Double.parseDouble(MyStringUtil.isEmpty(money) ? "0" : money) > 0 && status != null) {
            if (status.equals("0")) {
                detail_state.setText("待付款");
                detail_state.setTextColor(getResources().getColor(R.color.color_eb6616));
                detail_goto_pay.setText("立即支付");
                detail_goto_pay.setVisibility(View.VISIBLE);
            } else if (status.equals("1")) {
                detail_state.setText("已付款");
                detail_state.setTextColor(getResources().getColor(R.color.color_fae2d4));
            }
        } else {
            detail_state.setText("");
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    public void onViewClicked(View view) {
        // The four cases are told apart by view id, and other ids do nothing.
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.detail_call_phone:
                ViewUtils.showCallView(this, employeeMobile);
                break;
            case R.id.detail_goto_kefu:
                ViewUtils.showCall96767View(this);
                break;
            case R.id.detail_goto_pay:
                // The dialog is shown before the request so it covers the whole exchange up to
                // closeLoadDialog.
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取支付信息...", false);
                getPayInfo();
                break;
        }
    }

    /**
     * Sends the statement number, subject, body and client IP, as the balance list does.
     */
    private void getPayInfo() {
        try {
            JSONObject params = new JSONObject();
            // With shopName "A店" and statementsNo "S1" the subject becomes "A店结算单" and the body
            // "单号：S1".
            params.put("statementsNo", statementsNo);
            params.put("subject", shopName + "结算单");
            params.put("body", "单号：" + statementsNo);
            // getIPAddress returns null without a connection, and JSONObject.put with a null value
            // leaves clientIp out of the request.
            params.put("clientIp", getIPAddress(this));
            // If the presenter has lost its view, a fresh one bound to this activity is built
            // before sending.
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getPayInfo(this, params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void closeLoadDialog() {
        // Does nothing when no dialog was created or it is already closed, so callbacks may call
        // it more than once.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    @Override
    public void onGetPayInfoSuccess(Object response) {
        closeLoadDialog();
        try {
            // A response that is not a JSONObject or lacks payParams throws and ends in the
            // failure toast.
            JSONObject payParams = ((JSONObject) response).getJSONObject("payParams");
            // An empty payParams object starts nothing and shows no message.
            if (payParams.length() > 0) {
                IPayLogic.getIntance(this, this).startWXPay(
                        payParams.optString("appid"),
                        payParams.optString("partnerid"),
                        payParams.optString("prepayid"),
                        payParams.optString("noncestr"),
                        payParams.optString("timestamp"),
                        payParams.optString("sign"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("获取支付信息失败!");
        }
    }

    @Override
    public void onGetPayInfoError(Throwable e) {
        closeLoadDialog();
        ToastUtils.showToast("网络连接失败!");
    }

    @Override
    public void onGetStatements(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // On 200 the dialog stays open: the second request reuses the subject and body built
            // as in getPayInfo plus reqKey and resKey from data, and onGetPrePay or
            // onGetPrePayError closes it.
            if (jsonObject.getInt("status") == 200) {
                JSONObject data = jsonObject.getJSONObject("data");
                mvpPresenter.GetPrePay(this, statementsNo, shopName + "结算单", "单号：" + statementsNo,
                        getIPAddress(this), data.optString("reqKey"), data.optString("resKey"));
            } else {
                closeLoadDialog();
                // The server's "mes" text is shown; optString gives an empty text when it is
                // missing.
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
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
        // Closed first, so the dialog goes away whether the response is accepted, refused or
        // unreadable.
        closeLoadDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                // data.payParams must exist on a 200 reply; otherwise the JSONException is only
                // printed and no payment starts.
                JSONObject payParams = jsonObject.getJSONObject("data").getJSONObject("payParams");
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
            // Only a refusal is reported; a 200 reply stays silent.
            if (jsonObject.getInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateError() {
        closeLoadDialog();
        ToastUtils.showToast("网络连接失败!");
    }

    /**
     * A paid statement shows as paid, without the pay button.
     */
    @Override
    public void onPaySuccess() {
        // setState still requires a positive money, so with money "0" the state text is cleared
        // rather than showing 已付款.
        status = "1";
        setState();
    }

    /**
     * A cancelled payment tells the server, with the statement number only.
     */
    @Override
    public void onPayCancel() {
        // No loading dialog is opened here; the answer arrives in onUpdateSuccess or
        // onUpdateError.
        try {
            JSONObject params = new JSONObject();
            params.put("statementsNo", statementsNo);
            mvpPresenter.updatePayState(this, params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPayError(int errorCode, String errorInfo) {

    }

    /**
     * Only WeChat pay starts from this screen.
     */
    @Override
    public void onICBCPaySuccess(PayResultVO payResultVO) {

    }

    @Override
    public void onPayICBCError(PayResultVO payResultVO) {

    }

    // 获取本地ip地址
    private String getIPAddress(Context context) {
        // With no active connected network, as for any network type other than mobile or Wi-Fi,
        // the method returns null.
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    // On mobile data the first non-loopback IPv4 address of any interface, in
                    // enumeration order, is returned; a SocketException falls through to null.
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
                return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
