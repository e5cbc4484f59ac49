/*
 * Login screen callbacks as four success/error pairs; each success gets the raw result string, and
 * each error method takes no arguments.
 */
package com.velsabex.qichetong.view.login;

/**
 * 登录界面
 */
public interface LoginView {

    //微信第三方更新手机号接口
    void onThirdChannelRegLoginSuccess(String result);
    void onThirdChannelRegLoginError();

    //隐私协议
    void onAgrdespWebSuccess(String result);
    void onAgrdespWebError();

    //登录
    void onLogin(String result);
    void onLoginError();

    //获取验证码，没有绑定的是否需要微信验证
    void onGetCode(String result);
    void onCodeError();
}
