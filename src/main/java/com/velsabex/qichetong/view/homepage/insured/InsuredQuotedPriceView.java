/*
 * Callback pairs for basic info and insurer quotes. The basic-info pair shares its exact
 * signatures with other insured views, so one implementation can serve all of them.
 */
package com.velsabex.qichetong.view.homepage.insured;

public interface InsuredQuotedPriceView {
//    查询投保基本信息
    public void onGetInsuredBasicsInfoSuccess(Object object);
    public void onGetInsuredBasicsInfoError(Throwable throwable);

//    查询保险公司报价
    public void onGetInsuredQuotedPriceSuccess(Object object);
    public void onGetInsuredQuotedPriceError(Throwable mThrowable);


}
