/*
 * Reports goods-by-project lookups and order creation as String results. The lookup's error
 * callback carries no cause, while the order error carries a Throwable.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface MaintenanceProjectListView {

    void onGetGoodsInfoByProjectSuccess(String result);
    void onGetGoodsInfoByProjectError();

    void onCreateGoodsOrderSuccess(String result);
    void onCreateGoodsOrderError(Throwable e);

}
