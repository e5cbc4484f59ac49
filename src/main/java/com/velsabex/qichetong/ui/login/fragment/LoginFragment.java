/*
 * Runs a login screen with two ways to sign in: a phone number plus SMS code, and a WEIXIN
 * third-party login. Both require the agreement checkbox to be ticked first. processLogic asks the
 * presenter for the agreement list, which becomes clickable links, and reads install-link
 * parameters. A code request passes through a slider-puzzle dialog first, and its result starts a
 * 60-second countdown on a Timer that repaints the code button on the UI thread. The presenter
 * answers through the LoginView callbacks, and every successful status funnels into loginSuccess,
 * which stores the session, broadcasts the change and closes the activity.
 */
package com.velsabex.qichetong.ui.login.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.opensdk.utils.Log;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.mine.setting.AgreementAndDescriptionBean;
import com.velsabex.qichetong.presenter.login.LoginPresenter;
import com.velsabex.qichetong.ui.login.activity.InputPhoneActivity;
import com.velsabex.qichetong.ui.marketing.activity.MyInvitationActivity;
import com.velsabex.qichetong.ui.mine.activity.setting.AgreementAndDescriptionActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.ui.publicmodule.view.BlockPuzzleDialog;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptView;
import com.velsabex.qichetong.update.utils.Tools;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ThirdLoginUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.login.LoginView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the presenter's view and the click handler for every button. The count and timer
 * fields are shared by the puzzle callback, CountTimerTask and the error callbacks, so all four
 * must keep them consistent.
 */
public class LoginFragment extends BaseMvpFragment<LoginPresenter> implements LoginView, View.OnClickListener {

