/*
 * A success-or-Throwable pair for a history list, delivered as an untyped Object.
 */
package com.velsabex.qichetong.view.homepage.roadside;

public interface MineHistoryView {
    void onHistoryListSuccess(Object mineHistoryBase);

    void onHistoryListError(Throwable e);
}
