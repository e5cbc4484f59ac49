/*
 * getLiveList receives a String result, and getLIVEerror reports failure carrying no data.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface LvedioView {
    void getLiveList(String s);
    void getLIVEerror();
}
