/*
 * Drives the android.hardware.Camera API through the life of this view's own surface. The camera
 * is opened and attached when the surface is created, configured and started when the surface size
 * is known, and released when the surface is destroyed. A touch starts an autofocus, and its
 * outcome is shown on an optional FocusView. A captured JPEG is passed to the listener after the
 * preview is stopped. Every public action checks mCamera first, so calls made before the surface
 * exists or after it is destroyed do nothing.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * 相机预览：显示后置摄像头画面，点击画面对焦，takePicture拍照后停止预览并回调照片数据，
 * start重新开始预览，setFlash切换闪光灯常亮/关闭
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Null until surfaceCreated succeeds, and null again after releaseCamera; every method tests
     * it before use.
     */
    private Camera mCamera;
    private FocusView mFocusView;
    private OnCameraStatusListener listener;

    /**
     * Called from the picture callback, after the preview has already been stopped.
     */
    public interface OnCameraStatusListener {
        /**
         * 拍照完成，data为JPEG数据
         */
        void onCameraStopped(byte[] data);
    }

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering this view as the holder callback is what opens and releases the camera, so
        // this callback must stay in place.
        getHolder().addCallback(this);
    }

    public void setFocusView(FocusView focusView) {
        this.mFocusView = focusView;
    }

    public void setOnCameraStatusListener(OnCameraStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // With no argument, Camera.open() opens the first back-facing camera and returns null
            // when there is none, which leaves the view inert.
            mCamera = Camera.open();
            if (mCamera != null) {
                mCamera.setPreviewDisplay(holder);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // On failure the half-opened camera is released and mCamera is reset, so
            // surfaceChanged returns early instead of using it.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) {
            return;
        }
        try {
            // Parameters are changed with the preview stopped; the preview restarts only after the
            // parameters and orientation are applied.
            mCamera.stopPreview();
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is set only when the device lists it; otherwise the default
            // focus mode is kept.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(parameters);
            // A fixed 90-degree rotation shows the back camera upright in a portrait layout; it
            // does not read the display's current rotation.
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The preview is stopped before release, and the field is cleared so later calls see
            // no camera.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press starts focusing, yet the method returns true for every event, so the
        // whole gesture stays with this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN && mCamera != null) {
            if (mFocusView != null) {
                // Raw screen coordinates are passed because FocusView converts them against its
                // parent's position on screen.
                mFocusView.beginFocus(event.getRawX(), event.getRawY());
            }
            try {
                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (mFocusView != null) {
                            if (success) {
                                mFocusView.onFocusSuccess();
                            } else {
                                mFocusView.onFocusFailed();
                            }
                        }
                    }
                });
            } catch (RuntimeException e) {
                e.printStackTrace();
                // When autoFocus throws, the callback never runs, so the frame is turned red here
                // rather than left white.
                if (mFocusView != null) {
                    mFocusView.onFocusFailed();
                }
            }
        }
        return true;
    }

    /**
     * 拍照：拍完停止预览并回调照片数据
     */
    public void takePicture() {
        if (mCamera == null) {
            return;
        }
        try {
            // The shutter and raw callbacks are null, so only the JPEG callback fires.
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // The preview stays frozen on the captured frame until start() is called.
                    camera.stopPreview();
                    if (listener != null) {
                        listener.onCameraStopped(data);
                    }
                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新开始预览
     */
    public void start() {
        if (mCamera != null) {
            // This shows the live image again after takePicture; no parameters are reset.
            mCamera.startPreview();
        }
    }

    /**
     * 切换闪光灯：常亮/关闭
     */
    public void setFlash() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // Any mode other than torch switches to torch, including null from a camera that reports
        // no flash mode; torch switches to off.
        if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        } else {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        }
        try {
            // If the camera rejects the flash mode, the exception is only printed.
            mCamera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
