/*
 * Fetches a card's maintenance records and the default car information, each as a raw response
 * string handed to BYjlView. Each method builds its request from NewCommonAclient's ApiService and
 * registers it through addSubscription. Success and failure go to separate view callbacks for each
 * request, so the two requests report independently.
 */
package com.velsabex.qichetong.presenter.mine.upkeephistory;

import android.content.Context;

import com.velsabex.qichetong.base.ApiService;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.upkeephistory.BYjlView;

/**
 * 保养记录
 */
public class BYjlPresenter extends BasePresenter<BYjlView> {

    public BYjlPresenter(BYjlView mvpView) {
        super(mvpView);
    }

    public void getByjlList(Context context, String currentCardNo){
        ApiService mNewCommonAclient = NewCommonAclient.getApiService(context);
        addSubscription(mNewCommonAclient.getByJlList(currentCardNo), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getByJl(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getByJlError();
            }
        });
    }

    public void getDefaultCarInfo(Context context,String params){
        ApiService mClient=NewCommonAclient.getApiService(context);
        addSubscription(mClient.getDefaultCar(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onDefaultCarSuccess(s);
            }

            // Unlike getByjlList, this overrides the Throwable form of onError, so the view
            // receives the error object itself and not just a signal.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onDefaultCarError(e);
            }
        });
    }

}
