/*
 * Backs an ApplyCashView with three requests, all built from
 * NewCommonAclient.getApiService(context): application details, isVerfiy and submission of the
 * application. Every response goes to the view as the raw string. Every failure goes through
 * super.onError before the matching error method on the view. The presenter puts no order on these
 * calls, so any order between them, such as checking isVerfiy before submitting, is left to the
 * caller.
 */
package com.velsabex.qichetong.presenter.mine.achievement;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.achievement.ApplyCashView;

public class ApplyCashPresenter extends BasePresenter<ApplyCashView> {
    public ApplyCashPresenter(ApplyCashView mvpView) {
        super(mvpView);
    }

    public void getApplyCashDetails(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).getApplyCashDetails(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetApplyCashDetailsSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetApplyCashDetailsError(e);
            }
        });
    }

    /**
     * The isVerfiy result is passed on as the raw string, so the view has to work out the answer
     * from it.
     */
    public void isVerfiy(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).isVerfiy(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onIsVerfiySuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onIsVerfiyError(e);
            }
        });
    }

    /**
     * The presenter does not look inside the returned string, so the view decides from it whether
     * the submission was accepted.
     */
    public void submitApplyCash(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).submitApplyCash(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onSubmitApplyCashSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSubmitApplyCashError(e);
            }
        });
    }
}
