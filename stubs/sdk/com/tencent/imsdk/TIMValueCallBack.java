/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), not served by any registry: told the
 * answer of an IM call.
 */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T data);
}
