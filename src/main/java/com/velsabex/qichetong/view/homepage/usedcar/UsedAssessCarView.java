/*
 * Callbacks for the brand, series, model, province and city lists, each delivering raw JSON
 * strings, and for an assessment request. The list error callbacks take no argument, so the
 * failure cause never reaches the view.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface UsedAssessCarView {
    /*车辆品牌列表成功*/
    void onGetBrandListSuccess(String json);

    /*车辆品牌列表失败*/
    void onGetBrandListError();

    /*车辆车系列表成功*/
    void onGetSeriesListSuccess(String json);

    /*车辆车系列表失败*/
    void onGetSeriesListError();

    /*车辆车型列表成功*/
    void onGetModelListSuccess(String json);

    /*车辆车型列表失败*/
    void onGetModelListError();

    /*省列表成功*/
    void onGetProvinceSuccess(String json);

    /*省列表失败*/
    void onGetProvinceError();

    /*市列表成功*/
    void onGetCitySuccess(String json);

    /*市列表失败*/
    void onGetCityError();

    /**
     * The assessment result arrives as an untyped Object, unlike the JSON string lists, so
     * implementers cast it.
     */
    void onGetCarAssessSuccess(Object object);

    /**
     * Unlike the list errors, this failure passes its Throwable.
     */
    void onGetCarAssessError(Throwable e);
}
