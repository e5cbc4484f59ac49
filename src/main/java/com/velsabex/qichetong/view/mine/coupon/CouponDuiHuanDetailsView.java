/*
 * Callbacks for submitting a points-for-coupon exchange: raw string on success, Throwable on
 * failure.
 */
package com.velsabex.qichetong.view.mine.coupon;

/**
 * 积分兑换优惠券详情
 */
public interface CouponDuiHuanDetailsView {

    //提交优惠券兑换
    void onSubmitCouponDuiHuanSuccess(String result);
    void onSubmitCouponDuiHuanError(Throwable t);
}
