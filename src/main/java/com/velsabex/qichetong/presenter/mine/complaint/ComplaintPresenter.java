/*
 * Connects a complaint view to the shared presenter base without adding any requests of its own.
 */
package com.velsabex.qichetong.presenter.mine.complaint;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.mine.complaint.ComplaintView;

public class ComplaintPresenter extends BasePresenter<ComplaintView> {
    public ComplaintPresenter(ComplaintView mvpView) {
        super(mvpView);
    }
}
