/*
 * Runs a real-name check screen. The user fills in name and ID number, either by typing or by OCR
 * from an ID card photo, requests an SMS code for the stored phone, and submits. Submit runs a
 * fixed chain: local field checks, a permission prompt, a server check of the code, then a
 * face-auth request whose reply gives a short link opened with an ACTION_VIEW intent before the
 * host activity finishes. The photo path runs chooser result, compression, upload through the
 * presenter, then an OCR request whose reply fills the two text fields. Most network steps open
 * the shared loadingDialog and their view callbacks close it, while mCount and mTimer hold the
 * resend countdown.
 */
package com.velsabex.qichetong.ui.mine.fragment.userinfo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.mine.userinfo.FaceApprovePresenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.AliYunOssUtils;
import com.velsabex.qichetong.utils.myutils.ImageCompressUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.SoftKeyBoardListener;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.userinfo.FaceApproveView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The FaceApproveView callbacks at the end of the class receive request outcomes, and
 * ScreenAutoTracker supplies the analytics screen name and properties.
 */
@SensorsDataFragmentTitle(title = "人脸识别")
public class FaceApproveFragment extends BaseMvpFragment<FaceApprovePresenter> implements FaceApproveView, View.OnClickListener, ScreenAutoTracker {
    private HavePicTextView mHptvTiShi;//顶部提示
    private LinearLayout mLlInfo;//正文输入框父布局
    private TextView mTvNameTitle;
    private EditText nameET;
    private TextView mTvIdCardTitle;
    private EditText idCardET;
    private ImageView mIvIdCard;
    private TextView mTvNumberTitle;
    private TextView mTvNumber;
    private TextView mTvCodeTitle;
    private EditText mEtCode;
    private TextView mTvCodeBt;
    private TextView mTvSubmit;
    /**
     * Shared by every request that shows a spinner; each new dialog replaces this reference, so
     * the callbacks can only close the latest one.
     */
    private Dialog loadingDialog;
    /**
     * Sent as faceauthMode in getUrl. Only showTypeView sets it, always to 1, so it is still 0
     * until the SMS code has passed the server check.
     */
    private int type;
    private String mPicPath;//上传oss的图片
    /**
     * Reset to empty at each upload reply and set to the returned img value only when the reply's
     * flag is true; submitOcrImage sends it as imageUrl.
     */
    private String mPicNetName;//上传oss的图片得三方地址
    /**
     * Filled by the photo chooser; cleared before each pick and replaced outright by the list
     * returned in onActivityResult.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Seconds left before another code may be requested. 0 means no countdown is running, and it
     * is the only state in which the code button sends a request.
     */
    private int mCount=0;//验证码倒计时验证码
    /**
     * Runs CountTimerTask once per second; it is cancelled by onCodeError, onDestroyView and by
     * the task itself.
     */
    private Timer mTimer;

    @Override
    protected FaceApprovePresenter createPresenter() {
        // Gives the presenter this fragment as its view. getUrl, checkMobileCode, uploadOssImg,
        // submitOcrImage and the code button call this again when mvpPresenter or its mvpView is
        // null, so a lost view link is replaced before each request.
        return new FaceApprovePresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the root's layout_* attributes have no parent to apply to;
        // sizes come from setView instead.
        return inflater.inflate(R.layout.fragment_face_approve, null);
    }

    @Override
    protected void bindViews(View view) {
        mHptvTiShi = get(R.id.hptv_face_tishi);
        mLlInfo = get(R.id.ll_face_info);
        mTvNameTitle = get(R.id.tv_name_title);
        nameET = get(R.id.et_name);
        mTvIdCardTitle = get(R.id.tv_id_card_title);
        idCardET = get(R.id.et_id_card);
        mIvIdCard = get(R.id.iv_id_card);
        mTvNumberTitle = get(R.id.tv_face_number_title);
        mTvNumber = get(R.id.tv_face_number);
        mTvCodeTitle = get(R.id.tv_face_code_title);
        mEtCode = get(R.id.et_face_code);
        mTvCodeBt = get(R.id.tv_face_code_bt);
        mTvSubmit = get(R.id.tv_face_submit);
        // setView sizes and labels every field bound above, so it must run after all the get
        // calls.
        setView();
    }

