/*
 * One callback pair delivering a car model list as an untyped Object, or the Throwable.
 */
package com.velsabex.qichetong.view.homepage.insured;

public interface InsuredCarModelListView {
    //    获取车型信息
    public void onGetCarModelListSuccess(Object object);
    public void onGetCarModelListError(Throwable mThrowable);
}
