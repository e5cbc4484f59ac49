/*
 * Four String success callbacks, each followed by its error callback that takes no arguments;
 * implementers must supply all eight.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface MaintenanceView {
    void onGetMyCarlistSuccess(String s);
    void onGetMyCarlistError();
    void onGetMaintenanceInfo(String s);
    void onGetMaintenanceInfoError();
    void onGetmaintenBrandInfo(String data);
    void onGetmaintenBrandInfoError();
    void check(String s);
    void checkError();
}
