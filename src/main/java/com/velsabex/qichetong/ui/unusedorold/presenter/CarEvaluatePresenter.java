/*
 * Presenter for a CarEvaluateView that adds nothing to BasePresenter; it only hands the view to
 * the superclass.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.CarEvaluateView;

public class CarEvaluatePresenter extends BasePresenter<CarEvaluateView> {

    public CarEvaluatePresenter(CarEvaluateView mvpView) {
        super(mvpView);
    }
}
