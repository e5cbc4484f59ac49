/*
 * New car info arrives as an Object or a Throwable. A lower price notice commit arrives as a
 * String, and its failure carries no cause.
 */
package com.velsabex.qichetong.view.homepage.newcarsell;

public interface CarSellGoodsInfoView {
    void onGetNewCarInfoSuccess(Object result);
    void onGetNewCarInfoError(Throwable e);

    void commitLowerPriceNoticeSuccess(String result);
    void commitLowerPriceNoticeError();
}
