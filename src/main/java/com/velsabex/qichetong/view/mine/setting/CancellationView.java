/*
 * Reports a cancellation submit, with a String result on success and no argument on failure.
 */
package com.velsabex.qichetong.view.mine.setting;

public interface CancellationView {

    void onSubmitCancellationSuccessCode(String result);


    void onSubmitCancellationError();
}
