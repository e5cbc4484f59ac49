/*
 * Adds no requests of its own; it only passes CarConditionView to BasePresenter.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.homepage.usedcar.CarConditionView;

public class CarConditionPresenter extends BasePresenter<CarConditionView> {
    public CarConditionPresenter(CarConditionView mvpView) {
        super(mvpView);
    }
}
