/*
 * Pairs a success callback and an error callback for each request a care-free goods detail screen
 * makes. Detail and car-edit results arrive as untyped Object, so implementers must cast them; the
 * others arrive as String. Failures carry a Throwable except for the price trial.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface CareFreeGoodsDetailView {

    void onGetGoodsDetailSuccess(Object result);
    void onGetGoodsDetailError(Throwable e);

    void onGetServiceCycleSuccess(String result);
    void onGetServiceCycleError(Throwable e);

    void onServicePriceTrailSuccess(String result);
    /**
     * This error callback takes no argument, so the implementer learns that the price trial failed
     * but not why.
     */
    void onServicePriceTrailError();

    void onGetAppointmentH5Success(String result);
    void onGetAppointmentH5Error(Throwable e);

    void onCheckIsDistributorSuccess(String result);
    void onCheckIsDistributorError(Throwable e);

    void onEditCarSuccess(Object result);
    void onEditCarError(Throwable e);

    void onGetTigerH5Success(String result);
    void onGetTigerH5Error(Throwable e);

    void onGetPolicyRuleDetailsSuccess(String result);
    void onGetPolicyRuleDetailsError(Throwable e);
}
