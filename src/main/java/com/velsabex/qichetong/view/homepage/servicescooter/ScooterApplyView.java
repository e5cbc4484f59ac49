/*
 * Callbacks for three loads: banner JSON text, a string answer to the shop rental-car check, and a
 * new rental order as an Object.
 */
package com.velsabex.qichetong.view.homepage.servicescooter;

/**
 * 代步车首页
 *
 */

public interface ScooterApplyView {

    /**
     * Has the same banner signatures as TravelServiceView, so one implementer can satisfy both.
     */
    void onGetBannerSuccess(String json);

    void onGetBannerError(Throwable throwable);

    void onShopIsExistRentalCarSuccess(String s);

    void onShopIsExistRentalCarError(Throwable throwable);

    void onGetNewRentalCarOrderSuccess(Object rentalCarOrderNewBase);

    void onGetNewRentalCarOrderError(Throwable throwable);
}
