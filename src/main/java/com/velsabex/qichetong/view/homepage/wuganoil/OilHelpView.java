/*
 * Oil help callbacks: an untyped Object on success, the Throwable on failure.
 */
package com.velsabex.qichetong.view.homepage.wuganoil;

public interface OilHelpView {
    /*获取成功*/
    void onGetOilHelpSuccess(Object object);
    /*获取失败*/
    void onGetOilHelpError(Throwable e);
}
