/*
 * Fetches a list from CommonAclient's GetLeXiang, which takes no arguments, and passes the String
 * response to LexiangBXView's getLxbxlist. On failure, getError is called after the base
 * callback's error handling.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.LexiangBXView;

public class LexiangBXPresenter extends BasePresenter<LexiangBXView> {
    public LexiangBXPresenter(LexiangBXView mvpView) {
        super(mvpView);
    }
    public void getlxbxlist(Context context){
        // Nothing but the service itself depends on the caller, so repeated calls issue the same
        // request.
        addSubscription(CommonAclient.getApiService(context).GetLeXiang(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                mvpView.getLxbxlist(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getError();
            }
        });
    }
}
