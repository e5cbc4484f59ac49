/*
 * Pairs a success callback and an error callback for each request a goods detail screen makes,
 * covering purchase checks, the shopping car, plain and group orders, collages, bargaining,
 * agreements, distributor status and a car check. Most results arrive as String, but the detail
 * and group-order results are untyped Object, so implementers must cast them. Every failure
 * carries a Throwable.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface GoodsDetailView {

    void onGetGoodsDetailSuccess(Object result);
    void onGetGoodsDetailError(Throwable e);

    void onGetGoodsIsCanBuySuccess(String result);
    void onGetGoodsIsCanBuyError(Throwable e);

    void onCreateCollageSuccess(String result);
    void onCreateCollageError(Throwable e);


    void onAddShoppingCarSuccess(String result);
    void onAddShoppingCarError(Throwable e);

    void onCreateGoodsOrderSuccess(String result);
    void onCreateGoodsOrderError(Throwable e);

    void onCreateGroupGoodsOrderSuccess(Object result);
    void onCreateGroupGoodsOrderError(Throwable e);

    void onGetAgreementSuccess(String result);
    void onGetAgreementError(Throwable e);

    void onSubmitBargainSuccess(String result);
    void onSubmitBargainError(Throwable e);

    void onCheckIsDistributorSuccess(String result);
    void onCheckIsDistributorError(Throwable e);

    //无车提示
    void onCarSuccess(String result);
    void onCarError(Throwable e);
}
