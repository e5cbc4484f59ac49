/*
 * Vehicle callbacks: an Object result, or an error call with no cause.
 */
package com.velsabex.qichetong.view.mine.insurance;

public interface MineInsuranceView {
    void getVehicle(Object result);
    void getVehicleError();
}
