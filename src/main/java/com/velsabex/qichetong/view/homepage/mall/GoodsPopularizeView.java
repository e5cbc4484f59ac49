/*
 * Two success/error callback pairs for distributor requests named JiaMi and Code, each giving a
 * String result or a Throwable.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface GoodsPopularizeView {

    void onGetDistributorJiaMiSuccess(String result);
    void onGetDistributorJiaMiErroe(Throwable e);

    void onGetDistributorCodeSuccess(String result);
    void onGetDistributorCodeErroe(Throwable e);

}
