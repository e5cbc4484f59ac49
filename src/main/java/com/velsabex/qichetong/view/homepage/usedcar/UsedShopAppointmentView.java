/*
 * Shop appointment result: an untyped Object, or the Throwable on failure.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface UsedShopAppointmentView {
    void onAddShopAppointmentSuccess(Object object);

    void onAddShopAppointmentError(Throwable e);
}
