/*
 * A single-request view: onSuccess receives a String and onError receives nothing at all.
 */
package com.velsabex.qichetong.view.mine.setting;

public interface AgrmAndDespView {

    void onSuccess(String s);

    void onError();
}
