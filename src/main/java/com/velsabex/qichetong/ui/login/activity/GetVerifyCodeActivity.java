/*
 * Screen where a user who arrives with a phone number and a registration type requests an SMS
 * verification code and submits it, either to log in by phone (type "1") or to register through a
 * third-party channel (type "2"). Requesting a code starts a 60-second Timer whose task posts
 * countdown updates to the UI thread, and the presenter's code callbacks stop that countdown early
 * on failure. Both success callbacks, onLogin and onThirdChannelRegisterSuccess, pass the server
 * reply to loginSuccess. loginSuccess stores the user data, binds the push account, broadcasts the
 * login change and may report invitation parameters that the UMLink listener captured earlier. A
 * distribution code saved from an install link is sent only if it was saved within the last 24
 * hours.
 */
package com.velsabex.qichetong.ui.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.login.RegisteredPresenter;
import com.velsabex.qichetong.ui.marketing.activity.MyInvitationActivity;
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
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.login.RegisteredView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVerifyCodeActivity extends BaseMvpActivity<RegisteredPresenter> implements RegisteredView, View.OnClickListener {

    private TextView verifyCodeTitle, sendHint, getVerifyCode, submitBtn;
    private String phone, registeredType;
    private RelativeLayout verifyCodeLayout;
    private EditText verifyCodeEt;
    private String deviceId;
    /**
     * Serialized recommender map read from preferences in processLogic; loginSuccess uses it only
     * when the UMLink listener captured no query parameters.
     */
    private String mRecommenderMap;

    private Timer timer;
    /**
     * Seconds left before another code may be requested; 0 means the button is free, a request
     * sets it to 60 and each timer tick lowers it by one.
     */
    private int count = 0;
    private String openId;
    private String channelId;
    private String userInfo;

    @Override
    protected RegisteredPresenter createPresenter() {
        return new RegisteredPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_get_verify_code);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Results arrive through mUmLinkListener, which may store invitation parameters or a
        // distribution code before the user submits.
        MobclickLink.getInstallParams(this, true, mUmLinkListener);
        mRecommenderMap = SharedPreferencesUtil.getRecommenderMap();
    }

    @Override
    protected void bindViews() {

        // An empty push device id means the push service has not registered yet, so it is
        // initialised and registered here. The result comes back through the callback, so the id
        // read again just after may still be empty; whatever value is read is later sent with the
        // login.
        deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        if (MyStringUtil.isEmpty(deviceId)) {
            PushServiceFactory.init(BaseApplication.getInstance());
            PushServiceFactory.getCloudPushService().register(GetVerifyCodeActivity.this, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    LogUtil.d("zqr", "init cloudchannel success" + s.toString());
                }

                @Override
                public void onFailed(String s, String s1) {
                    LogUtil.d("zqr", "init cloudchannel failed -- errorcode:" + s + " -- errorMessage:" + s1);
                }
            });
            deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        }

        initTitleBar();
        // title is inherited; when the extra is missing, the concatenation below shows the text
        // "null" in the title bar.
        title = getIntent().getStringExtra("title");
        phone = getIntent().getStringExtra("phone");
        registeredType = getIntent().getStringExtra("registeredType");
        openId = getIntent().getStringExtra("openId");
        channelId = getIntent().getStringExtra("channelId");
        userInfo = getIntent().getStringExtra("userInfo");

        commonTitle.setText(title + "");
        verifyCodeTitle = get(R.id.verify_code_title);
        sendHint = get(R.id.send_hint);
        getVerifyCode = get(R.id.get_verify_code);
        submitBtn = get(R.id.submit_btn);
        verifyCodeLayout = get(R.id.verify_code_layout);
        verifyCodeEt = get(R.id.verify_code_et);

        setView();

        ViewInitUtil.getFocus(commonTitle);

    }

    @Override
    protected void setListener() {
        getVerifyCode.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);

    }
    /**
     * Applies fixed margins, paddings, text sizes and colours through ViewSizeUtil; the code field
     * is placed left of the get-code button, which is aligned to the parent's right edge.
     */
    private void setView(){
        ViewSizeUtil.configViewInLinearLayout(verifyCodeTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{58, 62, 0, 0}, null, 46, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(sendHint, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{58, 12, 0, 0}, null, 20, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(verifyCodeLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{58, 28, 58, 0}, new int[]{32, 20, 32, 20}, 26, R.color.color_ff333333);
        ViewSizeUtil.configViewInRelativeLayout(verifyCodeEt, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                26, R.color.color_ff333333, new int[]{RelativeLayout.LEFT_OF, RelativeLayout.CENTER_VERTICAL}, new int[]{R.id.get_verify_code, RelativeLayout.TRUE});
        ViewSizeUtil.configViewInRelativeLayout(getVerifyCode, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                null, new int[]{20,0,0,0}, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        ViewSizeUtil.configViewInLinearLayout(submitBtn, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{58, 286, 58, 0}, new int[]{0, 20, 0, 20}, 30, R.color.bg_color_FFFFFF);
        submitBtn.setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_verify_code:
                // The network check runs first, then the phone format check; an invalid phone
                // shows nothing here beyond what checkPhone itself does.
                if (CommonUtil.isNetworkAvailable(this)) {
                    if(MyToolsUtil.checkPhone(phone,true)) {
                        // The count guard ignores taps while a countdown is running. Trace: count
                        // becomes 60 and the first tick comes after 1 s showing "59秒可重发"; the tick
                        // that lowers 1 to 0 shows "0秒可重发", and the next tick re-enables the
                        // button, about 61 s after the request.
                        if (count == 0) {
                            mvpPresenter.getCode(phone, getVerifyType());
                            count = 60;
                            timer = new Timer();
                            CountTimerTask task = new CountTimerTask();
                            timer.schedule(task, 1000, 1000);
                        }
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.no_network));
                }
                break;
            case R.id.submit_btn:
                // An empty code stops here; otherwise the registration type picks the login path,
                // and any type other than "1" or "2" does nothing.
                if (TextUtils.isEmpty(verifyCodeEt.getText().toString())) {
                    ToastUtils.showToast("验证码不能为空");
                    break;
                }
                switch (registeredType){
                    case "1"://验证码注册
                        phoneLogin();
                        break;
                    case "2"://第三方注册
                        thirdChannelLogin();
                        break;
                }
                break;
        }
    }

    /**
     * Shows a loading dialog that onLogin or onLoginError closes. A stored distribution code is
     * sent only if it was saved within 24 hours; an older one is cleared so it cannot be reused,
     * and an empty string is sent instead.
     */
    public void phoneLogin(){
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, "正在登录中...");
        //判断有效回邀码
        String distributeCode = "";
        boolean isWithinDay = MyDateUtil.isWithinHours(System.currentTimeMillis(),
                SharedPreferencesUtil.getUMLinkTimeMillis(), 24);
        if(isWithinDay){
            if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUMLinkDistributeCode())) {
                distributeCode =  SharedPreferencesUtil.getUMLinkDistributeCode();
            }
        }else{
            SharedPreferencesUtil.setUMLinkDistributeCode("");
        }
        mvpPresenter.Login(this, phone, verifyCodeEt.getText().toString(), "1", deviceId, "1",
                SharedPreferencesUtil.getRecommendId(this),distributeCode);
    }
    /**
     * Builds the third-party registration request as JSON. The channel source array is read at
     * indexes 0 to 2, so it must hold at least three entries. A stale distribution code is cleared
     * and sent as an empty string, just as in phoneLogin.
     */
    private void thirdChannelLogin(){
        String[] channelSources = SharedPreferencesUtil.getChannelSources();
        JSONObject json = new JSONObject();
        try {
            json.put("openId",openId);
            json.put("channelType",channelId);
            json.put("deviceid", deviceId);
            json.put("mobile",phone);
            json.put("verifycode",verifyCodeEt.getText().toString());
            json.put("devicetype", "1");
            json.put("version", Tools.getVersionName(this));
            json.put("recommender", SharedPreferencesUtil.getRecommendId(this));
            json.put("mainChannelSource", channelSources[0]);
            json.put("secondChannelSource", channelSources[1]);
            json.put("thirdChannelSource", channelSources[2]);
            json.put("authenticationChannel", MyToolsUtil.getChannelName());
            json.put("userInfo",userInfo);
            boolean isWithinDay = MyDateUtil.isWithinHours(System.currentTimeMillis(),
                    SharedPreferencesUtil.getUMLinkTimeMillis(), 24);
            if(isWithinDay){
                if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUMLinkDistributeCode())) {
                    json.put("distributeCode", SharedPreferencesUtil.getUMLinkDistributeCode());
                }else{
                    json.put("distributeCode","");
                }
            }else{
                SharedPreferencesUtil.setUMLinkDistributeCode("");
                json.put("distributeCode","");
            }
            // Recreates the presenter when it, or its attached view, is missing, so that
            // thirdChannelRegister has a view to report back to.
            if(mvpPresenter==null||mvpPresenter.mvpView==null){
                mvpPresenter = createPresenter();
            }
            // The dialog is created only after all JSON fields are set, so a JSONException leaves
            // no dialog open; the register callbacks close it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, "正在登录中...");
            mvpPresenter.thirdChannelRegister(this,json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the registration type to the code type sent with getCode: "1" gives "3", "2" gives "4",
     * and any other value gives an empty string.
     */
    private String getVerifyType() {

        String type = "";
        switch (registeredType) {
            case "1":
                type = "3";
                break;
            case "2":
                type = "4";
                break;
        }
        return type;
    }

    /**
     * Runs on the Timer thread, so each tick posts its work to the UI thread before it touches
     * views or count.
     */
    private class CountTimerTask extends TimerTask {
        @Override
        public void run() {
            GetVerifyCodeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A missing button view ends the countdown and drops the timer instead of
                    // updating the views.
                    if (getVerifyCode == null) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        return;
                    }
                    if (count != 0) {
                        count--;
                        sendHint.setText("验证码已发送至" + phone);
                        getVerifyCode.setText(count + "秒可重发");
                        getVerifyCode.setClickable(false);
                        getVerifyCode.setClickable(false);
                    } else {
                        sendHint.setText(" ");
                        getVerifyCode.setText("获取验证码");
                        getVerifyCode.setClickable(true);
                        getVerifyCode.setClickable(true);
                        count = 0;
                        if (timer != null) {
                            timer.cancel();
                        }
                    }
                }
            });
        }
    }

    /**
     * Cancels the countdown so that no further ticks are posted once the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Shows the server message from "mes". Any status other than 200, including a missing status
     * that optInt reads as 0, stops the countdown and re-enables the button so the user can retry.
     * Unparsable data changes nothing and the countdown keeps running.
     */
    @Override
    public void onGetCode(String data) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            ToastUtils.showToast(jsonObject.optString("mes"));
            if (jsonObject.optInt("status") != 200) {
                timer.cancel();
                timer = null;
                sendHint.setText(" ");
                getVerifyCode.setText("获取验证码");
                getVerifyCode.setClickable(true);
                count = 0;
            }
        }
    }

    /**
     * Same reset as a failed onGetCode: stops the countdown and makes the button clickable at
     * once.
     */
    @Override
    public void onCodeError() {
        timer.cancel();
        timer = null;
        sendHint.setText(" ");
        getVerifyCode.setText("获取验证码");
        getVerifyCode.setClickable(true);
        count = 0;
    }

    @Override
    public void onLogin(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        loginSuccess(data);
    }

    @Override
    public void onLoginError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onThirdChannelRegisterSuccess(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        loginSuccess(data);
    }

    @Override
    public void onThirdChannelRegisterError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * With status 200, saves the user code, tag, token, logic id and phone, binds the push account
     * to the logic id and broadcasts the login change. It then reports invitation data if any
     * exists, shows the guide toast once and finishes. Any other status shows the server message
     * and keeps the screen open.
     */
    private void loginSuccess(String data) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            if (jsonObject.getInt("status") == 200) {
                SharedPreferencesUtil.saveUserCode(this, jsonObject.optString("userCode"));
                JSONObject user = jsonObject.getJSONObject("user");
                SharedPreferencesUtil.saveUserTag(this, user.optString("tag", ""));
                SharedPreferencesUtil.saveUserToken(this, user.optString("usertoken"));
                SharedPreferencesUtil.saveUserLogicId(this, user.optString("logicid"));
                // The phone from the intent is preferred, and the server's mobile is used only
                // when that phone is empty.
                SharedPreferencesUtil.saveUserPhone(this, MyStringUtil.isEmpty(phone) ? user.optString("mobile") : phone);

                PushServiceFactory.getCloudPushService().bindAccount(user.optString("logicid"), new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        System.out.println("#############################绑定成功");
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        System.out.println("#############################绑定失败");
                    }
                });

                // Only share type "2" does anything here: a SendDataHandler is created with code
                // 12.
                switch (SharedPreferencesUtil.getShareType(this)) {
                    case "2":
                        SendDataHandler sendDataHandler = new SendDataHandler(this, 12);
                        break;
                }
                // Local broadcast whose action comes from a string resource, so in-app receivers
                // registered for that action can react to the new login state.
                Intent intent = new Intent(getString(R.string.login_status_changed));
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                // UMLink parameters captured in this session take precedence over the stored
                // recommender map. They are sent with the new userLogicid added, which also
                // changes the map the listener passed in. A non-null but empty map sends nothing
                // and skips the stored map too, because the else branch runs only when the field
                // is null.
                if(mQueryParams != null) {
                    if (mQueryParams.size() > 0) {
                        mQueryParams.put("userLogicid",SharedPreferencesUtil.getUserLogicId(this));
                        Object jsonMaps = JSONObject.wrap(mQueryParams);
                        Log.i("jsonMaps", jsonMaps.toString());

                        SendDataHandler sendDataHandler = new SendDataHandler(GetVerifyCodeActivity.this,
                                jsonMaps.toString(), new SendDataHandler.CreaterRecommenderListener() {
                            @Override
                            public void onSuccess() {
                                // After a successful report the stored map is cleared so it is not
                                // sent again, and the invitation screen opens with activityKey
                                // passed as goodsId.
                                SharedPreferencesUtil.saveRecommenderMap("");
                                Intent intent = new Intent();
                                intent.setClass(GetVerifyCodeActivity.this, MyInvitationActivity.class);
                                intent.putExtra("goodsId", mQueryParams.get("activityKey"));
                                startActivity(intent);
                            }
                            @Override
                            public void onError() {

                            }
                        });
                    }
                }else{
                    // Fallback when no link parameters were captured: the stored string is turned
                    // into a map, the new userLogicid is added, and it is reported the same way.
                    if(!MyStringUtil.isEmpty(mRecommenderMap)){
                        Map<String,String> recommenderMap =MyStringUtil.transStringToMap(mRecommenderMap);
                        recommenderMap.put("userLogicid",SharedPreferencesUtil.getUserLogicId(this));
                        Object jsonMaps = JSONObject.wrap(recommenderMap);
                        SendDataHandler sendDataHandler = new SendDataHandler(GetVerifyCodeActivity.this,
                                jsonMaps.toString(), new SendDataHandler.CreaterRecommenderListener() {
                            @Override
                            public void onSuccess() {
                                SharedPreferencesUtil.saveRecommenderMap("");
                                Intent intent = new Intent();
                                intent.setClass(GetVerifyCodeActivity.this, MyInvitationActivity.class);
                                intent.putExtra("goodsId", recommenderMap.get("activityKey"));
                                startActivity(intent);
                            }
                            @Override
                            public void onError() {

                            }
                        });
                    }
                }
                //登录后进行引导提示
                if(SharedPreferencesUtil.getYinDaoBoolean()){
                    // Guide types 1, 2 and 3 show the same toast. The flag and type are then
                    // reset, so the toast appears only after the first login that follows.
                    switch (SharedPreferencesUtil.getYinDaoType()){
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
                    SharedPreferencesUtil.saveYinDaoType(0);//无
                }
                // Finishes right after starting any upload; the upload's success callback later
                // starts MyInvitationActivity using this activity as the context.
                finish();
            } else {
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            // getInt and getJSONObject throw when "status" or "user" is missing, which ends here
            // with a generic failure toast and the screen still open.
            e.printStackTrace();
            ToastUtils.showToast("登录失败");
        }
    }



    // 定义 UMLink 事件监听器
    private HashMap<String, String> mQueryParams;
    /**
     * Handles UMLink results. In onLink, a fissionType of "0" keeps the whole parameter map for
     * reporting after login, while "1" and "2" are recognised but trigger nothing. A source of
     * "myShareInstall" saves the distributeCode together with the current time, which starts the
     * 24-hour window checked at login; "sms" and other sources are ignored.
     */
    private UMLinkListener mUmLinkListener = new UMLinkListener() {
        // link: 完整的重定向 link。 params: 所有的数据汇总value全部为字符串
        @Override
        public void onLink(String link, HashMap<String, String> params) {
            Log.i("onLinks", "onLinks: " + params.toString());

            if (!link.isEmpty()) {
            }

            if (!params.isEmpty()) {
                String fissionType = params.get("fissionType");
                String source = params.get("source");

                if(!MyStringUtil.isEmpty(fissionType) ){
                    int key =-1;
                    switch (fissionType){
                        case "0":
                            key = 0;
                            break;
                        case "1":
                            key = 1;
                            break;
                        case "2":
                            key = 2;
                            break;
                    }
                    switch (key){
                        case 0:
                            //记录参数，登录成功后上报
                            mQueryParams = params;
                            break;
                    }
                }
                //处理从安装场景打开与场景打开都存储邀请码
                if(!MyStringUtil.isEmpty(source)) {
                    if (!source.equals("sms")) {
                        if (source.equals("myShareInstall")) {
                            SharedPreferencesUtil.setUMLinkDistributeCode(params.get("distributeCode"));
                            SharedPreferencesUtil.setUMLinkTimeMillis(System.currentTimeMillis());
                        }
                    }
                }
            }
        }

        // A non-empty install URI is passed back to the link SDK together with this same listener,
        // so its results arrive through these callbacks.
        @Override
        public void onInstall(HashMap<String, String> params, Uri uri) {
            if (!params.isEmpty() || !uri.toString().isEmpty()) {
                if (!uri.toString().isEmpty()) {
                    MobclickLink.handleUMLinkURI(mContext, uri, mUmLinkListener);
                }
            }
        }

        // Errors are ignored, so no invitation data or distribution code is stored.
        @Override
        public void onError(String errorMessage) {
        }
    };

}
