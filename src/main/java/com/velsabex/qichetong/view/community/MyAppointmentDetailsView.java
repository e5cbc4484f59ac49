/*
 * Twelve callback pairs for one appointment: detail, delete, check-up, finished car, take key,
 * community key, video, give key, H5 page, door opening, take-key deletion and GuiHao. Every
 * success receives a String. The first eight errors take no argument; from the H5 pair on, each
 * error passes the Throwable.
 */
package com.velsabex.qichetong.view.community;

public interface MyAppointmentDetailsView {
    void getAppointmentDetailSuccess(String response);
    void getAppointmentDetailError();
    void deleteMaintenanceSuccess(String response);
    void deleteMaintenanceError();
    void submitCheckUpSuccess(String response);
    void submitCheckUpError();
    void submitFinishedCarSuccess(String response);
    void submitFinishedCarError();
    void takeKeySuccess(String response);
    void takeKeyError();
    void takeCommunityKeySuccess(String response);
    void takeCommunityKeyError();
    void getVideoToAppSuccess(String response);
    void getVideoToAppError();
    void submitGiveKeySuccess(String response);
    void submitGiveKeyError();
    void onGetAppointmentH5Success(String response);
    void onGetAppointmentH5Error(Throwable e);
    void onSubmitOpenDoorSuccess(String response);
    void onSubmitOpenDoorError(Throwable e);
    void onSubmitDeleteTakeKeySuccess(String response);
    void onSubmitDeleteTakeKeyError(Throwable e);
    void onGetGuiHaoSuccess(String response);
    void onGetGuiHaoError(Throwable e);
}
