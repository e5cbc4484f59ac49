/*
 * Fetches a user's verification record through AppClient for the given user id and forwards the
 * raw reply to the view. On failure the base callback's no-argument error hook runs, then the
 * view's onError. Unlike the other presenters here, no Context is needed.
 */
package com.velsabex.qichetong.presenter.homepage.memberapprove;

import com.velsabex.qichetong.base.AppClient;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.memberapprove.ApproveView;

public class ApprovePresenter extends BasePresenter<ApproveView> {
    public ApprovePresenter(ApproveView mvpView) {
        super(mvpView);
    }

    public void getApproveInfo(String userid){
        addSubscription(AppClient.getApiService().getApprove(userid), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetApproveSuccess(result);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onError();
            }
        });
    }
}
