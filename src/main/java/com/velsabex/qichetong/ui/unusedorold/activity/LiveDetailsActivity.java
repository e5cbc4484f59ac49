/*
 * Plays a video from the Intent's url extra in an Aliyun player view, starting on its own once the
 * source is set. The listeners for prepare, completion, first frame, quality change and stop are
 * all registered with empty bodies. onDestroy passes the activity's teardown on to the player
 * view.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.velsabex.qichetong.R;

public class LiveDetailsActivity extends AppCompatActivity {

    /**
     * Bound in onCreate before initView runs. Both initView and onDestroy use it, so they depend
     * on that bind having taken place.
     */
    @BindView(R.id.live_surface)
    AliyunVodPlayerView liveSurface;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_details_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        liveSurface.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
            }
        });
        liveSurface.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
            }
        });

        liveSurface.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
            }
        });

        liveSurface.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {
            }

            @Override
            public void onChangeQualityFail(int code, String msg) {
            }

        });

        liveSurface.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
            }
        });
        // Wraps the url extra in an AliyunLocalSource. If the extra is absent, the builder
        // receives a null source.
        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        String uriPath = getIntent().getStringExtra("url");
        alsb.setSource(uriPath);
        AliyunLocalSource localSource = alsb.build();
        liveSurface.setLocalSource(localSource);
        // With auto-play on, playback starts once the player has prepared the source, with no
        // separate start call.
        liveSurface.setAutoPlay(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the player view after the activity's own onDestroy has run.
        liveSurface.onDestroy();
    }
}
