package com.velsabex.qichetong.ui.community.activity;
import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.community.MyAppointmentDetailsPresenter;
import com.velsabex.qichetong.ui.community.view.AppointmentShuoMingPop;
import com.velsabex.qichetong.ui.community.view.MyAppointmentCodeWindow;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.view.community.MyAppointmentDetailsView;
import java.util.List;

/**
 * Detail screen for one appointment. Each section has a title row that collapses or expands its
 * content through viewIsVisible, and the three scan buttons share one scanner whose result is
 * routed by mScanType.
 */
public class MyAppointmentDetailsActivity extends BaseMvpActivity<MyAppointmentDetailsPresenter> implements MyAppointmentDetailsView, View.OnClickListener {

    private String mCVerifycode = "";
    private LinearLayout mLlTestingContent, mLlDeleteKeyContent, mLlCheckPicContent, mLlInfoContent, mLlOrderContent
            , mLlKeyContent, mLlEvaluateContent, mLlFinishedContent, mLlHuanCheContent, mLlVideoContent;
    private ImageView mIvTestingTitle, mIvDeleteKeyTitle, mIvCheckPicTitle, mIvInfoTitle, mIvOrderTitle, mIvKeyTitle
    , mIvEvaluateTitle, mIvFinishedTitle, mIvHuanCheTitle, mIvVideoTitle;
    private String mCOrderId, mCInspectorPhone, mCHiveNo = "";
    private boolean mZhanKai = true;
    private String mCommunityId = "";
    private String mHuanJianVideoPath, mZhiJianVideoPath, mHuanCheVideoPath;
    private String mQuKeyTitle, mQuKeyContent, mJiaoKeyTitle, mJiaoKeyContent;
    /**
     * This must be set before ZXingUtils.toScan, because onActivityResult reads it to decide what
     * the scanned text means.
     */
    private int mScanType;//扫码类型 1.取卡扫码 2.交钥匙扫码 3.取钥匙扫码
    private String mCTakeArk, mCTakeBox, mCAddress;
    private int mWebType;//跳转H5类型 1.评价


