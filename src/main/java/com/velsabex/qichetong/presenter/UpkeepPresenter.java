/*
 * Ties an UpkeepView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.UpkeepView;

public class UpkeepPresenter extends BasePresenter<UpkeepView> {

    public UpkeepPresenter(UpkeepView mvpView) {
        super(mvpView);
    }
}
