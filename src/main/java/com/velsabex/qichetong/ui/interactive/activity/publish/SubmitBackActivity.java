/*
 * Lets the user write up to 150 characters and attach pictures, uploads each picture to OSS, and
 * then submits the text together with the uploaded object keys. A tap on the send view checks the
 * input. It then either reuses temporary STS credentials stored in the "stsinfo" preferences or,
 * when they are missing or judged expired, fetches the server clock offset on a worker thread.
 * That offset goes through the main-thread handler to the presenter, whose token reply is stored.
 * uplodpic starts one upload per picture, and the last successful upload triggers the presenter
 * call that sends the post. The send view stays unclickable from the tap until a reply or a
 * failure re-enables it.
 */
package com.velsabex.qichetong.ui.interactive.activity.publish;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.foamtrace.photopicker.SelectModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.interactive.publish.SendWithPicPresenter;
import com.velsabex.qichetong.ui.adapter.SubmitBackAdapter;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.photo.album.PhotoPickerIntent;
import com.velsabex.qichetong.ui.view.WrapHeightGridView;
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
import com.velsabex.qichetong.view.interactive.publish.SendWithPicView;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter built in createPresenter reports the token request through onGetInfo or
 * onGetInfoError, and the post through sendTxtPic or sendTxtPicError; onClick acts only on the
 * send view.
 */
