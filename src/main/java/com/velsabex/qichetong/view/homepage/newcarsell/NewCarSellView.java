/*
 * Two success and error pairs, car goods list and select info, with untyped Object payloads.
 */
package com.velsabex.qichetong.view.homepage.newcarsell;

public interface NewCarSellView {
    void onGetCarGoodsListSuccess(Object object);

    void onGetCarGoodsListError(Throwable throwable);

    void onGetSelectInfoSuccess(Object object);

    void onGetSelectInfoError(Throwable throwable);
}
