/*
 * Converts dp to whole pixels using the screen density.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins;

import android.content.Context;

/**
 * 尺寸换算
 */
public final class UIUtil {

    private UIUtil() {
    }

    /**
     * dp转px（四舍五入）
     */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds: 7dp at density 1.5 is 10.5, plus 0.5 gives 11.
        return (int) (dpValue * density + 0.5);
    }
}
