/*
 * Runs the interactive post feed: a pull-to-refresh RecyclerView of posts whose header row shows
 * the first announcement, plus buttons that open the text, image and video publish screens.
 * Requests go through FabiaoPresenter, and its replies come back through the FaBiaoView methods,
 * which parse JSON into FabiaoBean items in the static mData list that the adapter reads. Paging
 * uses lastid, where 0 loads from the start and load-more sends the id2 of the last item. Likes,
 * comments and follows come in through the adapter callback, and a follow first makes a time
 * request on a worker thread before MyHandler starts the toggle on the main thread. A local
 * login-change broadcast and the global attentionChanged flag both clear the list and reload it.
 */
package com.velsabex.qichetong.ui.interactive.fragment.interactivelist;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.interactive.interactivelist.FabiaoBean;
import com.velsabex.qichetong.presenter.interactive.interactivelist.FabiaoPresenter;
import com.velsabex.qichetong.ui.interactive.activity.affiche.GgActivity;
import com.velsabex.qichetong.ui.interactive.activity.interactivedetails.CommentActivity;
import com.velsabex.qichetong.ui.interactive.activity.publish.FaBiaoVedioActivity;
import com.velsabex.qichetong.ui.interactive.activity.publish.SubmitBackActivity;
import com.velsabex.qichetong.ui.interactive.activity.publish.SubmitTextActivity;
import com.velsabex.qichetong.ui.interactive.adapter.interactivelist.FaBiaoRvAdapter;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.interactive.interactivelist.FaBiaoView;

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

public class FabiaoFragment extends BaseMvpFragment<FabiaoPresenter> implements FaBiaoView, SpringView.OnFreshListener, View.OnClickListener {

    //获取广播的
    IdChangeReceiver idReceiver = null;

    private LinearLayout sendText, sendPic, sendVedio;
    private TextView txtAll;
    private SpringView springView;
    private static RecyclerView mRvFaBiao;
    /**
     * Paging cursor sent to getHudongList. Refresh and every full reload reset it to 0, and
     * onLoadmore sets it to the id2 of the last loaded post.
     */
    private int lastid;
    private static FaBiaoRvAdapter mFaBiaoRvAdapter;
    /**
     * Static, so every instance of this fragment and the static upDataDianZanShu share one list.
     * The adapter is built on this same list object, so items added to it show after
     * notifyDataSetChanged.
     */
    private static List<FabiaoBean> mData = new ArrayList<>();
    private FabiaoBean fabiaoBean;
    private ListView listGg;
    private List<String> imglist;
    private TextView headView;
    /**
     * Loading dialog opened before a like or follow request. Each reply handler closes it, and a
     * new request overwrites the reference.
     */
    private Dialog loadDialogUtils ;
    /**
     * Holds the MyHandler made by the most recent follow click.
     */
    Handler handler;

    // Runs when the time request before a follow toggle fails: the dialog opened for the toggle is
    // closed and the failure shown.
    private Runnable timeRequestFailed = new Runnable() {
        @Override
        public void run() {
            if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
            clickError();
        }
    };

