/*
 * Four callback pairs cover basic info, saving, price calculation and model lookup, each passing
 * an untyped Object or the Throwable. The basic-info and model-lookup pairs repeat
 * InsuredCarInfoView's signatures exactly.
 */
package com.velsabex.qichetong.view.homepage.insured;

public interface InsuredSchemeView {
//    查询投保基本信息
    public void onGetInsuredBasicsInfoSuccess(Object object);
    public void onGetInsuredBasicsInfoError(Throwable mThrowable);
//    保存保险信息并计算车险费用
    public void onSaveInsuredInfoSuccess(Object object);
    public void onSaveInsuredInfoError(Throwable mThrowable);
//    保险费用计算
    public void onCalculationInsuredCarPriceSuccess(Object object);
    public void onCalculationInsuredCarPriceError(Throwable mThrowable);
//    获取车型信息
    public void onGetQueryBaseInfoSuccess(Object object);
    public void onGetQueryBaseInfoError(Throwable mThrowable);

}
