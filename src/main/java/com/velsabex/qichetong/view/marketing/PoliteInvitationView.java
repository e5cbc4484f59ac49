/*
 * Invite-with-gift screen callbacks for five requests. Share, activity info and deep-link results
 * come as Object, reward and car-binding results come as strings, and each error passes its
 * Throwable.
 */
package com.velsabex.qichetong.view.marketing;

/**
 * 邀请有礼详情
 */
public interface PoliteInvitationView {
    //分享
    void onGetShareSuccess(Object obj);
    void onGetShareError(Throwable t);

    //活动与我的有效奖励信息
    void onGetActivityInfoSuccess(Object obj);
    void onGetActivityInfoError(Throwable t);

    //奖励
    void onGetReceiveRewardSuccess(String result);
    void onGetReceiveRewardError(Throwable t);

    //车辆绑定
    void onCarSuccess(String result);
    void onCarError(Throwable t);

    // 分享
    void onGetShareDeepLinkingSuccess(Object obj);
    void onGetShareDeepLinkingError(Throwable t);
}
