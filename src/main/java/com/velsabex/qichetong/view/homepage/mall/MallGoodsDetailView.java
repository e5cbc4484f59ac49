/*
 * Success and error pairs for goods detail, order creation and keep-car HTML, every success
 * payload an untyped Object.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface MallGoodsDetailView {
    void onGetGoodsDetailSuccess(Object object);

    void onGetGoodsDetailError(Throwable throwable);

    void onCreateGoodsOrderSuccess(Object object);

    void onCreateGoodsOrderError(Throwable throwable);

    void onKeepCarHtmlSuccess(Object object);

    void onKeepCarHtmlError(Throwable throwable);
}
