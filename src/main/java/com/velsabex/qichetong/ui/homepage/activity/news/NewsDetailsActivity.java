/*
 * Shows one news item loaded by the logicid passed in the intent, with paged comments, praise,
 * commenting, sharing and a timed reading reward. The lifecycle hooks build the views, then
 * processLogic asks the presenter for page 1 and checks whether reading this news pays a reward.
 * Each presenter reply arrives through a NewsDetailsView callback that updates shared state (news,
 * moments, page, canLoadmore) and ends the spring view's refresh. Praise and comment replies
 * either patch that state in place or reload from page 1. A Timer counts down on the UI thread
 * and, when it reaches zero, claims the reading reward.
 */
package com.velsabex.qichetong.ui.homepage.activity.news;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.model.publicmodule.moment.Moment;
import com.velsabex.qichetong.presenter.homepage.news.NewsDetailsPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.news.NewsDetailCommentsAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.ui.view.zqrview.scrollview.MyScrollView;
import com.velsabex.qichetong.ui.vip.view.VipTaskPop;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ShareUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.SoftKeyBoardListener;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.push.JumpToActivityUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.news.NewsDetailsView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for NewsDetailsPresenter and as the single click listener for every button it
 * wires up.
 */
public class NewsDetailsActivity extends BaseMvpActivity<NewsDetailsPresenter> implements NewsDetailsView, View.OnClickListener {


    private SpringView springView;
    private MyScrollView myScrollView;
    /**
     * Parsed from the last detail reply; stays null until the first reply succeeds, and the share
     * and praise handlers check for that.
     */
    private News news;
    /**
     * Taken from the news JSON; when non-empty it shows the buy button and is handed to
     * JumpToActivityUtil on click.
     */
    private String ui;
    /**
     * Cleared once the loaded comments reach the server's newsCommentCount, which stops load-more
     * from sending further requests.
     */
    private boolean canLoadmore;

    private TextView newsTitle;
    private TextView newsTime;
    private WebView newsWeb;
    private RelativeLayout commentsLayout;
    private ImageView commentsTitle;
    private RecyclerView commentsRecyclerView;
    private NewsDetailCommentsAdapter commentsAdapter;

    private RelativeLayout btnLayout;
    private ImageView shareBtn;
    private ImageView praiseBtn;
    private TextView praiseNum;
    private ImageView commentsPic;
    private TextView commentsNum;
    private RelativeLayout inputLayout;
    private RelativeLayout btnViewLayout;
    private HavePicTextView commentsBtn;
    private EditText commentsInputView;
    private TextView commentsSubmitBtn;
    private HavePicTextView buyGoodsBtn;

    /**
     * Filled from the intent in loadViewLayout and sent as the news id with every detail, praise,
     * comment and share request.
     */
    private String logicid="";
    private int page=1;//请求评论图文混合信息时，分页请求起始页
    private LinearLayout returnBtn;
    private String sharePicUrl;

    /**
     * Backing list of NewsDetailCommentsAdapter, so it must be changed in place and never
     * replaced.
     */
    private ArrayList<Moment> moments;
    /**
     * Row index saved when a comment's praise is tapped, then read back in sendCommentLaudSuccess
     * to update that row.
     */
    private int praisePos;
    private String noticeTitle;
    private String params;
    /**
     * Read from the news JSON; "2" makes setNewsView load the news web URL, and any other value
     * renders the title, time, video and HTML body.
     */
    private String jumpType;

    private JCVideoPlayerStandard newsVideo;

    /**
     * Reward amounts from the reading-income check, kept so the popup can show them once the
     * countdown finishes.
     */
    private String mLiuLanLiChengBi;
    private String mLiuLanChengZhangZhi;

    //浏览里程倒计时
    private Timer mTimer;
    private TextView mTvDaoJiShi;

    /**
     * Seconds left on the reading countdown; 0 also means no countdown is running, which keeps a
     * second Timer from starting.
     */
    private int mCount = 0;

