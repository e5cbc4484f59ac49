/*
 * Reports intent order creation as a String; a failure passes no cause.
 */
package com.velsabex.qichetong.view.homepage.newcarsell;

public interface CarSellChooseShopAndAdvView {
    void onCreateIntentOrderSuccess(String result);
    void onCreateIntentOrderError();
}
