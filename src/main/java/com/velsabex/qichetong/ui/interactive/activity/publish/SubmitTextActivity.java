/*
 * Lets the user write a text-only post of at most 150 characters and send it through the
 * presenter. The stored phone and logic id are read once when the views are bound. A tap on the
 * send view checks the text, disables the view, shows a loading dialog and calls the presenter.
 * The presenter's reply in sendTxt, or its failure in sendTxtError, re-enables the view and closes
 * the dialog. Usage of the screen is recorded from processLogic until onStop.
 */
package com.velsabex.qichetong.ui.interactive.activity.publish;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.interactive.publish.SubTextPresenter;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.interactive.publish.SubTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitTextActivity extends BaseMvpActivity<SubTextPresenter> implements SubTextView,View.OnClickListener {
    private EditText etTxtStatus;
    private TextView contentNum;
    private TextView subtxtSend;
    private String user_logicid = "";
    private String phone = "";
    /**
     * 加载弹框
     */
    private Dialog loadDialogUtils;
    @Override
    protected SubTextPresenter createPresenter() {
        return new SubTextPresenter(this);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.submit_text_layout);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);
        this.etTxtStatus = (EditText) get(R.id.et_txt_status);
        this.contentNum = (TextView) get(R.id.content_num);
        this.subtxtSend = (TextView) get(R.id.subtxt_send);

        // These are read only here; user_logicid is sent with each post, and phone is handed to
        // the login screen on status 101.
        phone=SPUtil.get(this,"userinfo","phone","").toString();
        user_logicid = SPUtil.get(this,"userinfo","logicid","").toString();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The id stored by this callback is what lets onStop close the usage record; without it
        // nothing is closed.
        usedLogTag = getClass().getSimpleName();
        // 功能使用情况统计-开始
        new UsedRecordHandler(this, usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String usedLogId, String tag) {
                if (usedLogTag.equals(tag)) {
                    SubmitTextActivity.this.usedLogId = usedLogId;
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

    @Override
    protected void setListener() {
        this.subtxtSend.setOnClickListener(this);
        this.etTxtStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length against the limit, e.g. "20/150"; the limit is enforced only
                // when sending.
                contentNum.setText(etTxtStatus.getText().length()+"/150");
            }

            @Override
            public void afterTextChanged(Editable s) {
                contentNum.setText(etTxtStatus.getText().length()+"/150");
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.subtxt_send) {
            // An empty text is refused before the length check, and each early return still
            // records the click for tracking.
            if (TextUtils.isEmpty(etTxtStatus.getText().toString())) {
                ToastUtils.showToast("内容不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (etTxtStatus.getText().toString().length()>150) {
                ToastUtils.showToast("内容不能超过150个字");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Stays disabled until sendTxt or sendTxtError runs, so a second tap cannot send the
            // same post twice.
            subtxtSend.setClickable(false);
            loadDialogUtils =
                    LoadDialogUtils.createLoadingDialog(SubmitTextActivity.this, "正在提交中...");
            // Passes type "0", the stored logic id, three empty strings and then the typed text;
            // the picture screen passes type "1" with its joined keys instead.
            mvpPresenter.SendPublicInfo(this,"0",user_logicid,"","","",etTxtStatus.getText().toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void sendTxt(String result) {
        subtxtSend.setClickable(true);
        if(loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject object = new JSONObject(result);
            // Status 200 closes the screen, 101 opens login with the stored phone, and any other
            // status only shows the server's message; an unparsable reply shows nothing.
            if(object.getInt("status")==200){
                ToastUtils.showToast(object.getString("mes"));
                //提交之后返回上一页
                finish();
            }else if(object.getInt("status")==101){
                //登录过期 需要重新登录
                Intent intent = new Intent(SubmitTextActivity.this, LoginActivity.class);
                intent.putExtra("phone",phone);
                startActivity(intent);
                ToastUtils.showToast(object.getString("mes"));
            }else {
                ToastUtils.showToast(object.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendTxtError() {
        subtxtSend.setClickable(true);
        // The null check covers a failure that arrives when no dialog has been created.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }
}
