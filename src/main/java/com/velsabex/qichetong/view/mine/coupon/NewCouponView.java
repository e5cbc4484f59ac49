/*
 * My-coupons callbacks: untyped Object result on success, Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.coupon;

/**
 * 优惠券页面
 */
public interface NewCouponView {

    //我的优惠券
    void onGetCouponSuccess(Object obj);
    void onGetCouponError(Throwable t);
}
