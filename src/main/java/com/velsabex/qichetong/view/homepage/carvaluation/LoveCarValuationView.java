/*
 * Six result pairs: province, city, brand, series and model lists as Strings, plus the valuation
 * itself as an untyped Object; no error callback takes an argument.
 */
package com.velsabex.qichetong.view.homepage.carvaluation;

public interface LoveCarValuationView {
    void getProvince(String response);
    void getProvinceError();
    void getCity(String response);
    void getCityError();
    void valuation(Object o);
    void getValuationError();
    void onGetBrandListSuccess(String response);
    void onGetBrandListError();
    void onGetSeriesListSuccess(String response);
    void onGetSeriesListError();
    void onGetModelListSuccess(String response);
    void onGetModelListError();
}
