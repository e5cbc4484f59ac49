/*
 * Fetches card information for a member through CommonAclient's getcard, filtered by isStore,
 * grade and price. The String response goes to CardGetView, or getcardError is called on failure.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.CardGetView;

public class CardGetPresenter extends BasePresenter<CardGetView> {
    public CardGetPresenter(CardGetView mvpView) {
        super(mvpView);
    }
    public void getCardInfo(Context context,String menberkey
    ,String isStore
    ,String grade
    ,String price){
        // The parameter named menberkey is sent as the first argument, and the other three follow
        // in the order declared.
        addSubscription(CommonAclient.getApiService(context).getcard(menberkey, isStore, grade, price), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                mvpView.getCardInfo(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getcardError();
            }
        });
    }
}
