/*
 * Drives the phone-entry login screen. It checks whether a number is registered, requests a
 * verification code, logs in by code, by JSON body or by a third-party openId, and registers a
 * third-party account. Each method sends one request and passes the raw reply string to an
 * InputPhoneView callback. The code login adds the app version, channel sources from
 * SharedPreferencesUtil and the channel name to the caller's arguments. The calls are spread over
 * NewCommonAclient, NewGetCodeAppClient and NewLoginClient.
 */
package com.velsabex.qichetong.presenter.login;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewGetCodeAppClient;
import com.velsabex.qichetong.base.NewLoginClient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.update.utils.Tools;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.view.login.InputPhoneView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InputPhonePresenter extends BasePresenter<InputPhoneView>{
    public InputPhonePresenter(InputPhoneView mvpView) {
        super(mvpView);
    }

    /**是否注册*/
    public void isMobileHasRegister(Context context,String tel){
        addSubscription(NewCommonAclient.getApiService(context).isMobileHasRegister(tel), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onIsMobileHasRegisterSuccess(s);
            }

            // Overrides the Throwable-taking onError instead of the no-argument onError used by
            // most calls here; super.onError(throwable) still runs first.
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mvpView.onIsMobileHasRegisterError();
            }
        });
    }
    /**获取验证码*/
    public void getCode(String mobile,String msgType,String deviceId){
        // The fourth argument is always an empty string, and the code client is obtained without a
        // Context.
        addSubscription(NewGetCodeAppClient.getApiService().getVerificationCode(mobile,msgType,deviceId,""), new SubscriberCallBack<String>() {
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
    /**快速登录*/
    public void Login(Context context,String phoneNum,String code,String imei,String clientId,String os,String model,String invitedCode){
        // getChannelSources must return at least three entries, because indexes 0 to 2 are read
        // directly; a shorter array throws ArrayIndexOutOfBoundsException before any request is
        // sent.
        String[] channelSources = SharedPreferencesUtil.getChannelSources();
        // After model come the app version, three channel sources, the channel name, a fixed empty
        // string and the invite code; RegisteredPresenter sends "1" in the place of that empty
        // string.
        addSubscription(NewLoginClient.getApiService(context).Login(phoneNum,code,imei,clientId,os, Tools.getVersionName(context),model,channelSources[0],channelSources[1],channelSources[2],MyToolsUtil.getChannelName(),"", invitedCode), new SubscriberCallBack<String>() {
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

    public void thirdChannelRegLogin(Context context,String openId){
        // Third-party login goes through NewCommonAclient, while third-party registration below
        // uses NewLoginClient.
        addSubscription(NewCommonAclient.getApiService(context).thirdChannelRegLogin(openId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onThirdChannelRegLoginSuccess(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onThirdChannelRegLoginError();
            }
        });
    }

    public void thirdChannelRegister(Context context,String openId){
        addSubscription(NewLoginClient.getApiService(context).thirdChannelRegister(openId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onThirdChannelRegisterSuccess(s);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mvpView.onThirdChannelRegisterError();
            }
        });
    }

    public void smsLogin(Context context,String body){
        // body must already be a JSON string, because it is sent as it is with an application/json
        // media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        addSubscription(NewLoginClient.getApiService(context).smsLogin(requestBody), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                Logger.i(s.toString());
                mvpView.onLogin(s);
            }

            @Override
            protected void onError() {
                super.onError();
                // Success shares onLogin with Login, but failure reports onCodeError rather than
                // onLoginError.
                mvpView.onCodeError();
            }
        });
    }
}
