/*
 * Serves a general H5 page view with three independent NewCommonAclient requests. Each forwards
 * the raw reply string or the Throwable to a matching WebContentView method. Two of them call the
 * same getAppointmentH5 endpoint and differ only in which view callbacks receive the result, so
 * the view tells a page-URL lookup from an appointment lookup by the callback.
 */
package com.velsabex.qichetong.presenter.publicmodule;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.publicmodule.WebContentView;

/**
 * describe:通用H5
 **/
public class WebContentPresenter extends BasePresenter<WebContentView> {
    public WebContentPresenter(WebContentView view) {
        super(view);
    }

    public void getFindWebUrl(String param){
        // getFindWebUrl reuses getAppointmentH5, but the reply is routed to onGetFindWebUrlSuccess
        // instead.
        addSubscription(NewCommonAclient.getApiService().getAppointmentH5(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetFindWebUrlSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetFindWebUrlError(e);
            }
        });
    }

    public void checkIsDistributor(Context context, String param){
        // This is the only call here that builds the service with a Context.
        addSubscription(NewCommonAclient.getApiService(context).checkIsDistributor(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onCheckIsDistributorSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                // Base handling runs before the view's error method, as in the other two calls.
                super.onError(e);
                mvpView.onCheckIsDistributorError(e);
            }
        });
    }

    public void getAppointmentH5(String param){
        addSubscription(NewCommonAclient.getApiService().getAppointmentH5(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetAppointmentH5Success(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAppointmentH5Error(e);
            }
        });
    }
}