    /**
     * Receives the like, comment and follow taps from the list rows. Each tap first checks for a
     * stored logicid and sends a user without one to LoginActivity.
     */
    private FaBiaoRvAdapter.Callback mCallback = new FaBiaoRvAdapter.Callback() {
        @Override
        public void clickZan(View v, int index) {
            if (SPUtil.contains(getActivity(), "userinfo", "logicid")) {
                // An empty list has no row to read, so the tap is ignored instead of calling get
                // on an empty list.
                if (mData.size() == 0)
                    return;
                System.out.println("on click 点赞--------------------index=" + index);
                FabiaoBean bean = mData.get(index);
                // isclick 1 marks a post this user already liked. It only shows a toast and sends
                // no request.
                if (bean.getIsclick() == 1) {
                    ToastUtils.showToast(getResources().getString(R.string.no_repeat_praise));
                } else {


                    loadDialogUtils= LoadDialogUtils.createLoadingDialog(getActivity(), "正在提交中...");

                    String logicid = SPUtil.get(getActivity(), "userinfo", "logicid", "").toString();
                    // A presenter whose view reference is null is replaced by a new one bound to
                    // this fragment before the request, the same check used before every presenter
                    // call below.
                    if(mvpPresenter.mvpView==null){
                        mvpPresenter = createPresenter();
                    }
                    // The row index is passed through so the clickZan reply can update the same
                    // item.
                    mvpPresenter.clickZan(getActivity(), logicid, bean.getLogicid(), index);
                    System.out.println("点赞后，数据isclick========" + mData.get(index).getIsclick());
                }
            } else {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        }

        @Override
        public void clickComment(View v, int position) {
            // Same login and empty-list checks as a like, but here it opens CommentActivity with
            // the post's fields.
            if (SPUtil.contains(mContext, "userinfo", "logicid")) {
                if (mData.size() == 0)
                    return;
                System.out.println("on click 评论--------------------index=" + position);
                FabiaoBean bean = mData.get(position);
                Intent intent = new Intent(mContext, CommentActivity.class);
                intent.putExtra("logicid", bean.getLogicid());
                intent.putExtra("head", bean.getHead());
                intent.putExtra("username", bean.getUser_name());
                intent.putExtra("time", bean.getCreatetime());
                intent.putExtra("content", bean.getContent());
                intent.putExtra("type", bean.getType());
                intent.putExtra("imgs", bean.getImgs());
                intent.putExtra("vedioimg", bean.getVideoimg());
                intent.putExtra("vedio", bean.getVideo());
                intent.putExtra("pnum", bean.getCommentnum());
                intent.putExtra("dnum", bean.getLaudnum());
                intent.putExtra("isclick", bean.getIsclick());
                // Opens the comment screen with the keyboard up. The item click in setListener
                // sends the same extras without this flag.
                intent.putExtra("showKeyboard", true);
                // One more than the list index, because pos counts the header row.
                intent.putExtra("pos", position + 1);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        }

        @Override
        public void click(View v, int position) {
            if (SPUtil.contains(mContext, "userinfo", "logicid")) {
                if (mData.size() == 0)
                    return;
                String loginId = CommonUtil.CheckLogin(getActivity());
                TextView txtPosition = (TextView) ((View) v.getParent()).findViewById(R.id.txtPosition);
                System.out.println("on click 关注--------------------index=" + txtPosition.getText().toString());
                System.out.println("on click 关注--------------------index=" + position);
                String user_logicid = mData.get(position).getUser_logicid();
                // True when the button already shows the unfollow label, so the toggle should
                // remove the follow.
                boolean flag = "取消关注".equals(((TextView) v).getText().toString());
                // Following one's own account is refused before any dialog opens or any request
                // starts.
                if (user_logicid.equals(loginId)) {
                    ToastUtils.showToast("您不能自己关注自己");
                    return;
                }

                loadDialogUtils= LoadDialogUtils.createLoadingDialog(getActivity(), "正在提交中...");



                // Made here, on the thread that handles the tap, so the Handler binds to that
                // thread's Looper. Its handleMessage and the posted timeRequestFailed then run
                // there, not on the worker thread.
                final MyHandler myHandler = new MyHandler(loginId,user_logicid,flag);
                handler=myHandler;

                //需要子线程中处理的代码
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Runs on a new thread because opening a URL connection must not block the
                        // main thread.
                        Message msg = new Message();
                        try {
                            long startTime = System.currentTimeMillis();//起始时间
                            URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());//取得资源对象
                            URLConnection uc = url.openConnection();//生成连接
                            uc.setUseCaches(false);
                            uc.connect(); //发出连接
                            // URLConnection.getDate gives the response's Date header in
                            // milliseconds, or 0 when the header is missing.
                            long ld = uc.getDate(); //取得网站日期时间
                            if (uc instanceof HttpURLConnection) {
                                ((HttpURLConnection) uc).disconnect();
                            }
                            // Server time minus local start time. For example, a server date of
                            // 1,000,500 and a start of 1,000,000 gives "500".
                            long result = ld - startTime;
                            String rl=String.valueOf(result);
                            Bundle bundle = new Bundle();
                            bundle.putString("time", rl);
                            msg.setData(bundle);
                            // Sends a message only when the request succeeds, and that is what
                            // starts the follow toggle.
                            myHandler.sendMessage(msg);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                            // Any failure, including a bad URL, runs timeRequestFailed through the
                            // handler, so the dialog closes and the toast shows on the Handler's
                            // thread.
                            myHandler.post(timeRequestFailed);
                        } catch (IOException e) {
                            e.printStackTrace();
                            myHandler.post(timeRequestFailed);
                        }
                    }
                };
                // A new thread is started for each follow tap. Nothing here stops or limits these
                // threads.
                new Thread(runnable).start();




            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        }
    };

