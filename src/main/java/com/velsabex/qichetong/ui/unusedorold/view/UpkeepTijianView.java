/*
 * Three success callbacks take Strings, each paired with an error callback that takes nothing.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface UpkeepTijianView {
    void onGetBrandInfo(String s);
    void onGetBrandInfoError();
    void onGetBInfo(String s);
    void onGetBInfoError();
    void check(String s);
    void checkError();
}
