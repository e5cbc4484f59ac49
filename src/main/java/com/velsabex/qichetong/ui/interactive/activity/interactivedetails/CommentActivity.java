/*
 * Shows one item, passed in as Intent extras, as the header of a ListView, pages its replies into
 * the list through the presenter, and lets a signed-in user post a reply or like the item.
 * loadViewLayout reads the extras and inflates the header, bindViews fills it, and processLogic
 * attaches the adapter and asks for the first page. Each presenter callback first closes whatever
 * loading dialog loadDialogUtils holds, then parses the JSON reply and updates views. Paging runs
 * on lastid: 0 asks for the first page, and the id2 of the last loaded entry asks for the next.
 * The like state lives in ifzan, which ifZan sets on resume and clickZan sets after a like, and a
 * value of 1 blocks another like.
 */
package com.velsabex.qichetong.ui.interactive.activity.interactivedetails;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.squareup.picasso.Picasso;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.moment.Comment;
import com.velsabex.qichetong.model.publicmodule.moment.Moment;
import com.velsabex.qichetong.model.publicmodule.moment.Reply;
import com.velsabex.qichetong.model.publicmodule.moment.User;
import com.velsabex.qichetong.presenter.interactive.interactivedetails.CommentPresenter;
import com.velsabex.qichetong.ui.interactive.fragment.interactivelist.FabiaoFragment;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.publicmodule.adapter.MomentAdapter;
import com.velsabex.qichetong.ui.view.CircleImageView;
import com.velsabex.qichetong.ui.view.NineGridTestLayout;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.comment.CommentFun;
import com.velsabex.qichetong.utils.comment.CustomTagHandler;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.interactive.interactivedetails.CommentView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *         评论列表页面
 */

