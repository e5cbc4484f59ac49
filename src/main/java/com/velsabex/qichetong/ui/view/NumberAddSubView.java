/*
 * A horizontal stepper made of three centred TextViews, "-", the count and "+", that keeps an
 * integer count between a lower and an upper bound. Clicks on either button move the count by one
 * through setValue, which keeps the field and the shown text in step, and then tell the listener.
 * setMinValue and setMaxValue pull the count back inside a bound that has moved past it.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 数量加减控件：“-”“数量”“+”，数量在最小值与最大值之间
 */
public class NumberAddSubView extends LinearLayout implements View.OnClickListener {

    private TextView btnSub;
    private TextView tvNum;
    private TextView btnAdd;
    //当前数量
    private int value = 1;
    private int minValue = 1;
    private int maxValue = Integer.MAX_VALUE;
    private OnButtonClickListenter onButtonClickListenter;

    public NumberAddSubView(Context context) {
        this(context, null);
    }

    public NumberAddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Buttons are 30dp squares and the number cell is 1.5 times as wide, e.g. 90px and 135px
        // at density 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        btnSub = createText(context, "-");
        tvNum = createText(context, String.valueOf(value));
        btnAdd = createText(context, "+");
        addView(btnSub, new LayoutParams(size, size));
        addView(tvNum, new LayoutParams((int) (size * 1.5f), size));
        addView(btnAdd, new LayoutParams(size, size));
        btnSub.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
    }

    private TextView createText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    @Override
    public void onClick(View view) {
        // At a bound the count stays put, but the listener is still called with the unchanged
        // value.
        if (view == btnAdd) {
            if (value < maxValue) {
                setValue(value + 1);
            }
            if (onButtonClickListenter != null) {
                onButtonClickListenter.onButtonAddClick(view, value);
            }
        } else if (view == btnSub) {
            if (value > minValue) {
                setValue(value - 1);
            }
            if (onButtonClickListenter != null) {
                onButtonClickListenter.onButtonSubClick(view, value);
            }
        }
        // Every click on either button is also passed to the Sensors Data auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The only place the count changes, so the text and the field cannot disagree.
     */
    private void setValue(int value) {
        this.value = value;
        tvNum.setText(String.valueOf(value));
    }

    /**
     * Lowering the maximum below the count clamps it: count 8 and setMaxValue(5) show 5. Raising
     * it changes nothing shown.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) {
            setValue(maxValue);
        }
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (value < minValue) {
            setValue(minValue);
        }
    }

    public void setOnButtonClickListenter(OnButtonClickListenter onButtonClickListenter) {
        this.onButtonClickListenter = onButtonClickListenter;
    }

    public interface OnButtonClickListenter {
        void onButtonAddClick(View view, int value);

        void onButtonSubClick(View view, int value);
    }
}
