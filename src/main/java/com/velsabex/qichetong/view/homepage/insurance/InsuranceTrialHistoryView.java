/*
 * One callback pair delivering an insured-order list as an untyped Object, or an error that takes
 * no argument.
 */
package com.velsabex.qichetong.view.homepage.insurance;

public interface InsuranceTrialHistoryView {
    public void GetInsuredOrderListSuccess(Object object);
    public void GetInsuredOrderListError();
}
