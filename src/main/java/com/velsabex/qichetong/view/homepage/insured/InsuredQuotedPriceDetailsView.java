/*
 * Two callback pairs, for quote-plan details and for sample images. Each success passes an untyped
 * Object and each error passes a Throwable.
 */
package com.velsabex.qichetong.view.homepage.insured;

public interface InsuredQuotedPriceDetailsView {
//    查询报价方案详情
    public void onGetInsuredInsuranceSuccess(Object object);
    public void onGetInsuredInsuranceError(Throwable throwable);
//    查询示例图片
    public void onQueryInsuredRiskImgSuccess(Object object);
    public void onQueryInsuredRiskImgError(Throwable mThrowable);
}
