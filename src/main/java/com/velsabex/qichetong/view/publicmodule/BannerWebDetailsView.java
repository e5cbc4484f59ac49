/*
 * Callback pair for loading activity info by its key. Success receives an untyped Object, and the
 * error callback carries no details.
 */
package com.velsabex.qichetong.view.publicmodule;

/*******************************************************************************
 * Describe:显示广告服务H5页面View
 *******************************************************************************  
 */
public interface BannerWebDetailsView {
    void onGetActivityInfoByActiveKeySuccess(Object data);
    void onGetActivityInfoByActiveKeyError();
}
