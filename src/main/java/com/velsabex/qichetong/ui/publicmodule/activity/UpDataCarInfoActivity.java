/*
 * Lets the user supply a photo of the front of a vehicle licence and sends it for OCR. The photo
 * comes from the camera, or from the album followed by a 3:2 crop and compression. When
 * submitting, the code first passes a verification check and an STS token fetch. It then uploads
 * the file to Aliyun OSS under a timestamped key and asks ScanApprovePresenter to read that key. A
 * successful reply opens ChooseCarInfoListActivity. When that screen answers with result 12, this
 * activity also returns 12 and closes. picPath, picList, picCropPath, picNetName and loadingDialog
 * carry state between the click handlers, activity results and upload callbacks.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.memberapprove.ScanApprovePresenter;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.ChooseCarInfoListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.BottomSelectView;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.AliYunOssUtils;
import com.velsabex.qichetong.utils.myutils.ImageCompressUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.memberapprove.ScanApproveView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the MVP view for ScanApprovePresenter. Of its callbacks, only the driving-card ones do
 * anything here; the VIN ones are left empty.
 */
public class UpDataCarInfoActivity extends BaseMvpActivity<ScanApprovePresenter> implements ScanApproveView, View.OnClickListener {
    private ImageView cardPic;
    private ImageView delPic;
    private TextView promptTitle;
    private TextView promptContent;
    private TextView submitBtn;

    /**
     * Target file of the UCrop crop. It is set just before the crop starts, and the crop-result
     * branch compresses it into picPath.
     */
    private String picCropPath;
    /**
     * Local path of the chosen image. Empty or null means no image, which makes a card tap open
     * the chooser and makes submit show a toast instead of uploading.
     */
    private String picPath;
    /**
     * For an album pick, the whole selection replaces this list and index 0 is the crop source. A
     * camera result is appended instead. The delete button clears it.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Read from the "carBean" extra; this is null when the extra is absent. It is passed unchanged
     * to the next screen as "memberCarBean".
     */
    private MemberCarBean mMemberCarBean;


