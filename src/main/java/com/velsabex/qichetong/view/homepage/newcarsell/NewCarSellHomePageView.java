/*
 * New car home page and news list results arrive as untyped Objects, and failures as a Throwable.
 */
package com.velsabex.qichetong.view.homepage.newcarsell;

public interface NewCarSellHomePageView {
    void onGetNewCarHomePageSuccess(Object result);
    void onGetNewCarHomePageError(Throwable e);

    void onGetNewsListSuccess(Object result);
    void onGetNewsListError(Throwable e);
}
