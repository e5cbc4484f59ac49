/*
 * Separate success and error callbacks for the code request and the password request.
 */
package com.velsabex.qichetong.view;

public interface FindPassView {
    void onFindPassCode(String str);

    void onFindPass(String str);

    void onFindPassError();

    void onFindPassCodeError();
}
