/*
 * Four success callbacks take a String, and each is paired with an error callback that takes no
 * arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface MakeOrderView {
    void getCarInfo(String s);
    void onCarError();
    void getHelpSuccess(String s);
    void onHelpError();
    void getTimeAndHistorySuccess(String s);
    void onTimeAndHistoryError();
    void onGetImageSuccess(String data);
    void onGetImageError();
}
