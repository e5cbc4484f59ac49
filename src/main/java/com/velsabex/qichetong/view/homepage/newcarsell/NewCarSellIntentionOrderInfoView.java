/*
 * Intent order details arrive as an untyped Object; a failure passes no cause.
 */
package com.velsabex.qichetong.view.homepage.newcarsell;

public interface NewCarSellIntentionOrderInfoView {
    void onGetIntentOrderInfoSuccess(Object result);
    void onGetIntentOrderInfoError();
}
