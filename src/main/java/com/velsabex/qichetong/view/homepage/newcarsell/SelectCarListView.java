/*
 * Select info and paged new car info results arrive as untyped Objects, and failures as a
 * Throwable.
 */
package com.velsabex.qichetong.view.homepage.newcarsell;

public interface SelectCarListView {
    void onGetSelectInfoSuccess(Object result);
    void onGetSelectInfoError(Throwable e);

    void onGetTNewCarInfoByPageNewSuccess(Object result);
    void onGetTNewCarInfoByPageNewError(Throwable e);

}