    @Override
    protected void processLogic() {
        ViewInitUtil.getFocus(mHptvTiShi);
    }

    @Override
    protected void setListener() {
        mTvSubmit.setOnClickListener(this);
        mIvIdCard.setOnClickListener(this);
        mTvCodeBt.setOnClickListener(this);
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //键盘出现的时候

            }

            @Override
            public void keyBoardHide(int height) {
                //键盘消失的时候

            }
        });
        // The three watchers share one rule: submit turns red and clickable only when name and ID
        // are non-empty and the code has at least six characters, otherwise it turns grey and
        // unclickable. Each watcher reads its own field from charSequence, which already holds the
        // new text, and reads the other two from their EditTexts. Example: name "A", ID "x", code
        // "12345" gives grey; typing a sixth digit turns it red.
        nameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!MyStringUtil.isEmpty(charSequence.toString()) && !MyStringUtil.isEmpty(idCardET.getText().toString()) && mEtCode.getText().toString().length() >= 6) {
                    mTvSubmit.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_20dp);
                    mTvSubmit.setClickable(true);
                } else {
                    mTvSubmit.setBackgroundResource(R.drawable.tab_a4a4a4_all_20dp);
                    mTvSubmit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        idCardET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!MyStringUtil.isEmpty(charSequence.toString()) && !MyStringUtil.isEmpty(nameET.getText().toString()) && mEtCode.getText().toString().length() >= 6) {
                    mTvSubmit.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_20dp);
                    mTvSubmit.setClickable(true);
                } else {
                    mTvSubmit.setBackgroundResource(R.drawable.tab_a4a4a4_all_20dp);
                    mTvSubmit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Like the name and ID watchers, this one enables submit at six or more
                // characters. Any shorter length disables it.
                if (charSequence.length() >= 6) {
                    // Example: name filled, ID empty, code "123456" fails this test, so submit
                    // stays grey.
                    if (!MyStringUtil.isEmpty(charSequence.toString()) && !MyStringUtil.isEmpty(nameET.getText().toString()) && !MyStringUtil.isEmpty(idCardET.getText().toString())){
                        mTvSubmit.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_20dp);
                        mTvSubmit.setClickable(true);
                    }else {
                        mTvSubmit.setBackgroundResource(R.drawable.tab_a4a4a4_all_20dp);
                        mTvSubmit.setClickable(false);
                    }
                    // Reaching six or more characters closes the keyboard whether or not the other
                    // two fields are filled.
                    MyToolsUtil.hideSoftInputFromWindow(getActivity());
                } else {
                    mTvSubmit.setBackgroundResource(R.drawable.tab_a4a4a4_all_20dp);
                    mTvSubmit.setClickable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // setOnClickListener marks a view clickable, so this line must stay after the listener is
        // attached or the button would start out clickable.
        mTvSubmit.setClickable(false);
    }


    /**
     * 获取url
     */
    private void getUrl() {
        JSONObject json = new JSONObject();
        try {
            // The user id comes from CommonUtil.CheckLogin. A JSONException from any put is only
            // logged, and the request still goes out with the fields added so far.
            json.put("userLogicid", CommonUtil.CheckLogin(getActivity()));
            json.put("name", nameET.getText().toString());
            json.put("idno", idCardET.getText().toString());
            json.put("faceauthMode", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Opened before the request and closed in onDoFaceAuthSuccess or onDoFaceAuthError.
        loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loadding));
        mvpPresenter.doFaceAuth(getActivity(), json.toString());
    }

    private void showTypeView() {
        // Reached only from onCheckMobileCodeSuccess with status 200, so a face-auth request is
        // never sent before the SMS code has been accepted.
        type = 1;
        getUrl();
    }

    private void setView() {

        //提示
        ViewSizeUtil.configViewInLinearLayout(mHptvTiShi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{40, 16, 40, 16});
        mHptvTiShi.setMarginSize(4);
        mHptvTiShi.setView(HavePicTextView.PicType.Left, 22, 28, 24, R.color.color_FD744C);
        mHptvTiShi.setText("个人信息加密保护中，身份证信息仅用于实名认证");
        mHptvTiShi.setImageResource(R.drawable.icon_orange_face);
        mHptvTiShi.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        //输入信息
        ViewSizeUtil.configViewInLinearLayout(mLlInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 10, 20, 112}, new int[]{28, 0, 28, 0});
        //姓名
        //姓名标题
        ViewSizeUtil.configViewInLinearLayout(mTvNameTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 28, 80, 28}, null, 28, R.color.color_ff333333);
        mTvNameTitle.setText(MyStringUtil.changeColorInDifferentPos("* 姓名　　", R.color.color_EA4738, new int[]{0}, new int[]{1}));
        //输入框
        ViewSizeUtil.configViewInLinearLayout(nameET, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null, 26, R.color.color_ff333333);
        nameET.setHintTextColor(getResources().getColor(R.color.color_ff999999));
        nameET.setHint("请输入真实姓名");
        //身份证号
        //标题
        ViewSizeUtil.configViewInLinearLayout(mTvIdCardTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 28, 80, 28}, null, 28, R.color.color_ff333333);
        mTvIdCardTitle.setText(MyStringUtil.changeColorInDifferentPos("* 身份证号", R.color.color_EA4738, new int[]{0}, new int[]{1}));
        //输入框
        ViewSizeUtil.configViewInLinearLayout(idCardET, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null, 26, R.color.color_ff333333);
        idCardET.setHintTextColor(getResources().getColor(R.color.color_ff999999));
        idCardET.setHint("请输入身份证号");
        //oss
        ViewSizeUtil.configViewInLinearLayout(mIvIdCard, 36, 28, new int[]{28, 0, 0, 0}, null);
        //手机号
        //标题
        ViewSizeUtil.configViewInLinearLayout(mTvNumberTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 28, 80, 28}, null, 28, R.color.color_ff333333);
        mTvNumberTitle.setText(MyStringUtil.changeColorInDifferentPos("* 手机号　", R.color.color_EA4738, new int[]{0}, new int[]{1}));
        //输入框
        ViewSizeUtil.configViewInLinearLayout(mTvNumber, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null, 26, R.color.color_ff999999);
        // The phone is not editable here. It is read from SharedPreferencesUtil, and the same
        // stored value is what getCode and checkMobileCode send.
        mTvNumber.setText(MyStringUtil.addEncryptionPhone(SharedPreferencesUtil.getUserPhone(getContext())));
        //验证码
        //标题
        ViewSizeUtil.configViewInLinearLayout(mTvCodeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 28, 80, 28}, null, 28, R.color.color_ff333333);
        mTvCodeTitle.setText(MyStringUtil.changeColorInDifferentPos("* 验证码　", R.color.color_EA4738, new int[]{0}, new int[]{1}));
        //输入框
        ViewSizeUtil.configViewInLinearLayout(mEtCode, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null, 26, R.color.color_FD6151);
        mEtCode.setHintTextColor(getResources().getColor(R.color.color_ff999999));
        mEtCode.setHint("请输入验证码");


        //获取验证码按钮
        ViewSizeUtil.configViewInLinearLayout(mTvCodeBt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, 0, 0, 0}, new int[]{20, 5, 20, 5}, 24, R.color.color_FFFFFF);
        //提交
        ViewSizeUtil.configViewInLinearLayout(mTvSubmit, ViewGroup.LayoutParams.MATCH_PARENT, 84, new int[]{128, 0, 128, 30}, null, 36, R.color.text_color_ffffff);
        mTvSubmit.setGravity(Gravity.CENTER);
        // Starts grey to match the unclickable state set at the end of setListener.
        mTvSubmit.setBackgroundResource(R.drawable.tab_a4a4a4_all_20dp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_id_card://点击Oss
                // The ID-card photo needs camera and storage but not audio, so isAboutRecord is
                // false. If anything is missing, checkPermission only shows its prompt and returns
                // false, and the user must tap again after granting to reach the chooser.
                if (checkPermission(getActivity(), false, "是否准备开始申请相机和读写权限", "您好,权限用于打开相机和获取本地图片路径,获取证件相关图片数据，如果拒绝权限,将无法获取相关图片数据。")) {
                    mPicList.clear();
                    PhotoChooseUtils.choosePhoto(getActivity(), mPicList, 1, true);
                }
                break;
            case R.id.tv_face_submit://提交
                // Checks run in order and stop at the first failure: empty name, then an ID that
                // is empty or not exactly 18 characters, then an empty code. Example: a
                // 17-character ID shows the ID toast even though the watchers had enabled the
                // button.
                if (MyStringUtil.isEmpty(nameET.getText().toString())) {
                    ToastUtils.showToast("请输入姓名");
                } else if (MyStringUtil.isEmpty(idCardET.getText().toString()) || idCardET.getText().length() != 18) {
                    ToastUtils.showToast("请输入正确的身份证号");
                } else if (MyStringUtil.isEmpty(mEtCode.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                } else {
                    // Face auth also needs the microphone, so isAboutRecord is true here. When all
                    // permissions are granted, the keyboard is hidden and the code is verified by
                    // the server before any face-auth request.
                    if (checkPermission(getActivity(), true, "是否准备开始申请相机,麦克风和读写权限", "您好,权限用于进行人脸识别认证功能,涉及相机和麦克风进行操作，读写权限进行数据存储和输出，如果拒绝权限,将无法进行实名认证")) {
                        MyToolsUtil.hideSoftInputFromWindow(getActivity());
                        checkMobileCode();
                    }
                }
                break;
            case R.id.tv_face_code_bt://获取验证码
                // Goes on only if ViewInitUtil.isFastClick(false) returns true, the network is
                // available and MyToolsUtil.checkPhone accepts the stored phone.
                if (ViewInitUtil.isFastClick(false)) {
                    if (CommonUtil.isNetworkAvailable(getContext())) {
                        if (MyToolsUtil.checkPhone(SharedPreferencesUtil.getUserPhone(getContext()), true)) {//判断手机号是否正确
                            if (mCount == 0) {//倒计时未进行时才可获取
                                if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                                    mvpPresenter = createPresenter();
                                }
                                mvpPresenter.getCode(SharedPreferencesUtil.getUserPhone(getContext()));
                                //倒计时logic
                                mCount = 60;
                                // The countdown starts as soon as the request is sent, without
                                // waiting for the reply; onGetCodeSuccess with a non-200 status
                                // and onCodeError undo it. Example: the first tick after 1 s shows
                                // 59, the 60th tick shows 0, and the 61st, about 61 s after the
                                // tap, restores the button. Until then mCount is above 0, so
                                // further taps send nothing.
                                mTimer = new Timer();
                                CountTimerTask timerTask = new CountTimerTask();
                                mTimer.schedule(timerTask, 1000, 1000);
                            }
                        }
                    } else {
                        ToastUtils.showToast(getString(R.string.no_network));
                    }
                }
                break;

        }
        // Runs for every click, including clicks that failed validation or were ignored.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //权限配置,深度询问
    public boolean checkPermission(final Activity activity, boolean isAboutRecord, String title, String message) {
        // Below API 23 permissions are granted at install time, so the method returns true without
        // any checks.
        if (Build.VERSION.SDK_INT >= 23) {
            // Collects only the permissions still missing: camera, record audio when isAboutRecord
            // is true, and both storage permissions, each checked against the application context
            // from BaseApplication.
            final List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (isAboutRecord && ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // If anything is missing, it shows a prompt and returns false at once. The caller's
            // action is not performed even if the user then grants everything.
            if (permissions.size() != 0) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setTitle(title);
                dialog.setMessage(message);
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The captured list is read when the button is tapped, so it holds what
                        // was missing when the prompt was built.
                        String[] permission = new String[permissions.size()];
                        permission = permissions.toArray(permission);
                        // Request code 1002 matches the @PermissionYes and @PermissionNo handlers
                        // below.
                        ActivityCompat.requestPermissions(activity, permission, 1002);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing requests nothing; the caller has already received false.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                dialog.show();
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private void checkMobileCode() {
        // Sends the stored phone and the trimmed code for server verification. Unlike getUrl, this
        // creates the loading dialog after the request call; onCheckMobileCodeSuccess and
        // onCheckMobileCodeError close it.
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", SharedPreferencesUtil.getUserPhone(getContext()));
            json.put("verifyCode", mEtCode.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.checkMobileCode(json.toString());
        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
    }

    /**
     * 上传图片
     */
    private void uploadOssImg(File file, String layer, String imgLoudPath) {
        // Passes the compressed file with its layer and object path to the presenter. The dialog
        // opened in onActivityResult stays up until an upload or OCR callback closes it.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.uploadOssImg(file, layer, imgLoudPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AndPermission calls the method annotated with the matching request code: getSucceed when
        // permissions are granted, getDefeated when they are denied.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionYes(1002)
    private void getSucceed(List<String> grantedPermissions) {


    }

    @PermissionNo(1002)
    private void getDefeated(List<String> deniedPermissions) {
        // When a denied permission can no longer be requested through the system prompt, the
        // library's settings dialog is shown so the user can grant it in system settings.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 1002).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser's returned list replaces mPicList, and only its first entry is used.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {//图片
            mPicList = data.getStringArrayListExtra("select_result");
            // ImageCompressUtils.compressImageToFile is called with 50. An empty returned path
            // counts as a failed pick and leads to the toast below.
            mPicPath = ImageCompressUtils.compressImageToFile(mPicList.get(0), 50);
            LogUtil.i("zqr", "picPath========" + mPicPath);
            if (!MyStringUtil.isEmpty(mPicPath)) {
                // This one dialog covers the whole upload-then-OCR chain. The object path joins a
                // fixed prefix, MyToolsUtil.getUpDataTime() and MyToolsUtil.getRandom(8).
                loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
                //上传图片
                uploadOssImg(new File(mPicPath), "finace/IDCards", "/IDCards/" + MyToolsUtil.getUpDataTime() + "/" + String.valueOf(MyToolsUtil.getRandom(8)));
            } else {
                MyToast.showToastSHORT("图片选择失败");
            }

        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown and resets mCount, so a recreated view starts with the code button
        // usable and no timer still ticking.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mCount = 0;
        super.onDestroyView();
    }

    @Override
    public String getScreenUrl() {
        // Fixed screen name reported to the analytics SDK through ScreenAutoTracker.
        return "FaceApproveFragment";
    }

    /**
     * Timer threads are not the UI thread, so each tick posts its work through
     * ViewUtils.runOnUiThread. A tick either counts down one second and keeps the button grey, or,
     * once mCount is already 0, cancels the timer and restores the button.
     */
    private class CountTimerTask extends TimerTask {
        public void run() {
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null button stops and drops the timer, so no further ticks run.
                    if (mTvCodeBt == null) {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        return;
                    }
                    if (mCount == 0) {
                        mCount = 0;
                        if (mTimer != null) {
                            // The reference is kept after cancel. A later cancel in onCodeError or
                            // onDestroyView has no further effect, and the code button creates a
                            // fresh Timer.
                            mTimer.cancel();
                        }
                        mTvCodeBt.setClickable(true);
                        mTvCodeBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_15dp);
                        mTvCodeBt.setText("获取验证码");
                    } else {
                        // Decrements before display, so the label runs from 59 down to 0.
                        mCount = mCount - 1;
                        mTvCodeBt.setText(mCount + "秒后重发");
                        mTvCodeBt.setClickable(false);
                        mTvCodeBt.setBackgroundResource(R.drawable.tab_a4a4a4_12dp_all);

                    }
                }
            });
        }
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Fixed properties attached to this screen's analytics events.
        JSONObject properties = new JSONObject();
        properties.put("$platform", "2");
        properties.put("$module", "实名认证");
        properties.put("$module_biz", "我的");
        return properties;
    }

    /**
     * ---------------------------------------------------回调区----------------------------------------------
     */
    @Override
    public void onDoFaceAuthSuccess(Object msg) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject json = (JSONObject) msg;
        // An empty reply only closes the dialog and leaves the user on this screen.
        if (json.length() > 0) {
            Intent initReal = new Intent();
            // Sent before the link opens, so receivers registered for real_name_approve_change are
            // notified even though the activity finishes below.
            initReal.setAction("real_name_approve_change");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(initReal);
            // optString returns an empty string when shortLink is absent, and that empty string is
            // what Uri.parse receives.
            String shortLink = json.optString("shortLink");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shortLink));
            getActivity().startActivity(intent);
            // The host activity finishes right after starting the link, so going back does not
            // return to this form.
            getActivity().finish();
        }
    }

    @Override
    public void onDoFaceAuthError() {
        // Only closes the dialog; the form keeps its input so the user can submit again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * 提交图片成功
     */
    @Override
    public void submitOcrImageSuccess(String message) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            // Status 200 fills both fields from data.name and data.idNo; a missing data object
            // throws JSONException, which is only logged. Any other status shows the server's mes
            // text.
            JSONObject json = new JSONObject(message);
            if (json.optInt("status") == 200) {
                JSONObject data = json.getJSONObject("data");
                // Setting these texts fires the watchers, so the submit button's state is
                // recomputed from the OCR values.
                nameET.setText(MyStringUtil.isEmpty(data.optString("name")) ? "" : data.optString("name"));
                idCardET.setText(MyStringUtil.isEmpty(data.optString("idNo")) ? "" : data.optString("idNo"));
            } else {
                ToastUtils.showToast(json.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitOcrImageError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetCodeSuccess(String message) {
        try {
            // The mes text is shown for every reply that parses. A non-200 status stops the
            // countdown through onCodeError so the user can retry at once; a parse failure is only
            // logged and the countdown keeps running.
            JSONObject json = new JSONObject(message);
            ToastUtils.showToast(json.optString("mes"));
            if (json.optInt("status") != 200) {
                onCodeError();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCodeError() {
        // Zeroing mCount lets the next tap pass the mCount == 0 guard; the timer is cancelled and
        // dropped, and the button gets back its red look and label.
        mCount = 0;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTvCodeBt.setText("获取验证码");
        mTvCodeBt.setClickable(true);
        mTvCodeBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_15dp);
    }

    @Override
    public void onCheckMobileCodeSuccess(String message) {
        // The dialog closes first; status 200 then goes on to showTypeView, whose getUrl opens a
        // new one.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject json = new JSONObject(message);
            if (json.optInt("status") == 200) {
                showTypeView();
            } else {
                ToastUtils.showToast(json.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCheckMobileCodeError() {
        // Only closes the dialog; the entered code stays so the user can submit again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onUploadOssImgSuccess(String message) {
        // Cleared first so a failed reply cannot leave an older image name to be sent later. When
        // flag is true the dialog stays open for the OCR request; every other outcome closes it
        // here.
        mPicNetName = "";
        try {
            JSONObject json = new JSONObject(message);
            if (json.optBoolean("flag", false)) {
                mPicNetName = json.optString("img");
                submitOcrImage();
            } else {
                LoadDialogUtils.closeDialog(loadingDialog);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoadDialogUtils.closeDialog(loadingDialog);
        }
    }

    @Override
    public void onUploadOssImgError() {
        // Ends the photo chain; the dialog opened in onActivityResult is closed here.
        ToastUtils.showToast("图片上传失败，请稍后重试");
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * 上传身份证图片
     */
    private void submitPic() {
        String fileName = "finace/IDCards" + MyToolsUtil.getUpDataTime() + "/" + MyToolsUtil.getPhotoName(".png");
        mPicNetName = fileName;
        AliYunOssUtils.sendFileToOss(fileName, mPicPath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                submitOcrImage();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ToastUtils.showToast("图片上传失败，请稍后重试");
                LoadDialogUtils.closeDialog(loadingDialog);
            }
        });
    }

    private void submitOcrImage() {
        // Sends mPicNetName as imageUrl with imageType "1". The request call sits inside the try,
        // so a put failure skips it and closes the dialog instead; otherwise submitOcrImageSuccess
        // or submitOcrImageError closes it.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("imageUrl", mPicNetName);
            json.put("imageType", "1");
            mvpPresenter.submitOcrImage(getContext(),json.toString());
            LogUtil.i("submitOcrImage",json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LoadDialogUtils.closeDialog(loadingDialog);
        }
    }

}
