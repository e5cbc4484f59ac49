/*
 * Callbacks for fetching the appointment H5 page: raw string result, or Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.coupon;

/**
 * 积分兑换优惠券详情
 */
public interface CouponDuiHuanSuccessView {

    //获取预约H5
    void onGetAppointmentH5Success(String result);
    void onGetAppointmentH5Error(Throwable t);
}
