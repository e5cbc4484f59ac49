/*
 * Shows the detail screen for one video. A header holds the player, title, author, date, like
 * count and related videos, and it sits above a paged comment list with an input bar for comments,
 * replies, likes and shares. Intent extras fill the header. VideoRelatedPresenter loads the
 * related videos and the comments, and its JSON text comes back through the VideoRelatedView
 * callbacks, which close the loading dialog and parse it. A like, comment, reply or share first
 * runs networkTask on a worker thread to measure the gap between the server's Date header and the
 * local clock; handler then reads the shared clickState to choose which presenter call gets that
 * value. loadViewLayout must run before bindViews, processLogic and setListener, because it
 * creates the adapters and finds the header views they use.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.Vvedio;
import com.velsabex.qichetong.model.publicmodule.moment.Moment;
import com.velsabex.qichetong.model.publicmodule.moment.Reply;
import com.velsabex.qichetong.ui.fragment.VvedioFragment;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.unusedorold.adapter.RecommendVideoAdapter;
import com.velsabex.qichetong.ui.unusedorold.adapter.VideoCommentAdapter;
import com.velsabex.qichetong.ui.unusedorold.presenter.VideoRelatedPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.VideoRelatedView;
import com.velsabex.qichetong.ui.view.MyListView;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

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
 * 视频详情页面
 */
public class VideoDetailActivity extends BaseMvpActivity<VideoRelatedPresenter> implements VideoRelatedView, PullToRefreshLayout.OnRefreshListener {


    /**
     * The pull list of comments; processLogic adds viewheader as its header, so the video header
     * and the comments scroll as one list.
     */
    @BindView(R.id.comment_related_to)
    PullListView comment_related_to;
    @BindView(R.id.pinglun_neirong)
    EditText pinglunNeirong;
    @BindView(R.id.send_pinglun)
    TextView sendPinglun;
    /**
     * The like/comment bar (zanPinglun) and the text input row (pinglunJianpan) are shown one at a
     * time: show and the global layout listener always set one to VISIBLE and the other to GONE.
     */
    @BindView(R.id.pinglun_jianpan)
    LinearLayout pinglunJianpan;
    @BindView(R.id.pinglun_linear)
    LinearLayout pinglunLinear;
    @BindView(R.id.zan_pic)
    ImageView zanPic;
    @BindView(R.id.zan_linear)
    LinearLayout zanLinear;
    @BindView(R.id.zan_pinglun)
    LinearLayout zanPinglun;
    @BindView(R.id.pinglun_pullToRefreshLayout)
    PullToRefreshLayout pinglunPullToRefreshLayout;

    /**
     * Filled from the Intent extras in loadViewLayout, except user_logicid, which comes from
     * SPUtil and is refreshed by handler. Any extra may be null; bindViews skips the text fields
     * and like state that are null.
     */
    private String user_logicid, video_logicid, tag, title, creator, content, video, videoImg, webUrl;//传递过来的数据
    /**
     * isclick is "0" while the current user has not liked the video, and any other non-null value
     * counts as liked; clickZan sets it to "1" after a successful like. comment_logicid is set by
     * myHandler when a reply starts.
     */
    private String createtime, laudnum, isclick, comment_logicid;//传递过来的数据
    /**
     * Index handed to VvedioFragment.upDataDianZanShu together with the new like count; it is 0
     * when the extra is absent.
     */
    private int position;

    private View viewheader;//视频顶部布局
    /**
     * The same list instance is given to recommendVideoAdapter; getVideoList appends to it and
     * never clears it.
     */
    private List<Vvedio> data_list = new ArrayList<>();//相关视频的数据源
    private RecommendVideoAdapter recommendVideoAdapter;

    /**
     * Given to replyCommentAdapter at construction. onRefresh replaces it with a new list, and the
     * adapter sees that list only when getPinglunList next calls updateListView. myHandler and
     * onLoadMore index into it.
     */
    private List<Moment> moments = new ArrayList<>();//评论列表的数据源
    private VideoCommentAdapter replyCommentAdapter;

