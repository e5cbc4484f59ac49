/*
 * Ties a SendWithVedioView to BasePresenter through its constructor and adds no request methods of
 * its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.SendWithVedioView;

public class SendWithVedioPresenter extends BasePresenter<SendWithVedioView> {

    public SendWithVedioPresenter(SendWithVedioView mvpView) {
        super(mvpView);
    }
}
