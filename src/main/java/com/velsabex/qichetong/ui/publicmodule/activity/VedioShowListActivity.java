/*
 * Queries the external video media store once, newest modified first, and builds one map per video
 * with its path, display name and formatted duration. A two-line SimpleAdapter shows the name and
 * the duration. Tapping a row sends the path back to the caller with result code 102 and finishes
 * the activity. When no video is found, only the no-data text is visible.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 选取本地视频：列出手机中的视频，点击一项以 "path" 返回其文件路径（结果码 102）。
 * With no video found, tvNodata shows instead of the list.
 */
public class VedioShowListActivity extends BaseActivity {
    /**
     * These views are filled by ButterKnife.bind in loadViewLayout. commonTitle, used in
     * bindViews, is declared in a superclass.
     */
    LinearLayout commonBack;
    ListView lvVideo;
    TextView tvNodata;

    /**
     * Filled once in processLogic. The SimpleAdapter shows this same list, so a clicked position
     * indexes straight into it.
     */
    private final List<Map<String, String>> mVideoList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_vedio_show_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void bindViews() {
        commonTitle.setText("本地视频");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The projection order fixes the column indexes read below: 0 is the path, 1 the display
        // name and 2 the duration.
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION};
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        // query can return null. In that case the list stays empty and the no-data text is shown.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Map<String, String> video = new HashMap<>();
                video.put("path", cursor.getString(0));
                video.put("name", cursor.getString(1));
                // DURATION is in milliseconds. Example: 125500 ms gives 125 s, formatted as
                // "02:05". Minutes are not capped at 59, so a 75-minute video shows "75:00".
                long second = cursor.getLong(2) / 1000;
                video.put("duration", String.format(Locale.getDefault(), "%02d:%02d", second / 60, second % 60));
                mVideoList.add(video);
            }
            cursor.close();
        }
        lvVideo.setAdapter(new SimpleAdapter(this, mVideoList, android.R.layout.simple_list_item_2,
                new String[]{"name", "duration"}, new int[]{android.R.id.text1, android.R.id.text2}));
        lvVideo.setVisibility(mVideoList.isEmpty() ? View.GONE : View.VISIBLE);
        tvNodata.setVisibility(mVideoList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setListener() {
        lvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("path", mVideoList.get(position).get("path"));
                // The caller gets the file path under the "path" extra together with result code
                // 102.
                setResult(102, intent);
                finish();
            }
        });
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    public void onViewClicked() {
        finish();
    }
}
