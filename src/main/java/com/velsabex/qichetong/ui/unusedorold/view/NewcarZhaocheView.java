/*
 * getFlowInfo receives a String result, and getFlowError reports failure without arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface NewcarZhaocheView {
    void getFlowInfo(String data);
    void getFlowError();
}
