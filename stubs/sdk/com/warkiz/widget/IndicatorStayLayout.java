/*
 * Stand-in for the IndicatorSeekBar library (com.warkiz.widget), not served by any registry: the
 * box an IndicatorSeekBar sits in; a plain vertical layout.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class IndicatorStayLayout extends LinearLayout {

    public IndicatorStayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
