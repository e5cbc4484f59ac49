/*
 * Plays the video at the path in the "path" intent extra across the whole screen, starting as soon
 * as the views are bound. When playback ends, the completion listener sets the same path again and
 * restarts it, so the video loops until the back row finishes the activity. processLogic has
 * nothing to do, because all setup happens in bindViews and setListener.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.view.CustomVideoView;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

public class FullVedioActivity extends BaseActivity {

    private CustomVideoView videoView2;
    private String path="";
    private LinearLayout mLlBack;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void loadViewLayout()
    {      setContentView(R.layout.full_vedio_layout);
    }
    @Override
    protected void bindViews()
    {   videoView2 = (CustomVideoView) get(R.id.videoView2);
        mLlBack = (LinearLayout) get(R.id.common_back);
        path = getIntent().getStringExtra("path");
        videoView2.setVideoPath(path);
        videoView2.start();

        //实现无限循环播放
        videoView2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView2.setVideoPath(path);
                videoView2.start();
            }
        });

    }

    @Override
    protected void setListener()
    {  mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                //点击埋点
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    protected void processLogic(Bundle savedInstanceState)
    {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

}
