/*
 * Ties a CheliangDaiView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.CheliangDaiView;

public class CheliangDaiPresenter extends BasePresenter<CheliangDaiView> {

    public CheliangDaiPresenter(CheliangDaiView mvpView) {
        super(mvpView);
    }
}
