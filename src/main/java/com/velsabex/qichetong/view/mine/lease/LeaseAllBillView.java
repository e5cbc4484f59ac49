/*
 * All-bills callbacks: raw string result on success, Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.lease;

/**
 * 全部账单
 */
public interface LeaseAllBillView {

    //获取所有账单
    void onGetLeaseAllBillSuccess(String result);
    void onGetLeaseAllBillError(Throwable t);
}
