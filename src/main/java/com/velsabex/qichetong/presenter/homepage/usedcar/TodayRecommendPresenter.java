/*
 * Binds a TodayRecommendView to the base presenter and declares no requests or state of its own.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.homepage.usedcar.TodayRecommendView;

public class TodayRecommendPresenter extends BasePresenter<TodayRecommendView> {
    public TodayRecommendPresenter(TodayRecommendView mvpView) {
        super(mvpView);
    }
}
