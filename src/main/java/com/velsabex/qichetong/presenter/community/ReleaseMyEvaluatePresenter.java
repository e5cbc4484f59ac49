/*
 * Submits a new evaluation through NewCommonSclient and tells a ReleaseMyEvaluateView the outcome,
 * passing the raw server reply on success and no cause on failure.
 */
package com.velsabex.qichetong.presenter.community;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.community.ReleaseMyEvaluateView;

public class ReleaseMyEvaluatePresenter extends BasePresenter<ReleaseMyEvaluateView> {
    public ReleaseMyEvaluatePresenter(ReleaseMyEvaluateView mvpView) {
        super(mvpView);
    }
    public void addReleaseEvaluate(String json) {
        // The caller's JSON is the whole request body. Each call registers a separate
        // subscription, so repeated submissions are not merged here.
        addSubscription(NewCommonSclient.getApiService().addReleaseEvaluate(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.addReleaseEvaluateSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Although onError(Throwable) is overridden, addReleaseEvaluateError
                        // receives no argument.
                        mvpView.addReleaseEvaluateError();
                    }
                }
        );
    }
}
