/*
 * Four request pairs: policy rules, order detail, payment query and appointment H5. Only order
 * detail delivers an Object, the other three a String, and every failure carries a Throwable.
 */
package com.velsabex.qichetong.view.mine.order;

public interface MallOrderDetailView {

    void onGetPolicyRuleDetailsSuccess(String o);

    void onGetPolicyRuleDetailsError(Throwable e);

    void onGetOrderDetailSuccess(Object o);

    void onGetOrderDetailError(Throwable e);

    void onQueryOrderPaySuccess(String o);

    void onQueryOrderPayError(Throwable e);

    //查询预约状态
    void onGetAppointmentH5Success(String result);

    void onGetAppointmentH5Error(Throwable e);
}
