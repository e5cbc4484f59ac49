/*
 * getYcInfo receives a String result, and getError reports failure without arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface YcWuyouView {
    void getYcInfo(String s);
    void getError();
}
