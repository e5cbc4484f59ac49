package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewcarLuntanView;

/**
 * Holds only the view; this presenter sends no requests.
 */
public class NewcarLuntanPresenter extends BasePresenter<NewcarLuntanView> {
    public NewcarLuntanPresenter(NewcarLuntanView mvpView) {
        super(mvpView);
    }
}
