/*
 * A success-or-Throwable pair for a quick-rescue info load, with the result as an untyped Object.
 */
package com.velsabex.qichetong.view.homepage.roadside;

/**
 * 速速救援回调
 *
 */

public interface FastHelpView {
    void onFastRescueInfoSuccess(Object fastRescueInfoBase);

    void onFastRescueInfoError(Throwable e);
}
