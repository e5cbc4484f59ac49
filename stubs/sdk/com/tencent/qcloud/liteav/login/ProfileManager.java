/*
 * Stand-in for the Tencent IM kit (com.tencent.qcloud), not served by any registry: the
 * video-call profile login. No call service is available here: login is answered, on the main thread,
 * with onFailed.
 */
package com.tencent.qcloud.liteav.login;

import android.os.Handler;
import android.os.Looper;

public class ProfileManager {

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    private static final ProfileManager INSTANCE = new ProfileManager();

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    public void login(String userId, String token, final ActionCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(-1, "video call is not available");
            }
        });
    }
}
