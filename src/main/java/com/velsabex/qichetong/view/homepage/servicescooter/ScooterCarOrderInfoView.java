/*
 * Callbacks for an order info load returning an Object, plus return, cancel and finish actions
 * that each answer with a string and fail with a Throwable.
 */
package com.velsabex.qichetong.view.homepage.servicescooter;

public interface ScooterCarOrderInfoView {
    void onGetRentalCarOrderInfoSuccess(Object carOrderDetailBase);

    void onGetRentalCarOrderInfoError(Throwable throwable);

    void commitReturnCarOrderSuccess(String s);

    void commitReturnCarOrderError(Throwable e);

    void onCancelRentalCarOrderSuccess(String s);

    void onCancelRentalCarOrderError(Throwable e);

    void onFinishRentalCarOrderSuccess(String s);

    void onFinishRentalCarOrderError(Throwable e);
}
