/*
 * Callback pairs for the full make list and the recommended make list. Successes pass an untyped
 * Object; failures pass the Throwable.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface UsedSelectCarMakeView {
    /*品牌列表成功*/
    void onGetCarMakeListSuccess(Object object);

    /*品牌列表失败*/
    void onGetCarMakeListError(Throwable throwable);

    /*推荐品牌列表成功*/
    void onGetRecommendMakeListSuccess(Object object);

    /*推荐品牌列表失败*/
    void onGetRecommendMakeListError(Throwable throwable);
}
