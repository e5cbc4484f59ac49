/*
 * Callbacks for the VipQuanYiLiBao screen. Loading its details and submitting it each report a
 * String message on success or the Throwable on failure.
 */
package com.velsabex.qichetong.view.vip;

/*******************************************************************************
 * Describe:会员权益礼包页面View
 *******************************************************************************
 */
public interface VipQuanYiLiBaoView {
    void onGetVipQuanYiLiBaoDetailsSuccess(String message);
    void onGetVipQuanYiLiBaoDetailsError(Throwable throwable);
    void onSubmitVipQuanYiLiBaoSuccess(String message);
    void onSubmitVipQuanYiLiBaoError(Throwable throwable);
}
