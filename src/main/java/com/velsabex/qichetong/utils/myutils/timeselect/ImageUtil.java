/*
 * Rotates a bitmap by handing it to MyBitmapUtil.rotateBitmap, which takes the bitmap first and
 * the degrees second.
 */
package com.velsabex.qichetong.utils.myutils.timeselect;

import android.graphics.Bitmap;

import com.velsabex.qichetong.utils.myutils.MyBitmapUtil;

/**
 * 图片处理
 */
public class ImageUtil {

    /**
     * 返回旋转degrees度后的新位图
     */
    public static Bitmap rotateBitmap(float degrees, Bitmap bitmap) {
        return MyBitmapUtil.rotateBitmap(bitmap, degrees);
    }
}
