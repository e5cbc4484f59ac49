/*
 * Binds a FuelOilTypeView to the base presenter and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.homepage.usedcar.FuelOilTypeView;

public class FuelOilTypePresenter extends BasePresenter<FuelOilTypeView> {
    public FuelOilTypePresenter(FuelOilTypeView mvpView) {
        super(mvpView);
    }
}
