/*
 * One pair: the GuiHao list as an untyped Object, or the Throwable on error.
 */
package com.velsabex.qichetong.view.community;

public interface MyAppointmentGuiHaoView {
    void onGetGuiHaoListSuccess(Object o);
    void onGetGuiHaoListError(Throwable e);
}
