package com.velsabex.qichetong.view.mine.order;

/**
 * @description : 发票详情View
 */
public interface InvoiceDetailView {

    /** 查看电子发票成功 */
    void onViewEInvoiceSuccess(String json);

    /** 查看电子发票失败 */
    void onViewEInvoiceError();
}
