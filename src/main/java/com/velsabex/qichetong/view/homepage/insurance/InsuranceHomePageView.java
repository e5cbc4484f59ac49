/*
 * Its banner pair has exactly the same signatures as InsuranceEvaluateView's, so one implementing
 * class satisfies both with the same two methods. The city check reports failure without a cause.
 */
package com.velsabex.qichetong.view.homepage.insurance;

/**
 * Use:保险详情页
 */

public interface InsuranceHomePageView {
    public void onGetBannerSuccess(String result);
    public void onGetBannerErroe(Throwable mThrowable);

    //判断购买保险所在城市
    public void onGetCityBiHuSuccess(Object bean);
    public void onGetCityBiHuError();
}
