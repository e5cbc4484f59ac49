package com.velsabex.qichetong.presenter.vip;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.vip.SignInRuleView;

/*******************************************************************************
 * Describe:签到规则页面Presenter
 * Holds only the view; the page sends no requests through it.
 *******************************************************************************
 */
public class SignInRulePresenter extends BasePresenter<SignInRuleView> {

    public SignInRulePresenter(SignInRuleView mvpView) {
        super(mvpView);
    }
}
