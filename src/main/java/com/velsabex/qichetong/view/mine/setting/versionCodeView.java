/*
 * Two pairs, version-code fetch and logout: each success passes a String and each failure passes
 * nothing.
 */
package com.velsabex.qichetong.view.mine.setting;

public interface versionCodeView {
    void onGetVersionCode(String s);

    void Error();

    void onLogout(String s);

    void onLogoutError();
}
