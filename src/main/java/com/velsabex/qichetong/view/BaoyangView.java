/*
 * Callbacks for a string result passed to onGetZixun, or an error.
 */
package com.velsabex.qichetong.view;

public interface BaoyangView {

    void onGetZixun(String newses);

    void onError();
}
