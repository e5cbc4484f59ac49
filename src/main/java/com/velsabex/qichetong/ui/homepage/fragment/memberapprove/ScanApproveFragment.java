/*
 * Lets the user photograph or pick a vehicle licence image, uploads it to OSS storage, has the
 * presenter recognise its fields, and then checks the VIN before opening
 * ChooseCarInfoListActivity. A tap on card_pic opens choosePic, which leads to either the camera
 * or the gallery picker followed by UCrop. onActivityResult then sets picPath and calls subCarPic,
 * which gets a token, runs submitPic to upload, and runs getDrivingCardInfo to request
 * recognition. onGetDrivingCardInfoSuccess fills in the plate, VIN and engine number. A tap on
 * submit_btn runs checkVin, and onCheckVinSuccess forwards the recognition JSON with the edited
 * VIN. A loading dialog is opened before each request chain and closed in the callback that ends
 * it.
 */
package com.velsabex.qichetong.ui.homepage.fragment.memberapprove;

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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yalantis.ucrop.UCrop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.presenter.homepage.memberapprove.ScanApprovePresenter;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.ChooseCarInfoListActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.OpenMineCameraActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.BottomSelectView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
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
 * 扫描认证页面
 */
public class ScanApproveFragment extends BaseMvpFragment<ScanApprovePresenter> implements ScanApproveView, View.OnClickListener {

    private ImageView cardPic;
    private HavePicTextView mHptvAgain;
    private TextView promptTitle;
    private TextView promptContent;
    private TextView submitBtn;
    /**
     * Gallery selections. The picker result replaces the whole list, while the camera path appends
     * to it; only the first item is ever cropped.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Local file that gets uploaded. It comes either straight from the camera result or from
     * compressing the cropped gallery image.
     */
    private String picPath;
    /**
     * Storage key, set only after a successful upload. It is sent to recognition and forwarded to
     * the next screen as "picUrl".
     */
    private String picNetName;
    /**
     * Full recognition response. Its "vin" is overwritten with the edited value before it is
     * passed on as "data".
     */
    private JSONObject mJsonObject;
    /**
     * File that UCrop writes the cropped gallery image into, read back once the crop result
     * arrives.
     */
    private String picCropPath;
    //提示
    private TextView mTvTiShi;
    //车辆信息
    private LinearLayout mLlCarInfo;
    private TextView mTvCarNumTitle;
    private TextView mTvCarNum;
    private TextView mTvVinTitle;
    private EditText mEtVin;
    private ImageView mIvVin;
    private TextView mTvFaDongJiTitle;
    private TextView mTvFaDongJi;
    /**
     * VIN as recognised from the image. It is sent as "initVin" next to the possibly edited "vin".
     * If recognition never succeeded it stays null, and JSONObject.put then drops the key.
     */
    private String mInitVin;

