/*
 * Callback contract for the account binding list: loading third-party login channel info and
 * committing a change each report a success value or the failure's Throwable.
 */
package com.velsabex.qichetong.view.mine.userinfo;

/*******************************************************************************
 * Describe:我的账号绑定列表页面View
 *******************************************************************************  
 */
public interface BindAccountNumberListView {
    void onGetThirdLoginChannelInfoSuccess(Object data);
    void onGetThirdLoginChannelInfoError(Throwable throwable);
    void onCommitThirdLoginChannelInfoSuccess(String message);
    void onCommitThirdLoginChannelInfoError(Throwable throwable);
}
