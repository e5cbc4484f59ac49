/*
 * Enquiry submission callbacks: JSON string on success, no cause on failure.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface UsedEnquiryPriceView {
    /*提交*/
    void commitUsedCarEnquirySuccess(String json);

    void commitUsedCarEnquiryError();
}
