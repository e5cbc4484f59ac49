/*
 * onServiceSuccess delivers a String result, and onServiceError reports failure without data.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface ServiceView {
    void onServiceError();
    void onServiceSuccess(String s);
}
