/*
 * Runs the rescue report screen: it finds the device's address with the Baidu location client,
 * lets the user take up to two photos and record one video, uploads those files to Aliyun OSS and
 * then submits the report through the presenter. Loading starts in processLogic. getDate fetches
 * two content blocks and the user's info, and a successful user-info response then requests the
 * reward list for the scrolling ticker. Submitting follows a fixed chain: onClick validates,
 * checkStsToken fetches a token, uploadData sends the files, commitReport posts the JSON, and
 * onCommitReportSuccess or onCommitReportError closes the dialog. The chosen file paths, address
 * and coordinates live in fields that all of these steps read, and pull-to-refresh resets them.
 */
package com.velsabex.qichetong.ui.homepage.activity.report;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.liaoinstan.springview.widget.SpringView;
import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.homepage.report.RescueReportPresenter;
import com.velsabex.qichetong.ui.mine.activity.userinfo.BindAccountNumberListActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MakeRecorderActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.NewsActionScrollView;
import com.velsabex.qichetong.ui.view.MyPopupWindow;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.AliYunOssUtils;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.ImageCompressUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.report.RescueReportView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 救援报案
 */
public class RescueReportActivity extends BaseMvpActivity<RescueReportPresenter> implements RescueReportView, View.OnClickListener {
    private SpringView springView;
    private LinearLayout userLayout;
    private CircleImageView userPic;
    private TextView userName, userInfo;
    private LinearLayout rescueInfoLayout,addVideoOrImageLayout;
    private TextView submitBtn;
    private NewsActionScrollView newsScrollView;
    private HavePicTextView mineHistory;
    private HavePicTextView locationText;//显示位置信息
    private HavePicTextView firstPic;//图1
    private ImageView firstPicDel;
    private HavePicTextView secondPic;//图2
    private ImageView secondPicDel;
    private HavePicTextView firstVideoPic;//视频1
    private ImageView firstVideoDel;
    private VideoView firstVideo;
    private RelativeLayout firstPicLayout,secondPicLayout,firstVideoLayout;
    private TextView promptText, reportPromptText;
    /**
     * Loading dialog created in checkStsToken; it stays open until the STS, OSS or report request
     * ends.
     */
    private Dialog loadDialogUtils;
    /**
     * Null until a location callback arrives with an address; the submit check refuses to send
     * while it is null, and commitReport reads it without a null check.
     */
    private LatLng addressLatLon;
    /**
     * Camera output path returned by PhotoChooseUtils.getCameraPhoto; onActivityResult compresses
     * it when request 100 comes back with RESULT_OK.
     */
    private String picPath;
    /**
     * An empty or null path marks an empty slot; every add, preview, delete and submit decision
     * uses MyStringUtil.isEmpty on these fields.
     */
    private String address, firstPicPath, secondPicPath;
    private String videoPath;
    /**
     * Photo slot (1 or 2) that the next camera result fills; any other value makes
     * onActivityResult ignore the photo.
     */
    private int position;
    /**
     * Title and body of the report rules popup, loaded from content id "46" in getDate; they stay
     * null until that request succeeds.
     */
    private String helpContent,helpTitle;
    /**
     * Restarted on pull-to-refresh to get a new fix and stopped in onStop.
     */
    private LocationClient mLocationClient;
    /**
     * Set when the user leaves to bind an account, so onResume reloads user info once on return.
     */
    private boolean isBindReturn;

