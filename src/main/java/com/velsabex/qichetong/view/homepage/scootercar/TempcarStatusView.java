/*
 * Callbacks for pay info and status results, each an Object success or Throwable error.
 */
package com.velsabex.qichetong.view.homepage.scootercar;

public interface TempcarStatusView {
    void onGetPayInfoSuccess(Object object);
    void onGetPayInfoError(Throwable throwable);

    void onStatusSuccess(Object object);
    void onStatusError(Throwable throwable);
}
