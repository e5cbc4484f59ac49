/*
 * Callback pair for the VIP task list. Success receives a String message, and failure receives the
 * Throwable.
 */
package com.velsabex.qichetong.view.vip;

/********************************************************************************
 * @describe 里程币任务页面View
 *******************************************************************************  
 */
public interface VipTaskView {
    void onGetVipTaskListSuccess(String message);
    void onGetVipTaskListError(Throwable throwable);
}
