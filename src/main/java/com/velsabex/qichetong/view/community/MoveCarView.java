/*
 * Three String-success pairs for appointment detail, move-car city list and deletion, all with
 * argumentless errors.
 */
package com.velsabex.qichetong.view.community;

public interface MoveCarView {
    void onGetAppointmentDetailSuccess(String response);
    void onGetAppointmentDetailError();

    void onGetMoveCarCityListSuccess(String response);
    void onGetMoveCarCityListError();

    void onDeleteMaintenanceSuccess(String response);
    void onDeleteMaintenanceError();
}
