/*
 * Stand-in for the IndicatorSeekBar library (com.warkiz.widget), not served by any registry:
 * where an IndicatorSeekBar stands while it is moved.
 */
package com.warkiz.widget;

public class SeekParams {

    public int progress;
    public float progressFloat;
}
