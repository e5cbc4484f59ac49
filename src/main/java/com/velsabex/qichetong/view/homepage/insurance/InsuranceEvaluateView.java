/*
 * Review data arrives as an untyped Object with an error method that takes no argument, and banner
 * data arrives as a String with a Throwable on failure.
 */
package com.velsabex.qichetong.view.homepage.insurance;

public interface InsuranceEvaluateView {
    public void getInvoiceCommentSuccess(Object bean);
    public void getInvoiceCommentError();


    public void onGetBannerSuccess(String result);
    public void onGetBannerErroe(Throwable mThrowable);

}
