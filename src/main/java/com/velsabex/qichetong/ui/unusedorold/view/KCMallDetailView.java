/*
 * Two success callbacks take Strings, each paired with an error callback that takes no arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface KCMallDetailView {
    void getMallMes(String s);
    void getMallMesError();
    void getOrderMes(String s);
    void getOrderMesError();
}
