/*
 * Fetches one list through CommonAclient's API service using the caller's Context, then hands the
 * raw response string to CheyouView or tells the view that the call failed.
 */
package com.velsabex.qichetong.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.CheyouView;

public class CheyouPresenter extends BasePresenter<CheyouView> {
    public CheyouPresenter(CheyouView mvpView) {
        super(mvpView);
    }

    public void getCY(Context mContext){
        addSubscription(CommonAclient.getApiService(mContext).cheyou(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getCheyouList(s);
            }

            @Override
            protected void onError() {
                // The base no-argument error handling runs before the view's error hook, and the
                // view gets no exception detail.
                super.onError();
                mvpView.getCheyouError();
            }
        });
    }

}
