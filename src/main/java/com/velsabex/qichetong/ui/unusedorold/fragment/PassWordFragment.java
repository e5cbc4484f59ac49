/*
 * Password login screen: a phone field, a password field, and buttons for back, forgot-password,
 * submit, close and switching to code login. On submit it first measures the offset between a
 * server's HTTP Date header and the device clock on a background thread, then hands phone,
 * password, push device id and that offset to the presenter on the handler's thread. The
 * presenter's answer arrives through onPassLogin, which stores the user profile and membership
 * rights in the "userinfo" preferences, writes the user's cars into the local database, binds the
 * push account, and then calls the application-wide exit. Failures of the time request or the
 * login go through onPassLoginError, which closes the loading dialog and shows a toast.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.base.ExitActivityApplication;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.ApprCarBean;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.FindPassPhoneActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.PassWordPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.PassWordView;
import com.velsabex.qichetong.utils.Code;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PassWordFragment extends BaseMvpFragment<PassWordPresenter> implements PassWordView {
    @BindView(R.id.pass_back)
    ImageView passBack;
    @BindView(R.id.et_passphone)
    EditText etPassphone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.passsubmit_btn)
    Button passsubmitBtn;
    @BindView(R.id.close_passlogin)
    ImageView closePasslogin;
    @BindView(R.id.find_code)
    TextView findCode;
    @BindView(R.id.scrollview_login)
    LinearLayout scrollviewLogin;
    @BindView(R.id.code_btn)
    TextView codeBtn;
    @BindView(R.id.pass_line)
    TextView passLine;
    Unbinder unbinder;
    /**
     * Opened in loadViewLayout on the "velsabex.db" file at version 19 for ApprCarBean rows;
     * onPassLogin uses it to clear and refill the car table.
     */
    private DBManager dbManager;
    private ApprCarBean apprCarBean;
    /**
     * onPassLogin resets it to zero and then adds the coupon counts to it.
     */
    private int kaNum = 0;
    /**
     * Read from the push service when the layout is built and sent with every login request.
     */
    private String deviceId;
    /**
     * Created on each submit; onPassLogin and onPassLoginError close it if it is still showing.
     */
    private Dialog loadDialogUtils;
    private String state;

    @Override
    protected PassWordPresenter createPresenter() {
        return new PassWordPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // The push device id and the database handle are set up here, before any click can start a
        // login.
        View view = inflater.inflate(R.layout.password_login_layout, null);
        deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        dbManager = new DBManager(getActivity(), "velsabex.db", 19, ApprCarBean.class);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // Requires an arguments Bundle; if it has no "phone" key the field is left empty, since
        // setText treats null as empty text.
        etPassphone.setText(getArguments().getString("phone"));


    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {
        etPassphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {

                // The soft keyboard is hidden as soon as the phone field holds 11 characters, for
                // example after typing the last digit of an 11-digit number.
                if (charSequence.length() == 11) {
                    View view = getActivity().getWindow().peekDecorView();
                    // peekDecorView returns null if the window decor has not been created yet, so
                    // the hide call is skipped in that case.
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.pass_back, R.id.find_code, R.id.passsubmit_btn, R.id.close_passlogin, R.id.code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pass_back:
                getActivity().finish();
                break;
            case R.id.find_code:
                Intent in = new Intent(getActivity(), FindPassPhoneActivity.class);
                getActivity().startActivity(in);
                break;
            case R.id.passsubmit_btn:
                // The password check and the login only run when checkPhone accepts the typed
                // number; the login itself starts with the time request in networkTask, not with
                // the presenter.
                if (CommonUtil.checkPhone(etPassphone.getText().toString(), true)) {
                    if (TextUtils.isEmpty(password.getText().toString())) {

                        ToastUtils.showToast("密码不能为空");
                    } else {

                        // The dialog must exist before the thread starts, because both result
                        // callbacks call isShowing on it.
                        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在登录中...");

                        new Thread(networkTask).start();
                    }
                }
                break;
            case R.id.close_passlogin:
                ExitActivityApplication.getInstance().exit();
                break;
            case R.id.code_btn:
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onPassLogin(String response) {


        // The local car table is cleared before the response is parsed, so the cars loop below
        // rebuilds it from this login's data.
        dbManager.deleteTableDate(ApprCarBean.class);
        List<ApprCarBean> findAll2 = dbManager.findAll(ApprCarBean.class);
        if (loadDialogUtils.isShowing()) {


            LoadDialogUtils.closeDialog(loadDialogUtils);

        }

        System.out.println("########################" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only status 200 counts as success; any other status shows the server's "mes" text
            // and writes nothing to preferences.
            if (jsonObject.getInt("status") == 200) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("user");

                SharedPreferences sharedPre = getActivity().getSharedPreferences("userinfo", getActivity().MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPre.edit();
                editor.putString("logicid", jsonObject1.getString("logicid"));
                editor.putString("phone", etPassphone.getText().toString().trim());
                editor.putString("sex", jsonObject1.getString("sex"));
                editor.putString("head", jsonObject1.getString("head"));
                editor.putString("area", jsonObject1.getString("area"));
                editor.putString("introduce", jsonObject1.getString("introduce"));
                // For a JSON null, getString returns the text "null", so this turns a missing
                // birthday into an empty string instead of storing that text.
                if (jsonObject1.getString("birthday").equals("null")) {
                    editor.putString("birthday", "");
                } else {
                    editor.putString("birthday", jsonObject1.getString("birthday"));
                }

                editor.putString("member_erpkey", jsonObject1.getString("member_erpkey"));
                editor.putString("name", jsonObject1.getString("name"));
                editor.putString("usertoken", jsonObject1.getString("usertoken"));
                // The token is stored both in preferences and in the static Code.USERTOKEN, so it
                // is usable in memory before commit runs.
                Code.USERTOKEN = jsonObject1.getString("usertoken");
                /*权益*/
                JSONObject jsonObject2 = jsonObject1.getJSONObject("memberinfo");
                if (jsonObject2.has("rights")) {
                    JSONObject json = jsonObject2.getJSONObject("rights");
                    if (json.has("tag")) {
                        editor.putString("membertype", json.optString("tag", ""));//用户等级
                    }
                    if (json.has("stored_value")) {
                        editor.putString("stored_value", json.getString("stored_value"));//储值卡
                    }
                    if (json.has("score")) {
                        editor.putString("score", json.getString("score"));//积分
                    }
                    if (json.has("coupon")) {
                        // The coupon value is read as text and parsed again, so it works whether
                        // it arrives as a nested object or as a JSON string. Every value is added
                        // to kaNum: for {"a":2,"b":3} kaNum becomes 5 and "5" is stored; a
                        // non-numeric value throws and ends in the catch block.
                        JSONObject json2 = new JSONObject(json.getString("coupon"));
                        kaNum = 0;
                        for (Iterator<?> iterator = json2.keys(); iterator.hasNext(); ) {
                            String key = (String) iterator.next();
                            kaNum += json2.getInt(key);
                        }
                        editor.putString("kaNum", kaNum + "");//卡券
                    }
                }
                // The commit happens before the cars are processed, so if a car entry is malformed
                // the profile is already saved even though the failure toast is shown.
                editor.commit();
                if (jsonObject2.has("cars")) {
                    JSONArray jsonArray = jsonObject2.getJSONArray("cars");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsion = jsonArray.getJSONObject(i);

                        apprCarBean = new ApprCarBean();
                        apprCarBean.setNumber(jsion.getString("number"));
                        apprCarBean.setVin(jsion.getString("vin"));
                        apprCarBean.setBrand(jsion.getString("brand"));
                        apprCarBean.setModel(jsion.getString("model"));
                        apprCarBean.setDealer(jsion.getString("dealer"));
                        apprCarBean.setChecked(jsion.getString("checked"));
                        // The lookup by number chooses between insert and update; after the clear
                        // above, a match only occurs if the same number appears earlier in this
                        // array. The update writes number, brand, model, dealer and checked, and
                        // leaves vin as stored.
                        List<ApprCarBean> list1 = dbManager.findByArgs(ApprCarBean.class, "number=?", new String[]{jsion.getString("number")});
                        if (list1 == null || list1.size() == 0) {
                            dbManager.insert(apprCarBean);
                        } else {

                            ContentValues values = new ContentValues();
                            values.put("number", jsion.getString("number"));
                            values.put("brand", jsion.getString("brand"));
                            values.put("model", jsion.getString("model"));
                            values.put("dealer", jsion.getString("dealer"));
                            values.put("checked", jsion.getString("checked"));
                            dbManager.updateById(ApprCarBean.class, values, "number=?", new String[]{jsion.getString("number")});
                        }

                    }
                }

                String logicid = jsonObject1.getString("logicid");

                CloudPushService pushService = PushServiceFactory.getCloudPushService();

                // The push service account is bound to the user's logicid; both callbacks are
                // empty, so the outcome of the binding does not affect the login flow.
                pushService.bindAccount(jsonObject1.getString("logicid"), new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                    }
                });
                ToastUtils.showToast("登录成功");
                ExitActivityApplication.getInstance().exit();
            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            // The dialog is already closed by now; this path shows a failure toast.
            e.printStackTrace();
            ToastUtils.showToast("登录失败");
        }
    }

    @Override
    public void onPassLoginError() {
        // Called on the handler's thread: either posted by networkTask when the time request
        // fails, or used as the presenter's error callback.
        if (loadDialogUtils.isShowing()) {


            LoadDialogUtils.closeDialog(loadDialogUtils);

        }
        ToastUtils.showToast("网络连接失败");
    }

    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the worker thread started by the submit click; it never calls the presenter
            // directly and passes its result to handler instead.
            Message msg = new Message();
            try {
                long ln1 = System.currentTimeMillis();
                System.out.println("####################################" + ln1);
                URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                URLConnection uc = url.openConnection();
                uc.setUseCaches(false);
                uc.connect();
                // getDate reads the server's Date header as epoch milliseconds, or 0 when there is
                // none. The offset is server time minus the local time taken before connecting:
                // with a local time of 1000 and a server time of 1500 the value sent is "500".
                long ld = uc.getDate();
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                System.out.println("####################################" + ld);
                String time = String.valueOf(ld - ln1);
                Bundle data = new Bundle();
                data.putString("time", time);
                msg.setData(data);
                handler.sendMessage(msg);

            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Both failure paths post to handler so the dialog and the toast are touched on
                // the handler's thread, not on this worker thread.
                handler.post(new Runnable() { @Override public void run() { onPassLoginError(); } });
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() { @Override public void run() { onPassLoginError(); } });
            }
        }
    };
    /**
     * Created with no Looper argument, so it runs on the thread that constructs the fragment; it
     * receives the offset message from networkTask and starts the presenter login there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String val = msg.getData().getString("time");
            // The null check skips the login when the views were unbound before the time request
            // returned, for example after the screen was closed.
            if (etPassphone == null) {
                return;
            }

            // The fixed "1" is sent with phone, password, push device id and the time offset; the
            // presenter's result comes back through onPassLogin or onPassLoginError.
            mvpPresenter.PwdLogin(getActivity(), etPassphone.getText().toString(), password.getText().toString(), "1", deviceId, val);
        }
    };

}
