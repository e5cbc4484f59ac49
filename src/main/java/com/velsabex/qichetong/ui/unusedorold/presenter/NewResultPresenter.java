package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewResultView;

/**
 * Holds only the view; this presenter sends no requests.
 */
public class NewResultPresenter extends BasePresenter<NewResultView> {
    public NewResultPresenter(NewResultView mvpView) {
        super(mvpView);
    }
}
