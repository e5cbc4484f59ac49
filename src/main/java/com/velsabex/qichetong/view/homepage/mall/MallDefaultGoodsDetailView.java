/*
 * Callbacks for a goods-detail screen: detail, group order, agreement, plain order and
 * shopping-car results, each as a success and error pair.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface MallDefaultGoodsDetailView {
    void onGetGoodsDetailSuccess(Object object);

    void onGetGoodsDetailError(Throwable throwable);

    void onCreateGroupGoodsOrderSuccess(Object object);

    void onCreateGroupGoodsOrderError(Throwable throwable);

    void onGetAgreementSuccess(String agreementReturn);

    void onGetAgreementError(Throwable throwable);

    /**
     * Unlike the group-order callback, this success takes a raw String rather than an Object.
     */
    void onCreateGoodsOrderSuccess(String createOrderReturn);

    void onCreateGoodsOrderError(Throwable throwable);

    void onAddShoppingCarSuccess(String createOrderReturn);

    void onAddShoppingCarError(Throwable throwable);
}
