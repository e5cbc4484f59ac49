/*
 * Stand-in for the Aliyun OSS and push SDK (com.alibaba.sdk), not served by any registry: told
 * how a push service call ended.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
