/*
 * Extends the prompt-content callbacks with three string-result pairs: a shop coordinate list, a
 * shop application and contract JSON, with Throwable errors.
 */
package com.velsabex.qichetong.view.homepage.takesendcar;

/**
 * 代驾店铺
 *
 */

public interface TakeSendCarShopSubscribeView extends TakeSendCarView{
    void onShopLatLonListSuccess(String latLon);
    void onShopLatLonListHelpError(Throwable throwable);

    void onShopApplySuccess(String shopApply);
    void onShopApplyError(Throwable throwable);


    void onContractSuccess(String json);
    void onContractError(Throwable throwable);
}
