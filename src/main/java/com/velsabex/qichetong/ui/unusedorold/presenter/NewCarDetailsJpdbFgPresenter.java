package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewCarDetailsJpdbFgView;

/**
 * Attaches a NewCarDetailsJpdbFgView to BasePresenter through the constructor; it defines no
 * requests.
 */
public class NewCarDetailsJpdbFgPresenter extends BasePresenter<NewCarDetailsJpdbFgView> {
    public NewCarDetailsJpdbFgPresenter(NewCarDetailsJpdbFgView mvpView) {
        super(mvpView);
    }
}
