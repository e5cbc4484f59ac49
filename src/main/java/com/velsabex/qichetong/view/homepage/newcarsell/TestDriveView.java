/*
 * Test drive appointment commits and appointment time slot loads return Objects; neither failure
 * passes a cause.
 */
package com.velsabex.qichetong.view.homepage.newcarsell;

public interface TestDriveView {
    void commitTestDriveAppointmentSuccess(Object result);
    void commitTestDriveAppointmentError();

    void onGetAppointmentTimesLotSuccess(Object result);
    void onGetAppointmentTimesLotError();
}
