/*
 * Runs a custom camera screen: CameraPreview takes the photo and hands its bytes to
 * onCameraStopped. That method turns the image landscape, stretches it to the screen, crops it to
 * the ReferenceLine frame and shows it for review. showView switches between the live camera
 * layout and the review layout. Cancel goes back to a restarted preview for a retake. Save writes
 * the cropped bitmap, which the bitmap field carries from capture to save, and returns its path
 * under "uri" with result code 9.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.camera.CameraPreview;
import com.velsabex.qichetong.ui.publicmodule.view.newui.camera.FocusView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.camera.ReferenceLine;
import com.velsabex.qichetong.utils.myutils.ImageCompressUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.timeselect.ImageUtil;
import com.velsabex.qichetong.utils.ui.PhoneInfoUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class OpenMineCameraActivity extends BaseActivity implements CameraPreview.OnCameraStatusListener, View.OnClickListener {

    private RelativeLayout cameraLayout;
    private RelativeLayout showPicLayout;
    private ImageView cameraBtn;
    private ImageView backBtn;
    private ImageView picView;
    private TextView cancel;
    private TextView save;
    private ImageView flashBtn;
    /**
     * Holds the cropped capture between onCameraStopped and the save click; it is null until a
     * photo has been taken.
     */
    private Bitmap bitmap;
    private FocusView focusView;
    private CameraPreview cameraPreview;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_open_mine_camera);
    }

    @Override
    protected void bindViews() {
        backBtn = get(R.id.back_btn);
        cameraLayout = get(R.id.camera_layout);
        flashBtn = get(R.id.flash_btn);
        showPicLayout = get(R.id.show_pic_layout);
        focusView = get(R.id.focus_view);
        cameraPreview = get(R.id.camera_view);
        cameraBtn = get(R.id.camera_btn);
        picView = get(R.id.pic_view);
        cancel = get(R.id.cancel);
        save = get(R.id.save);
        initView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The focus view is linked to the preview before the camera layout is shown.
        cameraPreview.setFocusView(focusView);
        showView(true);
    }

    @Override
    protected void setListener() {
        backBtn.setOnClickListener(this);
        cameraPreview.setOnCameraStatusListener(this);
        flashBtn.setOnClickListener(this);
        cameraBtn.setOnClickListener(this);
        cancel.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    private void showView(boolean showCamera) {
        cameraLayout.setVisibility(showCamera ? View.VISIBLE : View.GONE);
        showPicLayout.setVisibility(showCamera ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCameraStopped(byte[] data) {
        Bitmap temPic = BitmapFactory.decodeByteArray(data, 0, data.length);
        // A frame taller than it is wide is rotated by -90 degrees first. It is then scaled to
        // exactly getScreenSize(2) by getScreenSize(1), with no aspect ratio kept and no
        // filtering.
        temPic = Bitmap.createScaledBitmap(temPic.getHeight() > temPic.getWidth() ? ImageUtil.rotateBitmap(-90.0F, temPic) : temPic, PhoneInfoUtil.getScreenSize(2), PhoneInfoUtil.getScreenSize(1), false);
        // Crop offsets are half the spare room on each axis, which centres the frame. For example,
        // a scaled width of 1920 and a viewH of 1600 give xCut 320, so the crop starts at x 160.
        // viewH serves as the crop width and viewW as its height.
        int xCut = PhoneInfoUtil.getScreenSize(2) - ReferenceLine.viewH;
        int yCut = PhoneInfoUtil.getScreenSize(1) - ReferenceLine.viewW;
        bitmap = Bitmap.createBitmap(temPic, xCut / 2, yCut / 2, ReferenceLine.viewH, ReferenceLine.viewW, null, false);
        picView.setImageBitmap(bitmap);
        showView(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.camera_btn:
                // The null check lets a click that arrives without a bound preview do nothing.
                if (cameraPreview != null) {
                    cameraPreview.takePicture();
                }
                break;
            case R.id.cancel:
                showView(true);
                // Restarts the camera preview, which is needed because the camera stopped for the
                // last capture.
                cameraPreview.start();
                break;
            case R.id.flash_btn:
                cameraPreview.setFlash();
                break;
            case R.id.save:
                LogUtil.i("zqr", "开始保存图片");
                // Save sits in the review layout, which is shown only after onCameraStopped has
                // set bitmap.
                String path = ImageCompressUtils.saveCameraPic(bitmap);

                LogUtil.i("zqr", "保存图片完成");
                // The result is code 9, with the saved file path in the "uri" extra of the
                // launching intent.
                setResult(9, getIntent().putExtra("uri", path));
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initView() {
        //照片位置
        ViewSizeUtil.configViewInRelativeLayout(picView, 626, 424, new int[]{0, 88, 0, 66}, null, new int[]{RelativeLayout.CENTER_IN_PARENT});
        picView.setScaleType(ImageView.ScaleType.FIT_XY);
        //关闭按钮
        ViewSizeUtil.configViewInRelativeLayout(backBtn, 64, 64, new int[]{20, 20 + PhoneInfoUtil.getIdentifierHeight(), 0, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
    }
}
