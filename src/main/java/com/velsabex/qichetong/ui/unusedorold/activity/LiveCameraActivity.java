/*
 * Shows a camera preview configured from launch extras. startActivity copies every RequestBuilder
 * value into an Intent, and loadViewLayout reads back the camera facing, orientation and frame
 * rate before setting the layout. processLogic registers the activity as the SurfaceView holder's
 * callback, so the camera opens in surfaceCreated once the surface exists. It is released in
 * surfaceDestroyed or onDestroy. The camera field is the state those callbacks share, and
 * releaseCamera nulls it so either release path can run first.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;

import java.io.IOException;

/**
 * 摄像直播：按 RequestBuilder 给出的参数（前后摄像头、横竖屏、码率等）打开摄像头预览
 */
public class LiveCameraActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Intent extra keys. startActivity writes every one of them, so they must match the keys read
     * in loadViewLayout.
     */
    private static final String EXTRA_BEST_BITRATE = "best_bitrate";
    private static final String EXTRA_CAMERA_FACING = "camera_facing";
    private static final String EXTRA_DX = "dx";
    private static final String EXTRA_DY = "dy";
    private static final String EXTRA_SITE = "site";
    private static final String EXTRA_RTMP_URL = "rtmp_url";
    private static final String EXTRA_VIDEO_RESOLUTION = "video_resolution";
    private static final String EXTRA_PORTRAIT = "portrait";
    private static final String EXTRA_WATERMARK_URL = "watermark_url";
    private static final String EXTRA_MIN_BITRATE = "min_bitrate";
    private static final String EXTRA_MAX_BITRATE = "max_bitrate";
    private static final String EXTRA_FRAME_RATE = "frame_rate";
    private static final String EXTRA_INIT_BITRATE = "init_bitrate";

    private LinearLayout commonBack;
    private TextView commonTitle;
    private SurfaceView livePreview;
    /**
     * Non-null only between a successful open in surfaceCreated and the next releaseCamera.
     */
    private Camera camera;
    private int cameraFacing;
    private boolean portrait;
    private int frameRate;

    /**
     * 直播参数，startActivity 把它们放进 Intent
     */
    public static class RequestBuilder {
        /**
         * Every field starts at Java's default (0, null or false), and startActivity sends it even
         * if it was never set.
         */
        private int bestBitrate;
        private int cameraFacing;
        private int dx;
        private int dy;
        private int site;
        private String rtmpUrl;
        private int videoResolution;
        private boolean portrait;
        private String watermarkUrl;
        private int minBitrate;
        private int maxBitrate;
        private int frameRate;
        private int initBitrate;

        /**
         * Each setter returns this so calls can be chained, for example new
         * RequestBuilder().cameraFacing(1).portrait(true).frameRate(25).
         */
        public RequestBuilder bestBitrate(int bestBitrate) {
            this.bestBitrate = bestBitrate;
            return this;
        }

        public RequestBuilder cameraFacing(int cameraFacing) {
            this.cameraFacing = cameraFacing;
            return this;
        }

        public RequestBuilder dx(int dx) {
            this.dx = dx;
            return this;
        }

        public RequestBuilder dy(int dy) {
            this.dy = dy;
            return this;
        }

        public RequestBuilder site(int site) {
            this.site = site;
            return this;
        }

        public RequestBuilder rtmpUrl(String rtmpUrl) {
            this.rtmpUrl = rtmpUrl;
            return this;
        }

        public RequestBuilder videoResolution(int videoResolution) {
            this.videoResolution = videoResolution;
            return this;
        }

        public RequestBuilder portrait(boolean portrait) {
            this.portrait = portrait;
            return this;
        }

        public RequestBuilder watermarkUrl(String watermarkUrl) {
            this.watermarkUrl = watermarkUrl;
            return this;
        }

        public RequestBuilder minBitrate(int minBitrate) {
            this.minBitrate = minBitrate;
            return this;
        }

        public RequestBuilder maxBitrate(int maxBitrate) {
            this.maxBitrate = maxBitrate;
            return this;
        }

        public RequestBuilder frameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public RequestBuilder initBitrate(int initBitrate) {
            this.initBitrate = initBitrate;
            return this;
        }
    }

    /**
     * Every extra is always present, so the getIntExtra and getBooleanExtra defaults in
     * loadViewLayout apply only to intents built elsewhere. An unset portrait here arrives as
     * false and gives landscape.
     */
    public static void startActivity(Context context, RequestBuilder builder) {
        Intent intent = new Intent(context, LiveCameraActivity.class);
        intent.putExtra(EXTRA_BEST_BITRATE, builder.bestBitrate);
        intent.putExtra(EXTRA_CAMERA_FACING, builder.cameraFacing);
        intent.putExtra(EXTRA_DX, builder.dx);
        intent.putExtra(EXTRA_DY, builder.dy);
        intent.putExtra(EXTRA_SITE, builder.site);
        intent.putExtra(EXTRA_RTMP_URL, builder.rtmpUrl);
        intent.putExtra(EXTRA_VIDEO_RESOLUTION, builder.videoResolution);
        intent.putExtra(EXTRA_PORTRAIT, builder.portrait);
        intent.putExtra(EXTRA_WATERMARK_URL, builder.watermarkUrl);
        intent.putExtra(EXTRA_MIN_BITRATE, builder.minBitrate);
        intent.putExtra(EXTRA_MAX_BITRATE, builder.maxBitrate);
        intent.putExtra(EXTRA_FRAME_RATE, builder.frameRate);
        intent.putExtra(EXTRA_INIT_BITRATE, builder.initBitrate);
        context.startActivity(intent);
    }

    @Override
    protected void loadViewLayout() {
        Intent intent = getIntent();
        // Defaults, used only when an extra is missing: facing 0 (back), portrait, and 30 frames
        // per second.
        cameraFacing = intent.getIntExtra(EXTRA_CAMERA_FACING, 0);
        portrait = intent.getBooleanExtra(EXTRA_PORTRAIT, true);
        frameRate = intent.getIntExtra(EXTRA_FRAME_RATE, 30);
        setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.live_camera_activity);
    }

    @Override
    protected void bindViews() {
        // These lookups need the layout set in loadViewLayout. Without it they return null, and
        // the setText call below fails.
        commonBack = (LinearLayout) findViewById(R.id.common_back);
        commonTitle = (TextView) findViewById(R.id.common_title);
        livePreview = (SurfaceView) findViewById(R.id.live_camera_preview);
        commonTitle.setText("直播");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Opening the camera waits for surfaceCreated because setPreviewDisplay needs a surface
        // that already exists.
        livePreview.getHolder().addCallback(this);
    }

    @Override
    protected void setListener() {
        commonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish leads to onDestroy, which releases the camera if it is still open.
                finish();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // cameraFacing 0 为后置，1 为前置
            camera = Camera.open(cameraFacing == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
            // Stops without previewing if no camera object came back, leaving nothing to release.
            if (camera == null) {
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            // The frame rate is set on the parameters object and takes effect only once
            // setParameters is called.
            parameters.setPreviewFrameRate(frameRate);
            camera.setParameters(parameters);
            // Rotates the preview 90 degrees for portrait and leaves it unrotated for landscape,
            // matching the orientation requested in loadViewLayout.
            camera.setDisplayOrientation(portrait ? 90 : 0);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(this, "摄像头打开失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The surface is gone, so the camera must stop drawing to it. onDestroy may still call
        // releaseCamera afterwards.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
    }

    private void releaseCamera() {
        // The null check, together with nulling the field, makes repeat calls harmless, for
        // example surfaceDestroyed followed by onDestroy.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
