/*
 * Callbacks for the phone-number entry screen, in five success/error pairs: third-party
 * registration check, third-party phone update, registration lookup, login and code fetch.
 * Successes get the raw result string; errors get no cause.
 */
package com.velsabex.qichetong.view.login;

/**
 * 手机号输入界面
 */
public interface InputPhoneView {
    //微信第三方是否需要填写手机接口
    void onThirdChannelRegisterSuccess(String result);
    void onThirdChannelRegisterError();

    //微信第三方更新手机号接口
    void onThirdChannelRegLoginSuccess(String result);
    void onThirdChannelRegLoginError();

    //是否注册过
    void onIsMobileHasRegisterSuccess(String result);
    void onIsMobileHasRegisterError();

    //登录
    void onLogin(String result);
    void onLoginError();

    //获取验证码，没有绑定的是否需要微信验证
    void onGetCode(String result);
    void onCodeError();
}
