/*
 * The base prompt-content pair, inherited here by the apply, child and shop-subscribe views.
 */
package com.velsabex.qichetong.view.homepage.takesendcar;

/**
 * 代驾
 *
 */

public interface TakeSendCarView {
    void onPromptContentSuccess(String success);
    void onPromptContentError(Throwable throwable);

}
