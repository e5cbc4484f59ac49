/*
 * Callbacks for city selection. A location lookup and a city info lookup each deliver an untyped
 * Object, or the Throwable on failure.
 */
package com.velsabex.qichetong.view.publicmodule;

/*******************************************************************************
 * Describe:切换/选择城市页面View
 *******************************************************************************  
 */
public interface CityChooseView {
    void onGetCityLocationSuccess(Object data);
    void onGetCityLocationError(Throwable throwable);
    void onGetCityInfoSuccess(Object data);
    void onGetCityInfoError(Throwable throwable);
}
