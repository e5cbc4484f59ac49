/*
 * Order detail callbacks: an untyped Object, or the failure's Throwable.
 */
package com.velsabex.qichetong.view.homepage.wuganoil;

public interface OilOrderDetailsView {
    /*获取订单详情成功*/
    void onGetOrderDetailsSuccess(Object object);

    /*获取订单详情失败*/
    void onGetOrderDetailsError(Throwable e);
}
