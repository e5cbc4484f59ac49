/*
 * Callback contract for brand, car model, image URL, simulate and inSert results, each with a
 * success method carrying its payload and an error method, on top of PromptContentView.
 */
package com.velsabex.qichetong.view.homepage.insured;

import com.velsabex.qichetong.view.PromptContentView;

public interface ToubaoView extends PromptContentView {
    void onGetBrandError(Throwable e);

    void onGetBrandSuccess(Object object);

    void onGetCarModelError(Throwable e);

    void onGetCarModelSuccess(Object object);

    void getImgUrl(String url);

    void getImgUrlError();

    void getSimulate(String simulate);

    void getSimulateError();

    void inSert(String insert);

    void inSertError();
}
