/*
 * Order list callbacks; the failure callback receives no error cause.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface UsedCarOrderListView {
    /*我的二手车订单成功*/
    void onGetUsedCarOrderListSuccess(Object object);

    /*我的二手车订单失败*/
    void onGetUsedCarOrderListError();
}
