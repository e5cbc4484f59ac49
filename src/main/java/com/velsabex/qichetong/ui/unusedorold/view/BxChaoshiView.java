/*
 * Receives BxChaoshiPresenter results: news or supermarket detail strings, plus their errors.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface BxChaoshiView {
    void bxNews(String newses);
    void bxError();

    void getBxchaoshi(String newses);
    void getError();
}
