/*
 * Stand-in for the AppUpdater library (com.king.app), not served by any registry: told how the
 * download of a new package goes.
 */
package com.king.app.updater.callback;

import java.io.File;

public interface UpdateCallback {

    void onDownloading(boolean isDownloading);

    void onStart(String url);

    void onProgress(long progress, long total, boolean isChange);

    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}
