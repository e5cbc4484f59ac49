/*
 * Ties a YouXuanView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.YouXuanView;

public class YouXuanPresenter extends BasePresenter<YouXuanView> {

    public YouXuanPresenter(YouXuanView mvpView) {
        super(mvpView);
    }
}
