/*
 * Loads a used-car payment order detail from the given url through getCarPayOrderDetail on the
 * NewCommonAclient service, then hands the raw reply or the error to UsedPayDetailsView.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.usedcar.UsedPayDetailsView;

public class UsedPayDetailsPresenter extends BasePresenter<UsedPayDetailsView> {
    public UsedPayDetailsPresenter(UsedPayDetailsView mvpView) {
        super(mvpView);
    }

    public void getUsedCarOrderDetail(Context context, String url) {
        addSubscription(NewCommonAclient.getApiService(context).getCarPayOrderDetail(url), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetCarOrderDetailsSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, and then the same Throwable goes to the view
                // so it can decide how to present the failure.
                super.onError(e);
                mvpView.onGetCarOrderDetailsError(e);
            }
        });
    }
}
