/*
 * Stand-in for the IndicatorSeekBar library (com.warkiz.widget), not served by any registry: a
 * seek bar over a float range from min to max, stopping on tickCount evenly spaced ticks when
 * there are two or more, with the tick texts under it; moves are reported to the
 * OnSeekChangeListener.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Unlike the IndicatorSeekBar library, this stub shows no indicator bubble over the thumb, and its
 * tick texts share the row's width equally rather than sitting under each tick mark.
 */
public class IndicatorSeekBar extends LinearLayout {

    private static final int STEPS = 1000;

    private final SeekBar bar;
    private final LinearLayout tickRow;
    private float min = 0;
    private float max = 100;
    private int tickCount;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        bar = new SeekBar(context);
        bar.setMax(STEPS);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tickRow = new LinearLayout(context);
        addView(tickRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int steps, boolean fromUser) {
                if (listener != null) {
                    SeekParams params = new SeekParams();
                    // Only progress and progressFloat are filled here; the library's SeekParams
                    // also carries fromUser, the thumb position and the tick text.
                    params.progressFloat = getProgressFloat();
                    params.progress = Math.round(params.progressFloat);
                    listener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    private int stepCount() {
        return tickCount > 1 ? tickCount - 1 : STEPS;
    }

    private float getProgressFloat() {
        return min + (max - min) * bar.getProgress() / stepCount();
    }

    public void setMin(float min) {
        float progress = getProgressFloat();
        this.min = min;
        setProgress(progress);
    }

    public void setMax(float max) {
        float progress = getProgressFloat();
        this.max = max;
        setProgress(progress);
    }

    public void setTickCount(int tickCount) {
        float progress = getProgressFloat();
        this.tickCount = tickCount;
        bar.setMax(stepCount());
        setProgress(progress);
    }

    public void setProgress(float progress) {
        float clamped = Math.max(min, Math.min(max, progress));
        bar.setProgress(max == min ? 0 : Math.round((clamped - min) / (max - min) * stepCount()));
    }

    public void customTickTexts(String[] tickTexts) {
        tickRow.removeAllViews();
        for (String text : tickTexts) {
            TextView tick = new TextView(getContext());
            tick.setGravity(Gravity.CENTER);
            tick.setText(text);
            tickRow.addView(tick, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }
}
