/*
 * Callback pair for a payment result query. Success receives a String message, and the error
 * callback carries no details.
 */
package com.velsabex.qichetong.view.publicmodule;

/*******************************************************************************
 * Describe:微信、支付宝支付轮训结果的页面 View
 *******************************************************************************  
 */
public interface PaySuccessWaitingView {
    void onGetPayResultSuccess(String message);
    void onGetPayResultError();

}
