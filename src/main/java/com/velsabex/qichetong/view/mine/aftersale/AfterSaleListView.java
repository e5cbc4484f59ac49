/*
 * Callbacks for an order's refundable goods: Object result on success, Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.aftersale;

/**
 * 售后服务列表
 */

public interface AfterSaleListView {

    //当前订单可退商品
    void onGetGoodsOrderDetailCanRefoundError(Throwable t);
    void onGetGoodsOrderDetailCanRefoundSuccess(Object obj);
}
