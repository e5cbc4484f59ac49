/*
 * Stand-in for the Tencent IM kit (com.tencent.qcloud), not served by any registry: the IM kit.
 * No IM service is available here: login is answered, on the main thread, with onError.
 */
package com.tencent.qcloud.tim.uikit;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {

    public static void login(String userId, String userSig, final IUIKitCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onError("TUIKit", -1, "IM is not available");
            }
        });
    }
}