    @Override
    protected ScanApprovePresenter createPresenter() {
        return new ScanApprovePresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_scan_approve, null);
    }

    /**
     * setViews and setListener dereference these fields, so they rely on this lookup having run
     * first.
     */
    @Override
    protected void bindViews(View view) {
        cardPic = get(R.id.card_pic);
        mHptvAgain = get(R.id.hptv_scan_approve_again);
        promptTitle = get(R.id.prompt_title);
        promptContent = get(R.id.prompt_content);
        submitBtn = get(R.id.submit_btn);
        mTvTiShi = get(R.id.tv_scan_approve_tishi);
        mLlCarInfo = get(R.id.ll_scan_approve_car_info);
        mTvCarNumTitle = get(R.id.tv_scan_approve_car_num_title);
        mTvCarNum = get(R.id.tv_scan_approve_car_num);
        mTvVinTitle = get(R.id.tv_scan_approve_car_vin_title);
        // The VIN is an EditText while plate and engine number are plain TextViews, so the VIN is
        // the only recognised field the user can correct before submitting.
        mEtVin = get(R.id.et_scan_approve_car_vin);
        mIvVin = get(R.id.iv_scan_approve_car_vin);
        mTvFaDongJiTitle = get(R.id.tv_scan_approve_car_fadongji_title);
        mTvFaDongJi = get(R.id.tv_scan_approve_car_fadongji);
    }

    @Override
    protected void setViews() {
        //展示驾驶证示例图片
        ViewSizeUtil.configViewInRelativeLayout(cardPic, ViewGroup.LayoutParams.MATCH_PARENT, 400, new int[]{30, 40, 30, 36}, null, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        cardPic.setImageResource(R.drawable.icon_driving_license_ex);
        cardPic.setScaleType(ImageView.ScaleType.FIT_XY);
        //重选驾驶证图片
        ViewSizeUtil.configViewInRelativeLayout(mHptvAgain, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, new int[]{RelativeLayout.CENTER_IN_PARENT});
        mHptvAgain.setMarginSize(20);
        mHptvAgain.setView(HavePicTextView.PicType.Top, 124, 124, 28, R.color.color_FFFFFF);
        mHptvAgain.setText("重新上传");
        mHptvAgain.setImageResource(R.drawable.icon_red_select_photo);
        //请上传行驶证正面标题
        ViewSizeUtil.configViewInLinearLayout(promptTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 12}, null, 36, R.color.color_181818);
        promptTitle.setText("请上传行驶证正面");
        //请上传行驶证正面内容
        ViewSizeUtil.configViewInLinearLayout(promptContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 20}, null, 26, R.color.color_ff999999);
        promptContent.setText("拍照时请保持光线充足，不要反光");
        //下一步按钮
        ViewSizeUtil.configViewInLinearLayout(submitBtn, ViewGroup.LayoutParams.MATCH_PARENT, 82, new int[]{40, 20, 40, 20}, null, 32, R.color.text_color_ffffff);
        submitBtn.setText("下一步");
        submitBtn.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_6dp);
        submitBtn.setGravity(Gravity.CENTER);
        //提示
        ViewSizeUtil.configViewInLinearLayout(mTvTiShi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{40, 20, 40, 20}, 24, R.color.color_FE5E33);
        mTvTiShi.setSingleLine(false);
        //车辆信息
        ViewSizeUtil.configViewInLinearLayout(mLlCarInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 70}, new int[]{40, 0, 40, 0});
        //车牌号
        ViewSizeUtil.configViewInLinearLayout(mTvCarNumTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30}, null, 28, R.color.color_ff333333);
        mTvCarNumTitle.setText(MyStringUtil.changeColorInDifferentPos("*车牌号", R.color.color_FF0000, new int[]{0}, new int[]{1}));
        ViewSizeUtil.configViewInLinearLayout(mTvCarNum, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 0, 0}, null, 28, R.color.color_ff333333);
        mTvCarNum.setGravity(Gravity.RIGHT);
        //VIN码
        ViewSizeUtil.configViewInLinearLayout(mTvVinTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30}, null, 28, R.color.color_ff333333);
        mTvVinTitle.setText(MyStringUtil.changeColorInDifferentPos("*VIN码", R.color.color_FF0000, new int[]{0}, new int[]{1}));
        ViewSizeUtil.configViewInLinearLayout(mEtVin, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 0, 0}, null, 28, R.color.color_ff333333);
        mEtVin.setGravity(Gravity.RIGHT);
        mEtVin.setHint("请输入VIN码");
        ViewSizeUtil.configViewInLinearLayout(mIvVin, 30, 30, new int[]{14, 0, 0, 0}, null);
        //发动机号
        ViewSizeUtil.configViewInLinearLayout(mTvFaDongJiTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30}, null, 28, R.color.color_ff333333);
        mTvFaDongJiTitle.setText(MyStringUtil.changeColorInDifferentPos("*发动机号", R.color.color_FF0000, new int[]{0}, new int[]{1}));
        ViewSizeUtil.configViewInLinearLayout(mTvFaDongJi, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 0, 0}, null, 28, R.color.color_ff333333);
        mTvFaDongJi.setGravity(Gravity.RIGHT);
    }

    @Override
    protected void setListener() {
        // Only the image and the submit button get listeners, so a tap on the overlay reaches
        // card_pic through whatever handles touches beneath it.
        cardPic.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_pic://点击了驾驶证图片,重新选择驾驶证图片/拍摄驾驶证图片
                choosePic();
                break;
            case R.id.submit_btn://点击了提交按钮，校验VIN码
                // An empty or whitespace-only VIN stops here. The tracking call is repeated
                // because the early return skips the one at the end of the method.
                if (MyStringUtil.isEmpty(mEtVin.getText().toString().trim())) {
                    MyToast.showToastSHORT("VIN码不能为空");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                checkVin();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs the upload chain for the current picPath. It is gated by checkVerification with
     * argument 1, and it falls back to the chooser when no picture is set yet. The loading dialog
     * opened here stays open through token, upload and recognition, and is closed by whichever
     * step fails or by the recognition callbacks.
     */
    private void subCarPic() {
        if (ViewInitUtil.checkVerification(getActivity(), 1)) {
            if (MyStringUtil.isEmpty(picPath)) {
                choosePic();
            } else {
                loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), getString(R.string.submiting));
                // After the token request succeeds, submitPic can upload. On error only the dialog
                // is closed, so the user has to pick the image again to retry.
                new SendDataHandler(getActivity(), new SendDataHandler.GetStsTokenListener() {
                    @Override
                    public void onSuccess() {
                        submitPic();
                    }

                    @Override
                    public void onError() {
                        LoadDialogUtils.closeDialog(loadingDialog);
                    }
                });
            }
        }
    }

    /**
     * Offers two choices in a bottom sheet. Position 0 opens the in-app camera with request code
     * 9. Position 1 opens the photo picker for one image, and onActivityResult treats its reply as
     * request code 11. When a permission is missing, checkPermission returns false and nothing
     * opens, so the user must tap again after granting.
     */
    private void choosePic() {
        List<OnlyHaveTextBean> list = new ArrayList<>();
        list.add(new OnlyHaveTextBean("拍照", ""));
        list.add(new OnlyHaveTextBean("本地图片", ""));
        new BottomSelectView(getActivity(), list, new BottomSelectView.OnClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0://拍照
                        if (checkPermission(getActivity(), 1, "是否准备开始申请摄像头权限", "您好,权限用于扫描驾驶证,如果拒绝权限,将无法正常使用")) {
                            startActivityForResult(new Intent(getActivity(), OpenMineCameraActivity.class), 9);
                        }
                        break;
                    case 1://本地图片
                        if (checkPermission(getActivity(), 2, "是否准备开始申请读写权限", "您好,权限获取本地图片,如果拒绝权限,将无法正常使用")) {
                            PhotoChooseUtils.choosePhoto(ScanApproveFragment.this, picList, 1, false);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 申请权限
     *
     * @param mContext 用于弹出对话框和申请权限的页面
     * @param type     1：摄像头权限，2：读写权限
     * @param title    对话框标题
     * @param content  对话框内容
     * @return 所需权限均已授予时返回true
     */
    public static boolean checkPermission(Activity mContext, int type, String title, String content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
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
            if (permissions.size() != 0) {
                // The system request is only made once the user confirms this explanatory dialog.
                // "关闭" just dismisses it.
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                dialog.setTitle(title);
                dialog.setMessage(content);
                dialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                ActivityCompat.requestPermissions(mContext,
                                        permissions.toArray(new String[1]), 1001);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                dialog.setNegativeButton("关闭",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                dialog.show();
                // Returns false straight after showing the dialog, without waiting for the user's
                // answer, so the caller does nothing on this tap.
                return false;
            }
        }
        return true;
    }

    /**
     * 提交行驶证图片
     */
    private void submitPic() {
        // The object key is "easyepc/ocr/driving/<upload time>/<photo name>.png", and it always
        // ends in .png whatever the file's format. It is kept in picNetName once the upload
        // succeeds, because both the recognition request and the next screen use the same key.
        final String picName = "easyepc/ocr/driving/" + MyToolsUtil.getUpDataTime() + "/" + MyToolsUtil.getPhotoName(".png");
        // The loading dialog is left open on success because getDrivingCardInfo continues the same
        // chain. On failure the chain ends here, so the dialog is closed with a toast.
        AliYunOssUtils.sendFileToOss(picName, picPath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                picNetName = picName;
                getDrivingCardInfo();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                //提示上传图片失败
                ToastUtils.showToast("图片上传失败，请稍后重试");
                LoadDialogUtils.closeDialog(loadingDialog);
            }
        });
    }

    /**
     * 获取行驶证信息
     */
    private void getDrivingCardInfo() {
        // The presenter is rebuilt when it is missing or its view has been detached, so the reply
        // comes back to this fragment.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The recognition request carries only the storage key under "pic". If building the
            // JSON throws, no callback will arrive, so the dialog is closed here.
            jsonObject.put("pic", picNetName);
            mvpPresenter.getDrivingCardInfo(getActivity(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LoadDialogUtils.closeDialog(loadingDialog);
        }
    }

    /**
     * Vin码校验
     */
    private void checkVin() {
        try {
            // The presenter is rebuilt if its view reference has been cleared, so the VIN result
            // reaches this fragment.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("vin", mEtVin.getText().toString().trim());
            jsonObject.put("initVin", mInitVin);
            // This dialog is closed by onCheckVinSuccess or onCheckVinError.
            loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.submiting));
            mvpPresenter.checkVin(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera screen has to answer with result code 9 as well as request code 9. Its "uri"
        // extra is used as a plain file path and decoded directly, without cropping or
        // compression.
        if (requestCode == 9 && resultCode == 9) {
            picPath = data.getExtras().getString("uri");
            picList.add(picPath);
            Bitmap bitmap = BitmapFactory.decodeFile(picPath);
            cardPic.setImageBitmap(bitmap);
            LogUtil.i("zqr", "picPath========" + picList.get(0) + "picCropPath==========" + picPath);
            mHptvAgain.setVisibility(View.VISIBLE);
            // The camera image is uploaded right away, with no extra confirmation step.
            subCarPic();
        }
        // The first selected file is cropped to a 3:2 ratio, at most 900 by 600, into a new file
        // from saveImageFile. UCrop is started on the hosting activity rather than on this
        // fragment.
        if (requestCode == 11) {//选择图片回调
            if (resultCode == Activity.RESULT_OK) {
                picList = data.getStringArrayListExtra("select_result");
                picCropPath = ImageCompressUtils.saveImageFile().getPath();
                Log.i("scan",picList.get(0)+"###");
                Log.i("scanpicCropPath",picCropPath+">>>");
                UCrop.of(Uri.parse("file://" + picList.get(0)), Uri.parse("file://" + picCropPath))
                        .withAspectRatio(3, 2)
                        .withMaxResultSize(900, 600)
                        .start((AppCompatActivity) getActivity());
            }
        }else if (requestCode == UCrop.REQUEST_CROP) {//裁剪回调
            if (resultCode == Activity.RESULT_OK) {
                // The cropped file is compressed with the value 50, and the result becomes
                // picPath. It is shown through ImageLoader and then uploaded like the camera
                // image.
                picPath=ImageCompressUtils.compressImageToFile(picCropPath,50);
                Log.i("REQUEST_CROP+picPath",picPath+"###");
                LogUtil.i("REQUEST_CROP", "picPath========" + picList.get(0) + "picCropPath==========" + picCropPath);
                ImageLoaderUtils.getImageLoader().displayImage("file://" + picPath, cardPic);
                mHptvAgain.setVisibility(View.VISIBLE);
                subCarPic();
            }
        }
    }

    @Override
    public void onGetDrivingCardInfoSuccess(String msg) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            mJsonObject = new JSONObject(msg);
            // A non-200 status hides the submit button and shows the server's "mes", so the VIN
            // cannot be checked without a successful recognition. Status 200 shows the car-info
            // block and fills it from "plateNum", "vin" and "engineNo". The VIN is also kept in
            // mInitVin as the baseline for checkVin.
            if (mJsonObject.optInt("status") != 200) {
                submitBtn.setVisibility(View.GONE);
                mTvTiShi.setText(mJsonObject.optString("mes")+"");
                mTvTiShi.setVisibility(View.VISIBLE);
            } else {
                submitBtn.setVisibility(View.VISIBLE);
                mTvTiShi.setVisibility(View.GONE);
                mLlCarInfo.setVisibility(View.VISIBLE);
                mTvCarNum.setText(mJsonObject.optString("plateNum"));
                mInitVin = mJsonObject.optString("vin");
                mEtVin.setText(mInitVin);
                mTvFaDongJi.setText(mJsonObject.optString("engineNo"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDrivingCardInfoError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // A failed recognition leaves no usable data, so submitting is blocked until another image
        // is uploaded.
        submitBtn.setVisibility(View.GONE);
    }

    @Override
    public void onCheckVinSuccess(String msg) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(msg);
            if (object.optInt("status") != 200) {
                ToastUtils.showToast(object.optString("mes"));
            } else {
                try {
                    // The stored recognition result gets the edited, trimmed VIN. The next screen
                    // then receives the whole JSON as "data" and the storage key as "picUrl".
                    mJsonObject.put("vin", mEtVin.getText().toString().trim());
                    Intent intent = new Intent(getActivity(), ChooseCarInfoListActivity.class);
                    intent.putExtra("data", mJsonObject.toString());
                    intent.putExtra("picUrl", picNetName);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCheckVinError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
