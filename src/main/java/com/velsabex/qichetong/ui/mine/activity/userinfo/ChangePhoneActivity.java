/*
 * Lets the user replace the account's phone number by entering a new number and an SMS
 * verification code, then submitting both through ChangePhonePresenter. Two text watchers turn the
 * get-code and submit buttons on or off from the input lengths. A code request starts a 60-second
 * countdown on a java.util.Timer, whose task posts each tick to the UI thread. The presenter's
 * results come back through the ChangePhoneView callbacks here. On success the new number is saved
 * locally, a login-status broadcast is sent, result 116 is set, and ChangePhoneSuccessActivity
 * opens. mCount, mCodeType and mTimer are shared by the click handler, the watchers, the error
 * callback and the countdown task.
 */
package com.velsabex.qichetong.ui.mine.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.mine.userinfo.ChangePhonePresenter;
import com.velsabex.qichetong.ui.mine.view.userinfo.UserTitleContentPop;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.userinfo.ChangePhoneView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换手机号
 */
public class ChangePhoneActivity extends BaseMvpActivity<ChangePhonePresenter> implements ChangePhoneView, View.OnClickListener {

    //标题
    private LinearLayout mLlFinish;
    private ImageView mIvFinish;
    //介绍
    private TextView mTvNumberTitle;
    private EditText mEtNumber;
    private LinearLayout mLlCode;
    private EditText mEtCode;
    private View mViewCode;
    private TextView mTvCodeBt;
    private TextView mTvBt;
    /**
     * A new Timer is created for each code request. It is cancelled when the countdown ends, on a
     * code error, or in onDestroy.
     */
    private Timer mTimer; // 计时器
    /**
     * Seconds left in the current countdown. Zero means no countdown is running, and onClick sends
     * a new code request only in that state.
     */
    private int mCount = 0;
    /**
     * The number watcher checks this flag, so editing the number during a countdown cannot
     * re-enable the get-code button.
     */
    private boolean mCodeType = true;   //true 可以获取验证码，false则不可以

