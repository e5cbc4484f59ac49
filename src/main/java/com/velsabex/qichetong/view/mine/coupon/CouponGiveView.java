/*
 * Coupon-gift screen callbacks for four requests: verification code, member lookup by phone, gift
 * submission and car binding. Results arrive as strings; only the code error omits the Throwable.
 */
package com.velsabex.qichetong.view.mine.coupon;

/**
 * 优惠券赠送页面
 */
public interface CouponGiveView {

    //注册验证码
    void onGetCode(String result);
    void onCodeError();

    //根据手机号查询会员
    void onGetCouponGivePhoneSearchSuccess(String result);
    void onGetCouponGivePhoneSearchError(Throwable t);

    //提交赠送
    void onSubmitCouponGiveSuccess(String result);
    void onSubmitCouponGiveError(Throwable t);

    //车辆绑定
    void onCarSuccess(String result);
    void onCarError(Throwable t);
}
