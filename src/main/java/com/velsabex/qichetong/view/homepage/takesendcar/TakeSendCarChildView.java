/*
 * Extends the prompt-content callbacks with six pairs: track, cancel apply, apply, process detail,
 * mileage picture and StsToken, all with string results and Throwable errors.
 */
package com.velsabex.qichetong.view.homepage.takesendcar;

/**
 * 子代驾页面网络请求
 *
 */

public interface TakeSendCarChildView  extends TakeSendCarView {

    void onGetDrivingTrackSuccess(String success);
    void onGetDrivingTrackError(Throwable throwable);

    void onSendEdriverCancelApplySuccess(String success);
    void onSendEdriverCancelApplyError(Throwable throwable);

    /**
     * Declared error-first with the lowercase "ons" prefix; implementers must match this exact
     * name.
     */
    void onsSendEdriverApplyError(Throwable throwable);
    void onSendEdriverApplySuccess(String success);

    void onProcessDetailSuccess(String detailSuccess);
    void onProcessDetailError(Throwable throwable);


    void onSendMileagePicSuccess(String sendMileagePicSuccess);
    void onSendMileagePicError(Throwable throwable);

    void onStsTokenSuccess(String sendMileagePicSuccess);
    void onStsTokenError(Throwable throwable);


}
