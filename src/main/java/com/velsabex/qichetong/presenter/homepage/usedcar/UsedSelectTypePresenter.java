/*
 * Requests the used-car type list from the given url through getUsedCarTypeList on the
 * NewCommonAclient service, then passes the unparsed reply or the error to UsedSelectCarTypeView.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.usedcar.UsedSelectCarTypeView;

public class UsedSelectTypePresenter extends BasePresenter<UsedSelectCarTypeView> {
    public UsedSelectTypePresenter(UsedSelectCarTypeView mvpView) {
        super(mvpView);
    }

    public void getCarTypeList(Context context, String url) {
        addSubscription(NewCommonAclient.getApiService(context).getUsedCarTypeList(url), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetCarTypeListSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError keeps the base handling, and the view then receives the same
                // Throwable.
                super.onError(e);
                mvpView.onGetCarTypeListError(e);
            }
        });
    }
}
