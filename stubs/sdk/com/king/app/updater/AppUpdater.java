/*
 * Stand-in for the AppUpdater library (com.king.app), not served by any registry: downloads the
 * new package from the configured address into the app's cache folder on a background thread,
 * telling the UpdateCallback on the main thread; a second start while a download runs only
 * reports onDownloading(true).
 */
package com.king.app.updater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.OkHttpManager;

import java.io.File;

public class AppUpdater {

    private static boolean downloading;

    private final Context context;
    private final UpdateConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OkHttpManager httpManager = OkHttpManager.getInstance();
    private UpdateCallback callback;

    public AppUpdater(Context context, UpdateConfig config) {
        this.context = context;
        this.config = config;
    }

    public AppUpdater setHttpManager(OkHttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        if (downloading) {
            callback.onDownloading(true);
            return;
        }
        downloading = true;
        callback.onDownloading(false);
        callback.onStart(config.getUrl());
        final File target = new File(context.getCacheDir(), "update.apk");
        // AppUpdater downloads inside its own service. This stub uses a plain thread instead.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = httpManager.download(config.getUrl(), target, new OkHttpManager.DownloadListener() {
                        private int lastPercent = -1;

                        @Override
                        public void onProgress(final long progress, final long total) {
                            int percent = total > 0 ? (int) (progress * 100 / total) : -1;
                            final boolean changed = percent != lastPercent;
                            lastPercent = percent;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(progress, total, changed);
                                }
                            });
                        }
                    });
                    // By default, AppUpdater shows a download notification and starts installing
                    // the package when the download ends. This stub only reports the saved file to
                    // onFinish.
                    finish(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinish(file);
                        }
                    });
                } catch (final Exception e) {
                    finish(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private void finish(final Runnable report) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                downloading = false;
                report.run();
            }
        });
    }
}
