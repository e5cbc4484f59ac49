/*
 * Complaint-form callbacks: departments and complaint types load as Object, with Throwable on
 * failure. Submission returns a string, and its error carries no cause.
 */
package com.velsabex.qichetong.view.mine.complaint;

/**
 * 服务评价页
 */
public interface SendComplaintView {

    //获取投诉部门
    void onShopDepartmentsSuccess(Object obj);
    void onShopDepartmentsError(Throwable t);

    //获取投诉类型
    void onComplainTypesSuccess(Object obj);
    void onComplainTypesError(Throwable t);

    //提交投诉信息
    void onSendInfoSuccess(String result);
    void onSendInfoError();
}
