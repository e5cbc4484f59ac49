/*
 * E-signing callbacks for four lease requests: signer lookup, plan-date check, SMS send and SMS
 * code verification. Results arrive as strings, failures as Throwable.
 */
package com.velsabex.qichetong.view.mine.lease;

/**
 * 租车协议电子签约
 */
public interface LeaseSignView {

    void onGetLeaseSignPersonSuccess(String result);
    void onGetLeaseSignPersonError(Throwable t);

    void onCheckLeasePlanDateSuccess(String result);
    void onCheckLeasePlanDateError(Throwable t);

    void onSendLeaseSmsSuccess(String result);
    void onSendLeaseSmsError(Throwable t);

    void onSubmitLeaseSmsVerifySuccess(String result);
    void onSubmitLeaseSmsVerifyError(Throwable t);
}
