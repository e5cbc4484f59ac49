/*
 * Drives a lease signing screen where the user confirms signing with an SMS code. On start it
 * requests the signer record for the order named in the intent, and that record fills the
 * read-only phone field. Tapping the code button sends the record to request an SMS, stores the
 * returned data and starts a 60-second resend countdown on a Timer. The submit button is enabled
 * only when the phone has 11 characters, the code has 6 and the agreement box is ticked. Tapping
 * it first asks the presenter whether signing is allowed, then shows a confirm dialog whose
 * positive button submits the code and opens LeaseSubmitActivity on status 200. Each request shows
 * a loading dialog that its success or error callback closes.
 */
package com.velsabex.qichetong.ui.mine.activity.lease;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.setting.AgreementAndDescriptionBean;
import com.velsabex.qichetong.presenter.mine.lease.LeaseSignPresenter;
import com.velsabex.qichetong.ui.mine.activity.setting.AgreementAndDescriptionActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.lease.LeaseSignView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认租约计划书类
 */
public class LeaseSignActivity extends BaseMvpActivity<LeaseSignPresenter> implements LeaseSignView, View.OnClickListener {

    private HavePicTextView mHptvTitle;
    private TextView mTvDiYuHao;
    private EditText mEtPhone;
    private LinearLayout mLlCode;
    private EditText mEtCode;
    private ImageView mIvCode;
    private TextView mTvCodeBt;//发送验证码按钮
    private ImageView mIvXieYi;
    private TextView mTvXieYi;
    private TextView mTvBt;

    /**
     * Flipped only by taps on mIvXieYi; every enable check for mTvBt requires it to be true.
     */
    private boolean mIsAgree;//是否勾选同意用户协议

    /**
     * Signer record taken from the data field of the first response. sendLeaseSms copies its
     * account and identity fields, and submitLeaseSmsVerify takes accountNo from it. It stays null
     * until that response arrives with status 200.
     */
    private JSONObject mPersonDataObject;
    /**
     * Data returned by a successful SMS request. Non-null means a code has been sent, which the
     * confirm button checks, and its fields, including srcreqsn, are sent back when the code is
     * submitted.
     */
    private JSONObject mSmsDataObject;

    /**********************倒计时相关参数**********************/
    private Timer mTimer;//计时器
    /**
     * Seconds left before a new code may be requested; 0 means no countdown is running, and
     * onSendLeaseSmsSuccess starts a timer only in that state.
     */
    private int mCount = 0;

