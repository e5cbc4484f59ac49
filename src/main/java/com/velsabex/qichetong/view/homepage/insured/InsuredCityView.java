/*
 * City lookup callbacks: an untyped Object on success, the Throwable on failure.
 */
package com.velsabex.qichetong.view.homepage.insured;

public interface InsuredCityView {
    public void onGetCityInfoSuccess(Object object);
    public void onGetCityInfoError(Throwable mThrowable);
}
