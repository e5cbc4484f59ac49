/*
 * Banner and distributor-application callbacks, each passing a String on success or a Throwable on
 * failure.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface AddPopularizeView {

    void onGetBannerSuccess(String result);
    void onGetBannerErroe(Throwable e);

    void onApplyDistributorSuccess(String result);
    void onApplyDistributorErroe(Throwable e);
}
