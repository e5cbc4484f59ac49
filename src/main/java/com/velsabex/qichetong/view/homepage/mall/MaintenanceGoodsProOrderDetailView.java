/*
 * Reports goods order creation as a String result, or its failure as a Throwable.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface MaintenanceGoodsProOrderDetailView {

    void onCreateGoodsOrderSuccess(String result);
    void onCreateGoodsOrderError(Throwable e);

}
