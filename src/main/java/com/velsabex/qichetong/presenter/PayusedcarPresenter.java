/*
 * Ties a PayusedcarView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.PayusedcarView;

public class PayusedcarPresenter extends BasePresenter<PayusedcarView> {

    public PayusedcarPresenter(PayusedcarView mvpView) {
        super(mvpView);
    }

}
