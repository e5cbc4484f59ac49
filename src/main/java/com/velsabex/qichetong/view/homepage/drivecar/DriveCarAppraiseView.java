/*
 * Callback pair for submitting a driving-service review: an untyped Object on success, the
 * Throwable on failure.
 */
package com.velsabex.qichetong.view.homepage.drivecar;

/**
 * Use:代驾评价
 */

public interface DriveCarAppraiseView {
    //提交代驾评价
    public void onCommitDriveCarAppraiseSuccess(Object object);
    public void onCommitDriveCarAppraiseError(Throwable throwable);
}
