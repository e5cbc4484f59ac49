/*
 * Withdrawal screen callbacks for loading details, verifying before withdrawal and submitting. All
 * results arrive as raw strings and failures as Throwable.
 */
package com.velsabex.qichetong.view.mine.achievement;

/**
 * 提现
 */
public interface ApplyCashView {

    //申请提现数据
    void onGetApplyCashDetailsSuccess(String result);
    void onGetApplyCashDetailsError(Throwable t);

    //提现前验证
    void onIsVerfiySuccess(String result);
    void onIsVerfiyError(Throwable t);

    //申请提现
    void onSubmitApplyCashSuccess(String result);
    void onSubmitApplyCashError(Throwable t);
}
