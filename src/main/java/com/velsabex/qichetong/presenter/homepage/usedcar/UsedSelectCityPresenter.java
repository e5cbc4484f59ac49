/*
 * Ties a UsedSelectCityView to BasePresenter without adding any request methods or state.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.homepage.usedcar.UsedSelectCityView;

public class UsedSelectCityPresenter extends BasePresenter<UsedSelectCityView> {
    public UsedSelectCityPresenter(UsedSelectCityView mvpView) {
        super(mvpView);
    }
}
