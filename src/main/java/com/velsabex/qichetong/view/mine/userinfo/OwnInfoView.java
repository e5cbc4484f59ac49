/*
 * Callbacks for the personal info screen, one pair per request: loading member info, updating user
 * info, a verification check and fetching an appointment H5 value.
 */
package com.velsabex.qichetong.view.mine.userinfo;

/*******************************************************************************
 * Describe:个人信息页面View
 *******************************************************************************  
 */
public interface OwnInfoView {

    void onGetMemberAllInfoNewsSuccess(String message);
    void onGetMemberAllInfoNewsError(Throwable throwable);
    void onUpdateUserInfoSuccess(String message);
    /**
     * The update and verification errors take no argument, so their failure details never reach
     * the screen.
     */
    void onUpdateUserInfoError();
    void onIsVerfiySuccess(String message);
    void onIsVerfiyError();
    void onGetAppointmentH5Success(String message);
    void onGetAppointmentH5Error(Throwable throwable);
}
