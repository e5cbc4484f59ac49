/*
 * getData receives a String result, and getDataError reports failure carrying no data.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface NewCarDetailsView {
    void getData(String s);
    void getDataError();
}
