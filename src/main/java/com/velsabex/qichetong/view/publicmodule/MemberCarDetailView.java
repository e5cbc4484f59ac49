/*
 * Callback pair for loading the car detail data. Success receives an untyped Object, and the error
 * callback takes no argument.
 */
package com.velsabex.qichetong.view.publicmodule;

/*******************************************************************************
 * Describe:我的爱车详情页面View
 *******************************************************************************  
 */
public interface MemberCarDetailView {
    void onGetFirstPageInfoDetailSuccess(Object data);
    void onGetFirstPageInfoDetailError();
}
