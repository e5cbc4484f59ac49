package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewCarDetailsBpdbFgView;

/**
 * Attaches a NewCarDetailsBpdbFgView to BasePresenter through the constructor; it defines no
 * requests.
 */
public class NewCarDetailsBpdbFgPresenter extends BasePresenter<NewCarDetailsBpdbFgView> {
    public NewCarDetailsBpdbFgPresenter(NewCarDetailsBpdbFgView mvpView) {
        super(mvpView);
    }
}
