/*
 * Two callbacks: getList receives a String result, and getlistError reports failure without
 * arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface BrandListView {
    void getList(String s);
    void getlistError();
}
