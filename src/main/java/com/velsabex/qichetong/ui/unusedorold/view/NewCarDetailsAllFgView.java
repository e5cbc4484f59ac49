/*
 * getDataInfo receives a String result, and getDataInfoError reports failure with no arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface NewCarDetailsAllFgView {
    void getDataInfo(String s);
    void getDataInfoError();
}
