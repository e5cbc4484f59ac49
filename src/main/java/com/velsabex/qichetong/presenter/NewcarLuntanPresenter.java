/*
 * Ties a NewcarLuntanView to BasePresenter; the class itself starts no requests and only holds the
 * view.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.NewcarLuntanView;

public class NewcarLuntanPresenter extends BasePresenter<NewcarLuntanView> {
    public NewcarLuntanPresenter(NewcarLuntanView mvpView) {
        super(mvpView);
    }
}
