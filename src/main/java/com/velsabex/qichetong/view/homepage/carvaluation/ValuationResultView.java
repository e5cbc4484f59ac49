/*
 * One pair: the saved sale order result as a String, or an error with no detail.
 */
package com.velsabex.qichetong.view.homepage.carvaluation;

public interface ValuationResultView {
    void onSaveSaleCarOrderInfoSuccess(String response);
    void onSaveSaleCarOrderInfoError();
}
