/*
 * Receives the news list as an Object, or a failure's Throwable.
 */
package com.velsabex.qichetong.view.homepage.search;

public interface NewsSearchView {
    void onGetNewsListSuccess(Object object);

    void onError(Throwable error);
}
