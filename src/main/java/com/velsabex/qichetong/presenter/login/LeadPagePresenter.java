/*
 * Backs the lead page with a single request: getWeb fetches the registration page through
 * NewCommonAclient and passes the returned string to onAgrdespWebSuccess, or calls
 * onAgrdespWebError on failure.
 */
package com.velsabex.qichetong.presenter.login;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.login.LeadPageView;

public class LeadPagePresenter extends BasePresenter<LeadPageView> {
    public LeadPagePresenter(LeadPageView mvpView) {
        super(mvpView);
    }

    /**取新用户注册html*/
    public void getWeb(){
        // Uses the no-argument getApiService overload, so no Context is needed.
        addSubscription(NewCommonAclient.getApiService().getAgrdespWeb(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onAgrdespWebSuccess(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onAgrdespWebError();
            }
        });
    }
}
