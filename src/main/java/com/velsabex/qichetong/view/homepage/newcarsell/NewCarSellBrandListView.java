/*
 * Receives the new-car series list as an Object, or a Throwable.
 */
package com.velsabex.qichetong.view.homepage.newcarsell;

public interface NewCarSellBrandListView {
    void onGetNewCarSeriesLisSuccess(Object object);

    void onGetNewCarSeriesLisError(Throwable throwable);
}
