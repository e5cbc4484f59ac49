/*
 * One pair: shop details as an untyped Object, or the Throwable on error.
 */
package com.velsabex.qichetong.view.homepage.carshop;

public interface CarShopDetailsView {
    void onCarShopDetailsSuccess(Object o);
    void onCarShopDetailsError(Throwable e);
}
