/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), not served by any registry: the IM client.
 * No IM service is available here: it keeps the push settings and answers logout, on the main
 * thread, with onError.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private TIMOfflinePushSettings offlinePushSettings;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    public void logout(final TIMCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(-1, "IM is not available");
            }
        });
    }
}
