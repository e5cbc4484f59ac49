/*
 * Shows a chosen user's posts in a pull-to-refresh list, with that user's name, avatar and
 * introduction above it and a follow toggle button. The user's logicid, name, avatar path and
 * introduction come from the arguments set in newInstance. lazyLoad, refresh and load-more call
 * the presenter's requestAttentionArticleList with the cursor in lastid, and
 * onAttentionArticleReturn parses the JSON reply into mData and hands it to the adapter. A tap on
 * the follow button, once logged in, opens a connection on a background thread and then, through
 * MyHandler on the UI thread, asks the presenter to toggle the follow. onAttentionToggle handles
 * the reply, and Error closes the loading dialog and reports failure.
 */
package com.velsabex.qichetong.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mylhyl.superdialog.SuperDialog;
import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.interactive.interactivelist.FabiaoBean;
import com.velsabex.qichetong.presenter.FabiaoPresenter2;
import com.velsabex.qichetong.ui.adapter.AttentionArticleAdapter;
import com.velsabex.qichetong.ui.interactive.activity.interactivedetails.CommentActivity;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.mine.activity.fansandconcern.MyAttentionActivity;
import com.velsabex.qichetong.ui.mine.activity.fansandconcern.MyAttentionActivity2;
import com.velsabex.qichetong.ui.view.CircleImageView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.view.FaBiaoView2;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttentionArticleFragment extends BaseMvpFragment<FabiaoPresenter2> implements FaBiaoView2, PullToRefreshLayout.OnRefreshListener {

    @Override
    protected FabiaoPresenter2 createPresenter() {
        return new FabiaoPresenter2(this);
    }

    @BindView(R.id.fabiao_pullListView)
    PullListView fabiaoPullListView;
    @BindView(R.id.fabiao_pullToRefreshLayout)
    PullToRefreshLayout fabiaoPullToRefreshLayout;

    @BindView(R.id.send_text)
    LinearLayout sendText;
    @BindView(R.id.send_pic)
    LinearLayout sendPic;
    @BindView(R.id.send_vedio)
    LinearLayout sendVedio;

    @BindView(R.id.userhead)
    CircleImageView headView;
    @BindView(R.id.username)
    TextView txtUsername;
    @BindView(R.id.introduce)
    TextView txtIntroduce;
    @BindView(R.id.attention_btn)
    TextView btnAttention;

    /**
     * Shared scratch reference: onAttentionArticleReturn assigns each parsed row to it, and the
     * item click assigns the tapped row.
     */
    private FabiaoBean fabiaoBean;
    /**
     * Rows in display order: onAttentionArticleReturn appends to this list, onRefresh swaps in a
     * new empty list, and its last element's id2 is the load-more cursor.
     */
    private List<FabiaoBean> mData = new ArrayList<>();

    private AttentionArticleAdapter fabiaoAdapter;
    /**
     * The loading dialog shown by the latest request; the reply handlers, Error and
     * postTimeRequestFailed close it when it is showing.
     */
    private Dialog loadDialogUtils;

    private List<String> imglist;

    /**
     * Paging cursor, sent as a string: 0 on the first load and on refresh, otherwise the last held
     * row's id2 during load-more.
     */
    private int lastid;

    /**
     * bindViews reads this flag to hide the follow button, so setFans has an effect only if it is
     * called before the view is bound.
     */
    private boolean isFans = false;

    /**
     * data carries the shown user's logicid, which becomes selectedUserLogicId in every request;
     * head is a path that bindViews appends to a fixed image host.
     */
    public static AttentionArticleFragment newInstance(String data, String username, String head, String introduce) {
        AttentionArticleFragment fabiaoFragment = new AttentionArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putString("username", username);
        bundle.putString("head", head);
        bundle.putString("introduce", introduce);
        fabiaoFragment.setArguments(bundle);//传入arguments

        return fabiaoFragment;
    }

    public void setFans(boolean isFans) {
        this.isFans = isFans;
    }

    /**
     * Passed to the adapter; its click handler does nothing.
     */
    private AttentionArticleAdapter.Callback mCallback = new AttentionArticleAdapter.Callback() {

        @Override
        public void click(View v) {

        }
    };


    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.attention_article_layout, null);
        fabiaoAdapter = new AttentionArticleAdapter(getActivity(), mData, mCallback);


        // Reset on each inflation, so a re-created view starts from the first page instead of a
        // leftover cursor.
        lastid = 0;


        return view;
    }

    @Override
    protected void bindViews(View view) {

        // The title is set through a cast to MyAttentionActivity when the host is one, and
        // otherwise through a cast to MyAttentionActivity2.
        Activity activity = getActivity();
        if (activity instanceof MyAttentionActivity) {
            ((MyAttentionActivity) activity).setTitle("发布列表");
        } else {
            ((MyAttentionActivity2) activity).setTitle("发布列表");
        }

        ((View) sendText.getParent()).setVisibility(View.GONE);

        txtUsername.setText(getArguments().getString("username"));
        // The avatar URL is the fixed host prefix plus the head argument; a null argument would be
        // concatenated as the text null.
        ImageLoaderUtils.displayImage("http://cdn.example/" + getArguments().getString("head"), headView);
        txtIntroduce.setText(getArguments().getString("introduce"));

        if (isFans) {
            btnAttention.setVisibility(View.GONE);
        }
    }

    @Override
    protected void processLogic() {
        fabiaoPullToRefreshLayout.setOnRefreshListener(this);
        fabiaoPullListView.setAdapter(fabiaoAdapter);
    }

    @Override
    protected void setListener() {

        fabiaoPullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // An empty adapter has no item, so the tap is ignored. Otherwise the row's fields
                // go to CommentActivity as extras, with commentnum sent as pnum and laudnum as
                // dnum.
                if (parent.getAdapter().getCount() != 0) {
                    fabiaoBean = (FabiaoBean) parent.getAdapter().getItem(position);
                    Intent intent = new Intent(getActivity(), CommentActivity.class);
                    intent.putExtra("logicid", fabiaoBean.getLogicid());
                    intent.putExtra("head", fabiaoBean.getHead());
                    intent.putExtra("username", fabiaoBean.getUser_name());
                    intent.putExtra("time", fabiaoBean.getCreatetime());
                    intent.putExtra("content", fabiaoBean.getContent());
                    intent.putExtra("type", fabiaoBean.getType());
                    intent.putExtra("imgs", fabiaoBean.getImgs());
                    intent.putExtra("vedioimg", fabiaoBean.getVideoimg());
                    intent.putExtra("vedio", fabiaoBean.getVideo());
                    intent.putExtra("pnum", fabiaoBean.getCommentnum());
                    intent.putExtra("dnum", fabiaoBean.getLaudnum());
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The shown user's logicid from newInstance; lastid is 0 here unless a load-more has run
        // before.
        final String selectedUserLogicId = getArguments().getString("data");
        mvpPresenter.requestAttentionArticleList(getActivity(), String.valueOf(lastid), selectedUserLogicId);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, and the delayed runnables check for that before
        // using them.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The request is deferred by 2000 ms, and the indicator is ended right after the request
        // is issued, not when the reply arrives.
        fabiaoPullToRefreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The view may have been destroyed during the delay.
                if (fabiaoPullToRefreshLayout == null) {
                    return;
                }
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");

                // A fresh list is assigned rather than the old one cleared, so the reply's rows
                // are appended to an empty list and then passed to the adapter.
                mData = new ArrayList<>();

                lastid = 0;
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                final String selectedUserLogicId = getArguments().getString("data");
                mvpPresenter.requestAttentionArticleList(getActivity(), String.valueOf(lastid), selectedUserLogicId);

                fabiaoPullToRefreshLayout.refreshFinish(true);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        fabiaoPullToRefreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (fabiaoPullToRefreshLayout == null) {
                    return;
                }
                if (mData.isEmpty()) {
                    fabiaoPullToRefreshLayout.loadMoreFinish(true);
                    return;
                }
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");

                // The cursor is the last row's id2 parsed as an int. An empty mData has no cursor,
                // so nothing is requested, and a non-numeric id2 throws NumberFormatException.
                lastid = Integer.valueOf(mData.get(mData.size() - 1).getId2());
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                final String selectedUserLogicId = getArguments().getString("data");
                mvpPresenter.requestAttentionArticleList(getActivity(), String.valueOf(lastid), selectedUserLogicId);

                // As in refresh, load-more ends right after the request is issued rather than on
                // the reply.
                fabiaoPullToRefreshLayout.loadMoreFinish(true);
            }
        }, 2000);
    }

    @Override
    public void onAttentionArticleReturn(String response) {
        // Closing the dialog first covers both the success branch and the error branch below.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            System.out.println("=======AttentionArticleFragment======" + response.toString());
            JSONObject jsonObject = new JSONObject(response);
            // Only status 200 counts as success; any other status shows the server's mes text as a
            // toast.
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                // Rows are appended to mData. After a refresh reset this builds the first page;
                // during load-more it extends the list, so 10 held rows plus 10 returned give 20.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    fabiaoBean = new FabiaoBean();
                    fabiaoBean.setId2(jsonObject1.getString("id2"));
                    fabiaoBean.setCreatetime(jsonObject1.getString("createtime"));
                    fabiaoBean.setContent(jsonObject1.getString("content"));
                    fabiaoBean.setImgs(jsonObject1.getString("imgs"));
                    fabiaoBean.setLaudnum(jsonObject1.getString("laudnum"));
                    // commentnum is read as an int and stored as its decimal string, while every
                    // other field here is read as a string.
                    fabiaoBean.setCommentnum(jsonObject1.getInt("commentnum") + "");

                    fabiaoBean.setLogicid(jsonObject1.getString("logicid"));
                    fabiaoBean.setLooknum(jsonObject1.getString("looknum"));
                    fabiaoBean.setType(jsonObject1.getString("type"));
                    fabiaoBean.setVideo(jsonObject1.getString("video"));
                    fabiaoBean.setVideoimg(jsonObject1.getString("videoimg"));

                    fabiaoBean.setHead(jsonObject1.getString("head"));
                    fabiaoBean.setUser_name(jsonObject1.getString("user_name"));
                    fabiaoBean.setUser_logicid(jsonObject1.getString("user_logicid"));

                    mData.add(fabiaoBean);
                }
                // A missing key throws JSONException part-way through the loop; rows added before
                // it stay in mData, but this adapter update is skipped.
                fabiaoAdapter.updateListView(mData);
            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created anew on each follow-button tap on the UI thread. postTimeRequestFailed also posts
     * through it, so it must be set before the network thread starts.
     */
    MyHandler handler;

    /**
     * Moves a failed connection back to the UI thread, where the loading dialog is closed and
     * Error shows the failure toast.
     */
    private void postTimeRequestFailed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                }
                Error();
            }
        });
    }

    @OnClick(R.id.attention_btn)
    public void onViewClicked(final View view) {

        // CheckLogin's result is the user id passed on to the toggle, while login state itself is
        // decided by isLoginDialog.
        String userLogicId = CommonUtil.CheckLogin(getActivity());
        final String selectedUserLogicId = getArguments().getString("data");

        String btnTxtStr = btnAttention.getText().toString();
        // isAttention is true only when the button's current label equals that exact string, and
        // it is passed through MyHandler to toggleAttention.
        final boolean isAttention = "取消关注".equals(btnTxtStr);

        // Without a stored logicid nothing is sent, and isLoginDialog builds the login prompt
        // instead.
        if (isLoginDialog()) {
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在提交中...");

            LogUtil.i("zqr" + this.getClass().getSimpleName(), "设置控件不可点击");
            // The button is disabled for 1000 ms to absorb repeated taps; the re-enable is posted
            // to this UI thread's looper.
            view.setClickable(false);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("zqr" + this.getClass().getSimpleName(), "一秒中后设置控件可点击");
                    view.setClickable(true);
                }
            }, 1000);

            // A new handler for each tap captures this tap's ids and isAttention for
            // handleMessage.
            handler = new MyHandler(userLogicId, selectedUserLogicId, isAttention);
            Runnable networkTask = new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    try {
                        long startTime = System.currentTimeMillis();
                        // Runs off the UI thread. The message is sent only if the connection
                        // succeeds. On an IOException no message is sent, the toggle never runs,
                        // the loading dialog is closed and an error is shown.
                        URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                        URLConnection uc = url.openConnection();
                        uc.setUseCaches(false);
                        uc.connect();
                        // getDate returns the server's Date header as milliseconds since the
                        // epoch, or 0 when the header is absent.
                        long serverTime = uc.getDate();
                        // Server time minus local start time; for example, a server time of
                        // 1000500 and a start time of 1000000 give "500".
                        String time = String.valueOf(serverTime - startTime);
                        Bundle data = new Bundle();
                        data.putString("time", time);
                        msg.setData(data);
                        // The toggle request is made only after this message reaches handleMessage
                        // on the UI thread.
                        handler.sendMessage(msg);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        postTimeRequestFailed();
                    } catch (IOException e) {
                        e.printStackTrace();
                        postTimeRequestFailed();
                    }
                }
            };

            // thread
            new Thread(networkTask).start();
        }
    }

    /**
     * A non-static inner handler, so handleMessage can reach the fragment's mvpPresenter,
     * createPresenter and getActivity.
     */
    public class MyHandler extends Handler {

        String userLogicId;
        String selectedUserLogicId;
        boolean isAttention;

        /**
         * Leaves both ids null and isAttention false until setParams is called.
         */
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

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the looper of the thread that built the handler, which is the UI thread for
            // the handlers created in onViewClicked.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.toggleAttention(getActivity(), userLogicId, selectedUserLogicId, isAttention);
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
                // A success sets the app-wide attentionChanged flag and the host's needRefresh,
                // and hides the button whether the toggle followed or unfollowed.
                BaseApplication.attentionChanged = true;
                Activity activity = getActivity();
                if (activity instanceof MyAttentionActivity) {
                    ((MyAttentionActivity) activity).needRefresh = true;
                } else {
                    ((MyAttentionActivity2) activity).needRefresh = true;
                }
                btnAttention.setVisibility(View.GONE);
                ToastUtils.showToast(jsonObject.getString("mes"));
            } else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (Exception e) {
            // Catching Exception covers JSON errors and a failed host cast alike, and both end in
            // a generic error toast.
            e.printStackTrace();
            ToastUtils.showToast("操作出错");
        }
    }

    @Override
    public void Error() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }

    /**
     * 判断是否已经登录
     *
     * @return true：已经登录，false：没有登录
     */
    private boolean isLoginDialog() {
        // flag simply mirrors isLogin, and the dialog is built only on the not-logged-in path.
        boolean flag = false;

        // Login is judged only by whether the logicid key exists in the userinfo preferences, not
        // by its value.
        boolean isLogin = SPUtil.contains(getActivity(), "userinfo", "logicid");

        if (!isLogin) {
            flag = false;
            // The positive button starts LoginActivity, and the negative button has no listener.
            new SuperDialog.Builder(getActivity())
                    .setRadius(10)
                    .setMessage("尚未登录，请先登录!")
                    .setCancelable(false)
                    .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .build();
        } else {
            flag = true;
        }

        return flag;
    }

}
