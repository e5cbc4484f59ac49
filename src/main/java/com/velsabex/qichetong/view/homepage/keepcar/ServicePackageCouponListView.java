/*
 * One callback pair for a package's coupon list. The same two signatures appear in
 * ServicePackageInfoView, so one class can implement both interfaces.
 */
package com.velsabex.qichetong.view.homepage.keepcar;

/**
 * Use:服务券列表
 */

public interface ServicePackageCouponListView {
    /**
     * 获取套餐下的项目券列表
     */
    public void onGetServicePackageCouponListSuccess(Object object);
    public void onGetServicePackageCouponListError(Throwable throwable);
}
