/*
 * Callbacks for two loads, banner and news list, each with a success outcome and a Throwable
 * outcome.
 */
package com.velsabex.qichetong.view.homepage.news;

/**
 * 新的新闻资讯列表
 *
 */

public interface NewNewsListView {

    void onGetBannerErroe(Throwable throwable);

    void onGetBannerSuccess(String json);

    void onGetNewsListSuccess(Object newsListBase);

    void onGetNewsListError(Throwable throwable);
}
