/*
 * Drives a real-name verification screen where the user types a name, ID number and bank card,
 * requests an SMS code for the phone number stored in preferences, and then submits that code.
 * Clicks on the code and submit buttons check the inputs and pass JSON strings to
 * InfoApprovePresenter, whose results come back through the InfoApproveView callbacks here. A
 * successful code request starts SmsAsyncTask, a 60-second countdown that shares the count field
 * with the fragment and keeps the code button unclickable until it ends. A successful submit
 * broadcasts a local status change, stores the name and a verified flag, and closes the activity.
 */
package com.velsabex.qichetong.ui.mine.fragment.userinfo;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.mine.userinfo.InfoApprovePresenter;
import com.velsabex.qichetong.ui.mine.activity.userinfo.SupportingBankActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.userinfo.InfoApproveView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证
 */
@SensorsDataFragmentTitle(title = "银行卡识别")
public class InfoApproveFragment extends BaseMvpFragment<InfoApprovePresenter> implements InfoApproveView, View.OnClickListener, ScreenAutoTracker {


    /**
     * Created only in sendInfo, just before the submit request; closed by onDoCodeValidCodeSuccess
     * and onDoInfoValidError.
     */
    private Dialog loadingDialog;

    private LinearLayout infoLayout;
    /**
     * Holds the stored phone number, but processLogic masks it in place, so afterwards it no
     * longer has the full number; that is why getCode reads the phone from preferences again.
     */
    private StringBuffer phoneNo;


    private HavePicTextView nameTitle;
    private EditText nameET;

    private HavePicTextView idCardTitle, showSupportBank;
    private EditText idCardET;


    private HavePicTextView bankCardTitle;
    private EditText bankCardET;

    private HavePicTextView phoneTitle;
    private TextView mTvPhone;

    private HavePicTextView smsCodeTitle;
    private EditText smsCodeET;

    private TextView submit, getSmsCode;
    /**
     * The countdown now running, if any, kept so a new code request or onDestroy can cancel it.
     */
    private SmsAsyncTask smsAsyncTask;
    /**
     * Seconds left in the countdown, shared by the fragment and SmsAsyncTask: the task counts it
     * down, onPostExecute sets it back to 60, and onDestroy sets it to zero.
     */
    private int count = 60;


