/*
 * Stand-in for the Tencent IM kit (com.tencent.qcloud), not served by any registry: told how an
 * IM kit call went.
 */
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
