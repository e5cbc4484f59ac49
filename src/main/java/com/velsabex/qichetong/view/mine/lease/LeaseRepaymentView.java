/*
 * Bill info callbacks: raw string result, or Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.lease;

/**
 * 账单
 */
public interface LeaseRepaymentView {

    //获取账单信息
    void onGetLeaseRepaymentInfoSuccess(String result);
    void onGetLeaseRepaymentInfoError(Throwable t);
}
