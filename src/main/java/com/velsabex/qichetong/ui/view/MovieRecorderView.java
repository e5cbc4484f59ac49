/*
 * Records camera video with sound into a new mp4 file. A SurfaceView fills the space above a
 * horizontal progress bar. When its surface is created the camera is opened, the preview is
 * started and the camera is unlocked for MediaRecorder; when the surface is destroyed the camera
 * is released. record creates the file, configures and starts the recorder, then a Timer ticks
 * once a second to advance mTimeCount and the bar. At mRecordMaxTime the stop and the finish
 * callback are posted to the UI thread; stop ends recording and releases both the recorder and the
 * camera.
 */
package com.velsabex.qichetong.ui.view;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频录制控件：预览摄像头画面，record开始录制到缓存目录的mp4文件，每秒计时并更新进度条，
 * 到最长录制时间时自动停止并回调OnRecordFinishListener
 */
public class MovieRecorderView extends LinearLayout implements MediaRecorder.OnErrorListener {

    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private ProgressBar mProgressBar;

    /**
     * Non-null from initRecord until releaseRecord; stop and the failure path in record both clear
     * it.
     */
    private MediaRecorder mMediaRecorder;
    /**
     * Held from initCamera until freeCameraResource; unlocked while held so the recorder can use
     * it.
     */
    private Camera mCamera;
    /**
     * Non-null only while a recording is being timed; stopRecord and onDetachedFromWindow cancel
     * it and reset it to null.
     */
    private Timer mTimer;
    private OnRecordFinishListener mOnRecordFinishListener;

    //视频分辨率宽度
    private int mWidth = 320;
    //视频分辨率高度
    private int mHeight = 240;
    //是否一开始就打开摄像头
    private boolean isOpenCamera = true;
    //最长录制时间(秒)
    private int mRecordMaxTime = 10;
    //已录制时间(秒)
    private int mTimeCount;
    //录制的文件
    private File mVecordFile = null;

