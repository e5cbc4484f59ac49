/*
 * Ties a ChazhaoView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.ChazhaoView;

public class ChazhaoPresenter extends BasePresenter<ChazhaoView> {

    public ChazhaoPresenter(ChazhaoView mvpView) {
        super(mvpView);
    }
}
