/*
 * Stand-in for the Aliyun OSS and push SDK (com.alibaba.sdk), not served by any registry: a
 * failure reported by the storage service, with its error code.
 */
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {

    private final String errorCode;

    public ServiceException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
