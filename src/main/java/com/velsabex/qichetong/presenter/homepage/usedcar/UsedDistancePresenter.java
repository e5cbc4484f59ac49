/*
 * Binds a UsedDistanceView to the base presenter and adds no requests or state of its own.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.homepage.usedcar.UsedDistanceView;

public class UsedDistancePresenter extends BasePresenter<UsedDistanceView> {
    public UsedDistancePresenter(UsedDistanceView mvpView) {
        super(mvpView);
    }
}