public class CommentActivity extends BaseMvpActivity<CommentPresenter> implements CommentView, SpringView.OnFreshListener {
    /**
     * Shared static user with id 1; onContentClick compares a tapped commentator's mId against it
     * and opens no input when they match.
     */
    public static User sUser = new User(1L, "走向远方");
    private Moment moment;
    /**
     * Selects the header media in bindViews: "0" shows no media, "1" shows the image grid built
     * from imgs, and any other value shows the video player.
     */
    private String type;
    private String logicid;
    private String head;
    private String username;
    private String time;
    private String content;
    private String vedioimg;
    private String vedio;
    private String pnum,dnum;
    /**
     * Like state of the current user: 1 after a like or when the server reports isclick 1, else 0.
     */
    private int ifzan;
    private String imgs;
    /**
     * Row index sent back to FabiaoFragment with the new like count; it falls back to 0 when the
     * extra is missing.
     */
    private int pos;
    /**
     * Like flag from the extras; it only picks the starting icon of oldZanImg.
     */
    private int isclick;
    @BindView(R.id.base_header_rel)
    RelativeLayout baseHeaderRel;
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.zan_pic)
    ImageView zanPic;
    @BindView(R.id.zan_pinglun)
    LinearLayout zanPinglun;
    @BindView(R.id.list_moment)
    ListView listMoment;
    private MomentAdapter mAdapter;
    private ArrayList<Moment> moments = new ArrayList<>();
    /**
     * The header is inflated by hand rather than bound by ButterKnife, so every view inside it is
     * looked up with findViewById in loadViewLayout.
     */
    private View viewheader;
    CircleImageView commentUserhead;
    TextView commentUsername;
    TextView commentUsertime;
    TextView commentContent;
    JCVideoPlayerStandard commentVideoplayer;
    RelativeLayout commentRlRightImg;
    NineGridTestLayout commentNinepic;
    TextView pinglun_num;
    TextView dianzan_num;
    ImageView oldZanImg;
    @BindView(R.id.pinglun_spring_view)
    SpringView pinglunPullToRefreshLayout;//下拉刷新
    @BindView(R.id.pinglun_neirong)
    EditText pinglunNeirong;
    @BindView(R.id.sharetxt)
    TextView sharetxt;
    @BindView(R.id.pinglun_jianpan)
    LinearLayout pinglunJianpan;
    @BindView(R.id.pinglun_linear)
    LinearLayout pinglunLinear;
    @BindView(R.id.zan_linear)
    LinearLayout zanLinear;
    @BindView(R.id.send_pinglun)
    TextView sendPinglun;
    /**
     * Paging cursor sent to getPlist as a string: 0 for the first page, otherwise the id2 of the
     * last loaded entry.
     */
    private int lastid;
    /**
     * Single slot shared by every request; each request stores its new dialog here, and each
     * callback closes what this holds if it is showing.
     */
    private Dialog loadDialogUtils;

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.comment_list_layout);
        ButterKnife.bind(this);
        // Reset here so the first request from processLogic asks for page one and a fresh screen
        // starts as not liked.
        lastid=0;
        ifzan=0;
        logicid = getIntent().getStringExtra("logicid");
        head=getIntent().getStringExtra("head");
        username=getIntent().getStringExtra("username");
        time=getIntent().getStringExtra("time");
        content=getIntent().getStringExtra("content");
        type=getIntent().getStringExtra("type");
        imgs=getIntent().getStringExtra("imgs");
        vedioimg=getIntent().getStringExtra("vedioimg");
        vedio=getIntent().getStringExtra("vedio");
        pnum=getIntent().getStringExtra("pnum");
        dnum=getIntent().getStringExtra("dnum");
        // Defaults to 0 when the extra is absent, so clickZan tests hasExtra("pos") rather than
        // this value.
        pos=getIntent().getIntExtra("pos",0);
        isclick=getIntent().getIntExtra("isclick",0);
        // Inflated with no parent, so it only joins the hierarchy once processLogic adds it as the
        // list header.
        viewheader= LayoutInflater.from(this).inflate(R.layout.comment_header_layout, null);
        commentUserhead=(CircleImageView) viewheader.findViewById(R.id.comment_userhead);
        commentUsername =(TextView) viewheader.findViewById(R.id.comment_username);
        commentUsertime =(TextView) viewheader.findViewById(R.id.comment_usertime);
        commentContent=(TextView) viewheader.findViewById(R.id.comment_content);
        commentVideoplayer =(JCVideoPlayerStandard) viewheader.findViewById(R.id.comment_videoplayer);
         commentRlRightImg =(RelativeLayout) viewheader.findViewById(R.id.comment_rlRightImg);
         commentNinepic=(NineGridTestLayout) viewheader.findViewById(R.id.comment_ninepic);
         pinglun_num=(TextView) viewheader.findViewById(R.id.pinglun_num);
         dianzan_num=(TextView) viewheader.findViewById(R.id.dianzan_num);
        oldZanImg=(ImageView) viewheader.findViewById(R.id.oldZanImg);
    }

    @Override
    protected void bindViews() {
        commonTitle.setText("评论列表");
        ImageLoaderUtils.headViewDisplayImage(MyStringUtil.checkUrl(head), commentUserhead);
        commentUsername.setText(username);
        commentUsertime.setText(DateUtils.times(time));
        // A null or empty text hides the content view; setText below still runs with that value.
        if(content==null||"".equals(content)){
            commentContent.setVisibility(View.GONE);
        }
        commentContent.setText(content);
        // The counts are shown as the raw strings from the extras; clickZan later reads
        // dianzan_num back as a number.
        pinglun_num.setText(pnum);
        dianzan_num.setText(dnum);
        if(isclick==1){
            oldZanImg.setImageResource(R.drawable.dianzan);
        }else{
            oldZanImg.setImageResource(R.drawable.weidianzan);
        }


        // For example a type of "1" with imgs "a.jpg,b.jpg" hides the video block and gives the
        // grid two URLs.
        if(type.equals("0")){
            commentRlRightImg.setVisibility(View.GONE);
            commentNinepic.setVisibility(View.GONE);

        }else if(type.equals("1")){
            commentRlRightImg.setVisibility(View.GONE);
            commentNinepic.setVisibility(View.VISIBLE);

            // Splits the comma-separated names; each name gets the same fixed host prefix before
            // going into the grid.
            String[] strarr = imgs.split(",");

            List<String> imglist=new ArrayList<>();
            for (int i = 0; i < strarr.length; i++) {
                imglist.add("https://media.example/"+ strarr[i]);
            }
            commentNinepic.setUrlList(imglist);
        }else{
            commentRlRightImg.setVisibility(View.VISIBLE);
            commentNinepic.setVisibility(View.GONE);
            // The video and its thumbnail use the same host prefix as the images; the thumbnail is
            // loaded by Picasso into the player's thumbImageView.
            commentVideoplayer.setUp("https://media.example/" + vedio
                    ,1, " ");
            Picasso.with(this).load("https://media.example/" + vedioimg).into(commentVideoplayer.thumbImageView);

        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Routes pull-down to onRefresh and pull-up to onLoadmore.
        pinglunPullToRefreshLayout.setListener(this);

        // The adapter renders the moments list; taps on a commentator or receiver name only toast
        // the name, while taps on comment text can open the input.
        mAdapter = new MomentAdapter(this, moments, new CustomTagHandler(this, new CustomTagHandler.OnCommentClickListener() {
            @Override
            public void onCommentatorClick(View view, User commentator) {
                Toast.makeText(getApplicationContext(), commentator.mName, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReceiverClick(View view, User receiver) {
                Toast.makeText(getApplicationContext(), receiver.mName, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onContentClick(View view, User commentator, User receiver) {
                // A null commentator always opens the input; otherwise only a commentator whose id
                // differs from sUser does.
                if (commentator==null||commentator.mId != sUser.mId) {
                    inputComment(view, commentator);
                }
            }
        }));
        //加入评论列表布局并设置适配器
        listMoment.setAdapter(mAdapter);
        listMoment.addHeaderView(viewheader);

        // Rebuilds the presenter when it has lost its view; the same guard comes before every
        // presenter call in this class.
        if(mvpPresenter.mvpView==null){
            mvpPresenter= createPresenter();
        }
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(CommentActivity.this, "正在获取中...");
        // The last argument is the stored user logicid, or an empty string when none is saved; the
        // reply arrives in getPinglunList or getPError.
        mvpPresenter.getPlist(CommentActivity.this,String.valueOf(lastid),logicid,SPUtil.get(CommentActivity.this,"userinfo", "logicid", "").toString());


    }


    @Override
    protected void setListener() {
        listMoment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // Watches layout changes to tell when the soft keyboard is up and swaps the like/comment
        // bar for the input bar.
        pinglunLinear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                pinglunLinear.getWindowVisibleDisplayFrame(r);
                int screenHeight = pinglunLinear.getRootView().getHeight();
                // For example a root height of 1920 with a visible bottom of 1100 gives 820, which
                // shows the input bar; a bottom of 1920 gives 0, which restores the like/comment
                // bar.
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 200) { // if more than 200 pixels, it's probably a keyboard...
                    zanPinglun.setVisibility(View.GONE);
                    pinglunJianpan.setVisibility(View.VISIBLE);
                } else {
                    zanPinglun.setVisibility(View.VISIBLE);
                    pinglunJianpan.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public void inputComment(View view) {
        inputComment(view, null);
    }

    public void inputComment(final View view, User commentator) {
        // Builds a CommentFun input for the tapped view and commentator, and redraws the list once
        // a comment is committed.
        CommentFun.inputComment(this, listMoment, view, commentator, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.common_back, R.id.pinglun_linear, R.id.send_pinglun,R.id.zan_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.pinglun_linear:
                // A user counts as signed in when the "userinfo" preferences hold a "logicid";
                // anyone else is sent to LoginActivity.
                if (SPUtil.contains(this,"userinfo","logicid")) {
                    show(true);
                } else {
                    Intent showKeyboard=new Intent(this,LoginActivity.class);
                    startActivity(showKeyboard);

                }

                break;
            case R.id.send_pinglun:
                // TextUtils.isEmpty only rejects zero-length text, so text made only of spaces
                // still gets sent.
                if(TextUtils.isEmpty(pinglunNeirong.getText().toString())){
                    ToastUtils.showToast("评论内容不能为空");
                }else{
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(CommentActivity.this, "正在提交中...");
                    if(mvpPresenter.mvpView==null){
                        mvpPresenter= createPresenter();
                    }
                    mvpPresenter.sendP(CommentActivity.this, CommonUtil.CheckLogin(CommentActivity.this),logicid,pinglunNeirong.getText().toString());
                    // The send button stays disabled until sendPinglun() or senError() is called.
                    sendPinglun.setClickable(false);
                }

                break;
            case R.id.zan_linear:
                if (SPUtil.contains(this,"userinfo","logicid")) {
                    String onlylogicid=SPUtil.get(CommentActivity.this,"userinfo", "logicid", "").toString();
                    // A second like is refused on the client side once ifzan is 1.
                    if(ifzan==1){
                        ToastUtils.showToast(getResources().getString(R.string.no_repeat_praise));
                    }else {
                        if(mvpPresenter.mvpView==null){
                            mvpPresenter= createPresenter();
                        }
                        loadDialogUtils = LoadDialogUtils.createLoadingDialog(CommentActivity.this, "正在提交中...");
                        // Sends the current user's logicid with the item's logicid; the result
                        // arrives in clickZan or clickError.
                        mvpPresenter.clickZan(CommentActivity.this,onlylogicid,logicid);

                    }

                } else {
                    Intent showKeyboard=new Intent(this,LoginActivity.class);
                    startActivity(showKeyboard);
                }

                break;
        }
    }
    /**
     * Swaps the like/comment bar and the input bar at once, then shows or hides the keyboard after
     * a short delay.
     */
    private void show(boolean showKeyboard) {
        if (showKeyboard) {
            zanPinglun.setVisibility(View.GONE);
            pinglunJianpan.setVisibility(View.VISIBLE);
            onFocusChange(showKeyboard);

        } else {
            zanPinglun.setVisibility(View.VISIBLE);
            pinglunJianpan.setVisibility(View.GONE);
            onFocusChange(showKeyboard);

        }
    }
    private void onFocusChange( final boolean showKeyboard) {

                // Posts to a Handler on the calling thread's looper and runs 100 ms later, after
                // the bar visibility change.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                        if (showKeyboard) {
                            // toggleSoftInput flips the keyboard state rather than forcing it
                            // open, then the text field takes focus.
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            pinglunNeirong.setFocusable(true);
                            pinglunNeirong.requestFocus();
                        } else {
                            // Hides the keyboard through the text field's window token.
                            imm.hideSoftInputFromWindow(pinglunNeirong.getWindowToken(), 0);
                        }
                    }
                }, 100);

    }


    @Override
    public void getPinglunList(String json) {

        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("ppppppppppppppppppppppppppppppp"+json);
        try {
            JSONObject payload=new JSONObject(json);
            int status=payload.getInt("status");
            if(status==200){

                JSONArray data=payload.getJSONArray("list");
                for (int i=0;i<data.length();i++){
                    JSONObject row=data.getJSONObject(i);
                    // Left empty: each entry gets an empty comment list and only its reply list is
                    // filled.
                    ArrayList<Comment> comments=new ArrayList<>();
                    ArrayList<Reply> mreplyList=new ArrayList<>();
                   // The moment field is reused for each row and ends up holding the last parsed
                   // entry.
                   moment=new Moment();
                    moment.setId2(row.getString("id2"));
                    moment.setCreatetime(row.getString("createtime"));
                    moment.setContent(row.getString("content"));
                    moment.setLogicid(row.getString("logicid"));
                    moment.setHead(row.getString("head"));
                    moment.setUser_name(row.getString("user_name"));
                    moment.setUser_logicid(row.getString("user_logicid"));
                    // The reply list is read as a string first; an empty string skips it, while an
                    // empty array such as "[]" has length 2 and is parsed into zero replies.
                    if(row.getString("replylist").length()>0) {
                        JSONArray data2 = row.getJSONArray("replylist");
                        for (int j = 0; j < data2.length(); j++) {
                            JSONObject row2 = data2.getJSONObject(j);
                            mreplyList.add(new Reply(row2.getString("createtime"), row2.getString("content"), row2.getString("head"), row2.getString("user_name")));
                           }
                    }
                    moment.setReplylist(mreplyList);
                    moment.setmComment(comments);
                    moments.add(moment);

                }
                // Gives the adapter the current list, which is a new one after onRefresh replaced
                // moments.
                mAdapter.updata(moments);
            }else{
                ToastUtils.showToast(payload.getString("mes"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPError() {
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");

    }

    @Override
    public void sendPinglun(String json) {
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        sendPinglun.setClickable(true);
        try {
            JSONObject payload=new JSONObject(json);
            int status=payload.getInt("status");
            if(status==200){
                ToastUtils.showToast("评论成功,等待审核！");
                show(false);

            }else{
                ToastUtils.showToast(payload.getString("mes"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void senError() {
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        sendPinglun.setClickable(true);
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    public void ifZan(String json) {
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("ppppppppppppppppppppppppppp"+json);
        try {
            JSONObject payload=new JSONObject(json);
            int status=payload.getInt("status");
            if(status==200){
                ifzan=payload.getInt("isclick");
                if(payload.getInt("isclick")==1){
                    zanPic.setImageResource(R.drawable.dianzan);
                    oldZanImg.setImageResource(R.drawable.dianzan);
                }else{
                    zanPic.setImageResource(R.drawable.weidianzan);
                    oldZanImg.setImageResource(R.drawable.weidianzan);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ifError() {
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    @Override
    public void clickZan(String json) {
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("pppppppppppppppppppppppppppp"+json);

        try {
            JSONObject payload=new JSONObject(json);
            int status=payload.getInt("status");
            if(status==200){
                ToastUtils.showToast(payload.getString("mes"));
                ifzan=1;
                zanPic.setImageResource(R.drawable.dianzan);
                oldZanImg.setImageResource(R.drawable.dianzan);
                int tnum=Integer.valueOf(dianzan_num.getText().toString().trim());
                dianzan_num.setText(String.valueOf(tnum+1));
                dnum=dianzan_num.getText().toString();
                // Pushes the new count back to the list entry at pos in FabiaoFragment so it
                // matches this page. Only that list passes a pos.
                if (getIntent().hasExtra("pos")) {
                    FabiaoFragment.upDataDianZanShu(pos,dnum,1);
                }

            }else{
                ToastUtils.showToast(payload.getString("mes"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clickError() {
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");

    }

    @Override
    public void getNum(String json) {
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("pppppppppppppppppppppppppppp"+json);

        try {
            JSONObject payload=new JSONObject(json);
            int status=payload.getInt("status");
            if(status==200){
             pinglun_num.setText(payload.getInt("commentnum")+"");

            }else{
                ToastUtils.showToast(payload.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void numError() {
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }

    }

    /**
     * Every time the screen comes back, a signed-in user's like state is fetched again, so ifzan
     * follows the server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(SPUtil.contains(this,"userinfo","logicid")) {
            String onlylogicid = SPUtil.get(CommentActivity.this, "userinfo", "logicid", "").toString();
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }

            mvpPresenter.ifDianZan(CommentActivity.this, onlylogicid, logicid);
        }
        // With the showKeyboard extra set to true, the input bar and keyboard open on each resume,
        // not only the first one.
        boolean showKeyboard = getIntent().getBooleanExtra("showKeyboard", false);
        if (showKeyboard) {
            show(showKeyboard);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    public void onRefresh() {
        pinglunPullToRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(CommentActivity.this, "正在获取中...");
                moments=new ArrayList<>();
                lastid=0;
              if(mvpPresenter.mvpView==null){
                  mvpPresenter= createPresenter();
                }
                mvpPresenter.getPlist(CommentActivity.this,String.valueOf(lastid),logicid,SPUtil.get(CommentActivity.this,"userinfo", "logicid", "").toString());

                pinglunPullToRefreshLayout.onFinishFreshAndLoad();
            }
        }, 2000);

    }

    @Override
    public void onLoadmore() {
        pinglunPullToRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(moments.size()==0){
                    pinglunPullToRefreshLayout.onFinishFreshAndLoad();
                }else {
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(CommentActivity.this, "正在加载中...");
                    // Takes the cursor from the last entry's id2, so a last id2 of "57" requests
                    // with lastid "57".
                    lastid = Integer.valueOf(moments.get(moments.size() - 1).getId2());
                    if (mvpPresenter.mvpView == null) {
                        mvpPresenter = createPresenter();
                    }
                    mvpPresenter.getPlist(CommentActivity.this, String.valueOf(lastid), logicid,SPUtil.get(CommentActivity.this,"userinfo", "logicid", "").toString());
                    pinglunPullToRefreshLayout.onFinishFreshAndLoad();
                }
            }
        }, 2);
    }
}