    public MovieRecorderView(Context context) {
        this(context, null);
    }

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mSurfaceView = new SurfaceView(context);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar's maximum is copied from mRecordMaxTime here, once, so with the default of 10
        // each one-second tick fills a tenth; the two values must be kept in step.
        mProgressBar.setMax(mRecordMaxTime);
        // Zero height with weight 1 gives the surface all the height left after the progress bar
        // is measured.
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSurfaceHolder = mSurfaceView.getHolder();
        // The camera's lifetime follows the surface through this callback whenever isOpenCamera is
        // true.
        mSurfaceHolder.addCallback(new CustomCallBack());
    }

    private class CustomCallBack implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // With isOpenCamera false the camera is opened by record instead, so surface creation
            // does nothing.
            if (!isOpenCamera) {
                return;
            }
            try {
                initCamera();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (!isOpenCamera) {
                return;
            }
            freeCameraResource();
        }
    }

    /**
     * 初始化摄像头并开始预览
     */
    private void initCamera() throws IOException {
        // Any camera already held is released before opening another, because a second open on a
        // held camera fails.
        if (mCamera != null) {
            freeCameraResource();
        }
        // Camera.open() opens the first back-facing camera and returns null when the device has
        // none, hence the check below.
        mCamera = Camera.open();
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        params.set("orientation", "portrait");
        mCamera.setParameters(params);
        // Rotates the preview by 90 degrees so a portrait screen shows the camera image upright.
        mCamera.setDisplayOrientation(90);
        mCamera.setPreviewDisplay(mSurfaceHolder);
        mCamera.startPreview();
        // Unlocking must come after startPreview and before setCamera in initRecord, so that
        // MediaRecorder can take the camera.
        mCamera.unlock();
    }

    /**
     * 释放摄像头
     */
    private void freeCameraResource() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            // Locks the camera back from the recorder before releasing it.
            mCamera.lock();
            mCamera.release();
            mCamera = null;
        }
    }

    private void createRecordDir() throws IOException {
        // Uses external cache when it exists and falls back to internal cache, both under a record
        // subfolder.
        File sampleDir = new File(getContext().getExternalCacheDir() != null
                ? getContext().getExternalCacheDir() : getContext().getCacheDir(), "record");
        if (!sampleDir.exists()) {
            sampleDir.mkdirs();
        }
        // createTempFile puts a unique part between prefix and suffix, so each record call gets a
        // new empty file and the previous reference is replaced while older files stay on disk.
        mVecordFile = File.createTempFile("recording", ".mp4", sampleDir);
    }

    private void initRecord() throws IOException {
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.reset();
        // setCamera is used only when a camera is held; with mCamera null the recorder is
        // configured without one.
        if (mCamera != null) {
            mMediaRecorder.setCamera(mCamera);
        }
        mMediaRecorder.setOnErrorListener(this);
        mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // MediaRecorder needs this order: sources before the output format, encoders and size
        // after it, then the output file, prepare and start.
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mMediaRecorder.setVideoSize(mWidth, mHeight);
        // 1024 * 1024 = 1,048,576 bits per second, about 1 Mbit/s of video.
        mMediaRecorder.setVideoEncodingBitRate(1024 * 1024);
        // Marks the file as rotated 90 degrees so players show it in the same portrait orientation
        // as the preview.
        mMediaRecorder.setOrientationHint(90);
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.MPEG_4_SP);
        // Relies on createRecordDir having just run; record calls it first.
        mMediaRecorder.setOutputFile(mVecordFile.getAbsolutePath());
        mMediaRecorder.prepare();
        mMediaRecorder.start();
    }

    /**
     * 开始录制视频，到最长录制时间后自动停止并回调
     */
    public void record(final OnRecordFinishListener onRecordFinishListener) {
        // Stored before setup so the timer's posted callback reads the listener from this field.
        this.mOnRecordFinishListener = onRecordFinishListener;
        try {
            createRecordDir();
            if (!isOpenCamera) {
                initCamera();
            }
            initRecord();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // On any setup failure the recorder is released and no timer starts, so no progress or
            // finish callback follows; the empty file may remain.
            releaseRecord();
            return;
        }
        mTimeCount = 0;
        mTimer = new Timer();
        // Runs on the Timer's own thread, first after 1000 ms and then every 1000 ms, so with the
        // default limit mTimeCount reaches 10 about ten seconds after recording starts.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mTimeCount++;
                mProgressBar.setProgress(mTimeCount);
                // An exact match fires once: a tick that lands before the posted stop has run
                // makes the count 11, which does not post a second stop.
                if (mTimeCount == mRecordMaxTime) {
                    // post moves stop and the callback from the timer thread onto the view's UI
                    // thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            stop();
                            if (mOnRecordFinishListener != null) {
                                mOnRecordFinishListener.onRecordFinish();
                            }
                        }
                    });
                }
            }
        }, 1000, 1000);
    }

    /**
     * 停止录制并释放录制器和摄像头
     */
    public void stop() {
        // The recorder is stopped and released before the camera is freed, so the camera is no
        // longer in use when it is locked and released.
        stopRecord();
        releaseRecord();
        freeCameraResource();
    }

    private void stopRecord() {
        // The bar is reset to empty, while mTimeCount keeps its last value for getTimeCount.
        mProgressBar.setProgress(0);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mMediaRecorder != null) {
            // The error listener and preview surface are detached before stopping, so no error
            // callback runs during shutdown.
            mMediaRecorder.setOnErrorListener(null);
            mMediaRecorder.setPreviewDisplay(null);
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void releaseRecord() {
        if (mMediaRecorder != null) {
            mMediaRecorder.setOnErrorListener(null);
            try {
                mMediaRecorder.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // Cleared even if release threw, so later calls never reuse a half-released recorder.
        mMediaRecorder = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the timer is cancelled here, so no finish callback fires after detaching; the
        // recorder itself is released only through stop.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 已录制的秒数
     */
    public int getTimeCount() {
        // Reset to 0 at each record start but not on stop, so after a recording it gives the
        // seconds reached, for example 10 after an automatic stop.
        return mTimeCount;
    }

    /**
     * 录制的视频文件，未录制时为null
     */
    public File getmVecordFile() {
        // Returns the file made by the latest record call, even if that recording failed or was
        // stopped early.
        return mVecordFile;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        try {
            if (mr != null) {
                // Resets the recorder to idle after an error; the field stays set, so stop and
                // releaseRecord still handle it.
                mr.reset();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 录制完成回调
     */
    public interface OnRecordFinishListener {
        void onRecordFinish();
    }
}
