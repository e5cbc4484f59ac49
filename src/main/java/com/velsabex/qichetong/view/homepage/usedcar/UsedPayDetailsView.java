/*
 * Delivers car order details as an untyped Object, or the failing Throwable.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface UsedPayDetailsView {
    void onGetCarOrderDetailsSuccess(Object object);

    void onGetCarOrderDetailsError(Throwable e);
}
