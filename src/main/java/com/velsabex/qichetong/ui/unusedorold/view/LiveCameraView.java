/*
 * getLiveinfo delivers a String result, and getLiveError signals failure without details.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface LiveCameraView {
    void getLiveinfo(String s);
    void getLiveError();
}
