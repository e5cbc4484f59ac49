/*
 * Performs a phone and password login for PassWordView. It logs the raw response and passes it to
 * onPassLogin, or calls onPassLoginError after the base error handling.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.PasswordClient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.PassWordView;

public class PassWordPresenter extends BasePresenter<PassWordView> {
    public PassWordPresenter(PassWordView mvpView) {
        super(mvpView);
    }

    public void PwdLogin(Context mContext, String phone, String pwd, String devicetype, String deviceid, String time){
        // The fixed path "App_Login/index", phone, pwd and time go to PasswordClient.getApiService
        // to build the client. phone and pwd are passed again to PwdLogin with devicetype and
        // deviceid, so both places get the same values from this one call.
        addSubscription(PasswordClient.getApiService(mContext,"App_Login/index",phone,pwd,time).PwdLogin(phone,pwd,devicetype,deviceid),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                Logger.i(data.toString());
                mvpView.onPassLogin(data);
            }

            @Override
            protected void onError(){
                super.onError();
                mvpView.onPassLoginError();
            }
        });
    }
}
