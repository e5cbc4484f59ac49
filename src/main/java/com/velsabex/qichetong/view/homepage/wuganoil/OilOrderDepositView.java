/*
 * Deposit order list callbacks: an untyped Object, or the failure's Throwable.
 */
package com.velsabex.qichetong.view.homepage.wuganoil;

public interface OilOrderDepositView {
    /*获取成功*/
    void onGetOilOrderDepositListSuccess(Object object);
    /*获取失败*/
    void onGetOilOrderDepositListError(Throwable e);
}
