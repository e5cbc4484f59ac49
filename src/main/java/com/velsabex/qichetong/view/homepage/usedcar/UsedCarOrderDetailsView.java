/*
 * Reports a car order creation: the result Object, or the Throwable.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface UsedCarOrderDetailsView {
    void onCreateCarOrderSuccess(Object object);

    void onCreateCarOrderError(Throwable e);
}
