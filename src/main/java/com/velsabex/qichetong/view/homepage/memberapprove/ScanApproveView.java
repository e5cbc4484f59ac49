/*
 * Reports driving card info and VIN checks as String results, or as a Throwable on failure.
 */
package com.velsabex.qichetong.view.homepage.memberapprove;

public interface ScanApproveView {
    void onGetDrivingCardInfoSuccess(String result);
    void onGetDrivingCardInfoError(Throwable e);

    void onCheckVinSuccess(String result);
    void onCheckVinError(Throwable e);
}
