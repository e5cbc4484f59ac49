/*
 * Stand-in for the Umeng share and link SDK (com.umeng), not served by any registry: third-party
 * sign-in. No sign-in service is available here: each request is answered, on the main thread,
 * with onError.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, 0, new UnsupportedOperationException("third-party sign-in is not available"));
            }
        });
    }
}
