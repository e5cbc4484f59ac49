/*
 * Five callbacks take a String and five error callbacks take no arguments; implementers must
 * supply all ten, in any order.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface WeixiuSendView {
    void OnGetTypeSuccess(String s);
    void OnGetTypeError();
    void onGetimeError();
    void onGettime(String s);
    void OnSendWeixiuSuccess(String s);
    void OnSendWeixiuError();
    void onGetWeixiuHelpSuccess(String s);
    void onGetWeixiuHelpError();
    void getScore(String data);
    void getScoreError();

}
