/*
 * Reports a new car enquiry commit as a String; a failure passes no cause.
 */
package com.velsabex.qichetong.view.homepage.newcarsell;

public interface EnquiryPriceView {
    void commitNewCarEnquirySuccess(String result);
    void commitNewCarEnquiryError();

}
