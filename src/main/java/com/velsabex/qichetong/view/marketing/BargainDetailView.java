/*
 * Bargain-detail callbacks in four pairs. Details and share results come as Object to be cast,
 * order and bargain results come as strings, and each error gets its Throwable.
 */
package com.velsabex.qichetong.view.marketing;

/**
 * 我的砍价详情列表
 */
public interface BargainDetailView {
    //砍价详情
    void onGetBargainDetailsSuccess(Object obj);
    void onGetBargainDetailsError(Throwable t);

    //创建订单
    void onCreateGoodsOrderSuccess(String result);
    void onCreateGoodsOrderError(Throwable t);

    //砍价
    void onSubmitHelpBargainSuccess(String result);
    void onSubmitHelpBargainError(Throwable t);

    //分享
    void onGetShareSuccess(Object obj);
    void onGetShareError(Throwable t);
}
