/*
 * Shows or submits a satisfaction rating with free text for the record named by the "logicid"
 * extra. When the "evaluation" extra is not "0", the stored rating and text are shown read-only.
 * Otherwise a tap on a rating button sets select_group, and the send button validates the input
 * and starts a thread that reads the server's Date header. That thread passes the
 * server-minus-local time offset to a main-thread Handler, which calls the presenter.
 * onEvaBackSuccess parses the reply: status 200 returns the result to the caller with code 2, and
 * status 101 opens login.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.EvaBackPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.EvaBackView;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateDetailsActivity extends BaseMvpActivity<EvaBackPresenter> implements EvaBackView {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.send_eva_back_content)
    TextView sendEvaBackContent;
    @BindView(R.id.ed_bar_fix)
    View edBarFix;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.evaluate_details);
        // The "evaluation" extra must be present, because bindViews calls equals on it.
        position = getIntent().getStringExtra("position");
        logicid = getIntent().getStringExtra("logicid");
        evaluation = getIntent().getStringExtra("evaluation");
        evaluationtxt = getIntent().getStringExtra("evaluationtxt");
        // Binding right after setContentView assigns the @BindView fields before bindViews and
        // processLogic use them.
        ButterKnife.bind(this);
    }

    @BindView(R.id.eva_radio1)
    RadioButton evaRadio1;
    @BindView(R.id.eva_radio2)
    RadioButton evaRadio2;
    @BindView(R.id.eva_radio3)
    RadioButton evaRadio3;
    @BindView(R.id.eva_radio4)
    RadioButton evaRadio4;
    @BindView(R.id.eva_radio5)
    RadioButton evaRadio5;

    @BindView(R.id.eva_back_content)
    EditText evaBackContent;


    @Override
    protected void bindViews() {
        // Any value other than "0" hides the send button and locks the inputs; a value outside
        // "1"–"5" locks them with no button checked.
        if (!evaluation.equals("0")) {
            sendEvaBackContent.setVisibility(View.GONE);
            if (evaluation.equals("1")) {
                // The stored score maps in reverse order to the buttons, so "1" checks eva_radio5,
                // just as a tap on eva_radio5 sets select_group to 1.
                evaRadio5.setChecked(true);
            }
            if (evaluation.equals("2")) {
                evaRadio4.setChecked(true);
            }
            if (evaluation.equals("3")) {
                evaRadio3.setChecked(true);
            }
            if (evaluation.equals("4")) {
                evaRadio2.setChecked(true);
            }
            if (evaluation.equals("5")) {
                evaRadio1.setChecked(true);
            }
            evaBackContent.setText(evaluationtxt);
            //设置输入框不可编辑
            evaBackContent.setInputType(InputType.TYPE_NULL);
            evaRadio1.setEnabled(false);
            evaRadio2.setEnabled(false);
            evaRadio3.setEnabled(false);
            evaRadio4.setEnabled(false);
            evaRadio5.setEnabled(false);
        }
    }

    /**
     * 0 means no rating chosen; eva_radio1 to eva_radio5 set 5 down to 1.
     */
    private int select_group = 0;
    private String logicid = "";
    private String evaluation = "";
    private String evaluationtxt = "";
    private String phone = "";

    /**
     * Created without a Looper argument during construction, so it is tied to the main thread, and
     * handleMessage can read the EditText there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            // The offset in milliseconds as a string; for example, a server time of 1000500 and a
            // local time of 1000000 give "500".
            String val = data.getString("time");
            System.out.println(select_group + "###################################" + logicid);
            // The score and text are read when the message is handled, not when send was tapped.
            mvpPresenter.SendEvaBackInfo(EvaluateDetailsActivity.this, "App_S_Complaint/evaluate", val, logicid, String.valueOf(select_group), evaBackContent.getText().toString());
        }
    };

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        commonTitle.setText("评价");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected EvaBackPresenter createPresenter() {
        return new EvaBackPresenter(this);
    }

    @OnClick({R.id.common_back, R.id.send_eva_back_content, R.id.eva_radio1, R.id.eva_radio2, R.id.eva_radio3, R.id.eva_radio4, R.id.eva_radio5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.send_eva_back_content:
                // The rating is checked before the text, so with both missing only the rating
                // prompt is shown.
                if (select_group == 0) {
                    ToastUtils.showToast("请选择满意度");
                } else if (TextUtils.isEmpty(evaBackContent.getText().toString())) {
                    ToastUtils.showToast("请填写您的意见");
                } else {
                    // The network call runs on a new thread because Android forbids network I/O on
                    // the main thread; each accepted tap starts another thread.
                    new Thread(networkTask).start();
                }
                break;
            case R.id.eva_radio1:
                evaRadio1.setChecked(true);
                evaRadio2.setChecked(false);
                evaRadio3.setChecked(false);
                evaRadio4.setChecked(false);
                evaRadio5.setChecked(false);

                // Checks are set by hand so that exactly one button stays checked, and the score
                // is the reverse of the button number.
                select_group = 5;
                break;

            case R.id.eva_radio2:
                evaRadio1.setChecked(false);
                evaRadio2.setChecked(true);
                evaRadio3.setChecked(false);
                evaRadio4.setChecked(false);
                evaRadio5.setChecked(false);

                select_group = 4;
                break;

            case R.id.eva_radio3:
                evaRadio1.setChecked(false);
                evaRadio2.setChecked(false);
                evaRadio3.setChecked(true);
                evaRadio4.setChecked(false);
                evaRadio5.setChecked(false);

                select_group = 3;
                break;

            case R.id.eva_radio4:
                evaRadio1.setChecked(false);
                evaRadio2.setChecked(false);
                evaRadio3.setChecked(false);
                evaRadio4.setChecked(true);
                evaRadio5.setChecked(false);

                select_group = 2;
                break;

            case R.id.eva_radio5:
                evaRadio1.setChecked(false);
                evaRadio2.setChecked(false);
                evaRadio3.setChecked(false);
                evaRadio4.setChecked(false);
                evaRadio5.setChecked(true);

                select_group = 1;
                break;
        }
    }

    /**
     * Returned unchanged in the result intent so the caller can tell which entry was evaluated.
     */
    private String position = "";

    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            URL url = null;
            try {
                // The local time is taken before connecting, so the offset also includes the
                // request latency.
                long nowtime = System.currentTimeMillis();
                System.out.println("####################################" + nowtime);
                url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                URLConnection uc = url.openConnection();
                uc.setUseCaches(false);
                uc.connect();
                // getDate returns 0 when the response has no Date header, which makes the offset
                // negative and about equal to -nowtime.
                long date = uc.getDate();
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                System.out.println("####################################" + date);
                Bundle data = new Bundle();
                data.putString("time",String.valueOf(date - nowtime));
                msg.setData(data);
                handler.sendMessage(msg);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // The failure toast is posted through the handler so that it runs on the main
                // thread; the presenter is not called.
                handler.post(new Runnable() { @Override public void run() { ToastUtils.showToast("网络连接失败"); } });
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() { @Override public void run() { ToastUtils.showToast("网络连接失败"); } });
            }
        }
    };

    @Override
    public void onEvaBackSuccess(String response) {
        System.out.println("#########################" + response);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("select_group", String.valueOf(select_group));
                intent.putExtra("content", evaBackContent.getText().toString());
                // Result code 2 carries position, score and text back to the activity that started
                // this one.
                setResult(2, intent);
                finish();
            } else if (jsonObject.getInt("status") == 101) {
                // The login screen is prefilled with the phone number saved in "userinfo" when
                // that key exists, and with an empty string otherwise.
                if (SPUtil.contains(this, "userinfo", "phone")) {
                    phone = SPUtil.get(this, "userinfo", "phone", "").toString();
                } else {
                    phone = "";
                }
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
            }
            // The "mes" toast is shown for every parsed status, including 200 after finish(). If
            // "mes" is missing, the JSONException is caught and only logged.
            ToastUtils.showToast(jsonObject.getString("mes"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Colours the status-bar placeholder view ed_bar_fix with colorPrimary through the base
        // class's ImmersionBar instance.
        mImmersionBar.statusBarView(R.id.ed_bar_fix)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }
}
