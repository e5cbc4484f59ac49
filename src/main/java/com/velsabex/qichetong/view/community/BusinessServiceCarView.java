/*
 * Three String-success pairs for appointment detail, service station and deletion; only the
 * station error passes a Throwable.
 */
package com.velsabex.qichetong.view.community;

public interface BusinessServiceCarView {
    void onGetAppointmentDetailSuccess(String response);
    void onGetAppointmentDetailError();

    void onGetServiceStationSuccess(String response);
    void onGetServiceStationError(Throwable e);

    void onDeleteMaintenanceSuccess(String response);
    void onDeleteMaintenanceError();
}
