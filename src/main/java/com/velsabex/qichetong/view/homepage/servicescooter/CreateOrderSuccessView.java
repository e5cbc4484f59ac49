/*
 * Reports only an order-update result, as an untyped Object or a Throwable, whatever the type name
 * suggests.
 */
package com.velsabex.qichetong.view.homepage.servicescooter;

/**
 * 创建订单
 *
 */

public interface CreateOrderSuccessView {
    void onUpDateOrderSuccess(Object orderUpDateBase);

    void onUpDateOrderError(Throwable e);
}
