/*
 * Group-buy detail callbacks: detail and share results come as untyped Object, failures as the
 * Throwable.
 */
package com.velsabex.qichetong.view.marketing;

/**
 * 我的拼团详情列表
 */
public interface CollageDetailsView {

    //拼团详情
    void onGetCollageDetailsSuccess(Object obj);
    void onGetCollageDetailsError(Throwable t);

    //分享
    void onGetShareSuccess(Object obj);
    void onGetShareError(Throwable t);
}
