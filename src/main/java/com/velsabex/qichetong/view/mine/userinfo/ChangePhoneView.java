/*
 * Callbacks for changing the phone number. A code request reports onGetCode or onCodeError, and
 * the mobile change has its own success and error pair.
 */
package com.velsabex.qichetong.view.mine.userinfo;

/*******************************************************************************
 * Describe:修改绑定手机号输入页面View
 *******************************************************************************  
 */
public interface ChangePhoneView {
    void onCodeError();
    void onGetCode(String message);
    void onChangeUserMobileSuccess(String message);
    void onChangeUserMobileError();
}
