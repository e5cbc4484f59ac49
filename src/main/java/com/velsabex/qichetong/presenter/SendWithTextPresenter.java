/*
 * Ties a SendWithTextView to BasePresenter through the constructor and adds no requests of its
 * own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.SendWithTextView;

public class SendWithTextPresenter extends BasePresenter<SendWithTextView> {

    public SendWithTextPresenter(SendWithTextView mvpView) {
        super(mvpView);
    }
}
