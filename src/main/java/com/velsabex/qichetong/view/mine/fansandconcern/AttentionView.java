/*
 * Delivers all-data replies and attention toggle results as Strings; errors carry nothing.
 */
package com.velsabex.qichetong.view.mine.fansandconcern;

public interface AttentionView {
    void onDataReturn(String allReturn);

    void onDataError();

    void onAttentionToggle(String Return);
}