    /**
     * Also called by getUserInfo, getReportList and commitReport to rebuild the presenter when it
     * or its view reference is null.
     */
    @Override
    protected RescueReportPresenter createPresenter() {
        return new RescueReportPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_rescue_report);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        // The screen title comes from the launching intent's "title" extra.
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);
        rightBtn.setText("报案规则");
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the "46" content has loaded, helpContent is empty and tapping the rules
                // button opens nothing.
                if (!MyStringUtil.isEmpty(helpContent)) {
                    new MyPopupWindow(mContext, helpTitle, helpContent, R.mipmap.icon_failure, "确定", new MyPopupWindow.OnButClickListen() {
                        @Override
                        public void onSubmitClick() {

                        }
                    });
                }

                // Sensors Data click tracking is called after the popup so the click is recorded
                // whether or not a popup opened.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        springView = (SpringView) get(R.id.spring_view);
        userLayout = (LinearLayout) get(R.id.user_layout);
        userPic = (CircleImageView) get(R.id.user_pic);
        userName = (TextView) get(R.id.user_name);
        userInfo = (TextView) get(R.id.user_info);
        rescueInfoLayout = (LinearLayout) get(R.id.rescue_info_layout);
        addVideoOrImageLayout = (LinearLayout) get(R.id.add_video_or_image_layout);
        firstPicLayout = (RelativeLayout) get(R.id.first_pic_layout);
        firstPic = (HavePicTextView) get(R.id.first_pic);
        firstPicDel = (ImageView) get(R.id.first_pic_del);
        secondPicLayout = (RelativeLayout) get(R.id.second_pic_layout);
        secondPic = (HavePicTextView) get(R.id.second_pic);
        secondPicDel = (ImageView) get(R.id.second_pic_del);
        firstVideoLayout = (RelativeLayout) get(R.id.first_video_layout);
        firstVideoPic = (HavePicTextView) get(R.id.first_video_pic);
        firstVideoDel = (ImageView) get(R.id.first_video_del);
        firstVideo = (VideoView) get(R.id.first_video);
        promptText = (TextView) get(R.id.prompt_text);
        locationText = (HavePicTextView) get(R.id.location_text);
        submitBtn = (TextView) get(R.id.submit_btn);
        newsScrollView = (NewsActionScrollView) get(R.id.news_scroll_view);
        mineHistory = (HavePicTextView) get(R.id.mine_history);
        reportPromptText = (TextView) get(R.id.report_prompt_text);

        // Gives pull-to-refresh its header; refreshing is handled by the listener set in
        // setListener.
        springView.setHeader(new MyDefaultHeader(this));
        // setView runs before initMyLocation and hides locationText; the location callback is what
        // makes it visible again.
        setView();
        initMyLocation();//百度定位

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Starts the user-info request, which chains into the reward list, and loads both content
        // blocks.
        getDate();
        // The simple class name is the usage-log tag, and onRecordSuccess keeps a returned id only
        // when its tag matches this one.
        usedLogTag = getClass().getSimpleName();
        // The recorded usedLogId is sent back in onStop to close the usage record.
        new UsedRecordHandler(this, usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String logId, String tag) {
                if (usedLogTag.equals(tag)) {
                    usedLogId = logId;
                }
            }
        });
    }

    private void getUserInfo() {
        // A null mvpView means the presenter is detached, so a new one is built before the
        // request.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The response arrives in onGetReportUserInfoSuccess or onGetReportUserInfoError.
        mvpPresenter.getReportUserInfo(this);
    }

    private void getReportList() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The response arrives in onGetRewardListSuccess or onGetRewardListError.
        mvpPresenter.getRewardList(this);
    }

    //上传报案
    private void commitReport(String pics, String videoImg, String video) {
        // Same presenter rebuild as getUserInfo before sending.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The JSON carries the login id, mobile number, address, the uploaded picture string,
        // video and video cover URLs, and coordinates.
        JSONObject params = new JSONObject();
        try {
            params.put("userLogicid", CommonUtil.CheckLogin(this));
            params.put("phone", CommonUtil.getLoginMobile(this));
            params.put("address", address);
            params.put("pic", pics);
            params.put("video", video);
            params.put("videoImg", videoImg);
            // addressLatLon must be non-null here; the submit branch in onClick returns early when
            // it is null, which is the only path that reaches this method.
            params.put("lat", addressLatLon.latitude);
            params.put("lng", addressLatLon.longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result arrives in onCommitReportSuccess or onCommitReportError, and both close the
        // loading dialog.
        mvpPresenter.commitReport(this, params.toString());
    }

    //初始化百度地图定位
    private void initMyLocation() {
        try{
            // The privacy agreement flag is set before the LocationClient is constructed.
            LocationClient.setAgreePrivacy(true);     //同意隐私政策后才能使用定位
            // The client uses the application context rather than this activity.
            mLocationClient = new LocationClient(BaseApplication.getInstance());
            // BaiDuMapUtil drives the location client and reports each fix through
            // onLocationListener, which can run again after a refresh restart.
            new BaiDuMapUtil(this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {
                @Override
                public void onLocationListener(BDLocation location, CityBean cityBean, MyLocationConfiguration config) {
                    //定位回调
                    if (location == null) {
                        // A null fix leaves address and addressLatLon as they were, so a fix that
                        // never succeeds blocks submitting.
                        locationText.setText("定位失败，请打开定位");
                        locationText.setVisibility(View.VISIBLE);
                        return;
                    }
                    //获取地址
                    if (location.getAddress() != null) {
                        //经纬度
                        addressLatLon = new LatLng(location.getLatitude(), location.getLongitude());
                        //详细地址
                        String locationString = location.getAddress().city + location.getAddress().district + location.getAddress().street + location.getStreetNumber();
                        // The stored address has the province in front, while the displayed text
                        // starts at the city.
                        address = location.getProvince() + locationString;
                        // The 5 values equal the length of the five-character prefix "当前位置：", so
                        // the styling applies to that label and the address follows it.
                        locationText.setText(MyStringUtil.getDifferentSizeAndColorString("当前位置：" + locationString, new int[]{28}, new int[]{0}, new int[]{5}, new int[]{R.color.color_ff484848}, new int[]{0}, new int[]{5}));
                        locationText.setVisibility(View.VISIBLE);
                    }
                }
            });
        }catch (Exception e){
            // Setup failures are only printed; locationText stays hidden and address stays empty,
            // so submitting shows "获取地址失败".
            e.printStackTrace();
        }

    }

    private void showPic(String path) {
        List<String> filPath = new ArrayList<>();
        // The local path gets a file URI prefix because the preview screen takes a list of URIs;
        // index 0 is the only entry.
        filPath.add("file:///" + path);
        PhotoChooseUtils.gotoShowPicActivity(this, filPath, 0);
    }

    private void goToCamera(int position) {
        // Camera, storage read and write, and audio are all required before the camera opens.
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,};
        if (AndPermission.hasPermission(this, permissions)) {
            //有权限
            this.position = position;//记录添加图的位置
            picPath = PhotoChooseUtils.getCameraPhoto(this);
            return;
        }
        //没有权限
        AndPermissionUtils.showRationaleDialog(this, 1002
                , Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);

    }

    //清空图片和视频
    private void clearPicAndVideo(){
        // Resets both photo slots and the video slot; used on refresh and after a successful
        // report.
        clearFirstPic();
        clearSecondPic();
        clearFirstVideo();
    }
    private void clearFirstPic() {
        // The empty string marks the slot free, so the next tap opens the camera instead of a
        // preview.
        firstPicPath = "";
        firstPic.setImageResource(R.drawable.icon_add_pic);
        firstPicDel.setVisibility(View.GONE);
    }

    private void clearSecondPic() {
        secondPicPath = "";
        secondPic.setImageResource(R.drawable.icon_add_pic);
        secondPicDel.setVisibility(View.GONE);
    }

    private void clearFirstVideo() {
        videoPath = "";
        // Playback stops before the VideoView is hidden, leaving the add-video icon underneath
        // visible again.
        firstVideo.stopPlayback();
        firstVideo.setVisibility(View.GONE);
        firstVideoDel.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        submitBtn.setOnClickListener(this);
        mineHistory.setOnClickListener(this);
        firstPic.setOnClickListener(this);
        firstPicDel.setOnClickListener(this);
        secondPic.setOnClickListener(this);
        secondPicDel.setOnClickListener(this);
        firstVideoPic.setOnClickListener(this);
        firstVideoDel.setOnClickListener(this);
        // Pull-to-refresh discards any chosen photos and video, reloads all data and asks for a
        // new location fix.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Stops the ticker timer before getDate reloads the reward list, which configures
                // the ticker again.
                newsScrollView.clearTimer();
                clearPicAndVideo();
                getDate();
                if (mLocationClient != null) {
                    mLocationClient.restart();
                }
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each photo slot opens the camera when empty and previews its picture when filled; delete
        // buttons only clear their own slot.
        switch (view.getId()) {
            case R.id.first_pic:
                if (MyStringUtil.isEmpty(firstPicPath)) {
                    goToCamera(1);
                } else {
                    showPic(firstPicPath);
                }
                break;
            case R.id.first_pic_del:
                clearFirstPic();
                break;
            case R.id.second_pic:
                if (MyStringUtil.isEmpty(secondPicPath)) {
                    goToCamera(2);
                } else {
                    showPic(secondPicPath);
                }
                break;
            case R.id.second_pic_del:
                clearSecondPic();
                break;
            case R.id.first_video_pic:
                if (MyStringUtil.isEmpty(videoPath)) {
                    // The video slot needs the same four permissions as the photo slots.
                    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,};
                    if (AndPermission.hasPermission(this, permissions)) {
                        //有权限
                        Intent intent = new Intent(this, MakeRecorderActivity.class);
                        // Request code 7 is matched in onActivityResult, which reads the "path"
                        // extra.
                        startActivityForResult(intent, 7);
                        // Leaves the switch so the rationale dialog below is skipped; the tracking
                        // call after the switch still runs.
                        break;
                    }
                    //没有权限
                    AndPermissionUtils.showRationaleDialog(this, 1002
                            , Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                } else {
                    PhotoChooseUtils.gotoPlayVideo(this, videoPath);
                }
                break;
            case R.id.first_video_del:
                clearFirstVideo();
                break;
            case R.id.submit_btn:
                // A missing address returns before the tracking call at the end, so this branch
                // tracks the click itself.
                if (MyStringUtil.isEmpty(address)||addressLatLon==null) {
                    ToastUtils.showToast("获取地址失败");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // At least one of the two photos or the video is required before anything is
                // uploaded.
                if (MyStringUtil.isEmpty(firstPicPath) && MyStringUtil.isEmpty(secondPicPath) && MyStringUtil.isEmpty(videoPath)) {
                    ToastUtils.showToast("请上传图片或视频");
                    break;
                }
                // Opens the loading dialog and starts the token, upload and submit chain.
                checkStsToken();
                break;
            case R.id.mine_history:
                MyToolsUtil.goToActivity(this, RescueReportHistoryActivity.class);
                break;
        }
        // Tracks the click for every branch that leaves the switch with break.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //获取STS授权后上传
    private void checkStsToken() {
        // The loading dialog opens before the STS request and stays up through the upload, so the
        // report can't be sent twice. It is closed on STS error, on OSS failure, and after the
        // report request in onCommitReportSuccess or onCommitReportError.
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(RescueReportActivity.this, "正在提交中...");
        // The handler requests the STS token; on success the files go to OSS, and on error only
        // the dialog is closed, with no message here.
        new SendDataHandler(this, new SendDataHandler.GetStsTokenListener() {
            @Override
            public void onSuccess() {
                uploadData();
            }

            @Override
            public void onError() {
                if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                }
            }
        });
    }

    //上传阿里云OSS
    private void uploadData() {
        // Only filled photo slots are added, so picPathList holds 0, 1 or 2 paths in slot order.
        List<String> picPathList = new ArrayList<>();
        if (!MyStringUtil.isEmpty(firstPicPath)) {
            picPathList.add(firstPicPath);
        }
        if (!MyStringUtil.isEmpty(secondPicPath)) {
            picPathList.add(secondPicPath);
        }
        // Files are uploaded under the "rescue/" prefix; an empty videoPath or list is passed
        // through as is.
        AliYunOssUtils.sendVideoAndPicToOss(picPathList, videoPath, "rescue/", new AliYunOssUtils.OnCallbackListener() {
            @Override
            public void onFinish(String picSrc, String videoSrcImg, String videoSrc) {
                LogUtil.i("zqr+救援报案", "图片" + picSrc + "视频" + videoSrc);
                // picSrc loses its last character before sending, for example a 10-character
                // picSrc sends its first 9; with no pictures an empty string is sent.
                commitReport(picSrc.length() > 0 ? picSrc.substring(0, picSrc.length() - 1) : "", videoSrcImg, videoSrc);
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException) {
                // An upload failure closes the dialog and shows nothing; the chosen files stay in
                // place so the user can submit again.
                if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                }
            }

            @Override
            public void onFinish(String imgPath) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // VideoView playback stops in onStop, so it is restarted from the saved path when the
        // screen comes back.
        if (firstVideo != null&&!MyStringUtil.isEmpty(videoPath)) {
            firstVideo.setVideoPath(videoPath);
            firstVideo.start();
        }
        // The flag is cleared before reloading so the user info is fetched once per return from
        // the bind screen.
        if (isBindReturn){
            isBindReturn=false;
            getUserInfo();
        }

    }

    @Override
    protected void onStop() {
        // The location client is stopped on every onStop; after that, only a pull-to-refresh calls
        // restart.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onStop();
        // Playback is only stopped when a video was chosen.
        if (!MyStringUtil.isEmpty(videoPath)) {
            firstVideo.stopPlayback();
        }

        // Closes the usage record only when onRecordSuccess stored an id.
        if(!MyStringUtil.isEmpty(usedLogId)){
            new UsedRecordHandler(this,usedLogTag).stopRecord(usedLogId);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 7 is the recorder; only result code 2 with a non-empty "path" extra fills the
        // video slot.
        if (requestCode == 7 && data != null) {
            if (resultCode == 2 && !MyStringUtil.isEmpty(data.getStringExtra("path"))) {
                videoPath = data.getStringExtra("path");
                firstVideoDel.setVisibility(View.VISIBLE);
                firstVideo.setVisibility(View.VISIBLE);
                firstVideo.setVideoPath(videoPath);
                firstVideo.start();
                // The completion listener sets the path and starts again, so the preview loops.
                firstVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        firstVideo.setVideoPath(videoPath);
                        firstVideo.start();
                    }
                });
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            LogUtil.d("zqr", picPath);
            if (position == 1) {
                firstPicPath = ImageCompressUtils.compressImageToFile(picPath);
                ImageLoaderUtils.getImageLoader().displayImage("file:///" + firstPicPath, firstPic.getImageView());
                firstPicDel.setVisibility(View.VISIBLE);
            } else if (position == 2) {
                secondPicPath = ImageCompressUtils.compressImageToFile(picPath);
                ImageLoaderUtils.getImageLoader().displayImage("file:///" + secondPicPath, secondPic.getImageView());
                secondPicDel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the shared immersion bar style after the base setup.
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    private void setView() {
        // The ticker height 76 matches the item height passed to configView in
        // onGetRewardListSuccess.
        ViewSizeUtil.configViewInLinearLayout(newsScrollView, ViewGroup.LayoutParams.MATCH_PARENT, 76
                , null, new int[]{30, 0, 30, 0});
        newsScrollView.setBackgroundColor(getResources().getColor(R.color.color_ffFefceb));
        ViewSizeUtil.configViewInLinearLayout(userLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{12, 18, 12, 12}, new int[]{22, 0, 22, 0});
        ViewSizeUtil.configViewInLinearLayout(userPic, 122, 122, new int[]{0, 46, 20, 46}, null);
        ViewSizeUtil.configViewInLinearLayout(userName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10}, null, 32, R.color.color_ff484848);
        TextUtils.textBold(userName);
        ViewSizeUtil.configViewInLinearLayout(userInfo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(rescueInfoLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{12, 0, 12, 0}, new int[]{34, 36, 34, 36});
        ViewSizeUtil.configViewInLinearLayout(locationText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null);
        locationText.setView(HavePicTextView.PicType.Left, 28, 36, 24, R.color.color_838181);
        TextUtils.textBold(locationText.getTextView());
        locationText.setImageResource(R.drawable.icon_blue_location);
        // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when the
        // first fix arrives.
        locationText.setVisibility(View.INVISIBLE);

        ViewSizeUtil.configViewInLinearLayout(addVideoOrImageLayout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,36,0,22},null);
        // Width 0 with weight 1, as with the second photo and video slots, shares the row equally
        // between the three slots.
        ViewSizeUtil.configViewInLinearLayout(firstPicLayout,0,ViewGroup.LayoutParams.WRAP_CONTENT,1f,new int[]{0,0,20,0},null);
        ViewSizeUtil.configViewInRelativeLayout(firstPic,ViewGroup.LayoutParams.MATCH_PARENT,206,new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        firstPic.setView(HavePicTextView.PicType.Top, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 24, R.color.color_373643);
        firstPic.setText("照片");
        // The label is hidden so each slot shows only its image or add icon.
        firstPic.getTextView().setVisibility(View.GONE);
        firstPic.setImageResource(R.drawable.icon_add_pic);
        firstPic.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewSizeUtil.configViewInRelativeLayout(firstPicDel,44,44,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        firstPicDel.setImageResource(R.drawable.icon_del_black);

        ViewSizeUtil.configViewInLinearLayout(secondPicLayout,0,ViewGroup.LayoutParams.WRAP_CONTENT,1f,new int[]{0,0,20,0},null);
        ViewSizeUtil.configViewInRelativeLayout(secondPic,ViewGroup.LayoutParams.MATCH_PARENT,206,new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        secondPic.setView(HavePicTextView.PicType.Top, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 24, R.color.color_373643);
        secondPic.setText("照片");
        secondPic.getTextView().setVisibility(View.GONE);
        secondPic.setImageResource(R.drawable.icon_add_pic);
        secondPic.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewSizeUtil.configViewInRelativeLayout(secondPicDel,44,44,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        secondPicDel.setImageResource(R.drawable.icon_del_black);

        //视频
        ViewSizeUtil.configViewInLinearLayout(firstVideoLayout, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        ViewSizeUtil.configViewInRelativeLayout(firstVideoPic, ViewGroup.LayoutParams.MATCH_PARENT, 206, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        firstVideoPic.setView(HavePicTextView.PicType.Top, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 24, R.color.color_373643);
        firstVideoPic.setText("视频");
        firstVideoPic.getTextView().setVisibility(View.GONE);
        firstVideoPic.setImageResource(R.drawable.icon_add_video);
        ViewSizeUtil.configViewInRelativeLayout(firstVideoDel,44,44,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        firstVideoDel.setImageResource(R.drawable.icon_del_black);


        // The VideoView fills the video slot over firstVideoPic and stays hidden until a recording
        // is chosen.
        ViewSizeUtil.configViewInRelativeLayout(firstVideo,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,new int[]{RelativeLayout.ALIGN_PARENT_TOP});

        ViewSizeUtil.configViewInLinearLayout(promptText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 24}, null, 24, R.color.color_979696);
        promptText.setText("最多上传2张图片及一段视频");
        promptText.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(reportPromptText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 22, R.color.color_ff484848);
        reportPromptText.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(submitBtn, ViewGroup.LayoutParams.MATCH_PARENT, 98, new int[]{36, 0, 36, 36}, null, 36, R.color.text_color_ffffff);
        submitBtn.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mineHistory, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 36, 0, 36}, null);
        // Sets the gap between the text and the arrow icon before setView arranges them.
        mineHistory.setMarginSize(2);
        mineHistory.setView(HavePicTextView.PicType.Right, 10, 16, 22, R.color.color_FCBD1D);
        mineHistory.setText("查看报案记录");
        mineHistory.setImageResource(R.drawable.icon_right_yellow);
        TextUtils.textBold(mineHistory.getTextView());

    }

    @Override
    protected void onDestroy() {
        // The ticker timer is cleared before super.onDestroy so it stops updating a screen that is
        // going away.
        newsScrollView.clearTimer();
        super.onDestroy();
    }

    //获取用户信息和提示内容
    private void getDate() {
        // getUserInfo starts the chain that ends with the reward list and the end of the refresh
        // animation.
        getUserInfo();
        // Content id "46" fills the rules popup; the "" + prefix turns a null into the text "null"
        // rather than a null field.
        new SendDataHandler(this, MyJsonUtils.getContentParams("46", "1"), new SendDataHandler.GetContentListener() {
            @Override
            public void onSuccess(Object data) {
                JSONObject object = (JSONObject) data;
                helpContent = "" + object.optString("content");
                helpTitle = "" + object.optString("title");
            }
        });
        // Content id "47" sets the notice text shown above the submit button.
        new SendDataHandler(this, MyJsonUtils.getContentParams("47", "1"), new SendDataHandler.GetContentListener() {
            @Override
            public void onSuccess(Object data) {
                JSONObject object = (JSONObject) data;
                reportPromptText.setText(object.optString("content"));
            }
        });
    }

    //获取报案用户信息
    @Override
    public void onGetReportUserInfoSuccess(Object data) {
        JSONObject object = (JSONObject) data;
        LogUtil.i("zqr===获取奖励信息", object.toString());
        // Any isBind value other than "1" shows the bind dialog, on every load including
        // refreshes.
        if (!"1".equals(object.optString("isBind"))) {
            new SuperDialog.Builder(this)
                    .setRadius(10)
                    .setMessage("关联微信账号才可进行提现", getResources().getColor(R.color.text_color_4D4D4D))
                    .setPositiveButton("前往关联", new SuperDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick(View v) {
                            // Marks the trip so onResume reloads user info after binding.
                            isBindReturn=true;
                            MyToolsUtil.goToActivity(RescueReportActivity.this, BindAccountNumberListActivity.class);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    })
                    .setNegativeButton("狠心拒绝", null)
                    .build();
        }
        ImageLoaderUtils.headViewDisplayImage(object.optString("head"), userPic);
        userName.setText("" + object.optString("username"));
        // optDouble falls back to 0, so a missing or zero total shows the no-reward text; for
        // totalMoney "12.5" and totalCount "3" it shows "奖励：12.5元，获得3次报案奖励".
        if (object.optDouble("totalMoney", 0) > 0) {
            userInfo.setText("奖励：" + object.optString("totalMoney") + "元，获得" + object.optString("totalCount") + "次报案奖励");
        } else {
            userInfo.setText("还未获得过报案奖励");
        }

        // The reward list is requested only after user info succeeds; on error the refresh simply
        // ends.
        getReportList();
    }

    @Override
    public void onGetReportUserInfoError(Throwable e) {
        // Ends the refresh animation so the header does not stay open after a failure.
        springView.onFinishFreshAndLoad();
    }


    //获取奖励列表
    @Override
    public void onGetRewardListSuccess(Object data) {
        JSONArray jsonArray = (JSONArray) data;
        LogUtil.i("zqr===获取奖励信息list", jsonArray.toString());
        // The ticker is hidden when the list built from the array is empty; the list is built
        // again for configView below.
        newsScrollView.setVisibility(MyJsonUtils.getNewsActionList(jsonArray, 2).size() > 0 ? View.VISIBLE : View.GONE);
        newsScrollView.setTextColor(R.color.color_fff96a0e);
        newsScrollView.setPicId(R.drawable.horn_orange_icon);
        newsScrollView.setPicH(44);
        newsScrollView.setPicW(44);
        newsScrollView.configView(MyJsonUtils.getNewsActionList(jsonArray, 2), 0, -1, 76, 3000);
        // Ends the refresh animation once the last request in the chain has returned.
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onGetRewardListError(Throwable e) {
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onCommitReportSuccess(String result) {
        // The dialog is closed first, whatever the server answered.
        LoadDialogUtils.closeDialog(loadDialogUtils);
        LogUtil.i("zqr===提交成功", result + "");
        try {
            JSONObject object = new JSONObject(result);
            // Only status 200 counts as success; any other value shows the server's "mes" text and
            // keeps the chosen files.
            if (object.optInt("status") != 200) {
                ToastUtils.showToast(object.optString("mes"));
            } else {
                // On success the slots are cleared and the history screen opens.
                clearPicAndVideo();
                MyToolsUtil.goToActivity(this,RescueReportHistoryActivity.class);
            }
        } catch (JSONException e) {
            // A response that is not valid JSON is only printed; the user sees no message.
            e.printStackTrace();
        }

    }

    @Override
    public void onCommitReportError(Throwable e) {
        // A failed request only closes the dialog, so the user can submit again with the same
        // files.
        LoadDialogUtils.closeDialog(loadDialogUtils);
    }

}
