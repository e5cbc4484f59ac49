/*
 * Five result pairs: appointment list, history, order status, after-sale list and H5. History
 * succeeds with an Object; the history and H5 errors pass the Throwable; the rest use String
 * successes and argumentless errors.
 */
package com.velsabex.qichetong.view.community;

public interface MyYuYueListListView {
    void onGetAppointmentListSuccess(String response);
    void onGetAppointmentListError();

    void onHistoryListSuccess(Object o);
    void onHistoryListError(Throwable e);

    void onGetAppointmentOrderStatusSuccess(String response);
    void onGetAppointmentOrderStatusError();

    void onGetAfterSaleListSuccess(String response);
    void onGetAfterSaleListError();

    void onGetAppointmentH5Success(String response);
    void onGetAppointmentH5Error(Throwable e);
}
