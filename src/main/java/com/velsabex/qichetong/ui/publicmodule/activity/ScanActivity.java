/*
 * Hosts a ZXing barcode scanner and hands decoding, lifecycle and saved state to a CaptureManager
 * wrapped around the DecoratedBarcodeView. bindViews finds the views, hides the torch button on
 * devices without a flash and makes the right title icon a gallery picker. onCreate then builds
 * the manager, which needs mDBV already assigned. The torch callbacks keep isLightOn in step with
 * the view so the button toggles correctly. A code read from a picked image goes back to the
 * caller as the SCAN_RESULT extra with RESULT_OK, and the screen closes.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 可捕获扫描结果，打开相册和闪光灯的ZXing扫描页
 */
public class ScanActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener, View.OnClickListener {
    private Button swichLight;
    private DecoratedBarcodeView mDBV;

    private CaptureManager captureManager;
    /**
     * Only the torch callbacks change this flag, so it tracks what the barcode view last reported.
     */
    private boolean isLightOn = false;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Only delegates to the base class; the scanner setup lives in the one-argument onCreate.
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mDBV must be non-null here. initializeFromIntent reads the launching intent and any
        // state saved by onSaveInstanceState, and decode then starts scanning.
        captureManager = new CaptureManager(this, mDBV);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    /**
     * 检测该设备是否支持闪光灯
     * @return true，支持；false，不支持
     */
    private boolean hasFlash() {
        // Checks only the FEATURE_CAMERA_FLASH system feature, not whether the camera is free to
        // use.
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public void onTorchOn() {
        // 打开闪光灯
        Toast.makeText(this, "torch on", Toast.LENGTH_LONG).show();
        // Recording the state here lets the next button press choose the opposite action.
        isLightOn = true;
    }

    @Override
    public void onTorchOff() {
        // 关闭闪光灯
        Toast.makeText(this, "torch off", Toast.LENGTH_LONG).show();
        isLightOn = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the manager's state in the same bundle that initializeFromIntent receives when
        // the activity is recreated.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets each key first, and only keys it does not consume reach the
        // default activity handling.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause, resume and destroy are forwarded so the capture manager follows the activity's
        // lifecycle.
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    /**
     * 获取布局id进行布局加载，加载前需要做的工作–初始化……
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.acticity_scan_layout);
    }

    /**
     * 具体的逻辑业务代码，比如网络获取数据等
     *
     * @param savedInstanceState Bundle 数据
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    /**
     * 绑定各种控件
     */
    @Override
    protected void bindViews() {
        // commonTitle and mIvRight are base-class fields, used only after initTitleBar.
        initTitleBar();
        commonTitle.setText("扫描二维码");

        swichLight = get(R.id.btn_switch);
        mDBV = get(R.id.dbv_custom);
        mDBV.setTorchListener(this);

        swichLight.setOnClickListener(this);
        // On a device without a flash the button stays hidden, so the torch cannot be switched
        // from this screen.
        if (!hasFlash()) {
            swichLight.setVisibility(View.GONE);
        }

        mIvRight.setOnClickListener(this);
        // The right title image is sized 59 by 40, given 40 in the third margin slot and shown
        // with a photo-picking icon.
        ViewSizeUtil.configViewInLinearLayout(mIvRight,
                59, 40, new int[]{0, 0, 40, 0}, null);
        mIvRight.setImageResource(R.drawable.icon_select_photo_black);
    }

    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 101 is handled. If the decoded code is empty, the scanner stays open
        // and no result is set.
        if (requestCode == 101) {
            if (!MyStringUtil.isEmpty(ZXingUtils.getScanCode(data))) {
                Intent intent = new Intent();
                intent.putExtra("SCAN_RESULT", ZXingUtils.getScanCode(data));
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_switch:
                // Asks the view to switch; isLightOn itself changes only when onTorchOn or
                // onTorchOff fires.
                if (isLightOn) {
                    mDBV.setTorchOff();
                } else {
                    mDBV.setTorchOn();
                }
                break;
            case R.id.iv_title_right_view:
                // Opens the photo picker; its result comes back through onActivityResult.
                PhotoChooseUtils.pickPhoto(this);
                break;
        }

        // Click tracking runs after the switch for every click, whether or not an id matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @PermissionYes(1003)
    private void getSucceed(List<String> grantedPermissions) {
    }

    @PermissionNo(1003)
    private void getDefeated(List<String> deniedPermissions) {
        // Only a permanent denial opens the settings dialog, again under request code 1003. A
        // plain denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 弹出一个对话框，将用户引导到设置中打开权限
            AndPermission.defaultSettingDialog(this, 1003).show();
        }
    }
}