    /**
     * Called when a permission request with code 1005 is denied, which is the code all three scan
     * buttons use. The settings dialog appears only if a permission was denied with "don't ask
     * again"; a plain denial shows nothing.
     */
    @PermissionNo(1005)
    private void getDefeated(List<String> grantPermissions){
        // 是否有不再提示并拒绝的权限。
        if (AndPermission.hasAlwaysDeniedPermission(this, grantPermissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(this, 1005).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_my_maintenance_detail_order_title:
                viewIsVisible(mLlOrderContent,mIvOrderTitle);
                break;
            case R.id.tv_my_maintenance_detail_order_content_phone:
                // The dialog shows the inspector's number. Confirming uses ACTION_DIAL, which only
                // fills in the dialer, so no call-phone permission is needed.
                SuperDialog.Builder superDialog = new SuperDialog.Builder(this)
                        .setRadius(10)//设置弹窗圆角弧度
                        .setMessage(mCInspectorPhone,getResources().getColor(R.color.black))
                        .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                Uri uri = Uri.parse("tel:" + mCInspectorPhone);
                                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                startActivity(intent);
                                // This runs inside the dialog's own listener, so it is tracked
                                // separately from the outer view click.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }).setNegativeButton("取消", null);
                superDialog.build();
                break;
            case R.id.ll_my_maintenance_detail_info_title:
                viewIsVisible(mLlInfoContent,mIvInfoTitle);
                break;
            case R.id.tv_my_maintenance_detail_info_delete:
                AlertDialog.Builder maintenanceBuilder = new AlertDialog.Builder(this);
                maintenanceBuilder.setTitle("是否取消预约");
                maintenanceBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMaintenance();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                maintenanceBuilder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                maintenanceBuilder.show();
                break;

            case R.id.ll_my_maintenance_detail_key_title:
                viewIsVisible(mLlKeyContent, mIvKeyTitle);
                break;
            case R.id.tv_my_maintenance_detail_key_bt:
                Intent intent = new Intent(this, MyAppointmentKeyActivity.class);
                intent.putExtra("orderId", mCOrderId);
                intent.putExtra("cTakeArk", mCTakeArk);
                intent.putExtra("cTakeBox", mCTakeBox);
                intent.putExtra("cAddress", mCAddress);
                intent.putExtra("type", "1");
                intent.putExtra("communityId", mCommunityId);
                // Request code 131 must match the check in onActivityResult, or the key result is
                // handed to the scan parser instead.
                startActivityForResult(intent,131);
                break;
            case R.id.tv_my_maintenance_detail_key_see:
                // mScanType is set only when the camera is already granted. Otherwise the
                // rationale dialog asks for it under code 1005, and no scan starts on this tap.
                if (AndPermission.hasPermission(this, Manifest.permission.CAMERA)) {
                    mScanType = 2;
                    ZXingUtils.toScan(this);
                } else {
                    AndPermissionUtils.showRationaleDialog(this, 1005, Manifest.permission.CAMERA);
                }
                break;
            case R.id.tv_my_maintenance_detail_key_shuoming:
                new AppointmentShuoMingPop(this, mJiaoKeyTitle, mJiaoKeyContent);
                break;
            case R.id.ll_my_maintenance_detail_delete_key_title:
                viewIsVisible(mLlDeleteKeyContent,mIvDeleteKeyTitle);
                break;
            case R.id.tv_my_maintenance_delete_key_code:
                if (AndPermission.hasPermission(this, Manifest.permission.CAMERA)) {
                    mScanType = 3;
                    ZXingUtils.toScan(this);
                } else {
                    AndPermissionUtils.showRationaleDialog(this, 1005, Manifest.permission.CAMERA);
                }
                break;
            case R.id.ll_my_maintenance_detail_check_pic_title:
                viewIsVisible(mLlCheckPicContent, mIvCheckPicTitle);
                break;
            case R.id.ll_my_maintenance_detail_testing_title:
                viewIsVisible(mLlTestingContent, mIvTestingTitle);
                break;
            case R.id.iv_my_maintenance_detail_check_video:
                PhotoChooseUtils.gotoPlayVideoNews(this, MyStringUtil.checkUrl(mHuanJianVideoPath));
                break;
            case R.id.iv_my_maintenance_detail_testing_video:
                PhotoChooseUtils.gotoPlayVideoNews(this, MyStringUtil.checkUrl(mZhiJianVideoPath));
                break;
            case R.id.iv_my_maintenance_detail_huanche_video:
                PhotoChooseUtils.gotoPlayVideoNews(this, MyStringUtil.checkUrl(mHuanCheVideoPath));
                break;
            case R.id.ll_my_maintenance_detail_evaluate_title:
                viewIsVisible(mLlEvaluateContent, mIvEvaluateTitle);
                break;
            case R.id.tv_my_maintenance_detail_evaluate_bt:
                // Type 1 marks the evaluation page, so set it before opening the H5 page.
                mWebType = 1;
                getAppointmentH5("/pages/evaluate/serviceEvaluationNew");
                break;
            case R.id.ll_my_maintenance_detail_finished_title:
                viewIsVisible(mLlFinishedContent, mIvFinishedTitle);
                break;
            case R.id.tv_my_maintenance_detail_finished_see:
                if (AndPermission.hasPermission(this, Manifest.permission.CAMERA)) {
                    mScanType = 1;
                    ZXingUtils.toScan(this);
                } else {
                    AndPermissionUtils.showRationaleDialog(this, 1005, Manifest.permission.CAMERA);
                }
                break;
            case R.id.tv_my_maintenance_detail_finished_bt:
                new MyAppointmentCodeWindow(this,mCHiveNo);
                break;
            case R.id.tv_my_maintenance_detail_finished_shuoming:
                new AppointmentShuoMingPop(this, mQuKeyTitle, mQuKeyContent);
                break;
            case R.id.ll_my_maintenance_detail_huanche_title:
                viewIsVisible(mLlHuanCheContent, mIvHuanCheTitle);
                break;
            case R.id.tv_my_maintenance_detail_huanche_bt:
                AlertDialog.Builder finishedBuilder = new AlertDialog.Builder(this);
                finishedBuilder.setTitle("是否确认还车");
                finishedBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitFinishedCar();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                finishedBuilder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                finishedBuilder.show();
                break;
            case R.id.tv_my_maintenance_detail_check_pic_bt:
                AlertDialog.Builder huanBuilder = new AlertDialog.Builder(this);
                huanBuilder.setTitle("是否确认环检");
                huanBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitCheckUp();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                huanBuilder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                huanBuilder.show();
                break;
        }
        // Every click is reported once here, whichever case ran, including ids with no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 131/132 pair comes back from MyAppointmentKeyActivity. Any other request or result
        // code is offered to the ZXing parser below.
        if (requestCode == 131 && resultCode == 132) {//处理跳转回调
            if (data.getStringExtra("MyEvaluateDetails").equals("成功")) {
                // Cleared before the reload so getAppointmentDetail sees the new value.
                mZhanKai = false;
                getAppointmentDetail();
                Intent finishedIntent = new Intent();
                finishedIntent.putExtra("appointmentMaintenance", "成功");
                // Result code 130 with "appointmentMaintenance" tells the opener of this screen
                // that the appointment changed.
                setResult(130, finishedIntent);
            }
        } else {
            // parseActivityResult returns null for request codes that are not the scanner's, so
            // unrelated results fall through.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            // A cancelled scan or empty content is ignored, and mScanType keeps its last value.
            if (result != null && !MyStringUtil.isEmpty(result.getContents())) {
                // Types 1 and 3 both send the raw scanned text to getGuiHao; only type 2 is
                // checked on the device.
                if (mScanType == 1) {
                    getGuiHao(result.getContents());
                }else if(mScanType == 2){
                    // The key hand-over code must equal mCVerifycode exactly before takeKey is
                    // called.
                    if(result.getContents().equals(mCVerifycode)){
                        takeKey();
                    }else{
                        MyToast.showToastSHORT("交钥匙二维码不正确");
                    }
                }else if(mScanType == 3){
                    getGuiHao(result.getContents());
                }
            }
        }
    }

    /**
     * The text shown is qian followed by hou. Size 24 and color_6D7278 are applied from offset 0
     * to qian.length(), so only the qian prefix is restyled. For example, qian "ab" and hou "123"
     * give the range 0 to 2 of "ab123". qian must not be null.
     */
    private void setTextChangeColor(TextView textView,String qian, String hou){
        String totalGuKey = qian+hou;
        textView.setText(MyStringUtil.getDifferentSizeAndColorString(totalGuKey,new int[]{24}
                ,new int[]{0}, new int[]{qian.length()}, new int[]{R.color.color_6D7278}, new int[]{0},new int[]{qian.length()}));
    }


}
