/*
 * A success-or-Throwable callback pair for loading one recall car-info result as an untyped
 * Object.
 */
package com.velsabex.qichetong.view.homepage.recall;

public interface CarRecallResultInfoView {
    void onGetCallBackCarInfoSuccess(Object carRecallInfoBase);

    void onGetCallBackCarInfoError(Throwable e);
}
