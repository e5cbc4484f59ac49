/*
 * Two success callbacks take Strings, while onError and onGetNewsBannerError report failures
 * without arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface INewsListView {

    void onError();

    void onGetNewsListSuccess(String s);
    void onGetNewsBannerSuccess(String s);
    void onGetNewsBannerError();
}
