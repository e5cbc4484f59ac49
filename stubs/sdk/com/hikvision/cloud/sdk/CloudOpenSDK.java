/*
 * Stand-in for the Hikvision video-cloud SDK (com.hikvision.cloud), not served by any registry:
 * the video-cloud SDK. No video cloud is available here: init is answered, on the main thread,
 * with onFailed, and players made by createPlayer cannot play.
 */
package com.hikvision.cloud.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;

public class CloudOpenSDK {

    private static final CloudOpenSDK INSTANCE = new CloudOpenSDK();

    public static CloudOpenSDK getInstance() {
        return INSTANCE;
    }

    public CloudOpenSDK setLogDebugMode(boolean debug) {
        return this;
    }

    public CloudOpenSDK setDataCacheEncrypt(boolean encrypt, String key) {
        return this;
    }

    public void init(Context context, String appId, final OnCommonCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailed(new UnsupportedOperationException("video cloud is not available"));
            }
        });
    }

    public CloudVideoPlayer createPlayer(String deviceSerial, int channelNo) {
        return new CloudVideoPlayer(deviceSerial, channelNo);
    }
}
