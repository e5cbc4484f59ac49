/*
 * Queues image downloads with the system DownloadManager into the public Pictures directory and
 * names each file from the URL.
 */
package com.velsabex.qichetong.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 用系统下载管理器下载网络图片到相册目录
 */
public class MyDownloadManager {

    private Context mContext;

    public MyDownloadManager(Context context) {
        mContext = context;
    }

    /**
     * 添加一个下载任务，文件保存在Pictures目录，下载完成后通知栏提示
     *
     * @return 下载任务id
     */
    public long addDownloadTask(String url) {
        Uri uri = Uri.parse(url);
        String fileName = uri.getLastPathSegment();
        // Examples: a URL ending "/img/a.png" keeps "a.png", "/img/photo" becomes "photo.jpg", and
        // a URL with no path becomes the current milliseconds plus ".jpg".
        if (fileName == null || fileName.length() == 0) {
            fileName = System.currentTimeMillis() + ".jpg";
        } else if (!fileName.contains(".")) {
            fileName = fileName + ".jpg";
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
        request.setTitle(fileName);
        // Lets the media scanner index the file so it shows up in the gallery.
        request.allowScanningByMediaScanner();
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download runs in the system service; the returned id identifies the download for
        // later queries.
        return downloadManager.enqueue(request);
    }
}
