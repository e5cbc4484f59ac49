/*
 * Binds a UsedAdvancedFilterView to the base presenter and declares no requests or state of its
 * own.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.homepage.usedcar.UsedAdvancedFilterView;

public class UsedAdvancedFilterPresenter extends BasePresenter<UsedAdvancedFilterView> {
    public UsedAdvancedFilterPresenter(UsedAdvancedFilterView mvpView) {
        super(mvpView);
    }
}
