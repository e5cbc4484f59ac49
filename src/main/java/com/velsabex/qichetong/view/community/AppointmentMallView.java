/*
 * One pair: an untyped Object on success, the Throwable on error.
 */
package com.velsabex.qichetong.view.community;

public interface AppointmentMallView {
    void onAppointmentMallSuccess(Object o);
    void onAppointmentMallError(Throwable e);
}
