/*
 * Nearby gas station callbacks: an untyped Object, or the Throwable on failure.
 */
package com.velsabex.qichetong.view.homepage.wuganoil;

public interface NearbyGasStationView {
    /*五杆附近加油站成功*/
    void onGetGasStationSuccess(Object object);
    /*五杆附近加油站失败*/
    void onGetGasStationError(Throwable throwable);
}
