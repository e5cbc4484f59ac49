/*
 * Cashier screen for an order that has just been submitted. It reads the order details from the
 * launching Intent and asks OrderPayPresenter for the payment channels allowed for the order's
 * source type, then lets the user pick one. Pressing pay resolves a client IP (asynchronously
 * through IPUtil for CCB_H5, from the device otherwise) and builds a request whose order-id key
 * depends on orderFromType. The presenter's answer is handed to the WX_APP or CCB_H5 payment SDK,
 * or goes straight to the success path when it carries no payload. The shared loadingDialog field
 * is opened before each request and closed by the matching presenter callback or IP failure.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CcbPayPlatform;
import com.ccb.ccbnetpay.platform.Platform;
import com.ccb.ccbnetpay.util.IPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.icbc.ndf.jft.contants.PayResultVO;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.jpayutil.service.IPayLogic;
import com.velsabex.qichetong.listener.OnPayListener;
import com.velsabex.qichetong.model.mine.order.PayChannelBean;
import com.velsabex.qichetong.presenter.mine.order.OrderPayPresenter;
import com.velsabex.qichetong.ui.homepage.activity.drivecar.DriveCarOrderListActivity;
import com.velsabex.qichetong.ui.homepage.activity.newcarsell.NewCarSellIntentionOrderInfoActivity;
import com.velsabex.qichetong.ui.homepage.activity.servicescooter.ScooterCarOrderInfoActivity;
import com.velsabex.qichetong.ui.homepage.activity.usedcar.UsedCarOrderListActivity;
import com.velsabex.qichetong.ui.homepage.activity.wuganoil.OilOrderDepositActivity;
import com.velsabex.qichetong.ui.mine.adapter.order.PayChannelBaseQuickAdapter;
import com.velsabex.qichetong.ui.mine.view.userinfo.UserTitleContentPop;
import com.velsabex.qichetong.ui.publicmodule.activity.OrderPaySuccessActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.PaySuccessWaitingActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.order.OrderPayView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that implements OrderPayView so the presenter can report channel-list and pay-info
 * results back to it.
 */
public class OrderPayActivity extends BaseMvpActivity<OrderPayPresenter> implements View.OnClickListener, OrderPayView {

    private HavePicTextView orderHintView;
    private TextView payOrderPrice;
    private TextView payTypeTitle;
    private RecyclerView recyclerview;
    private TextView payBtn;

    /**
     * Holds only the most recent loading dialog; each new request overwrites it, so callbacks
     * close whichever dialog was opened last.
     */
    private Dialog loadingDialog;

    /**
     * Backing list shared with adapter; it is cleared and refilled in place rather than replaced,
     * so the adapter keeps seeing the same instance.
     */
    private List<PayChannelBean> channelBeanList;
    private PayChannelBaseQuickAdapter adapter;

    /**
     * Stays null until the user taps a channel row; the pay button refuses to proceed while it is
     * empty.
     */
    private String channelId;//选中的支付渠道
    private String orderFromType; //订单来源类型 1商城订单,2服务（洗车、保养、维修）订单,3小电车领取优惠券冲值订单,4车保冲值订单（押金、安全险）,5汽车租赁冲值订单（押金），
    //6 新车购买意向订单（车与每一个服务一个订单）,7加盟商转让交易订单（服务费）,8跟车服务,9二手车交易（服务费）,10新车购买(车和服务一个订单，包含所有商品类型),11小电车订单,12保险订单,13汽车租赁订单,14小电车充值
    private String body;//商品描述
    private String subject;//商品标题
    private String orderAmount;//明细总额
    private String orderId;//订单ID
    private String orderDate; //订单日期
    private String orderType;//订单类型  1老订单  2新订单
    private String couponCode;//优惠券编号
    private String cardNo;//车牌号
    private String goodKey;//商品编号
    /**
     * Read from the "activityType" extra (default 0) and only forwarded unchanged to
     * OrderPaySuccessActivity.
     */
    private int mActivityType = 0;

