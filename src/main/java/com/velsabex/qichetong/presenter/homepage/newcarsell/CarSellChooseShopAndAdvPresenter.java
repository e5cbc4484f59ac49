/*
 * Sends an intent-order creation request and reports the outcome to the bound
 * CarSellChooseShopAndAdvView.
 */
package com.velsabex.qichetong.presenter.homepage.newcarsell;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.newcarsell.CarSellChooseShopAndAdvView;

public class CarSellChooseShopAndAdvPresenter extends BasePresenter<CarSellChooseShopAndAdvView> {

    public CarSellChooseShopAndAdvPresenter(CarSellChooseShopAndAdvView mvpView) {
       super(mvpView);
    }

    /**
     * The caller supplies the request body as an already-built JSON string, and on success the
     * view gets the raw response string without any parsing.
     */
    public void createIntentOrder(Context context,String json){
        addSubscription(NewCommonSclient.getApiService(context).createIntentOrder(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onCreateIntentOrderSuccess(result);
            }
            @Override
            public void onError(Throwable e) {
                // The base callback's error handling runs before the view is told, and the view
                // gets no Throwable, only the fact that the request failed.
                super.onError(e);
                mvpView.onCreateIntentOrderError();
            }
        });
    }

}
