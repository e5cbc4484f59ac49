/*
 * Shows a logged-in member's records in a list, or a not-logged-in panel otherwise. When views are
 * bound it registers a local broadcast receiver and calls selectedPage, which checks the login,
 * switches between the two panels and, when logged in, asks the presenter on a background thread
 * for the records keyed by the stored member_erpkey. The presenter answers through getLxShInfo,
 * which parses the cars array into beans and refreshes the ListView, or through Error; both close
 * the loading dialog that selectedPage opened. A login-change broadcast runs selectedPage again,
 * so the list follows the current account.
 */
package com.velsabex.qichetong.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.mine.gymcard.LexiangShenghuobean;
import com.velsabex.qichetong.presenter.mine.gymcard.LexiangSHPresenter;
import com.velsabex.qichetong.ui.mine.adapter.gymcard.LexiangAdapter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.view.mine.gymcard.LexiangSHView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("LongLogTag")
public class LeXiangSHFragment extends BaseMvpFragment<LexiangSHPresenter> implements LexiangSHView {

    private static final String TAG = "devtag_LeXiangSHFragment";

    Unbinder unbinder;
    @BindView(R.id.lexiangshenghui_login_success)
    LinearLayout lexiangshenghui_login_success;
    @BindView(R.id.lexiangshenghui_login_failed)
    LinearLayout lexiangshenghui_login_failed;
    @BindView(R.id.lexiangshenghuo_list)
    ListView lexiangshenghuo_list;
    LexiangAdapter lexiangAdapter;
    /**
     * Backing list for the adapter; on every reply it is cleared and refilled instead of replaced.
     */
    private List<LexiangShenghuobean> lxshs = new ArrayList<>();
    /**
     * Loading dialog opened by selectedPage, only on the logged-in path; either presenter callback
     * closes it.
     */
    private Dialog loadDialogUtils;

    @Override
    protected LexiangSHPresenter createPresenter() {
        return new LexiangSHPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.lexiangshenghuo_activity, container, false);
        return view;

    }

    @Override
    protected void bindViews(View view) {
        registerDynamicReceiver();
        selectedPage();
    }

    private void selectedPage() {
        // Logged in means CheckLogin returns a string that is neither null nor empty.
        if (CommonUtil.CheckLogin(getActivity()) != null && !CommonUtil.CheckLogin(getActivity()).equals("")) {
            Log.i(TAG, "登陆了");
            lexiangshenghui_login_failed.setVisibility(View.GONE);
            lexiangshenghui_login_success.setVisibility(View.VISIBLE);
            // A presenter whose view reference is null is replaced by a fresh one bound to this
            // fragment before the request goes out.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
            // The preference read and the request run off the UI thread; if the key is absent, the
            // empty default is passed on unchanged.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String memberepk = (String) SPUtil.get(getActivity(), "userinfo", "member_erpkey", "");
                    Log.e(TAG, "onReceive: " + memberepk);
                    mvpPresenter.getCarStatus(getActivity(), memberepk);
                }
            }).start();
        } else {
            Log.i(TAG, "未登陆");
            lexiangshenghui_login_failed.setVisibility(View.VISIBLE);
            lexiangshenghui_login_success.setVisibility(View.GONE);
        }
    }

    @Override
    protected void processLogic() {
        String s = (String) SPUtil.get(getActivity(), "userinfo", "member_erpkey", "");

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(idReceiver);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getLxShInfo(String response) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        Log.i(TAG, "getLxShInfo: response\n------>" + response);
        // Cleared before parsing, so a non-200 reply leaves the list empty, and a parse error
        // leaves only the items parsed before it.
        lxshs.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);

            // Each element of cars must have jskh, jskqsrq, jskzzrq and number; if one is missing,
            // getString throws and the loop stops, keeping the earlier items.
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("cars");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        LexiangShenghuobean lxshBean = new LexiangShenghuobean();
                        lxshBean.setJskh(jsonObject1.getString("jskh"));
                        lxshBean.setJskqsrq(jsonObject1.getString("jskqsrq"));
                        lxshBean.setJskzzrq(jsonObject1.getString("jskzzrq"));
                        lxshBean.setNumber(jsonObject1.getString("number"));
                        lxshs.add(lxshBean);
                    }
                }
            } else {
                Log.i(TAG, "getLxShInfo: 数据空");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter is created on the first reply and attached to the ListView; later replies
        // only notify it, after refilling the same lxshs instance it was given.
        if (lexiangAdapter == null) {
            lexiangAdapter = new LexiangAdapter(getActivity(), lxshs);
            lexiangshenghuo_list.setAdapter(lexiangAdapter);
        } else {
            lexiangAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void Error() {
        // Failure only closes the dialog; the list keeps whatever it showed before.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    public class IdChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the login-ID change action is handled, and it reruns the whole login check and
            // load.
            if (intent.getAction().equals("com.velsabex.qichetong.idchanged")) {
                Log.i(TAG, "onReceive: 接到登陸ID變動的廣播");
                selectedPage();
            }
        }
    }

    /**
     * Created by registerDynamicReceiver; onDestroyView and onDestroy both pass it to
     * unregisterReceiver.
     */
    IdChangeReceiver idReceiver = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(idReceiver);
    }

    /**
     * 注册登录ID变动广播
     */
    private void registerDynamicReceiver() {
        // The filter matches only the login-ID change action, delivered through
        // LocalBroadcastManager, so only broadcasts sent within this app's process can reach it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.velsabex.qichetong.idchanged");
        //注册ID改变广播
        idReceiver = new IdChangeReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(idReceiver, filter);
    }
}
