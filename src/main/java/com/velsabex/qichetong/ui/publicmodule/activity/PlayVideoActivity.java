/*
 * Plays the video whose path arrives in the Intent's "path" extra in a JCVideoPlayerStandard.
 * Playback starts as soon as the views are bound, and all players are released when the screen
 * pauses.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.os.Bundle;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class PlayVideoActivity extends BaseActivity {
    private String path = "";
    private JCVideoPlayerStandard videoView;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_play_video);
    }

    @Override
    protected void bindViews() {
        path = getIntent().getStringExtra("path");
        initTitleBar();
        commonTitle.setText("视频播放");

        // These are static flags on JCVideoPlayer, so turning the bars off here applies to every
        // player shown afterwards in the process.
        JCVideoPlayer.ACTION_BAR_EXIST = false;
        JCVideoPlayer.TOOL_BAR_EXIST = false;
        videoView = (JCVideoPlayerStandard) get(R.id.jcv_video_view);

        videoView.setUp(path, 1,"");
        videoView.startVideo();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onPause(){
        super.onPause();
        // Releasing on pause means nothing keeps playing while the screen is in the background.
        JCVideoPlayerStandard.releaseAllVideos();
    }
}
