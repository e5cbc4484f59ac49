/*
 * Backs the screen that completes registration. It requests a code, logs in with that code and
 * registers a third-party account. Each reply string goes to a RegisteredView callback, and each
 * failure goes to its own error callback. Login builds the same request as the login screens, but
 * passes "1" instead of an empty string in the argument after the channel name.
 */
package com.velsabex.qichetong.presenter.login;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewGetCodeAppClient;
import com.velsabex.qichetong.base.NewLoginClient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.update.utils.Tools;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.view.login.RegisteredView;

/**完善注册信息界面*/
public class RegisteredPresenter extends BasePresenter<RegisteredView>{
    public RegisteredPresenter(RegisteredView mvpView) {
        super(mvpView);
    }

    /**获取验证码*/
    public void getCode(String mobile,String msgType){
        // Calls the two-argument getCode endpoint rather than the getVerificationCode request used
        // by the login screens, so no device id is sent.
        addSubscription(NewGetCodeAppClient.getApiService().getCode(mobile,msgType), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                Logger.i(s.toString());
                mvpView.onGetCode(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onCodeError();
            }
        });

    }
    /**登录*/
    public void Login(Context context,String phoneNum,String code,String imei,String clientId,String os,String model,String invitedCode){
        String[] channelSources = SharedPreferencesUtil.getChannelSources();
        // Channel sources are read at indexes 0 to 2, so an array with fewer than three entries
        // throws before the request is sent.
        addSubscription(NewLoginClient.getApiService(context).Login(phoneNum,code,imei,clientId,os, Tools.getVersionName(context),model,channelSources[0],channelSources[1],channelSources[2],MyToolsUtil.getChannelName(),"1", invitedCode), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                Logger.i(s.toString());
                mvpView.onLogin(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onLoginError();
            }
        });
    }

    public void thirdChannelRegister(Context context,String body){
        // body is passed to thirdChannelRegister as a plain String, not wrapped in a RequestBody
        // as smsLogin does on the login screens.
        addSubscription(NewLoginClient.getApiService(context).thirdChannelRegister(body), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onThirdChannelRegisterSuccess(s);
            }

            // Overrides the Throwable-taking onError, as thirdChannelRegister does in
            // InputPhonePresenter; the base handler runs before the view is notified.
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mvpView.onThirdChannelRegisterError();
            }
        });
    }

}
