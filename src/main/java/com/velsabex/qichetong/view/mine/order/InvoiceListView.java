/*
 * Two request pairs: the application list passes an Object and the e-invoice view a String, and
 * neither error callback receives any cause.
 */
package com.velsabex.qichetong.view.mine.order;

public interface InvoiceListView {

    /** 获取申请发票中订单列表成功 */
    void onGetInvoiceApplicationSuccess(Object o);
    /** 获取申请发票中订单列表失败 */
    void onGetInvoiceApplicationError();

    /** 查看电子发票成功 */
    void onViewEInvoiceSuccess(String json);
    /** 查看电子发票失败 */
    void onViewEInvoiceError();
}
