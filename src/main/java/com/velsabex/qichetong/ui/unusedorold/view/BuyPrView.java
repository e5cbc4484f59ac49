/*
 * Four request outcomes, each a success callback that takes a String, paired with an error
 * callback that takes no arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface BuyPrView {
    void onGetBrandInfo(String s);
    void onGetBrandInfoError();
    void getPayInfo(String s);
    void getPayError();
    void onGetShopsSuccess(String s);
    void onGetShopsError();
    void sendValue(String s);
    void sendError();
}
