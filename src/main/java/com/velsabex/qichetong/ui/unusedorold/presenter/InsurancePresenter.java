/*
 * Presenter for InsuranceView that only passes the view to BasePresenter and adds no requests of
 * its own.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.InsuranceView;

public class InsurancePresenter extends BasePresenter<InsuranceView> {
    public InsurancePresenter(InsuranceView mvpView) {
        super(mvpView);
    }
}
