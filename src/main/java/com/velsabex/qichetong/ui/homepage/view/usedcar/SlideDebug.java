/*
 * Holds the "slide" log tag and a flag, set once at class load, that tells whether VERBOSE logging
 * is enabled for that tag.
 */
package com.velsabex.qichetong.ui.homepage.view.usedcar;

import android.util.Log;

public class SlideDebug {
    public static final String TAG = "slide";
    public static final boolean DEBUG =
            Log.isLoggable(TAG, Log.VERBOSE);
}