    @Override
    protected ChangePhonePresenter createPresenter() {
        // changeUserMobile also calls this to rebuild the presenter when it is missing or has lost
        // its view.
        return new ChangePhonePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_change_phone);
    }

    @Override
    protected void bindViews() {
        //标题
        mLlFinish = get(R.id.ll_change_phone_finish);
        mIvFinish = get(R.id.iv_change_phone_finish);
        //介绍
        mTvNumberTitle = get(R.id.tv_change_phone_number_title);
        mEtNumber = get(R.id.et_change_phone_number);
        mLlCode = get(R.id.ll_change_phone_code);
        mEtCode = get(R.id.et_change_phone_code);
        mViewCode = get(R.id.view_change_phone_code);
        mTvCodeBt = get(R.id.tv_change_phone_code_bt);
        mTvBt = get(R.id.tv_change_phone_bt);
        //设置样式
        setView();
        ViewInitUtil.getFocus(mLlFinish);
    }

    /**
     * Applies fixed sizes, hints and colours. The get-code text starts grey (AAAAAA), which
     * matches the disabled state that setListener sets for it.
     */
    private void setView(){
        //标题
        ViewSizeUtil.configViewInLinearLayout(mLlFinish, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 20, 80}, new int[]{20, 20, 20, 20});
        ViewSizeUtil.configViewInLinearLayout(mIvFinish, 24, 24);
        //介绍
        ViewSizeUtil.configViewInLinearLayout(mTvNumberTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{52, 0, 20, 0}, new int[]{26, 20, 26, 20}, 28, R.color.color_FD6351);
        ViewSizeUtil.configViewInLinearLayout(mEtNumber, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 52, 0}, new int[]{44, 20, 44, 20}, 28, R.color.color_ff333333);
        mEtNumber.setHintTextColor(getResources().getColor(R.color.color_ff999999));
        mEtNumber.setHint("输入手机号");
        //验证码
        ViewSizeUtil.configViewInLinearLayout(mLlCode, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{52, 32, 52, 66}, null);
        ViewSizeUtil.configViewInLinearLayout(mEtCode, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, new int[]{42, 20, 42, 20}, 28, R.color.color_ff333333);
        mEtCode.setHint("输入验证码");
        mEtCode.setHintTextColor(getResources().getColor(R.color.color_ff999999));
        ViewSizeUtil.configViewInLinearLayout(mViewCode, 2, 26);
        ViewSizeUtil.configViewInLinearLayout(mTvCodeBt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{20, 0, 32, 0}, null, 24, R.color.color_AAAAAA);
        mTvCodeBt.setGravity(Gravity.CENTER_VERTICAL);
        //按钮
        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 80, new int[]{52, 0, 52, 30}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
        TextUtils.textBold(mTvBt);
    }

    @Override
    protected void setListener() {
        //标题
        mLlFinish.setOnClickListener(this);
        //点击获取验证码
        mTvCodeBt.setOnClickListener(this);
        //提交
        mTvBt.setOnClickListener(this);

        //按钮默认不可用
        mTvBt.setClickable(false);

        //EditText添加文本监听
        mEtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check uses the raw length, untrimmed. At 11 or more characters the keyboard
                // is hidden and the get-code button is enabled unless a countdown is running.
                // Submit is enabled only if the trimmed code has at least 6 characters. For
                // example, "13800000000" with an empty code enables get-code but leaves submit
                // grey. Below 11 characters, both buttons are disabled.
                if (s.toString().length() >= 11){
                    //让输入法自动隐藏
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    if (mCodeType){
                        //获取验证码可用性
                        mTvCodeBt.setClickable(true);
                        mTvCodeBt.setTextColor(getResources().getColor(R.color.color_FD6151));
                    }

                    if (mEtCode.getText().toString().trim().length() >= 6){
                        //按钮可用性
                        mTvBt.setClickable(true);
                        mTvBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_30dp);
                    }else {
                        mTvBt.setClickable(false);
                        mTvBt.setBackgroundResource(R.drawable.tab_acacac_25dp_all);
                    }
                }else {
                    //获取验证码可用性
                    mTvCodeBt.setClickable(false);
                    mTvCodeBt.setTextColor(getResources().getColor(R.color.color_AAAAAA));
                    //按钮可用性
                    mTvBt.setClickable(false);
                    mTvBt.setBackgroundResource(R.drawable.tab_acacac_25dp_all);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only when the code is exactly 6 characters and the trimmed
                // number has at least 11. A seventh character goes to the else branch and disables
                // submit again.
                if (s.length() == 6){
                    if (mEtNumber.getText().toString().trim().length() >= 11){
                        //按钮可用性
                        mTvBt.setClickable(true);
                        mTvBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_30dp);
                    }else {
                        mTvBt.setClickable(false);
                        mTvBt.setBackgroundResource(R.drawable.tab_acacac_25dp_all);
                    }
                    //让输入法自动隐藏
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }else {
                    //按钮可用性
                    mTvBt.setClickable(false);
                    mTvBt.setBackgroundResource(R.drawable.tab_acacac_25dp_all);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //获取验证码可用性
        mTvCodeBt.setClickable(false);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Opens a loading dialog that onChangeUserMobileSuccess or onChangeUserMobileError closes. It
     * then sends the stored user logic id, the trimmed number and the trimmed code.
     */
    private void changeUserMobile(){
        if (mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        // Sends the number as trimmed text. onChangeUserMobileSuccess later reads the field again
        // to save and display it.
        mvpPresenter.changeUserMobile(SharedPreferencesUtil.getUserLogicId(this), mEtNumber.getText().toString().trim(), mEtCode.getText().toString().trim());
    }

    @Override
    public void onClick(View view) {
        // Each early return calls trackViewOnClick itself, because returning skips the shared call
        // at the end of this method.
        switch (view.getId()){
            //标题
            case R.id.ll_change_phone_finish:
                // The left button finishes the screen. The right button does nothing, so the user
                // stays and can keep editing.
                new UserTitleContentPop(this, "取消更换手机号？", "", "取消","继续更换", true, false, new UserTitleContentPop.OnUserTitleContentPopListener() {
                    @Override
                    public void onLeftBtClick() {
                        finish();
                    }

                    @Override
                    public void onRightBtClick() {

                    }
                });
                break;
            //提交
            case R.id.tv_change_phone_bt:
                //判断手机号
                if (!MyToolsUtil.checkPhone(mEtNumber.getText().toString(), true)){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // An empty code stops submission with a toast, even though the watchers normally
                // keep submit disabled until 6 characters are entered.
                if (MyStringUtil.isEmpty(mEtCode.getText().toString().trim())){
                    MyToast.showToastSHORT("请输入验证码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                //提交修改
                changeUserMobile();

                break;
            //获取验证码
            case R.id.tv_change_phone_code_bt:
                // Returns at once unless isFastClick(false) returns true. The network check and
                // the phone check follow in that order.
                if (!ViewInitUtil.isFastClick(false)){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.showToast(getString(R.string.no_network));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                //判断手机号
                if (!MyToolsUtil.checkPhone(mEtNumber.getText().toString(), true)){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                //倒计时
                if (mCount == 0){
                    //获取验证码
                    mvpPresenter.getOwnInfoCode(mEtNumber.getText().toString());
                    mCount = 60;
                    mTimer = new Timer();
                    CountTimerTask mTimerTask = new CountTimerTask();
                    // The first tick fires after 1000 ms and then every 1000 ms. Starting from 60,
                    // ticks 1 to 60 show 59S down to 0S, and tick 61 takes the reset branch, so
                    // the button comes back about 61 seconds after the click.
                    mTimer.schedule(mTimerTask, 1000, 1000);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press shows the same confirmation popup as the title button. super is
        // never called, and false is returned for every key.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            new UserTitleContentPop(this, "取消更换手机号？", "", "取消","继续更换", true, false, new UserTitleContentPop.OnUserTitleContentPopListener() {
                @Override
                public void onLeftBtClick() {
                    finish();
                }

                @Override
                public void onRightBtClick() {

                }
            });
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops pending ticks from posting UI updates to a destroyed screen.
        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    //获取验证码成功
    @Override
    public void onGetCode(String result) {
        try {
            // The "mes" text is shown whatever the status is. If the JSON is malformed, the
            // exception is printed and no toast appears.
            JSONObject jsonObject = new JSONObject(result);
            jsonObject.optInt("status");
            ToastUtils.showToast(jsonObject.optString("mes"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取验证码错误
    @Override
    public void onCodeError() {
        // Resets the countdown state so the user can request a code again at once. The cancelled
        // Timer stays in mTimer and is replaced on the next request.
        mCount = 0;
        if (mTimer != null){
            mTimer.cancel();
        }
        mTvCodeBt.setClickable(true);
        mTvCodeBt.setTextColor(getResources().getColor(R.color.color_FD6151));
        mTvCodeBt.setText("获取验证码");
        mCodeType = true;
    }

    //成功修改手机号
    @Override
    public void onChangeUserMobileSuccess(String result) {
        // The dialog is closed before parsing, so it goes away whether the status is 200, another
        // status, or unparseable.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.optInt("status");
            // Only status 200 takes the success path. It saves the number, broadcasts the login
            // change, sets result 116 before finish so the caller receives it, and opens the
            // success screen. Any other status just shows "mes" and leaves the inputs for another
            // try.
            if (status == 200){
                ToastUtils.showToast(jsonObject.optString("mes"));
                //更换本地登录手机号
                SharedPreferencesUtil.saveUserPhone(this, mEtNumber.getText().toString().trim());

                //发送广播登录状态改变
                Intent intent = new Intent(getString(R.string.login_status_changed));
                LocalBroadcastManager.getInstance(ChangePhoneActivity.this).sendBroadcast(intent);

                setResult(116, new Intent());

                Intent intentSuccess = new Intent(this,  ChangePhoneSuccessActivity.class);
                // The message passes the number through MyStringUtil.addEncryptionPhone.
                // ChangePhoneSuccessActivity shows this text from the "content" extra.
                intentSuccess.putExtra("content", "下次登录请使用新手机号" + MyStringUtil.addEncryptionPhone(mEtNumber.getText().toString().trim()) + "登录");
                startActivity(intentSuccess);
                finish();
            }else {
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChangeUserMobileError() {
        // Only the dialog is closed. The inputs and button states stay as they were, so the user
        // can submit again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * run executes on the Timer's background thread and posts to the UI thread. That way every
     * read and write of mCount and the views happens on the main thread, the same thread as
     * onClick and onCodeError.
     */
    private class CountTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the button reference is null, the timer is cancelled and the task stops,
                    // so no further ticks do anything.
                    if (mTvCodeBt == null){
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        return;
                    }
                    // While seconds remain, each tick decrements mCount, shows the remaining
                    // seconds, and keeps the button grey and disabled. At 0 the timer is cancelled
                    // and the button returns to its enabled "get code" state.
                    if (mCount != 0) {
                        mCount--;
                        mTvCodeBt.setText("重新获取" + mCount +"S");
                        mTvCodeBt.setClickable(false);
                        mTvCodeBt.setTextColor(getResources().getColor(R.color.color_AAAAAA));
                        mCodeType = false;
                    } else {
                        mCount = 0;
                        if (mTimer != null){
                            mTimer.cancel();
                        }
                        mTvCodeBt.setClickable(true);
                        mTvCodeBt.setTextColor(getResources().getColor(R.color.color_FD6151));
                        mTvCodeBt.setText("获取验证码");
                        mCodeType = true;
                    }
                }
            });
        }
    }
}
