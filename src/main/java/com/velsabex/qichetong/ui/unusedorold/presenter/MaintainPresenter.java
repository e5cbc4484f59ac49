/*
 * Links a MaintainView to BasePresenter and defines no requests, so only inherited behavior is
 * available.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.MaintainView;

public class MaintainPresenter extends BasePresenter<MaintainView> {
    public MaintainPresenter(MaintainView mvpView) {
        super(mvpView);
    }
}