    //通过构造方法或setParams给handler传递关注所需的参数
    public  class MyHandler extends Handler{

        /**
         * Follow parameters set through the constructor or setParams and read in handleMessage.
         * handleMessage doesn't read the message's "time" bundle.
         */
        String userLogicId;
        String selectedUserLogicId;
        boolean isAttention;

        public MyHandler(){
        };

        /**
         * Copies the three parameters through setParams, so both ways of setting them store the
         * same fields.
         */
        public MyHandler(String userLogicId,String selectedUserLogicId,boolean isAttention){
            setParams(userLogicId,selectedUserLogicId,isAttention);
        };

        public void setParams(String userLogicId,String selectedUserLogicId,boolean isAttention){

            this.userLogicId=userLogicId;
            this.selectedUserLogicId=selectedUserLogicId;
            this.isAttention=isAttention;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);



            // Called only after the time request succeeds. It uses the stored parameters to send
            // the follow or unfollow request, and the reply comes back in onAttentionToggle.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.toggleAttention(getActivity(), userLogicId, selectedUserLogicId, isAttention);
        }



    }




    /**
     * Presenter 层
     */
    @Override
    protected FabiaoPresenter createPresenter() {
        // Each call makes a new presenter bound to this fragment. The null-view checks elsewhere
        // call this to rebind.
        return new FabiaoPresenter(this);
    }


    /**
     * Stores the string under "data" in the fragment arguments, which Android keeps when it
     * recreates the fragment.
     */
    public static FabiaoFragment newInstance(String data) {
        FabiaoFragment fragment = new FabiaoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns true when a logicid is stored in "userinfo". Otherwise it builds a dialog whose
     * confirm button opens LoginActivity, and it returns false.
     */
    private boolean isLoginDialog() {
        boolean isLogin = false;
        if (!SPUtil.contains(getActivity(), "userinfo", "logicid")) {
            SuperDialog.Builder mBuilder = new SuperDialog.Builder(getActivity());
            mBuilder.setRadius(10).setMessage("尚未登录，请先登录!").setCancelable(false)
                    .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).setNegativeButton("取消", null).build();
        } else {
            isLogin = true;
        }
        return isLogin;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup savedInstanceState) {
        // Besides inflating, resets paging to the first page and registers the login-change
        // receiver. onDestroyView unregisters it.
        View view = inflater.inflate(R.layout.fabiao_layout, null);

        lastid = 0;
        registerDynamicReceiver();
        return view;
    }

    @Override
    protected void bindViews(View view) {
        springView = get(R.id.spring_view);
        sendText = get(R.id.send_text);
        sendPic = get(R.id.send_pic);
        sendVedio = get(R.id.send_vedio);
        listGg = get(R.id.noticeList);

        txtAll = get(R.id.txtAll);


        mRvFaBiao = get(R.id.rv_fabiao);

        // The custom header and footer draw the pull-down refresh and pull-up load-more
        // indicators.
        springView.setHeader(new MyDefaultHeader(getActivity()));
        springView.setFooter(new MyDefaultFooter(getActivity()));
    }

    @Override
    protected void processLogic() {
        // The header row is built in code: a gray outer layout holding a white text line, with a
        // bottom margin that leaves a gray strip under it.
        LinearLayout ll_item_head =new LinearLayout(getActivity());
        ll_item_head.setBackgroundColor(Color.parseColor("#f3f3f3"));

        // Later set by onGonggaoReturn to the first announcement, or to the no-announcement
        // placeholder.
        headView =new TextView(getActivity());
        headView.setTextColor(getResources().getColor(R.color.black));
        headView.setBackgroundColor(getResources().getColor(R.color.white));
         //设置不换行
        headView.setSingleLine();
        // One line, with any overflow cut and ended by an ellipsis.
        headView.setEllipsize(TextUtils.TruncateAt.END);

        //设置距离四边内边距
        int dp_10 =(int) getResources().getDimension(R.dimen.dp_10);
        headView.setPadding(dp_10,dp_10,dp_10,dp_10);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置 距离底部
        layoutParams.setMargins(0,0,0,(int) getResources().getDimension(R.dimen.dp_10));
        // The bottom margin uses the same dp_10 dimension as the padding.
        headView.setLayoutParams(layoutParams);
        ll_item_head.addView(headView);







        // Makes the header layout span the full width and wrap its height.
        ViewSizeUtil.configViewInLinearLayout(ll_item_head,LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        mRvFaBiao.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The static adapter field is reassigned each time the view is built, so the static
        // upDataDianZanShu acts on the most recently built list.
        mFaBiaoRvAdapter = new FaBiaoRvAdapter(mData, mCallback);
        // The header row takes adapter position 0, which is why positions passed on to other
        // screens add 1.
        mFaBiaoRvAdapter.addHeaderView(ll_item_head);
        mRvFaBiao.setAdapter(mFaBiaoRvAdapter);
        // Turns off nested scrolling so the list scrolls inside its SpringView parent.
        mRvFaBiao.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setListener() {
        // This fragment handles both refresh and load-more through onRefresh and onLoadmore.
        springView.setListener(this);
        sendText.setOnClickListener(this);
        sendPic.setOnClickListener(this);
        sendVedio.setOnClickListener(this);
        txtAll.setOnClickListener(this);

        mFaBiaoRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position comes without the header row added in processLogic, so 0 is the
                // first post. "pos" counts the header row, as upDataDianZanShu expects.
                fabiaoBean = mData.get(position);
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
                intent.putExtra("isclick", fabiaoBean.getIsclick());
                intent.putExtra("pos", position + 1);
                startActivity(intent);



            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // attentionChanged is a global flag, cleared before the reload so that one change causes
        // one reload.
        if (BaseApplication.attentionChanged) {
            BaseApplication.attentionChanged = false;
            System.out.println("=========互动fabiaoFragment=========onResume");
            // Clears the list and tells the adapter before the request, so old rows don't stay on
            // screen while the new page loads.
            mData.clear();
            mFaBiaoRvAdapter.notifyDataSetChanged();
            lastid = 0;
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // Reloads posts from the start with the current login id, and also reloads the
            // announcements.
            mvpPresenter.getHudongList(getActivity(), String.valueOf(lastid), CommonUtil.CheckLogin(getActivity()));
            mvpPresenter.getGgList(getActivity(), "1");
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Runs the first load: posts from lastid, which loadViewLayout set to 0, plus the first
        // page of announcements.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getHudongList(getActivity(), String.valueOf(lastid), CommonUtil.CheckLogin(getActivity()));
        mvpPresenter.getGgList(getActivity(), "1");
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh restarts from page 0. getHudong then appends into the emptied list.
        // Announcements are not reloaded here.
        mData.clear();
        mFaBiaoRvAdapter.notifyDataSetChanged();
        lastid = 0;
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getHudongList(getActivity(), String.valueOf(lastid), CommonUtil.CheckLogin(getActivity()));
    }

    @Override
    public void onLoadmore() {
        // With no items there is no cursor, so load-more does nothing and the SpringView footer
        // stays until another reply ends it.
        if (mData.size() != 0) {
            // id2 is parsed as an integer. For example, if the last post has id2 "57", the request
            // sends "57" and the reply's items are appended.
            lastid = Integer.valueOf(mData.get(mData.size() - 1).getId2());
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getHudongList(getActivity(), String.valueOf(lastid), CommonUtil.CheckLogin(getActivity()));
        }
    }

    @Override
    public void onClick(View v) {

        // Switches on the tapped view's id for the three publish buttons and the all-announcements
        // link.
        switch (v.getId()) {
            case R.id.send_text:
                // The three publish screens open only when ViewInitUtil.checkVerification with
                // argument 1 returns true. Each sends its own title extra.
                if(ViewInitUtil.checkVerification(getActivity(),1)){
                    Intent intentText = new Intent(getActivity(), SubmitTextActivity.class);
                    intentText.putExtra("title", "发表文字");
                    startActivity(intentText);
                }
                break;
            case R.id.send_pic:
                if(ViewInitUtil.checkVerification(getActivity(),1)){
                    Intent intentPic = new Intent(getActivity(), SubmitBackActivity.class);
                    intentPic.putExtra("title", "发表图片");
                    startActivity(intentPic);
                }
                break;
            case R.id.send_vedio:
                if(ViewInitUtil.checkVerification(getActivity(),1)){
                    Intent intentVedio = new Intent(getActivity(), FaBiaoVedioActivity.class);
                    intentVedio.putExtra("title", "发表视频");
                    startActivity(intentVedio);
                }
                break;
            // Opens the full announcement list. No login check is made here.
            case R.id.txtAll:
                Intent intent = new Intent(getActivity(), GgActivity.class);
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
        // Sends the click to the Sensors Data auto-track helper for every view handled here,
        // including ids that fall to default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    @Override
    public void getHudong(String jsonStr) {
        // Closes the dialog from any earlier like or follow, since the feed reply comes through
        // here too.
        LoadDialogUtils.closeDialog(loadDialogUtils);


        JSONObject jsonObject;
        try {
            System.out.println(jsonStr);
            jsonObject = new JSONObject(jsonStr);
            int status = jsonObject.getInt("status");
            if (status == 200) {
                // New items are appended to the current mData. A refresh first clears mData, so it
                // starts from scratch, while load-more keeps what is already there.
                List<FabiaoBean> list = mData;
                JSONArray jSONArray = jsonObject.getJSONArray("list");

                // Every key is read with a strict getter, so one missing field throws
                // JSONException. Items parsed before that point stay in the list, and the catch
                // below notifies the adapter of them.
                for (int index = 0; index < jSONArray.length(); index++) {
                    JSONObject obj = jSONArray.getJSONObject(index);
                    fabiaoBean = new FabiaoBean();
                    fabiaoBean.setId2(obj.getString("id2"));
                    fabiaoBean.setCreatetime(obj.getString("createtime"));
                    fabiaoBean.setContent(obj.getString("content"));
                    fabiaoBean.setImgs(obj.getString("imgs"));
                    fabiaoBean.setLaudnum(obj.getString("laudnum"));
                    // commentnum is read as an int and stored as a string, unlike the other
                    // counts, which are read as strings.
                    fabiaoBean.setCommentnum(obj.getInt("commentnum") + "");
                    fabiaoBean.setLogicid(obj.getString("logicid"));
                    fabiaoBean.setLooknum(obj.getString("looknum"));
                    fabiaoBean.setType(obj.getString("type"));
                    fabiaoBean.setVideo(obj.getString("video"));
                    fabiaoBean.setVideoimg(obj.getString("videoimg"));
                    fabiaoBean.setHead(obj.getString("head"));
                    fabiaoBean.setUser_name(obj.getString("user_name"));
                    fabiaoBean.setUser_logicid(obj.getString("user_logicid"));
                    fabiaoBean.setIs_follow(obj.getInt("isfollow"));
                    fabiaoBean.setIsclick(obj.getInt("isclick"));

                    list.add(fabiaoBean);
                }
                // Assigns back the same list object, so mData and the adapter's list stay one
                // list.
                mData = list;
                mFaBiaoRvAdapter.notifyDataSetChanged();
            } else {
                // Any status other than 200 shows the server's "mes" text and leaves the list as
                // it is.
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mFaBiaoRvAdapter.notifyDataSetChanged();
        } finally {
            // Ends the refresh or load-more animation in every case: success, error status or
            // parse failure.
            springView.onFinishFreshAndLoad();
        }
    }

    /**
     * ggList holds every announcement from the last reply. ggList2 holds at most its first entry,
     * which is what the views show.
     */
    List<String> ggList = new ArrayList<String>();
    List<String> ggList2 = new ArrayList<String>();

    @Override
    public void onGonggaoReturn(String jsonReg) {
        // Closes the loading dialog, as getHudong does.
        LoadDialogUtils.closeDialog(loadDialogUtils);
        try {
            // A fresh list on each response so repeated calls do not add up. A missing "list" gives
            // null from optJSONArray, and the resulting exception ends in the catch below.
            ggList = new ArrayList<String>();
            JSONObject json = new JSONObject(jsonReg);
            int status = json.getInt("status");
            if (status == 200) {
                JSONArray jsonArray = json.optJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each array element is read as a string and parsed again as an object. Only
                    // its "content" is kept.
                    String push = jsonArray.optString(i);
                    JSONObject jsonObject = new JSONObject(push);
                    // Each content is prefixed with three spaces for display.
                    ggList.add("   "+jsonObject.optString("content"));
                }
                // An empty reply becomes a single placeholder entry, so the get(0) below always
                // has an item.
                if (ggList.size() == 0) {
                    ggList.add("暂无公告");
                    ggList2 = ggList;
                }else {
                    if (ggList.size()<=1){
                        ggList2 = ggList;
                    }else if (ggList.size()>1){
                        // For example, three announcements give a ggList of size 3, and
                        // subList(0,1) gives a view with only the first of them.
                        ggList2 = ggList.subList(0,1);
                    }

                }

                // The header row and the notice ListView both show only that single first entry.
                headView.setText(ggList2.get(0));
                ArrayAdapter<String> arrayAdapter =
                        new ArrayAdapter<String>(getActivity(), R.layout.item_gg2, ggList2);

                // Each reply makes a new ArrayAdapter on ggList2, laid out with item_gg2 rows.
                listGg.setAdapter(arrayAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttentionToggle(String json) {


        // Closes the dialog opened by the follow tap in the callback.
        LoadDialogUtils.closeDialog(loadDialogUtils);
        try {
            JSONObject jb = new JSONObject(json);
            int status = jb.getInt("status");
            if (status == 200) {
                // On success the list is cleared and reloaded from page 0, so each post's isfollow
                // value comes fresh from the server.
                mData.clear();
                mFaBiaoRvAdapter.notifyDataSetChanged();
                lastid = 0;
                // The "mes" toast shows after the reload request is sent, for success and failure
                // alike.
                mvpPresenter.getHudongList(getActivity(), String.valueOf(lastid), CommonUtil.CheckLogin(getActivity()));
                ToastUtils.showToast(jb.getString("mes"));
            } else {
                ToastUtils.showToast(jb.getString("mes"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("操作出错");
        }
    }

    @Override
    public void Error() {
        ToastUtils.showToast("网络连接失败");
        // Ends the refresh or load-more animation after a network failure of a feed request.
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void clickZan(String jsonStr, int index) {
        // The dialog is closed only if it exists and is still showing.
        if(loadDialogUtils!=null && loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }

        JSONObject jb;
        try {

            System.out.println("点赞返回数据"+jsonStr);

            jb = new JSONObject(jsonStr);
            int status = jb.getInt("status");
            if (status == 200) {
                ToastUtils.showToast(jb.getString("mes"));
                // Adds one to the stored like count, and pos 0 leaves the index unchanged. For
                // example, index 2 with laudnum "12" sets item 2 to "13" and marks it as liked.
                upDataDianZanShu(index, String.valueOf(Integer.parseInt(mData.get(index).getLaudnum()) + 1),0);
            } else {
                ToastUtils.showToast(jb.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    @Override
    public void clickError() {
        ToastUtils.showToast("网络连接失败");
    }


    /**
     * Static, so it can be called without an instance of this fragment, and it updates the shared
     * mData and the adapter. A positive pos means the position counts the header row, so one is
     * taken off. For example, (3, "8", 3) updates list item 2, while (3, "8", 0) updates item 3.
     */
    public static void upDataDianZanShu(int position, String laudnum,int pos) {


        if(pos>0){
            position=position-1;
        }

        // Sets the new like count and marks the post as liked, so a later like tap on it is
        // refused.
        mData.get(position).setLaudnum(laudnum);
        mData.get(position).setIsclick(1);
        mFaBiaoRvAdapter.notifyDataSetChanged();


    }


    //动态注册广播接收器
    private void registerDynamicReceiver() {
        // Listens through LocalBroadcastManager, so only broadcasts sent inside this app reach the
        // receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction( "com.velsabex.qichetong.idchanged");
        idReceiver = new IdChangeReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(idReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver made in loadViewLayout, so each view's registration ends with
        // that view.
        if (idReceiver!=null){
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(idReceiver);
        }

    }

    private void recordedData() {
        // Skipped when the fragment isn't attached, because getActivity and the views would then
        // be unavailable.
        if (isAdded()) {
            mData.clear();
            mFaBiaoRvAdapter.notifyDataSetChanged();
            lastid = 0;
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getHudongList(getActivity(), String.valueOf(lastid), CommonUtil.CheckLogin(getActivity()));
            mvpPresenter.getGgList(getActivity(), "1");
        }
    }

    public class IdChangeReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the broadcast to the Sensors Data push auto-track helper before handling it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            // Matches the only action registered in registerDynamicReceiver. On a login change,
            // both lists reload from the start.
            if (intent.getAction().equals("com.velsabex.qichetong.idchanged")){

                LogUtil.d("FabiaoFragment","onReceive: 登录状态改变");
                //刷新数据
                recordedData();
            }
        }
    }
}
