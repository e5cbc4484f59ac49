/*
 * Shrinks images, optionally stamps them, and saves them as JPEG files in the app cache, returning
 * their paths. Each compress method goes through decodeScaledBitmap, which downsamples by a power
 * of two and applies the EXIF rotation. It then goes through saveBitmap, which writes into the
 * compress cache folder under a millis-plus-random name. An empty string stands for failure in the
 * path-returning methods. saveImageFile and getCacheDir hand out cache files for other code to
 * fill.
 */
package com.velsabex.qichetong.utils.myutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;

import com.velsabex.qichetong.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片压缩及保存工具类
 */
public class ImageCompressUtils {

    /**
     * 压缩后图片的最长边（像素）
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 默认压缩质量
     */
    private static final int DEFAULT_QUALITY = 80;

    /**
     * 按默认质量压缩图片
     *
     * @return 压缩后的文件路径，失败时为""
     */
    public static String compressImageToFile(String path) {
        return compressImageToFile(path, DEFAULT_QUALITY);
    }

    /**
     * 压缩图片：最长边不超过1280像素，按quality（0-100）保存为JPEG
     *
     * @return 压缩后的文件路径，失败时为""
     */
    public static String compressImageToFile(String path, int quality) {
        Bitmap bitmap = decodeScaledBitmap(path);
        if (bitmap == null) {
            return "";
        }
        return saveBitmap(bitmap, quality);
    }

    /**
     * 压缩图片并在左下角加上拍摄时间和地址水印
     *
     * @return 压缩后的文件路径，失败时为""
     */
    public static String compressAddTimeImageToFile(String path, int quality, String address) {
        Bitmap bitmap = decodeScaledBitmap(path);
        if (bitmap == null) {
            return "";
        }
        // Canvas needs a mutable bitmap, and decoded bitmaps may be immutable, so drawing happens
        // on an ARGB_8888 copy in that case.
        Bitmap mutable = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutable);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        // Text size scales with the longest side. A 1000 x 750 bitmap gets 25px text, drawn 25px
        // in from the left with its baseline 25px above the bottom.
        float textSize = Math.max(mutable.getWidth(), mutable.getHeight()) / 40f;
        paint.setTextSize(textSize);
        // The stamped time is the moment of compression, not any time stored in the photo.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        float x = textSize;
        float y = mutable.getHeight() - textSize;
        // The address goes on the bottom line, and the time goes 1.4 text heights above it (35px
        // in the 25px example). With no address, the time takes the bottom line.
        if (!MyStringUtil.isEmpty(address)) {
            canvas.drawText(address, x, y, paint);
            y -= textSize * 1.4f;
        }
        canvas.drawText(time, x, y, paint);
        return saveBitmap(mutable, quality);
    }

    /**
     * 保存相机拍摄的图片
     *
     * @return 保存后的文件路径，失败时为""
     */
    public static String saveCameraPic(Bitmap bitmap) {
        // No downscaling or EXIF rotation here; the bitmap is written as given at quality 100.
        return saveBitmap(bitmap, 100);
    }

    /**
     * 获取视频第一帧并保存为图片
     *
     * @return 图片路径，失败时为""
     */
    public static String getVideoPic(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            // A bad path makes setDataSource throw IllegalArgumentException; it is caught as a
            // RuntimeException, so the method returns empty instead.
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                // release runs on success and failure alike, and its own errors are only logged.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            return "";
        }
        return saveBitmap(bitmap, DEFAULT_QUALITY);
    }

    /**
     * 新建一个用来保存图片（如相机拍照）的空文件
     *
     * @return 文件，创建失败时为null
     */
    public static File saveImageFile() {
        File file = getCacheDir("images", getFileName());
        try {
            // An existing file is reused. The name combines millis with a five-digit random
            // number, so a clash needs the same millisecond and the same random value.
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * 缓存目录dirName下名为fileName的文件（目录不存在时创建）
     */
    public static File getCacheDir(String dirName, String fileName) {
        // Falls back to the internal cache when getExternalCacheDir returns null because external
        // storage is unavailable.
        File cache = BaseApplication.getInstance().getExternalCacheDir();
        if (cache == null) {
            cache = BaseApplication.getInstance().getCacheDir();
        }
        File dir = new File(cache, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    private static String getFileName() {
        // The random part is always 10000 to 99999: Math.random() lies in [0,1), times 90000 plus
        // 10000, truncated to int.
        return System.currentTimeMillis() + "_" + (int) (Math.random() * 90000 + 10000) + ".jpg";
    }

    /**
     * 按采样率读取图片，使最长边不超过MAX_SIDE，并按EXIF方向旋转
     */
    private static Bitmap decodeScaledBitmap(String path) {
        if (MyStringUtil.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size until the longest side fits. For a 4000 x 3000 image, 4000/1 and
        // 4000/2 = 2000 exceed 1280, while 4000/4 = 1000 fits, so sampleSize 4 gives about 1000 x
        // 750. An unreadable file leaves outWidth at -1, the loop stops at 1, and the second
        // decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Rotation is applied after downsampling, so it works on the smaller bitmap. A 90 or 270
        // degree turn swaps width and height.
        int degree = readPictureDegree(path);
        return degree == 0 ? bitmap : MyBitmapUtil.rotateBitmap(bitmap, degree);
    }

    /**
     * 读取图片EXIF中的旋转角度
     */
    private static int readPictureDegree(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // Only the three plain rotations are mapped; mirrored orientations and a missing tag
            // give 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private static String saveBitmap(Bitmap bitmap, int quality) {
        File file = getCacheDir("compress", getFileName());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG has no alpha channel; quality is passed through as given, on the 0-100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
