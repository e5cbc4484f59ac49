/*
 * Stand-in for the Hikvision video-cloud SDK (com.hikvision.cloud), not served by any registry:
 * the listeners of live and recorded playback.
 */
package com.hikvision.cloud.sdk.core;

public interface CloudOpenSDKListener {

    interface OnRealPlayListener {
        void onRealPlaySuccess();

        void onRealPlayFailed(int errorCode, String moduleCode, String languageType, String desc);

        void onVideoSizeChanged(int videoWidth, int videoHeight);

        void onStopRealPlaySuccess();
    }

    interface OnBackPlayListener {
        void onBackPlaySuccess();

        void onBackPlayFailed(int errorCode, String moduleCode, String languageType, String desc);

        void onVideoSizeChanged(int videoWidth, int videoHeight);

        void onStopBackPlaySuccess();
    }
}
