/*
 * Error and success callbacks for a history list load; the result is an untyped Object.
 */
package com.velsabex.qichetong.view.homepage.report;

/**
 * 历史举报数据
 *
 */

public interface RescueReportHistoryView {
    void onGetReportHistoryListError(Throwable e);

    void onGetReportHistoryListSuccess(Object jubaoHistoryBase);
}
