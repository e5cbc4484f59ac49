/*
 * Callbacks for price trial, order creation, bargaining and collage requests, each with a String
 * result and a matching failure callback.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface PacketTrialResultView {

    void onServicePriceTrailSuccess(String result);
    /**
     * No cause is passed when a price trial fails.
     */
    void onServicePriceTrailError();

    void onCreateGoodsOrderSuccess(String result);
    void onCreateGoodsOrderError(Throwable e);

    void onSubmitBargainSuccess(String result);
    void onSubmitBargainError(Throwable e);

    void onCreateCollageSuccess(String result);
    void onCreateCollageError(Throwable e);
}
