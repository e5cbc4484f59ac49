/*
 * Referral-detail callbacks: fission info arrives as Object, reward and car-binding results as
 * strings, and every failure passes its Throwable.
 */
package com.velsabex.qichetong.view.marketing;

/**
 * 邀请裂变详情
 */
public interface MyInvitationView {
    void onGetFissionInfoSuccess(Object obj);
    void onGetFissionInfoError(Throwable t);

    void onGetRewardGiftFissedSuccess(String result);
    void onGetRewardGiftFissedError(Throwable t);

    //车辆绑定
    void onCarSuccess(String result);
    void onCarError(Throwable t);
}
