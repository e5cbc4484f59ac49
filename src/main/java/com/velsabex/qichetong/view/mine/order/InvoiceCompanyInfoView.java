/*
 * Three request pairs, title save, application update and OCR image submit, each pass a String on
 * success and nothing on failure, so an implementer never learns the error's cause.
 */
package com.velsabex.qichetong.view.mine.order;

public interface InvoiceCompanyInfoView {

    /** 保存发票抬头成功 */
    void saveInvoiceApplicationTitleSuccess(String o);
    /** 保存发票抬头失败 */
    void saveInvoiceApplicationTitleError();

    /** 修改发票申请信息成功 */
    void updateInvoiceApplicationSuccess(String o);
    /** 修改发票申请信息失败 */
    void updateInvoiceApplicationError();

    /** 识别image成功 */
    void submitOcrImageSuccess(String o);
    /** 识别image失败 */
    void submitOcrImageError();
}
