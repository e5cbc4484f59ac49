/*
 * Callback pair for loading banners. Success receives a String message, and failure receives the
 * Throwable.
 */
package com.velsabex.qichetong.view.service;

/*******************************************************************************
 * Describe:服务页面View
 *******************************************************************************  
 */
public interface SerivceView {
    void onGetBannerSuccess(String message);
    void onGetBannerErroe(Throwable throwable);
}
