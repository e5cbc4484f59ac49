/*
 * Stand-in for the Youzan shop SDK (com.youzan.androidsdk), not served by any registry: told how
 * a shop sign-in went.
 */
package com.youzan.androidsdk;

public interface YzLoginCallback {

    void onSuccess(YouzanToken data);

    void onFail(String error);
}
