/*
 * Ties an AllinfoView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.AllinfoView;

public class AllinfoPresenter extends BasePresenter<AllinfoView> {

    public AllinfoPresenter(AllinfoView mvpView) {
        super(mvpView);
    }
}
