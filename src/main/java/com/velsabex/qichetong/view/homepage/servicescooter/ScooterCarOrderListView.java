/*
 * Callbacks for loading the order list and cancelling an order, both with Object results and
 * Throwable errors.
 */
package com.velsabex.qichetong.view.homepage.servicescooter;

/**
 * 订单列表
 *
 */

public interface ScooterCarOrderListView {
    void onGetOrderListSuccess(Object scooterOrderListBase);

    void onGetOrderListError(Throwable throwable);

    void onCancelRentalCarOrderSuccess(Object o);

    void onCancelRentalCarOrderError(Throwable throwable);
}
