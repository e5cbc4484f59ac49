/*
 * Callbacks for the VIP screen, one pair per request: goods list (which succeeds with an untyped
 * Object), VipSignTiXing, phone info, home task list and registration submission.
 */
package com.velsabex.qichetong.view.vip;

public interface VipView {
    void onGetVipGoodsListSuccess(Object data);
    void onGetVipGoodsListError(Throwable throwable);
    void onGetVipSignTiXingSuccess(String message);
    void onGetVipSignTiXingError(Throwable throwable);
    void onGetVipPhoneInfoSuccess(String message);
    void onGetVipPhoneInfoError(Throwable throwable);
    void onGetVipHomeTaskListSuccess(String message);
    void onGetVipHomeTaskListError(Throwable throwable);
    void onSubmitVipRegisterSuccess(String message);
    void onSubmitVipRegisterError(Throwable throwable);
}
