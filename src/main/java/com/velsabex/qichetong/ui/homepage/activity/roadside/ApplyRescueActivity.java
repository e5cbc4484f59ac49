/*
 * Collects a roadside rescue request and submits it. The request holds a plate number or a member
 * car, the address and coordinates passed in by the launching intent, a service type, a
 * description, and either photos or one video. processLogic starts three lookups: the description
 * hint, either the province list or the default car, and the service type list from the presenter.
 * Tapping send validates the input, opens a loading dialog and checks STS credentials. uploadData
 * then pushes any media to OSS asynchronously, and sendInfo posts the JSON once pendingUploads
 * reaches zero. The loading dialog field is shared by the send, token, upload and commit
 * callbacks, and each of them may close it.
 */
package com.velsabex.qichetong.ui.homepage.activity.roadside;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.roadside.ApplyRescuePresenter;
import com.velsabex.qichetong.ui.publicmodule.activity.MakeRecorderActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.AddVideoOrImageView;
import com.velsabex.qichetong.ui.publicmodule.view.CarNumberInputView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.CarInfoNewView2;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.SelectListView;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ImageCompressUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.roadside.ApplyRescueView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for its own views and as the ApplyRescueView the presenter reports
 * to. Several fields below are filled by separate asynchronous callbacks and read together in
 * sendInfo.
 */
public class ApplyRescueActivity extends BaseMvpActivity<ApplyRescuePresenter> implements View.OnClickListener,ApplyRescueView {

    private CarNumberInputView carNumberInputView;
    private CarInfoNewView2 carInfoView;
    private LinearLayout mLlLocation;
    private TextView locationTitle;
    private TextView location;
    private LinearLayout mLlType;
    private TextView rescueTypeTitle;
    private TextView rescueType;
    private LinearLayout mLlDesc;
    private TextView descTitle;
    private EditText descInput;
    private LinearLayout mLlUpload;
    private TextView mTvUploadTiShi,uploadHint;
    private TextView sendBtn,sendHint;
    private AddVideoOrImageView addVideoOrImageView;
    /**
     * Comes from the intent extras and is used for the location text, the photo compression step
     * and the submitted address.
     */
    private String address;
    /**
     * Set by the picker in onClick, or automatically when the service type list has exactly one
     * entry.
     */
    private String rescueTypeKey;
    /**
     * Captured on each send tap from whichever plate view is visible.
     */
    private String userCarNumber;

    /**
     * Taken from the intent extras, falling back to the ConstantQuantity values when the extras
     * lack "lat" or "lng".
     */
    private double lat,lng;

    /**
     * Read from the "stsinfo" preferences in uploadData, after checkStsToken has reported success.
     */
    private String accessKeyId;
    private String secretKeyId;
    private String securityToken;
    /**
     * Comma-joined OSS object keys. Two images a.jpg and b.jpg give
     * "rescue/<time>/a.jpg,rescue/<time>/b.jpg", and the field stays "" when no image is uploaded.
     */
    private String imagesPath = "";
    /**
     * OSS key of the single video, and "" when no video was uploaded.
     */
    private String videoPath = "";
    /**
     * Number of uploads still outstanding. Each OSS completion callback decrements it, and the
     * AtomicInteger keeps the decrement and the zero check as one step even when callbacks finish
     * together.
     */
    private final AtomicInteger pendingUploads = new AtomicInteger();
    /**
     * Rebuilt in every uploadData call so it uses the credentials just read.
     */
    private OSS oss;
    /**
     * Created on a valid send tap. It is closed by a token error, an upload failure, or either
     * commit callback.
     */
    private Dialog loadDialogUtils;
    /**
     * Filled by getRescueServiceTypeListSuccess. While it is empty, the type row shows a toast
     * instead of the picker.
     */
    private List<OnlyHaveTextBean> dictList = new ArrayList<>();
    /**
     * Set by choosePhoto and read when request code 100 returns.
     */
    private String mPhotoPath;

