/*
 * Like AttentionView without the toggle: a String data reply or bare error.
 */
package com.velsabex.qichetong.view.mine.fansandconcern;

public interface AttentionView2 {
    void onDataReturn(String allReturn);

    void onDataError();
}
