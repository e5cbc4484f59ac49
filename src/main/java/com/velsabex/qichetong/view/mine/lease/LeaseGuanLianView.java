/*
 * Related-person lookup callbacks: string result, or Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.lease;

/**
 * 明佣关联人
 */
public interface LeaseGuanLianView {

    //获取关联人
    void onGetLeaseFidPersonSuccess(String result);
    void onGetLeaseFidPersonError(Throwable t);
}
