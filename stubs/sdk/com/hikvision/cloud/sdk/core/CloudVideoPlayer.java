/*
 * Stand-in for the Hikvision video-cloud SDK (com.hikvision.cloud), not served by any registry: a
 * camera player. No video cloud is available here: live play is answered, on the main thread,
 * with onRealPlayFailed; the other calls have nothing to act on.
 */
package com.hikvision.cloud.sdk.core;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

public class CloudVideoPlayer {

    private final String deviceSerial;
    private SurfaceHolder surfaceHolder;
    private CloudOpenSDKListener.OnRealPlayListener realPlayListener;
    private CloudOpenSDKListener.OnBackPlayListener backPlayListener;

    public CloudVideoPlayer(String deviceSerial, int channelNo) {
        this.deviceSerial = deviceSerial;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    public void setPlayVerifyCode(String verifyCode) {
    }

    public void setOnRealPlayListener(CloudOpenSDKListener.OnRealPlayListener listener) {
        this.realPlayListener = listener;
    }

    public void setOnBackPlayListener(CloudOpenSDKListener.OnBackPlayListener listener) {
        this.backPlayListener = listener;
    }

    public void startRealPlay() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (realPlayListener != null) {
                    realPlayListener.onRealPlayFailed(-1, "video cloud", "", "video cloud is not available: " + deviceSerial);
                }
            }
        });
    }

    public void openSound() {
    }

    public void closeSound() {
    }

    public void stopRealPlay() {
    }

    public void stopPlayback() {
    }

    public void release() {
    }
}
