/*
 * Collects a phone number and an SMS verification code and signs the user in, either by SMS login
 * or by registering through a third-party channel, as chosen by the registeredType extra. Tapping
 * the code button opens a block-puzzle dialog; its result triggers the presenter's code request
 * and starts a 60-second countdown run by CountTimerTask on a Timer. Submitting builds a JSON body
 * with device, channel and version data, plus a distribute code that is sent only within 24 hours
 * of the deep-link listener storing it. The presenter's success callbacks all pass through
 * loginSuccess, which saves the session, binds the push account, broadcasts the login change,
 * reports any pending invitation parameters and closes the screen. mCount and mTimer are shared by
 * the dialog listener, the timer task and the code callbacks, while mQueryParams and
 * mRecommenderMap link the deep-link listener to loginSuccess.
 */
package com.velsabex.qichetong.ui.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.login.InputPhonePresenter;
import com.velsabex.qichetong.ui.marketing.activity.MyInvitationActivity;
import com.velsabex.qichetong.ui.publicmodule.view.BlockPuzzleDialog;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptView;
import com.velsabex.qichetong.update.utils.Tools;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.login.InputPhoneView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 输入手机号界面
 */
public class InputPhoneActivity extends BaseMvpActivity<InputPhonePresenter> implements InputPhoneView, View.OnClickListener {
    /**
     * Views found by id in bindViews and then sized by setView, so setView must run only after
     * every get call below has assigned them.
     */
    private ImageView mIvBack;
    private LinearLayout mLlPhone;
    private ImageView mIvPhone;
    private EditText mEtPhone;
    private LinearLayout mLlPassWord;
    private ImageView mIvCode;
    private EditText mEtPassWord;
    private TextView mTvGetCodeBt;
    private TextView mTvSubmitBt;

    /**
     * Read from the "registeredType" extra; onClick only acts on "1" or "2", so any other value
     * makes the submit button do nothing after validation.
     */
    private String registeredType;//注册类型 1:手机号注册 2:渠道注册
    /**
     * openId, channelId and userInfo are read from extras, sent only by thirdChannelLogin and
     * passed on unchanged by goToNextActivity; each is null when its extra is absent.
     */
    private String openId;//openId
    private String channelId;//渠道
    private String userInfo;//userInfo
    private String mPhone;//带入的手机号
    //----- 验证码部分 -----
    private Timer mTimer;
    /**
     * Seconds left before the code button may be used again; 0 means no countdown is running, and
     * only then does a puzzle result request a new code.
     */
    private int mCount = 0;

    /**
     * Never changed in the shown code, so smsLogin always sends the string "1".
     */
    private int isMember = 1;//1:是会员

    private BlockPuzzleDialog mBlockPuzzleDialog;
    /**
     * Set from the puzzle dialog's result and passed as the third argument of getCode.
     */
    private String mBlockResult;//验证类型拼图

    /**
     * Sent as "deviceid" in both login bodies; if push registration fails, the failure is only
     * logged and the field keeps whatever getDeviceId returned.
     */
    private String deviceId;//阿里推送

