/*
 * Coupon list callbacks: untyped Object result on success, Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.coupon;

/**
 * 优惠券
 */
public interface CouponTypeListView {

    //全部优惠券
    void onGetCouponTypeListSuccess(Object obj);
    void onGetCouponTypeListError(Throwable t);
}
