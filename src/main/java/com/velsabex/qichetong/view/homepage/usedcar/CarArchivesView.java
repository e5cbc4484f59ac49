/*
 * Callback pair reporting car details: an untyped Object on success, the Throwable on failure.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface CarArchivesView {
    /*车辆详情成功*/
    void onGetCarDetailsSuccess(Object object);
    /*车辆详情失败*/
    void onGetCarDetailsError(Throwable e);
}
