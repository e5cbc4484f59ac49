/*
 * Callback pair for the LiChengBi detail list. The list arrives as a String message, and a failure
 * arrives as its Throwable.
 */
package com.velsabex.qichetong.view.vip;

/*******************************************************************************
 * Describe:里程币明细页面View
 ******************************************************************************* 
 */
public interface LiChengBiMingXiView {

    void onGetVipLiChengBiInfoListSuccess(String message);

    void onGetVipLiChengBiInfoListError(Throwable throwable);
}
