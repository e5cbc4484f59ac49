/*
 * Withdrawal-record list callbacks: raw string result on success, the Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.achievement;

/**
 * 提现记录
 */
public interface CashJiLuListView {

    //提现记录
    void onGetCashJiLuListSuccess(String result);
    void onGetCashJiLuListError(Throwable t);
}
