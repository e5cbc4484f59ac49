/*
 * Stand-in for the Tencent IM kit (com.tencent.qcloud), not served by any registry: the IM kit's
 * short notices; without a screen context here they go to the log.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

public class ToastUtil {

    public static void toastLongMessage(String message) {
        Log.i("TUIKit", message);
    }
}
