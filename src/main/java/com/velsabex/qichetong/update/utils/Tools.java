/*
 * Reads the app's own versionCode and versionName from PackageManager. Each method falls back to 0
 * or "" when the package lookup fails.
 */
package com.velsabex.qichetong.update.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 版本信息工具类
 */
public class Tools {

    /**
     * 获取当前应用的版本号（versionCode），取不到时为0
     */
    public static int getVersion(Context context) {
        try {
            // Looks up this app's own package with flags 0, which is enough for the version
            // fields.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取当前应用的版本名称（versionName），取不到时为""
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The returned name may be null if the package defines no versionName.
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
