/*
 * Requests an index URL and an advertisement through NewCommonAclient's API service and passes the
 * raw response strings to SplashView. Both calls override onError(Throwable), run the base
 * handling, and then forward the exception to the view.
 */
package com.velsabex.qichetong.presenter.advertising;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.advertising.SplashView;

public class SplashPresenter extends BasePresenter<SplashView> {
    public SplashPresenter(SplashView mvpView) {
        super(mvpView);
    }

    /**
     * Takes no argument besides the Context used to obtain the API service.
     */
    public void getIndexUrl(Context mContext){
        addSubscription(NewCommonAclient.getApiService(mContext).getIndexUrl(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetIndexSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs before the view sees the error.
                super.onError(e);
                mvpView.onGetIndexError(e);
            }
        });
    }

    /**
     * params goes to getNewAD unchanged, so the caller must build it.
     */
    public void getNewAD(Context mContext,String params){
        addSubscription(NewCommonAclient.getApiService(mContext).getNewAD(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetNewADSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetNewADError(e);
            }
        });
    }
}
