/*
 * Ties a SaleusedcarView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.SaleusedcarView;

public class SaleusedcarPresenter extends BasePresenter<SaleusedcarView> {

    public SaleusedcarPresenter(SaleusedcarView mvpView) {
        super(mvpView);
    }
}
