/*
 * Refund lookup and express save each pass a String on success, but only the refund failure
 * carries a Throwable.
 */
package com.velsabex.qichetong.view.mine.order;

public interface ApplyAfterSalesView {

    void onGetRefundInfoSuccess(String o);

    void onGetRefundInfoError(Throwable e);

    void onSaveTGoodsExpressSuccess(String o);

    void onSaveTGoodsExpressError();
}
