/*
 * Callbacks for loading the purpose list and submitting a car sale. Each success is untyped and
 * each failure carries its Throwable.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface UsedSaleCarView {
    /*卖车目的列表成功*/
    void onGetPurposeSuccess(Object object);

    /*卖车目的列表失败*/
    void onGetPurposeError(Throwable e);
    /*卖车成功*/
    void onSaleCarSuccess(Object object);
    /*卖车失败*/
    void onSaleCarError(Throwable e);
}
