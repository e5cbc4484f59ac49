/*
 * Today's oil price callbacks: an untyped Object, or the Throwable.
 */
package com.velsabex.qichetong.view.homepage.wuganoil;

public interface WuGanOilView {
    /*获取今日油价成功*/
    void onGetTodayOilSuccess(Object object);

    /*获取今日油价失败*/
    void onGetTodayOilError(Throwable e);
}
