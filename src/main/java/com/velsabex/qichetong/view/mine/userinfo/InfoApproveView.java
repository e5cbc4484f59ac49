/*
 * Callbacks for information verification. Info validation and code validation each report a String
 * message on success or the Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.userinfo;

/*******************************************************************************
 * Describe:信息认证页面View
 *******************************************************************************  
 */
public interface InfoApproveView  {


    void onDoInfoValidSuccess(String message);
    void onDoInfoValidError(Throwable throwable);
    void onDoCodeValidCodeSuccess(String message);
    void onDoCodeValidError(Throwable throwable);
}
