/*
 * Reports the outcome of creating a goods order, as a String result or a Throwable failure.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface CareFreeTrialResultView {

    void onCreateGoodsOrderSuccess(String result);
    void onCreateGoodsOrderError(Throwable e);

}
