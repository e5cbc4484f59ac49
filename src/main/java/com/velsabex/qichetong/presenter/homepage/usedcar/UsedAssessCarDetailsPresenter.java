/*
 * Binds a UsedAssessCarDetailsView to the base presenter and declares no requests or state of its
 * own.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.homepage.usedcar.UsedAssessCarDetailsView;

public class UsedAssessCarDetailsPresenter extends BasePresenter<UsedAssessCarDetailsView> {
    public UsedAssessCarDetailsPresenter(UsedAssessCarDetailsView mvpView) {
        super(mvpView);
    }
}
