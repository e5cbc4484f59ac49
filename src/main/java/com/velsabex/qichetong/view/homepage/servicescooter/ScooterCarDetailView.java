/*
 * Callbacks for a car detail step: the coupon list and order creation yield Objects, while the
 * contract arrives as a string.
 */
package com.velsabex.qichetong.view.homepage.servicescooter;

public interface ScooterCarDetailView {
    void onGetCouponListSuccess(Object orderCouponListBase);

    void onGetCouponListError(Throwable e);

    void onGetRentalCarContractSuccess(String s);

    void onGetRentalCarContractError(Throwable e);

    void onCreateOrderSuccess(Object createOrderBase);

    void onCreateOrderError(Throwable e);
}
