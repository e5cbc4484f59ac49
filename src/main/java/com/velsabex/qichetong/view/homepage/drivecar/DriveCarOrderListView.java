/*
 * One callback pair for the order-list request: an untyped Object on success, or the Throwable on
 * failure.
 */
package com.velsabex.qichetong.view.homepage.drivecar;

/**
 * Use:代驾订单列表
 */

public interface DriveCarOrderListView {
    /**
     * 获取代驾订单列表
     */
    public void onGetDriveCarOrderListSuccess(Object object);
    public void onGetDriveCarOrderListError(Throwable throwable);
}
