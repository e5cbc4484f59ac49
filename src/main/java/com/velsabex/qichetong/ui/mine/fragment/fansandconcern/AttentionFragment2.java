/*
 * Shows the signed-in user's fans as a paged pull-to-refresh list and opens a tapped fan's
 * articles in the host activity. Lazy loading, onResume (when the host's needRefresh flag is set),
 * pull-down and pull-up all call the presenter's requestFansList with the stored logic id and
 * pageNum. The presenter answers through onDataReturn or onDataError. onDataReturn parses the JSON
 * into User objects, appends them to mData and pushes the list to the adapter. Refresh resets
 * mData and pageNum to 1 and load-more increments pageNum, so pages accumulate. The adapter's
 * follow-button callback checks login and then, on a worker thread, measures the server clock
 * offset and posts it to a MyHandler built for that click.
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
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.mine.fansandconcern.User;
import com.velsabex.qichetong.presenter.mine.fansandconcern.AttentionPresenter2;
import com.velsabex.qichetong.ui.fragment.AttentionArticleFragment;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.mine.activity.fansandconcern.MyAttentionActivity2;
import com.velsabex.qichetong.ui.mine.adapter.fansandconcern.AttentionAdapter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.view.mine.fansandconcern.AttentionView2;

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
 * Implementing AttentionView2 lets the presenter deliver results here, and implementing
 * OnRefreshListener receives the pull-down and pull-up gestures.
 */
public class AttentionFragment2 extends BaseMvpFragment<AttentionPresenter2> implements AttentionView2, PullToRefreshLayout.OnRefreshListener{

