/*
 * Six appointment result pairs: service station, interval, service, time, submission and date
 * check. All successes carry a String; the station, interval and service errors take no argument,
 * while the time, submit and date-check errors pass the Throwable.
 */
package com.velsabex.qichetong.view.community;

public interface AppointmentMaintenanceView {
    void getServiceStationSuccess(String response);
    void getServiceStationError();

    void getAppointmentIntervalSuccess(String response);
    void getAppointmentIntervalError();

    void getAppointmentServiceSuccess(String response);
    void getAppointmentServiceError();
    void onGetAppointmentTimeSuccess(String response);
    void onGetAppointmentTimeError(Throwable e);

    void onSubmitAppointmentSuccess(String response);
    void onSubmitAppointmentError(Throwable e);

    void onCheckAppointmentDateSuccess(String response);
    void onCheckAppointmentDateError(Throwable e);
}
