/*
 * Adds an apply-check pair to the inherited prompt-content callbacks; the check result is a
 * string.
 */
package com.velsabex.qichetong.view.homepage.takesendcar;

/**
 * 代驾申请网络请求返回
 *
 */

public interface TakeSendCarApplyView  extends TakeSendCarView {

    void onCheckApplyError(Throwable throwable);
    void onCheckApplySuccess(String success);

}