    @Override
    protected LeaseSignPresenter createPresenter() {
        return new LeaseSignPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lease_sign);
    }

    @Override
    protected void bindViews() {
        BaseApplication.getInstance().addActivity(this);
        initNewAllTitleBar();
        commonTitle.setText("确认签署");
        mHptvTitle = (HavePicTextView) get(R.id.hptv_lease_sign_title);
        mTvDiYuHao = (TextView) get(R.id.tv_lease_sign_diyuhao);
        mEtPhone = (EditText) get(R.id.et_lease_sign_phone);
        mLlCode = (LinearLayout) get(R.id.ll_lease_sign_code);
        mEtCode = (EditText) get(R.id.et_lease_sign_code);
        mIvCode = (ImageView) get(R.id.iv_lease_sign_code);
        mTvCodeBt = (TextView) get(R.id.tv_lease_sign_code_bt);
        mIvXieYi = (ImageView) get(R.id.iv_lease_sign_xieyi);
        mTvXieYi = (TextView) get(R.id.tv_lease_sign_xieyi);
        mTvBt = (TextView) get(R.id.tv_lease_sign_bt);

        // Sizes and styles are applied only after every view reference above is assigned, because
        // setView uses most of them.
        setView();

        ViewInitUtil.getFocus(commonTitle);
    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mHptvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 40, 40, 92}, null);
        mHptvTitle.setMarginSize(20);
        mHptvTitle.setView(HavePicTextView.PicType.Left, 8, 8, 28, R.color.color_ff484848);
        TextUtils.textBold(mHptvTitle.getTextView());
        mHptvTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvTitle.setText("征信授权协议");
        ViewSizeUtil.configViewInLinearLayout(mTvDiYuHao, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 20, 20}, new int[]{30, 24, 30, 24}, 28, R.color.color_FC664F);
        ViewSizeUtil.configViewInLinearLayout(mEtPhone, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 40, 20}, new int[]{40, 24, 40, 24}, 28, R.color.color_ff484848);
        // The phone field cannot be edited; its text comes only from the signer record set in
        // onGetLeaseSignPersonSuccess, and that setText still fires the phone TextWatcher, which
        // is how the 11-character check runs.
        mEtPhone.setEnabled(false);
        ViewSizeUtil.configViewInLinearLayout(mLlCode, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 40, 40}, null);
        ViewSizeUtil.configViewInLinearLayout(mEtCode, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 20, 0}, new int[]{30, 24, 30, 24}, 28, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mIvCode, 28, 28);
        ViewSizeUtil.configViewInLinearLayout(mTvCodeBt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 32, 0}, null, 28, R.color.color_FC664F);
        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 90, new int[]{40, 62, 40, 0}, null, 30, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mIvXieYi, 28, 28, new int[]{40, 0, 20, 0}, null);
        // Starts with the unchecked icon to match mIsAgree being false; onClick swaps it between
        // this icon and cb_red.
        mIvXieYi.setImageResource(R.drawable.icon_cb_gray_que);
        ViewSizeUtil.configViewInLinearLayout(mTvXieYi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 40, 0}, null, 18, R.color.color_ff999999);
        // Lets the agreement sentence, which grows with each agreement title, wrap onto several
        // lines.
        mTvXieYi.setSingleLine(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The signer request is sent before the agreement text is built; its result arrives later
        // through onGetLeaseSignPersonSuccess.
        getLeaseSignPerson();

        // 用户协议提示
        for (int i = 0; i < 1; i++) {
            String heTongUrl = getIntent().getStringExtra("heTongUrl");
            mAgreementAndDescriptionList.add(new AgreementAndDescriptionBean("扣款授权确认书", heTongUrl));
        }
        // Must come after the list is filled, because the sentence and its clickable ranges are
        // built from the list at call time.
        setUserPromptText();
    }

    @Override
    protected void setListener() {
        mTvCodeBt.setOnClickListener(this);
        mTvBt.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so the button is disabled after its listener
        // is attached; the two watchers and the agreement toggle enable it again.
        mTvBt.setClickable(false);
        mIvCode.setOnClickListener(this);
        mIvXieYi.setOnClickListener(this);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 11 characters is needed here, while the other checks accept 11 or more
                // after trimming; any other length disables the submit button.
                if (s.length() == 11) {
                    if (mIsAgree) {
                        // Example: with an 11-character phone, the box ticked and code 123456
                        // already typed, the button turns clickable with the gradient background;
                        // with code 12345 it stays grey.
                        if (mEtCode.getText().toString().trim().length() >= 6) {
                            mTvBt.setClickable(true);
                            mTvBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_30dp);
                        } else {
                            mTvBt.setClickable(false);
                            mTvBt.setBackgroundResource(R.drawable.tab_acacac_25dp_all);
                        }
                    } else {
                        mTvBt.setClickable(false);
                        mTvBt.setBackgroundResource(R.drawable.tab_acacac_25dp_all);
                    }
                    //让键盘消失的代码
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } else {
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
                // The clear icon shows only while the code field has text; tapping it empties the
                // field, which runs this watcher again and hides the icon.
                if (s.length() > 0){
                    mIvCode.setVisibility(View.VISIBLE);
                }else {
                    mIvCode.setVisibility(View.GONE);
                }

                // Mirrors the phone watcher with the roles swapped: the code must be exactly 6
                // characters untrimmed, and the phone at least 11 after trimming.
                if (s.length() == 6) {
                    if (mIsAgree) {
                        if (mEtPhone.getText().toString().trim().length() >= 11) {
                            mTvBt.setClickable(true);
                            mTvBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_30dp);
                        } else {
                            mTvBt.setClickable(false);
                            mTvBt.setBackgroundResource(R.drawable.tab_acacac_25dp_all);
                        }
                    } else {
                        mTvBt.setClickable(false);
                        mTvBt.setBackgroundResource(R.drawable.tab_acacac_25dp_all);
                    }
                    //让键盘消失的代码
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } else {
                    mTvBt.setClickable(false);
                    mTvBt.setBackgroundResource(R.drawable.tab_acacac_25dp_all);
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
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_lease_sign_code:
                mEtCode.setText("");
                break;
            case R.id.iv_lease_sign_xieyi:
                //点击同意用户协议框
                mIsAgree = !mIsAgree;
                mIvXieYi.setImageResource(mIsAgree ? R.drawable.cb_red : R.drawable.icon_cb_gray_que);
                // Ticking the box re-runs the same three conditions as the watchers, with both
                // lengths trimmed and compared with >=; unticking always disables submission.
                if (mIsAgree) {
                    if (mEtCode.getText().toString().trim().length() >= 6) {
                        if (mEtPhone.getText().toString().trim().length() >= 11) {
                            mTvBt.setClickable(true);
                            mTvBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_30dp);
                        } else {
                            mTvBt.setClickable(false);
                            mTvBt.setBackgroundResource(R.drawable.tab_acacac_25dp_all);
                        }
                    } else {
                        mTvBt.setClickable(false);
                        mTvBt.setBackgroundResource(R.drawable.tab_acacac_25dp_all);
                    }
                } else {
                    mTvBt.setClickable(false);
                    mTvBt.setBackgroundResource(R.drawable.tab_acacac_25dp_all);
                }
                break;
            case R.id.tv_lease_sign_bt:
                // The empty check comes first, so a blank code never reaches the server; the click
                // is tracked before returning because the early return skips the tracking call at
                // the end of onClick.
                if (MyStringUtil.isEmpty(mEtCode.getText().toString().trim())) {
                    MyToast.showToastSHORT("请输入手机验证码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    //点击了确定按钮
                    if (mSmsDataObject != null) {
                        checkLeasePlanDate();
                    } else {
                        MyToast.showToastSHORT("请先获取验证码");
                    }
                }
                break;
            case R.id.tv_lease_sign_code_bt:
                //点击了获取验证码按钮
                if (ViewInitUtil.isFastClick(false)) {
                    if (CommonUtil.isNetworkAvailable(this)) {
                        // sendLeaseSms reads mPersonDataObject, so the signer record must already
                        // have loaded; the phone field itself was filled from that record.
                        if (MyToolsUtil.checkPhone(mEtPhone.getText().toString(), true)) {
                            sendLeaseSms();
                        } else {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    } else {
                        ToastUtils.showToast(getString(R.string.no_network));
                    }
                }
                break;
            default:
                break;
        }
        // Reached by every branch except the two early returns above, which track the click
        // themselves.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 页面销毁时
     */
    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown task, so it posts no further ticks to this activity once
        // it is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    /***************************用户协议相关方法************************************/
    private List<AgreementAndDescriptionBean> mAgreementAndDescriptionList = new ArrayList<>();//用户协议列表

    //设置用户协议文本信息
    private void setUserPromptText() {
        // The prefix is 7 characters long; each clickable range starts at the current content
        // length, so offsets are recorded while the string is built.
        String content = "我已阅读并确认";

        //可点击文字的起止位置
        final int[] ints_start;
        final int[] ints_end;

        //有几个用户协议就有几个点击事件
        final TextStyleUtil.MyClickableSpan[] mySpans;
        if (mAgreementAndDescriptionList.size() > 0) {
            ints_start = new int[mAgreementAndDescriptionList.size()];
            ints_end = new int[mAgreementAndDescriptionList.size()];
            mySpans = new TextStyleUtil.MyClickableSpan[mAgreementAndDescriptionList.size()];
            for (int i = 0; i < mAgreementAndDescriptionList.size(); i++) {
                // Worked example with the one entry titled 扣款授权确认书: start is 7, the entry is the
                // last one, content becomes 我已阅读并确认《扣款授权确认书》 and end is 16, so the span covers the
                // title marks and the title.
                ints_start[i] = content.length();
                if (i == mAgreementAndDescriptionList.size() - 1) {
                    content = content + "《" + mAgreementAndDescriptionList.get(i).getTitle() + "》";
                    ints_end[i] = content.length();
                } else {
                    content = content + "《" + mAgreementAndDescriptionList.get(i).getTitle() + "》和";
                    // For entries before the last, the trailing 和 is appended but left out of the
                    // span by ending one character early.
                    ints_end[i] = content.length() - 1;
                }
                // The loop index is copied into a final local so each anonymous span opens its own
                // entry.
                final int finalI = i;
                mySpans[i] = new TextStyleUtil.MyClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(LeaseSignActivity.this, CommonWebActivity.class);
                        intent.putExtra("title", mAgreementAndDescriptionList.get(finalI).getTitle());
                        // Index 1 passes a url extra to CommonWebActivity; every other index
                        // passes the entry's content, here the heTongUrl extra, under the content
                        // key.
                        if (finalI == 1) {
                            intent.putExtra("url", "http://app.example:9090/vhtml/privacyPolicy"); //通过Intent传递url参数
                        } else {
                            intent.putExtra("content", mAgreementAndDescriptionList.get(finalI).getContent());
                        }
                        startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                };
            }
        } else {
            // With no entries, a single span starts at 7, right after the prefix, and runs to the
            // end of the string, covering the app-name agreement title.
            ints_start = new int[]{7};
            content = "我已阅读并确认《" + getString(R.string.app_name) + "用户协议》";
            ints_end = new int[]{content.length()};
            mySpans = new TextStyleUtil.MyClickableSpan[]{new TextStyleUtil.MyClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(LeaseSignActivity.this, AgreementAndDescriptionActivity.class);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }
            }};
        }

        TextStyleUtil textStyleUtil = new TextStyleUtil(content);
        textStyleUtil.addTextClick(ints_start, ints_end, mySpans);
        // LinkMovementMethod is what lets the clickable spans receive taps; without it the text
        // shows but taps do nothing.
        mTvXieYi.setMovementMethod(LinkMovementMethod.getInstance());
        mTvXieYi.setText(textStyleUtil.getBuilder());
    }

    /**
     * 获取确认租约计划书人员
     */
    private void getLeaseSignPerson() {
        try {
            JSONObject object = new JSONObject();
            // The orderIdJinDu intent extra identifies the order in all four requests made by this
            // screen.
            object.put("orderId", getIntent().getStringExtra("orderIdJinDu"));
            object.put("userPhone", SharedPreferencesUtil.getUserPhone(this));
            // A missing presenter, or one whose view is null, is rebuilt before each request; the
            // other three request methods use the same guard.
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // The dialog stored in loadingDialog is closed by both the success and the error
            // callback of this request.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getLeaseSignPerson(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送验证码
     */
    private void sendLeaseSms() {
        try {
            JSONObject object = new JSONObject();
            object.put("accountName", mPersonDataObject.optString("accountName"));
            object.put("accountNo", mPersonDataObject.optString("accountNo"));
            object.put("accountProp", mPersonDataObject.optString("accountProp"));
            object.put("tel", mPersonDataObject.optString("tel"));
            object.put("id", mPersonDataObject.optString("id"));
            object.put("idType", mPersonDataObject.optString("idType"));
            // remark is always sent as an empty string.
            object.put("remark", "");
            object.put("orderId", getIntent().getStringExtra("orderIdJinDu")); // 订单号
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.sendLeaseSms(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //弹出对话框
    private void showDialogBt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否确认签署");
        //确认操作
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only the positive button submits; the negative button just tracks the tap and
                // lets the dialog close.
                submitLeaseSmsVerify();
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            }
        });
        //取消操作
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            }
        });
        builder.show();
    }

    /**
     * 提交手机号和验证码
     */
    private void submitLeaseSmsVerify() {
        try {
            JSONObject object = new JSONObject();
            // Most fields are copied from the SMS response in mSmsDataObject; vercode is the
            // trimmed text of the code field.
            object.put("idType", mSmsDataObject.optString("idType"));
            object.put("accountName", mSmsDataObject.optString("accountName"));
            object.put("srcreqsn", mSmsDataObject.optString("srcreqsn"));
            object.put("accountNo", mSmsDataObject.optString("accountNo"));
            object.put("tel", mSmsDataObject.optString("tel"));
            object.put("id", mSmsDataObject.optString("id"));
            object.put("vercode", mEtCode.getText().toString().trim());
            object.put("accountProp", mSmsDataObject.optString("accountProp"));
            object.put("orderId", getIntent().getStringExtra("orderIdJinDu")); // 订单号
            object.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this)); // 会员key
            // accountNo is put a second time, from the signer record; JSONObject.put replaces an
            // existing key, so this is the value that is sent.
            object.put("accountNo", mPersonDataObject.optString("accountNo"));
            object.put("shopErpkey", getIntent().getStringExtra("billorgunitid")); // 店铺key
            object.put("userPhone", SharedPreferencesUtil.getUserPhone(this)); // 用户手机号
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.submitLeaseSmsVerify(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否可以签署
     */
    private void checkLeasePlanDate() {
        try {
            JSONObject object = new JSONObject();
            object.put("orderId", getIntent().getStringExtra("orderIdJinDu"));
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.checkLeasePlanDate(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**************************MVPView回调方法***********************************/

    @Override
    public void onGetLeaseSignPersonSuccess(String json) {
        // Each callback closes the loading dialog first, on success and on error alike.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(json);
            // Only status 200 is accepted; otherwise the message in mes is shown and the phone
            // field stays empty. A missing data object throws JSONException, which is caught and
            // only printed.
            if (object.optInt("status") == 200) {
                mPersonDataObject = object.getJSONObject("data");
            } else {
                MyToast.showToastSHORT(object.optString("mes"));
                return;
            }
            // Setting the text fires the phone TextWatcher, which hides the keyboard and updates
            // the submit button if the number has 11 characters.
            mEtPhone.setText(mPersonDataObject.optString("tel"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetLeaseSignPersonError(Throwable e) {
        // An error only closes the dialog; no message is shown and the phone field stays empty.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onSendLeaseSmsSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(json);
            if (object.optInt("status") == 200) {
                mSmsDataObject = object.getJSONObject("data");
            } else {
                MyToast.showToastSHORT(object.optString("mes"));
                return;
            }
            // A countdown starts only when none is running, so a second successful response during
            // the countdown adds no second timer. Example: mCount becomes 60, the first tick after
            // one second shows 59秒后重新发送, the tick that reaches 0 shows 0秒后重新发送, and the following
            // tick, about 61 seconds in, restores the button.
            if (mCount == 0) {
                mCount = 60;
                mTimer = new Timer();
                CountTimerTask mTimerTask = new CountTimerTask();
                // The first run comes after 1000 ms, then one every 1000 ms on the Timer's own
                // thread.
                mTimer.schedule(mTimerTask, 1000, 1000);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSendLeaseSmsError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // A failed SMS request clears any countdown and makes the code button active again, with
        // its original colour and text.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
        mCount = 0;
        mTvCodeBt.setClickable(true);
        mTvCodeBt.setTextColor(getResources().getColor(R.color.color_FC664F));
        mTvCodeBt.setText("获取验证码");
    }

    @Override
    public void onSubmitLeaseSmsVerifySuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(json);
            // On status 200 the submit screen opens; this activity is not finished here.
            if (object.optInt("status") == 200) {
                startActivity(new Intent(LeaseSignActivity.this, LeaseSubmitActivity.class));
            } else {
                MyToast.showToastSHORT(object.optString("mes"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitLeaseSmsVerifyError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onCheckLeasePlanDateSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(json);
            // Only status 200 shows the confirm dialog, and the code is submitted only from that
            // dialog.
            if (object.optInt("status") == 200) {
                showDialogBt();
            } else {
                MyToast.showToastSHORT(object.optString("mes"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckLeasePlanDateError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    //验证码重新发送的倒计时任务
    private class CountTimerTask extends TimerTask {
        /**
         * Runs on the Timer thread, so every view and mCount change is posted to the main thread
         * with runOnUiThread.
         */
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    // If the button reference is gone, the timer is cancelled and cleared instead
                    // of updating the view.
                    if (mTvCodeBt == null) {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        return;
                    }
                    // Each tick decrements mCount and keeps the code button disabled and grey
                    // while it shows the remaining seconds.
                    if (mCount != 0) {
                        mCount--;
                        mTvCodeBt.setText(mCount + "秒后重新发送");
                        mTvCodeBt.setClickable(false);
                        mTvCodeBt.setTextColor(getResources().getColor(R.color.color_ffa3a3a3));
                    } else {
                        mCount = 0;
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        mTvCodeBt.setClickable(true);
                        mTvCodeBt.setTextColor(getResources().getColor(R.color.color_FC664F));
                        mTvCodeBt.setText("获取验证码");
                    }
                }
            });
        }
    }
}