    @Override
    protected OrderPayPresenter createPresenter() {
        return new OrderPayPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // The layout must be set before bindViews looks up views, and the extras are read here so
        // every later step can use them.
        setContentView(R.layout.order_pay_layout);
        mActivityType = getIntent().getIntExtra("activityType", 0);
        orderFromType = getIntent().getStringExtra("orderFromType");
        body = getIntent().getStringExtra("body");
        subject = getIntent().getStringExtra("subject");
        // The caller's "orderPrice" extra becomes orderAmount, which is shown on screen and sent
        // as "cost" for service orders.
        orderAmount = getIntent().getStringExtra("orderPrice");
        orderId = getIntent().getStringExtra("orderId");
        orderDate = getIntent().getStringExtra("orderDate");
        orderType = getIntent().getStringExtra("orderType");
        couponCode = getIntent().getStringExtra("couponCode");
        cardNo=getIntent().getStringExtra("cardNo");
        goodKey=getIntent().getStringExtra("goodKey");
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        // The title-bar back arrow shows the same abandon-payment confirmation as the hardware
        // back key; only the left ("放弃") button finishes the activity, the right one just
        // dismisses.
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UserTitleContentPop(OrderPayActivity.this, "提示", "您的订单还未支付, 确定要放弃付款吗", "放弃", "继续付款", false, true, new UserTitleContentPop.OnUserTitleContentPopListener() {
                    @Override
                    public void onLeftBtClick() {
                        finish();
                    }

                    @Override
                    public void onRightBtClick() {

                    }
                });
            }
        });

        commonTitle.setText("收银台");
        rightBtn.setText("订单明细");
        // The order-detail button is hidden here, although its click handler is still registered
        // in setListener.
        rightBtn.setVisibility(View.GONE);

        orderHintView = get(R.id.order_hint_view);
        ViewSizeUtil.configViewInRelativeLayout(orderHintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 54, 0, 14},
                null, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        orderHintView.setView(HavePicTextView.PicType.Top, 118, 116, 34, R.color.color_ff333333);
        orderHintView.setImageResource(R.drawable.order_pay_hint_icon);
        orderHintView.getTextView().setSingleLine(false);
        orderHintView.setText("订单提交成功\n请在当日内完成支付");
        orderHintView.getTextView().setGravity(Gravity.CENTER);

        payOrderPrice = get(R.id.pay_order_price);
        ViewSizeUtil.configViewInRelativeLayout(payOrderPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                26, R.color.color_fff24724, new int[]{RelativeLayout.BELOW, RelativeLayout.CENTER_HORIZONTAL},
                new int[]{R.id.order_hint_view, RelativeLayout.TRUE});
        // An empty or null orderAmount is shown as 0; any other value must parse as a double,
        // because Double.parseDouble throws NumberFormatException on non-numeric text.
        String str1 = "支付金额 ¥" + MyStringUtil.getTwoPoint(Double.parseDouble(MyStringUtil.isEmpty(orderAmount) ? "0" : orderAmount));
        // The index pairs follow the layout of str1: characters 0 to 5 are the label and space, 5
        // to 6 the currency sign, and 6 to the end the amount, so changing the label text shifts
        // all of these offsets.
        payOrderPrice.setText(MyStringUtil.getDifferentSizeAndColorString(str1,
                new int[]{20, 36}, new int[]{5, 6},
                new int[]{6, str1.length()}, new int[]{R.color.color_ff333333},
                new int[]{0}, new int[]{5}));

        payTypeTitle = get(R.id.pay_type_title);
        ViewSizeUtil.configViewInRelativeLayout(payTypeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 45, 0, 10}, null, 34,
                R.color.color_ff333333, new int[]{RelativeLayout.BELOW}, new int[]{R.id.pay_order_price});
        payTypeTitle.setText("支付方式");
        TextUtils.textBold(payTypeTitle);

        recyclerview = get(R.id.recycler_view);
        ViewSizeUtil.configViewInRelativeLayout(recyclerview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{28, 0, 28, 0}, null, new int[]{RelativeLayout.BELOW, RelativeLayout.ABOVE},
                new int[]{R.id.pay_type_title, R.id.pay_btn});
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts empty; rows arrive later through onGetPayChannelSuccess.
        channelBeanList = new ArrayList<>();
        adapter = new PayChannelBaseQuickAdapter(channelBeanList);
        recyclerview.setAdapter(adapter);

        payBtn = get(R.id.pay_btn);
        ViewSizeUtil.configViewInRelativeLayout(payBtn, ViewGroup.LayoutParams.MATCH_PARENT, 84,
                new int[]{28, 28, 28, 28}, null, 34, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        payBtn.setText("立即支付");
        payBtn.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Channels are fetched once the views exist, because the success callback writes into
        // channelBeanList and adapter created in bindViews.
        setPayChannel();
    }

    @Override
    protected void setListener() {
        rightBtn.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears every flag before setting the tapped row, so at most one channel is
                // selected and channelId always matches it.
                for (int i = 0; i < channelBeanList.size(); i++) {
                    channelBeanList.get(i).setSelect(false);
                }
                channelBeanList.get(position).setSelect(true);
                channelId = channelBeanList.get(position).getChannelId();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    //点击返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is intercepted; returning true consumes it so the
        // activity stays open unless the user confirms in the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            new UserTitleContentPop(OrderPayActivity.this, "提示", "您的订单还未支付, 确定要放弃付款吗", "放弃", "继续付款", false, true, new UserTitleContentPop.OnUserTitleContentPopListener() {
                @Override
                public void onLeftBtClick() {
                    finish();
                }

                @Override
                public void onRightBtClick() {

                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 刷新浏览记录
     */
    private void updateBrowseProducts() {
        // Does nothing without a goodKey. Otherwise it builds a JSON payload of user id, goodKey
        // and type 3 and hands it to SendDataHandler with code 30.
        if(!MyStringUtil.isEmpty(goodKey)){
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("userLogicid",SharedPreferencesUtil.getUserLogicId(this));
                jsonObject.put("goodKey",goodKey);
                jsonObject.put("type",3);
                SendDataHandler sendDataHandler=new SendDataHandler(this,jsonObject.toString(),30);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_btn://订单明细
                // Without a source type there is no detail screen to pick, so the click is ignored
                // and the cashier stays open.
                if (MyStringUtil.isEmpty(orderFromType)) {
                    return;
                }
                // Maps the order source to its detail or list screen; only some targets receive
                // orderId. Types with no case, such as "2", open nothing but still reach finish
                // below.
                switch (orderFromType) {
                    case "7"://加盟商转让交易订单
                        startActivity(new Intent(this, OilOrderDepositActivity.class));
                        break;
                    case "3":
                    case "4":
                    case "5":
                        Intent scooterIntent = new Intent(this, ScooterCarOrderInfoActivity.class);
                        scooterIntent.putExtra("orderId", orderId);
                        startActivity(scooterIntent);
                        break;
                    case "9"://二手车交易
                        startActivity(new Intent(this, UsedCarOrderListActivity.class));
                        break;
                    case "1"://商城订单
                        Intent intent = new Intent(this, MallOrderDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderType", orderType);
                        startActivity(intent);
                        break;
                    case "6"://新车购买意向金订单
                        Intent toIntentionIntent = new Intent(this, NewCarSellIntentionOrderInfoActivity.class);
                        toIntentionIntent.putExtra("orderId",orderId);
                        startActivity(toIntentionIntent);
                        break;
                    case "8"://跟车服务
                        startActivity(new Intent(this, DriveCarOrderListActivity.class));
                        break;
                }
                // Runs for every non-empty source type, so leaving for the detail view also closes
                // the cashier.
                finish();
                break;
            case R.id.pay_btn://立即支付
                // Payment requires a chosen channel; with none selected the user gets a toast and
                // no request is sent.
                if (MyStringUtil.isEmpty(channelId)) {
                    ToastUtils.showToast("请选择支付方式");
                    return;
                }
                // getIP, and with it the pay request, runs only when ViewInitUtil.isFastClick()
                // returns true, which keeps rapid repeated taps from all starting a request.
                if(ViewInitUtil.isFastClick()) {
                    getIP();
                }
                break;
        }
    }

    @Override
    public void onGetPayInfoSuccess(String data) {
        JSONObject jsonObject=null;
        try {
            jsonObject=new JSONObject(data);
            // mchId and mchOrderNo are stored before the status check so payWaiting can use them
            // even if the status is not 200.
            mchId=jsonObject.optString("mchId");
            mchOrderNo=jsonObject.optString("mchOrderNo");
            // A non-200 status shows the server's "mes" text and starts no payment; the loading
            // dialog is still closed at the end.
            if(jsonObject.optInt("status")!=200){
                ToastUtils.showToast(jsonObject.optString("mes"));
            }else{
                // With a "data" object the channel SDK is launched; a successful response without
                // "data" goes straight to paySuccess with no SDK step.
                if(jsonObject.has("data")){
                    JSONObject payJSONObject=jsonObject.getJSONObject("data");
                    // Only WX_APP and CCB_H5 are dispatched; any other channelId with a data
                    // payload produces no payment and no navigation.
                    switch (channelId){
                        case "WX_APP":
                            wxPay(payJSONObject);
                            break;
                        case "CCB_H5":
                            ccbPay(payJSONObject);
                            break;
                    }
                }else{
                    paySuccess();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed after the try/catch so the dialog closes on every path, including a JSONException
        // while parsing.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetPayInfoError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetPayChannelSuccess(Object data) {
        channelBeanList.clear();
        // The presenter must deliver a JSONArray here; any other type throws ClassCastException at
        // this cast.
        channelBeanList.addAll(MyJsonUtils.getPayChannelList((JSONArray) data));
        adapter.notifyDataSetChanged();
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetPayChannelError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    private void setPayChannel() {
        // A missing presenter, or one whose view has been cleared, is replaced before use so the
        // request has a view to report back to.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The channel list is filtered by order source, so orderFromType is sent as "type".
            jsonObject.put("type", orderFromType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, "获取支付方式列表中……");
        mvpPresenter.getPayChannel(this, jsonObject.toString());
    }

    /**
     * 获取设备ip
     */
    private void getIP() {
        //建行H5支付通过IPUtil获取ip，其他渠道取本机ip
        loadingDialog = LoadDialogUtils.createLoadingDialog(OrderPayActivity.this, "获取支付信息中……");
        // CCB_H5 waits for IPUtil's callback before sending the request, while other channels call
        // getPayInfo at once with MyToolsUtil.getLocalIpAddress().
        switch (channelId){
            case "CCB_H5":
                IPUtil.getIPAddress(new IPUtil.GetPhoneIPListener() {
                    @Override
                    public void success(String ip) {
                        LogUtil.i("devlog", "获取ip成功" + ip);
                        getPayInfo(ip);
                    }

                    @Override
                    public void failed(String failedMsg) {
                        LogUtil.i("devlog", "获取ip失败" + failedMsg);
                        ToastUtils.showToast("获取ip失败" + failedMsg);
                        // On IP failure no request is sent, so the dialog opened above is closed
                        // here instead of in a presenter callback.
                        LoadDialogUtils.closeDialog(loadingDialog);
                    }
                });
                break;
            default:
                getPayInfo(MyToolsUtil.getLocalIpAddress());
                break;
        }
    }

    /**
     * Builds the pay-info request. Subject, body, device "1", channel, IP and payType are always
     * sent, and the switch below adds the order identifier under the key the order source expects.
     */
    private void getPayInfo(String ip) {
        try {
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("subject", subject);
            jsonObject.put("body", body);
            jsonObject.put("device", "1");
            jsonObject.put("channelId", channelId);//支付渠道
            jsonObject.put("clientIp", ip);//客户端的ip
            jsonObject.put("payType", orderFromType);
            // orderFromType must be non-null here, because a switch on a null String throws
            // NullPointerException, which the JSONException catch does not handle.
            switch (orderFromType) {
                case "1"://商城订单
                case "6"://新车购买意向金订单
                case "7"://加盟商转让交易订单
                case "9"://二手车交易
                case "10"://新车购买
                case "11"://小电车订单
                case "12"://保险订单
                case "13"://汽车租赁订单
                case "14"://小电车充值
                case "20":
                    jsonObject.put("orderId", orderId);
                    break;
                // Example: for type "2" the request gains id=orderId, couponCode, cardNo and
                // cost=orderAmount.
                case "2"://服务订单
                    jsonObject.put("id", orderId);
                    jsonObject.put("couponCode", couponCode);
                    jsonObject.put("cardNo", cardNo);
                    jsonObject.put("cost", orderAmount);
                    break;
                // Type "5" sends orderId twice, as top-level "erpkey" and inside a nested
                // "rentalcarOrder" object.
                case "5"://汽车租赁冲值订单
                    jsonObject.put("erpkey", orderId);
                    JSONObject rentalcarOrderObject = new JSONObject();
                    rentalcarOrderObject.put("erpkey", orderId);
                    jsonObject.put("rentalcarOrder", rentalcarOrderObject);
                    break;
                case "3"://小电车领取优惠券
                case "4"://车保押金
                case "8"://跟车服务
                    jsonObject.put("erpkey", orderId);
                    break;
            }
            // The loading dialog opened in getIP stays open until onGetPayInfoSuccess or
            // onGetPayInfoError closes it.
            mvpPresenter.getPayInfo(this, jsonObject.toString());
            Log.i("getPayInfo", jsonObject.toString());
        } catch (JSONException e) {
            // A JSON failure means no request went out, so the dialog is closed here.
            e.printStackTrace();
            LoadDialogUtils.closeDialog(loadingDialog);
        }
    }

    /**
     * Passes appid, partnerid, prepayid, noncestr, timestamp and sign from the response payload to
     * IPayLogic.startWXPay; optString yields an empty string for any missing key.
     */
    private void wxPay(JSONObject jsonObject) {
        IPayLogic.getIntance(OrderPayActivity.this, new OnPayListener() {
            @Override
            public void onPaySuccess() {
                // Only a successful payment leaves the screen; cancel and error are just logged,
                // so the user stays on the cashier and can try again.
                paySuccess();
            }

            @Override
            public void onPayCancel() {
                LogUtil.i("devlog", "支付取消");
            }

            @Override
            public void onPayError(int error_code, String error_message) {
                LogUtil.e("devlog", "支付失败" + error_code + error_message);
            }

            @Override
            public void onICBCPaySuccess(PayResultVO vo) {

            }

            @Override
            public void onPayICBCError(PayResultVO vo) {

            }
        }).startWXPay(jsonObject.optString("appid"), jsonObject.optString("partnerid"),
                jsonObject.optString("prepayid"), jsonObject.optString("noncestr"), jsonObject.optString("timestamp"), jsonObject.optString("sign"));
    }

    /**
     * Builds a CcbPayPlatform H5 payment from the params MyJsonUtils.getCCBParams derives from the
     * response payload and starts it at once with pay().
     */
    private void ccbPay(JSONObject jsonObject) {
        new CcbPayPlatform.Builder()
                .setActivity(this)
                .setListener(new CcbPayResultListener() {
                    @Override
                    public void onSuccess(Map<String, String> response) {
                        LogUtil.d("devlog", "建行支付成功" + response.toString());
                        // A response counts as paid only when it has SUCCESS equal to "Y";
                        // otherwise ERRORMSG, if present, is shown and the user stays on this
                        // screen.
                        if (response.containsKey("SUCCESS") && "Y".equals(response.get("SUCCESS"))) {
                            //支付成功
                            paySuccess();
                        } else if (response.containsKey("ERRORMSG")) {
                            // Concatenating with "" makes a null message show as the text "null".
                            ToastUtils.showToast(""+ response.get("ERRORMSG"));
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtils.showToast(""+msg);
                        LogUtil.d("devlog", "建行支付接口请求失败 --" + msg);
                    }
                })
                .setParams(MyJsonUtils.getCCBParams(jsonObject))
                .setPayStyle(Platform.PayStyle.H5_PAY)
                .build()
                .pay();
    }

    /***
     * 订单支付成功之后发送广播
     */
    private void sendBroadcast() {
        Intent intent = null;
        // Mall and types 10 to 14 broadcast the order_pay_success action and service orders ("2")
        // broadcast edriver_status_changed; every other type sends nothing.
        switch (orderFromType) {
            case "1"://商城订单
            case "10"://新车购买
            case "11"://小电车订单
            case "12"://保险订单
            case "13"://汽车租赁订单
            case "14"://小电车充值
                intent = new Intent(getResources().getString(R.string.order_pay_success));
                break;
            case "2"://非商城订单，通知 服务（洗车、保养、维修）列表订单列表更新
                intent = new Intent(getResources().getString(R.string.edriver_status_changed));
                break;
        }
        if (intent != null) {
            // LocalBroadcastManager delivers the intent only to receivers registered in this app's
            // process.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    private String mchId;
    private String mchOrderNo;

    /**
     * 待查询页面
     */
    private void payWaiting() {
        // The waiting screen needs both merchant identifiers from the pay-info response; without
        // them it is skipped, but the cashier still finishes.
        if (!MyStringUtil.isEmpty(mchId) && !MyStringUtil.isEmpty(mchOrderNo)) {
            Intent intent = new Intent(this, PaySuccessWaitingActivity.class);
            intent.putExtra("mchId", mchId);
            intent.putExtra("mchOrderNo", mchOrderNo);
            intent.putExtra("orderId", orderId);
            intent.putExtra("orderType", orderType);
            intent.putExtra("orderDate", orderDate);
            intent.putExtra("orderPrice", orderAmount);
            intent.putExtra("orderFromType", orderFromType);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 界面跳转
     * */
    private void paySuccess() {
        // Order matters: the browse update and broadcast are sent before the success screen
        // starts, and finish comes last so back navigation does not return to the cashier.
        updateBrowseProducts();//刷新浏览
        sendBroadcast();//发送广播
        Intent intent = new Intent(this, OrderPaySuccessActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("orderDate", orderDate);
        intent.putExtra("orderPrice", orderAmount);
        intent.putExtra("orderFromType", orderFromType);
        // Passes on the activityType this screen was launched with.
        intent.putExtra("activityType", mActivityType);
        startActivity(intent);
        finish();
    }
}
