/*
 * Car type list callbacks: an untyped Object, or the Throwable.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface UsedSelectCarTypeView {
    /*车型列表成功*/
    void onGetCarTypeListSuccess(Object object);

    /*车型列表失败*/
    void onGetCarTypeListError(Throwable throwable);
}
