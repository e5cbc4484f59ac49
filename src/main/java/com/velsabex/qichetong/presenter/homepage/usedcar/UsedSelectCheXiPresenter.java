/*
 * Fetches the CheXi list for the url passed in through getUsedCheXiList on the NewCommonAclient
 * service, then routes the reply string or the Throwable to UsedSelectCheXiView.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.usedcar.UsedSelectCheXiView;

public class UsedSelectCheXiPresenter extends BasePresenter<UsedSelectCheXiView> {
    public UsedSelectCheXiPresenter(UsedSelectCheXiView mvpView) {
        super(mvpView);
    }

    public void getCheXiList(Context context,String url){
        addSubscription(NewCommonAclient.getApiService(context).getUsedCheXiList(url), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetCheXiListSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs before the view is notified with the original error.
                super.onError(e);
                mvpView.onGetCheXiListError(e);
            }
        });
    }
}
