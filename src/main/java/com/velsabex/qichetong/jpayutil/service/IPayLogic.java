/*
 * Starts payments through WeChat, Alipay and the ICBC SDK and reports results to one
 * OnPayListener. A single instance is kept statically, and each getIntance call overwrites its
 * context and listener, so it should be fetched right before starting a payment. For WeChat app
 * pay, only the not-installed error is reported here. Alipay runs on a worker thread and posts the
 * parsed status back to the main thread. Both ICBC paths first install a PayUtils.callBack that
 * forwards to the listener captured at that moment.
 */
package com.velsabex.qichetong.jpayutil.service;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.icbc.ndf.jft.contants.PayResultVO;
import com.icbc.ndf.jft.jftapplication.PhoneApplication;
import com.icbc.ndf.jft.utils.PayUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velsabex.qichetong.listener.OnPayListener;

import java.util.Map;


/**
 * 支付统一入口：微信支付、支付宝支付、工行支付（含工行微信小程序支付）
 */
public class IPayLogic {

    /**
     * 支付宝：支付成功
     */
    private static final String ALI_PAY_SUCCESS = "9000";

    /**
     * 支付宝：用户取消
     */
    private static final String ALI_PAY_CANCEL = "6001";

    /**
     * 未安装微信或版本过低
     */
    public static final int WX_NOT_INSTALLED = -1;

    /**
     * Created lazily by the first getIntance call and never cleared.
     */
    private static IPayLogic mIPayLogic;

    private Context mContext;

    private OnPayListener mOnPayListener;

    private IPayLogic(Context context) {
        mContext = context;
    }

    /**
     * 获取支付实例，每次调用都换成本次的context和回调
     */
    public static IPayLogic getIntance(Context context, OnPayListener listener) {
        if (mIPayLogic == null) {
            mIPayLogic = new IPayLogic(context);
        }
        // Replaced even when the instance already exists, so the latest caller's context and
        // listener serve every payment started from then on.
        mIPayLogic.mContext = context;
        mIPayLogic.mOnPayListener = listener;
        return mIPayLogic;
    }

    /**
     * 微信支付，参数由服务端下单返回
     */
    public void startWXPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
        api.registerApp(appId);
        // Reports WX_NOT_INSTALLED synchronously and sends no request.
        if (!api.isWXAppInstalled()) {
            if (mOnPayListener != null) {
                mOnPayListener.onPayError(WX_NOT_INSTALLED, "未安装微信或微信版本过低");
            }
            return;
        }
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        api.sendReq(request);
    }

    /**
     * 支付宝支付，orderInfo为服务端签名后的订单信息，结果在主线程回调
     */
    public void startAliPay(final String orderInfo) {
        // mContext must be an Activity here, or the cast throws before the thread starts. The
        // activity and listener are captured so that a later getIntance cannot redirect this
        // payment's result.
        final Activity activity = (Activity) mContext;
        final OnPayListener listener = mOnPayListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                // payV2 blocks until Alipay returns, which is why it runs off the main thread.
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                // Results are posted to the main looper so the listener can touch the UI.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        // A null result map leaves resultStatus null, which matches neither
                        // constant and falls through to the error branch.
                        String resultStatus = result == null ? null : result.get("resultStatus");
                        if (ALI_PAY_SUCCESS.equals(resultStatus)) {
                            listener.onPaySuccess();
                        } else if (ALI_PAY_CANCEL.equals(resultStatus)) {
                            listener.onPayCancel();
                        } else {
                            // A numeric status other than the two constants is passed on as the
                            // code. A null or non-numeric status becomes -1.
                            int code;
                            try {
                                code = Integer.parseInt(resultStatus);
                            } catch (NumberFormatException e) {
                                code = -1;
                            }
                            listener.onPayError(code, result == null ? "" : result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 工行支付
     *
     * @param payMethod 支付方式
     * @param dict      工行支付需要的参数
     * @param userId    附加参数
     */
    public void startICBCPay(Activity activity, String payMethod, String dict, String userId) {
        // The callback must be installed before PayUtils.pay starts, so that the SDK's result
        // finds the current listener.
        registerICBCCallBack(payMethod);
        PayUtils.pay(activity, payMethod, dict, userId);
    }

    /**
     * 工行微信小程序支付：打开工行的微信小程序，结果由WXEntryActivity交给PayUtils.callBack
     *
     * @param payMethod 支付方式
     * @param dict      工行支付需要的参数
     * @param path      小程序页面路径
     * @param originId  小程序原始id
     * @param wxAppId   微信开放平台appId
     */
    public void startICBCWxXiaoChengXuPay(Activity activity, String payMethod, String dict, String path, String originId, String wxAppId) {
        // The callback is registered before the WeChat check, so it stays installed even when the
        // function returns early.
        registerICBCCallBack(payMethod);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxAppId);
        api.registerApp(wxAppId);
        if (!api.isWXAppInstalled()) {
            if (mOnPayListener != null) {
                mOnPayListener.onPayError(WX_NOT_INSTALLED, "未安装微信或微信版本过低");
            }
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId;
        // A null or empty path is sent as an empty string.
        req.path = TextUtils.isEmpty(path) ? "" : path;
        // dict travels to the mini program as extData.
        req.extData = dict;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    private void registerICBCCallBack(String payMethod) {
        // Stores the pay method on the PhoneApplication instance before any ICBC call.
        PhoneApplication.getInstance().payMethod = payMethod;
        final OnPayListener listener = mOnPayListener;
        // PayUtils.callBack is a single static slot, so each registration replaces the previous
        // one and only the latest listener receives results.
        PayUtils.callBack = new PayUtils.CallBack() {
            @Override
            public void onSuccess(PayResultVO result) {
                if (listener != null) {
                    listener.onICBCPaySuccess(result);
                }
            }

            @Override
            public void onError(PayResultVO result) {
                if (listener != null) {
                    listener.onPayICBCError(result);
                }
            }
        };
    }
}
