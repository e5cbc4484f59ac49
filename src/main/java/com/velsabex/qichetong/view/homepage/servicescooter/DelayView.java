/*
 * Callbacks for a submit that returns a string and a coupon-list load that returns an Object; both
 * failures carry Throwables.
 */
package com.velsabex.qichetong.view.homepage.servicescooter;

public interface DelayView {
    void onSubmitSuccess(String s);

    void onSubmitError(Throwable e);

    void onGetCouponListSuccess(Object orderCouponListBase);

    void onGetCouponListError(Throwable e);
}
