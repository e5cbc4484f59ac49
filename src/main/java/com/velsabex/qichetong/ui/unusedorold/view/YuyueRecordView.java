/*
 * onGetYuYueSuccess delivers a String result, and onGetError signals failure carrying no data.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface YuyueRecordView {
    void onGetYuYueSuccess(String data);
    void onGetError();
}
