/*
 * Submits an enterprise form of mobile, user_logicid, enterprise_name, intention, address and
 * industry through a CommonSclient service built from a controller and a time string. The String
 * reply is logged and passed to DiffcompanyView's onDcompanySuccess.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.DiffcompanyView;

public class DiffcompanyPresenter extends BasePresenter<DiffcompanyView> {
    public DiffcompanyPresenter(DiffcompanyView mvpView) {
        super(mvpView);
    }
    public  void SendDcompanyInfo(Context context, String controller, String time, String mobile,
                                  String user_logicid, String enterprise_name, String intention, String address, String industry){
        // controller and time are consumed by getApiService and are not sent with the form fields,
        // which go to sendDcompanyInfo in declared order.
        addSubscription(CommonSclient.getApiService(context, controller, time).sendDcompanyInfo(mobile,
                user_logicid,
                enterprise_name,
                intention,
                address,
                industry), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                Logger.i(obj.toString());
                mvpView.onDcompanySuccess(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                // The view's generic onError is the only failure signal here, and no detail of the
                // failure is passed along.
                mvpView.onError();
            }
        });

    }
}
