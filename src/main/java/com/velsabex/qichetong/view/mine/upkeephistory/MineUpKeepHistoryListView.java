/*
 * Reports a maintenance-list load, with a String on success and no argument, hence no cause, on
 * failure.
 */
package com.velsabex.qichetong.view.mine.upkeephistory;

/**
 * @description : 我的保养列表View
 */
public interface MineUpKeepHistoryListView {

    void onGetMyMaintenanceListSuccess(String json);

    void onGetMyMaintenanceListError();
}
