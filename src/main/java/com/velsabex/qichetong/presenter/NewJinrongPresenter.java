/*
 * Ties a NewJinrongView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.NewJinrongView;

public class NewJinrongPresenter extends BasePresenter<NewJinrongView> {

    public NewJinrongPresenter(NewJinrongView mvpView) {
        super(mvpView);
    }
}
