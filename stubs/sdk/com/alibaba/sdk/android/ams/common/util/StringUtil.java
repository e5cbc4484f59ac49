/*
 * Stand-in for the Aliyun OSS and push SDK (com.alibaba.sdk), not served by any registry: tells
 * whether a string is null or empty.
 */
package com.alibaba.sdk.android.ams.common.util;

public class StringUtil {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
