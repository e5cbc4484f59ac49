/*
 * getTejia receives a String result, and getTejiaError signals failure without details.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface NewCarTejiaView {
    void getTejia(String data);
    void getTejiaError();
}
