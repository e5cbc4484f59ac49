/*
 * Activity-list callbacks: an untyped Object result on success, the Throwable on failure.
 */
package com.velsabex.qichetong.view.marketing;

/**
 * 我的活动列表
 */
public interface MyActivityListView {
    void onGetActivitySuccess(Object obj);
    void onGetActivityError(Throwable t);
}
