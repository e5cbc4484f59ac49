/*
 * Callback pair for the store list request. Success receives an untyped Object, and failure
 * receives the Throwable.
 */
package com.velsabex.qichetong.view.publicmodule;

/*******************************************************************************
 * Describe:获取门店列表页面View
 *******************************************************************************  
 */
public interface ShopChooseView {
    void onShopInfoSuccess(Object data);
    void onShopInfoError(Throwable throwable);
}
