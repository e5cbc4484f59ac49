/*
 * Callbacks for banner JSON, a news list Object and an insured-page URL string, each paired with a
 * Throwable error.
 */
package com.velsabex.qichetong.view.homepage.travelservice;

public interface TravelServiceView {

    void onGetBannerSuccess(String json);

    void onGetBannerError(Throwable throwable);

    void onGetNewsListSuccess(Object newsListBase);

    void onGetNewsListError(Throwable throwable);

    void onGetInsuredUrlSuccess(String url);

    void onGetInsuredUrlError(Throwable throwable);
}
