/*
 * Coupon-exchange page callbacks for the exchange list and banner requests; results arrive as
 * strings, failures as Throwable.
 */
package com.velsabex.qichetong.view.mine.coupon;

/**
 * 积分兑换优惠券
 */
public interface CouponDuiHuanView {

    //获取接口
    void onGetCouponDuiHuanSuccess(String result);
    void onGetCouponDuiHuanError(Throwable t);

    //获取banner
    void onGetBannerSuccess(String result);
    void onGetBannerError(Throwable t);
}