    @Override
    protected ScanApprovePresenter createPresenter() {
        return new ScanApprovePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_update_car_info);
    }

    @Override
    protected void bindViews() {
        initTitleBarLeft();
        commonTitle.setText("车主认证");
        mMemberCarBean = (MemberCarBean)getIntent().getSerializableExtra("carBean");

        cardPic = get(R.id.card_pic);
        delPic = get(R.id.del_pic);
        promptTitle = get(R.id.prompt_title);
        promptContent = get(R.id.prompt_content);
        submitBtn = get(R.id.submit_btn);
    }

    @Override
    protected void setViews() {
        ViewSizeUtil.configViewInRelativeLayout(cardPic, ViewGroup.LayoutParams.MATCH_PARENT, 400, new int[]{30, 40,30,36},
                null, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        cardPic.setImageResource(R.drawable.icon_driving_license_ex);
        cardPic.setScaleType(ImageView.ScaleType.FIT_XY);

        // ALIGN_RIGHT and ALIGN_TOP are each paired with the card image's id, so the delete icon
        // sits in the card's top-right corner.
        ViewSizeUtil.configViewInRelativeLayout(delPic, 100, 100, new int[]{0,10,10,0},
                null, new int[]{RelativeLayout.ALIGN_RIGHT, RelativeLayout.ALIGN_TOP},
                new int[]{cardPic.getId(), cardPic.getId()});
        delPic.setImageResource(R.drawable.icon_del_black);

        // Each CENTER_HORIZONTAL rule takes RelativeLayout.TRUE and each BELOW rule takes an
        // anchor id. This stacks the card, the title and then the hint text.
        ViewSizeUtil.configViewInRelativeLayout(promptTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,0,12},
                null, 36, R.color.color_181818, new int[]{RelativeLayout.CENTER_HORIZONTAL,
                        RelativeLayout.BELOW}, new int[]{RelativeLayout.TRUE, cardPic.getId()});
        promptTitle.setText("请上传行驶证正面");

        ViewSizeUtil.configViewInRelativeLayout(promptContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,0,20},
                null, 26, R.color.color_ff999999, new int[]{RelativeLayout.CENTER_HORIZONTAL,
                        RelativeLayout.BELOW}, new int[]{RelativeLayout.TRUE, promptTitle.getId()});
        promptContent.setText("拍照时请保持环境光线充足，不要反光");

        ViewSizeUtil.configViewInLinearLayout(submitBtn, ViewGroup.LayoutParams.MATCH_PARENT, 82, new int[]{40,20,40,20},
                null, 32, R.color.text_color_ffffff);
        submitBtn.setText("立即上传");
        submitBtn.setBackgroundResource(R.drawable.bg_gradient_ff4d4c_to_ff8b8b_90_round);
        submitBtn.setGravity(Gravity.CENTER);
    }

    @Override
    protected void setListener() {
        cardPic.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        delPic.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        // Every branch falls through to the click tracking call at the end, so each tap on these
        // views is recorded.
        switch (v.getId()) {
            case R.id.card_pic:
                if (MyStringUtil.isEmpty(picPath)) {
                    choosePic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add("file:///" + picPath);
                    PhotoChooseUtils.gotoShowPicActivity(UpDataCarInfoActivity.this, list, 0);
                }
                break;
            case R.id.del_pic:
                // Resetting all three pieces of state makes the next card tap reopen the chooser
                // and the next submit show the upload prompt.
                picList.clear();
                picPath = "";
                cardPic.setImageResource(R.drawable.icon_driving_license_ex);
                delPic.setVisibility(View.GONE);
                break;
            case R.id.submit_btn:
                //判断是否已经做了实名认证
                if (ViewInitUtil.checkVerification(UpDataCarInfoActivity.this, 1)) {
                    // The loading dialog is created before the token request because both the
                    // error path here and every later failure path close it.
                    if (!MyStringUtil.isEmpty(picPath)) {
                        loadingDialog = LoadDialogUtils.createLoadingDialog(UpDataCarInfoActivity.this, getString(R.string.submiting));
                        // onSuccess chains into submitPic, which keeps the dialog open through the
                        // upload and the OCR request. onError only closes the dialog and shows
                        // nothing else.
                        new SendDataHandler(UpDataCarInfoActivity.this, new SendDataHandler.GetStsTokenListener() {
                            @Override
                            public void onSuccess() {
                                submitPic();
                            }

                            @Override
                            public void onError() {
                                LoadDialogUtils.closeDialog(loadingDialog);
                            }
                        });
                    } else {
                        ToastUtils.showToast("请上传行驶证正面");
                    }
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private String picNetName;

    /**
     * Offers two choices. Index 0 opens OpenMineCameraActivity with request 9; index 1 opens the
     * album picker, whose result arrives under request 11.
     */
    private void choosePic() {
        List<OnlyHaveTextBean> list = new ArrayList<>();
        list.add(new OnlyHaveTextBean("拍照", ""));
        list.add(new OnlyHaveTextBean("本地图片", ""));
        new BottomSelectView(UpDataCarInfoActivity.this, list, new BottomSelectView.OnClickListener() {
            @Override
            public void onClick(int index) {
                switch (index) {
                    case 0:
                        // checkPermission returns false once it has shown its prompt. The camera
                        // is not opened in that case, so the user has to pick the option again
                        // after granting.
                        if (checkPermission(UpDataCarInfoActivity.this, 1, "是否准备开始申请摄像头权限", "您好,权限用于扫描驾驶证,如果拒绝权限,将无法正常使用")) {
                            Intent intent = new Intent(UpDataCarInfoActivity.this, OpenMineCameraActivity.class);
                            startActivityForResult(intent, 9);
                        }
                        break;
                    case 1:
                        if (checkPermission(UpDataCarInfoActivity.this, 2, "是否准备开始申请读写权限", "您好,权限获取本地图片,如果拒绝权限,将无法正常使用")) {
                            PhotoChooseUtils.choosePhoto(UpDataCarInfoActivity.this, picList, 1, false);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 上传图片,获取ocr解析结果
     */
    private void submitPic() {
        // The object key looks like "easyepc/ocr/driving/<upload time>/<photo name>.png". It is
        // stored in picNetName because the OCR request and the next screen both use it.
        picNetName = "easyepc/ocr/driving/" + MyToolsUtil.getUpDataTime() + "/" + MyToolsUtil.getPhotoName(".png");
        // On failure, this shows a toast and closes the dialog. On success, the dialog stays open
        // until the presenter reports the OCR result.
        AliYunOssUtils.sendFileToOss(picNetName, picPath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //图片上传成功，解析图片
                getDrivingCardInfo();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                ToastUtils.showToast("图片上传失败，请稍后重试");
                LoadDialogUtils.closeDialog(loadingDialog);
            }

        });
    }

    /**
     * 从服务器获取驾驶证信息
     */
    private void getDrivingCardInfo() {
        // Recreates the presenter if it is missing or no longer holds a view, so the request
        // always has a live callback target.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The request body is {"pic": <OSS key>}, naming the object that was just uploaded.
        JSONObject object = new JSONObject();
        try {
            object.put("pic", picNetName);  //图片在OSS上的路径
            mvpPresenter.getDrivingCardInfo(UpDataCarInfoActivity.this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // No presenter callback will come after this failure, so the dialog has to be closed
            // here.
            LoadDialogUtils.closeDialog(loadingDialog);

        }

    }
    /******************** 权限申请 (根据版本号动态申请,打开权限)  *********************************/
    /**
     * 判断是否有权限弹出
     *
     * @param mActivity      上下文
     * @param type           类型 1:摄像头 2:读写权限
     * @param dialogTitle    弹窗标题
     * @param dialogContent  弹窗内容
     * @return 权限均已获得时返回true
     */
    public boolean checkPermission(final Activity mActivity, final int type, String dialogTitle, String dialogContent) {
        //6.0 以上才需要
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //将没打开的权限集合
            final List<String> permissions = new ArrayList<>();
            // Type 1 checks the camera; type 2 checks write and read storage. Any other type adds
            // nothing, so the method returns true.
            if (type == 1) {
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.CAMERA);
                }
            } else if (type == 2) {
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
            // Example: on API 23 or later with the camera denied, the list is [CAMERA], the dialog
            // appears and false is returned. Below API 23 the method always returns true.
            if (permissions.size() != 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle(dialogTitle);
                builder.setMessage(dialogContent);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // toArray allocates a right-sized array when two permissions are missing.
                        // Request code 1001 routes the outcome to the
                        // @PermissionYes/@PermissionNo(1001) handlers below.
                        AndPermissionUtils.showRationaleDialog(UpDataCarInfoActivity.this, 1001, permissions.toArray(new String[1]));
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.show();
                return false;
            }
        }
        return true;
    }
    /******************** 权限申请(根据版本号动态申请,打开权限) 结束 *********************************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera screen must answer with both request and result code 9. The path arrives in
        // the "uri" extra and is decoded at full size for the preview.
        if (requestCode == 9 && resultCode == 9) {
            Bundle bundle = data.getExtras();
            picPath = bundle.getString("uri");
            picList.add(picPath);
            Bitmap bitmap = BitmapFactory.decodeFile(picPath);
            cardPic.setImageBitmap(bitmap);
            LogUtil.i("zqr", "picPath========" + picList.get(0) + "picCropPath==========" + picPath);
            delPic.setVisibility(View.VISIBLE);
        }
        // Only a successful crop replaces picPath. A cancelled crop leaves the earlier image and
        // the delete-button visibility as they were.
        if (requestCode == UCrop.REQUEST_CROP) {//裁剪返回
            if (resultCode == RESULT_OK) {
                // The compressed copy of the crop output, not the crop file itself, becomes the
                // file that is uploaded.
                picPath = ImageCompressUtils.compressImageToFile(picCropPath, 50);
                LogUtil.i("zqr", "picPath========" + picList.get(0) + "picCropPath==========" + picCropPath);
                ImageLoaderUtils.getImageLoader().displayImage("file://" + picPath, cardPic);
                delPic.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 11) {//相册返回
            if (resultCode == RESULT_OK) {
                picList = data.getStringArrayListExtra("select_result");
                //裁剪
                picCropPath = ImageCompressUtils.saveImageFile().getPath();
                UCrop.of(Uri.parse("file://" + picList.get(0)), Uri.parse("file://" + picCropPath))
                        .withAspectRatio(3, 2)
                        .withMaxResultSize(900, 600)
                        .start(this);
            }
        } else if (requestCode == 12 && resultCode == 12) {
            setResult(12, null);
            this.finish();
        }
    }


    /**
     * Nothing runs on grant, so the user repeats the camera or album choice afterwards.
     */
    @PermissionYes(1001)
    private void getSucceed(List<String> grantedPermissions) {
        //授权成功
    }

    /**
     * When a permission is permanently denied, a dialog that leads to app settings is shown under
     * the same request code.
     */
    @PermissionNo(1001)
    private void getDefeated(List<String> deniedPermissions) {
        //授权失败
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 1001).show();
        }
    }

    /**********************************   MVP模式的接口回调  ***************************/
    @Override
    public void onCheckVinSuccess(String result) {

    }

    @Override
    public void onCheckVinError(Throwable e) {

    }

    @Override
    public void onGetDrivingCardInfoSuccess(String result) {
        // The dialog closes on every OCR reply. A status other than 200 shows the server's "mes"
        // text, and a body that fails to parse is only logged.
        LoadDialogUtils.closeDialog(loadingDialog);
        //图片上传结束
        try {
            JSONObject object = new JSONObject(result);
            if (object.optInt("status") != 200) {
                ToastUtils.showToast(object.optString("mes"));
            } else {
                // Passes the raw OCR JSON, the "1" update marker, the OSS key and the car bean.
                // Request 12 matches the 12/12 branch in onActivityResult.
                Intent intent = new Intent(UpDataCarInfoActivity.this, ChooseCarInfoListActivity.class);
                intent.putExtra("data", result);
                intent.putExtra("upDateCarInfo", "1");
                intent.putExtra("picUrl", picNetName);
                intent.putExtra("memberCarBean", mMemberCarBean);
                startActivityForResult(intent, 12);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDrivingCardInfoError(Throwable e) {
        // A failed OCR request only closes the dialog, with no message, so the user can submit
        // again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

}
