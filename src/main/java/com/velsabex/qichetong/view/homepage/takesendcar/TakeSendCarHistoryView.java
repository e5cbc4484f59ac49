/*
 * A success-or-Throwable pair for history, with the result as a raw string; it does not extend
 * TakeSendCarView.
 */
package com.velsabex.qichetong.view.homepage.takesendcar;

/**
 * 代驾历史订单
 *
 */

public interface TakeSendCarHistoryView {
    void onGetHistorySuccess(String success);
    void onGetHistoryError(Throwable e);
}
