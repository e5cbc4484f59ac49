/*
 * Takes tempcar, apply, shop and apply-campact replies as Strings; besides the general onError,
 * apply-campact has its own error callback.
 */
package com.velsabex.qichetong.view.homepage.scootercar;

public interface ZulinApplyView {
    void onTempcarReturn(String tempcarReturn);

    void onApplySuccess(String applyReturn);

    void onShopReturn(String shopReturn);

    void onError();

    void onApplyCampactSuccess(String campactReturn);

    void onApplyCampactError();

}
