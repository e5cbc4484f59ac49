/*
 * Callbacks for an existing-order check answered as a string, a free car list, and one car's
 * details; all three failures pass Throwables.
 */
package com.velsabex.qichetong.view.homepage.servicescooter;

public interface ScooterCarListView {
    void isExistRentalCarOrderSuccess(String s);

    void isExistRentalCarOrderError(Throwable e);

    void onGetFreeRentalCarListSuccess(Object carRentalBase);

    void onGetFreeRentalCarListError(Throwable e);

    void onGetCarDetailInfoSuccess(Object carRentDetailBase);

    void onGetCarDetailInfoError(Throwable e);
}
