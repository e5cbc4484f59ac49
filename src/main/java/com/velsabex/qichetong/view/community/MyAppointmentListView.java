/*
 * One pair: the appointment list as a String, or an error with no detail.
 */
package com.velsabex.qichetong.view.community;

public interface MyAppointmentListView {
    void onGetAppointmentListSuccess(String response);
    void onGetAppointmentListError();
}
