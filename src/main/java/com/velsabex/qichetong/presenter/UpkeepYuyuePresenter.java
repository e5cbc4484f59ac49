/*
 * Ties an UpkeepYuyueView to BasePresenter through the constructor and adds no requests of its
 * own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.UpkeepYuyueView;

public class UpkeepYuyuePresenter extends BasePresenter<UpkeepYuyueView> {

    public UpkeepYuyuePresenter(UpkeepYuyueView mvpView) {
        super(mvpView);
    }
}
