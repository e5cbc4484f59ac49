/*
 * Ties an IHomeView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.IHomeView;

public class HomePresenter extends BasePresenter<IHomeView>{

    public HomePresenter(IHomeView mvpView) {
        super(mvpView);
    }
}
