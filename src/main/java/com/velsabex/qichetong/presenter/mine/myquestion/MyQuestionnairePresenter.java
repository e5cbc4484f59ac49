/*
 * Wraps two requests for a MyQuestionnaireView: loading the questionnaire list and sending a
 * questionnaire change. Both take the caller's Context to obtain the API service and register
 * through addSubscription. Each passes either the raw reply string or the Throwable to the
 * matching view method, and nothing is parsed here.
 */
package com.velsabex.qichetong.presenter.mine.myquestion;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.myquestion.MyQuestionnaireView;

public class MyQuestionnairePresenter extends BasePresenter<MyQuestionnaireView> {

    public MyQuestionnairePresenter(MyQuestionnaireView mvpView) {
        super(mvpView);
    }

    public void getMyQuestionnaireList(Context context, String data){
        addSubscription(NewCommonAclient.getApiService(context).getMyQuestionnaireList(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetMyQuestionnaireSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetMyQuestionnaireError(e);
            }
        });
    }

    /**
     * Independent of getMyQuestionnaireList, and no ordering is enforced between them. A caller
     * that wants the list refreshed after a change must request it again from the success
     * callback.
     */
    public void getQuestionnaireChange(Context context, String data){
        addSubscription(NewCommonAclient.getApiService(context).getQuestionnaireChange(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetQuestionnaireChangeSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetQuestionnaireChangeError(e);
            }
        });
    }
}
