/*
 * Only binds a LeaseApplyInfoView to BasePresenter; it starts no requests, so all its behaviour is
 * inherited.
 */
package com.velsabex.qichetong.presenter.mine.lease;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.mine.lease.LeaseApplyInfoView;

public class LeaseApplyInfoPresenter extends BasePresenter<LeaseApplyInfoView> {

    public LeaseApplyInfoPresenter(LeaseApplyInfoView mvpView) {
        super(mvpView);
    }

}
