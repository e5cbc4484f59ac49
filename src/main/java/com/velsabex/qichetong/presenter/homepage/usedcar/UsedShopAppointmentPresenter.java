/*
 * Books a shop appointment in the used-car flow by sending the caller-built url to
 * addShopAppointment on the NewCommonAclient service, then reports the raw reply or the Throwable
 * to UsedShopAppointmentView.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.usedcar.UsedShopAppointmentView;

public class UsedShopAppointmentPresenter extends BasePresenter<UsedShopAppointmentView> {
    public UsedShopAppointmentPresenter(UsedShopAppointmentView mvpView) {
        super(mvpView);
    }

    public void addShopAppointment(Context context,String url){
        addSubscription(NewCommonAclient.getApiService(context).addShopAppointment(url), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onAddShopAppointmentSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs before the view hears of the failed booking.
                super.onError(e);
                mvpView.onAddShopAppointmentError(e);
            }
        });
    }
}
