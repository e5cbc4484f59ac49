/*
 * Reports an appointment-list load, with an Object on success and a Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.mineappointment;

public interface MineAppointmentView {

    void onGetAppointmentListSuccess(Object o);

    void onGetAppointmentListError(Throwable e);
}
