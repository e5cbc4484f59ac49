/*
 * Fetches a list for a CashJiLuListView with one request that needs a Context. The raw response
 * string goes to onGetCashJiLuListSuccess, and a failure goes to onGetCashJiLuListError after
 * super.onError has run.
 */
package com.velsabex.qichetong.presenter.mine.achievement;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.achievement.CashJiLuListView;

public class CashJiLuListPresenter extends BasePresenter<CashJiLuListView> {
    public CashJiLuListPresenter(CashJiLuListView mvpView) {
        super(mvpView);
    }

    public void getCashJiLuList(Context context,String params){
        // This uses the getApiService overload that takes a Context, so the caller must pass a
        // Context with params.
        addSubscription(NewCommonAclient.getApiService(context).getCashJiLuList(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetCashJiLuListSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCashJiLuListError(e);
            }
        });
    }
}
