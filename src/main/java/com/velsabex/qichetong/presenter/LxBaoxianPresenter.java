/*
 * Ties an LxBaoxianView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.LxBaoxianView;

public class LxBaoxianPresenter extends BasePresenter<LxBaoxianView> {

    public LxBaoxianPresenter(LxBaoxianView mvpView) {
        super(mvpView);
    }
}
