/*
 * Callbacks for the all-orders list, one success/error pair per request: order list, policy rule
 * details, mall order deletion and cancellation, appointment H5 value and payment query.
 */
package com.velsabex.qichetong.view.order;

/**
 * Describe 所有订单View
 *
 */
public interface OrderListView {
    /**
     * Only the order list succeeds with an untyped Object. The other requests pass a String
     * message.
     */
    void onGetOrderListSuccess(Object data);
    void onGetOrderListError(Throwable throwable);
    void onGetPolicyRuleDetailsSuccess(String message);
    void onGetPolicyRuleDetailsError(Throwable throwable);
    void onDeleteMallOrderSuccess(String message);
    void onDeleteMallOrderError(Throwable throwable);
    void onCancelMallOrderSuccess(String message);
    void onCancelMallOrderError(Throwable throwable);
    void onGetAppointmentH5Success(String message);
    void onGetAppointmentH5Error(Throwable throwable);
    void onQueryOrderPaySuccess(String message);
    void onQueryOrderPayError(Throwable throwable);
}
