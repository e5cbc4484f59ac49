/*
 * A success-or-Throwable pair for user info, with the same signatures as RescueReportView, so one
 * class can implement both with one method each.
 */
package com.velsabex.qichetong.view.homepage.report;

/**
 * 救援信息获取
 *
 */

public interface RescueReportHistoryDetailView {

    void onGetReportUserInfoSuccess(Object rescueReportUserBase);

    void onGetReportUserInfoError(Throwable e);
}
