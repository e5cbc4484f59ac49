/*
 * getLxbxlist receives a String result, and getError reports failure with no arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface LexiangBXView {
    void getLxbxlist(String s);
    void getError();
}
