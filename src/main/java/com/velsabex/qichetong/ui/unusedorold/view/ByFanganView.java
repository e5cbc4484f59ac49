/*
 * getByItemsSuccess delivers a String result, and getByItemsError signals failure with no payload.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface ByFanganView {
    void getByItemsSuccess(String s);
    void getByItemsError();
}
