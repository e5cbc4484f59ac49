/*
 * The package list arrives as an untyped Object and the appointment page as a String URL. The URL
 * pair repeats HomePageView's signatures exactly.
 */
package com.velsabex.qichetong.view.homepage.keepcar;

public interface ServicePackageView {

    /**
     * 获取套餐列表
     */
    public void onGetMemberCouponPackageSuccess(Object object);
    public void onGetMemberCouponPackageError(Throwable throwable);

    /*
    * 免费保养H5*/
    public void onGetAppointmentH5Success(String url);
    public void onGetAppointmentH5Error(Throwable mThrowable);
}
