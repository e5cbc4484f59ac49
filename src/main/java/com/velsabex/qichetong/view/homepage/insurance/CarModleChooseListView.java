/*
 * One callback pair for the vehicle-type check, and its error method receives no Throwable.
 */
package com.velsabex.qichetong.view.homepage.insurance;

/**
 * Use:保险车型选择页
 */

public interface CarModleChooseListView {
    //判断车型是否维护
    public void onCheckVehicleTypeSuccess(Object bean);
    public void onCheckVehicleTypeError();
}
