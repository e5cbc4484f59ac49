/*
 * Reports a repair work-order load, with a String on success and no argument on failure.
 */
package com.velsabex.qichetong.view.mine.upkeephistory;

public interface MineUpKeepHistoryDetailView {


    void onGetRepairWoInfoSuccess(String json);

    void onGetRepairWoInfoError();
}
