/*
 * Brand, series and model lists plus saving a sale order, each pair with a String success and an
 * argumentless error.
 */
package com.velsabex.qichetong.view.homepage.carvaluation;

public interface SellCarView {
    void onGetBrandListSuccess(String response);
    void onGetBrandListError();
    void onGetSeriesListSuccess(String response);
    void onGetSeriesListError();
    void onGetModelListSuccess(String response);
    void onGetModelListError();
    void onSaveSaleCarOrderInfoSuccess(String response);
    void onSaveSaleCarOrderInfoError();

}
