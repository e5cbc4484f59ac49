package com.velsabex.qichetong.ui.publicmodule.view.newui.photo.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * 选择相册图片：打开系统相册，选中的图片地址以"select_result"返回，最多"max_select_count"张，
 * 并带上"default_result"里已选的图片
 */
public class PhotoPickerActivity extends Activity {

    private static final int REQUEST_ALBUM = 1;

    private ArrayList<String> resultList = new ArrayList<>();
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
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount - resultList.size() > 1);
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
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
        if (uri != null && resultList.size() < maxCount) {
            resultList.add(uri.toString());
        }
    }
}
