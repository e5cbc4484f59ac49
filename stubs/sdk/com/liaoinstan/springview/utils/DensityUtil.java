/*
 * Stand-in for the SpringView library (com.liaoinstan.springview), not served by any registry:
 * converts dp to pixels with the screen density.
 */
package com.liaoinstan.springview.utils;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
