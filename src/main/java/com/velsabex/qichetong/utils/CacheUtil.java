/*
 * Measures and clears the app's internal and external cache directories. getTotalCacheSize() sums
 * both trees with getFolderSize() and formats the total through getFormatSize(), while
 * clearAllCache() empties both with deleteDir(). The external cache is only included when external
 * storage reports MEDIA_MOUNTED.
 */
package com.velsabex.qichetong.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存大小统计及清除
 */
public class CacheUtil {

    /**
     * 内部缓存和外部缓存的总大小，如"1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir() may return null, which getFolderSize() treats as 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除内部缓存和外部缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的全部内容（目录本身保留）
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles() returns null on I/O error or when access is denied, so nothing is deleted.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first, because File.delete() fails on a non-empty
                // directory.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        // A null result, for example for a plain file or an unreadable directory, counts as 0
        // bytes.
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            // Recurses into subdirectories and adds file lengths in bytes.
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 格式化大小，如 1536 得到 "1.5KB"，0 得到 "0KB"
     */
    private static String getFormatSize(double size) {
        // Example: 1310720 bytes / 1024 = 1280 KB, / 1024 = 1.25 MB, which is below one GB, so the
        // result is "1.25MB".
        double kiloByte = size / 1024;
        // Anything under 1024 bytes, including 0, is shown as "0KB".
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString() before BigDecimal avoids binary float digits, and
            // stripTrailingZeros() drops zeros such as 1.50 to 1.5.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "GB";
    }
}
