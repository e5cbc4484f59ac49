/*
 * getDataInfo passes a String result, and getDataInfoError signals failure without details.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface NewCarDetailsJpdbFgView {
    void getDataInfo(String s);
    void getDataInfoError();
}
