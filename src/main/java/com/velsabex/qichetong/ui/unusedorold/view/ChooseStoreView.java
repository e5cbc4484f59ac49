/*
 * getMenDian receives a String result, and getMenDianError reports a failure with no arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface ChooseStoreView {
    void getMenDian(String s);
    void getMenDianError();
}
