/*
 * Stand-in for the Hikvision video-cloud SDK (com.hikvision.cloud), not served by any registry:
 * told how a video-cloud call ended.
 */
package com.hikvision.cloud.sdk.core;

public interface OnCommonCallBack {

    void onSuccess();

    void onFailed(Exception e);
}
