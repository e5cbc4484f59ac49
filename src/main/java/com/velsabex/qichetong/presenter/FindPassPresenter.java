/*
 * Handles two steps for a FindPassView: getCode requests a verification code, and FindPwdLogin
 * submits the new password. Each logs the raw reply and passes it to its own view success or error
 * callback.
 */
package com.velsabex.qichetong.presenter;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.FindPassClient;
import com.velsabex.qichetong.base.NewGetCodeAppClient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.FindPassView;

public class FindPassPresenter extends BasePresenter<FindPassView> {

    public FindPassPresenter(FindPassView mvpView) {
        super(mvpView);
    }

    //修改密码
    public void FindPwdLogin(String phone,String code,String newpass,String time){
        // The client is built per call from the path string plus phone, code and time. Phone and
        // code are then sent again as request arguments, together with newpass.
        addSubscription(FindPassClient.getApiService("App_Ir/update",phone,code,time).FindPwdLogin(phone,code,newpass), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                Logger.i(response.toString());
                mvpView.onFindPass(response);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onFindPassError();
            }
        });
    }
    //验证码
    public void getCode(String phone,String time,String type){
        // The client is fetched without arguments, and the request carries phone and type.
        addSubscription(NewGetCodeAppClient.getApiService().getCode(phone,type), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                Logger.i(response.toString());
                mvpView.onFindPassCode(response);
            }
            @Override
            protected void onError() {
                super.onError();
                mvpView.onFindPassCodeError();
            }
        });
    }
}
