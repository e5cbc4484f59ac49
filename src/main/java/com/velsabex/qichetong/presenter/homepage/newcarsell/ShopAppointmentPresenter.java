/*
 * Submits a come-to-shop appointment and notifies the bound ShopAppointmentView with the raw
 * response or a bare failure.
 */
package com.velsabex.qichetong.presenter.homepage.newcarsell;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.newcarsell.ShopAppointmentView;

public class ShopAppointmentPresenter extends BasePresenter<ShopAppointmentView> {

    public ShopAppointmentPresenter(ShopAppointmentView mvpView) {
       super(mvpView);
    }

    /**
     * The Context selects the API service, and the JSON body is sent as supplied. On error the
     * base callback handling runs before the view is told, and the Throwable is not passed on.
     */
    public void commitComeShopAppointment(Context context,String json){
        addSubscription(NewCommonSclient.getApiService(context).commitComeShopAppointment(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.commitComeShopAppointmentSuccess(result);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.commitComeShopAppointmentError();
            }
        });
    }
}
