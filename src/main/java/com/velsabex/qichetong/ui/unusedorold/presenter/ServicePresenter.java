/*
 * Requests web content of a given type through CommonAclient for ServiceView. The raw string goes
 * to onServiceSuccess, and onServiceError is called after super.onError().
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.ServiceView;

public class ServicePresenter extends BasePresenter<ServiceView> {
    public ServicePresenter(ServiceView mvpView) {
        super(mvpView);
    }

    /**
     * type is an int and is passed to getWeb without any range check, so any value the caller
     * supplies is sent.
     */
    public void getWeb(Context mContext,int type){
        addSubscription(CommonAclient.getApiService(mContext).getWeb(type),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                mvpView.onServiceSuccess(data);
            }

            @Override
            protected void onError(){
                super.onError();
                mvpView.onServiceError();
            }
        });
    }
}
