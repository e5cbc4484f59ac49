/*
 * getLiveList delivers a String result, and getliveError reports failure without data.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface MineLiveView {
    void getLiveList(String s );
    void getliveError();
}
