/*
 * onPassLogin receives a String result, and onPassLoginError signals failure with no details.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface PassWordView {
    void onPassLogin(String s);
    void onPassLoginError();
}