    @Override
    protected View loadViewLayout(LayoutInflater pInflater, ViewGroup pContainer) {
        return pInflater.inflate(R.layout.fragment_real_name_approve, null);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews(View mainView) {
        // Only the support-bank link and the two buttons get click listeners, all routed to
        // onClick; setView runs last because it styles the views looked up here.
        infoLayout = get(R.id.info_layout);

        nameTitle = get(R.id.name_title);
        nameET = get(R.id.name_et);

        idCardTitle = get(R.id.id_card_title);
        idCardET = get(R.id.id_card_et);

        bankCardTitle = get(R.id.bank_card_title);
        bankCardET = get(R.id.bank_card_et);

        showSupportBank = get(R.id.show_support_bank);
        showSupportBank.setOnClickListener(this);

        phoneTitle = get(R.id.phone_title);
        mTvPhone = get(R.id.tv_phone);

        smsCodeTitle = get(R.id.sms_code_title);
        smsCodeET = get(R.id.sms_code_et);

        getSmsCode = get(R.id.get_sms_code);
        getSmsCode.setOnClickListener(this);
        submit = get(R.id.submit);
        submit.setOnClickListener(this);
        setView();
    }

    @Override
    protected void processLogic() {
        ViewInitUtil.getFocus(infoLayout);
        phoneNo = new StringBuffer(SharedPreferencesUtil.getUserPhone(getContext()));

        nameET.setEnabled(true);
        idCardET.setEnabled(true);
        bankCardET.setEnabled(true);

        // With no stored phone the masking is skipped and the phone row stays empty.
        if (!MyStringUtil.isEmpty(phoneNo.toString())) {
            // For an 11-digit number such as 13812345678, replace(3, 7, "****") gives 138****5678,
            // keeping the first three and last four digits.
            mTvPhone.setText(phoneNo.replace(3, phoneNo.length() - 4, "****"));
        }
        // Puts the cursor after any text already in the name field.
        nameET.setSelection(nameET.getText().length());

    }

    /**
     * Builds one JSON string from the three inputs, the stored phone and the login id for the code
     * request. If the presenter has lost its view, a new one bound to this fragment is made first
     * so the result still reaches the callbacks here.
     */
    private void getCode() {
        JSONObject object = new JSONObject();
        try {
            object.put("cardno", bankCardET.getText().toString().trim());
            object.put("mobile", SharedPreferencesUtil.getUserPhone(getContext()));
            object.put("idno", idCardET.getText().toString().trim());
            object.put("name", nameET.getText().toString().trim());
            object.put("userLogicid", CommonUtil.CheckLogin(getActivity()));
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getCode(getActivity(), object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the login id and the typed code; the name, ID and card reach the presenter only
     * through getCode. The loading dialog shown here stays up until a result callback closes it.
     */
    private void sendInfo() {
        JSONObject param = new JSONObject();
        try {
            param.put("userLogicid", CommonUtil.CheckLogin(getActivity()));
            param.put("code", smsCodeET.getText().toString().trim());
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loadding));
            mvpPresenter.approve(getActivity(), param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Zeroing count and cancelling the task make the countdown loop exit on its next check.
        // cancel(true) also interrupts the current sleep, and that InterruptedException is caught inside the loop.
        count = 0;
        if (smsAsyncTask != null) {
            smsAsyncTask.cancel(true);
        }
    }

    /**
     * Lays out each row as a dotted label on the left with its field to the right of it; the phone
     * row uses a TextView, so the number is shown but cannot be edited.
     */
    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(infoLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{28, 38, 28, 38});

        initTitleView(nameTitle, "姓　名：");
        initContentView(nameET, "请输入真实姓名", R.id.name_title);

        initTitleView(idCardTitle, "身份证：");
        initContentView(idCardET, "请输入身份证号", R.id.id_card_title);

        initTitleView(bankCardTitle, "银行卡：");
        initContentView(bankCardET, "请输入银行卡号", R.id.bank_card_title);

        initTitleView(phoneTitle, "手机号：");
        ViewSizeUtil.configViewInRelativeLayout(mTvPhone, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 30, R.color.bg_color_000000, new int[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.RIGHT_OF}, new int[]{RelativeLayout.TRUE, R.id.phone_title});

        initTitleView(smsCodeTitle, "验证码：");
        initContentView(smsCodeET, "请输验证码", R.id.sms_code_title);

        ViewSizeUtil.configViewInRelativeLayout(getSmsCode, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null,
                new int[]{14, 8, 14, 8}, 24,
                R.color.color_ff333333, new int[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT});

        // The support-bank link is centred under the form as underlined red text with an arrow
        // image on its right.
        ViewSizeUtil.configViewInRelativeLayout(showSupportBank, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 38, 0, 0}, null, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        showSupportBank.setMarginSize(0);
        showSupportBank.setView(HavePicTextView.PicType.Right, 30, 30, 26, R.color.color_fff24927);
        TextUtils.addBottomLine(showSupportBank.getTextView());
        showSupportBank.setText("查看支持银行");
        showSupportBank.setImageResource(R.drawable.right_red_icon);

        // The submit button spans the width and sits at the bottom of its parent, with centred
        // text.
        ViewSizeUtil.configViewInRelativeLayout(submit, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, 0, 28, 28},
                new int[]{0, 18, 0, 18}, 34,
                R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        submit.setGravity(Gravity.CENTER);
    }

    /**
     * Styles a row label as text with a small point image on its left.
     */
    private void initTitleView(HavePicTextView view, String title) {
        ViewSizeUtil.configViewInRelativeLayout(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 48, 20},
                null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        view.setMarginSize(16);
        view.setView(HavePicTextView.PicType.Left, 8, 8, 30, R.color.bg_color_000000);
        view.setText(title + "");
        view.setImageResource(R.drawable.color_fff24724_point_bg);
    }

    private void initContentView(EditText editText, String contentHint, int titleId) {

        // CENTER_VERTICAL is paired with RelativeLayout.TRUE and RIGHT_OF with titleId, so each
        // field sits beside the label it belongs to.
        ViewSizeUtil.configViewInRelativeLayout(editText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 30, R.color.bg_color_000000, new int[]{RelativeLayout.CENTER_VERTICAL, RelativeLayout.RIGHT_OF}, new int[]{RelativeLayout.TRUE, titleId});
        editText.setHint(contentHint + "");
    }

    @Override
    protected InfoApprovePresenter createPresenter() {
        return new InfoApprovePresenter(this);
    }

    @Override
    public void onDoCodeValidCodeSuccess(String pS) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(pS);
            if (object.optInt("status") == 200) {
                //通知实名认证状态变更
                Intent intent = new Intent();
                intent.setAction("real_name_approve_change");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                SharedPreferencesUtil.saveData(getActivity(), "appName", nameET.getText().toString());
                SharedPreferencesUtil.saveData(getActivity(), "isVerfiy", "1");
                getActivity().finish();
            }
            if (object.has("mes")) {
                ToastUtils.showToast(object.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDoCodeValidError(Throwable pE) {

    }

    @Override
    public void onDoInfoValidSuccess(String pS) {
        try {
            JSONObject object = new JSONObject(pS);
            if (object.optInt("status") == 200) {
                if (smsAsyncTask != null) {
                    smsAsyncTask.cancel(true);
                }
                smsAsyncTask = new SmsAsyncTask();
                smsAsyncTask.execute();
            } else {
                getSmsCode.setClickable(true);
            }

            if (object.has("mes")) {
                ToastUtils.showToast(object.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDoInfoValidError(Throwable pE) {
        LoadDialogUtils.closeDialog(loadingDialog);
        getSmsCode.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // Each early return records the click for analytics itself, because return skips the
        // shared trackViewOnClick at the end; this way every click is recorded once, whichever
        // branch runs.
        switch (v.getId()) {
            case R.id.get_sms_code:
                if (MyStringUtil.isEmpty(nameET.getText().toString())) {
                    ToastUtils.showToast("请输入真实姓名");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (MyStringUtil.isEmpty(idCardET.getText().toString())) {
                    ToastUtils.showToast("请输入正确的身份证号");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (MyStringUtil.isEmpty(bankCardET.getText().toString())) {
                    ToastUtils.showToast("请输入银行卡号");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The check runs on the phone number in preferences, not on anything typed, and
                // its result alone decides whether to go on.
                if (!MyToolsUtil.checkPhone(
                        SharedPreferencesUtil.getUserPhone(getContext()), true)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The button is disabled before the request so repeated taps cannot send several;
                // a result callback or the end of the countdown turns it back on.
                getSmsCode.setClickable(false);
                getCode();
                break;
            case R.id.submit:
                if (MyStringUtil.isEmpty(nameET.getText().toString())) {
                    ToastUtils.showToast("请输入真实姓名");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Submit is stricter than the code request: the ID must be exactly 18 characters,
                // so a 15-character entry that passed the code step is rejected here.
                if (MyStringUtil.isEmpty(idCardET.getText().toString()) || idCardET.getText().length() != 18) {
                    ToastUtils.showToast("请输入正确的身份证号");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (MyStringUtil.isEmpty(bankCardET.getText().toString())) {
                    ToastUtils.showToast("请输入银行卡号");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!MyToolsUtil.checkPhone(
                        SharedPreferencesUtil.getUserPhone(getContext()), true)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (MyStringUtil.isEmpty(smsCodeET.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The keyboard is hidden before sendInfo puts the loading dialog up.
                MyToolsUtil.hideSoftInputFromWindow(getActivity());
                sendInfo();
                break;
            case R.id.show_support_bank:
                //查看支持银行
                startActivity(new Intent(getActivity(), SupportingBankActivity.class));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * An inner class, so it reads and writes the fragment's count and updates getSmsCode directly.
     */
    public class SmsAsyncTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The loop ends when count reaches zero or the task is cancelled.
            // It publishes 60 down to 1, one value per second, about 60 seconds in all.
            while (count > 0 && !isCancelled()) {
                publishProgress(count);
                count--;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            getSmsCode.setText(values[0] + "秒可重发");
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getSmsCode.setText("获取验证码");
            getSmsCode.setClickable(true);
            count = 60;
        }
    }


    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$platform", "2");
        properties.put("$module", "实名认证");
        properties.put("$module_biz", "我的");
        return properties;
    }

    @Override
    public String getScreenUrl() {
        return "InfoApproveFragment";
    }
}
