/*
 * Two callbacks receive String results, and each is paired with an error method that carries no
 * cause.
 */
package com.velsabex.qichetong.view.homepage.keepcar;

public interface KeepCarCareFreeContractView {
    public void onFreeIndexSuccess(String result);
    public void onFreeIndexError();
    public void onCampactSuccess(String result);
    public void onCampactError();
}
