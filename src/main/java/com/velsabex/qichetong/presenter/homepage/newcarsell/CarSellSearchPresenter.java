/*
 * Binds a CarSellSearchView to the presenter base and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter.homepage.newcarsell;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.homepage.newcarsell.CarSellSearchView;

public class CarSellSearchPresenter extends BasePresenter<CarSellSearchView> {

    public CarSellSearchPresenter(CarSellSearchView mvpView) {
       super(mvpView);
    }

}
