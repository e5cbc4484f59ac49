/*
 * Single callback pair that receives a String message on success or the Throwable on failure.
 */
package com.velsabex.qichetong.view.publicmodule;

/*******************************************************************************
 * Describe:设置默认爱车/删除爱车页面View
 *******************************************************************************  
 */

public interface DefaultCarView {
    void onDefaultCarSuccess(String message);
    void onDefaultCarError(Throwable throwable);
}
