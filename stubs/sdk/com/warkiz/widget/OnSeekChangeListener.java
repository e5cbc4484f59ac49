/*
 * Stand-in for the IndicatorSeekBar library (com.warkiz.widget), not served by any registry: told
 * when an IndicatorSeekBar moves.
 */
package com.warkiz.widget;

public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
