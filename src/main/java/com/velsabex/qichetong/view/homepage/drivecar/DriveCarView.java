/*
 * One callback pair for the city service check, passing an untyped Object or the raised Throwable.
 */
package com.velsabex.qichetong.view.homepage.drivecar;

public interface DriveCarView{
    /**
     * 检查当前城市是否开通代驾服务
     * @param object
     */
    public void onGetLocationInfoSuccess(Object object);
    public void onGetLocationInfoError(Throwable mThrowable);
}
