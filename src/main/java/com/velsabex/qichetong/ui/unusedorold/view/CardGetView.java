/*
 * getCardInfo hands over a String result, and getcardError reports failure without data.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface CardGetView {
    void getCardInfo(String s);
    void getcardError();
}
