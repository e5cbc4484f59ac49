/*
 * Four success-and-error callback pairs: each success passes a String, and each error passes
 * nothing.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface BxShisuanView {
    void onGetBrandInfo(String s);
    void onGetBrandInfoError();
    void sendShisuan(String s );
    void shisuanError();
    void getBxchaoshi(String s);
    void getError();
    void onGetBannerSuccess(String s);
    void onGetBannerErroe();

}
