/*
 * Only the basic-info callback pair, with the same signatures used in InsuredCarInfoView.
 */
package com.velsabex.qichetong.view.homepage.insured;

public interface InsuredCarModelDetailsView {
    public void onGetInsuredBasicsInfoSuccess(Object object);
    public void onGetInsuredBasicsInfoError(Throwable mThrowable);
}
