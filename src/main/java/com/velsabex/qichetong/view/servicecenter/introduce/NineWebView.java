/*
 * Receives details as a String result, or an onError with no cause.
 */
package com.velsabex.qichetong.view.servicecenter.introduce;

public interface NineWebView {
    void onGetDetails(String result);
    void onError();
}
