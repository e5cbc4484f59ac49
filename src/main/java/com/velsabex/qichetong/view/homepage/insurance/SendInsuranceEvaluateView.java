/*
 * Saving a review reports the raw String response, or an error that takes no argument.
 */
package com.velsabex.qichetong.view.homepage.insurance;

public interface SendInsuranceEvaluateView {
    //保存评价
    public void saveInvoiceCommentDetailSuccess(String result);
    public void saveInvoiceCommentDetailError();
}
