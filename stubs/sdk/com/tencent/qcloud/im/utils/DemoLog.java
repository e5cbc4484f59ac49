/*
 * Stand-in for the Tencent IM kit (com.tencent.qcloud), not served by any registry: the IM
 * module's log.
 */
package com.tencent.qcloud.im.utils;

import android.util.Log;

public class DemoLog {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
