/*
 * Callbacks for a web content screen, with one success/error pair each for an appointment H5
 * value, a web URL lookup and a distributor check.
 */
package com.velsabex.qichetong.view.publicmodule;

public interface WebContentView {
    void onGetAppointmentH5Success(String message);
    void onGetAppointmentH5Error(Throwable throwable);
    void onGetFindWebUrlSuccess(String message);
    void onGetFindWebUrlError(Throwable throwable);
    void onCheckIsDistributorSuccess(String message);
    void onCheckIsDistributorError(Throwable throwable);

}
