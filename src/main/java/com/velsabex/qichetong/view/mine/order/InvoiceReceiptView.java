/*
 * Reports an invoice-title list load, with an Object on success and no argument on failure.
 */
package com.velsabex.qichetong.view.mine.order;

public interface InvoiceReceiptView {

    /** 获取发票抬头列表成功 */
    void onGetInvoiceApplicationTitleSuccess(Object o);

    /** 获取发票抬头列表失败 */
    void onGetInvoiceApplicationTitleError();
}
