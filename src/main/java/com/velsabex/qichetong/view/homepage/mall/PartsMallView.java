/*
 * Reports the parts mall home as an Object and banners as a String, with failures as Throwable.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface PartsMallView {
    //首页
    void onPartsMallHomeSuccess(Object result);
    void onPartsMallHomeError(Throwable e);

    void onGetBannerSuccess(String result);
    void onGetBannerErroe(Throwable e);
}