    @Override
    protected NewsDetailsPresenter createPresenter() {
        return new NewsDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_news_detail);
        // The id must be read here, before processLogic calls getNewsInfo, or the first request
        // would send an empty newsLogicid.
        logicid  = getIntent().getStringExtra("logicid");
    }

    @Override
    protected void bindViews() {
        returnBtn = get(R.id.return_btn);
        returnBtn.setOnClickListener(this);
        // Created before initView so the adapter built there is bound to this list.
        moments = new ArrayList<>();
        initTitleBar();
        springView = get(R.id.spring_view);
        myScrollView = get(R.id.my_scrollview);
        newsTitle  = get(R.id.news_title);
        newsTime  = get(R.id.news_time);
        newsVideo = get(R.id.news_video);
        newsWeb = get(R.id.news_web);
        commentsLayout = get(R.id.comments_layout);
        commentsTitle = get(R.id.comments_title);
        commentsRecyclerView = get(R.id.comments_recycler_view);
        btnLayout = get(R.id.btn_layout);
        btnViewLayout = get(R.id.btn_view_layout);
        shareBtn = get(R.id.share_btn);
        praiseBtn = get(R.id.praise_btn);
        praiseNum = get(R.id.praise_num);
        commentsPic = get(R.id.comments_pic);
        commentsNum = get(R.id.comments_num);
        commentsBtn = get(R.id.comments_btn);
        inputLayout = get(R.id.input_layout);
        commentsInputView = get(R.id.comments_input_view);
        commentsSubmitBtn = get(R.id.comments_submit_btn);
        buyGoodsBtn = get(R.id.buy_goods_btn);
        mTvDaoJiShi = get(R.id.tv_news_details_daojishi);
        initView();
        // Load-more starts enabled; a detail reply turns it off once every comment has been
        // fetched.
        canLoadmore=true;
        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // usedLogId is only set when the startRecord callback reports a matching tag, so no stop
        // is sent if that callback never came back.
        if (!MyStringUtil.isEmpty(usedLogId))
            new UsedRecordHandler(this, usedLogTag).stopRecord(usedLogId);
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down and the countdown cancelled before super.onDestroy, so no timer
        // tick can reach the views afterwards.
        ViewInitUtil.destroyWebView(newsWeb);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Starts the page-1 detail request; the reward check below runs in parallel with it.
        getNewsInfo();

        //获取新闻里程币收入信息
        new SendDataHandler(this, MyJsonUtils.checkShareTypeInfo(this, "1"), new SendDataHandler.CheckVipLiChengBiIncomeListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject rn = new JSONObject(result);
                    JSONObject data = rn.getJSONObject("data");
                    // optString yields an empty string when the field is missing, and the amount
                    // is only parsed as an int when that string is non-empty.
                    mLiuLanLiChengBi = data.optJSONObject("income").optString("sumRangeAmount");
                    mLiuLanChengZhangZhi = data.optJSONObject("income").optString("sumGrowthRangeAmount");
                    int rangeAmoun = 0;
                    if (!MyStringUtil.isEmpty(mLiuLanLiChengBi)) {
                        rangeAmoun = data.optJSONObject("income").optInt("sumRangeAmount");
                    }
                    // A positive amount starts the countdown. The first tick comes after one
                    // second and then one each second, so with mCount 10 the label shows 9 down to
                    // 0 and the reward is claimed on the eleventh tick, about 11 seconds in.
                    if (rangeAmoun > 0) {
                        if (mCount == 0) {
                            //开启新闻浏览里程倒计时任务
                            mCount = 10;
                            mTimer = new Timer();
                            CountTimerTask task = new CountTimerTask();
                            mTimer.schedule(task, 1000, 1000);  //参数：1、任务体 2、首次执行的时间间隔 3、每次执行的时间间隔
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {

            }
        });

        // The record is tagged with the simple class name, and the callback keeps only a log id
        // whose code matches that tag.
        usedLogTag = getClass().getSimpleName();
        new UsedRecordHandler(this,usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String resultLogId, String logcode) {
                if (usedLogTag.equals(logcode))
                    usedLogId = resultLogId;
            }
        });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    //初始化页面
    private void initView() {
        //config view
        ViewSizeUtil.configViewInRelativeLayout(springView, MATCH_PARENT, MATCH_PARENT,
                new int[] {40,0,40,0}, null,
                new int[] {RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.ABOVE},
                new int[] {RelativeLayout.TRUE,R.id.btn_layout});

        ViewSizeUtil.configViewInLinearLayout(newsVideo, 640, 360,
                new int[] {0,0,0,20}, null);
        ViewSizeUtil.configViewInLinearLayout(newsTitle, MATCH_PARENT,WRAP_CONTENT,
                new int[] {0,32,0,42}, null,
                42, R.color.color_ff333333);
        newsTitle.setSingleLine(false);
        TextUtils.textBold(newsTitle);
        ViewSizeUtil.configViewInLinearLayout(newsTime, MATCH_PARENT,WRAP_CONTENT,
                new int[] {0,0,0,42}, null,
                24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(newsWeb, MATCH_PARENT,WRAP_CONTENT,
                new int[] {0,0,0,66}, null);
        // Comments appear only after the WebView finishes loading, so the list and the article do
        // not show the comments first and then jump as the page height grows.
        ViewInitUtil.setWebView(this, newsWeb, new ViewInitUtil.OnWebViewListener() {
            @Override
            public void onLoadFinish() {
                LogUtil.i("zqr+网页真实高度", newsWeb.getContentHeight()+"");
                commentsAdapter.notifyDataSetChanged();
                // An empty first page hides the whole comments block, title included.
                if (moments.size() > 0) {
                    commentsLayout.setVisibility(View.VISIBLE);
                } else {
                    commentsLayout.setVisibility(View.GONE);
                }
            }
        });
        ViewSizeUtil.configViewInRelativeLayout(commentsTitle, 146,50,
                new int[] {0,0,0,60}, null, new int[] {RelativeLayout.CENTER_HORIZONTAL});
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        commentsAdapter = new NewsDetailCommentsAdapter(moments, new NewsDetailCommentsAdapter.OnClickListener() {
            @Override
            public void onCommentPraise(int pos, String commentLogicId) {
                // The position is stored before the request because the reply carries no row
                // index.
                praisePos = pos;
                JSONObject mObject = new JSONObject();
                try {
                    mObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(NewsDetailsActivity.this));
                    mObject.put("commentId", commentLogicId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each submit replaces loadingDialog; every success and error callback closes it.
                loadingDialog = LoadDialogUtils.createLoadingDialog(NewsDetailsActivity.this,getString(R.string.submiting));
                mvpPresenter.sendCommentLaud(NewsDetailsActivity.this,mObject.toString());
            }
        });
        commentsRecyclerView.setAdapter(commentsAdapter);
        // Nested scrolling is off so the list scrolls with the outer scroll view and does not keep
        // its own scroll position.
        commentsRecyclerView.setNestedScrollingEnabled(false);
        ViewSizeUtil.configViewInRelativeLayout(btnLayout, MATCH_PARENT,100,
                new int[] {RelativeLayout.ALIGN_PARENT_BOTTOM});
        ViewSizeUtil.configViewInRelativeLayout(shareBtn, 40,40,
                new int[] {60,0,50,0}, null,
                new int[] {RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL});
        // The LEFT_OF rule places praise left of share.
        ViewSizeUtil.configViewInRelativeLayout(praiseBtn, 40,40,
                new int[] {60,0,0,0},null,
                new int[] {RelativeLayout.LEFT_OF,RelativeLayout.CENTER_VERTICAL},
                new int[] {R.id.share_btn, RelativeLayout.TRUE});
        // The badge sits above and right of the praise icon.
        // The negative margins pull it back over the icon's corner.
        ViewSizeUtil.configViewInRelativeLayout(praiseNum, 42,24,
                new int[] {-10,0,0,-10},null,
                18, R.color.color_FFFFFF,
                new int[] {RelativeLayout.ABOVE,RelativeLayout.RIGHT_OF},
                new int[] {R.id.praise_btn,R.id.praise_btn});
        praiseNum.setGravity(Gravity.CENTER);
        // The comment icon sits left of the praise icon.
        ViewSizeUtil.configViewInRelativeLayout(commentsPic, 40,40,
                new int[] {RelativeLayout.LEFT_OF,RelativeLayout.CENTER_VERTICAL},
                new int[] {R.id.praise_btn, RelativeLayout.TRUE});
        ViewSizeUtil.configViewInRelativeLayout(commentsNum, 42,24,
                new int[] {-16,0,0,-10},null,
                18, R.color.color_FFFFFF,
                new int[] {RelativeLayout.ABOVE,RelativeLayout.RIGHT_OF},
                new int[] {R.id.comments_pic,R.id.comments_pic});
        commentsNum.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInRelativeLayout(commentsBtn, MATCH_PARENT,WRAP_CONTENT,
                new int[] {50,18,50,18},new int[] {26,12,0,12},
                new int[] {RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.LEFT_OF},
                new int[] {RelativeLayout.TRUE,R.id.comments_pic});
        commentsBtn.setBackgroundResource(R.drawable.bg_color_fff6f7f8_round_10dp);
        commentsBtn.setMarginSize(4);
        commentsBtn.setView(HavePicTextView.PicType.Left,
                40,40, 22,
                R.color.color_ff333333);
        commentsBtn.setGravity(Gravity.CENTER_VERTICAL| Gravity.LEFT);
        commentsBtn.setText("写评论…");
        commentsBtn.setImageResource(R.drawable.icon_input_black);
        ViewSizeUtil.configViewInRelativeLayout(commentsInputView, MATCH_PARENT,MATCH_PARENT,
                new int[] {50,18,0,18}, new int[] {26,12,0,12},
                22, R.color.color_ff333333,
                new int[] {RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.LEFT_OF},
                new int[] {RelativeLayout.TRUE,R.id.comments_submit_btn});
        commentsInputView.setHint("写评论…");
        ViewSizeUtil.configViewInRelativeLayout(commentsSubmitBtn, WRAP_CONTENT,WRAP_CONTENT,
                new int[] {20,0,30,0}, new int[] {15,10,15,10},
                24, R.color.color_FFFFFF,
                new int[] {RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL});

        // rightBtn belongs to the title bar set up by initTitleBar; here it gets a share icon and,
        // in onClick, acts like share_btn.
        rightBtn.setCompoundDrawables(ViewUtils.getDrawable(R.drawable.icon_share_black,42,42),
                null,null,null);


        ViewSizeUtil.configViewInRelativeLayout(buyGoodsBtn,WRAP_CONTENT,WRAP_CONTENT,
                new int[] {0,0,0,216},null,
                new int[] {RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.ALIGN_PARENT_BOTTOM});
        // The icon itself is set later in setNewsView, where getBtnPic chooses it from ui.
        buyGoodsBtn.setView(HavePicTextView.PicType.Left,172,172, 30, R.color.text_color_ffffff);

        //浏览里程倒计时
        ViewSizeUtil.configViewInRelativeLayout(mTvDaoJiShi, 200,46,
                new int[]{20,20,20,280}, null,
                22,R.color.color_E12D38,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.ALIGN_PARENT_BOTTOM});
        mTvDaoJiShi.setGravity(Gravity.CENTER);
        TextUtils.textBold(mTvDaoJiShi);
    }

    //监听
    @Override
    protected void setListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh starts over: page 1, load-more enabled again, and the normal
                // footer in place of the no-more footer.
                canLoadmore=true;
                page=1;
                springView.setFooter(new MyDefaultFooter(NewsDetailsActivity.this));
                getNewsInfo();
            }

            @Override
            public void onLoadmore() {
                // Once canLoadmore is false no request is sent, but the footer animation still has
                // to be finished by hand.
                if (canLoadmore) {
                    getNewsInfo();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
        myScrollView.setListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onLoadMore() {
                // The pull gestures are turned off by onScroll and only turned back on by the
                // scroll view's onLoadMore and onUpData callbacks.
                springView.setEnable(true);
            }

            @Override
            public void onUpData() {
                springView.setEnable(true);
            }

            @Override
            public void onScroll() {
                springView.setEnable(false);
            }
        });
        rightBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        buyGoodsBtn.setOnClickListener(this);
        praiseBtn.setOnClickListener(this);
        commentsBtn.setOnClickListener(this);
        commentsPic.setOnClickListener(this);
        commentsSubmitBtn.setOnClickListener(this);

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }
            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard by any means also closes the input bar, matching what
                // show(false) does when it hides the keyboard itself.
                inputLayout.setVisibility(View.GONE);
                btnViewLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_btn:
                // The back button first steps back through pages visited inside the article's
                // WebView, and only finishes the activity when there is no history left.
                if (newsWeb.canGoBack())
                    newsWeb.goBack();
                else
                    finish();
                break;
            case R.id.share_btn:
            case R.id.right_btn:
                if (news == null) {
                    ToastUtils.showToast("获取分享信息失败，请稍后再试");
                } else {
                    // With no share image found in the news data, the app logo drawable is shared
                    // instead.
                    new ShareUtils(this, news.getWeburl(), news.getTitle(), "点击查看详情",
                            MyStringUtil.isEmpty(sharePicUrl)?R.drawable.icon_app_logo:sharePicUrl, new ShareUtils.OnShareCallBackListen() {
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onResult() {

                            // Reports the share for this news with type 13 before checking what
                            // reward, if any, the share earned.
                            new SendDataHandler(NewsDetailsActivity.this, MyJsonUtils.getShareTypeInfo(NewsDetailsActivity.this, 0, logicid), 13);

                            //分享成功后获取分享里程币收入信息
                            new SendDataHandler(NewsDetailsActivity.this, MyJsonUtils.checkShareTypeInfo(NewsDetailsActivity.this, "2"), new SendDataHandler.CheckVipLiChengBiIncomeListener() {
                                @Override
                                public void onSuccess(String result) {
                                    try {
                                        JSONObject rn = new JSONObject(result);
                                        JSONObject data = rn.getJSONObject("data");
                                        String sharetLiChengBi = data.optJSONObject("income").optString("sumRangeAmount");
                                        String sharetChengZhangZhi = data.optJSONObject("income").optString("sumGrowthRangeAmount");
                                        int rangeAmoun = 0;
                                        if (!MyStringUtil.isEmpty(sharetLiChengBi)) {
                                            rangeAmoun = data.optJSONObject("income").optInt("sumRangeAmount");
                                        }
                                        // The reward is claimed only when the share income is
                                        // positive. The claim passes "2" in the slot where the
                                        // reading-countdown claim passes "1".
                                        if (rangeAmoun > 0) {
                                            //增加用户里程币信息
                                            new SendDataHandler(NewsDetailsActivity.this, MyJsonUtils.getVipLiChengBiShouRu(NewsDetailsActivity.this, "", "1", "2", "0", "0", ""), new SendDataHandler.SetVipLiChengBiInComeListener() {
                                                @Override
                                                public void onSuccess(String result) {
                                                    Intent signIntent = new Intent();
                                                    signIntent.setAction("sign_in_refresh");
                                                    // The local "sign_in_refresh" broadcast lets other
                                                    // screens in the app reload their sign-in and reward
                                                    // data.
                                                    LocalBroadcastManager.getInstance(NewsDetailsActivity.this).sendBroadcast(signIntent);
                                                    new VipTaskPop(NewsDetailsActivity.this, "分享完成", sharetLiChengBi, sharetChengZhangZhi);
                                                }
                                                @Override
                                                public void onError() {
                                                }
                                            });
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                @Override
                                public void onError() {
                                }
                            });
                        }
                        @Override
                        public void onCancel() {
                        }
                        @Override
                        public void onError() {
                        }
                    });
                }
                break;

            case R.id.buy_goods_btn:
                // The jump takes the title, ui and params from the same detail reply.
                if (!MyStringUtil.isEmpty(ui))
                    new JumpToActivityUtil(this,noticeTitle,ui,params);
                break;
            case R.id.praise_btn:
                // Praising needs loaded news and a passed check from checkVerification; a repeat
                // praise is blocked on the client using the islaud flag from the last reply.
                if (news != null && ViewInitUtil.checkVerification(this, 1)) {
                    if (news.isPraise()) {
                        ToastUtils.showToast(getString(R.string.no_repeat_praise));
                    } else {
                        loadingDialog = LoadDialogUtils.createLoadingDialog(this,getString(R.string.submiting));
                        mvpPresenter.sendPraise(this, SharedPreferencesUtil.getUserLogicId(this), logicid);
                    }
                }
                break;
            case R.id.comments_pic:
            case R.id.comments_btn:
                if (ViewInitUtil.checkVerification(this, 1)) {
                    // Opens the input bar instead of the button bar, shows the keyboard and moves
                    // focus to the input field.
                    show(true);
                }
                break;
            case R.id.comments_submit_btn:
                if (MyStringUtil.isEmpty(commentsInputView.getText().toString())) {
                    ToastUtils.showToast("评论内容不能为空");
                    // This break only leaves the switch, so the click is still tracked below.
                    break;
                }
                loadingDialog = LoadDialogUtils.createLoadingDialog(this,getString(R.string.submiting));
                // The input stays disabled until sendCommentsSuccess or sendCommentsError turns it
                // back on, which stops a second submit of the same text.
                commentsInputView.setEnabled(false);
                mvpPresenter.sendComments(this, SharedPreferencesUtil.getUserLogicId(this), logicid, commentsInputView.getText().toString());
                break;
            default:
                break;
        }
        // Runs after every case, so every click that reaches this listener is reported to the
        // analytics auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @PermissionYes(1003)
    private void getSucceed(List<String> grantedPermissions) {

    }

    /**
     * For request code 1003, a permission the user has denied for good leads to the settings
     * dialog instead of asking again.
     */
    @PermissionNo(1003)
    private void getDefeated(List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 1003).show();
        }
    }

    private int getBtnPic(String ui) {
        // Two specific ui codes get the buy-goods icon; every other non-empty code gets the
        // show-more icon.
        switch (ui) {
            case "A5.1.1":
            case "A6.7.1.1":
                return R.drawable.buy_goods_icon;
            default:
                return R.drawable.show_more_icon;
        }
    }

    //get server data
    private void getNewsInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("newsLogicid",logicid);
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            object.put("page",page);
            // Pages are fixed at 10 comments; page starts at 1 and is raised in
            // onGetNewsDetailInfoSuccess.
            object.put("pageSize",10);
            // When the presenter's view is gone, a new presenter bound to this activity is created
            // so the reply still arrives here.
            if (mvpPresenter.mvpView == null)
                mvpPresenter = createPresenter();
            mvpPresenter.getNewsDetailInfo(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setNewsView() {
        // Only called for page 1, so later pages add comments without reloading the article.
        switch (jumpType) {
            case "2": {
                WebView newsWeb = this.newsWeb;
                String weburl = news.getWeburl();
                // The hook helper is given the same arguments just before the WebView loads them,
                // here and in the HTML branch below.
                JSHookAop.loadUrl(newsWeb, weburl);
                newsWeb.loadUrl(weburl);

                newsTitle.setVisibility(View.GONE);
                newsTime.setVisibility(View.GONE);
                break;
            }
            default: {
                newsTitle.setText(news.getTitle());
                newsTime.setText("发布时间："+ MyDateUtil.dateToString(news.getCreatetime(),MyDateUtil.YMDHm));

                newsTitle.setVisibility(View.VISIBLE);
                newsTime.setVisibility(View.VISIBLE);
                // The video player is shown only when the news has a video cover image, and that
                // image becomes the player's thumbnail.
                if (!MyStringUtil.isEmpty(news.getVideoimg())) {
                    newsVideo.setUp(MyStringUtil.checkUrl(news.getVideo()), 1, "");
                    ImageLoaderUtils.displayImage(news.getVideoimg(),newsVideo.thumbImageView);
                    newsVideo.setVisibility(View.VISIBLE);
                } else {
                    newsVideo.setVisibility(View.GONE);
                }
                String html = news.getContent();
                WebView newsWeb = this.newsWeb;
                // A null base URL makes the WebView render the content as a plain HTML string,
                // with no origin to resolve relative links against.
                JSHookAop.loadDataWithBaseURL(newsWeb, null, html, "text/html", "utf-8", null);
                newsWeb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                break;
            }
        }

        // Runs for both branches, so the buy button follows ui whichever way the article is shown.
        if (MyStringUtil.isEmpty(ui)) {
            buyGoodsBtn.setVisibility(View.GONE);
        } else {
            buyGoodsBtn.setImageResource(getBtnPic(ui));
            buyGoodsBtn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * true swaps the button bar for the input bar and focuses the field; false swaps back and
     * hides the keyboard.
     */
    private void show(boolean boo) {
        if (boo) {//显示
            inputLayout.setVisibility(View.VISIBLE);
            btnViewLayout.setVisibility(View.GONE);
            MyToolsUtil.showSoftInputFromWindow(this);
            ViewInitUtil.getFocus(commentsInputView);
        } else {//关闭
            inputLayout.setVisibility(View.GONE);
            btnViewLayout.setVisibility(View.VISIBLE);
            MyToolsUtil.hideSoftInputFromWindow(this);
        }
    }

    @Override
    public void onGetNewsDetailInfoSuccess(Object object) {

        try {
            // The presenter is expected to pass the parsed reply as a JSONObject; any other type
            // fails this cast.
            JSONObject resultObject = (JSONObject) object;
            JSONObject newsObject = resultObject.getJSONObject("news");
            news = MyJsonUtils.getNews(newsObject);
            ui = newsObject.optString("ui");

            // A missing islaud counts as 0, which means not praised.
            int isLaudNews = resultObject.optInt("islaud",0);
            news.setPraise(isLaudNews == 1);

            noticeTitle = newsObject.optString("noticeTitle");
            params = newsObject.optString("params");
            jumpType = newsObject.optString("jumpType");


            // The first image in the news list, if there is one, becomes the share image.
            List<String> sharePics = MyToolsUtil.getStringList(news.getImages());
            if (sharePics.size() > 0)
                sharePicUrl = MyStringUtil.checkUrl(sharePics.get(0));
            // Page 1 replaces the comment list and renders the article; the WebView's
            // load-finished callback then refreshes the list. Later pages append and refresh the
            // list here.
            if (page==1) {
                moments.clear();
                moments.addAll(MyJsonUtils.getNewsMomentList(resultObject.getJSONArray("newsCommentList")));
                setNewsView();
            } else {
                moments.addAll(MyJsonUtils.getNewsMomentList(resultObject.getJSONArray("newsCommentList")));
                commentsAdapter.notifyDataSetChanged();
            }
            praiseBtn.setImageResource(news.isPraise()?R.drawable.icon_news_praise_red:R.drawable.icon_news_praise_black);
            // A zero count hides the badge instead of showing "0".
            if (news.getCommentsNum() == 0) {
                commentsNum.setVisibility(View.GONE);
            } else {
                commentsNum.setText(""+news.getCommentsNum());
                commentsNum.setVisibility(View.VISIBLE);
            }
            if (news.getPraiseNum() == 0) {
                praiseNum.setVisibility(View.GONE);
            } else {
                praiseNum.setText(""+news.getPraiseNum());
                praiseNum.setVisibility(View.VISIBLE);
            }
            // Example with 23 comments: after page 1 moments holds 10 < 23, so page becomes 2;
            // after page 2 it holds 20, so page becomes 3; after page 3 it holds 23, which ends
            // loading and shows the no-more footer. If the count key is missing, neither page nor
            // canLoadmore changes.
            if (resultObject.has("newsCommentCount")) {
                if (moments.size() < resultObject.getInt("newsCommentCount")) {
                    page++;
                } else {
                    canLoadmore=false;
                    springView.setFooter(new NoMoretFooter(NewsDetailsActivity.this));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs even when parsing fails, so the refresh header or load footer never stays
            // spinning.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetNewsDetailInfoError(Throwable e) {
        springView.onFinishFreshAndLoad();
        ToastUtils.showToast("加载失败，请稍后再试");
    }

    @Override
    public void sendCommentsSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        commentsInputView.setEnabled(true);
        try {
            JSONObject resultObject = new JSONObject(result);
            // Only status 200 clears the text and closes the input bar; the server message below
            // is shown whether or not the submit succeeded.
            if (resultObject.optInt("status") == 200) {
                ToastUtils.showToast("评论成功,等待审核！");
                commentsInputView.setText("");
                show(false);
            }

            ToastUtils.showToast(resultObject.optString("mes"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendCommentsError() {
        LoadDialogUtils.closeDialog(loadingDialog);
        commentsInputView.setEnabled(true);
    }

    @Override
    public void sendPraiseSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject resultObject = new JSONObject(result);
            // A successful praise reloads from page 1, so the icon and count come back from the
            // server. This also resets the comment list and re-renders the article.
            if (resultObject.optInt("status") == 200) {
                canLoadmore=true;
                page=1;
                springView.setFooter(new MyDefaultFooter(NewsDetailsActivity.this));
                getNewsInfo();
            }
            ToastUtils.showToast(resultObject.optString("mes"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void sendPraiseError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void sendCommentLaudSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject resultObject = new JSONObject(result);
            // A comment praise is applied in place: the stored row is marked praised, its count
            // goes up by one, and only that row is redrawn.
            if (resultObject.optInt("status") == 200) {
                moments.get(praisePos).setPraise(true);
                moments.get(praisePos).setPraiseNum(moments.get(praisePos).getPraiseNum()+1);
                commentsAdapter.notifyItemChanged(praisePos);
            }

            ToastUtils.showToast(resultObject.optString("mes"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendCommentLaudError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    //execute timer task
    private class CountTimerTask extends TimerTask {

        @Override
        public void run() {
            NewsDetailsActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With the countdown view gone, the timer is stopped and the tick does nothing
                    // more.
                    if (mTvDaoJiShi == null) {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        return;
                    }
                    if (mCount != 0) {
                        mCount--;
                        mTvDaoJiShi.setVisibility(View.VISIBLE);
                        mTvDaoJiShi.setText(mCount + "秒后获得奖励");
                    } else {
                        // At zero the timer is cancelled, so this branch and the reward claim
                        // below run only once per countdown.
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        mCount = 0;
                        mTvDaoJiShi.setText("");
                        mTvDaoJiShi.setVisibility(View.GONE);

                        //增加用户里程币信息
                        new SendDataHandler(NewsDetailsActivity.this, MyJsonUtils.getVipLiChengBiShouRu(NewsDetailsActivity.this, "", "1", "1", "0", "0", ""), new SendDataHandler.SetVipLiChengBiInComeListener() {
                            @Override
                            public void onSuccess(String result) {
                                Intent signIntent = new Intent();
                                signIntent.setAction("sign_in_refresh");
                                LocalBroadcastManager.getInstance(NewsDetailsActivity.this).sendBroadcast(signIntent);
                                new VipTaskPop(NewsDetailsActivity.this, "任务完成", mLiuLanLiChengBi, mLiuLanChengZhangZhi);
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    }
                }
            });
        }
    }

}
