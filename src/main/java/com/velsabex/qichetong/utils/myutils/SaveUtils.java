/*
 * Saves images and videos into the public DCIM/VelsaBex folder and reports success as a boolean.
 * Both entry points branch on API level 29: older versions write files straight into DCIM and then
 * ask the media scanner to index them. Newer versions insert a MediaStore row, stream the data
 * into it and then update IS_PENDING to 0. Exceptions are caught and logged, and the method
 * returns false.
 */
package com.velsabex.qichetong.utils.myutils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * 保存图片
 */

public class SaveUtils {

    private static final String TAG = "SaveUtils";


    /**
     * 保存图片文件到相册
     *
     * @param mContext  上下文
     * @param imageFile 需要保存的文件
     * @return true：保存成功，false：保存失败
     */
    public static boolean saveImgFileToAlbum(Context mContext, String imageFile) {

        Log.d(TAG, "saveImgToAlbum() imageFile = [" + imageFile + "]");
        try {
            // decodeFile returns null for a missing or undecodable file, which saveBitmapToAlbum
            // then turns into false.
            Bitmap mBitmap = BitmapFactory.decodeFile(imageFile);
            return saveBitmapToAlbum(mContext, mBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 保存Bitmap到相册
     *
     * @param mContext 上下文
     * @param bitmap
     * @return true：保存成功，false：保存失败
     */
    public static boolean saveBitmapToAlbum(Context mContext, Bitmap bitmap) {

        if (bitmap == null) {
            return false;
        }
        // Level 29 is Android 10 (Q), the first level with RELATIVE_PATH and IS_PENDING columns.
        if (Build.VERSION.SDK_INT < 29) {
            return saveBitmapToAlbumBeforeQ(mContext, bitmap);
        } else {
            return saveBitmapToAlbumAfterQ(mContext, bitmap);
        }
    }


    private static boolean saveBitmapToAlbumAfterQ(Context mContext, Bitmap bitmap) {
        ContentResolver resolver = null;
        // Falls back to the internal image collection when external storage is not mounted.
        Uri uriTarget = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        ContentValues imageContentValues = getImageContentValues(mContext);
        resolver = mContext.getContentResolver();
        // Inserts a pending row; a null URI means the insert failed, and nothing has been written
        // yet.
        Uri uri = resolver.insert(uriTarget, imageContentValues);
        if (uri == null) {
            return false;
        }
        OutputStream os = null;
        try {
            os = resolver.openOutputStream(uri);
            // JPEG at quality 50; a false result is turned into an exception so the catch block
            // removes the row.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os)) {
                throw new IOException("compress failed");
            }
            // Clears the values so the update changes only IS_PENDING, which makes the saved image
            // visible to other apps.
            imageContentValues.clear();
            imageContentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, imageContentValues, null, null);
            return true;
        } catch (Exception e) {
            // Deletes the half-written pending row. Unlike the pre-Q path, the bitmap is not
            // recycled here, so the caller still owns it.
            resolver.delete(uri, null, null);
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    private static boolean saveBitmapToAlbumBeforeQ(Context mContext, Bitmap bitmap) {

        File imgDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Name comes from the current millis, e.g. DCIM/VelsaBex/<millis>.jpg. A file that already
        // exists is reused and overwritten.
        File picFile = new File(imgDirectory, "VelsaBex" + File.separator + System.currentTimeMillis() + ".jpg");
        OutputStream os = null;
        boolean success = false;
        try {
            // mkdirs' result is ignored; if the folder cannot be made, createNewFile throws
            // IOException and success stays false.
            if (!picFile.exists()) {
                picFile.getParentFile().mkdirs();
                picFile.createNewFile();
            }
            os = new BufferedOutputStream(new FileOutputStream(picFile));
            success = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);

            // Recycles the caller's bitmap after writing, even when compress returned false, so
            // the caller must not draw it afterwards; this is skipped if an exception came first.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The scan is requested whether or not the write succeeded; the callback runs
        // asynchronously and only logs.
        MediaScannerConnection.scanFile(mContext, new String[]{picFile.getAbsolutePath()}, new String[]{"image/*"}, (path, uri) -> {
            Log.d(TAG, "saveImgToAlbum: " + path + " " + uri);
        });
        return success;

    }


    public static ContentValues getImageContentValues(Context mContext) {
        ContentValues values = new ContentValues();
        // Display name from the current millis, for example "1700000000000.jpg"; IS_PENDING 1
        // keeps the row hidden until saveBitmapToAlbumAfterQ sets it to 0.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "VelsaBex");
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        return values;
    }


    /**
     * 保存视频文件位相册
     *
     * @param context
     * @param videoFile
     * @return true：保存成功，false：保存失败
     */
    public static boolean saveVideoToAlbum(Context context, String videoFile) {
        Log.d(TAG, "saveVideoToAlbum() videoFile = [" + videoFile + "]");
        boolean result;
        // Same level-29 split as saveBitmapToAlbum.
        if (Build.VERSION.SDK_INT < 29) {
            result = saveVideoToAlbumBeforeQ(context, videoFile);
        } else {
            result = saveVideoToAlbumAfterQ(context, videoFile);
        }
        return result;
    }

    private static boolean saveVideoToAlbumAfterQ(Context context, String videoFile) {

        try {
            ContentResolver contentResolver = context.getContentResolver();
            File videoFileSource = new File(videoFile);
            // The same timestamp fills DATE_TAKEN, DATE_MODIFIED and DATE_ADDED.
            ContentValues values = getVideoContentValues(context, videoFileSource, System.currentTimeMillis());
            Uri insertUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // Copies only when both the device and the app's target SDK are at least Q; otherwise
            // no bytes are written, yet the row is still updated and true is returned.
            copyFileAfterQ(context, contentResolver, videoFileSource, insertUri);
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(insertUri, values, null, null);
            // Broadcasts the content URI of the new row so media listeners pick up the video.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri));

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean saveVideoToAlbumBeforeQ(Context context, String videoFile) {

        File videoDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File videoFileSource = new File(videoFile);
        // Keeps the source file name, so a same-named video already in DCIM/VelsaBex is overwritten.
        File picFile = new File(videoDirectory, "VelsaBex" + File.separator + videoFileSource.getName());

        boolean result = false;
        FileInputStream fi = null;
        BufferedOutputStream bos = null;

        try {
            fi = new FileInputStream(videoFileSource);
            // Creates DCIM/VelsaBex if needed; the mkdirs result is not checked, so a failure
            // surfaces as an exception from FileOutputStream.
            picFile.getParentFile().mkdirs();
            bos = new BufferedOutputStream(new FileOutputStream(picFile));
            byte[] buf = new byte[1024];
            int i;
            // Copies in 1 KB chunks; read returns -1 at end of file, which ends the loop.
            while ((i = fi.read(buf)) > 0) {
                bos.write(buf, 0, i);
            }
            MediaScannerConnection.scanFile(context, new String[]{picFile.getAbsolutePath()}, new String[]{"video/*"}, (path, uri) -> {
                Log.d(TAG, "saveVideoToAlbum: " + path + " " + uri);
            });
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fi != null) fi.close();
                if (bos != null) bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    private static void copyFileAfterQ(Context context, ContentResolver contentResolver, File videoFileSource, Uri insertUri) throws IOException {
        // Both checks are required: a device on Q running an app that targets an older SDK skips
        // the copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            try (OutputStream out = contentResolver.openOutputStream(insertUri)) {
                Files.copy(videoFileSource.toPath(), out);
            }
            // The source is deleted after a successful copy, so on this path the video is moved
            // rather than copied; the delete result is ignored.
            videoFileSource.delete();
        }
    }

    public static ContentValues getVideoContentValues(Context context, File videoFile, long timestamp) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH is set only on Q and above, where the column exists.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "VelsaBex");
        }
        // IS_PENDING is not set here, so the inserted row is not marked pending; the later update
        // to 0 has nothing to release.
        values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, timestamp);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, timestamp);
        values.put(MediaStore.Images.Media.DATE_ADDED, timestamp);
        // length() is 0 for a missing file, so SIZE is then stored as 0.
        values.put(MediaStore.Images.Media.SIZE, videoFile.length());
        return values;
    }
}