    @Override
    protected InputPhonePresenter createPresenter() {
        return new InputPhonePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_input_phone);
    }

    @Override
    protected void bindViews() {
        // The id is read again straight after register() and read once more from the success
        // callback, so the login requests carry the id once registration has completed.
        deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        // Initialising and registering the push service happens only when no device id is
        // available yet.
        if (MyStringUtil.isEmpty(deviceId)) {
            PushServiceFactory.init(BaseApplication.getInstance());
            PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    LogUtil.d("usr", "init cloudchannel success" + response.toString());
                    deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
                }

                @Override
                public void onFailed(String errorCode, String errorMsg) {
                    LogUtil.d("usr", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMsg);
                }
            });
            deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        }
        initTitleBar();
        title = getIntent().getStringExtra("title");
        registeredType = getIntent().getStringExtra("registeredType");
        openId = getIntent().getStringExtra("openId");
        channelId = getIntent().getStringExtra("channelId");
        userInfo = getIntent().getStringExtra("userInfo");
        mPhone = getIntent().getStringExtra("phone");
        mIvBack = get(R.id.iv_common_back);
        mIvBack.setImageResource(R.drawable.icon_black_finish);
        baseHeaderView.setBackgroundResource(R.color.color_FFFFFF);
        // title is inherited; appending "" means a missing "title" extra shows as the text "null"
        // rather than throwing.
        commonTitle.setText(title + "");
        commonTitle.setTextColor(getResources().getColor(R.color.color_000000));
        TextUtils.textBold(commonTitle);
        mLlPhone = get(R.id.ll_login_phone);
        mIvPhone = get(R.id.iv_login_phone);
        mEtPhone = get(R.id.et_phone);
        mLlPassWord = get(R.id.ll_password);
        mIvCode = get(R.id.iv_login_code);
        mEtPassWord = get(R.id.et_password);
        mTvGetCodeBt = get(R.id.tv_get_code);
        mTvSubmitBt = get(R.id.tv_submit_bt);
        // Prefills the phone field only when the caller passed a non-empty "phone" extra.
        if (!MyStringUtil.isEmpty(mPhone)) {
            mEtPhone.setText(mPhone);
        }
        setView();
        ViewInitUtil.getFocus(commonTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The install query answers through mUmLinkListener.onInstall, which hands any link URI
        // back to the same listener's onLink, where invitation and distribute-code data are
        // stored.
        MobclickLink.getInstallParams(this, true, mUmLinkListener);
        //拿出保存的数据
        mRecommenderMap = SharedPreferencesUtil.getRecommenderMap();
        mBlockPuzzleDialog = new BlockPuzzleDialog(this);
        mBlockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String str) {
                mBlockResult = str;
                LogUtil.i("blockPuzzleDialog", "==" + mBlockResult);
                // The guard stops a second puzzle result during a running countdown from sending
                // another code request or creating a second Timer.
                if (mCount == 0) {
                    mvpPresenter.getCode(mEtPhone.getText().toString().trim(), "1", mBlockResult);
                    // Example: with mCount at 60 the label reads 59 after the first tick and 0
                    // after the sixtieth; the sixty-first tick, about 61 seconds in, restores the
                    // button and cancels the timer.
                    mCount = 60;
                    mTimer = new Timer();
                    TimerTask mTimerTask = new CountTimerTask();
                    // The first tick fires after one second and then every second on the Timer's
                    // own thread, which is why CountTimerTask hops to the UI thread.
                    mTimer.schedule(mTimerTask, 1000, 1000);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        mTvGetCodeBt.setOnClickListener(this);
        mTvSubmitBt.setOnClickListener(this);
        //  手机号监听器
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, so the keyboard hides whenever the text is exactly 11
                // characters, including when deleting back down to 11.
                if (s.length() == 11) {
                    ViewInitUtil.hideSoftInputFromWindow(InputPhoneActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //  验证码监听器
        mEtPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule for the code field at exactly 6 characters.
                if (s.length() == 6) {
                    ViewInitUtil.hideSoftInputFromWindow(InputPhoneActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the dark variant of the immersion bar set up by the base class.
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops future ticks after the activity is gone; a tick already running still
        // finishes.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    /**
     * description: 设置布局
     */
    private void setView() {
        // The int arrays give four margins.
        ViewSizeUtil.configViewInLinearLayout(mLlPhone, ViewGroup.LayoutParams.MATCH_PARENT, 90,
                new int[]{64, 80, 64, 0}, null);
        mLlPhone.setGravity(Gravity.CENTER_VERTICAL);

        ViewSizeUtil.configViewInLinearLayout(mIvPhone, 32, 32,
                new int[]{44, 0, 20, 0}, null);
        // Width 0 with weight 1f is the LinearLayout pattern that lets the field take the row
        // width left beside the icon and margins.
        ViewSizeUtil.configViewInLinearLayout(mEtPhone, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                1f, new int[]{0, 0, 44, 0}, null, 30, R.color.color_242424);
        mEtPhone.setHintTextColor(getResources().getColor(R.color.color_C5C5C5));

        //-----
        ViewSizeUtil.configViewInLinearLayout(mLlPassWord, ViewGroup.LayoutParams.MATCH_PARENT, 90,
                new int[]{64, 30, 64, 0}, null);
        mLlPassWord.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mIvCode, 32, 40,
                new int[]{44, 0, 20, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mEtPassWord, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                1f, new int[]{0, 0, 32, 0}, null, 30, R.color.color_242424);
        mEtPassWord.setHintTextColor(getResources().getColor(R.color.color_C5C5C5));
        // The code button keeps wrap-content size so its label can change between the prompt and
        // the countdown text without a fixed width.
        ViewSizeUtil.configViewInLinearLayout(mTvGetCodeBt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{32, 0, 44, 0}, null, 28, R.color.color_FD5F52);

        //-----
        ViewSizeUtil.configViewInLinearLayout(mTvSubmitBt, ViewGroup.LayoutParams.MATCH_PARENT, 90,
                new int[]{64, 48, 64, 30}, new int[]{0, 0, 0, 0}, 32, R.color.color_FFFFFF);
        mTvSubmitBt.setGravity(Gravity.CENTER);
    }

    /**
     * description: 获取验证的类型
     */
    private String getVerifyType() {
        String verifyType = "";
        switch (registeredType) {
            case "1":
                verifyType = "3";
                break;
            case "2":
                verifyType = "4";
                break;
        }
        return verifyType;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                if (ViewInitUtil.isFastClick(false)) {
                    if (CommonUtil.isNetworkAvailable(this)) {
                        if (MyToolsUtil.checkPhone(mEtPhone.getText().toString().trim(), true)) {
                            mBlockPuzzleDialog.show();
                        }
                    } else {
                        MyToast.showToastSHORT(getString(R.string.no_network));
                    }
                }
                break;
            case R.id.tv_submit_bt:
                if (MyToolsUtil.checkPhone(mEtPhone.getText().toString().trim(), true)) {
                    // Emptiness is checked on trimmed text, while the request bodies put the text
                    // as typed.
                    if (MyStringUtil.isEmpty(mEtPassWord.getText().toString().trim())) {
                        MyToast.showToastSHORT("验证码不能为空");
                    } else {
                        switch (registeredType) {
                            case "1":
                                // 短信登录
                                smsLogin();
                                break;
                            case "2":
                                // 第三方渠道登录
                                thirdChannelLogin();
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * description: 短信登录
     */
    private void smsLogin() {
        // Rebuilds the presenter before use if it or its view was released, so the request always
        // has a live view to report back to.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Precondition: the returned array must hold at least three entries, since indexes 0 to 2
        // are read below and an out-of-bounds read is not caught by the JSONException handler.
        String[] channelSource = SharedPreferencesUtil.getChannelSources();
        JSONObject tMap = new JSONObject();
        try {
            tMap.put("mobile", mEtPhone.getText().toString());
            tMap.put("verifycode", mEtPassWord.getText().toString());
            tMap.put("devicetype", "1");
            tMap.put("deviceid", deviceId);
            tMap.put("isMember", String.valueOf(isMember));
            tMap.put("platform", "APP");
            tMap.put("version", Tools.getVersionName(this));
            tMap.put("recommender", SharedPreferencesUtil.getRecommendId(this));
            tMap.put("mainChannelSource", channelSource[0]);
            tMap.put("secondChannelSource", channelSource[1]);
            tMap.put("thirdChannelSource", channelSource[2]);
            tMap.put("authenticationChannel", MyToolsUtil.getChannelName());
            tMap.put("type", "");
            //邀请码24小时内有效，过期则清空
            String tCode = "";
            // Example: a distribute code stored 23 hours ago is sent; one stored 25 hours ago is
            // blanked in preferences, so this and every later login send an empty string until a
            // new link stores a fresh code.
            if (MyDateUtil.isWithinHours(System.currentTimeMillis(), SharedPreferencesUtil.getUMLinkTimeMillis(), 24)) {
                if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUMLinkDistributeCode())) {
                    tCode = SharedPreferencesUtil.getUMLinkDistributeCode();
                }
            } else {
                SharedPreferencesUtil.setUMLinkDistributeCode("");
            }
            tMap.put("distributeCode", tCode);
            // The dialog is kept in the inherited loadingDialog field so that whichever presenter
            // callback arrives can close it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, "正在登录中...");
            mvpPresenter.smsLogin(this, tMap.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * description: 渠道登录注册
     */
    private void thirdChannelLogin() {
        String[] channelSource = SharedPreferencesUtil.getChannelSources();
        JSONObject tMap = new JSONObject();
        try {
            tMap.put("openId", openId);
            tMap.put("channelType", channelId);
            tMap.put("deviceid", deviceId);
            tMap.put("mobile", mEtPhone.getText().toString());
            tMap.put("verifycode", mEtPassWord.getText().toString());
            tMap.put("devicetype", "1");
            tMap.put("version", Tools.getVersionName(this));
            tMap.put("recommender", SharedPreferencesUtil.getRecommendId(this));
            tMap.put("mainChannelSource", channelSource[0]);
            tMap.put("secondChannelSource", channelSource[1]);
            tMap.put("thirdChannelSource", channelSource[2]);
            tMap.put("authenticationChannel", MyToolsUtil.getChannelName());
            tMap.put("userInfo", userInfo);
            //邀请码24小时内有效，过期则清空
            String tCode = "";
            if (MyDateUtil.isWithinHours(System.currentTimeMillis(), SharedPreferencesUtil.getUMLinkTimeMillis(), 24)) {
                if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUMLinkDistributeCode())) {
                    tCode = SharedPreferencesUtil.getUMLinkDistributeCode();
                }
            } else {
                SharedPreferencesUtil.setUMLinkDistributeCode("");
            }
            tMap.put("distributeCode", tCode);
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, "正在登录中...");
            mvpPresenter.thirdChannelRegister(this, tMap.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIsMobileHasRegisterSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject tJSONObject = new JSONObject(result);
            switch (tJSONObject.optInt("status")) {
                case 200:
                    //手机号未注册
                    goToNextActivity();
                    break;
                case 102:
                    //手机号已注册
                    new PromptView(this, tJSONObject.optString("mes"), "取消", "去登录", new PromptView.OnClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            MyToolsUtil.goToLoginActivity(InputPhoneActivity.this);
                            finish();
                        }
                    });
                    break;
                default:
                    ToastUtils.showToast(tJSONObject.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * description: 跳转到下个页面
     */
    private void goToNextActivity() {
        Intent intent = new Intent(this, GetVerifyCodeActivity.class);
        intent.putExtra("title", "获取验证码");
        intent.putExtra("phone", mEtPhone.getText().toString());
        intent.putExtra("registeredType", registeredType);
        intent.putExtra("openId", openId);
        intent.putExtra("channelId", channelId);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
        finish();
    }

    @Override
    public void onIsMobileHasRegisterError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetCode(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int tStatus = jsonObject.optInt("status");
            if (tStatus != 200) {
                MyToast.showToastLONG(jsonObject.optString("mes"));
                mTimer.cancel();
                mTimer = null;
                mTvGetCodeBt.setText("获取验证码");
                mTvGetCodeBt.setClickable(true);
                mCount = 0;
            } else {
                MyToast.showToastLONG(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCodeError() {
        LoadDialogUtils.closeDialog(loadingDialog);
        mTimer.cancel();
        mTimer = null;
        mTvGetCodeBt.setText("获取验证码");
        mTvGetCodeBt.setClickable(true);
        mCount = 0;
    }

    // -----短信登录回调-----
    @Override
    public void onLogin(String loginStr) {
        LoadDialogUtils.closeDialog(loadingDialog);
        loginSuccess(loginStr);
    }

    @Override
    public void onLoginError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    // ----第三方登录注册回调----
    @Override
    public void onThirdChannelRegLoginSuccess(String loginStr) {
        LoadDialogUtils.closeDialog(loadingDialog);
        loginSuccess(loginStr);
    }

    @Override
    public void onThirdChannelRegLoginError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onThirdChannelRegisterSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        loginSuccess(json);
    }

    @Override
    public void onThirdChannelRegisterError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * description: 登录成功的逻辑处理
     */
    private void loginSuccess(String loginStr) {
        try {
            JSONObject jsonObject = new JSONObject(loginStr);
            int status = jsonObject.getInt("status");
            if (status == 200) {
                SharedPreferencesUtil.saveUserCode(this, jsonObject.optString("userCode"));
                JSONObject object = jsonObject.getJSONObject("user");
                SharedPreferencesUtil.saveUserTag(this, object.optString("tag",""));
                SharedPreferencesUtil.saveUserToken(this, object.optString("usertoken"));
                SharedPreferencesUtil.saveUserLogicId(this, object.optString("logicid"));
                // The phone saved is the typed number when present, otherwise the "mobile" value
                // from the user object.
                SharedPreferencesUtil.saveUserPhone(this, MyStringUtil.isEmpty(mEtPhone.getText().toString().trim()) ?
                        object.optString("mobile") : mEtPhone.getText().toString().trim());
                SharedPreferencesUtil.saveMemberErpKey(object.optString("member_erpkey"));
                // The user token above comes from the "user" object, while this one comes from the
                // top-level response.
                SharedPreferencesUtil.saveSatoken(jsonObject.optString("usertoken"));
                // Binds the push account to the logic id just saved so pushes reach this user; the
                // outcome is only printed.
                PushServiceFactory.getCloudPushService().bindAccount(object.optString("logicid"), new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        System.out.println("#############################绑定成功");
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        System.out.println("#############################绑定失败");
                    }
                });
                //分享类型为2时发送数据
                switch (SharedPreferencesUtil.getShareType(this)) {
                    case "2":
                        SendDataHandler sendDataHandler = new SendDataHandler(this, 12);
                        break;
                }
                // 发送登录状态更改广播
                Intent tLoginIntent = new Intent(getString(R.string.login_status_changed));
                LocalBroadcastManager.getInstance(this).sendBroadcast(tLoginIntent);
                //添加邀请码相关的逻辑
                if (mQueryParams != null) {
                    if (mQueryParams.size() > 0) {
                        // Adds the logic id saved a few lines above so the server can attach the
                        // invitation to this user.
                        mQueryParams.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
                        Object jsonObject1 = JSONObject.wrap(mQueryParams);
                        String jsonMap = jsonObject1.toString();
                        Log.i("jsonMap", jsonMap);
                        SendDataHandler sendDataHandler1 = new SendDataHandler(this, jsonMap, new SendDataHandler.CreaterRecommenderListener() {
                            @Override
                            public void onSuccess() {
                                // On success the stored recommender map is cleared so it is not
                                // sent again, and the invitation screen opens with activityKey as
                                // its goodsId.
                                SharedPreferencesUtil.saveRecommenderMap("");
                                Intent intent = new Intent();
                                intent.setClass(InputPhoneActivity.this, MyInvitationActivity.class);
                                intent.putExtra("goodsId", mQueryParams.get("activityKey"));
                                startActivity(intent);
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                } else {
                    // Fallback path: the string saved in preferences is turned back into a map and
                    // sent the same way.
                    if (!MyStringUtil.isEmpty(mRecommenderMap)) {
                        Map recommenderMap = MyStringUtil.transStringToMap(mRecommenderMap);
                        recommenderMap.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
                        Object jsonObject1 = JSONObject.wrap(recommenderMap);
                        String jsonMap = jsonObject1.toString();
                        SendDataHandler sendDataHandler1 = new SendDataHandler(this, jsonMap, new SendDataHandler.CreaterRecommenderListener() {
                            @Override
                            public void onSuccess() {
                                SharedPreferencesUtil.saveRecommenderMap("");
                                Intent intent = new Intent();
                                intent.setClass(InputPhoneActivity.this, MyInvitationActivity.class);
                                intent.putExtra("goodsId", (String) recommenderMap.get("activityKey"));
                                startActivity(intent);
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                }
                //判断是否需要引导提示
                if (SharedPreferencesUtil.getYinDaoBoolean()) {
                    //判断哪里跳过来的
                    switch (SharedPreferencesUtil.getYinDaoType()) {
                        case 1:
                            MyToast.showToastSHORT("登录成功！请返回微信邀请界面点击链接参与活动");
                            break;
                        case 2:
                            MyToast.showToastSHORT("登录成功！请返回微信邀请界面点击链接参与活动");
                            break;
                        case 3:
                            MyToast.showToastSHORT("登录成功！请返回微信邀请界面点击链接参与活动");
                            break;
                    }
                    SharedPreferencesUtil.saveYinDaoBoolean(false);
                    SharedPreferencesUtil.saveYinDaoType(0);
                }
                // The screen closes only on status 200; other statuses leave it open after the
                // toast.
                finish();
            } else {
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast("登录失败");
        }
    }

    /**
     * description: 计时器
     */
    private class CountTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {     // UI thread
                @Override
                public void run() {
                    // A null button means the views are gone, so the timer is stopped without
                    // touching the UI.
                    if (mTvGetCodeBt == null) {
                        // 界面已销毁时停止计时
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        return;
                    }
                    if (mCount != 0) {
                        mCount--;
                        mTvGetCodeBt.setText(mCount + "秒可重发");
                        mTvGetCodeBt.setClickable(false);
                    } else {
                        mTvGetCodeBt.setText("获取验证码");
                        mTvGetCodeBt.setClickable(true);
                        mCount = 0;
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                    }
                }
            });
        }
    }

    //-----友盟深层链接相关-----

    private HashMap<String, String> mQueryParams;//邀请码参数队列
    /**
     * Filled in processLogic from preferences; used by loginSuccess only when mQueryParams is
     * null.
     */
    private String mRecommenderMap;//邀请码
    /**
     * Field initialisers run during construction, so this listener exists before processLogic
     * passes it to the link SDK.
     */
    private UMLinkListener mUmLinkListener = new UMLinkListener() {
        @Override
        public void onLink(String s, HashMap<String, String> hashMap) {
            Log.i("onLink", "onLink: " + hashMap.toString());
            s.isEmpty();

            // Only a non-empty map is inspected; fissionType and source are handled independently
            // of each other.
            if (!hashMap.isEmpty()) {
                String jsonString = hashMap.get("fissionType");
                if (!MyStringUtil.isEmpty(jsonString)) {
                    int mLocalType = -1;
                    // "0", "1" and "2" are all recognised, but only type 0 acts below; other
                    // values leave mLocalType at -1 and do nothing.
                    switch (jsonString) {
                        case "0":
                            mLocalType = 0;
                            break;
                        case "1":
                            mLocalType = 1;
                            break;
                        case "2":
                            mLocalType = 2;
                            break;
                    }
                    switch (mLocalType) {
                        case 0:
                            //保存邀请参数，登录成功后使用
                            mQueryParams = hashMap;
                            break;
                    }
                }
                String tSource = hashMap.get("source");
                if (!MyStringUtil.isEmpty(tSource)) {
                    switch (tSource) {
                        case "sms":
                            //短信链接
                            break;
                        // Stores the distribute code together with the current time, which starts
                        // the 24-hour window that smsLogin and thirdChannelLogin check.
                        case "myShareInstall":
                            SharedPreferencesUtil.setUMLinkDistributeCode(hashMap.get("distributeCode"));
                            SharedPreferencesUtil.setUMLinkTimeMillis(System.currentTimeMillis());
                            break;
                    }
                }
            }
        }

        @Override
        public void onInstall(HashMap<String, String> hashMap, Uri uri) {
            // A non-empty URI is passed back to the SDK with this same listener, so its parameters
            // arrive through onLink; a non-empty map with an empty URI is not used.
            if (!hashMap.isEmpty() || !uri.toString().isEmpty()) {
                if (!uri.toString().isEmpty()) {
                    MobclickLink.handleUMLinkURI(mContext, uri, mUmLinkListener);
                }
            }
        }

        @Override
        public void onError(String s) {

        }
    };
}
