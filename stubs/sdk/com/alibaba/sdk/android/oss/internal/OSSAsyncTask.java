/*
 * Stand-in for the Aliyun OSS and push SDK (com.alibaba.sdk), not served by any registry: an
 * upload under way; it can be cancelled.
 */
package com.alibaba.sdk.android.oss.internal;

public class OSSAsyncTask<T> {

    volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }
}
