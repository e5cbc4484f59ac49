/*
 * Passes the given theme resource id straight to Activity.setTheme, with no checks and no stored
 * state.
 */
package com.velsabex.qichetong.utils;

import android.app.Activity;

/**
 * @Description: 换肤工具类
 * 所有需要换肤的Activity都需要调用setTheme()在setContentView方法之前设置样式;
 */

public class ThemeUtils {

    public static void setTheme(Activity activity, int themeId) {
        activity.setTheme(themeId);
    }
}
