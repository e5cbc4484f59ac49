/*
 * Collects a cooperation application (company name, industry, address, intent and phone) and sends
 * it through DiffcompanyPresenter, together with a clock offset measured against a server's Date
 * header. A submit click checks the fields, shows a loading dialog and starts networkTask on a
 * background thread. That thread posts the offset to handler, which reads the form on the main
 * thread and calls the presenter. The presenter answers through onDcompanySuccess or onError, and
 * both close the dialog. user_logicid, taken from the launching intent, is sent with each request.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.statusbus.StatusBarCompat;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.DiffcompanyPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.DiffcompanyView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 异业申请页面
 */
public class DifferentCompanyActivity extends BaseMvpActivity<DiffcompanyPresenter> implements DiffcompanyView {


    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.yiye_shenqing)
    TextView yiyeShenqing;
    @BindView(R.id.qiye_name)
    EditText qiyeName;
    @BindView(R.id.hangye_name)
    EditText hangyeName;
    @BindView(R.id.qiye_address)
    EditText qiyeAddress;
    @BindView(R.id.qiye_yixiang)
    EditText qiyeYixiang;
    @BindView(R.id.qiye_phone)
    EditText qiyePhone;
    @BindView(R.id.dc_bar_fix)
    View dcBarFix;

    @BindView(R.id.text_notuse)
    TextView textNotuse;
    private Dialog loadDialogUtils;

    /**
     * Created together with the activity on the main thread, so handleMessage runs there and may
     * read the EditTexts and call the presenter. It expects the "time" string that networkTask
     * puts in the message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String val = msg.getData().getString("time");

            System.out.println();

            //获取数据上传

            mvpPresenter.SendDcompanyInfo(DifferentCompanyActivity.this,"App_S_Member/cooperate",val, qiyePhone.getText().toString(),user_logicid,qiyeName.getText().toString(),qiyeYixiang.getText().toString(),qiyeAddress.getText().toString(),hangyeName.getText().toString());
        }
    };
    /**
     * Filled from stored user info only when the server answers with status 101, then passed on to
     * the login screen.
     */
    private String phone = "";



    @Override
    protected DiffcompanyPresenter createPresenter() {
        return new DiffcompanyPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        StatusBarCompat.translucentStatusBar(this);
        setContentView(R.layout.different_company_activity);
        // Read before any submit can happen; it is null if the launching intent carried no such
        // extra.
        user_logicid = getIntent().getStringExtra("user_logicid");
        // Must come after setContentView, because binding looks up the annotated ids in the layout
        // that was just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // Moves focus to this view so that no input field holds focus when the screen opens.
        textNotuse.requestFocus();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        commonTitle.setText("异业合作申请");
    }

    @Override
    protected void setListener() {
        qiyePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, so the keyboard is hidden whenever the text is exactly 11
                // characters long, for example after typing the last digit of an 11-digit number
                // or after deleting back from 12.
                if (s.length() == 11){
                    // peekDecorView returns null while the window has no decor yet, and in that
                    // case nothing is hidden.
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.common_back, R.id.yiye_shenqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.yiye_shenqing:
                // Fields are checked in screen order and only the first empty one is reported;
                // whitespace-only text counts as filled, because TextUtils.isEmpty checks only the
                // length.
                if (TextUtils.isEmpty(qiyeName.getText().toString())){
                    ToastUtils.showToast("请输入企业名称");
                }else if (TextUtils.isEmpty(hangyeName.getText().toString())){
                    ToastUtils.showToast("请输入行业");
                }else if (TextUtils.isEmpty(qiyeAddress.getText().toString())){
                    ToastUtils.showToast("请输入所在地");
                }else if (TextUtils.isEmpty(qiyeYixiang.getText().toString())){
                    ToastUtils.showToast("请输入意向");
                }else if (CommonUtil.checkPhone(qiyePhone.getText().toString(),true)){

                    // The dialog is stored before the thread starts, so onDcompanySuccess and
                    // onError find it already assigned.
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(this,"正在提交中...");
                    new Thread(networkTask).start();

                }
                break;
        }
    }
    private String user_logicid;//网络请求使用

    /**
     * 异业合作后返回数据
     *
     * @param response
     */
    @Override
    public void onDcompanySuccess(String response) {

        System.out.println("###################################"+response);
        if (loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Status 200 closes the screen, 101 opens the login screen with the saved phone (or an
            // empty one), and any other status keeps the form open. The server's "mes" text is
            // then toasted. If parsing or any key lookup fails, the JSONException is printed and
            // no toast appears.
            if (jsonObject.getInt("status") == 200) {
                finish();
            }else if (jsonObject.getInt("status") == 101) {
                if (SPUtil.contains(this,"userinfo","phone")){
                    phone = SPUtil.get(this, "userinfo", "phone", "").toString();
                }else {
                    phone = "";
                }
                Intent intent = new Intent(DifferentCompanyActivity.this, LoginActivity.class);
                intent.putExtra("phone",phone);
                startActivity(intent);
            }
            ToastUtils.showToast(jsonObject.getString("mes"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        // networkTask posts this through handler after a failed time request, so in that path the
        // dialog is closed on the main thread.
        if (loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    /**
     * Runs off the main thread because it opens a network connection. It measures the gap between
     * the server's Date header and the local clock, read just before connecting.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            try {
                long ln1 = System.currentTimeMillis();
                System.out.println("####################################" + ln1);
                URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                URLConnection uc = url.openConnection();
                uc.setUseCaches(false);//不允许缓存
                uc.connect();//连接
                // getDate gives the Date header in milliseconds since the epoch, or 0 when the
                // header is absent, which makes the offset below large and negative.
                long ld = uc.getDate();
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                System.out.println("####################################" + ld);

                // Example: ln1 = 10000 and ld = 12000 give "2000", so the server reads two seconds
                // ahead. Network delay and the header's one-second resolution are included in this
                // figure.
                String time = String.valueOf(ld - ln1);
                Bundle data = new Bundle();
                data.putString("time", time);
                msg.setData(data);
                // Hands the offset to the main thread; the form fields are read there at send
                // time, not here.
                handler.sendMessage(msg);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // On failure no request is sent, and posting to handler runs onError on the main
                // thread to close the dialog.
                handler.post(new Runnable() { @Override public void run() { onError(); } });
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() { @Override public void run() { onError(); } });
            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // dc_bar_fix is given to the immersion bar as its status-bar view and colored
        // colorPrimary, keyboardEnable lets the bar adjust the layout when the keyboard opens, and
        // init applies these settings.
        mImmersionBar.statusBarView(R.id.dc_bar_fix)
                .statusBarColor(R.color.colorPrimary)
                .keyboardEnable(true)
                .init();
    }
}
