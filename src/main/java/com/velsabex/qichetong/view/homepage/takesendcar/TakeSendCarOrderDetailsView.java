/*
 * Callbacks for pay info as a raw string and a coupon list as an Object; both errors carry
 * Throwables.
 */
package com.velsabex.qichetong.view.homepage.takesendcar;

public interface TakeSendCarOrderDetailsView {
    void onTakeSendCarPayInfoSuccess(String detailsSuccess);
    void onTakeSendCarPayInfoError(Throwable e);
    void onCouponListSuccess(Object couponSuccess);
    void onCouponListError(Throwable e);
}
