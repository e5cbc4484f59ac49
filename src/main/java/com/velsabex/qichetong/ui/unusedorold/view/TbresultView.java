/*
 * onGetResult receives a String result, and onError reports failure with no arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface TbresultView {
    void onGetResult(String s);
    void onError();
}
