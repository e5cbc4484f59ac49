/*
 * Callbacks for the service order list. The order list and an appointment H5 value each arrive as
 * a String message, and failures arrive as the Throwable.
 */
package com.velsabex.qichetong.view.order;

/*******************************************************************************
 * Describe:服务订单列表页面View
 *
 ******************************************************************************* 
 */

public interface ServiceListView {
    void onGetServiceOrderListSuccess(String message);
    void onGetServiceOrderListError(Throwable throwable);
    void onGetAppointmentH5Success(String message);
    void onGetAppointmentH5Error(Throwable throwable);
}
