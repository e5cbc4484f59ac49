/*
 * Static bitmap helpers with no shared state. They rotate through a Matrix, decode Base64 into a
 * bitmap, encode to PNG bytes, write to the public Pictures folder, and load from a local path or
 * over HTTP. Most of them return null for a null bitmap or failed I/O instead of throwing.
 * rotateBitmap is what ImageCompressUtils uses after reading the EXIF angle.
 */
package com.velsabex.qichetong.utils.myutils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 位图工具类：旋转、Base64转换、保存到相册、网络或本地图片读取
 */
public class MyBitmapUtil {

    /**
     * 返回一个旋转指定角度（顺时针，单位度）后的新位图
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filter true smooths pixels while rotating. The output takes the rotated bounds, so 90
        // degrees swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Base64字符串（不含"data:image/...;base64,"头）转换为位图
     */
    public static Bitmap base64ToPicture(String base64) {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException; valid Base64 that
        // is not an image makes decodeByteArray return null.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 位图转换为PNG字节数组，位图为null（如图片下载失败）时返回null
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 保存位图到相册目录并通知系统图库刷新
     *
     * @return 保存后的文件，失败时为null
     */
    public static File saveMyBitmap(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // The format follows the file name: a name ending in .png, in any letter case, is
            // saved as PNG, and anything else as JPEG at quality 100.
            bitmap.compress(fileName.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The scan broadcast lets the gallery pick up the new file. It is sent only after a
        // successful write and close.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }

    /**
     * 读取网络（http/https）或本地路径的图片，须在子线程调用
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        if (MyStringUtil.isEmpty(url)) {
            return null;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring("file://".length()) : url);
        }
        InputStream in = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second connect and read timeouts bound the wait; a timeout is an IOException and
            // leads to null.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            in = connection.getInputStream();
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed and the connection disconnected on both success and failure.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
