/*
 * Ties a VelsaBexView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.VelsaBexView;

public class VelsaBexPresenter extends BasePresenter<VelsaBexView> {

    public VelsaBexPresenter(VelsaBexView mvpView) {
        super(mvpView);
    }
}
