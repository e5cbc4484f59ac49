/*
 * onGetMyCarSuccess receives a String, and onGetMyCarError signals failure without arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface MeApprCarView {
    void onGetMyCarSuccess(String sList);
    void onGetMyCarError();
}
