/*
 * Callbacks for three steps: the user info and reward list loads yield Objects, while committing
 * the report yields a plain string.
 */
package com.velsabex.qichetong.view.homepage.report;

/**
 * 救援举报
 *
 */

public interface RescueReportView {

    void onGetReportUserInfoSuccess(Object rescueReportUserBase);

    void onGetReportUserInfoError(Throwable e);

    void onGetRewardListSuccess(Object baoxianRewardBase);

    void onGetRewardListError(Throwable e);

    void onCommitReportSuccess(String s);

    void onCommitReportError(Throwable e);
}
