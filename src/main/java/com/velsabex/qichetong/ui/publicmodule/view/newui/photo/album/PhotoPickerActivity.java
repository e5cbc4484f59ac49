/*
 * Opens the system content picker for images and copies each picked item into a temporary file in
 * the cache directory. It then returns the list of file paths, with any preselected paths first.
 * The picker is launched only on a fresh start, and the activity finishes as soon as the picker
 * returns.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.photo.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 选择相册图片：打开系统相册，选中的图片复制到应用缓存目录，其文件路径以"select_result"返回，
 * 最多"max_select_count"张，并带上"default_result"里已选的图片
 */
public class PhotoPickerActivity extends Activity {

    private static final int REQUEST_ALBUM = 1;

    private ArrayList<String> resultList = new ArrayList<>();
    /**
     * Limit on the whole list, preselected paths included; defaults to 9.
     */
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        ArrayList<String> selected = getIntent().getStringArrayListExtra("default_result");
        if (selected != null) {
            resultList.addAll(selected);
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Multiple selection is offered only when at least two more images fit. For example, with
        // a limit of 9 and 8 preselected, the picker allows a single pick.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount - resultList.size() > 1);
        // Skipped after recreation so the picker is not opened a second time.
        if (savedInstanceState == null) {
            startActivityForResult(intent, REQUEST_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick returns RESULT_CANCELED with no list, so the preselected paths
        // are not returned either.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Multiple picks arrive as clip data, and a single pick as the data URI.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                addPath(data.getClipData().getItemAt(i).getUri());
            }
        } else {
            addPath(data.getData());
        }
        Intent result = new Intent();
        result.putStringArrayListExtra("select_result", resultList);
        setResult(RESULT_OK, result);
        finish();
    }

    private void addPath(Uri uri) {
        // Items past the limit are dropped, so the picker never adds beyond maxCount; preselected
        // paths are never trimmed.
        if (uri == null || resultList.size() >= maxCount) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // Each copy gets a unique name from createTempFile, with a .jpg suffix for every
            // picked item.
            File file = File.createTempFile("picked", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            resultList.add(file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
