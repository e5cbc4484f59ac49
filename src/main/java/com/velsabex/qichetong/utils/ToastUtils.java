/*
 * Filters messages and passes them to MyToast. The short form drops a null or empty message, and
 * the long form passes the text on without checks.
 */
package com.velsabex.qichetong.utils;

import com.velsabex.qichetong.utils.myutils.MyStringUtil;

/**
 * @Description: 显示Toast只需要调用showToast（msg）就行
 */

public class ToastUtils {

    /**
     * Toast显示时长为两秒
     */
    public static void showToast(CharSequence str) {
        if (str!=null&&!MyStringUtil.isEmpty(str.toString())){
            MyToast.showToastSHORT(str.toString());
        }
    }

    /**
     * @param str
     * @param isShort 为true时短时间显示，否则长时间显示
     */
    public static void showToast(CharSequence str, boolean isShort) {
        if (isShort){
            showToast(str);
        }else {
            // This branch has no null check: a null str throws NullPointerException at toString,
            // and an empty string still shows an empty toast.
            MyToast.showToastLONG(str.toString());
        }
    }
}
