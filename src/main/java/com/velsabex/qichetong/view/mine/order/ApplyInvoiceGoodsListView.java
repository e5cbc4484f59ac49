/*
 * Reports an order-detail load, with an Object on success and a Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.order;

public interface ApplyInvoiceGoodsListView {

    void onGetOrderDetailSuccess(Object o);

    void onGetOrderDetailError(Throwable e);
}
