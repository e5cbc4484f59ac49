/*
 * Ties a ZongheDaiView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.ZongheDaiView;

public class ZongheDaiPresenter extends BasePresenter<ZongheDaiView>{


    public ZongheDaiPresenter(ZongheDaiView mvpView) {
        super(mvpView);
    }
}
