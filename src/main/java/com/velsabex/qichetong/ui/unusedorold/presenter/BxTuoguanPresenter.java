/*
 * Binds a BxTuoguanView to BasePresenter without adding any requests of its own, so only inherited
 * behavior is available.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.BxTuoguanView;

public class BxTuoguanPresenter extends BasePresenter<BxTuoguanView> {
    public BxTuoguanPresenter(BxTuoguanView mvpView) {
        super(mvpView);
    }
}
