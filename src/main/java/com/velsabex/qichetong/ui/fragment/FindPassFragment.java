/*
 * Lets a user reset a password with a phone number taken from the arguments, a verification code
 * and a new password. Each request first reads the server's clock on a background thread
 * (networkTask), measures its offset from the device clock and posts it to handler, which asks the
 * presenter either to send a code or to submit the new password; selecttime decides which.
 * Presenter replies arrive in onFindPassCode and onFindPass. A successful code request starts a
 * Timer whose CountTimerTask counts the shared count field down once a second on the UI thread,
 * locking and then unlocking the resend button, and onPause and onResume stop and restart that
 * timer.
 */
package com.velsabex.qichetong.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.base.ExitActivityApplication;
import com.velsabex.qichetong.presenter.FindPassPresenter;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.view.FindPassView;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPassFragment extends BaseMvpFragment<FindPassPresenter> implements FindPassView {


    @BindView(R.id.close_findpass)
    ImageView close;
    @BindView(R.id.find_code)
    EditText findCode;
    @BindView(R.id.find_code_btn)
    TextView findCodeBtn;
    @BindView(R.id.et_newpass)
    EditText etNewpass;
    @BindView(R.id.newpass_btn)
    Button newpassBtn;
    @BindView(R.id.findpass_back)
    ImageView findpassBack;
    Unbinder unbinder;
    /**
     * Seconds left on the resend countdown; set to 60 before each code request and decremented by
     * CountTimerTask.
     */
    private int count = 0;
    /**
     * 1 means request a code and 2 means submit the new password; networkTask copies it into the
     * message it posts.
     */
    private int selecttime = 1;
    private String phone;
    private Timer timer;
    /**
     * True when onPause stopped a running countdown, so that onResume knows to start a new timer.
     */
    private boolean resumeTimer;

    @Override
    protected FindPassPresenter createPresenter() {
        return new FindPassPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.find_pass_fragment, null);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void processLogic() {
        // The first code request starts as soon as this runs, with selecttime still at its initial
        // 1.
        count = 60;
        new Thread(networkTask).start();
        phone = getArguments().getString("phone");
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new Timer is built because a cancelled java.util.Timer cannot be scheduled again; the
        // countdown carries on from the current count after a one-second delay.
        if (resumeTimer && timer == null) {
            timer = new Timer();
            timer.schedule(new CountTimerTask(), 1000, 1000);
        }
        // Cleared every time, so a later resume without a fresh pause does not start another
        // timer.
        resumeTimer = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();//取消掉当前计时器
            timer = null; //保证当前计时器被清空
            // Set only when a timer was actually running, so resuming a screen that was not
            // counting down starts nothing.
            resumeTimer = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();//取消掉当前计时器
            timer = null; //保证当前计时器被清空
        }
    }

    @Override
    protected void setListener() {
        findCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the code reaches six characters the soft keyboard is hidden; peekDecorView
                // returns null when the window has no decor yet, and then nothing is done.
                if (s.length() == 6) {
                    View view = getActivity().getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.close_findpass, R.id.find_code_btn, R.id.newpass_btn, R.id.findpass_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_findpass:
                // Close goes through the application-wide exit helper instead of only finishing
                // this activity.
                ExitActivityApplication.getInstance().exit();
                break;
            case R.id.find_code_btn:
                // Resend resets the countdown to 60 before the network round trip, so the first
                // tick after success shows 59.
                selecttime = 1;
                count = 60;
                new Thread(networkTask).start();
                break;
            case R.id.findpass_back:
                getActivity().finish();
                break;
            case R.id.newpass_btn:
                // Both fields are checked before anything is sent; an empty one shows a toast, and
                // no request thread starts.
                if (TextUtils.isEmpty(findCode.getText().toString())) {
                    ToastUtils.showToast("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etNewpass.getText().toString())) {
                    ToastUtils.showToast("新密码不能为空");
                    return;
                }
                selecttime = 2;
                new Thread(networkTask).start();
                break;
        }
    }

    //获取网络时间
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            // 在这里进行 http request.网络请求相关操作
            Message msg = new Message();
            // arg1 is fixed here, before the blocking network call, so the handler knows which
            // step the message belongs to.
            msg.arg1 = selecttime;
            try {
                long ln1 = System.currentTimeMillis();
                System.out.println("####################################" + ln1);
                URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                // Only the Date response header is used: getDate returns it in milliseconds, or 0
                // if the server sent none.
                URLConnection uc = url.openConnection();
                uc.setUseCaches(false);
                uc.connect();
                long ld = uc.getDate();
                System.out.println("####################################" + ld);
                // Server clock minus device clock, as a string: a device time of 1,000,000 ms and
                // a server date of 1,000,500 ms give "500". Because ln1 is taken before
                // connecting, the request's own delay is part of the value.
                String time = String.valueOf(ld - ln1);

                Bundle data = new Bundle();
                data.putString("time", time);
                msg.setData(data);
                handler.sendMessage(msg);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // what = 1 marks failure; such a message carries no time data.
                msg.what = 1;
                handler.sendMessage(msg);
            } catch (IOException e) {
                e.printStackTrace();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle data = msg.getData();
            // val is null for failure messages, but those return below before it is used.
            String val = data.getString("time");
            System.out.println("############################" + val);

            // selecttime is read when the thread starts and carried in arg1, so a later tap does
            // not change which call is made.
            if (msg.what == 1) {
                if (msg.arg1 == 1) {
                    onFindPassCodeError();
                } else {
                    onFindPassError();
                }
                return;
            }
            if (msg.arg1 == 1) {
                // Code request: the phone number and the clock offset go to the presenter, whose
                // reply comes back through onFindPassCode or onFindPassCodeError.
                mvpPresenter.getCode(phone, val, "2");
            }
            // findCode is null once the views have been unbound, so a reply that arrives after the
            // view is destroyed is dropped instead of reading cleared fields.
            if (msg.arg1 == 2 && findCode != null) {
                mvpPresenter.FindPwdLogin(phone, findCode.getText().toString(),
                        etNewpass.getText().toString(), val);
            }
        }

    };

    @Override
    public void onFindPass(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Status 200 opens the login screen and closes this activity; any other status only
            // shows the server's message.
            if (jsonObject.getInt("status") == 200) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
            System.out.println("############################" + jsonObject.optString("mes", ""));
            // The server message is shown whenever it is present, for success and failure alike; a
            // missing "mes" gives the empty default and no toast.
            if (!jsonObject.optString("mes", "").equals("")) {
                ToastUtils.showToast(jsonObject.getString("mes"));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFindPassError() {
        ToastUtils.showToast("网络连接失败");
    }


    @Override
    public void onFindPassCode(String response) {
        System.out.println("############################" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only a successful code request starts the countdown; any existing timer is cancelled
            // first so that two tasks never decrement count together.
            if (jsonObject.getInt("status") == 200) {
                //启动计时器
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                CountTimerTask task = new CountTimerTask();
                timer.schedule(task, 1000, 1000);//延时1000ms后执行，1000ms执行一次
            }
            // getString throws if "mes" is absent; the catch then swallows the error, after the
            // timer has already started.
            ToastUtils.showToast(jsonObject.getString("mes"));


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFindPassCodeError() {
        ToastUtils.showToast("网络连接失败");
    }


    /**
     * Each tick posts to the UI thread because the button may only be changed there; getActivity()
     * is null once the fragment is detached, and that tick then does nothing.
     */
    private class CountTimerTask extends TimerTask {

        @Override
        public void run() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Starting from 60, the button shows 59 down to 0 over sixty ticks and
                        // stays unclickable; the next tick restores the label and re-enables it,
                        // and later ticks keep doing so until the timer is cancelled.
                        if (count != 0) {
                            count = (count - 1);
                            findCodeBtn.setText(count + "秒可重发");
                            findCodeBtn.setClickable(false);
                        } else {
                            findCodeBtn.setText("获取验证码");
                            findCodeBtn.setClickable(true);
                        }
                    }
                });
            }
        }
    }
}
