/*
 * A success-or-Throwable pair delivering the home page data as an untyped Object.
 */
package com.velsabex.qichetong.view.homepage.recommend;

/**
 * 首页推荐
 *
 */

public interface RecommendMainView {

    void onGetHomePageInfoNewSuccess(Object homePageBase);

    void onGetHomePageInfoNewError(Throwable e);
}
