package com.velsabex.qichetong.view.mine.order;

/**
 * @description : 申请发票View接口
 */
public interface InvoiceApplyView {

    /** 申请开票成功 */
    void submitInvoiceApplySuccess(String json);

    /** 申请开票失败 */
    void submitInvoiceApplyError();
}
