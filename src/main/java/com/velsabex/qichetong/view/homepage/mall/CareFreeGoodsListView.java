/*
 * Reports a goods list load as an untyped Object on success, or as a Throwable on failure.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface CareFreeGoodsListView {
    void onGetGoodsListSuccess(Object result);
    void onGetGoodsListError(Throwable e);

}
