/*
 * Two callback pairs, for the used car list and car details. Successes pass an untyped Object;
 * failures pass the Throwable.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface UsedCarDetailsView {
    /*二手车列表成功*/
    void onGetUsedCarListSuccess(Object object);

    /*二手车列表失败*/
    void onGetUsedCarListError(Throwable throwable);

    /*车辆详情成功*/
    void onGetCarDetailsSuccess(Object object);

    /*车辆详情失败*/
    void onGetCarDetailsError(Throwable throwable);
}
