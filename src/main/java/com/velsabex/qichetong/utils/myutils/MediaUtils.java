/*
 * Reads a video's first frame and duration on a new background thread for each call, then delivers
 * both to the main thread. Inside the thread a MediaMetadataRetriever is opened, queried and
 * released. Whatever was read is posted through a main-looper Handler to the listener; a failed
 * read is delivered as null and 0.
 */
package com.velsabex.qichetong.utils.myutils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * 视频信息读取
 */
public class MediaUtils {

    /**
     * 在子线程读取视频（本地路径或网络地址）的第一帧和时长，结果在主线程回调
     */
    public static void getImageForVideo(final String videoPath, final OnLoadVideoImageListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                Bitmap bitmap = null;
                float duration = 0;
                try {
                    // http and https use the header-map overload with empty headers; anything else
                    // is treated as a local path. A null path throws NullPointerException here,
                    // which the catch below handles, so the callbacks still fire with null and 0.
                    if (videoPath.startsWith("http://") || videoPath.startsWith("https://")) {
                        retriever.setDataSource(videoPath, new HashMap<String, String>());
                    } else {
                        retriever.setDataSource(videoPath);
                    }
                    bitmap = retriever.getFrameAtTime();
                    // Duration metadata is a millisecond count given as a string. A non-number
                    // throws NumberFormatException, a RuntimeException, which leaves the duration
                    // at 0 but keeps any frame already read.
                    String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (time != null) {
                        duration = Float.parseFloat(time);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final Bitmap finalBitmap = bitmap;
                final float finalDuration = duration;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // onLoadImage always runs before onLoadTime, and both run on the main
                        // thread, so the listener can update views.
                        if (listener != null) {
                            listener.onLoadImage(finalBitmap);
                            listener.onLoadTime(finalDuration);
                        }
                    }
                });
            }
        }).start();
    }

    public interface OnLoadVideoImageListener {

        /**
         * 视频第一帧，读取失败时为null
         */
        void onLoadImage(Bitmap bitmap);

        /**
         * 视频时长（毫秒），读取失败时为0
         */
        void onLoadTime(float time);
    }
}
