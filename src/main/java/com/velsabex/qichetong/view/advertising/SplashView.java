/*
 * Index and new-ad requests each report a String on success or the Throwable on failure.
 */
package com.velsabex.qichetong.view.advertising;

public interface SplashView {
    void onGetIndexSuccess(String result);

    void onGetIndexError(Throwable throwable);

    void onGetNewADSuccess(String result);

    void onGetNewADError(Throwable throwable);
}
