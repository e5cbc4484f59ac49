/*
 * Three callback pairs, for basic info, model lookup and saving. Each success passes an untyped
 * Object and each error passes its Throwable. The basic-info pair has the same signatures as in
 * several other insured views.
 */
package com.velsabex.qichetong.view.homepage.insured;

public interface InsuredCarInfoView {
//    查询投保基本信息
    public void onGetInsuredBasicsInfoSuccess(Object object);
    public void onGetInsuredBasicsInfoError(Throwable throwable);
//    获取车型信息
    public void onGetQueryBaseInfoSuccess(Object object);
    public void onGetQueryBaseInfoError(Throwable mThrowable);
//    保存车辆信息
    public void onSaveInsuredCarInfoSuccess(Object object);
    public void onSaveInsuredCarInfoError(Throwable mThrowable);

}