    /**
     * processLogic and sendInfo call this again when the presenter or its view is null.
     */
    @Override
    protected ApplyRescuePresenter createPresenter() {
        return new ApplyRescuePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.apply_rescue_layout);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText("申请救援");
        carNumberInputView = get(R.id.car_number_input_view);
        carInfoView = get(R.id.car_info_view);
        carInfoView.setRightIcon(R.drawable.icon_right_blue);
        carInfoView.setLlBg(Color.WHITE,210,new int[]{0,20,0,0},new int[]{30,0,30,0},
                R.drawable.tab_25000000);
        mLlLocation = get(R.id.ll_apply_rescue_location);
        locationTitle = get(R.id.location_title);
        location = get(R.id.location);

        mLlType = get(R.id.ll_apply_rescue_type);
        rescueTypeTitle = get(R.id.rescue_type_title);
        rescueType = get(R.id.rescue_type);

        mLlDesc = get(R.id.ll_apply_rescue_desc);
        descTitle = get(R.id.desc_title);
        descInput = get(R.id.desc_input);

        mLlUpload = get(R.id.ll_apply_rescue_upload);
        addVideoOrImageView = get(R.id.add_video_or_image_view);
        mTvUploadTiShi = get(R.id.upload_tishi);
        uploadHint = get(R.id.upload_hint);

        sendBtn = get(R.id.send_btn);
        sendHint = get(R.id.send_hint);

        // Bundle.getString returns null when "address" is missing, so the location row would then
        // be empty.
        address = getIntent().getExtras().getString("address");
        lat = getIntent().getExtras().getDouble("lat", ConstantQuantity.mLantitude);
        lng = getIntent().getExtras().getDouble("lng", ConstantQuantity.mLongitude);