    /**
     * One loading dialog shared by every request; each new request overwrites it, and every
     * success or error callback closes it only if it is still showing.
     */
    private Dialog loadDialogUtils;
    TextView video_detail_title;//视频标题
    JCVideoPlayerStandard video_detail_player;//视频播放控件
    TextView video_creator;//视频发布者
    TextView video_date;//发布日期
    TextView video_content;//视频描述信息
    TextView video_zan_num;//视频点赞数
    MyListView video_related_to;//视频相关推荐
    ImageView video_detail_zan;//视频点赞按钮
    LinearLayout video_detail_share;//视频分享按钮

    /**
     * Share board built in bindViews and opened from the share button; a pick on it shares a web
     * link to webUrl.
     */
    private ShareAction mShareAction;
    /**
     * CustomShareListener instance; on a successful share it starts networkTask, so the share is
     * reported through handler.
     */
    private UMShareListener mShareListener;

    private int lastid = 0;//评论列表获取数据的最后一条ID,0代表第一次获取

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Receives a page of comments from getPlist. On status 200 each "list" item becomes a Moment
     * appended to moments, and the adapter is handed the whole list; on any other status the
     * server's "mes" text is toasted. A missing key or malformed JSON throws JSONException, which
     * is only logged, and the adapter is then not updated for that page.
     */
    @Override
    public void getPinglunList(String model) {
        Log.d("tag", "------评论列表--" + model);
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        try {

            JSONObject object = new JSONObject(model);
            if (object.getInt("status") == 200) {
                JSONArray array = object.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    Moment moment = new Moment();
                    moment.setId2(obj.getString("id2"));
                    moment.setCreatetime(obj.getString("createtime"));
                    moment.setLogicid(obj.getString("logicid"));
                    moment.setContent(obj.getString("content"));
                    moment.setHead(obj.getString("head"));
                    moment.setUser_logicid(obj.getString("user_logicid"));
                    moment.setUser_name(obj.getString("user_name"));
                    moment.setCount(obj.getString("count"));

                    // "replylist" is first read as text. An array value comes back as its JSON
                    // text, so "[]" has length 2 and takes this branch with zero replies, while an
                    // empty string has length 0 and takes the else branch. Either way each Moment
                    // gets a non-null reply list.
                    if (obj.getString("replylist").length() > 0) {
                        JSONArray jsonArray = obj.getJSONArray("replylist");
                        ArrayList<Reply> replys = new ArrayList<>();
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject object1 = jsonArray.getJSONObject(j);
                            Reply reply = new Reply();
                            reply.setHead(object1.getString("head"));
                            reply.setUser_name(object1.getString("user_name"));
                            reply.setCreatetime(object1.getString("createtime"));
                            reply.setContent(object1.getString("content"));
                            replys.add(reply);
                        }
                        moment.setReplylist(replys);
                    } else {
                        ArrayList<Reply> replys = new ArrayList<>();
                        moment.setReplylist(replys);
                    }
                    // Appends rather than replaces, so load-more pages accumulate; onRefresh
                    // starts from an empty list so the first page is not added twice.
                    moments.add(moment);
                }
                replyCommentAdapter.updateListView(moments);
            } else {
                ToastUtils.showToast(object.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the loading dialog if it is showing and toasts a network failure. Every other error
     * callback does the same, and senError and replyCommentError also make the send button
     * clickable again.
     */
    @Override
    public void getPError() {
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        ToastUtils.showToast("网络连接失败");
    }

    /**
     * Receives related videos from getVlist. On status 200 each "list" item becomes a Vvedio
     * appended to data_list before recommendVideoAdapter refreshes; otherwise the "mes" text is
     * toasted.
     */
    @Override
    public void getVideoList(String model) {
        Log.d("tag", "------视频列表--" + model);
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        try {

            JSONObject object = new JSONObject(model);
            if (object.getInt("status") == 200) {
                JSONArray array = object.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    Vvedio videoInfo = new Vvedio();
                    videoInfo.setId2(obj.getString("id2"));
                    videoInfo.setCreatetime(obj.getString("createtime"));
                    videoInfo.setTitle(obj.getString("title"));
                    videoInfo.setLogicid(obj.getString("logicid"));
                    videoInfo.setVideo(obj.getString("video"));
                    videoInfo.setVideoimg(obj.getString("videoimg"));
                    videoInfo.setContent(obj.getString("content"));
                    videoInfo.setCreator(obj.getString("creator"));
                    videoInfo.setIsclick(obj.getString("isclick"));
                    videoInfo.setLaudnum(obj.getString("laudnum"));
                    videoInfo.setCommentnum(obj.getString("commentnum"));
                    videoInfo.setUpdatetime(obj.getString("updatetime"));
                    videoInfo.setTag(obj.getString("tag"));
                    data_list.add(videoInfo);
                }
                recommendVideoAdapter.updateListView(data_list);
            } else {
                ToastUtils.showToast(object.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getVideoError() {
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        ToastUtils.showToast("网络连接失败");
    }

    /**
     * Result of posting a new comment. The send button is re-enabled whatever the outcome. On
     * status 200 a toast says the comment awaits approval, and show(false) brings back the
     * like/comment bar and hides the keyboard.
     */
    @Override
    public void sendPinglun(String model) {
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        sendPinglun.setClickable(true);
        try {

            JSONObject object = new JSONObject(model);
            if (object.getInt("status") == 200) {
                ToastUtils.showToast("评论成功,等待审核！");
                show(false);
            } else {
                ToastUtils.showToast(object.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached both when the comment request fails and through timeRequestFailed when the time
     * request fails.
     */
    @Override
    public void senError() {
        sendPinglun.setClickable(true);
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        ToastUtils.showToast("网络连接失败");
    }

    /**
     * Result of a like. On status 200 the state becomes liked, both like icons switch to the liked
     * drawable and the shown count goes up by one; the new count is then passed on with position.
     */
    @Override
    public void clickZan(String model) {
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        System.out.println("pppppppppppppppppppppppppppp" + model);
        try {

            JSONObject object = new JSONObject(model);
            if (object.getInt("status") == 200) {
                isclick = "1";
                ToastUtils.showToast(object.getString("mes"));
                video_detail_zan.setImageResource(R.drawable.dianzan);
                zanPic.setImageResource(R.drawable.dianzan);
                // The count is read back from the TextView, not from laudnum, and Integer.valueOf
                // needs that text to be a plain integer: "12" becomes "13".
                video_zan_num.setText(String.valueOf(Integer.valueOf(video_zan_num.getText().toString().trim()) + 1));
                VvedioFragment.upDataDianZanShu(position, video_zan_num.getText().toString());
            } else {
                ToastUtils.showToast(object.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clickError() {
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    public void numError() {
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        ToastUtils.showToast("网络连接失败");
    }

    /**
     * Result of replying to a comment. It mirrors sendPinglun, except that on success the server's
     * own "mes" text is toasted.
     */
    @Override
    public void replyComment(String model) {

        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        sendPinglun.setClickable(true);
        try {

            JSONObject object = new JSONObject(model);
            if (object.getInt("status") == 200) {
                ToastUtils.showToast(object.getString("mes"));
                show(false);
            } else {
                ToastUtils.showToast(object.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void replyCommentError() {
        sendPinglun.setClickable(true);
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        ToastUtils.showToast("网络连接失败");
    }

    /**
     * Also called directly to build a new presenter whenever the current one's mvpView is null
     * before a request.
     */
    @Override
    protected VideoRelatedPresenter createPresenter() {
        return new VideoRelatedPresenter(this);
    }

    /**
     * Inflates the layout, creates both adapters over the shared lists, copies the Intent extras
     * into fields, then inflates the header and looks up its views. bindViews and processLogic use
     * these adapters and views, so this must run first.
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);

        recommendVideoAdapter = new RecommendVideoAdapter(this, data_list);
        // The adapter is handed myHandler, whose what=1 case takes arg1 as an index into moments.
        replyCommentAdapter = new VideoCommentAdapter(this, moments, myHandler);

        video_logicid = getIntent().getStringExtra("video_logicid");
        tag = getIntent().getStringExtra("tag");
        title = getIntent().getStringExtra("title");
        creator = getIntent().getStringExtra("creator");
        createtime = getIntent().getStringExtra("createtime");
        laudnum = getIntent().getStringExtra("laudnum");
        content = getIntent().getStringExtra("content");
        video = getIntent().getStringExtra("video");
        videoImg = getIntent().getStringExtra("videoImg");
        webUrl = getIntent().getStringExtra("webUrl");
        isclick = getIntent().getStringExtra("isclick");
        position = getIntent().getIntExtra("position", 0);

        // Inflated with no parent; processLogic attaches it through addHeaderView instead of
        // adding it to the content view.
        viewheader = LayoutInflater.from(this).inflate(R.layout.video_detail_header_layout, null);

        video_detail_title = (TextView) viewheader.findViewById(R.id.video_detail_title);
        video_detail_player = (JCVideoPlayerStandard) viewheader.findViewById(R.id.video_detail_player);
        video_creator = (TextView) viewheader.findViewById(R.id.video_creator);
        video_date = (TextView) viewheader.findViewById(R.id.video_date);
        video_content = (TextView) viewheader.findViewById(R.id.video_content);
        video_zan_num = (TextView) viewheader.findViewById(R.id.video_zan_num);
        video_detail_zan = (ImageView) viewheader.findViewById(R.id.video_detail_zan);
        video_detail_share = (LinearLayout) viewheader.findViewById(R.id.video_detail_share);
        video_related_to = (MyListView) viewheader.findViewById(R.id.video_related_to);

    }

    /**
     * Fills the header from the extras and leaves any field whose extra was missing at its layout
     * default. Then it sets up the player and the share board.
     */
    @Override
    protected void bindViews() {

        if (title != null) {
            video_detail_title.setText(title);
        }
        if (content != null) {
            video_content.setText(content);
        }
        if (creator != null) {
            video_creator.setText(creator);
        }
        if (createtime != null) {
            video_date.setText(DateUtils.monthToMintimes(createtime));
        }
        if (laudnum != null) {
            video_zan_num.setText(laudnum);
        }
        // A null isclick leaves both icons at their layout defaults; "0" shows the not-liked
        // drawable, and any other value shows the liked one.
        if (isclick != null) {
            if (isclick.equals("0")) {
                video_detail_zan.setImageResource(R.drawable.weidianzan);
                zanPic.setImageResource(R.drawable.weidianzan);
            } else {
                video_detail_zan.setImageResource(R.drawable.dianzan);
                zanPic.setImageResource(R.drawable.dianzan);
            }
        }

        // The player is set up from the video URL, and Picasso loads videoImg into its thumbnail,
        // cropped to fill it.
        video_detail_player.setUp(video, 1, "");
        video_detail_player.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.with(this).load(videoImg).into(video_detail_player.thumbImageView);

        //分享
        mShareListener = new CustomShareListener();
        // Only WEIXIN and WEIXIN_CIRCLE appear on the board. A platform that is neither copy
        // button gets a UMWeb link to webUrl with the video title, a fixed description and the app
        // icon as thumbnail, shared with mShareListener as callback.
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // mShowWord identifies the board button; the two copy buttons only show a
                        // toast and share nothing.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(VideoDetailActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(VideoDetailActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else {
                            UMWeb web = new UMWeb(webUrl);
                            web.setTitle(title);//标题
                            web.setDescription("点击查看详情");//描述
                            web.setThumb(new UMImage(VideoDetailActivity.this, R.drawable.icon));  //本地缩略图

                            new ShareAction(VideoDetailActivity.this).withMedia(web)//分享内容
                                    .setPlatform(share_media)//分享平台
                                    .setCallback(mShareListener)//回调监听器
                                    .share();
                        }
                    }

                });
    }

    /**
     * Registers this activity as the refresh listener, shows one loading dialog, then issues the
     * related-video request and the first comment-page request back to back. Whichever callback
     * runs first closes the dialog, since each closes it if it is showing.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

        pinglunPullToRefreshLayout.setOnRefreshListener(this);

        // Read here, as "" when no user is stored. handler reads it again before each like,
        // comment or share.
        user_logicid = SPUtil.get(this, "userinfo", "logicid", "").toString();

        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        mvpPresenter.getVlist(this, video_logicid, user_logicid, tag);
        mvpPresenter.getPlist(this, String.valueOf(lastid), video_logicid, user_logicid);

        video_related_to.setAdapter(recommendVideoAdapter);
        comment_related_to.setAdapter(replyCommentAdapter);
        comment_related_to.addHeaderView(viewheader);
    }

    /**
     * Wires the share button and a layout listener that swaps the bottom bars as the visible
     * window height changes.
     */
    @Override
    protected void setListener() {

        video_detail_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickState 3 and clickedViewId are set before the board opens. They are read
                // only later, after CustomShareListener.onResult starts networkTask and handler
                // runs.
                clickState = 3;
                clickedViewId = R.id.sharetxt;
                mShareAction.open();
            }
        });

        // Runs on each global layout pass and compares the visible frame's bottom with the root
        // view's height. For example, a root of 1920 px with the visible bottom at 1100 gives 820,
        // which is over 200, so the input row shows; a gap of 200 or less shows the like/comment
        // bar.
        pinglunLinear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                pinglunLinear.getWindowVisibleDisplayFrame(r);
                int screenHeight = pinglunLinear.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 200) {
                    zanPinglun.setVisibility(View.GONE);
                    pinglunJianpan.setVisibility(View.VISIBLE);
                } else {
                    zanPinglun.setVisibility(View.VISIBLE);
                    pinglunJianpan.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Handles taps on the back button, send, the like area and the comment bar.
     */
    @OnClick({R.id.common_back, R.id.send_pinglun, R.id.zan_linear, R.id.pinglun_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.send_pinglun:
                // Empty input only shows a toast, and its wording depends on whether a reply
                // (isReply) is in progress.
                if (TextUtils.isEmpty(pinglunNeirong.getText().toString())) {
                    if (isReply) {
                        ToastUtils.showToast("回复内容不能为空");
                    } else {
                        ToastUtils.showToast("评论内容不能为空");
                    }
                } else {
                    // For comments and replies, the loading dialog opens before the time request
                    // starts. The send button stays disabled until sendPinglun, replyComment or
                    // one of their error paths re-enables it.
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在提交中...");
                    clickState = 2;
                    new Thread(networkTask).start();
                    sendPinglun.setClickable(false);
                }
                break;
            case R.id.zan_linear:
                // Login is judged by whether the stored logicid key exists, not by its value; if
                // it is absent, the login screen opens instead.
                if (SPUtil.contains(this, "userinfo", "logicid")) {
                    // Only a video not yet liked ("0") starts the like flow; a null isclick does
                    // nothing.
                    if (isclick != null) {
                        if (isclick.equals("0")) {
                            clickState = 1;
                            new Thread(networkTask).start();
                        } else {
                            ToastUtils.showToast(getResources().getString(R.string.no_repeat_praise));
                        }
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Opening the input for a new comment resets the hint. isReply keeps whatever
            // myHandler last set; only handler clears it, when a reply is sent.
            case R.id.pinglun_linear:
                pinglunNeirong.setHint("说点什么...");
                if (SPUtil.contains(this, "userinfo", "logicid")) {
                    show(true);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * true shows the input row and raises the keyboard with focus on the text field; false
     * restores the like/comment bar and hides the keyboard.
     */
    private void show(boolean flag) {
        if (flag) {
            zanPinglun.setVisibility(View.GONE);
            pinglunJianpan.setVisibility(View.VISIBLE);
            onFocusChange(flag);
        } else {
            zanPinglun.setVisibility(View.VISIBLE);
            pinglunJianpan.setVisibility(View.GONE);
            onFocusChange(flag);
        }
    }

    /**
     * 软件盘出来之后页面弹起
     *
     * @param hasFocus
     */
    private void onFocusChange(final boolean hasFocus) {
        // The keyboard change is posted with a 100 ms delay, after the visibility change made in
        // show.
        final boolean isFocus = hasFocus;
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (isFocus) {
                    // toggleSoftInput flips the keyboard's current state rather than forcing it
                    // open, so a keyboard already showing is hidden by this call.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    pinglunNeirong.setFocusable(true);
                    pinglunNeirong.requestFocus();
                } else {
                    imm.hideSoftInputFromWindow(pinglunNeirong.getWindowToken(), 0);
                }
            }
        }, 100L);
    }

    /**
     * Together they hold a single pending action. They are set on the UI thread before networkTask
     * starts and read by handler after it finishes, so a second action started in between
     * overwrites the first.
     */
    int clickedViewId = 0;
    int clickState = 0;//1:点赞 2:评论 3.分享
    /**
     * Created with the activity on the UI thread, so it runs there. It takes the server-time
     * offset from networkTask's "time" entry and sends it with the presenter request that matches
     * clickState. clickState is reset to 0 before each call, so a later message with no new action
     * does nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String val = msg.getData().getString("time");
            Log.d("tag", "=----time--" + val);
            // The user id is read again for each action, so a login completed after processLogic
            // read it is picked up.
            String usid = SPUtil.get(VideoDetailActivity.this, "userinfo", "logicid", "").toString();
            user_logicid = usid;
            if (clickState == 1) {
                clickState = 0;
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(VideoDetailActivity.this, "正在提交中...");

                // A like opens its own loading dialog here, whereas a comment's dialog was already
                // opened in onViewClicked.
                mvpPresenter.clickZan(VideoDetailActivity.this, "App_S_Propagandistvideo/laud", val, user_logicid, video_logicid);
            } else if (clickState == 2) {
                clickState = 0;
                Log.d("tag", "-------isReply--" + isReply);
                // isReply is cleared before the call, so the next send defaults to a new comment;
                // comment_logicid is the comment chosen in myHandler.
                if (isReply) {
                    isReply = false;
                    mvpPresenter.ReplyComment(VideoDetailActivity.this, "App_S_Propagandistvideo/replycomment",
                            val, user_logicid, comment_logicid, pinglunNeirong.getText().toString());
                } else {
                    mvpPresenter.sendP(VideoDetailActivity.this, "App_S_Propagandistvideo/comment", val,
                            user_logicid, video_logicid, pinglunNeirong.getText().toString());
                }

            } else if (clickState == 3) {
                clickState = 0;
                // When the presenter's mvpView is null, a new presenter bound to this activity is
                // built before the request.
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                // Only the share button sets clickedViewId to R.id.sharetxt, so only that path
                // calls sendShare, with the freshly read user id and webUrl.
                if (clickedViewId == R.id.sharetxt) {
                    mvpPresenter.sendShare(VideoDetailActivity.this, usid, webUrl);
                }
            }
        }
    };
    // Runs when the time request fails: the pending action is dropped, and the dialog and the send
    // button that a comment holds are released.
    private Runnable timeRequestFailed = new Runnable() {
        @Override
        public void run() {
            clickState = 0;
            sendPinglun.setClickable(true);
            senError();
        }
    };
    //子线程请求网络
    Runnable networkTask = new Runnable() {
        // Runs on a worker thread because it opens a network connection, which Android does not
        // allow on the UI thread. Results go back through handler, which alone touches views and
        // the presenter.
        @Override
        public void run() {
            Message msg = new Message();
            URL url = null;
            try {
                // startTime is taken before connecting, so the offset includes the time the
                // request spends in flight.
                long startTime = System.currentTimeMillis();
                url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());

                URLConnection connection = url.openConnection();
                connection.setUseCaches(false);
                connection.connect();
                // getDate gives the header value in epoch milliseconds, or 0 when the response has
                // no Date header.
                long serverDate = connection.getDate();//URLconnection的getDate()方法返回的是返回信息header中的date字段
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
                // The offset is server time minus local start time, as text: a server Date of
                // 1,000,500 ms and a start of 1,000,000 ms give "500". It is negative when the
                // local clock is ahead.
                String time = String.valueOf(serverDate - startTime);

                Bundle data = new Bundle();
                data.putString("time", time);
                data.putBoolean("isReply", false);
                msg.setData(data);
                handler.sendMessage(msg);

            } catch (MalformedURLException e1) {
                e1.printStackTrace();
                handler.post(timeRequestFailed);
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(timeRequestFailed);
            }
        }
    };

    /**
     * true from the moment a comment is chosen for a reply in myHandler until handler sends it. It
     * decides whether send posts a reply or a new comment, and which empty-input toast appears.
     */
    boolean isReply;
    /**
     * A what=1 message with a comment index in arg1 starts a reply to that comment for a logged-in
     * user and opens the login screen otherwise.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int pos = msg.arg1;
                    if (SPUtil.contains(VideoDetailActivity.this, "userinfo", "logicid")) {
                        isReply = true;
                        // arg1 indexes moments directly, so it must lie within the current list's
                        // range.
                        comment_logicid = moments.get(pos).getLogicid();
                        pinglunNeirong.setHint("回复" + moments.get(pos).getUser_name());
                        show(true);
                    } else {
                        Intent intent = new Intent(VideoDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }

                    break;
            }
        }
    };

    /**
     * Pull-down refresh. After a 2000 ms delay it shows a loading dialog, swaps in an empty
     * moments list, resets lastid to 0 and requests the first comment page again. The refresh
     * indicator closes right after the request is issued, before the reply arrives.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pinglunPullToRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(VideoDetailActivity.this, "正在获取中...");
                moments = new ArrayList<>();//评论列表的数据源
                lastid = 0;
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.getPlist(VideoDetailActivity.this, String.valueOf(lastid), video_logicid, user_logicid);

                pinglunPullToRefreshLayout.refreshFinish(true);
            }
        }, 2000);
    }

    /**
     * Pull-up load. lastid becomes the id2 of the last loaded comment and is sent as the page
     * cursor; with no comments loaded, only the indicator closes.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        pinglunPullToRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (moments.size() == 0) {
                    pinglunPullToRefreshLayout.loadMoreFinish(true);
                } else {
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(VideoDetailActivity.this, "正在加载中...");
                    // id2 must parse as an integer: "57" gives lastid 57, which is sent back as
                    // "57".
                    lastid = Integer.valueOf(moments.get(moments.size() - 1).getId2());//获取评论列表获取数据的最后一条ID

                    if (mvpPresenter.mvpView == null) {
                        mvpPresenter = createPresenter();
                    }
                    mvpPresenter.getPlist(VideoDetailActivity.this, String.valueOf(lastid), video_logicid, user_logicid);
                    pinglunPullToRefreshLayout.loadMoreFinish(true);
                }
            }
        }, 2);
    }

    /**
     * 分享回调
     *
     */
    private class CustomShareListener implements UMShareListener {
        /**
         * Callback for every share made from the board: it logs the start and, on success, reports
         * the share and shows a toast.
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            System.out.println("分享开始+++++++++++++++++++++++++++++++++" + platform.name());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            System.out.println("分享成功+++++++++++++++++++++++++++++++++" + platform.name());
            // Every successful share starts networkTask; handler then acts on whatever clickState
            // holds, which is 3 after a tap on the share button.
            new Thread(networkTask).start();

            // A WEIXIN_FAVORITE result gets its own toast; among the other platforms, those in the
            // list below get no toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                MyToast.showToastSHORT(VideoDetailActivity.this, "收藏成功啦");
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    MyToast.showToastSHORT(VideoDetailActivity.this, "分享成功啦");
                }
            }
        }

        /**
         * Errors are only logged, and only for platforms outside the list; no toast appears.
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        /**
         * A cancel shows a toast for every platform.
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            MyToast.showToastSHORT(VideoDetailActivity.this, "分享取消啦");
        }
    }

}
