/*
 * Ties a MorenView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.MorenView;

public class MorenPresenter extends BasePresenter<MorenView> {

    public MorenPresenter(MorenView mvpView) {
        super(mvpView);
    }
}
