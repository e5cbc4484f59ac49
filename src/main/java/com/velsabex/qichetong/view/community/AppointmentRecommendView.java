/*
 * Five result pairs, and every success passes a String. Errors for the service list, recommended
 * goods and category info take nothing, while the policy rule details and order creation errors
 * pass the Throwable.
 */
package com.velsabex.qichetong.view.community;

public interface AppointmentRecommendView {
    void getAppointmentServiceListSuccess(String response);
    void getAppointmentServiceListError();

    void onGetAppointmentServiceRecommendGoodsListSuccess(String response);
    void onGetAppointmentServiceRecommendGoodsListError();

    void onGetPolicyRuleDetailsSuccess(String response);
    void onGetPolicyRuleDetailsError(Throwable e);

    void onGetAppointmentCategoryInfoSuccess(String response);
    void onGetAppointmentCategoryInfoError();

    void onCreateGoodsOrderSuccess(String response);
    void onCreateGoodsOrderError(Throwable e);
}
