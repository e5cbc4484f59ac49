/*
 * Same two callbacks as its sibling detail views: a String result and an error that takes no
 * arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface NewCarDetailsBpdbFgView {
    void getDataInfo(String s);
    void getDataInfoError();
}
