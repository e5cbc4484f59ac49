/*
 * Five success/error callback pairs for buy-car requests: make list, string, price string, PaiXu
 * string and used car list. Each success passes an untyped Object and each failure passes its
 * Throwable.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface UsedBuyCarView {
    void onGetCarMakeListSuccess(Object object);

    void onGetCarMakeListError(Throwable e);

    void onGetStringSuccess(Object object);

    void onGetStringError(Throwable e);

    void onGetStringPriceSuccess(Object object);

    void onGetStringPriceError(Throwable e);

    void onGetStringPaiXuSuccess(Object object);

    void onGetStringPaiXuError(Throwable e);

    void onGetUsedCarListSuccess(Object object);

    void onGetUsedCarListError(Throwable e);
}
