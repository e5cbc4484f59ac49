/*
 * Callback pair for loading review content: an untyped Object on success, and no error details.
 */
package com.velsabex.qichetong.view.homepage.insurance;

public interface InsuranceCompanyEvaluateDetailView {
    //获取评价内容
    public void onGetInvoiceCommentContentSuccess(Object bean);
    public void onGetInvoiceCommentContentError();
}