    /**
     * Holds the MyHandler from the most recent follow-button click; each click replaces it.
     */
    Handler handler;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.pullListView)
    PullListView pullListView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Built in loadViewLayout and attached to the list in processLogic, so processLogic must run
     * after loadViewLayout.
     */
    private AttentionAdapter attentionAdapter;
    /**
     * Loading dialog opened by refresh and load-more; closed when the presenter reports either
     * success or error.
     */
    private Dialog loadDialogUtils;
    /**
     * Fans gathered across all pages loaded so far; it is replaced by a new list on refresh and
     * appended to in onDataReturn.
     */
    private List<User> mData = new ArrayList<>();
    /**
     * 1-based page sent to the server as a string; after two load-mores the request asks for page
     * "3".
     */
    private int pageNum =1;

    /**
     * Called by the adapter with the tapped follow button; the button's tag must hold the selected
     * user's logic id.
     */
    private AttentionAdapter.Callback mCallback = new AttentionAdapter.Callback() {
        @Override
        public void click(View v) {
            if(isLoginDialog()) {
                //关注按钮的点击事件
                String userLogicId = CommonUtil.CheckLogin(getActivity());
                String selectedUserLogicId = v.getTag().toString();
                String btnTxtStr = ((TextView)v).getText().toString();
                // True only when the button currently reads "取消关注" (unfollow), meaning the user is
                // already followed.
                boolean isAttention = "取消关注".equals(btnTxtStr) ? true : false;
                // The local final copy lets the worker thread keep this click's handler even if a
                // later click replaces the field.
                final Handler requestHandler = handler = new MyHandler(userLogicId,selectedUserLogicId,isAttention);
                Runnable networkTask = new Runnable() {

                    @Override
                    public void run() {
                        // 在这里进行 http request.网络请求相关操作
                        Message msg = new Message();
                        try {

                            // Local time taken before connecting; subtracting it from the server's
                            // Date header gives the server offset including request latency.
                            long ln1 = System.currentTimeMillis();
                            URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                            URLConnection uc = url.openConnection();//生成连接对象
                            uc.setUseCaches(false); //忽略缓存
                            uc.connect(); //发出连接
                            // URLConnection.getDate returns 0 when the response has no Date
                            // header.
                            long ld = uc.getDate(); //取得网站日期时间
                            if (uc instanceof HttpURLConnection) {
                                ((HttpURLConnection) uc).disconnect();
                            }

                            // For example, a server date of 10500 and a local start of 10000
                            // yields "500" milliseconds.
                            String time =String.valueOf(ld - ln1);

                            Bundle data = new Bundle();
                            data.putString("time",time);

                            msg.setData(data);

                            // MyHandler was created on the main thread in click, so this message
                            // is delivered on the main thread's looper.
                            requestHandler.sendMessage(msg);

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                };
                // A separate thread is used because Android rejects network I/O on the main
                // thread.
                new Thread(networkTask).start();
            }
        }
    };

    /**
     * Carries the parameters of one follow-button click: the caller's id, the tapped user's id and
     * whether that user is already followed.
     */
    public class MyHandler extends Handler {
        String userLogicId;
        String selectedUserLogicId;
        boolean isAttention;

        public MyHandler() {
        }

        public MyHandler(String userLogicId,String selectedUserLogicId,boolean isAttention) {
            setParams(userLogicId,selectedUserLogicId,isAttention);
        }

        public void setParams(String userLogicId,String selectedUserLogicId,boolean isAttention){
            this.userLogicId = userLogicId;
            this.selectedUserLogicId = selectedUserLogicId;
            this.isAttention = isAttention;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    }

    @Override
    protected AttentionPresenter2 createPresenter() {
        // The fragment is passed as the view, so presenter callbacks arrive in onDataReturn and
        // onDataError.
        return new AttentionPresenter2(this);
    }

    /**
     * 初始化Fragment（不需要任何参数）
     */
    public static AttentionFragment2 newInstance() {
        return new AttentionFragment2();
    }

    /**
     * 判断是否已登录，如果未登录，则提示
     */
    private boolean isLoginDialog(){
        boolean isLogin = true;
        boolean isCheck = SPUtil.contains(getActivity(), "userinfo", "logicid");
        if (!isCheck) {
            new SuperDialog.Builder(getActivity())
                    .setRadius(10)
                    .setMessage("尚未登录，请先登录!")
                    .setCancelable(false)
                    .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick(View v) {

                            //跳转到登录界面
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);

                        }
                    })
                    .setNegativeButton("取消", null)
                    .build();

            isLogin = false;
        }
        return isLogin;
    }

    /**
     * 加载视图
     */
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the root's layout params come from whoever attaches it.
        View view = inflater.inflate(R.layout.attention_layout, null);

        // The adapter starts with the current mData list and the click callback, and its fans flag
        // is set.
        attentionAdapter = new AttentionAdapter(getActivity(),mData,mCallback);
        attentionAdapter.setFans(true);
        return view;
    }

    /**
     * 绑定视图
     */
    @Override
    protected void bindViews(View view) {
        ((MyAttentionActivity2)getActivity()).setTitle("我的粉丝");
    }

    /**
     * 设置刷新监听和适配器
     */
    @Override
    protected void processLogic() {
        //设置刷新回调监听
        pullToRefreshLayout.setOnRefreshListener(AttentionFragment2.this);
        pullListView.setAdapter(attentionAdapter);
    }

    @Override
    protected void setListener() {
        // Tapping a fan opens AttentionArticleFragment for that user in the attention_content
        // container.
        pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips the tap when the adapter holds no rows.
                if (parent.getAdapter().getCount()!=0) {
                    User user = (User) parent.getAdapter().getItem(position);

                    //被点击的用户的logicId
                    String selectedUserLogicId = user.getUserLogicId();
                    String username = user.getUserName();
                    String head = user.getHead();
                    String introduce = user.getIntroduce();
                    AttentionArticleFragment af = AttentionArticleFragment.newInstance(selectedUserLogicId, username, head, introduce);
                    af.setFans(true);

                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    // Adding to the back stack lets Back return to this list.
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

        // The flag is cleared before reloading, so one request follows each time it is set.
        if(((MyAttentionActivity2) getActivity()).needRefresh){
            ((MyAttentionActivity2) getActivity()).needRefresh = false;

            mData = new ArrayList<>();
            pageNum =1;

            // If the presenter's view reference is null, a new presenter bound to this fragment is
            // created before the request.
            if(mvpPresenter.mvpView == null){
                mvpPresenter = createPresenter();
            }
            String userLogicId = CommonUtil.CheckLogin(getActivity());
            mvpPresenter.requestFansList(getActivity(), userLogicId, String.valueOf(pageNum));

        }
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad()
    {
        // Requests the current pageNum, which is 1 unless load-more has already run.
        super.lazyLoad();
        if(mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }

        String userLogicId = CommonUtil.CheckLogin(getActivity());
        mvpPresenter.requestFansList(getActivity(), userLogicId, String.valueOf(pageNum));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        //绑定并返回一个Unbinder对象,一般是在初始化中执行.避免空指针影响
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //解绑定
        unbinder.unbind();
    }

    /**
     * 刷新时
     */
    @Override
    public void onRefresh(PullToRefreshLayout refreshLayout) {
        // Runs 2000 ms after the gesture. The null check inside handles a view destroyed during
        // the delay.
        pullToRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pullToRefreshLayout == null) {
                    return;
                }
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");

                // A new list plus page 1 makes the next response replace the shown fans rather
                // than append to them.
                mData = new ArrayList<>();
                pageNum =1;

                if(mvpPresenter.mvpView == null){
                    mvpPresenter = createPresenter();
                }

                String userLogicId = CommonUtil.CheckLogin(getActivity());
                mvpPresenter.requestFansList(getActivity(), userLogicId, String.valueOf(pageNum));

                // Ends the refresh animation right after the request is sent, not when the
                // response arrives.
                pullToRefreshLayout.refreshFinish(true);
            }
        },  2000);
    }

    /**
     * 加载时
     */
    @Override
    public void onLoadMore(PullToRefreshLayout refreshLayout) {
        pullToRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pullToRefreshLayout == null) {
                    return;
                }
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");

                // Moves to the next page; its results are appended to the existing mData in
                // onDataReturn.
                pageNum +=1;

                if(mvpPresenter.mvpView == null){
                    mvpPresenter = createPresenter();
                }
                String userLogicId = CommonUtil.CheckLogin(getActivity());
                mvpPresenter.requestFansList(getActivity(), userLogicId, String.valueOf(pageNum));

                pullToRefreshLayout.loadMoreFinish(true);
            }
        },  2000);

    }

    @Override
    public void onDataReturn(String returnJsonStr) {
        //关闭加载框
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }

        try {
            JSONObject jsonObject = new JSONObject(returnJsonStr);
            // A missing or non-numeric "status" throws JSONException, which is caught below with
            // no toast.
            int status = jsonObject.getInt("status");

            if (status == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");

                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject userObj= jsonArray.getJSONObject(i);
                    User user = new User();
                    // optString yields an empty string for a missing key, so incomplete entries
                    // still produce a User.
                    user.setUserLogicId(userObj.optString("follow_user"));
                    user.setUserName(userObj.optString("username"));
                    user.setHead(userObj.optString("head"));
                    user.setIntroduce(userObj.optString("introduce"));
                    mData.add(user);
                }

                attentionAdapter.updateListView(mData);
            }else{
                // Any status other than 200 shows the server's "mes" text and leaves the list
                // unchanged.
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataError() {
        //关闭加载框
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        // Closes any open loading dialog first so it does not stay on screen after a failed
        // request.
        ToastUtils.showToast("网络连接失败");
    }
}
