/*
 * Loads flow information through CommonAclient for NewcarZhaocheView. getFlowInfo receives the raw
 * string, and getFlowError is called after the base error handling.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.NewcarZhaocheView;

public class NewcarZhaochePresenter extends BasePresenter<NewcarZhaocheView> {
    public NewcarZhaochePresenter(NewcarZhaocheView mvpView) {
        super(mvpView);
    }

    /**
     * getFlow takes no arguments, so the request depends only on the context used to build the
     * client.
     */
    public void getFlowInfo(Context mContext){
        addSubscription(CommonAclient.getApiService(mContext).getFlow(),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                mvpView.getFlowInfo(data);

            }

            @Override
            protected void onError(){
                super.onError();
                mvpView.getFlowError();
            }
        });
    }
}
