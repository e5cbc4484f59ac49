/*
 * Callback pair for one request: a String result, or a failure carrying no details.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface BYwyView {
    void getByEy(String s);
    void getByEyError();
}
