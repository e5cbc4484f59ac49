/*
 * Callbacks for three requests: third-party registration check, login and verification code.
 * Successes get the raw result string; errors carry no cause.
 */
package com.velsabex.qichetong.view.login;

/**
 * 登录界面
 */
public interface RegisteredView {
    //微信第三方是否需要填写手机接口
    void onThirdChannelRegisterSuccess(String result);
    void onThirdChannelRegisterError();

    //登录
    void onLogin(String result);
    void onLoginError();

    //获取验证码，没有绑定的是否需要微信验证
    void onGetCode(String result);
    void onCodeError();
}
