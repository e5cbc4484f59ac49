/*
 * Drives the login screen. It requests a verification code, logs in by code, by a JSON body or by
 * a third-party openId, and fetches the registration agreement page. Each method sends one request
 * and hands the raw reply string to a LoginView callback. Failures go to per-request error
 * callbacks, except that the JSON login reports through onCodeError. The code login adds the app
 * version, stored channel sources and the channel name to the caller's arguments.
 */
package com.velsabex.qichetong.presenter.login;

import android.content.Context;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewGetCodeAppClient;
import com.velsabex.qichetong.base.NewLoginClient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.update.utils.Tools;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.view.login.LoginView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginView>{
    public LoginPresenter(LoginView mvpView) {
        super(mvpView);
    }


    /**获取验证码*/
    public void getCode(String mobile,String msgType,String deviceId){
        // This is the same request as InputPhonePresenter.getCode, with an empty fourth argument
        // and a client built without a Context.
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
    public void Login(Context context,String phoneNum,String code,String imei,String clientId,String os,String model, String invitedCode){
        String[] channelSources = SharedPreferencesUtil.getChannelSources();
        // Logs the three channel sources under the "channels" tag before the request; indexes 0 to
        // 2 are read here first, so an array with fewer than three entries fails on this line.
        Log.i("channels","=="+channelSources[0]+"=="+channelSources[1]+"=="+channelSources[2]);
        // The fixed empty string sits where RegisteredPresenter passes "1"; the rest of the
        // arguments match InputPhonePresenter.Login.
        addSubscription(NewLoginClient.getApiService(context).Login(phoneNum,code,imei,clientId,os,Tools.getVersionName(context),model,channelSources[0],channelSources[1],channelSources[2],MyToolsUtil.getChannelName(),"", invitedCode), new SubscriberCallBack<String>() {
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

    public void getWeb(){
        // Sends the same request as LeadPagePresenter.getWeb, through the no-argument client
        // overload.
        addSubscription(NewCommonAclient.getApiService().getAgrdespWeb(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onAgrdespWebSuccess(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onAgrdespWebError();
            }
        });
    }

    public void smsLogin(Context context,String body){
        // body is sent verbatim as application/json, so the caller must build the JSON.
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
                // Failures of this login path arrive as onCodeError, not onLoginError.
                mvpView.onCodeError();
            }
        });
    }
}
