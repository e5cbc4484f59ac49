/*
 * Requests detail information for the given type string, logs the raw response and passes it to
 * NineWebView.onGetDetails. On failure the SubscriberCallBack's own onError runs first, then the
 * view's onError.
 */
package com.velsabex.qichetong.presenter.servicecenter.introduce;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.servicecenter.introduce.NineWebView;

/**
 * 九星汽车个体
 */
public class NineWebPresenter extends BasePresenter<NineWebView> {
    public NineWebPresenter(NineWebView mvpView) {
        super(mvpView);
    }
    public void getDetailsInfo(Context context, String type) {
        addSubscription(NewCommonAclient.getApiService(context).ApprInfo(type), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                Logger.i(s.toString());
                mvpView.onGetDetails(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onError();
            }
        });
    }
}
