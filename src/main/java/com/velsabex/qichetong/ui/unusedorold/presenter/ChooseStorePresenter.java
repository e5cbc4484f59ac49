/*
 * Loads the store list for a store picker from NewCommonAclient's GetShopSpinner. The String
 * response goes to ChooseStoreView's getMenDian, or getMenDianError is called on failure.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.ChooseStoreView;

public class ChooseStorePresenter extends BasePresenter<ChooseStoreView> {
    public ChooseStorePresenter(ChooseStoreView mvpView) {
        super(mvpView);
    }
    public void getshopsInfo(Context context){
        // These fixed literal arguments differ from the ones BuyPrPresenter sends to the same
        // endpoint, since each presenter sets its own.
        addSubscription(NewCommonAclient.getApiService(context).GetShopSpinner("1","2"), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                mvpView.getMenDian(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getMenDianError();

            }
        });


    }
}
