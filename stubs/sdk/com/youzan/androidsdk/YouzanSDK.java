/*
 * Stand-in for the Youzan shop SDK (com.youzan.androidsdk), not served by any registry: the shop
 * SDK. No shop service is available here: sign-in is answered, on the main thread, with onFail,
 * and sign-out has nothing to clear.
 */
package com.youzan.androidsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class YouzanSDK {

    public static void yzlogin(String userId, String avatar, String extra, String nickName, String gender,
                               final YzLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFail("shop sign-in is not available");
            }
        });
    }

    public static void userLogout(Context context) {
    }
}
