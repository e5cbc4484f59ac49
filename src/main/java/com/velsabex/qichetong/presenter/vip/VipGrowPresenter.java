package com.velsabex.qichetong.presenter.vip;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.vip.VipGrowView;

/*******************************************************************************
 * Describe:成长值明细页面Presenter
 * Holds only the view; the page sends no requests through it.
 *******************************************************************************
 */
public class VipGrowPresenter extends BasePresenter<VipGrowView> {

    public VipGrowPresenter(VipGrowView mvpView) {
        super(mvpView);
    }
}
