/*
 * A success-or-Throwable pair delivering a traffic violation result list as an untyped Object.
 */
package com.velsabex.qichetong.view.homepage.trafficviolations;

/**
 * 列表
 *
 */

public interface QueryResultView {
    void onResultListSuccess(Object trafficViolationListBase);

    void onResultListError(Throwable e);
}
