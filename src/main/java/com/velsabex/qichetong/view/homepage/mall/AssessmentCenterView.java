/*
 * Receives a goods-list result as an untyped Object, or its Throwable.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface AssessmentCenterView {

    void onGetGoodsListSuccess(Object object);

    void onGetGoodsListError(Throwable throwable);
}
