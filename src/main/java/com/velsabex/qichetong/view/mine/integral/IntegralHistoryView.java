/*
 * Points-history list callbacks: untyped Object result on success, Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.integral;

/**
 * 我的积分记录
 */
public interface IntegralHistoryView {
    //我的积分记录列表
    void onGetUserIntegrationListSuccess(Object obj);
    void onGetUserIntegrationListError(Throwable t);
}
