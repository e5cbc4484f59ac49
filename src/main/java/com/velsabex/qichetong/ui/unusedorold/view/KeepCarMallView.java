/*
 * Two String-taking success callbacks are paired with onError and getNError, which take nothing.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface KeepCarMallView {
    void onError();
    void onGetKeepCarMallSuccess(String s);
    void getNumberList(String s);
    void getNError();
}
