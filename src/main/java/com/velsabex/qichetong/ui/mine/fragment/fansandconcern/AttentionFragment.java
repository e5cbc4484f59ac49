/*
 * Shows the paged list of users the logged-in user follows and lets each entry be unfollowed or
 * followed. The presenter fetches pages; onDataReturn parses each JSON reply and appends its users
 * to mData, which is then pushed to the adapter. Pull-to-refresh and onResume restart from page 1,
 * and load-more advances pageNum. A tap on an entry's button first checks login, then runs a
 * worker thread that opens a connection to a time URL, and only then asks the presenter to toggle
 * the follow through a main-thread handler. A successful toggle reloads page 1, while tapping an
 * entry opens that user's articles.
 */
package com.velsabex.qichetong.ui.mine.fragment.fansandconcern;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mylhyl.superdialog.SuperDialog;
import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.mine.fansandconcern.User;
import com.velsabex.qichetong.presenter.mine.fansandconcern.AttentionPresenter;
import com.velsabex.qichetong.ui.fragment.AttentionArticleFragment;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.mine.activity.fansandconcern.MyAttentionActivity;
import com.velsabex.qichetong.ui.mine.adapter.fansandconcern.AttentionAdapter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.view.mine.fansandconcern.AttentionView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的关注
 */
public class AttentionFragment extends BaseMvpFragment<AttentionPresenter> implements AttentionView,
        PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.pullListView)
    PullListView pullListView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    Unbinder unbinder;
    /**
     * Each tap replaces this with a new MyHandler, so it refers to the handler of the most recent
     * tap only.
     */
    Handler handler;
    /**
     * Pages accumulate here. It is swapped for a fresh list, not cleared, before any reload from
     * page 1, and the adapter only sees changes through updateListView.
     */
    private List<User> mData = new ArrayList<User>();
    private AttentionAdapter attentionAdapter;
    /**
     * The page number is 1-based and is sent to the presenter as a string.
     */
    private int pageNum = 1;
    /**
     * Only the most recently created loading dialog is kept here. onDataReturn, onAttentionToggle
     * and onDataError each close it only if it is still showing.
     */
    private Dialog loadDialogUtils;
    /**
     * Invoked by the adapter for an entry's button. The view's tag carries the chosen user's id,
     * and its label decides the toggle direction.
     */
    private AttentionAdapter.Callback mCallback = new AttentionAdapter.Callback() {
        @Override
        public void click(final View v) {
            if (isLoginDialog()) {
                String userLogicId = CommonUtil.CheckLogin(getActivity());
                String selectedUserLogicId = v.getTag().toString();
                String btnTxtStr = ((TextView) v).getText().toString();
                // isAttention is true only when the label reads "取消关注"; any other label yields
                // false.
                boolean isAttention = "取消关注".equals(btnTxtStr);
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在提交中...");
                LogUtil.i("zqr" + getClass().getSimpleName(), "设置控件不可点击");
                // Disabling the button blocks repeat taps. The delayed runnable below re-enables
                // it after 1000 ms whether or not the request has finished.
                v.setClickable(false);
                //一秒钟后重置点击状态
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("zqr" + getClass().getSimpleName(), "一秒中后设置控件可点击");
                        v.setClickable(true);
                    }
                }, 1000);
                // Created on the main thread, so its handleMessage runs there. The worker thread
                // posts to the handler created for its own tap.
                final Handler requestHandler = handler = new MyHandler(userLogicId, selectedUserLogicId, isAttention);
                Runnable networkTask = new Runnable() {

                    @Override
                    public void run() {
                        // 在这里进行 http request.网络请求相关操作
                        Message msg = new Message();
                        Bundle data = new Bundle();

                        // The toggle is only requested after this connection completes. On a
                        // malformed URL or IO failure no message is sent, so no toggle request is
                        // made, and onDataError closes the dialog.
                        try {
                            // The local start time is taken before connecting. With a start of
                            // 1000 and a server Date of 1500, "time" becomes "500". A reply
                            // without a Date header gives getDate() 0, which makes the value
                            // negative.
                            long ln1 = System.currentTimeMillis();
                            URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                            URLConnection uc = url.openConnection();
                            uc.setUseCaches(false);
                            uc.connect();
                            long ld = uc.getDate();
                            if (uc instanceof HttpURLConnection) {
                                ((HttpURLConnection) uc).disconnect();
                            }
                            String time = String.valueOf(ld - ln1);
                            data.putString("time", time);
                            msg.setData(data);
                            requestHandler.sendMessage(msg);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                            // onDataError touches the dialog and shows a toast, so it is posted to
                            // the main-thread handler rather than run on this worker thread.
                            requestHandler.post(new Runnable() { @Override public void run() { onDataError(); } });
                        } catch (IOException e) {
                            e.printStackTrace();
                            requestHandler.post(new Runnable() { @Override public void run() { onDataError(); } });
                        }
                    }
                };
                // Android forbids network I/O on the main thread, so the connection runs on a new
                // thread.
                new Thread(networkTask).start();
            }
        }
    };

    @Override
    protected AttentionPresenter createPresenter() {
        return new AttentionPresenter(this);
    }

    public static AttentionFragment newInstance() {
        return new AttentionFragment();
    }

    /**
     * Returns false when no "logicid" is stored under "userinfo". In that case it builds a dialog
     * whose confirm button starts LoginActivity and whose cancel button does nothing.
     */
    private boolean isLoginDialog() {
        boolean result = true;
        if (!SPUtil.contains(getActivity(), "userinfo", "logicid")) {
            result = false;
            new SuperDialog.Builder(getActivity())
                    .setRadius(10)
                    .setMessage("尚未登录，请先登录!")
                    .setCancelable(false)
                    .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent1);

                        }
                    })
                    .setNegativeButton("取消", null)
                    .build();
        }
        return result;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // The adapter is created with the current mData list. Later reloads replace mData, so the
        // adapter is refreshed through updateListView, not through this shared reference.
        View view = inflater.inflate(R.layout.attention_layout, null);
        attentionAdapter = new AttentionAdapter(getActivity(), mData, mCallback);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        ((MyAttentionActivity) getActivity()).setTitle("我的关注");
    }

    @Override
    protected void processLogic() {
        pullToRefreshLayout.setOnRefreshListener(this);
        pullListView.setAdapter(attentionAdapter);
    }

    @Override
    protected void setListener() {
        pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against reading an item from an empty adapter.
                if (parent.getAdapter().getCount() != 0) {
                    User user = (User) parent.getAdapter().getItem(position);
                    String selectedUserLogicId = user.getUserLogicId();
                    String username = user.getUserName();
                    String head = user.getHead();
                    String introduce = user.getIntroduce();
                    AttentionArticleFragment af = AttentionArticleFragment.newInstance(selectedUserLogicId, username, head, introduce);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    // Adding the swap to the back stack lets Back return from the user's articles
                    // to this list.
                    ft.addToBackStack(null);
                    ft.replace(R.id.attention_content, af);
                    ft.commit();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        /*
        需要刷新时重新获取数据
         */
        if (((MyAttentionActivity) getActivity()).needRefresh) {
            ((MyAttentionActivity) getActivity()).needRefresh = false;
            mData = new ArrayList<>();
            pageNum = 1;
            // A presenter whose view reference is null is replaced before use. The same check
            // recurs before each presenter request.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            String userLogicId = CommonUtil.CheckLogin(getActivity());
            mvpPresenter.requestAttentionList(getActivity(), userLogicId, String.valueOf(pageNum));
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        String userLogicId = CommonUtil.CheckLogin(getActivity());
        // Loads whatever pageNum currently is, which is 1 on first load.
        mvpPresenter.requestAttentionList(getActivity(), userLogicId, String.valueOf(pageNum));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the delayed refresh and load-more
        // runnables test pullToRefreshLayout for null.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(PullToRefreshLayout refreshLayout) {
        // The reload runs 2000 ms after the pull. The refresh indicator is finished right after
        // the request is sent, not when the reply arrives.
        pullToRefreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (pullToRefreshLayout == null) {
                    return;
                }
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(),
                        "正在获取中...");
                mData = new ArrayList<User>();
                pageNum = 1;
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                String userLogicId = CommonUtil.CheckLogin(getActivity());
                mvpPresenter.requestAttentionList(getActivity(), userLogicId, String.valueOf(pageNum));
                pullToRefreshLayout.refreshFinish(true);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout refreshLayout) {
        pullToRefreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (pullToRefreshLayout == null) {
                    return;
                }
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(),
                        "正在获取中...");
                // The counter is advanced before the request, so from page 1 the next pull asks
                // for page 2 and onDataReturn appends its users to those already shown.
                pageNum++;
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                String userLogicId = CommonUtil.CheckLogin(getActivity());
                mvpPresenter.requestAttentionList(getActivity(), userLogicId, String.valueOf(pageNum));
                pullToRefreshLayout.loadMoreFinish(true);
            }
        }, 2000);
    }

    @Override
    public void onDataReturn(String returnJsonStr) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(returnJsonStr);
            // Only status 200 is treated as data; any other status shows the server's "mes" text.
            // optString turns a missing key into an empty string instead of throwing.
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject userObj = jsonArray.getJSONObject(i);
                    User user = new User();
                    user.setUserLogicId(userObj.optString("followed_user"));
                    user.setUserName(userObj.optString("username"));
                    user.setHead(userObj.optString("head"));
                    user.setIntroduce(userObj.optString("introduce"));
                    mData.add(user);
                }
                attentionAdapter.updateListView(mData);

            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttentionToggle(String returnJsonStr) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(returnJsonStr);
            if (jsonObject.getInt("status") == 200) {
                // After a successful toggle, the list is reloaded from page 1 and the
                // application-wide attentionChanged flag is set.
                mData = new ArrayList<User>();
                pageNum = 1;
                String userLogicId = CommonUtil.CheckLogin(getActivity());
                mvpPresenter.requestAttentionList(getActivity(), userLogicId, String.valueOf(pageNum));
                BaseApplication.attentionChanged = true;
                ToastUtils.showToast(jsonObject.getString("mes"));
            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("操作出错");
        }
    }

    @Override
    public void onDataError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }

    /**
     * 收到网络请求结果后提交关注状态切换
     */
    public class MyHandler extends Handler {

        /**
         * These fields hold the current user's id, the chosen user's id and the toggle direction,
         * captured at tap time. With the no-argument constructor they stay null and false until
         * setParams is called.
         */
        String userLogicId;
        String selectedUserLogicId;
        boolean isAttention;

        public MyHandler() {
        }

        public MyHandler(String userLogicId, String selectedUserLogicId, boolean isAttention) {
            setParams(userLogicId, selectedUserLogicId, isAttention);
        }

        public void setParams(String userLogicId, String selectedUserLogicId, boolean isAttention) {
            this.userLogicId = userLogicId;
            this.selectedUserLogicId = selectedUserLogicId;
            this.isAttention = isAttention;
        }

        /**
         * This runs on the main thread once the worker thread's connection has succeeded, and
         * submits the toggle using the values captured for that tap.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.toggleAttention(getActivity(), userLogicId, selectedUserLogicId, isAttention);
        }

    }
}
