/*
 * Stand-in for the ICBC e-wallet pay SDK (com.icbc.ndf.jft), not served by any registry:
 * holds the callback that the pay screens report to. The bank cannot be reached here, so pay()
 * never pays: it answers the callback, on the main thread, with onError.
 */
package com.icbc.ndf.jft.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.icbc.ndf.jft.contants.PayResultVO;

public class PayUtils {

    public interface CallBack {
        void onSuccess(PayResultVO result);

        void onError(PayResultVO result);
    }

    public static CallBack callBack;

    public static void pay(Activity activity, final String payMethod, String payJson, String userId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    PayResultVO result = new PayResultVO();
                    result.payMethod = payMethod;
                    result.tranMsg = "ICBC pay is not available; nothing was paid";
                    callBack.onError(result);
                }
            }
        });
    }
}
