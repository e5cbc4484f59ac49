/*
 * Coupon-list and purchase callback pairs, each success passing an untyped Object and each error a
 * Throwable. The coupon pair matches ServicePackageCouponListView's signatures exactly.
 */
package com.velsabex.qichetong.view.homepage.keepcar;

/**
 * Use:储值卡详情页
 */

public interface ServicePackageInfoView {

    /**
     * 获取套餐下的项目券列表
     */
    public void onGetServicePackageCouponListSuccess(Object object);
    public void onGetServicePackageCouponListError(Throwable throwable);


    /**
     * 购买套餐
     */
    public void onGetStoredValueCardScanCodeSuccess(Object object);
    public void onGetStoredValueCardScanCodeError(Throwable throwable);

}
