package com.velsabex.qichetong.presenter.serivce;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.service.SerivceView;

/*******************************************************************************
 * Describe:服务页面Presenter
 * Holds only the view; the service page sends no requests through it.
 *******************************************************************************
 */
public class ServicePresenter extends BasePresenter<SerivceView> {

    public ServicePresenter(SerivceView mvpView) {
        super(mvpView);
    }
}
