package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewCarDetailsView;

/**
 * Ties a NewCarDetailsView to BasePresenter through the constructor and adds no methods of its
 * own.
 */
public class NewCarDetailsPresenter extends BasePresenter<NewCarDetailsView> {
    public NewCarDetailsPresenter(NewCarDetailsView mvpView) {
        super(mvpView);
    }
}
