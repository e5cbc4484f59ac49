/*
 * Connects a KeepRepairView to BasePresenter and declares no requests, leaving only inherited
 * behavior.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.KeepRepairView;

public class KeepRepairPresenter extends BasePresenter<KeepRepairView> {
    public KeepRepairPresenter(KeepRepairView mvpView) {
        super(mvpView);
    }
}
