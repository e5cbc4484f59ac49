/*
 * One pair: shop info as an untyped Object, or the Throwable on error.
 */
package com.velsabex.qichetong.view.homepage.carshop;

public interface CarShopView {
    void onShopInfoSuccess(Object o);
    void onShopInfoError(Throwable e);
}
