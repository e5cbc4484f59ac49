/*
 * Sends an evaluation, made up of a logicid, an evaluation value and its text, through a
 * CommonSclient service built from controller and time. The String reply is logged and reported to
 * EvaBackView's onEvaBackSuccess. On failure, onError is called after the base callback's own
 * error handling.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.EvaBackView;

public class EvaBackPresenter extends BasePresenter<EvaBackView> {
    public EvaBackPresenter(EvaBackView mvpView) {
        super(mvpView);
    }
    public  void SendEvaBackInfo(Context context, String controller, String time, String logicid, String evaluation, String evaluationtxt){
        addSubscription(CommonSclient.getApiService(context, controller, time).sendEvaBack(logicid, evaluation, evaluationtxt), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                // A null reply would throw at toString here, before the view is notified.
                Logger.i(obj.toString());
                mvpView.onEvaBackSuccess(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onError();
            }
        });
    }
}
