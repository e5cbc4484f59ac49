/*
 * Pairs InsuredQuotedPriceSettingView with BasePresenter and adds no requests, so the screen gets
 * only what the base class supplies.
 */
package com.velsabex.qichetong.presenter.homepage.insured;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.homepage.insured.InsuredQuotedPriceSettingView;

public class InsuredQuotedPriceSettingPresenter extends BasePresenter<InsuredQuotedPriceSettingView> {
    public InsuredQuotedPriceSettingPresenter(InsuredQuotedPriceSettingView mvpView) {
        super(mvpView);
    }
}
