/*
 * On a quote request, success receives the raw String result and failure receives nothing.
 */
package com.velsabex.qichetong.view.homepage.insurance;

public interface ChooseInsuranceDetailsView {
    //询价
    public void onGetRequestOfferNewSuccess(String result);
    public void onGetRequestOfferNewError();
}
