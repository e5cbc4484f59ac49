/*
 * Requests an item list from CommonAclient's getBaoyangItems for a car described by brand, model,
 * number_date, mileage, lastdate, last_mileage and vin. The String response is logged and passed
 * to ByFanganView's getByItemsSuccess. Errors go to getByItemsError after the base handling.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.ByFanganView;

public class ByFanganPresenter extends BasePresenter<ByFanganView> {
    public ByFanganPresenter(ByFanganView mvpView) {
        super(mvpView);
    }
    public void getItems(Context context,String brand
        ,String model
        ,String number_date
        , String mileage
        ,String lastdate
        ,String last_mileage
                         ,String vin){
        // All seven values are passed as Strings in signature order, so numeric fields such as
        // mileage must already be formatted by the caller.
        addSubscription(CommonAclient.getApiService(context).getBaoyangItems(brand, model, number_date, mileage, lastdate, last_mileage, vin), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
               Logger.i(obj.toString());
                mvpView.getByItemsSuccess(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getByItemsError();
            }
        });

    }
}
