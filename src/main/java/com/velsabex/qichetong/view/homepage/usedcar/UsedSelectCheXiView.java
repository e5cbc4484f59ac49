/*
 * CheXi list callbacks: an untyped Object on success, the Throwable on failure.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface UsedSelectCheXiView {
    /*车系列表成功*/
    void onGetCheXiListSuccess(Object object);

    /*车系列表失败*/
    void onGetCheXiListError(Throwable throwable);
}