    private ImageView closeBtn;
    private HavePicTextView mHptvLogo;
    private LinearLayout mLlPhone;
    private ImageView mIvPhone;
    private EditText etPhone;
    private LinearLayout passWordLayout;
    private ImageView mIvCode;
    private EditText etPassword;
    private TextView getCodeBtn;
    private TextView submitBtn;
    private RelativeLayout mRlThirdLoginTitle;
    private View mViewLine;
    private TextView thirdLoginTitle;
    private HavePicTextView wxLoginBtn;
    private HavePicTextView userPromptBtn;
    private TextView userPrompt;
    /**
     * Sent as the "isMember" string in the SMS login payload; nothing here changes it from 1.
     */
    private int isMember = 1;
    /**
     * Progress dialog for the code request and login calls. It is separate from the inherited
     * loadingDialog, which only covers the agreement-list request.
     */
    private Dialog loadDialogUtils;
    private Timer timer;
    /**
     * Seconds left on the resend countdown; 0 means no countdown is running and a new code may be
     * requested.
     */
    private int count = 0;
    /**
     * openId, channelId and userInfo are filled by the third-party login callback. They are reused
     * both in the login payload and, on status 101, forwarded to the registration screen.
     */
    private String userInfo;
    private String openId;
    private String channelId;
    private String phone = "";
    /**
     * Verification string returned by the slider puzzle, passed with each code request.
     */
    private String mBlockResult;
    private BlockPuzzleDialog mBlockPuzzleDialog;
    private String deviceId;
    /**
     * Read from the arguments (0 when absent) and echoed as "type" in the login-status broadcast.
     */
    private int mActivityType;
    /**
     * Recommender data saved in preferences as a string, submitted after login only when no link
     * parameters were captured in mQueryParams.
     */
    private String mRecommenderMap;
    /**
     * Link parameters kept only when fissionType is "0"; they take priority over mRecommenderMap
     * in loginSuccess.
     */
    private HashMap<String, String> mQueryParams;
    /**
     * Agreement checkbox state; starts false, so both login paths are blocked until the user taps
     * the checkbox.
     */
    private boolean isAgree;
    /**
     * Filled by onAgrdespWebSuccess. When it is empty, setUserPromptText falls back to a single
     * default agreement link.
     */
    private List<AgreementAndDescriptionBean> mAgreementAndDescriptionList = new ArrayList<>();


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected View loadViewLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // If the push service has no device id yet, it is initialised and registered, and the id
        // is read again so the login payloads can carry it as "deviceid".
        View v = inflater.inflate(R.layout.fragment_login, null);
        deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        if (MyStringUtil.isEmpty(deviceId)) {
            PushServiceFactory.init(BaseApplication.getInstance());
            PushServiceFactory.getCloudPushService().register(getContext(), new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    LogUtil.d("dev", "init cloudchannel success" + s.toString());
                }

                @Override
                public void onFailed(String s, String s1) {
                    LogUtil.d("dev", "init cloudchannel failed -- errorcode:" + s + " -- errorMessage:" + s1);
                }
            });
            deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        }
        return v;
    }

    @Override
    protected void bindViews(View v) {
        // getInstance only puts "showClose", so "phone" is null and "activityType" is 0 unless a
        // caller supplies its own bundle.
        phone = getArguments().getString("phone");
        mActivityType = getArguments().getInt("activityType", 0);
        // The close button stays visible by default, so a missing argument means it is shown.
        boolean showClose = getArguments().getBoolean("showClose", true);
        closeBtn = (ImageView) get(R.id.close_btn);
        closeBtn.setOnClickListener(this);
        if (!showClose) {
            closeBtn.setVisibility(View.GONE);
        }
        mHptvLogo = (HavePicTextView) get(R.id.hptv_login_logo);
        mLlPhone = (LinearLayout) get(R.id.ll_login_phone);
        mIvPhone = (ImageView) get(R.id.iv_login_phone);
        etPhone = (EditText) get(R.id.et_phone);
        etPhone.setText(phone);
        passWordLayout = (LinearLayout) get(R.id.password_layout);
        mIvCode = (ImageView) get(R.id.iv_login_code);
        etPassword = (EditText) get(R.id.et_password);
        getCodeBtn = (TextView) get(R.id.get_code_btn);
        getCodeBtn.setOnClickListener(this);
        submitBtn = (TextView) get(R.id.submit_btn);
        submitBtn.setOnClickListener(this);
        mRlThirdLoginTitle = (RelativeLayout) get(R.id.rl_third_login_title);
        mViewLine = get(R.id.view_line_login);
        thirdLoginTitle = (TextView) get(R.id.third_login_title);
        wxLoginBtn = (HavePicTextView) get(R.id.wx_login_btn);
        wxLoginBtn.setOnClickListener(this);
        userPromptBtn = (HavePicTextView) get(R.id.user_prompt_btn);
        userPromptBtn.setOnClickListener(this);
        userPrompt = (TextView) get(R.id.user_prompt);
        userPrompt.setOnClickListener(this);
        // setView sizes views that were fetched above, so it must run after every get(...) call.
        setView();
        ViewInitUtil.getFocus(mHptvLogo);
    }

    @Override
    protected void processLogic() {
        // The agreement list request is answered by onAgrdespWebSuccess or onAgrdespWebError, and
        // both close the loadingDialog created next.
        mvpPresenter.getWeb();

        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
        // Install parameters arrive through mUmLinkListener, which may set mQueryParams and the
        // stored distribute code used later by smsLogin and loginSuccess.
        MobclickLink.getInstallParams(getContext(), true, mUmLinkListener);
        mRecommenderMap = SharedPreferencesUtil.getRecommenderMap();
        mBlockPuzzleDialog = new BlockPuzzleDialog(getContext());
        mBlockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String blockResult) {
                mBlockResult = blockResult;
                LogUtil.i("blockPuzzleDialog", "==" + mBlockResult);
                // A puzzle solved while a countdown is running (count above 0) stores the new
                // result but sends no request. A new code can only be requested once the countdown
                // has finished or been reset.
                if (count == 0) {
                    getCode();
                    count = 60;
                    timer = new Timer();
                    CountTimerTask contentTt = new CountTimerTask();
                    // First tick after 1 s, then every second. Example: count 60 goes to 59 on the
                    // first tick, reaches 0 on the 60th, and the 61st tick restores the button and
                    // cancels the timer.
                    timer.schedule(contentTt, 1000, 1000);
                }
            }
        });
    }

    private void getCode() {
        // Builds a fresh presenter when the current one has lost its view reference, so the
        // response still reaches this fragment's callbacks.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.
                getCode(etPhone.getText().toString(), "1", mBlockResult);
    }

    @Override
    protected void setListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Eleven characters counts as a full phone number here, so the keyboard is hidden
                // automatically at that length.
                if (charSequence.length() == 11) {
                    ViewInitUtil.hideSoftInputFromWindow(getActivity());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Six characters counts as a complete code here, and the keyboard is hidden at
                // that length.
                if (charSequence.length() == 6) {
                    ViewInitUtil.hideSoftInputFromWindow(getActivity());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * @param showClose 是否显示关闭按钮
     */
    public static LoginFragment getInstance(boolean showClose) {
        // Only "showClose" is put in the bundle; bindViews reads "phone" and "activityType" with
        // fallbacks.
        Bundle bundle = new Bundle();
        bundle.putBoolean("showClose", showClose);
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(bundle);
        return loginFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Called from the WEIXIN callback after openId, channelId and userInfo are set.
     * getChannelSources must return at least three entries, because indexes 0 to 2 are read.
     */
    private void thirdChannelLogin() {
        String[] strings = SharedPreferencesUtil.getChannelSources();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("openId", openId);
            jsonObject.put("channelType", channelId);
            jsonObject.put("deviceid", deviceId);
            jsonObject.put("devicetype", "1");
            jsonObject.put("version", Tools.getVersionName(getActivity()));
            jsonObject.put("recommender", SharedPreferencesUtil.getRecommendId(getActivity()));
            jsonObject.put("mainChannelSource", strings[0]);
            jsonObject.put("secondChannelSource", strings[1]);
            jsonObject.put("thirdChannelSource", strings[2]);
            jsonObject.put("authenticationChannel", MyToolsUtil.getChannelName());
            jsonObject.put("userInfo", userInfo);
            // The presenter is rebuilt before the request when it is missing or detached, so the
            // result is delivered to onThirdChannelRegLoginSuccess or onThirdChannelRegLoginError
            // here.
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // Stored in loadDialogUtils so the success and error callbacks can close this same
            // dialog.
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在登录中...");
            mvpPresenter.thirdChannelRegLogin(getActivity(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the SMS login payload from the two input fields plus device, version, recommender and
     * channel data, then hands it to the presenter; the answer comes back to onLogin or
     * onLoginError.
     */
    private void smsLogin() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        String[] strings = SharedPreferencesUtil.getChannelSources();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", etPhone.getText().toString());
            jsonObject.put("verifycode", etPassword.getText().toString());
            jsonObject.put("devicetype", "1");
            jsonObject.put("deviceid", deviceId);
            jsonObject.put("isMember", String.valueOf(isMember));
            jsonObject.put("platform", "APP");
            jsonObject.put("version", Tools.getVersionName(getContext()));
            jsonObject.put("recommender", SharedPreferencesUtil.getRecommendId(getActivity()));
            jsonObject.put("mainChannelSource", strings[0]);
            jsonObject.put("secondChannelSource", strings[1]);
            jsonObject.put("thirdChannelSource", strings[2]);
            jsonObject.put("authenticationChannel", MyToolsUtil.getChannelName());
            jsonObject.put("type", "");
            // The distribute code saved by mUmLinkListener is sent only when the stored link time
            // passes isWithinHours with 24 as the hour count. Otherwise the stored code is cleared
            // and an empty one is sent, so an old link is not applied later.
            String distributeCode = "";
            long todayMillis = System.currentTimeMillis();
            long yestodayMillis = SharedPreferencesUtil.getUMLinkTimeMillis();
            boolean isWithinDay = MyDateUtil.isWithinHours(todayMillis, yestodayMillis, 1 * 24);

            if (isWithinDay) {
                distributeCode = MyStringUtil.isEmpty(SharedPreferencesUtil.getUMLinkDistributeCode()) ? "" :
                        SharedPreferencesUtil.getUMLinkDistributeCode();
            } else {
                SharedPreferencesUtil.setUMLinkDistributeCode("");
            }
            jsonObject.put("distributeCode", distributeCode);
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在登录中...");
            mvpPresenter.smsLogin(getActivity(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Branches that return early call trackViewOnClick themselves, because the shared tracking
     * call at the end would otherwise be skipped. Clicks on the user_prompt text match no case and
     * are only tracked; its links are handled by the spans set in setUserPromptText.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                getActivity().finish();
                break;
            case R.id.wx_login_btn:
                // The agreement check comes before the third-party request, so no user data is
                // fetched until the checkbox is ticked.
                if (!isAgree) {
                    ToastUtils.showToast("您需要先勾选同意《" + getString(R.string.app_name) + "用户协议》");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ThirdLoginUtils.getUserInfo(getActivity(), SHARE_MEDIA.WEIXIN, new ThirdLoginUtils.GetUserInfoListener() {
                    @Override
                    public void onComplete(Map<String, String> map) {
                        // channelId "1" marks this as the WEIXIN channel in the thirdChannelLogin
                        // payload. onError does nothing, so a failed authorisation leaves the
                        // screen unchanged.
                        openId = map.get("openid");
                        channelId = "1";
                        userInfo = MyJsonUtils.getLoginUserInfo(map);
                        thirdChannelLogin();
                    }

                    @Override
                    public void onError() {
                    }
                });
                break;
            case R.id.get_code_btn:
                // The chain of checks only runs when isFastClick(false) allows it. The code itself
                // is not requested here: the puzzle dialog's result listener in processLogic sends
                // the request.
                if (ViewInitUtil.isFastClick(false)) {
                    if (CommonUtil.isNetworkAvailable(getActivity())) {
                        if (!MyToolsUtil.checkPhone(etPhone.getText().toString(), true)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        mBlockPuzzleDialog.show();
                    } else {
                        ToastUtils.showToast(getString(R.string.no_network));
                    }
                }
                break;
            // Checks run in a fixed order: phone format, then a non-empty code, then the
            // agreement. Only the first failure produces a message.
            case R.id.submit_btn:
                if (!MyToolsUtil.checkPhone(etPhone.getText().toString(), true)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (MyStringUtil.isEmpty(etPassword.getText().toString())) {
                    ToastUtils.showToast("验证码不能为空");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!isAgree) {
                    ToastUtils.showToast("您需要先勾选同意《" + getString(R.string.app_name) + "用户协议》");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                smsLogin();
                break;
            // Toggles the agreement flag and swaps the checkbox icon to match it; both login paths
            // read isAgree.
            case R.id.user_prompt_btn:
                isAgree = !isAgree;
                userPromptBtn.setImageResource(isAgree ? R.drawable.icon_cb_orange_car : R.drawable.icon_cb_gray_car);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Cancelling the timer here stops ticks from touching the views after the fragment is
     * destroyed.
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
     * run executes on the Timer's thread, so the button update is posted to the UI thread. It does
     * nothing once the fragment is detached and getActivity returns null.
     */
    private class CountTimerTask extends TimerTask {
        @Override
        public void run() {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() { // UI thread
                @Override
                public void run() {
                    // With no button left, the timer is cancelled so the task stops repeating.
                    if (getCodeBtn == null) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        return;
                    }
                    // Each tick decrements count by one before the label is shown. For example,
                    // count 1 becomes 0 and shows "0秒可重发"; the next tick enters the else branch.
                    if (count != 0) {
                        count = count - 1;
                        getCodeBtn.setText(count + "秒可重发");
                        getCodeBtn.setClickable(false);
                        getCodeBtn.setClickable(false);
                    } else {
                        getCodeBtn.setText("获取验证码");
                        getCodeBtn.setClickable(true);
                        getCodeBtn.setClickable(true);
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
     * Builds the agreement sentence and parallel starts/ends/span arrays, which
     * TextStyleUtil.addTextClick turns into clickable ranges. LinkMovementMethod is needed for
     * those spans to receive taps.
     */
    private void setUserPromptText() {
        String text = "登录即代表您已同意";
        int size = mAgreementAndDescriptionList.size();
        int[] starts;
        int[] ends;
        TextStyleUtil.MyClickableSpan[] myClickableSpans;
        if (size <= 0) {
            // The prefix "登录即代表您已同意" is 9 characters long, so the default link starts at index 9
            // and ends at the end of the text.
            starts = new int[]{9};
            text += "《" + getString(R.string.app_name) + "用户协议》";
            ends = new int[]{text.length()};
            myClickableSpans = new TextStyleUtil.MyClickableSpan[]{new TextStyleUtil.MyClickableSpan(getResources().getColor(R.color.color_FF2A2A)) {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getActivity(), AgreementAndDescriptionActivity.class);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }
            }};
        } else {
            starts = new int[mAgreementAndDescriptionList.size()];
            ends = new int[mAgreementAndDescriptionList.size()];
            myClickableSpans = new TextStyleUtil.MyClickableSpan[mAgreementAndDescriptionList.size()];
            for (int i = 0; i < mAgreementAndDescriptionList.size(); i++) {
                // Each title is wrapped in 《》 and every title except the last is followed by 和.
                // Example with titles A and B: the first link covers 9 to 12, leaving out 和 at 12;
                // the second covers 13 to 16.
                starts[i] = text.length();
                if (i == mAgreementAndDescriptionList.size() - 1) {
                    text += ("《" + mAgreementAndDescriptionList.get(i).getTitle() + "》");
                    ends[i] = text.length();
                } else {
                    text += ("《" + mAgreementAndDescriptionList.get(i).getTitle() + "》和");
                    ends[i] = text.length() - 1;
                }

                // finalI copies the loop index so each span opens its own title and content in
                // CommonWebActivity.
                int finalI = i;
                myClickableSpans[i] = new TextStyleUtil.MyClickableSpan(getResources().getColor(R.color.color_FF2A2A)) {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                        intent.putExtra("title", mAgreementAndDescriptionList.get(finalI).getTitle());
                        intent.putExtra("content", mAgreementAndDescriptionList.get(finalI).getContent());
                        startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                };
            }
        }
        TextStyleUtil textStyleUtil = new TextStyleUtil(text);
        textStyleUtil.addTextClick(starts, ends, myClickableSpans);
        userPrompt.setMovementMethod(LinkMovementMethod.getInstance());
        userPrompt.setText(textStyleUtil.getBuilder());
    }

    /**
     * Applies sizes, margins, text sizes and colours in code for the whole layout; the numbers are
     * passed to ViewSizeUtil as given.
     */
    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(closeBtn, 32, 32, new int[]{40, 40, 40, 70}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvLogo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 55}, null);
        mHptvLogo.setMarginSize(28);
        mHptvLogo.setView(HavePicTextView.PicType.Top, 180, 180, 48, R.color.color_ff484848);
        mHptvLogo.setText("乔乔车");
        mHptvLogo.setImageResource(R.mipmap.icon_login_top);
        TextUtils.textBold(mHptvLogo.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mLlPhone, ViewGroup.LayoutParams.MATCH_PARENT, 90, new int[]{64, 0, 64, 0}, null);
        mLlPhone.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mIvPhone, 32, 32, new int[]{44, 0, 20, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(etPhone, 0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F, new int[]{0, 0, 44, 0}, null, 30, R.color.color_242424);
        etPhone.setHintTextColor(getResources().getColor(R.color.color_C5C5C5));

        ViewSizeUtil.configViewInLinearLayout(passWordLayout, ViewGroup.LayoutParams.MATCH_PARENT, 90, new int[]{64, 30, 64, 0}, null);
        passWordLayout.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mIvCode, 32, 40, new int[]{44, 0, 20, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(etPassword, 0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F, new int[]{0, 0, 32, 0}, null, 30, R.color.color_242424);
        etPassword.setHintTextColor(getResources().getColor(R.color.color_C5C5C5));
        ViewSizeUtil.configViewInLinearLayout(getCodeBtn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{32, 0, 44, 0}, null, 28, R.color.color_FF2A2A);

        ViewSizeUtil.configViewInLinearLayout(submitBtn, ViewGroup.LayoutParams.MATCH_PARENT, 80,
                new int[]{64, 48, 64, 28}, new int[]{0, 0, 0, 0}, 28, R.color.color_FFFFFF);
        submitBtn.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mRlThirdLoginTitle, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 150, 0, 48}, null);
        ViewSizeUtil.configViewInRelativeLayout(mViewLine, ViewGroup.LayoutParams.MATCH_PARENT, 2,
                new int[]{168, 0, 168, 0}, null, new int[]{RelativeLayout.CENTER_VERTICAL});

        ViewSizeUtil.configViewInRelativeLayout(thirdLoginTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, new int[]{16, 0, 16, 0}, 24, R.color.color_9d9d9f, new int[]{RelativeLayout.CENTER_IN_PARENT});

        ViewSizeUtil.configViewInLinearLayout(wxLoginBtn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 30}, null);
        wxLoginBtn.setMarginSize(16);
        wxLoginBtn.setView(HavePicTextView.PicType.Top, 84, 84, 24, R.color.color_ff484848);
        wxLoginBtn.setText("微信登录");
        wxLoginBtn.setImageResource(R.drawable.icon_wx);

        ViewSizeUtil.configViewInLinearLayout(userPromptBtn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{80, 0, 10, 0}, null);
        userPromptBtn.setView(HavePicTextView.PicType.Left, 32, 32, 24, R.color.color_FF2A2A);
        userPromptBtn.setImageResource(R.drawable.icon_cb_gray_car);

        ViewSizeUtil.configViewInLinearLayout(userPrompt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 64, 0}, null, 24, R.color.color_9d9d9f);
        userPrompt.setSingleLine(false);
    }

    /**
     * Shared by the SMS and third-party paths for any response whose "status" is 200. Any other
     * status shows the "mes" text, and a missing field that getInt or getJSONObject needs raises a
     * JSONException, which shows a generic failure toast.
     */
    private void loginSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                SharedPreferencesUtil.saveUserCode(getActivity(), jsonObject.optString("userCode"));
                JSONObject userObject = jsonObject.getJSONObject("user");
                SharedPreferencesUtil.saveUserTag(getActivity(), userObject.optString("tag", ""));
                SharedPreferencesUtil.saveUserToken(getActivity(), userObject.optString("usertoken"));
                SharedPreferencesUtil.saveUserLogicId(getActivity(), userObject.optString("logicid"));
                // The mobile number from the response is stored. Only when the response has none
                // is the typed phone used instead.
                SharedPreferencesUtil.saveUserPhone(getActivity(),
                        MyStringUtil.isEmpty(userObject.optString("mobile")) ? etPhone.getText().toString().trim() :
                                userObject.optString("mobile"));
                SharedPreferencesUtil.saveMemberErpKey(userObject.optString("member_erpkey"));
                // The "satoken" value is taken from the top-level "usertoken", while the user
                // token saved above comes from the nested "user" object.
                SharedPreferencesUtil.saveSatoken(jsonObject.optString("usertoken"));

                // Binds the push account to the logicid just saved; the results are only printed.
                PushServiceFactory.getCloudPushService().bindAccount(userObject.optString("logicid"), new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        System.out.println("#############################绑定成功");

                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        System.out.println("#############################绑定失败");

                    }
                });
                // Only share type "2" triggers a SendDataHandler call with 12; other values fall
                // through.
                String shareType = SharedPreferencesUtil.getShareType(getActivity());
                switch (shareType) {
                    case "2":
                        new SendDataHandler(getActivity(), 12);
                        break;
                }
                // Listeners of the login-status action receive mActivityType as "type" so they can
                // react to the login.
                Intent loginIntent = new Intent(getString(R.string.login_status_changed));
                loginIntent.putExtra("type", mActivityType);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(loginIntent);

                // Link parameters take priority over the stored recommender map. A non-null but
                // empty mQueryParams sends nothing and also skips the stored map.
                if (mQueryParams != null) {
                    if (mQueryParams.size() > 0) {
                        mQueryParams.put("userLogicid", SharedPreferencesUtil.getUserLogicId(getContext()));
                        String jsonMap = JSONObject.wrap(mQueryParams).toString();
                        Log.i("jsonMap", jsonMap);
                        new SendDataHandler(getActivity(), jsonMap, new SendDataHandler.CreaterRecommenderListener() {
                            @Override
                            public void onSuccess() {
                                SharedPreferencesUtil.saveRecommenderMap("");
                                Intent intent = new Intent();
                                intent.setClass(getContext(), MyInvitationActivity.class);
                                intent.putExtra("goodsId", mQueryParams.get("activityKey"));
                                startActivity(intent);
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    }
                } else {
                    // The stored map string is converted to a map, the user's logicid is added,
                    // and the map is sent as JSON. On success the stored map is cleared so it is
                    // not submitted again, and the invitation screen opens with activityKey as
                    // goodsId.
                    if (!MyStringUtil.isEmpty(mRecommenderMap)) {
                        Map recommenderMap = MyStringUtil.transStringToMap(mRecommenderMap);
                        recommenderMap.put("userLogicid", SharedPreferencesUtil.getUserLogicId(getActivity()));
                        String jsonMap = JSONObject.wrap(recommenderMap).toString();
                        new SendDataHandler(getActivity(), jsonMap, new SendDataHandler.CreaterRecommenderListener() {
                            @Override
                            public void onSuccess() {
                                SharedPreferencesUtil.saveRecommenderMap("");
                                Intent intent = new Intent();
                                intent.setClass(getContext(), MyInvitationActivity.class);
                                intent.putExtra("goodsId", (String) recommenderMap.get("activityKey"));
                                startActivity(intent);
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    }
                }
                // Types 1 to 3 all show the same toast, and any other type shows none. The flag
                // and type are reset either way, so the prompt appears at most once.
                if (SharedPreferencesUtil.getYinDaoBoolean()) {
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

                // The analytics identity is set before the activity finishes.
                SensorsDataAPI.sharedInstance().login(SharedPreferencesUtil.getUserLogicId());
                getActivity().finish();
            } else {
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast("登录失败");
        }
    }

    /**
     * Status 101 offers registration and cancels the countdown that the puzzle callback already
     * started, so the user is not locked out for 60 s. Any other status only shows the server's
     * "mes" text.
     */
    @Override
    public void onGetCode(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            switch (jsonObject.optInt("status")) {
                case 101:
                    new PromptView(getActivity(), jsonObject.optString("mes"), "取消", "去注册", new PromptView.OnClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            // Registration type "1" means the phone path. The typed number is
                            // forwarded, and this screen finishes.
                            Intent intent = new Intent(getActivity(), InputPhoneActivity.class);
                            intent.putExtra("title", "登录注册");
                            intent.putExtra("registeredType", "1");
                            intent.putExtra("phone", etPhone.getText().toString().trim());
                            startActivity(intent);
                            getActivity().finish();
                        }
                    });
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = null;
                    getCodeBtn.setText("获取验证码");
                    getCodeBtn.setClickable(true);
                    count = 0;
                    break;
                default:
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the same countdown state as the 101 case in onGetCode, so the code button is usable
     * again right away.
     */
    @Override
    public void onCodeError() {
        LoadDialogUtils.closeDialog(loadDialogUtils);
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        getCodeBtn.setText("获取验证码");
        getCodeBtn.setClickable(true);
        count = 0;
    }

    /**
     * Closes the login dialog before handing the raw response to loginSuccess, which parses it
     * again.
     */
    @Override
    public void onLogin(String response) {
        LoadDialogUtils.closeDialog(loadDialogUtils);
        loginSuccess(response);
    }

    /**
     * Also resets the code countdown, so after a failed login a new code can be requested at once.
     */
    @Override
    public void onLoginError() {
        LoadDialogUtils.closeDialog(loadDialogUtils);
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        getCodeBtn.setText("获取验证码");
        getCodeBtn.setClickable(true);
        count = 0;
    }

    /**
     * Status 101 sends the user to registration type "2", carrying the third-party openId,
     * channelId and userInfo. Status 200 goes to loginSuccess, and any other status shows "mes".
     */
    @Override
    public void onThirdChannelRegLoginSuccess(String response) {
        LoadDialogUtils.closeDialog(loadDialogUtils);
        try {
            JSONObject jsonObject = new JSONObject(response);
            switch (jsonObject.optInt("status")) {
                case 101:
                    Intent intent = new Intent(getActivity(), InputPhoneActivity.class);
                    intent.putExtra("title", "登录注册");
                    intent.putExtra("registeredType", "2");
                    intent.putExtra("openId", openId);
                    intent.putExtra("channelId", channelId);
                    intent.putExtra("userInfo", userInfo);
                    intent.putExtra("phone", etPhone.getText().toString().trim());
                    startActivity(intent);
                    getActivity().finish();
                    break;
                case 200:
                    loginSuccess(response);
                    break;
                default:
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onThirdChannelRegLoginError() {
        LoadDialogUtils.closeDialog(loadDialogUtils);
    }

    /**
     * 获取所有协议
     */
    @Override
    public void onAgrdespWebSuccess(String response) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // The list is cleared first so a repeated response does not append duplicate agreements. A
        // missing title or content fails the whole parse in the catch below, leaving the list
        // partly filled and the prompt unchanged.
        mAgreementAndDescriptionList.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            switch (jsonObject.optInt("status")) {
                case 200:
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String title = jsonArray.getJSONObject(i).getString("title");
                        String content = jsonArray.getJSONObject(i).getString("content");
                        mAgreementAndDescriptionList.add(new AgreementAndDescriptionBean(title, content));
                    }
                    // The checkbox becomes visible only after the list has loaded with status 200.
                    userPromptBtn.setVisibility(View.VISIBLE);
                    setUserPromptText();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no agreements loaded, setUserPromptText shows the single default link to
     * AgreementAndDescriptionActivity.
     */
    @Override
    public void onAgrdespWebError() {
        LoadDialogUtils.closeDialog(loadingDialog);
        setUserPromptText();
    }

    /**
     * Delivers link parameters. onLink records invitation parameters and the distribute code, and
     * onInstall hands an install URI back to the link SDK with this same listener.
     */
    private UMLinkListener mUmLinkListener = new UMLinkListener() {
        @Override
        public void onLink(String path, HashMap<String, String> params) {
            Log.i("onLink", "onLink: " + params.toString());

            // An empty map is ignored. fissionType "0" keeps the whole map for submission in
            // loginSuccess.
            if (!params.isEmpty()) {
                String s = params.get("fissionType");
                if (!MyStringUtil.isEmpty(s)) {
                    if (s.equals("0")) {
                        // 邀请有礼参数，登录成功后提交
                        mQueryParams = params;
                    }
                }
                String source = params.get("source");
                if (!MyStringUtil.isEmpty(source)) {
                    // Source "myShareInstall" stores the distribute code with the current time.
                    // smsLogin uses both the code and this time to decide whether to send the
                    // code.
                    if (source.equals("myShareInstall")) {
                        SharedPreferencesUtil.setUMLinkDistributeCode(params.get("distributeCode"));
                        SharedPreferencesUtil.setUMLinkTimeMillis(System.currentTimeMillis());
                    }
                }
            }
        }

        @Override
        public void onInstall(HashMap<String, String> params, Uri uri) {
            if (!params.isEmpty() || !uri.toString().isEmpty()) {
                // Only a non-empty URI is passed to handleUMLinkURI, so a map with only parameters
                // and an empty URI does nothing here.
                if (!uri.toString().isEmpty())
                    MobclickLink.handleUMLinkURI(mContext, uri, mUmLinkListener);
            }
        }

        @Override
        public void onError(String s) {
        }
    };
}
