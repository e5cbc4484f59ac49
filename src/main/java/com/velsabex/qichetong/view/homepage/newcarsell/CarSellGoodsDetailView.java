/*
 * Receives car info as an Object, or the failure's Throwable.
 */
package com.velsabex.qichetong.view.homepage.newcarsell;

public interface CarSellGoodsDetailView {
    void onGetCarInfoSuccess(Object object);

    void onGetCarInfoError(Throwable throwable);
}
