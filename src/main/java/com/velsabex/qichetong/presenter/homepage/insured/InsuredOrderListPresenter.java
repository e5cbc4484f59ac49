/*
 * Binds InsuredOrderListView to BasePresenter and adds no requests of its own, so the screen gets
 * only what the base class provides.
 */
package com.velsabex.qichetong.presenter.homepage.insured;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.homepage.insured.InsuredOrderListView;

public class InsuredOrderListPresenter extends BasePresenter<InsuredOrderListView> {
    public InsuredOrderListPresenter(InsuredOrderListView mvpView) {
        super(mvpView);
    }
}
