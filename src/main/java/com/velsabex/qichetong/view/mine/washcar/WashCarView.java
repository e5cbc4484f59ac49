/*
 * Callback pair for the car wash list request. The result arrives as an untyped Object, and a
 * failure arrives as its Throwable.
 */
package com.velsabex.qichetong.view.mine.washcar;

/*******************************************************************************
 * Describe:洗车页面View
 *******************************************************************************  
 */

public interface WashCarView {

    void onGetWashCarListSuccess(Object data);

    void onGetWashCarListError(Throwable throwable);

}
