/*
 * Quote and insurance-company results arrive as Object; only the company error carries a
 * Throwable.
 */
package com.velsabex.qichetong.view.homepage.insurancetrial;

public interface ChooseBxKindView {
    void getBaojia(Object str);
    void getBaonjiaError();

    void getInsuranceCompanySuccess(Object str);
    void getInsuranceCompanyError(Throwable throwable);
}
