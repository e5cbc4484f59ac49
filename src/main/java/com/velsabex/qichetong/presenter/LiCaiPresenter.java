/*
 * Ties a LiCaiView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.LiCaiView;

public class LiCaiPresenter extends BasePresenter<LiCaiView> {

    public LiCaiPresenter(LiCaiView mvpView) {
        super(mvpView);
    }
}
