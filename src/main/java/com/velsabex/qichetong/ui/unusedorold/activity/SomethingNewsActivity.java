/*
 * Lets the user record or pick one video, choose a video type loaded from the server, write a
 * caption and publish it. If the stored expiry passes the DateUtils check, publishing uses the
 * cached STS credentials. Otherwise networkTask fetches a server-clock offset, and the handler
 * asks the presenter for a new token; onGetvInfo stores that token and calls uplodvedio.
 * uplodvedio puts the thumbnail and the video to OSS. The video's success runs networkTask again,
 * the handler sends the post through the presenter, and sendVideo handles the reply. The state
 * field, 1 for token and 2 for submit, tells the handler which step to take.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.VstyleBean;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.FullVedioActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MakeRecorderActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.VedioShowListActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.SomethingNewsPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.SomethingNewsView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表新鲜事的界面
 */

public class SomethingNewsActivity extends BaseMvpActivity<SomethingNewsPresenter> implements SomethingNewsView {
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.base_header_rel)
    RelativeLayout baseHeaderRel;
    @BindView(R.id.uploadvideo_videoView1)
    VideoView uploadvideoVideoView1;
    @BindView(R.id.uploadvideo_linear)
    RelativeLayout uploadvideoLinear;
    @BindView(R.id.uploadvideo_delete_vedio)
    ImageView uploadvideoDeleteVedio;
    @BindView(R.id.uploadvideo_send)
    TextView uploadvideoSend;
    /**
     * Type names for the type dialog, rebuilt on each opening in the same order as vstyleBeenlist,
     * so the picked index maps straight back to its logicid.
     */
    private List<String> list1;

    @Override
    protected SomethingNewsPresenter createPresenter() {
        return new SomethingNewsPresenter(this);
    }

    /**
     * Local path of the chosen video. Empty means none is chosen: the pick dialog is then allowed,
     * and submit refuses.
     */
    private String path = "";
    /**
     * PNG thumbnail written to the cache folder when a video is chosen; uplodvedio uploads it
     * before the video.
     */
    private String thumbimgpath = "";
    /**
     * Object key of the uploaded thumbnail, set in uplodvedio and sent with the post in the submit
     * step.
     */
    private String thumbimaname = "";
    /**
     * Object key of the uploaded video; besides being sent with the post, it tells the upload
     * callbacks which reply belongs to the video.
     */
    private String objectName = "";
    private OSS oss;
    /**
     * These three STS values come either from the stsinfo preferences or from a fresh token in
     * onGetvInfo, and feed the credential provider in uplodvedio.
     */
    private String securityToken;
    private String accessKeyId;
    private String secretKeyId;
    /**
     * Refilled from the userinfo preferences in the handler before each request; phone is passed
     * to LoginActivity when the post reply has status 101.
     */
    private String user_logicid = "", phone = "";
    /**
     * Step selector read by the handler: 1 requests a token, 2 submits the post, 0 does neither.
     * It is set before each networkTask thread starts.
     */
    private int state = 0;
    @BindView(R.id.uploadvideo_bar_fix)
    View uploadvideoBarFix;
    @BindView(R.id.v_style)
    TextView vStyle;
    @BindView(R.id.v_style_linear)
    LinearLayout vStyleLinear;
    @BindView(R.id.uploadvideo_select_pic)
    ImageView uploadvideoSelectPic;
    @BindView(R.id.sharetxt)
    TextView sharetxt;
    @BindView(R.id.uploadvideo_status)
    EditText uploadvideoStatus;
    /**
     * Types parsed in getVideoStyle; entries are appended and never cleared.
     */
    private List<VstyleBean> vstyleBeenlist = new ArrayList<>();
    private VstyleBean vstyleBean;
    /**
     * Current loading dialog; uplodvedio replaces it, and the reply and error callbacks close
     * whichever one it holds.
     */
    private Dialog loadDialogUtils;
    /**
     * Logicid of the chosen type. It may be preset from the intent, is otherwise set to the first
     * loaded type, and is changed by the type dialog.
     */
    private String vstyletype = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.upload_video_layout);
        Intent intent = getIntent();
        // A "type" extra presets the video type; getVideoStyle later shows its name if it matches
        // a loaded logicid.
        vstyletype = intent.getStringExtra("type");
        ButterKnife.bind(this);


    }

    @Override
    protected void bindViews() {
        commonTitle.setText("上传视频");

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Shown while the types load; closed by getVideoStyle or getvError.
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        // If the presenter holds no view, a new one bound to this activity replaces it before the
        // types are requested.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getVstyle(this);
    }

    @Override
    protected void setListener() {
        // Loops the preview by reloading path and restarting playback each time it ends.
        uploadvideoVideoView1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                uploadvideoVideoView1.setVideoPath(path);
                uploadvideoVideoView1.start();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.common_back, R.id.uploadvideo_select_pic, R.id.uploadvideo_linear, R.id.uploadvideo_send, R.id.uploadvideo_delete_vedio, R.id.v_style_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                uploadvideoVideoView1.stopPlayback();
                break;
            case R.id.uploadvideo_select_pic:
                // Only one video is allowed: the record-or-pick dialog opens only while path is
                // empty.
                if (TextUtils.isEmpty(path)) {
                    List<String> list = new ArrayList<>();
                    list.add("拍摄视频");
                    list.add("选取本地视频");
                    new SuperDialog.Builder(this)
                            .setCanceledOnTouchOutside(false)
                            .setItems(list, new SuperDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int which) {
                                    // Item 0 records, with request code 1; any other item opens
                                    // the local list, with request code 101. onActivityResult
                                    // matches these together with result codes 2 and 102.
                                    if (which == 0) {
                                        Intent intent = new Intent(SomethingNewsActivity.this, MakeRecorderActivity.class);
                                        startActivityForResult(intent, 1);
                                    } else {
                                        Intent intent = new Intent(SomethingNewsActivity.this, VedioShowListActivity.class);
                                        startActivityForResult(intent, 101);
                                    }
                                }
                            })
                            .setNegativeButton("取消", null)
                            .build();
                } else {
                    Toast.makeText(SomethingNewsActivity.this, "视频最多只能选取一个", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.uploadvideo_linear:
                // Opens the full-screen player on the current path.
                Intent intent = new Intent(SomethingNewsActivity.this, FullVedioActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);
                break;
            case R.id.uploadvideo_delete_vedio:
                uploadvideoVideoView1.stopPlayback();
                // Clearing path lets the pick dialog open again and makes submit refuse until
                // another video is chosen.
                path = "";
                uploadvideoLinear.setVisibility(View.GONE);
                break;
            case R.id.uploadvideo_send:
                //发表视频 首先上传视频到阿里云
                System.out.println("######################" + path);
                // Checked in this order: caption, then type, then video. The first one missing
                // shows its toast, and nothing is sent.
                if (TextUtils.isEmpty(uploadvideoStatus.getText().toString())) {
                    ToastUtils.showToast("请输入你想说的话");
                } else if (TextUtils.isEmpty(vstyletype)) {
                    ToastUtils.showToast("请选择视频类型");
                } else if (TextUtils.isEmpty(path)) {
                    ToastUtils.showToast("请选择视频");
                } else {
                    // With no stored Expiration there is no cached token, so a new one is fetched
                    // through networkTask with state 1.
                    if (!SPUtil.contains(SomethingNewsActivity.this, "stsinfo", "Expiration")) {
                        System.out.println("sssssssssssssssssssssssssssssssssssssssssssssssss1");
                        state = 1;
                        new Thread(networkTask).start();//开启网络线程获取网络时间
                    } else {
                        //读取存储的STS过期时间做对比
                        System.out.println("######################" + SPUtil.get(SomethingNewsActivity.this, "stsinfo", "Expiration", "").toString());
                        // The stored Expiration is passed to DateUtils.getTimeEight. A true result
                        // fetches a new token; false reuses the three cached values and uploads at
                        // once.
                        if (DateUtils.getTimeEight(SPUtil.get(SomethingNewsActivity.this, "stsinfo", "Expiration", "").toString())) {
                            System.out.println("sssssssssssssssssssssssssssssssssssssssssssssssss2");
                            state = 1;
                            new Thread(networkTask).start();//开启网络线程获取网络时间
                        } else {
                            System.out.println("sssssssssssssssssssssssssssssssssssssssssssssssss3");
                            accessKeyId = SPUtil.get(SomethingNewsActivity.this, "stsinfo", "AccessKeyId", "").toString();
                            secretKeyId = SPUtil.get(SomethingNewsActivity.this, "stsinfo", "AccessKeySecret", "").toString();
                            securityToken = SPUtil.get(SomethingNewsActivity.this, "stsinfo", "SecurityToken", "").toString();
                            uplodvedio();
                        }
                    }
                }
                break;
            case R.id.v_style_linear:
                // Built from whatever types have loaded so far; if loading failed, the dialog has
                // no items.
                list1 = new ArrayList<>();
                for (int i = 0; i < vstyleBeenlist.size(); i++) {
                    list1.add(vstyleBeenlist.get(i).getType());
                }
                new SuperDialog.Builder(SomethingNewsActivity.this)
                        .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        .setItems(list1, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int which) {
                                // which indexes both lists, since list1 was built from
                                // vstyleBeenlist in the same order.
                                vStyle.setText(list1.get(which));
                                vstyletype = vstyleBeenlist.get(which).getLogicid();
                            }
                        })
                        .build();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recording result: request code 1 with result code 2 and non-null data. The thumbnail is
        // named by epoch seconds, so a call at 1234567 ms writes 1234.png, and two picks within
        // one second share a name.
        if (requestCode == 1 && data != null) {//摄像
            if (resultCode == 2) {
                long fileName = System.currentTimeMillis() / 1000;
                path = data.getStringExtra("path");
                File file = new File(path);
                Bitmap bitmap = CommonUtil.getVideoThumb(path);
                File file1 = new File(BaseApplication.getInstance().getExternalCacheDir().getPath(), "velsabex_compress");
                // mkdir creates only the last folder, so the app's external cache folder must
                // already exist.
                if (!file1.exists()) {
                    file1.mkdir();
                }
                String filename = fileName + ".png";
                File f = new File(file1, filename);
                CommonUtil.compressImageToFile1(bitmap, f);
                thumbimgpath = f.getPath();
                // The MIME type is only printed here; the upload does not use it.
                System.out.println("#############################" + getMimeType(file));
                uploadvideoLinear.setVisibility(View.VISIBLE);
                uploadvideoVideoView1.setVideoPath(path);
                uploadvideoVideoView1.start();
            }
        }
        // Local pick: request code 101 with result code 102. The thumbnail steps match the
        // recording branch, without the MIME print.
        if (requestCode == 101) {//本地
            if (resultCode == 102 && data != null) {
                long fileName = System.currentTimeMillis() / 1000;
                path = data.getStringExtra("path");
                Bitmap bitmap = CommonUtil.getVideoThumb(path);
                File file1 = new File(BaseApplication.getInstance().getExternalCacheDir().getPath(), "velsabex_compress");
                if (!file1.exists()) {
                    file1.mkdir();
                }
                String filename = fileName + ".png";
                File f = new File(file1, filename);
                CommonUtil.compressImageToFile1(bitmap, f);
                thumbimgpath = f.getPath();
                uploadvideoLinear.setVisibility(View.VISIBLE);
                uploadvideoVideoView1.setVideoPath(path);
                uploadvideoVideoView1.start();
            }
        }

    }

    //获得文件后缀名
    private static String getExtension(File file) {
        // Takes the text after the last dot only when that dot is not the first character, so
        // "clip.final.mp4" gives "mp4" while ".mp4" or "clip" give "".
        String suffix = "";
        String name = file.getName();
        final int idx = name.lastIndexOf(".");
        if (idx > 0) {
            suffix = name.substring(idx + 1);
        }
        return suffix;
    }

    public static String getMimeType(File file) {
        String suffix = getExtension(file);
        // MimeTypeMap returns null for an extension it does not know, including the empty one.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
    }

    /**
     * 上传视频
     */
    private void uplodvedio() {
        // The new dialog replaces the reference, so later closes act on this submit dialog.
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(SomethingNewsActivity.this, "正在提交中...");
        // The order fixes the keys: index 0, the thumbnail, fills thumbimaname, and index 1, the
        // video, fills objectName.
        String files[] = {thumbimgpath, path};
        for (int i = 0; i < files.length; i++) {
            File file = new File(files[i]);
            String f = file.getName();
            // Each file gets its own client with the same credentials: 15 s connect and socket
            // timeouts, up to 5 concurrent requests and 2 retries. The oss field ends up holding
            // the video's client.
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            oss = new OSSClient(getApplicationContext(), "https://oss-cn-beijing.aliyuncs.com", credentialProvider, conf);
            String str = "propagandist_video/" + MyToolsUtil.getUpDataTime() + "/" + f;
            if (i == 0) {
                thumbimaname = str;
            } else {
                objectName = str;
            }
            PutObjectRequest pu = new PutObjectRequest("yeqiaoauto", str, files[i]);
            // Both puts are started without waiting, so their callbacks may arrive in either
            // order.
            oss.asyncPutObject(pu, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    System.out.println("-------------------------------------" + request.getObjectKey());
                    String str = request.getObjectKey();
                    // Only the video's key (objectName) moves on to the submit step, whatever
                    // its extension. The thumbnail's success does nothing, so the submit depends
                    // on the video upload alone.
                    if (str.equals(objectName)) {
                        // Set before the thread starts, so the handler message that follows
                        // submits the post instead of requesting a token.
                        state = 2;
                        new Thread(networkTask).start();//开启网络线程获取网络时间
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                      ServiceException serviceException) {
                    // Every failed file shows this toast, so a failure of both files shows it
                    // twice.
                    ToastUtils.showToast("视频上传失败，请稍后重试");
                    if (loadDialogUtils.isShowing()) {
                        LoadDialogUtils.closeDialog(loadDialogUtils);
                    }
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // A stale signature fetches a fresh token (state 1), whose reply starts the
                        // upload again. Only the video's failure does so, as only its success
                        // moves on, so the two failed uploads start one retry.
                        if (serviceException.getErrorCode().equals("SignatureDoesNotMatch") && request.getObjectKey().equals(objectName)) {
                            state = 1;
                            new Thread(networkTask).start();//开启网络线程获取网络时间
                        }
                    }
                }
            });
        }
    }

    /**
     * Reads the Date header of an HTTPS response to get a network clock, then hands the offset to
     * the handler. On MalformedURLException or IOException no message is sent, so neither the
     * token request nor the final submit happens, and sError closes the loading dialog.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            // 在这里进行 http request.网络请求相关操作
            Message msg1 = new Message();
            try {
                long currentTime = System.currentTimeMillis();
                System.out.println("####################################" + currentTime);
                // Only the Date header of this response is used. URLConnection.getDate returns 0
                // when the header is absent, which makes the offset the negative local time.
                URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                URLConnection uc = url.openConnection();// 生成连接对象
                uc.setUseCaches(false); // 忽略缓存
                uc.connect(); // 发出连接
                long ld = uc.getDate(); // 取得网站日期时间
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                System.out.println("####################################" + ld);
                // Offset of the server clock from the local clock in ms: server 1000500 against
                // local 1000000 gives "500", which both presenter calls receive as time.
                String time = String.valueOf(ld - currentTime);
                Bundle data = new Bundle();
                data.putString("time", time);
                msg1.setData(data);
                handler.sendMessage(msg1);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Posted to the handler so that sError touches the dialog on the handler's thread,
                // not on this worker thread.
                handler.post(new Runnable() { @Override public void run() { sError(); } });
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() { @Override public void run() { sError(); } });
            }
        }
    };
    /**
     * Created without a looper argument, so it binds to the thread that builds the activity, and
     * every step it starts runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String time = data.getString("time");
            // Read on each message, so the submit uses the login data current at that moment.
            phone = SPUtil.get(SomethingNewsActivity.this, "userinfo", "phone", "").toString();
            user_logicid = SPUtil.get(SomethingNewsActivity.this, "userinfo", "logicid", "").toString();
            // State 1 and state 2 are exclusive; a message arriving with state 0 does nothing.
            if (state == 1) {
                //获取token
                mvpPresenter.GetSToken("app-admin/yqcar/app/aliyun/sts", time);
            }
            if (state == 2) {
                //这里发送信息到后台
                mvpPresenter.SendvInfo("App_S_Somethingnewvideo/addvideo", time, vstyletype, user_logicid, thumbimaname, objectName, uploadvideoStatus.getText().toString());
            }
        }
    };

    @Override
    public void onGetvInfo(String str) {
        //这里存储STS信息
        try {
            // Only status 200 stores the token and starts the upload. Any other status, or a JSON
            // error, stops the chain with no message to the user.
            JSONObject objt = new JSONObject(str);
            int status = objt.getInt("status");
            if (status == 200) {
                SPUtil.putAndApply(SomethingNewsActivity.this, "stsinfo", "AccessKeyId", objt.getString("AccessKeyId"));
                SPUtil.putAndApply(SomethingNewsActivity.this, "stsinfo", "AccessKeySecret", objt.getString("AccessKeySecret"));
                SPUtil.putAndApply(SomethingNewsActivity.this, "stsinfo", "SecurityToken", objt.getString("SecurityToken"));
                // Expiration is kept so that the next submit can decide whether the cached token
                // is still usable.
                SPUtil.putAndApply(SomethingNewsActivity.this, "stsinfo", "Expiration", objt.getString("Expiration"));
                accessKeyId = objt.getString("AccessKeyId");
                secretKeyId = objt.getString("AccessKeySecret");
                securityToken = objt.getString("SecurityToken");
                // Starts the upload with the credentials just received.
                uplodvedio();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetvInfoError() {
    }

    @Override
    public void getVideoStyle(String str) {
        System.out.println("##############################" + str);
        // Closes the dialog opened in processLogic, whether or not the reply parses.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject object = new JSONObject(str);
            int status = object.getInt("status");
            if (status == 200) {
                // Each list entry supplies a display name (type) and an id (logicid).
                JSONArray array = object.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject objt = array.getJSONObject(i);
                    vstyleBean = new VstyleBean();
                    vstyleBean.setType(objt.getString("type"));
                    vstyleBean.setLogicid(objt.getString("logicid"));
                    vstyleBeenlist.add(vstyleBean);
                }
                // With no preset, the first loaded type is chosen. A preset with no matching
                // logicid leaves the label unchanged while vstyletype keeps the preset.
                if (TextUtils.isEmpty(vstyletype)) {
                    vstyletype = vstyleBeenlist.get(0).getLogicid();
                    vStyle.setText(vstyleBeenlist.get(0).getType());
                } else {
                    for (int i = 0; i < vstyleBeenlist.size(); i++) {
                        if (vstyletype.equals(vstyleBeenlist.get(i).getLogicid())) {
                            vStyle.setText(vstyleBeenlist.get(i).getType());
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getvError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("视频类型网络连接失败");
    }

    @Override
    public void sendVideo(String str) {
        // Status 200 shows the server's message and closes the screen. Status 101 opens login with
        // the stored phone and keeps this screen. Any other status only shows the message.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            int status = jsonObject.getInt("status");
            if (status == 200) {
                ToastUtils.showToast(jsonObject.getString("mes"));
                finish();
            } else if (status == 101) {
                Intent intent1 = new Intent(SomethingNewsActivity.this, LoginActivity.class);
                intent1.putExtra("phone", phone);
                startActivity(intent1);
                ToastUtils.showToast(jsonObject.getString("mes"));
            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sError() {
        // Shared by the network-time failures in networkTask and the presenter's error path; it
        // closes the current dialog and reports the failure.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("上传网络连接失败");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Colors the status bar and uses uploadvideoBarFix as its placeholder view.
        mImmersionBar.statusBarView(R.id.uploadvideo_bar_fix).statusBarColor(R.color.colorPrimary).init();
    }
}
