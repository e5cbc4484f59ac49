/*
 * Callbacks for the YouZhan user fetch and sync requests. Each succeeds with a String and fails
 * with a Throwable.
 */
package com.velsabex.qichetong.view.publicmodule;

public interface YouZhanH5View  {
    void onGetYouZhanUserSuccess(String message);
    void onGetYouZhanUserError(Throwable throwable);
    void onGetYouZhanSyncSuccess(String message);
    void onGetYouZhanSyncError(Throwable throwable);
}
