/*
 * Measures how many pixels a string takes in a TextView's current paint. It returns 0 for null
 * text instead of calling measureText.
 */
package com.velsabex.qichetong.tablelayout;

import android.widget.TextView;

/**
 * 表格测量工具
 */
public class Util {

    /**
     * 按TextView当前的字体和字号测量文字宽度（px）
     */
    public static float measureTextViewWidth(TextView textView, String text) {
        if (text == null) {
            return 0;
        }
        return textView.getPaint().measureText(text);
    }
}
