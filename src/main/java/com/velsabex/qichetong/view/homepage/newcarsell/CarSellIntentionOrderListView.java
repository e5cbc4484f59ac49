/*
 * The intent order list arrives as an untyped Object; a failure passes no cause.
 */
package com.velsabex.qichetong.view.homepage.newcarsell;

public interface CarSellIntentionOrderListView {
    void onGetIntentOrderListSuccess(Object result);
    void onGetIntentOrderListError();
}
