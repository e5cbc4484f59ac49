/*
 * Lets the user record or pick one video, preview it on a loop and publish it with a caption of up
 * to 150 characters. Pressing send makes sure STS credentials are on hand. Cached "stsinfo" values
 * are reused unless Expiration is missing or DateUtils.getTimeEight returns true for it. In that
 * case networkTask measures the server-minus-local time offset, and the handler passes it to the
 * presenter's GetSToken. onGetvInfo caches the credentials and calls uplodvedio, which starts OSS
 * uploads of the thumbnail and the video. The video's success callback asks the presenter to
 * publish both object keys, and sendTxtV or sendTxtVError ends the flow.
 */
package com.velsabex.qichetong.ui.interactive.activity.publish;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mylhyl.superdialog.SuperDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.interactive.publish.FaBiaoVedioPresenter;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.FullVedioActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MakeRecorderActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.VedioShowListActivity;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.interactive.publish.FaBiaoVedioView;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表视频界面
 */

public class FaBiaoVedioActivity extends BaseMvpActivity<FaBiaoVedioPresenter>  implements FaBiaoVedioView, View.OnClickListener {
    /**
     * Local path of the chosen video. An empty string means no video is chosen, and that is what
     * allows a new pick, blocks sending and skips playback.
     */
    private String path="";
    /**
     * Path of the PNG thumbnail written under the external cache "app_compress" folder when a
     * video is chosen. It is the first of the two files uploaded.
     */
    private String thumbimgpath="";
    /**
     * Object key of the uploaded thumbnail, set by uplodvedio on index 0 and sent to
     * SendPublicInfo.
     */
    private String thumbimaname="";
    /**
     * Object key of the uploaded video, set by uplodvedio on index 1 and sent to SendPublicInfo.
     */
    private String objectName="";
    private String user_logicid = "";
    private String phone="";
    /**
     * Starts at 0. Sending sets it to 1 before starting networkTask, and the handler asks for a
     * token only while it is 1.
     */
    private int state=0;
    /**
     * STS credentials, filled from the cache or from onGetvInfo. uplodvedio builds its credential
     * provider from these three fields, so they must be set before it runs.
     */
    private String accessKeyId;
    private String secretKeyId;
    private String securityToken;
    private OSS oss;
    /**
     * Loading dialog created in uplodvedio. onFailure, sendTxtV and sendTxtVError call isShowing
     * on it, so they depend on uplodvedio having already run.
     */
    private Dialog loadDialogUtils;
    private VideoView videoView1;
    private EditText etVedioStatus;
    private TextView subvedioSend;
    private RelativeLayout vedioSelectLinear;
    private ImageView vedioSelectPic;
    private ImageView deleteVedio;
    private TextView contentNum;
    /**
     * Created on the main thread while the activity is built, so handleMessage runs on the UI
     * thread. It receives the millisecond offset that networkTask computed, as a string under
     * "time".
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String timeinfo=msg.getData().getString("time");
            if(state==1){
                // The offset travels with the token request; an offset of 500 ms arrives here as
                // "500".
                mvpPresenter.GetSToken("app-admin/example/app/aliyun/sts",timeinfo);
            }
        }
    };
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.fabiao_shipin_layout);

    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("发表视频");
        etVedioStatus = get(R.id.et_vedio_status);
        contentNum = get(R.id.content_num);
        videoView1 =  get(R.id.videoView1);
        deleteVedio = get(R.id.delete_vedio);
        vedioSelectLinear = get(R.id.vedio_select_linear);
        vedioSelectPic = get(R.id.vedio_select_pic);
        subvedioSend = get(R.id.subvedio_send);
        // The phone number is read once here and is later passed to LoginActivity when publishing
        // returns status 101.
        phone= SPUtil.get(this, "userinfo", "phone", "").toString();
        user_logicid= SPUtil.get(this,"userinfo","logicid","").toString();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Starts a usage record under the class name. Its id is stored only when the callback's
        // tag matches, and onStop closes the record only once that id is set.
        usedLogTag = this.getClass().getSimpleName();
        UsedRecordHandler usedRecordHandler = new UsedRecordHandler(this, usedLogTag);
        usedRecordHandler.startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String str, String tag) {
                if (usedLogTag.equals(tag)) {
                    usedLogId = str;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStop stopped playback, so the chosen video is reloaded from path and restarted here.
        // Nothing plays when no video is chosen.
        if (videoView1!=null){
            if(!MyStringUtil.isEmpty(path)){
                videoView1.setVideoPath(path);
                videoView1.start();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is stopped only when a video is chosen, and the usage record is closed only if
        // its id has arrived.
        if(!MyStringUtil.isEmpty(path)){
            videoView1.stopPlayback();
        }
        if (!MyStringUtil.isEmpty(usedLogId)) {
            new UsedRecordHandler(this, usedLogTag).stopRecord(usedLogId);
        }
    }

    @Override
    protected void setListener() {
        vedioSelectPic.setOnClickListener(this);
        subvedioSend.setOnClickListener(this);
        deleteVedio.setOnClickListener(this);
        vedioSelectLinear.setOnClickListener(this);
        // Each time playback finishes the same path is reloaded and started, which keeps the
        // preview looping.
        videoView1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //循环播放
                videoView1.setVideoPath(path);

                videoView1.start();

            }
        });
        etVedioStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a counter such as "12/150". The field itself is not capped; the 150 limit
                // is enforced when send is pressed.
                contentNum.setText(etVedioStatus.getText().length()+"/150");
            }

            @Override
            public void afterTextChanged(Editable s) {
                contentNum.setText(etVedioStatus.getText().length()+"/150");
            }
        });
    }

    /**
     * Returns true below Android 6.0, or when camera, storage read, storage write and audio
     * recording are all granted. Otherwise it shows an explanation dialog and returns false, so
     * that tap does nothing more and the user has to tap again after granting.
     */
    public boolean checkPermission(Activity activity) {
        //判断系统版本大于等于6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraInfo = ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA);
            int readExternalInfo = ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeExternalInfo = ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission
                    .WRITE_EXTERNAL_STORAGE);
            int recordInfo = ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.RECORD_AUDIO);
            final List<String> permissions = new ArrayList<>();
            if (cameraInfo != PackageManager.PERMISSION_GRANTED) {//相机权限
                permissions.add(Manifest.permission.CAMERA);
            }
            if (readExternalInfo != PackageManager.PERMISSION_GRANTED) {//获取文件读写权限
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (writeExternalInfo != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (recordInfo != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() != 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(false);
                builder.setTitle("准备开始申请相机和麦克风以及读写权限");
                builder.setMessage("权限的使用是用于拍摄和选取视频,来进行发表带视频数据,如果拒绝权限,将无法正常使用");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list is non-empty at this point, so the array holds exactly the
                        // missing permissions. They are requested under code 1002.
                        String[] permissionArray = permissions.toArray(new String[1]);
                        AndPermissionUtils.showRationaleDialog(activity, 1002, permissionArray);
                    }
                });
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
                return false;
            }
            return true;
        } else {
            return true;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to AndPermission is what dispatches it to the @PermissionYes and
        // @PermissionNo methods for code 1002.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Nothing is needed on a grant, because checkPermission passes on the user's next tap.
     */
    @PermissionYes(1002)
    private void getSucceed(List<String> permissions) {
    }

    /**
     * Request the permission is defeated.
     */
    @PermissionNo(1002)
    private void getDefeated(List<String> permissions) {
        // The settings dialog appears only when a denied permission is marked as always denied. A
        // plain denial stays silent.
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(this, 1002)
                    .show();
        }
    }

    @Override
    protected FaBiaoVedioPresenter createPresenter() {
        return new FaBiaoVedioPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.vedio_select_pic://选择视频
                if (checkPermission(this)){
                  // Only one video is allowed, so a non-empty path shows a toast instead of the
                  // chooser.
                  if(TextUtils.isEmpty(path)){
                      List<String> list = new ArrayList<>(); // 存放item数据
                      list.add("拍摄视频");
                      list.add("选取本地视频");
                      new SuperDialog.Builder(FaBiaoVedioActivity.this).setCanceledOnTouchOutside(false)
                              .setItems(list, new SuperDialog.OnItemClickListener() {

                                  @Override
                                  public void onItemClick(int which) {
                                      // Item 0 opens the recorder with request 1, which
                                      // onActivityResult accepts with result code 2. Any other
                                      // item opens the local picker with request 101, which it
                                      // accepts with result code 102.
                                      if(which==0){
                                          Intent intent1 = new Intent(FaBiaoVedioActivity.this, MakeRecorderActivity.class);
                                          startActivityForResult(intent1,1);
                                      }else{
                                          Intent intent2 = new Intent(FaBiaoVedioActivity.this, VedioShowListActivity.class);
                                          startActivityForResult(intent2,101);
                                      }
                                  }
                              })
                              .setNegativeButton("取消",null)
                              .build();
                  }else {
                      Toast.makeText(this, "视频最多只能选取一个", Toast.LENGTH_SHORT).show();
                  }
                }
                break;
            case R.id.subvedio_send://发送视频按钮
                System.out.println("######################"+path);
                // A caption over 150 characters stops the send before any network work; for
                // example, 151 characters only shows the toast.
                if(etVedioStatus.getText().toString().length()>150){
                    ToastUtils.showToast("内容不能超过150个字");
                }else{
                    if (TextUtils.isEmpty(path)){
                        ToastUtils.showToast("请选择视频");
                    }else {
                        // This stays unclickable until onFailure, onGetvInfoError, a refused token,
                        // sendTxtV or sendTxtVError makes it clickable again, which blocks double
                        // submission.
                        subvedioSend.setClickable(false);
                        // Three routes follow. With no cached Expiration a token is fetched. If
                        // getTimeEight returns true for the cached Expiration a token is also
                        // fetched. Otherwise the cached credentials go straight to uplodvedio.
                        if (!SPUtil.contains(this,"stsinfo","Expiration"))
                        {      System.out.println("sssssssssssssssssssssssssssssssssssssssssssssssss1");
                            state=1;
                            new Thread(networkTask).start();

                        }else{
                            System.out.println("######################"+SPUtil.get(this,"stsinfo","Expiration","").toString());
                            if(DateUtils.getTimeEight(SPUtil.get(this,"stsinfo","Expiration","").toString())){
                                System.out.println("sssssssssssssssssssssssssssssssssssssssssssssssss2");
                                state=1;
                                new Thread(networkTask).start();
                            }else{
                                System.out.println("sssssssssssssssssssssssssssssssssssssssssssssssss3");
                                // A missing key reads as an empty string here, because that is the
                                // default passed to SPUtil.get.
                                accessKeyId = SPUtil.get(this, "stsinfo", "AccessKeyId", "").toString();
                                secretKeyId = SPUtil.get(this, "stsinfo", "AccessKeySecret", "").toString();
                                securityToken = SPUtil.get(this, "stsinfo", "SecurityToken", "").toString();
                                uplodvedio();
                            }

                        }

                    }

                }
                break;
            case R.id.delete_vedio://删除视频
                // Clearing path allows a new pick and stops sending. The old thumbnail path stays,
                // but the next pick overwrites it.
                videoView1.stopPlayback();
                path="";
                vedioSelectLinear.setVisibility(View.GONE);
                vedioSelectPic.setVisibility(View.VISIBLE);
                break;

            case R.id.vedio_select_linear://全屏播放
                // The tile only shows after a video is chosen, so the full-screen screen receives
                // the current path.
                Intent intent = new Intent(this, FullVedioActivity.class);
                intent.putExtra("path",path);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void onDestroy() {
        if (videoView1!=null){
            videoView1.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the recorder. Its result counts only with code 2 and non-null data carrying
        // the recorded file under "path".
        if(requestCode == 1&&data!=null){//拍摄视频
            if(resultCode==2){
               long time = System.currentTimeMillis()/1000;
                path = data.getStringExtra("path");
                File videovar = new File(path);
                Bitmap videoThumb = CommonUtil.getVideoThumb(path);
                // Only one folder level is created, because mkdir, unlike mkdirs, does not create
                // missing parents.
                File xunlou=new File(BaseApplication.getInstance().getExternalCacheDir().getPath(),"app_compress");
                if (!xunlou.exists()){
                    xunlou.mkdir();
                }
                // The thumbnail is named after the epoch seconds; a clock of 1234567 s gives
                // "1234567.png". Two picks within the same second write to the same file.
                String fileName=time+".png";

                File filewrite = new File(xunlou,fileName);
                CommonUtil.compressImageToFile1(videoThumb, filewrite);
                thumbimgpath=filewrite.getPath();
                // The MIME type is only printed; nothing else uses it.
                System.out.println("#############################"+getMimeType(videovar));
                vedioSelectLinear.setVisibility(View.VISIBLE);
                vedioSelectPic.setVisibility(View.GONE);
                videoView1.setVideoPath(path);
                videoView1.start();
            }
        }
        // The local picker branch does the same thumbnail and preview work as the recorder branch,
        // but needs result code 102.
        if(requestCode == 101&&resultCode==102&&data!=null){//本地视频
            long time = System.currentTimeMillis()/1000;
            path = data.getStringExtra("path");
            Bitmap videoThumb = CommonUtil.getVideoThumb(path);
            File xunlou=new File(BaseApplication.getInstance().getExternalCacheDir().getPath(),"app_compress");
            if (!xunlou.exists()){
                xunlou.mkdir();
            }
            String fileName=time+".png";

            File filewrite = new File(xunlou,fileName);
            CommonUtil.compressImageToFile1(videoThumb, filewrite);
            thumbimgpath=filewrite.getPath();
            vedioSelectLinear.setVisibility(View.VISIBLE);
            vedioSelectPic.setVisibility(View.GONE);
            videoView1.setVideoPath(path);
            videoView1.start();

        }

    }
    /**
     * Returns the text after the last dot, so "clip.mp4" gives "mp4" and "a.b.mp4" gives "mp4". A
     * name with no dot, or whose only dot is first, like ".mp4", gives an empty string because i
     * must be above 0.
     */
    private static String getExtension(File f) {
        String ext = "";
        String s = f.getName();
        int i = s.lastIndexOf(".");
        if (i > 0) {
            ext = s.substring(i + 1);
        }
        return ext;
    }

    /**
     * Looks the extension up in Android's MimeTypeMap, which returns null when it knows no type
     * for it, including for an empty extension.
     */
    public static String getMimeType(File file) {
        String extension = getExtension(file);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
    // 取服务器时间与本地时间的差值，用于获取STS凭证
    @SuppressLint("HandlerLeak")
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            // This runs on a background thread because the connection must stay off the main
            // thread. On an IOException no message is posted, so no token request follows, and
            // onGetvInfoError frees the send button.
            Message msg = new Message();
            try {
                // The local time is taken before connecting, so the offset also includes the
                // connection time. For example, local 1000000 and server 1000500 give "500".
                long time1=System.currentTimeMillis();
                System.out.println("####################################"+time1);
                URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                URLConnection uc = url.openConnection();
                uc.setUseCaches( false );
                uc.connect();
                // getDate reads the response's Date header in milliseconds and returns 0 when the
                // header is absent, which would give a large negative offset.
                long time2=uc.getDate();
                // Only HTTP connections expose disconnect, so other connection types are left as
                // they are.
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                System.out.println("####################################"+time2);
                String timeinfo= String.valueOf((time2-time1));
                Bundle bundle = new Bundle();
                bundle.putString("time",timeinfo);
                msg.setData(bundle);
                // The offset is posted to the handler, which makes the token request on the main
                // thread.
                handler.sendMessage(msg);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                handler.post(new Runnable() { @Override public void run() { onGetvInfoError(); } });
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() { @Override public void run() { onGetvInfoError(); } });
            }
        }
    };

    /**
     * Uploads two files asynchronously. Index 0 is the thumbnail and index 1 is the video, each
     * under a key built from MyToolsUtil.getUpDataTime and the file name. The one-element array
     * holds the loop counter, and finalI gives each callback a fixed copy of it.
     */
    private void uplodvedio() {
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在提交中...");
        String[] imgs = {thumbimgpath,path};
        for (final int[] i = {0}; i[0] < 2; i[0]++) {
            String filename = new File(imgs[i[0]]).getName();//获取上传文件名
            OSSCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
            conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数，默认5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
            oss = new OSSClient(getApplicationContext(), "https://oss-cn-beijing.aliyuncs.com", ossCredentialProvider, conf);
            // For a file "1234567.png" and a getUpDataTime value T, the key is
            // "interaction/T/1234567.png".
            String objectKey = ("interaction/" + MyToolsUtil.getUpDataTime() + "/") + filename;
            if (i[0] ==0) {
                thumbimaname = objectKey;
            }else{
                objectName=objectKey;
            }
            final int finalI = i[0];
            PutObjectRequest put = new PutObjectRequest("yeqiaoauto", objectKey, imgs[i[0]]);
            // 开始上传
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Only the video's callback publishes. A successful thumbnail upload alone
                    // does nothing.
                    if(1==finalI) {
                        // The publish call passes the user's logicid, an empty third argument,
                        // both object keys and the current caption text.
                        mvpPresenter.SendPublicInfo( "2",user_logicid, "", thumbimaname, objectName, etVedioStatus.getText().toString());
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    subvedioSend.setClickable(true);
                    ToastUtils.showToast("视频上传失败，请稍后重试");
                    if (loadDialogUtils.isShowing()) {
                        LoadDialogUtils.closeDialog(loadDialogUtils);
                    }
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        if (serviceException.getErrorCode().equals("SignatureDoesNotMatch")) {
                            //时间偏差
                            new Thread(networkTask).start();
                        }
                    }

                }
            });
        }
    }

    @Override
    public void onGetvInfo(String info) {
        System.out.println("###################################"+info);
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(info);
            // On status 200 the credentials are cached for later sends and the upload starts. Any
            // other status frees the send button and shows the server's "mes" text; so does an
            // unreadable reply, without the text.
            if(jsonObject.getInt("status")==200){
                // The credentials and their Expiration are saved under "stsinfo" so the next send
                // can skip the token request.
                SPUtil.putAndApply(FaBiaoVedioActivity.this, "stsinfo","AccessKeyId",jsonObject.getString("AccessKeyId"));
                SPUtil.putAndApply(FaBiaoVedioActivity.this, "stsinfo","AccessKeySecret",jsonObject.getString("AccessKeySecret"));
                SPUtil.putAndApply(FaBiaoVedioActivity.this, "stsinfo","SecurityToken",jsonObject.getString("SecurityToken"));
                SPUtil.putAndApply(FaBiaoVedioActivity.this, "stsinfo","Expiration",jsonObject.getString("Expiration"));
                // The fields are set from the same JSON before uplodvedio, which reads them.
                accessKeyId = jsonObject.getString("AccessKeyId");
                secretKeyId = jsonObject.getString("AccessKeySecret");
                securityToken = jsonObject.getString("SecurityToken");
                uplodvedio();
            }else{
                subvedioSend.setClickable(true);
                ToastUtils.showToast(jsonObject.optString("mes"));
            }

        }catch (JSONException e) {
            e.printStackTrace();
            subvedioSend.setClickable(true);
        }
    }

    @Override
    public void onGetvInfoError() {
        // The token could not be obtained, so only the send button is freed and no upload starts.
        subvedioSend.setClickable(true);
    }

    @Override
    public void sendTxtV(String info) {
        // The button is freed and the dialog closed before parsing, so an unreadable reply still
        // leaves the screen usable, with only a stack trace printed.
        subvedioSend.setClickable(true);
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(info);
            // Status 200 shows the server's message and closes the screen. Status 101 opens
            // LoginActivity with the saved phone and keeps this screen open. Any other status only
            // shows the message.
            if(jsonObject.getInt("status")==200){
                ToastUtils.showToast(jsonObject.getString("mes"));
                finish();
            }else if(jsonObject.getInt("status")==101) {
                Intent intent2 = new Intent(FaBiaoVedioActivity.this, LoginActivity.class);
                intent2.putExtra("phone", phone);
                startActivity(intent2);
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
            else{
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendTxtVError() {
        // A failed publish request frees the button, closes the dialog and shows a network failure
        // toast. The chosen video stays, so the user can send again.
        subvedioSend.setClickable(true);
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
            ToastUtils.showToast("网络连接失败");
    }
}
