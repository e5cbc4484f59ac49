package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewcarTuangouView;

/**
 * Holds only the view; this presenter sends no requests.
 */
public class NewcarTuangouPresenter extends BasePresenter<NewcarTuangouView> {
    public NewcarTuangouPresenter(NewcarTuangouView mvpView) {
        super(mvpView);
    }
}
