/*
 * onEvaBackSuccess carries a String result, and onError signals failure without any details.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface EvaBackView {
        void onEvaBackSuccess(String s);
        void onError();
}
