/*
 * Ties a MetalplateView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.MetalplateView;

public class MetalplatePresenter extends BasePresenter<MetalplateView> {

    public MetalplatePresenter(MetalplateView mvpView) {
        super(mvpView);
    }
}
