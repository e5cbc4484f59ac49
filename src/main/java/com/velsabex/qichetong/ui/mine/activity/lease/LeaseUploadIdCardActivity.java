/*
 * Collects photos of the front and back of an ID card and submits them for a lease application.
 * Each picker button first passes a storage-permission check, then records the side in mType and
 * opens a single-photo picker; onActivityResult stores the chosen path in the list for that side
 * and previews it. On confirm, after an STS token callback, upDatePic uploads the front to Aliyun
 * OSS and then the back, and uploadIdCardPng sends both stored URLs through the presenter. A reply
 * with status 200 opens LeaseBankCardActivity with the extras this screen received plus the server
 * data and both URLs.
 */
package com.velsabex.qichetong.ui.mine.activity.lease;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.foamtrace.photopicker.SelectModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.mine.lease.LeaseUploadIdCardPresenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.photo.album.PhotoPickerIntent;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.AliYunOssUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.lease.LeaseUploadIdCardView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter drives the network request and calls back into onUploadIdCardPngSuccess or
 * onUploadIdCardPngError through LeaseUploadIdCardView; this class also handles its own clicks.
 */
public class LeaseUploadIdCardActivity extends BaseMvpActivity<LeaseUploadIdCardPresenter> implements LeaseUploadIdCardView, View.OnClickListener {
    private LinearLayout mLlTop;
    private HavePicTextView mHptvPicTitle;
    private LinearLayout mLlIdCardZheng;
    private ImageView mIvIdCardZheng;
    private TextView mTvIdCardZheng;
    private LinearLayout mLlIdCardFan;
    private ImageView mIvIdCardFan;
    private TextView mTvIdCardFan;
    private LinearLayout mLlBottom;
    private HavePicTextView mHptvYaoQiuTitle;
    private TextView mTvYaoQiu;
    private LinearLayout mLlYaoQiu;
    private HavePicTextView mHptvBiaoZhun;
    private HavePicTextView mHptvBianKuang;
    private HavePicTextView mHptvMoHu;
    private HavePicTextView mHptvShanGuang;
    private TextView mTvBt;
    /**
     * Side the next picker result belongs to: 1 for front, 2 for back. It keeps its default of 0
     * until a picker button is allowed to launch, so a result arriving before that falls to the
     * default branch and is ignored.
     */
    private int mType;
    /**
     * In this class these two codes are passed only to upDatePic, as tags for which upload stage
     * is running; both picker launches use request code 11 instead.
     */
    private final int ZHENGMIAN_REQUEST_CODE = 4;
    private final int FANMIAN_REQUEST_CODE = 5;
    /**
     * Filled from the picker's "select_result" extra; only element 0 is previewed and checked
     * before upload. Null until a photo is chosen, which the submit button tests before the upload
     * chain can run.
     */
    private ArrayList<String> mZhengMianList;
    private ArrayList<String> mFanMianList;
    /**
     * OSS results for each side, set in the upload callbacks and read by uploadIdCardPng and the
     * forwarding intent. If upDatePic skips a side, that side keeps whatever value it already had.
     */
    private String mZhengMianPicUrl = "";
    private String mFanMianPicUrl = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lease_upload_idcard);
    }

    @Override
    protected LeaseUploadIdCardPresenter createPresenter() {
        return new LeaseUploadIdCardPresenter(this);
    }

    @Override
    protected void bindViews() {
        // Registers with the application before the views are bound; setView must come last
        // because it configures the fields bound just above it.
        BaseApplication.getInstance().addActivity(this);
        initNewAllTitleBar();
        commonTitle.setText("上传身份证");
        mLlTop = get(R.id.ll_lease_apply_idcard_top);
        mHptvPicTitle = get(R.id.hptv_lease_apply_upload_idcard_pic_title);
        mLlIdCardZheng = get(R.id.ll_lease_apply_idcard_zheng);
        mIvIdCardZheng = get(R.id.iv_lease_apply_idcard_zheng);
        mTvIdCardZheng = get(R.id.tv_lease_apply_idcard_zheng);
        mLlIdCardFan = get(R.id.ll_lease_apply_idcard_fan);
        mIvIdCardFan = get(R.id.iv_lease_apply_idcard_fan);
        mTvIdCardFan = get(R.id.tv_lease_apply_idcard_fan);
        mLlBottom = get(R.id.ll_lease_apply_idcard_bottom);
        mHptvYaoQiuTitle = get(R.id.hptv_lease_apply_upload_idcard_yaoqiu_title);
        mTvYaoQiu = get(R.id.tv_lease_apply_upload_idcard_yaoqiu);
        mLlYaoQiu = get(R.id.ll_lease_apply_upload_idcard_yaoqiu);
        mHptvBiaoZhun = get(R.id.hptv_lease_apply_idcard_biaozhun);
        mHptvBianKuang = get(R.id.hptv_lease_apply_idcard_biankuang);
        mHptvMoHu = get(R.id.hptv_lease_apply_idcard_mohu);
        mHptvShanGuang = get(R.id.hptv_lease_apply_idcard_shanguang);
        mTvBt = get(R.id.tv_lease_apply_idcard_bt);
        setView();
    }


    private void setView() {
        //设置View大小
        setApplyViewSize();
        //设置文字、图片等内容
        setApplyTextSize();
    }

    @Override
    protected void setListener() {
        mTvBt.setOnClickListener(this);
        mTvIdCardZheng.setOnClickListener(this);
        mTvIdCardFan.setOnClickListener(this);
        mIvIdCardZheng.setOnClickListener(this);
        mIvIdCardFan.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_lease_apply_idcard_zheng:      //选择身份证正面图片
            case R.id.tv_lease_apply_idcard_zheng:
                // checkPermission returns false whenever a permission is still missing, even
                // though it shows a dialog that can request it, so mType is not changed and the
                // picker does not open. The user must tap again once access has been granted.
                if (checkPermission(LeaseUploadIdCardActivity.this, 2, "是否准备开始申请读写权限", "您好,权限用于选择身份证正面图片,获取本地图片路径进行上传到服务器来识别身份证，如果拒绝权限,将无法识别身份证")) {
                    // mType must be set before the picker starts, because onActivityResult gets
                    // back only request code 11 and uses this field to tell front from back.
                    mType = 1;
                    PhotoPickerIntent intent = new PhotoPickerIntent(this);
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setShowCarema(true); // 是否显示拍照
                    startActivityForResult(intent, 11);
                }
                break;
            case R.id.iv_lease_apply_idcard_fan:      //选择身份证反面图片
            case R.id.tv_lease_apply_idcard_fan:
                if (checkPermission(LeaseUploadIdCardActivity.this, 2, "是否准备开始申请读写权限", "您好,权限用于选择身份证反面图片,获取本地图片路径进行上传到服务器来识别身份证，如果拒绝权限,将无法识别身份证")) {
                    mType = 2;
                    PhotoPickerIntent intent = new PhotoPickerIntent(this);
                    intent.setSelectModel(SelectModel.SINGLE);
                    intent.setShowCarema(true); // 是否显示拍照
                    startActivityForResult(intent, 11);
                }
                break;
            case R.id.tv_lease_apply_idcard_bt:
                // The front is checked before the back, so with neither photo chosen only the
                // front prompt shows. Both lists must be non-null and non-empty before the confirm
                // dialog opens, which upDatePic relies on.
                if (mZhengMianList == null || !(mZhengMianList.size() > 0)) {
                    MyToast.showToastSHORT("请先上传正面身份证照片");
                } else if (mFanMianList == null || !(mFanMianList.size() > 0)) {
                    MyToast.showToastSHORT("请先上传反面身份证照片");
                } else {
                    showDialogBt();
                }
                break;
        }
        // Runs for every click, including the case where the permission check stopped the picker
        // from opening.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds the request body from the two stored URLs, for example
     * {"pngTypeOneAdds":frontUrl,"pngTypeTwoAdds":backUrl}, and hands it to the presenter as a
     * string. This runs only at the end of the upDatePic chain, so both upload stages have
     * finished or been skipped by then.
     */
    private void uploadIdCardPng() {
        JSONObject object = new JSONObject();
        try {
            object.put("pngTypeOneAdds", mZhengMianPicUrl);
            object.put("pngTypeTwoAdds", mFanMianPicUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new presenter is built if the current one or its view reference is null, so the
        // request always has a presenter that can call back into this activity.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        Log.i("paramsparams", object.toString());
        mvpPresenter.uploadIdCardPng(this, object.toString());
    }

    /**
     * 检测权限
     *
     * @param context     上下文context
     * @param permissionType  权限属性 1为相机权限  2为内存卡读写权限
     * @param title       打开权限提示框的标题
     * @param msg         是否开启权限提示的msg内容
     * @return  返回是否已获取权限
     */
    public static boolean checkPermission(final Activity context, int permissionType, String title, String msg) {
        if (Build.VERSION.SDK_INT >= 23) {
            final List<String> permissionsList = new ArrayList<>();
            if (permissionType == 1) {
                // Type 1 checks only CAMERA, while type 2 checks write and read storage
                // separately, so a list can hold one or two entries depending on which is already
                // granted.
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    permissionsList.add(Manifest.permission.CAMERA);//CAMERA权限
            } else if (permissionType == 2) {
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);//WRITE_EXTERNAL_STORAGE权限
                if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);//READ_EXTERNAL_STORAGE权限
            }
            //如果权限列表中无数据表示已获取权限，如果有数据表示有权限申请
            if (permissionsList.size() != 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);
                builder.setMessage(msg);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the permissions found missing are requested, with request code 11.
                        // No result handler for that code is shown here, so granting only makes
                        // the next tap pass the check.
                        String[] strings = permissionsList.toArray(new String[permissionsList.size()]);
                        ActivityCompat.requestPermissions(context,
                                strings,
                                11);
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
                // Returning false here keeps the caller from acting before the user has decided on
                // the request.
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same code 11 is used for both sides, so mType, not the request code, picks which
        // list and preview to update. A cancelled picker leaves the previous selection in place.
        if (resultCode == RESULT_OK && requestCode == 11) {
            switch (mType) {
                case 1:
                    // Choosing a new photo replaces the whole list for that side, so the most
                    // recent pick is the one that gets uploaded.
                    mZhengMianList = data.getStringArrayListExtra("select_result");
                    ImageLoaderUtils.displayImage("file:///" + mZhengMianList.get(0), mIvIdCardZheng);
                    break;
                case 2:
                    mFanMianList = data.getStringArrayListExtra("select_result");
                    ImageLoaderUtils.displayImage("file:///" + mFanMianList.get(0), mIvIdCardFan);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks for confirmation before starting the upload chain. Only the positive button shows the
     * loading dialog; after that the dialog is closed by any error path or by the presenter
     * callbacks once the request returns.
     */
    private void showDialogBt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LeaseUploadIdCardActivity.this);//创建构造器
        builder.setTitle("是否上传");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stored in the inherited loadingDialog field so that the STS error, an OSS
                // failure and both presenter callbacks can close the same dialog.
                loadingDialog = LoadDialogUtils.createLoadingDialog(LeaseUploadIdCardActivity.this, "上传中");
                //获取STS凭证后开始上传正面图片
                SendDataHandler.GetStsTokenListener getStsTokenListener = new SendDataHandler.GetStsTokenListener() {
                    @Override
                    public void onSuccess() {
                        // The front upload starts only after the token callback succeeds; the back
                        // upload and the final request follow from inside upDatePic, so this one
                        // call starts the whole chain.
                        upDatePic(mZhengMianList, ZHENGMIAN_REQUEST_CODE);
                    }

                    @Override
                    public void onError() {
                        // On a token failure only the loading dialog closes; no message is shown
                        // and nothing is uploaded.
                        LoadDialogUtils.closeDialog(loadingDialog);
                    }
                };

                //初始化发送oss请求工具类
                new SendDataHandler(LeaseUploadIdCardActivity.this, getStsTokenListener);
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
    }

    /**
     * Uploads the first path in imgList to the OSS folder "finace/IDCards" and, using type as the
     * stage tag, moves from front to back to the final request. A path that is empty or contains
     * "http" is not uploaded; the chain goes straight to the next stage and keeps the stored URL
     * for that side as it was. imgList must not be null, which the submit check guarantees.
     */
    private void upDatePic(List<String> imgList, final int type) {
        if (imgList.size() > 0 && !MyStringUtil.isEmpty(imgList.get(0)) && imgList.get(0).indexOf("http") < 0) {
            Log.i("imgListimgList", imgList.get(0) + "@@@");
            //上传至阿里云OSS
            AliYunOssUtils.sendImageToOss(imgList, "finace/IDCards", new AliYunOssUtils.OnCallbackListener() {
                @Override
                public void onFinish(String data) {
                    switch (type) {
                        case ZHENGMIAN_REQUEST_CODE:
                            // Calling upDatePic recursively from the success callback keeps the
                            // two uploads in order, so the back upload never starts until the
                            // front URL has been stored.
                            mZhengMianPicUrl = data;
                            Log.i("mZhengMianPicUrl", mZhengMianPicUrl + "@@@@");
                            upDatePic(mFanMianList, FANMIAN_REQUEST_CODE);
                            break;
                        case FANMIAN_REQUEST_CODE:
                            mFanMianPicUrl = data;
                            Log.i("mFanMianPicUrl", mFanMianPicUrl + "@@@@");
                            // Reached only after the back upload succeeds, so at this point both
                            // URL fields hold the results from this run of the chain.
                            uploadIdCardPng();
                            break;
                    }
                }

                @Override
                public void onFinish(String json, String outFilePath, String requestId) {
                }

                @Override
                public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                    // A failure on either side stops the chain at that point. The dialog closes
                    // and the user is asked to retry, which starts again from the front upload.
                    LoadDialogUtils.closeDialog(loadingDialog);
                    MyToast.showToastSHORT("图片上传失败，请检查网络环境后，重新上传");
                }
            });
        } else if (type == ZHENGMIAN_REQUEST_CODE) {
            upDatePic(mFanMianList, FANMIAN_REQUEST_CODE);
        } else if (type == FANMIAN_REQUEST_CODE) {
            uploadIdCardPng();
        }
    }

    @Override
    public void onUploadIdCardPngSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(result);
            // The server's "mes" text is shown whether or not the status is 200, but only status
            // 200 moves on to the bank-card step. A reply that is not valid JSON is only printed
            // and shows nothing, although the loading dialog is already closed above.
            if (object.optInt("status") != 200) {
                MyToast.showToastSHORT(object.optString("mes"));
            } else {
                MyToast.showToastSHORT(object.optString("mes"));
                // Passes every extra this screen received on to the next screen, together with the
                // server's "data" string and both OSS URLs. Missing boolean extras are sent as
                // false. This activity is not finished here, so it stays in the back stack.
                Intent intent = new Intent(LeaseUploadIdCardActivity.this, LeaseBankCardActivity.class);
                intent.putExtra("dataIdCardObject", object.optString("data"));
                intent.putExtra("RongZiPrice", getIntent().getStringExtra("RongZiPrice"));
                intent.putExtra("RongZiQiXian", getIntent().getStringExtra("RongZiQiXian"));
                intent.putExtra("GouZhi", getIntent().getBooleanExtra("GouZhi", false));
                intent.putExtra("BaoXian", getIntent().getBooleanExtra("BaoXian", false));
                intent.putExtra("YangChe", getIntent().getBooleanExtra("YangChe", false));
                intent.putExtra("JingPing", getIntent().getBooleanExtra("JingPing", false));
                intent.putExtra("YanBao", getIntent().getBooleanExtra("YanBao", false));
                intent.putExtra("phone", getIntent().getStringExtra("phone"));
                intent.putExtra("dataApplyObject", getIntent().getStringExtra("dataApplyObject"));
                intent.putExtra("zhengMianPicUrl", mZhengMianPicUrl);
                intent.putExtra("fanMianPicUrl", mFanMianPicUrl);
                intent.putExtra("billorgunitid",getIntent().getStringExtra("billorgunitid"));
                intent.putExtra("saleNumber",getIntent().getStringExtra("saleNumber"));
                intent.putExtra("productId",getIntent().getStringExtra("productId"));
                intent.putExtra("xieZhu", getIntent().getBooleanExtra("xieZhu", false));
                intent.putExtra("xieZhuType",getIntent().getStringExtra("xieZhuType"));
                intent.putExtra("orderId",getIntent().getStringExtra("orderId"));
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadIdCardPngError(Throwable e) {
        // A failed request only closes the loading dialog; no message is shown, and the user can
        // tap submit again to rerun the chain.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    protected void processLogic(Bundle bundle) {
    }

    /**
     * Sets the text, icons and colours: two bold section titles with the same left dot icon, the
     * requirement text, and four example tiles with an icon above each caption.
     */
    private void setApplyTextSize() {
        //上部
        mHptvPicTitle.setMarginSize(22);
        mHptvPicTitle.setView(HavePicTextView.PicType.Left, 8, 8, 28, R.color.color_ff484848);
        TextUtils.textBold(mHptvPicTitle.getTextView());
        mHptvPicTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvPicTitle.setText("请拍摄并上传您的身份证照片");
        //下部
        mHptvYaoQiuTitle.setMarginSize(22);
        mHptvYaoQiuTitle.setView(HavePicTextView.PicType.Left, 8, 8, 28, R.color.color_ff484848);
        TextUtils.textBold(mHptvYaoQiuTitle.getTextView());
        mHptvYaoQiuTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvYaoQiuTitle.setText("拍摄身份证要求");

        mTvYaoQiu.setSingleLine(false);
        String str = "大陆公民持有的本人二代身份证；\n拍摄时确保身份边框完整，字体清晰，亮度均匀；";
        // The offsets count the newline as one character: 23 is the index of 边 in the second line
        // and 38 is the full length of str, so the coloured span runs from 边框完整 to the closing
        // mark.
        mTvYaoQiu.setText(MyStringUtil.changeColorInDifferentPos(str, R.color.color_DD5144, new int[]{23}, new int[]{38}));

        mHptvBiaoZhun.setMarginSize(10);
        // The four example tiles share the same settings, with the image on top, height 118 and
        // text size 16, so they line up in one row.
        mHptvBiaoZhun.setView(HavePicTextView.PicType.Top, ViewGroup.LayoutParams.MATCH_PARENT, 118, 16, R.color.color_848484);
        mHptvBiaoZhun.setImageResource(R.drawable.icon_lease_biaozhun);
        mHptvBiaoZhun.setText("标准");
        mHptvBianKuang.setMarginSize(10);
        mHptvBianKuang.setView(HavePicTextView.PicType.Top, ViewGroup.LayoutParams.MATCH_PARENT, 118, 16, R.color.color_848484);
        mHptvBianKuang.setImageResource(R.drawable.icon_lease_biankuang);
        mHptvBianKuang.setText("边框缺失");
        mHptvMoHu.setMarginSize(10);
        mHptvMoHu.setView(HavePicTextView.PicType.Top, ViewGroup.LayoutParams.MATCH_PARENT, 118, 16, R.color.color_848484);
        mHptvMoHu.setImageResource(R.drawable.icon_lease_mohu);
        mHptvMoHu.setText("照片模糊");
        mHptvShanGuang.setMarginSize(10);
        mHptvShanGuang.setView(HavePicTextView.PicType.Top, ViewGroup.LayoutParams.MATCH_PARENT, 118, 16, R.color.color_848484);
        mHptvShanGuang.setImageResource(R.drawable.icon_lease_shanguang);
        mHptvShanGuang.setText("闪光强烈");

        mTvBt.setGravity(Gravity.CENTER);
    }

    /**
     * Sets sizes and spacing through ViewSizeUtil. It runs from bindViews, after every field has
     * been bound.
     */
    private void setApplyViewSize() {
        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 40, 20, 12}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvPicTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 40, 24, 52}, null);

        // Width 0 with weight 1.0F, as for the back column below, makes the front and back columns
        // share the row width; their different spacing values keep the two columns apart.
        ViewSizeUtil.configViewInLinearLayout(mLlIdCardZheng, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{60, 0, 70, 44}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvIdCardZheng, ViewGroup.LayoutParams.MATCH_PARENT, 160, new int[]{0, 0, 0, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvIdCardZheng, ViewGroup.LayoutParams.MATCH_PARENT, 36, new int[]{8, 0, 8, 0}, null, 16, R.color.color_FFFFFF);
        mTvIdCardZheng.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mLlIdCardFan, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 60, 44}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvIdCardFan, ViewGroup.LayoutParams.MATCH_PARENT, 160, new int[]{0, 0, 0, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvIdCardFan, ViewGroup.LayoutParams.MATCH_PARENT, 36, new int[]{8, 0, 8, 0}, null, 16, R.color.color_FFFFFF);
        mTvIdCardFan.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mLlBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 12}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvYaoQiuTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 40, 24, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvYaoQiu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{54, 0, 54, 56}, null, 20, R.color.color_BFBFBF);
        ViewSizeUtil.configViewInLinearLayout(mLlYaoQiu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{54, 0, 54, 100}, null);

        // The four example tiles each use weight 1.0F to split the row equally; the last one has
        // all-zero spacing so the row ends without a trailing gap.
        ViewSizeUtil.configViewInLinearLayout(mHptvBiaoZhun, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 26, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvBianKuang, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 26, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvMoHu, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 26, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvShanGuang, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 0, 0}, null);

        // The submit button has a fixed size of 400 by 100 and the largest top spacing on the
        // screen, which sets it well apart from the example tiles above.
        ViewSizeUtil.configViewInLinearLayout(mTvBt, 400, 100, new int[]{24, 160, 24, 40}, null, 36, R.color.color_FFFFFF);
    }
}