public class SubmitBackActivity extends BaseMvpActivity<SendWithPicPresenter> implements SendWithPicView,View.OnClickListener {
    private EditText etWriteStatus;
    private TextView contentNum;
    private WrapHeightGridView gvWriteStatus;
    private TextView subSend;
    /**
     * Counts the pictures of the current upload batch still to succeed. The success that brings it
     * to 0 sends the post; a failed picture keeps it above 0, so nothing is sent.
     */
    private final AtomicInteger pendingUploads = new AtomicInteger();
    /**
     * Pictures chosen in the picker. A fresh list replaces it on each picker result, and it
     * shrinks in step with mSelectPath when the adapter reports a removal at a position.
     */
    private ArrayList<String> imgUris = new ArrayList<>();
    /**
     * Request code that ties the picker launch in setListener to its result in onActivityResult.
     */
    private static final int  REQUEST_CAMERA_CODE = 11;
    private SubmitBackAdapter submitBackAdapter;
    /**
     * Paths returned by the picker, passed back to it to re-show the selection; it stays null
     * until the first picker result arrives.
     */
    private ArrayList<String> mSelectPath;
    /**
     * 加载弹框
     */
    private Dialog loadDialogUtils;
    /**
     * Reassigned for every picture in uplodpic, so it holds the client of the last upload started.
     */
    private OSS oss;
    // STS临时授权AK
    private String accessKeyId;
    private String secretKeyId;
    private String securityToken;
    //当前状态 1 提交图片
    private int state = 0;
    /**
     * Both are read from the "userinfo" preferences in the handler just before the token request;
     * phone is handed to the login screen when a post gets status 101.
     */
    private String user_logicid = "";
    private String phone = "";
    /**
     * Comma-separated object keys of the current batch, rebuilt from empty by each uplodpic call
     * and sent with the post.
     */
    private String imgs = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.submit_back_layout);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);
        this.etWriteStatus = (EditText) get(R.id.et_write_status);
        this.contentNum = (TextView) get(R.id.content_num);
        this.gvWriteStatus = (WrapHeightGridView) get(R.id.gv_write_status);
        this.subSend = (TextView) get(R.id.sub_send);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter's click callback reports a position to delete, and the same index is removed
        // from both lists so they stay aligned.
        submitBackAdapter = new SubmitBackAdapter(this, imgUris, gvWriteStatus);
        gvWriteStatus.setAdapter(submitBackAdapter);
        submitBackAdapter.setOnClickListener(new SubmitBackAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                imgUris.remove(position);
                mSelectPath.remove(position);
                submitBackAdapter.notifyDataSetChanged();
            }
        });
        // The usage record started here is closed in onStop, but only after this callback has
        // stored an id for this class's tag.
        usedLogTag = getClass().getSimpleName();
        // 功能使用情况统计-开始
        new UsedRecordHandler(this, usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String usedLogId, String tag) {
                if (usedLogTag.equals(tag)) {
                    SubmitBackActivity.this.usedLogId = usedLogId;
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 功能使用情况统计-结束
        if (!MyStringUtil.isEmpty(usedLogId)) {
            new UsedRecordHandler(this, usedLogTag).stopRecord(usedLogId);
        }
    }
    //检测是否拥有相机和读写权限
    public boolean checkPermission(final Activity activity) {
        // Runtime permissions exist only from API 23, so below that the method returns true at
        // once. Otherwise it collects each of camera, read storage and write storage that is not
        // yet granted. If any is missing it shows an explanation dialog and returns false, so the
        // caller does nothing on this tap and the user taps again after granting.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions.size() != 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle("准备开始申请相机和读写权限");
                alertDialogBuilder.setMessage(
                        "权限的使用是用于拍摄和选取图片,来进行发表带图片数据,如果拒绝权限,将无法正常使用");
                alertDialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] pers = permissions.toArray(new String[permissions.size()]);
                        // Request code 1001 matches the @PermissionYes and @PermissionNo methods
                        // that receive the outcome.
                        AndPermissionUtils.showRationaleDialog(activity, 1001, pers);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                alertDialogBuilder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                alertDialogBuilder.show();
                return false;
            }
        }
        return true;
    }

    @Override
    protected void setListener() {
        this.subSend.setOnClickListener(this);
        gvWriteStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (checkPermission(SubmitBackActivity.this)) {
                    // Only the last cell of the grid opens the picker; taps on other cells only
                    // reach the tracking call below.
                    if (position == parent.getAdapter().getCount() - 1) {
                        PhotoPickerIntent intent = new PhotoPickerIntent(SubmitBackActivity
                                .this);//在activity中
                        intent.setSelectModel(SelectModel.MULTI);
                        intent.setShowCarema(true); // 是否显示拍照
                        intent.setMaxTotal(9); // 最多选择照片数量
                        intent.setSelectedPaths(mSelectPath); // 已选中的照片地址， 用于回显选中状态
                        // The selection comes back in onActivityResult under REQUEST_CAMERA_CODE.
                        startActivityForResult(intent, REQUEST_CAMERA_CODE);
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        this.etWriteStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against the limit, e.g. "12/150"; the limit itself is
                // enforced only in onClick.
                contentNum.setText(etWriteStatus.getText().length() + "/150");
            }

            @Override
            public void afterTextChanged(Editable s) {
                contentNum.setText(etWriteStatus.getText().length() + "/150");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to AndPermission, which routes request 1001 to getSucceed or
        // getDefeated.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions,
                grantResults);
    }

    /**
     * Succeed.
     */
    @PermissionYes(1001)
    private void getSucceed(List<String> grantPermissions) {
    }

    /**
     * Failure.
     */
    @PermissionNo(1001)
    private void getDefeated(List<String> deniedPermissions) {
        // Only a permission denied for good gets the settings dialog; after a plain denial the
        // next grid tap runs checkPermission and asks again.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(this, 1001)
                    .show();
        }
    }

    @Override
    protected SendWithPicPresenter createPresenter() {
        return new SendWithPicPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sub_send) {
            // Uses the same 150 limit the counter shows and runs before the picture check, so an
            // over-long text is reported first.
            if (etWriteStatus.getText().toString().length() > 150) {
                ToastUtils.showToast("内容不能超过150个字");
            } else {
                //判断是否有添加图片
                if (submitBackAdapter.getimglist().size() == 0) {
                    ToastUtils.showToast("图片不能为空");
                } else {
                    // Disabled to block duplicate submits. It is enabled again by onGetInfoError,
                    // a refused or unreadable token reply, sendTxtPic, sendTxtPicError and a failed
                    // picture upload.
                    subSend.setClickable(false);
                    //获取Sts
                    //先判断当前存储的STS是否过期
                    if (SPUtil.contains(SubmitBackActivity.this, "stsinfo", "Expiration")) {
                        //已经存在了 获取判断是否过期
                        String sttime = SPUtil.get(SubmitBackActivity.this, "stsinfo", "Expiration",
                                "").toString();
                        // A true result is handled as expired, so the credentials are fetched
                        // again, starting with the server time offset.
                        boolean ststime = DateUtils.getTimeEight(sttime);
                        System.out.println();
                        if (ststime) {
                            System.out.println("sssssssssssssssssssssssssssssssssssssssssssssssss2");
                            //过期，获取时间戳
                            state = 1;
                            // Setting state to 1 is what makes the handler request a token once
                            // the offset arrives; the connection runs on a new thread because it
                            // does network I/O.
                            new Thread(networkTask).start();
                        } else {
                            System.out.println("sssssssssssssssssssssssssssssssssssssssssssssssss3");
                            //没过期 直接上传图片
                            accessKeyId =
                                    SPUtil.get(SubmitBackActivity.this, "stsinfo", "AccessKeyId", "").toString();
                            secretKeyId =
                                    SPUtil.get(SubmitBackActivity.this, "stsinfo", "AccessKeySecret", "").toString();
                            securityToken =
                                    SPUtil.get(SubmitBackActivity.this, "stsinfo", "SecurityToken", "").toString();
                            System.out.println("sssssssssssssssssssssssssssssssssssssssssssssssss3" + accessKeyId);
                            // Stored credentials that are not expired go straight to the upload
                            // without a token request.
                            uplodpic();
                        }
                    } else {
                        System.out.println("sssssssssssssssssssssssssssssssssssssssssssssssss1");
                        //不存在 获取当前时间
                        state = 1;
                        // No stored expiration means no credentials yet, so the same token path as
                        // for expired ones is taken.
                        new Thread(networkTask).start();
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current pictures unchanged. On success the picker's
        // selection replaces both lists, and the adapter is cleared before being refilled with the
        // new list.
        if (requestCode == REQUEST_CAMERA_CODE) {
            if (resultCode == RESULT_OK) {
                imgUris = new ArrayList<>();
                mSelectPath = data.getStringArrayListExtra("select_result");
                imgUris.addAll(mSelectPath);
                submitBackAdapter.removedata();
                submitBackAdapter.muliupdata(imgUris);
            }
        }
    }

    /**
     * 获取时间新线程
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            try {
                // Server time comes from the Date header of a connection to timeUrl, and getDate
                // gives 0 when that header is absent. The offset is server minus local
                // milliseconds; for example, local 10,000 and server 10,750 give "750".
                long time = System.currentTimeMillis();
                System.out.println("####################################" + time);

                URL url = null;
                url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                URLConnection uc = url.openConnection();
                uc.setUseCaches(false);// 不要使用缓存
                uc.connect();
                long pretime = uc.getDate();
                // Only HTTP connections can be disconnected explicitly.
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                System.out.println("####################################" + pretime);
                String retTime = String.valueOf(pretime - time);
                Bundle data = new Bundle();
                data.putString("time", retTime);
                message.setData(data);
                // Nothing is sent when the connection fails, so handleMessage is only reached
                // after a successful response; onGetInfoError frees the send button instead.
                handler.sendMessage(message);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Posted to the handler so the button is re-enabled on the main thread rather than
                // on this worker.
                handler.post(new Runnable() { @Override public void run() { onGetInfoError(); } });
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() { @Override public void run() { onGetInfoError(); } });
            }
        }
    };
    /**
     * 获取时间
     */
    Handler handler = new android.os.Handler() {
        // The handler is created with the no-argument constructor in a field initializer, so it is
        // bound to the main thread that builds the activity, and the presenter call starts there.
        // Only state 1 leads to a request, and the offset string is forwarded unchanged.
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String time = data.getString("time");
            phone = SPUtil.get(SubmitBackActivity.this, "userinfo", "phone", "").toString();
            user_logicid = SPUtil.get(SubmitBackActivity.this, "userinfo", "logicid", "").toString();
            switch (state) {
                case 1: {
                    //获取STsToken
                    mvpPresenter.GetStsToken("app-admin/yqcar/app/aliyun/sts", time);
                    break;
                }
            }
        }
    };

    @Override
    public void onGetInfo(String result) {
        System.out.println("###################################" + result);
        try {
            JSONObject object = new JSONObject(result);
            // On status 200 the four credential fields are saved under "stsinfo", so later sends
            // skip the request until Expiration is judged past; the upload then starts with the
            // same values. Any other status shows the server's "mes" text and frees the button. A
            // missing field throws JSONException, which also frees it.
            if (object.getInt("status") == 200) {
                //保存数据
                SPUtil.putAndApply(this, "stsinfo", "AccessKeyId", object.getString("AccessKeyId"));
                SPUtil.putAndApply(this, "stsinfo", "AccessKeySecret", object.getString("AccessKeySecret"));
                SPUtil.putAndApply(this, "stsinfo", "SecurityToken", object.getString("SecurityToken"));
                SPUtil.putAndApply(this, "stsinfo", "Expiration", object.getString("Expiration"));
                accessKeyId = object.getString("AccessKeyId");
                secretKeyId = object.getString("AccessKeySecret");
                securityToken = object.getString("SecurityToken");
                uplodpic();
            } else {
                subSend.setClickable(true);
                ToastUtils.showToast(object.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            subSend.setClickable(true);
        }
    }

    @Override
    public void onGetInfoError() {
        // Called for a failed token request, and also posted by networkTask when the time
        // connection fails.
        subSend.setClickable(true);
    }

    @Override
    public void sendTxtPic(String result) {
        // Handles the reply to the post sent after the last upload. Status 200 closes this screen,
        // 101 opens the login screen with the stored phone and keeps this one open, and any other
        // status only shows the message. An unparsable reply closes the dialog and re-enables the
        // button without a message.
        subSend.setClickable(true);
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject object = new JSONObject(result);
            if (object.getInt("status") == 200) {
                ToastUtils.showToast(object.getString("mes"));
                finish();
            } else if (object.getInt("status") == 101) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                ToastUtils.showToast(object.getString("mes"));
            } else {
                ToastUtils.showToast(object.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendTxtPicError() {
        subSend.setClickable(true);
        // The dialog exists here because the post is only ever sent from an upload callback inside
        // uplodpic, which creates it first.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }

    /**
     * 上传图片
     */
    private void uplodpic() {
        // A new loading dialog is created per batch; it is closed by sendTxtPic, sendTxtPicError
        // or a failed upload.
        loadDialogUtils =
                LoadDialogUtils.createLoadingDialog(this, "正在提交中...");
        ArrayList<String> imglist = submitBackAdapter.getimglist();
        // For example, with three pictures the send waits for all three uploads.
        pendingUploads.set(imglist.size());
        imgs = "";
        System.out.println("#####################################" + imglist.size());
        for (int i = 0; i < imglist.size(); i++) {
            System.out.println("############################" + imglist.get(i));
            File file = new File(imglist.get(i));
            String fileName = file.getName();
            final String objectKey = "interaction/" + MyToolsUtil.getUpDataTime() +
                    "/" + fileName;
            // For pictures a.jpg and b.jpg, imgs becomes
            // "interaction/T/a.jpg,interaction/T/b.jpg", where T is the value returned by
            // getUpDataTime; no comma follows the last key.
            imgs = imgs + objectKey;
            if (i != imglist.size() - 1) {
                imgs = imgs + ",";
            }
            // Each picture gets its own client built from the current STS fields. It uses
            // 15-second connect and socket timeouts, up to five concurrent requests and two
            // retries.
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId,
                    secretKeyId,
                    securityToken);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            oss = new OSSClient(getApplicationContext(), "https://oss-cn-beijing.aliyuncs.com",
                    credentialProvider, conf);
            PutObjectRequest put = new PutObjectRequest("yeqiaoauto", objectKey,
                    imglist.get(i));
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if (pendingUploads.decrementAndGet() == 0) {
                        // The post passes type "1", the result of CommonUtil.CheckLogin, the
                        // joined keys and the text as typed. imgs already holds every key because
                        // the last key is appended before the last upload starts.
                        mvpPresenter.SendPublicInfo("1", CommonUtil.CheckLogin(SubmitBackActivity.this), imgs, "", ""
                                , etWriteStatus.getText().toString());
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request,
                                      ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    subSend.setClickable(true);
                    // Several failures in one batch each show this toast and each try to close the
                    // dialog.
                    ToastUtils.showToast("图片上传失败，请稍后重试");
                    if (loadDialogUtils.isShowing()) {
                        LoadDialogUtils.closeDialog(loadDialogUtils);
                    }
                    if (clientException != null) {
                        // 本地异常，如网络异常等
                        clientException.printStackTrace();
                    }
                }
            });
        }
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the dark status bar style after the base setup.
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }
}
