/*
 * Ties a UsedJinrongView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.UsedJinrongView;

public class UsedJinrongPresenter extends BasePresenter<UsedJinrongView>{

    public UsedJinrongPresenter(UsedJinrongView mvpView) {
        super(mvpView);
    }
}
