/*
 * The care activity list arrives as an Object with an argumentless error; banner success is a
 * String and its error the Throwable.
 */
package com.velsabex.qichetong.view.homepage.customercare;

public interface CustomerCareHomePageView {
    void onGetCareActivitiesListSuccess(Object o);
    void onGetCareActivitiesListError();
    void onGetBannerSuccess(String response);
    void onGetBannerErroe(Throwable e);
}
