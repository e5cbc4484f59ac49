/*
 * Only binds a LeasePrepaymentView to BasePresenter; it makes no requests, so it behaves exactly
 * like its base class.
 */
package com.velsabex.qichetong.presenter.mine.lease;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.mine.lease.LeasePrepaymentView;

public class LeasePrepaymentPresenter extends BasePresenter<LeasePrepaymentView> {

    public LeasePrepaymentPresenter(LeasePrepaymentView mvpView) {
        super(mvpView);
    }

}
