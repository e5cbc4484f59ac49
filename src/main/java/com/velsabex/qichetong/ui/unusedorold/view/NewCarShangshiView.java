/*
 * getshinfo delivers a String result, and shError reports failure with no arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface NewCarShangshiView {
    void getshinfo(String data);
    void shError();
}
