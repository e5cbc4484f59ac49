/*
 * One success callback that takes a String and one error callback that takes no arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface DiffcompanyView {
    void onDcompanySuccess(String s);
    void onError();
}