        // Must run after the get calls above, because setView styles the fields they assign.
        setView();
        ViewInitUtil.getFocus(commonTitle);
    }

    /**
     * Styling only: sets sizes, margins, paddings, text sizes and colours for each row through
     * ViewSizeUtil. The only content it sets is the location text, the type hint and the
     * description title.
     */
    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mLlLocation,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,12,0,12},new int[]{34,0,34,0});
        ViewSizeUtil.configViewInLinearLayout(locationTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,34,0},null,28, R.color.color_ff484848);
        TextUtils.textBold(locationTitle);
        ViewSizeUtil.configViewInLinearLayout(location,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,30,0,30},null,24, R.color.color_838181);
        location.setSingleLine(false);
        location.setText(address);

        ViewSizeUtil.configViewInLinearLayout(mLlType,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,12},new int[]{34,0,34,0});
        ViewSizeUtil.configViewInLinearLayout(rescueTypeTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,24,34,24},null,28, R.color.color_ff484848);
        TextUtils.textBold(rescueTypeTitle);
        ViewSizeUtil.configViewInLinearLayout(rescueType,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},null,24, R.color.color_838181);
        rescueType.setSingleLine(false);
        rescueType.setHint("请选择服务类型");

        ViewSizeUtil.configViewInLinearLayout(mLlDesc,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,12},new int[]{34,0,34,0});
        ViewSizeUtil.configViewInLinearLayout(descTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,24,34,24},null,28, R.color.color_ff484848);
        TextUtils.textBold(descTitle);
        descTitle.setText(getResources().getString(R.string.fast_help_desc_title));
        descTitle.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(descInput,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,24,0,24},null,24, R.color.color_838181);
        descInput.setSingleLine(false);
        // Gives the description box at least three lines of height even when it is empty.
        descInput.setMinLines(3);

        ViewSizeUtil.configViewInLinearLayout(mLlUpload,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,12},new int[]{24,0,24,0});
        ViewSizeUtil.configViewInLinearLayout(mTvUploadTiShi,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,0,10,4},null,26, R.color.color_ff484848);
        TextUtils.textBold(mTvUploadTiShi);
        ViewSizeUtil.configViewInLinearLayout(uploadHint,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,0,10,26},null,22, R.color.color_838181);

        // Uses a fixed height of 98 for the send button, where the other rows wrap their content.
        ViewSizeUtil.configViewInLinearLayout(sendBtn,ViewGroup.LayoutParams.MATCH_PARENT,98,new int[]{36,58,36,12},null,36, R.color.color_FFFFFF);
        TextUtils.textBold(sendBtn);
        sendBtn.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(sendHint,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,0,36,26},null,22, R.color.color_838181);
        sendHint.setGravity(Gravity.CENTER);
        sendHint.setSingleLine(false);
    }

    /**
     * Starts three independent requests whose responses can arrive in any order. Each one touches
     * only its own view or list.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //获取工单提示
        new SendDataHandler(this, MyJsonUtils.getContentParams("8", "1"), new SendDataHandler.GetContentListener() {
            @Override
            public void onSuccess(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                // Only the hint is set, so an untouched description is still submitted as "".
                descInput.setHint(jsonObject.optString("content"));
            }
        });

        // An empty CheckMember result selects the plate keyboard, which is filled with provinces.
        // Otherwise the car card is shown and filled with the default car. onClick repeats the
        // same test to pick the plate source.
        if(MyStringUtil.isEmpty(CommonUtil.CheckMember(this))){
            carNumberInputView.setVisibility(View.VISIBLE);
            carInfoView.setVisibility(View.GONE);
            //获取省份列表
            new SendDataHandler(this, new SendDataHandler.GetProvinceListListener() {
                @Override
                public void onSuccess(Object result) {
                    JSONArray array = (JSONArray) result;
                    carNumberInputView.setList(MyJsonUtils.getCarNumberProvinceList(array));
                }
            });
        }else{
            //获取默认车辆
            new SendDataHandler(this, new SendDataHandler.GetDefaultCarInfoListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A response without "defaultCar" leaves the card as it is. Parse errors
                        // are only printed.
                        if(object.has("defaultCar")){
                            carInfoView.setCarInfo(MyJsonUtils.getMemberCar(object.getJSONObject("defaultCar")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {

                }
            });
            carNumberInputView.setVisibility(View.GONE);
            carInfoView.setVisibility(View.VISIBLE);
        }

        // Guards against a presenter that was never created or whose view was detached.
        if(mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        // The result arrives in getRescueServiceTypeListSuccess or getRescueServiceTypeListError.
        mvpPresenter.getRescueServiceTypeList(this);
    }

    @Override
    protected void setListener() {
        mLlType.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
        carInfoView.setOnClickListener(this);
        // The add button needs all four permissions. Without them, a rationale dialog is shown
        // under code 1002 and nothing is added on that tap.
        addVideoOrImageView.setClickListener(new AddVideoOrImageView.OnViewClickListener() {
            @Override
            public void onAddBtnClick() {
                if(AndPermission.hasPermission(ApplyRescueActivity.this,"android.permission.CAMERA","android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE","android.permission.RECORD_AUDIO")){
                    // Once any image is present, the button goes straight to the camera, so a
                    // video can no longer be chosen alongside images.
                    if(addVideoOrImageView.getImagesPathList().size() > 0){
                        choosePhoto();
                    }else{
                        showAddTypeView();
                    }
                }else {
                    AndPermissionUtils.showRationaleDialog(ApplyRescueActivity.this, 1002, "android.permission.CAMERA","android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE","android.permission.RECORD_AUDIO");
                }
            }

            // Tapping an existing item does nothing here.
            @Override
            public void onPicViewItemClick() {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {

        // All three cases call trackViewOnClick after the switch, so every click is tracked.
        switch (v.getId()){
            case R.id.car_info_view:
                Intent intent = new Intent(this, MemberCarListActivity.class);
                // The car list screen is expected to answer request code 1 with result code 1 and
                // a "memberCarBean" extra.
                intent.putExtra("isResule",true);
                startActivityForResult(intent,1);
                break;
            case R.id.ll_apply_rescue_type:
                // The picker opens only after the type list has loaded. Choosing an item sets both
                // the shown text and rescueTypeKey.
                if (dictList.size() > 0) {
                    //获取故障类型
                    new SelectListView(this, dictList, new SelectListView.OnClickListener() {
                        @Override
                        public void onClick(int position) {
                            rescueType.setText(dictList.get(position).getText()+"");
                            rescueTypeKey = dictList.get(position).getKey();
                        }
                    });
                }else{
                    MyToast.showToastSHORT("暂无数据");
                }
                break;
            case R.id.send_btn:
                if(MyStringUtil.isEmpty(CommonUtil.CheckMember(this))){
                    userCarNumber = carNumberInputView.getCarNumber();
                }else{
                    userCarNumber = carInfoView.getCarNumber().getText().toString();
                }
                // A plate is required only in the non-member branch. The type check reads the
                // shown text, so a type that was auto-selected from a single-entry list passes.
                if(MyStringUtil.isEmpty(CommonUtil.CheckMember(this))&&MyStringUtil.isEmpty(userCarNumber)){
                    ToastUtils.showToast("车牌号不能为空");
                }else if(MyStringUtil.isEmpty(rescueType.getText().toString())){
                    ToastUtils.showToast("请选择服务类型");
                }else{
                    // The dialog is created before the token check so that every later failure
                    // path can close it.
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在提交中...");
                    checkStsToken();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume, re-applies the existing video path to the view, but only when a video
        // has been chosen.
        if(addVideoOrImageView != null){
            if(!MyStringUtil.isEmpty(addVideoOrImageView.getVideoPath())){
                addVideoOrImageView.setVideoPath(addVideoOrImageView.getVideoPath());
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops video playback when the screen leaves the foreground, but only when a video is
        // set.
        if(!MyStringUtil.isEmpty(addVideoOrImageView.getVideoPath())){
            addVideoOrImageView.stopVideo();
        }
    }

    /*检验stsToken*/
    private void checkStsToken() {
        // On success the STS values are expected in the "stsinfo" preferences that uploadData
        // reads. On error the dialog closes and the user can tap send again.
        new SendDataHandler(this, new SendDataHandler.GetStsTokenListener() {
            @Override
            public void onSuccess() {
                uploadData();
            }

            @Override
            public void onError() {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        });
    }

    //显示选择视频或图片弹窗
    private void showAddTypeView() {

        // Allows at most one video. The choice dialog appears only when no video exists: index 0
        // opens the camera, and any other index opens the recorder under request code 7.
        if(MyStringUtil.isEmpty(addVideoOrImageView.getVideoPath())){
            List<String> list = new ArrayList<>();
            list.add("图片");
            list.add("录制视频");
            new SuperDialog.Builder(this)
                    .setCanceledOnTouchOutside(false)//按外部是否消失
                    .setItems(list, new SuperDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (position == 0) {
                                choosePhoto();
                            } else {
                                Intent intent = new Intent(ApplyRescueActivity.this, MakeRecorderActivity.class);
                                startActivityForResult(intent, 7);
                            }
                        }
                    }).setNegativeButton("取消", null).build();
        }else{
            ToastUtils.showToast("视频最多只能选取一个");
        }
    }

    //调用相机
    private void choosePhoto() {
        // The returned path is kept so that the request code 100 branch of onActivityResult knows
        // which file to compress.
        mPhotoPath = PhotoChooseUtils.getCameraPhoto(ApplyRescueActivity.this);
    }

    //上传数据
    private void uploadData() {

        // Each missing preference falls back to "".
        accessKeyId = SPUtil.get(this, "stsinfo", "AccessKeyId", "").toString();
        secretKeyId = SPUtil.get(this, "stsinfo", "AccessKeySecret", "").toString();
        securityToken = SPUtil.get(this, "stsinfo", "SecurityToken", "").toString();

        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        // A new client is built on every submit so it carries the credentials read just above.
        oss = new OSSClient(getApplicationContext(), "https://oss-cn-beijing.aliyuncs.com", credentialProvider, conf);
        // A video takes precedence. When a video path is set, only the video uploads and
        // imagesPath keeps its current value.
        if (!MyStringUtil.isEmpty(addVideoOrImageView.getVideoPath())) {
//            拼接视频在oss上的地址
            String videoName = new File(addVideoOrImageView.getVideoPath()).getName();
            videoPath = "rescue/" + MyToolsUtil.getUpDataTime() + "/" + videoName;
            // The count is set before the upload starts, so the callback always finds it at 1 and
            // brings it to zero.
            pendingUploads.set(1);
            sendFileToOss(videoPath, addVideoOrImageView.getVideoPath());
        } else if (addVideoOrImageView.getImagesPathList().size() > 0) {
//            拼接图片在oss上的地址
            imagesPath = "";
            // The full count is set before the loop. Otherwise an early success could reach zero
            // and submit while later images were still unsent.
            pendingUploads.set(addVideoOrImageView.getImagesPathList().size());
            for (int i = 0; i < addVideoOrImageView.getImagesPathList().size(); i++) {
                String imageName = new File(addVideoOrImageView.getImagesPathList().get(i)).getName();
                // Each key calls getUpDataTime again and combines the result with the local file
                // name.
                String objectKey = "rescue/" + MyToolsUtil.getUpDataTime() + "/" + imageName;
                imagesPath += objectKey;
                // A comma goes between keys but not after the last one. With three images, commas
                // follow i = 0 and i = 1 only.
                if (i != addVideoOrImageView.getImagesPathList().size() - 1) {
                    imagesPath += ",";
                }
                // sendInfo is called only after every image has uploaded successfully; a failed
                // upload prevents the submit. Uploads run asynchronously, with up to 5
                // requests at once on this client.
                sendFileToOss(objectKey, addVideoOrImageView.getImagesPathList().get(i));
            }
        } else {
            // With no media to upload, the request is submitted at once, with imgs and video left
            // as they are.
            sendInfo();
        }

    }

    //发送数据到oss服务器
    private void sendFileToOss(String objectKey, String filePath) {
        // The object key gives the remote path and filePath gives the local file. The rescue
        // submit is triggered when the last pending upload succeeds.
        PutObjectRequest put = new PutObjectRequest("yeqiaoauto", objectKey, filePath);
        // The upload is asynchronous. uploadData's loop continues at once, and the results return
        // through this callback.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Only the success that brings the count to zero triggers the submit, so sendInfo
                // runs once per complete batch.
                if (pendingUploads.decrementAndGet() == 0) {
                    sendInfo();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Any failure shows this toast and closes the dialog. The next send tap calls
                // uploadData again, which resets the count.
                ToastUtils.showToast("视频上传失败，请稍后重试");
                if (loadDialogUtils.isShowing()) {
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                }
                if (clientException != null) {
                    clientException.printStackTrace();
                }
            }
        });
    }

    //提交救援信息
    private void sendInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userLogicid",CommonUtil.CheckLogin(this));
            // In the non-member branch CheckMember is empty, so this value is sent as empty.
            jsonObject.put("memberErpkey",CommonUtil.CheckMember(this));
            jsonObject.put("mobile",CommonUtil.getLoginMobile(this));
            jsonObject.put("address",address);
            jsonObject.put("title",descInput.getText().toString());
            jsonObject.put("lat",lat);
            jsonObject.put("lng",lng);
            jsonObject.put("imgs",imagesPath);
            jsonObject.put("video",videoPath);
            jsonObject.put("number",userCarNumber);
            jsonObject.put("serviceType", rescueTypeKey);
            // Same guard as processLogic, because this can run late in the upload callback.
            if(mvpPresenter == null || mvpPresenter.mvpView == null){
                mvpPresenter = createPresenter();
            }
            Log.i("提交救援信息",jsonObject.toString());
            // The presenter reports back through onCommitRescueSuccess or onCommitRescueError.
            mvpPresenter.commitRescue(this,jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to AndPermission, which dispatches to the methods annotated with
        // code 1002 below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 只需要调用AndPermission这1句即可。
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * A grant does nothing further, so the user has to tap the add button again.
     */
    @PermissionYes(1002)
    private void getSucceed(List<String> grantPermissions) {

    }

    @PermissionNo(1002)
    private void getDefeated(List<String> deniedPermissions) {
        // The settings dialog appears only for permanent denials. An ordinary denial just leaves
        // the add button without effect.
        if (AndPermission.hasAlwaysDeniedPermission(ApplyRescueActivity.this, deniedPermissions)) {
            // 当用户权限被拒绝，并且选择了“不再询问”的时候就回弹窗提示用户去设置中手动打开
            AndPermission.defaultSettingDialog(ApplyRescueActivity.this, 1002).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 7 is the recorder started in showAddTypeView. Only result code 2 with a
        // "path" extra sets the video.
        if (requestCode == 7) {
//            用于接收视频拍摄完成以后的回调
            if (data != null) {
                if (resultCode == 2) {
                    addVideoOrImageView.setVideoPath(data.getStringExtra("path"));
                }
            }
        } else if (requestCode == 11) {
//            用于接收图片拍摄和预览回调
            if (resultCode == RESULT_OK) {
                // The returned "select_result" list replaces the current image list rather than
                // adding to it.
                addVideoOrImageView.setImagesPathList(data.getStringArrayListExtra("select_result"));
            }
        }else if (requestCode == 1) {
            // Result code 1 from the car list screen carries the chosen car for the card.
            if (resultCode == 1) {
                MemberCarBean mcb = (MemberCarBean) data.getSerializableExtra("memberCarBean");
                carInfoView.setCarInfo(mcb);
            }
        }else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                LogUtil.d("photoPath: ",mPhotoPath);
                // Compresses the file at mPhotoPath with 20 and the address, appends the result to
                // the current list, and then passes the list back so the view refreshes.
                addVideoOrImageView.getImagesPathList().add(ImageCompressUtils.compressAddTimeImageToFile(mPhotoPath,20,address));
                addVideoOrImageView.setImagesPathList(addVideoOrImageView.getImagesPathList());
            }
        }
    }

    //提交救援成功回调
    @Override
    public void onCommitRescueSuccess(String result) {
        // The server "mes" text is shown whatever the status is.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject object = new JSONObject(result);
            ToastUtils.showToast(object.optString("mes"));
            // Only status 200 returns result code 122 to the caller, opens the success screen and
            // finishes this screen. Any other status leaves the form in place for another try.
            if (object.optInt("status") == 200) {
                setResult(122, new Intent());
                startActivity(new Intent(ApplyRescueActivity.this,HelpApplySuccessActivity.class));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //提交救援信息失败回调
    @Override
    public void onCommitRescueError(Throwable e) {
        // A failed commit only closes the dialog, and the entered data stays for a retry.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    @Override
    public void getRescueServiceTypeListSuccess(Object object) {
        // Clearing first prevents duplicate entries if the list is delivered more than once.
        dictList.clear();
        JSONArray array = (JSONArray) object;
        if(array.length() > 0){
            // Each array item gives its "value" as the shown text and its "key" as the submitted
            // key.
            dictList.addAll(MyJsonUtils.getOnlyHaveTextList(array,"value","key"));
            // With exactly one type, that type is preselected, so the send check passes without
            // opening the picker.
            if(dictList.size() == 1){
                rescueType.setText(dictList.get(0).getText()+"");
                rescueTypeKey = dictList.get(0).getKey();
            }
        }
    }

    @Override
    public void getRescueServiceTypeListError() {

    }
}
