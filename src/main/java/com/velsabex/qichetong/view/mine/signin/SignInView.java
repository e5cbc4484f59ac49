/*
 * Six request pairs: phone info, starting sign-in, QianDao sign, month calendar, and setting and
 * reading TiXing. Every success takes a String and every failure a Throwable. The start-sign-in
 * error sits last, away from its success method, so match pairs by name.
 */
package com.velsabex.qichetong.view.mine.signin;

public interface SignInView {

    /** 获取手机号成功 */
    void onGetVipPhoneInfoSuccess(String result);

    /** 开始签到成功 */
    void onSubmitVipSignInSuccess(String result);

    /** 获取手机号失败 */
    void onGetVipPhoneInfoError(Throwable e);
    /** 签到成功 */
    void onGetVipQianDaoSignSuccess(String result);
    /** 签到失败 */
    void onGetVipQianDaoSignError(Throwable e);

    /** 获取日历成功 */
    void onGetVipSignInMonthSuccess(String result);
    /** 获取日历失败 */
    void onGetVipSignInMonthError(Throwable e);

    /** 设置签到提醒成功 */
    void onSetSignTiXingSuccess(String result);
    /** 设置签到提醒失败 */
    void onSetSignTiXingError(Throwable e);

    /** 获取签到提醒信息成功 */
    void onGetSignTiXingSuccess(String result);
    /** 获取签到提醒信息失败 */
    void onGetSignTiXingError(Throwable e);

    /** 开始签到失败 */
    void onSubmitVipSignInError(Throwable e);
}
