/*
 * Shows a paged list of maintenance news with an image banner and two shortcut buttons as the list
 * header. When the network is up it asks the presenter for news of type "4" and banners of type
 * "5", then parses each JSON reply on a worker thread and mirrors the items into a local SQLite
 * cache. When offline it reads the same types from that cache instead. Worker threads hand results
 * back through a handler whose message 0 stops the pull-to-refresh spinner once both the news side
 * and the banner side have reported, message 1 pushes mDatas to the adapter, and message 2
 * rebuilds the banner pages.
 */
package com.velsabex.qichetong.ui.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.Uitime;
import com.velsabex.qichetong.model.UpkeepBannerBean;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.presenter.UpkeepZixunPresenter;
import com.velsabex.qichetong.ui.adapter.NewsAdapter;
import com.velsabex.qichetong.ui.homepage.activity.health.HealthActivity;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.ApproveFragmentActivity;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.homepage.activity.upkeepappointment.SendBaoyangInfoActivity;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.NetworkImageHolderView;
import com.velsabex.qichetong.update.view.CommonProgressDialog;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.view.UpkeepZixunView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter calls back into onGetZixun or onError for the news request and into
 * onGetBannerSuccess or onGetBannerErroe for the banner request, so each request ends in exactly
 * one of its two callbacks.
 */
public class UpkeepZixunFragment extends BaseMvpFragment<UpkeepZixunPresenter> implements UpkeepZixunView {

    private boolean fistshow = true;
    private String mTitleCode = "";
    private Uitime uitime;
    /**
     * Both managers open the same database file at version 19, one mapped to News rows and one to
     * UpkeepBannerBean rows.
     */
    private DBManager dbManager,dbbannerManager;
    private Dialog loadDialogUtils;
    private View bannerView;
    private ConvenientBanner yq_home_banner;
    LinearLayout layoutBtn;
    /**
     * Public so a host can reach the button; gotoBaoyang() clicks it programmatically.
     */
    public ImageView gotoBaoyang;
    ImageView gotoHealth;

    /**
     * Scratch object reassigned for every banner parsed on the worker thread; the shown list is
     * newsBannerBeanList.
     */
    private UpkeepBannerBean newsBannerBean;
    /**
     * Kept index-aligned with imgUrls because both are appended together, so a banner click
     * position picks the bean behind the image that was tapped.
     */
    private List<UpkeepBannerBean> newsBannerBeanList;
    /**
     * Scratch object reassigned for every news item parsed on the worker thread.
     */
    private  News news;

    Unbinder unbinder;
    @BindView(R.id.news_pullListView)
    ListView newsPullListView;
    @BindView(R.id.news_pullToRefreshLayout)
    SpringView newsPullToRefreshLayout;

    private CommonProgressDialog pBar;

    private double mDownX;
    private double mDownY;

    protected NewsAdapter mAdapter;
    /**
     * The adapter is created with this list, but it is replaced wholesale in the offline paths, so
     * every change is followed by updateListView to hand the current list to the adapter.
     */
    protected List<News> mDatas=new ArrayList<>();

    private Handler mHandler = new Handler();



    /**
     * Paging cursor: empty strings ask for the first page; load more fills lasttime and lastpos
     * from the last shown item, and refresh clears them again.
     */
    private String lasttime = "";
    private String searchTxt = "";
    private String lastpos = "";


    /**
     * Only the value 1 is checked, in onGetZixun, to clear the list before the new page is
     * appended; the initial 0 and the load-more 2 both append.
     */
    private int refstate = 0;//1的时候是刷新状态,2的时候是加载更多状态
    private int vision = 0;
    /**
     * Each flag is set when its side of a request has finished, successfully or not; message 0
     * stops the spinner only when both are true and then resets both to false.
     */
    private boolean newsFlag = false;
    private boolean bannerFlag = false;
    private List<String> imgUrls;
    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds the
     * fragment; worker threads post here so list and banner changes happen on that thread.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // Messages that arrive after the fragment is detached are dropped, so no view is
            // touched without an activity.
            if (isAdded()) {

                switch (msg.what) {

                    case 0:

                        // Example: a refresh sends both requests; if the news reply lands first,
                        // newsFlag is true but bannerFlag is false, so nothing happens until the
                        // banner side also sets its flag and sends 0.
                        if (newsFlag == true && bannerFlag == true) {

                            newsPullToRefreshLayout.onFinishFreshAndLoad();
                            newsFlag = false;
                            bannerFlag = false;
                        }
                        break;
                    case 1:

                        // mDatas has already been extended by the runnable posted just before this
                        // message, because posts and messages on one queue run in order.
                        mAdapter.updateListView(mDatas);

                        break;
                    case 2:

                        // imgUrls was swapped in by the runnable that sent this message, so the
                        // pages match newsBannerBeanList.
                        yq_home_banner.setPages(new CBViewHolderCreator() {
                                                    @Override
                                                    public Object createHolder() {
                                                        return new NetworkImageHolderView();
                                                    }
                                                }, imgUrls);
                        isCanLoop(imgUrls.size());

                        break;

                }
            }


        }

    };

    @Override
    protected UpkeepZixunPresenter createPresenter() {
        // The presenter keeps this fragment as its view; lazyLoad and the refresh listeners
        // rebuild it when that view reference is null.
        return new UpkeepZixunPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {

        // Root layout holding the SpringView and ListView that ButterKnife binds below.
        View v = inflater.inflate(R.layout.layout_recyclerview, null);


        // The banner and the two shortcut buttons live in a separate layout that processLogic adds
        // as the list's header view.
        bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.commen_banner_layout, null);
        yq_home_banner = bannerView.findViewById(R.id.commen_banner);
        // Drawables for the page indicator dots, centred horizontally under the banner.
        yq_home_banner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        yq_home_banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        layoutBtn=bannerView.findViewById(R.id.layoutbtn);

        gotoBaoyang=bannerView.findViewById(R.id.goto_baoyang);
        gotoHealth=bannerView.findViewById(R.id.goto_health);

        Fresco.initialize(getActivity());
        // Binding here fills the list and refresh-layout fields so bindViews and processLogic can
        // use them; onCreateView binds again on the root view to keep an Unbinder.
        ButterKnife.bind(this, v);
        mAdapter = new NewsAdapter(getActivity(), mDatas);
        // The News manager drives the list cache; the banner manager below drives the banner
        // cache.
        dbManager = new DBManager(getActivity(), "velsabex.db", 19, News.class);

        dbbannerManager= new DBManager(getActivity(), "velsabex.db", 19, UpkeepBannerBean.class);

        return v;
    }


    /**
     * The code is stored under the "data" key of the arguments bundle.
     */
    public static UpkeepZixunFragment newInstance(String code) {
        UpkeepZixunFragment upkeepZixunFragment = new UpkeepZixunFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);

        upkeepZixunFragment.setArguments(bundle);
        return upkeepZixunFragment;
    }

    @Override
    protected void bindViews(View view) {
        layoutBtn.setVisibility(View.VISIBLE);
        // Custom header and footer give the pull-to-refresh and pull-to-load-more indicators.
        newsPullToRefreshLayout.setHeader(new MyDefaultHeader(getActivity()));
        newsPullToRefreshLayout.setFooter(new MyDefaultFooter(getActivity()));
    }

    @Override
    protected void processLogic() {
        // The header view is added before setAdapter, as ListView requires; it occupies adapter
        // position 0, which the item click listener skips.
        newsPullListView.addHeaderView(bannerView);
        newsPullListView.setAdapter(mAdapter);
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        if (CommonUtil.isNetworkAvailable(getActivity())) {
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
            // The presenter is rebuilt when its view reference has been cleared, so the reply
            // still reaches this fragment.
            if (mvpPresenter.mvpView == null)
                mvpPresenter = createPresenter();
            mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos,"4", CommonUtil.getUserTags(getActivity()));

            mvpPresenter.getUpkeepBannerList(getActivity(),"5");

        } else { //没有网络的时候默认从数据库取得数据

            newsBannerBeanList = new ArrayList<UpkeepBannerBean>();
            imgUrls=new ArrayList<String>();
            // Cached news are ordered newest position first, then newest updatetime, capped at 20
            // rows, matching the order the load-more cursor relies on.
            mDatas = dbManager.findByArgsPageNum(News.class, "type=?", new String[]{"4"},"position DESC,updatetime DESC", "20");
            mAdapter.updateListView(mDatas);

            List<UpkeepBannerBean> blist = dbbannerManager.findByArgsPageNum(UpkeepBannerBean.class, "type=?", new String[]{"5"},null, null);
            // Only banners whose deleted value is not "1" are shown; both lists grow together so
            // their indices stay aligned.
            for (int i = 0; i < blist.size(); i++) {
                if(!blist.get(i).getDeleted().equals("1"))
                {
                    newsBannerBeanList.add(blist.get(i));
                    imgUrls.add(blist.get(i).getImg());
                }
            }

            // NetworkImageHolderView renders each URL in imgUrls as one page.
            yq_home_banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NetworkImageHolderView();
                }
            }, imgUrls);
            isCanLoop(imgUrls.size());

        }
    }

    @Override
    protected void setListener() {

        newsPullToRefreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
                // Clearing the cursor makes the server return the first page, and refstate 1 makes
                // onGetZixun clear the old list before appending.
                lasttime = "";
                lastpos = "";
                refstate = 1;

                if (CommonUtil.isNetworkAvailable(getActivity())) {

                    if (mvpPresenter.mvpView == null)
                        mvpPresenter = createPresenter();

                    // Both requests are sent so that both newsFlag and bannerFlag will be set and
                    // message 0 can stop the spinner.
                    mvpPresenter.getUpkeepBannerList(getActivity(),"5");
                    mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos,"4", CommonUtil.getUserTags(getActivity()));
                } else {
                    //没有网络的时候从数据库取
                    if(loadDialogUtils!=null){LoadDialogUtils.closeDialog(loadDialogUtils);}

                    newsBannerBeanList = new ArrayList<UpkeepBannerBean>();
                    imgUrls=new ArrayList<String>();
                    mDatas = dbManager.findByArgsPageNum(News.class,"type=?",new String[]{"4"}, "position DESC,updatetime DESC", "20");
                    mAdapter.updateListView(mDatas);

                    List<UpkeepBannerBean> blist = dbbannerManager.findByArgsPageNum(UpkeepBannerBean.class, "type=?", new String[]{"5"},null, null);
                    for (int i = 0; i < blist.size(); i++) {
                        if(!blist.get(i).getDeleted().equals("1"))
                        {
                            newsBannerBeanList.add(blist.get(i));
                            imgUrls.add(blist.get(i).getImg());
                        }
                    }

                    yq_home_banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, imgUrls);
                    newsPullToRefreshLayout.onFinishFreshAndLoad();

                    isCanLoop(imgUrls.size());
                    newsPullToRefreshLayout.onFinishFreshAndLoad();
                }


            }

            @Override
            public void onLoadmore() {
                // Load more sends no banner request, so the banner flag is set up front; otherwise
                // message 0 would never see both flags true.
                bannerFlag = true;

                refstate = 2;

                if (CommonUtil.isNetworkAvailable(getActivity())) {
                    // With an empty list the cursor keeps its previous values, which after a
                    // refresh are empty strings and so ask for the first page again.
                    if (mDatas.size() > 0) {
                        lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                        lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                    }

                    if (mvpPresenter.mvpView == null)
                        mvpPresenter = createPresenter();

                    // The reply is appended to mDatas because refstate is 2.
                    mvpPresenter.getNewsList(getActivity(), lasttime,searchTxt, lastpos,"4", CommonUtil.getUserTags(getActivity()));
                } else {
                    // Offline load more pages through the cache using the same cursor.
                    if(loadDialogUtils!=null){LoadDialogUtils.closeDialog(loadDialogUtils);}

                    if (mDatas.size() > 0) {
                        lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                        lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                    }

                    List<News> mData1 = new ArrayList<>();
                    // Selects rows that come after the cursor in position DESC, updatetime DESC
                    // order: a lower position, or the same position with an older updatetime.
                    // Example: last shown item has position P and updatetime T, so rows (P, older
                    // than T) and any lower position qualify, limited to 20.
                    mData1 = dbManager.findByArgsPageNum(News.class, " (position<? or (position=? and updatetime<?)) and type=? ", new String[]{lastpos, lastpos, lasttime,"4"},
                            "position DESC,updatetime DESC", "20");
                    // New rows are appended after the existing ones so the list keeps the same
                    // ordering.
                    mDatas.addAll(mData1);
                    mAdapter.updateListView(mDatas);
                    newsPullToRefreshLayout.onFinishFreshAndLoad();
                }
            }
        });

        newsPullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int position, long arg3) {
                // The count includes the banner header.
                final int count = adapterView.getAdapter().getCount();//包括header、footer的个数

                final News n = (News) adapterView.getAdapter().getItem(position);
                // Position 0 is the banner header, which is not a News item, so only taps on real
                // rows open the details screen.
                if ( count != 0 && position != 0) {
                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                    // The details screen gets the item's identity, content, media and counters
                    // through these extras.
                    intent.putExtra("logicid", n.getLogicid());
                    intent.putExtra("type", "0");
                    intent.putExtra("content", n.getContent());
                    intent.putExtra("vedio", n.getVideo());
                    intent.putExtra("vedioimg", n.getVideoimg());

                    intent.putExtra("url", n.getWeburl());
                    intent.putExtra("title", n.getTitle());
                    intent.putExtra("commentnum", n.getCommentnum());
                    intent.putExtra("laudnum", n.getLaudnum());

                    startActivity(intent);
                }
            }
        });
        yq_home_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes newsBannerBeanList, which stays aligned with the imgUrls
                // pages shown.
                System.out.println("---------------------------------" + newsBannerBeanList.get(position).getVideo());

                // Banner taps open the generic web screen with the banner's content, media, title
                // and url.
                Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                intent.putExtra("content", newsBannerBeanList.get(position).getContent());
                intent.putExtra("vedio", newsBannerBeanList.get(position).getVideo());
                intent.putExtra("vedioimg", newsBannerBeanList.get(position).getVideoimg());
                intent.putExtra("title", newsBannerBeanList.get(position).getTitle());
                intent.putExtra("url", newsBannerBeanList.get(position).getUrl());
                startActivity(intent);
            }
        });
        gotoBaoyang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否登录，未登录则跳转登陆界面

                if(CommonUtil.CheckLogin(getActivity()).equals("")){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    if(CommonUtil.CheckMember(getActivity()).equals("")){
                        Intent intent = new Intent(getActivity(), ApproveFragmentActivity.class);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(getActivity(), SendBaoyangInfoActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        gotoHealth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same login and membership gate as the booking button, ending at the health
                // screen.
                if(CommonUtil.CheckLogin(getActivity()).equals("")){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    if(CommonUtil.CheckMember(getActivity()).equals("")){
                        Intent intent = new Intent(getActivity(), ApproveFragmentActivity.class);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(getActivity(), HealthActivity.class);
                        startActivity(intent);
                    }
                }

            }
        });
    }

    /**
     * Runs the click listener set in setListener, so it has the same login and membership gate; it
     * needs setListener to have run first.
     */
    public void gotoBaoyang(){
        gotoBaoyang.performClick();
    }


    @Override
    public void onGetZixun(final String response) {
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("##########################" + response);
        if (refstate == 1) {
            mDatas.clear();
            // The adapter is told at once so the cleared list is shown while parsing runs.
            mAdapter.notifyDataSetChanged();
        }

        // Database writes and JSON parsing run off the main thread. mDatas, which the adapter
        // shows, is only changed on the main thread, through the handler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                final List<News> parsed = new ArrayList<News>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any status other than 200 adds no items and only shows the server's "mes"
                    // text as a toast.
                    if (jsonObject.getInt("status") == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("newsList");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            // Every field is read with getString, so a missing key throws
                            // JSONException, which ends the loop; items parsed before it are still
                            // added in finally.
                            news = new News();
                            news.setLogicid(jsonObject1.getString("logicid"));
                            news.setErpkey(jsonObject1.getString("erpkey"));
                            news.setTitle(jsonObject1.getString("title"));
                            news.setContent(jsonObject1.getString("content"));
                            news.setType(jsonObject1.getString("type"));
                            news.setTname(jsonObject1.getString("tname"));
                            news.setVideoimg(jsonObject1.getString("videoimg"));
                            news.setVideo(jsonObject1.getString("video"));
                            news.setWeburl(jsonObject1.getString("weburl"));
                            news.setPosition(jsonObject1.getString("position"));
                            news.setTags(jsonObject1.getString("tags"));
                            news.setCreatetime(jsonObject1.getString("createtime"));
                            news.setUpdatetime(jsonObject1.getString("updatetime"));
                            news.setDeleted(jsonObject1.getString("deleted"));
                            news.setCommentnum(jsonObject1.getString("commentnum"));
                            news.setLaudnum(jsonObject1.getString("laudnum"));

                            // An item marked deleted is removed from the cache and not shown; any
                            // other item is inserted when its logicid is new, otherwise updated in
                            // place, and shown either way.
                            if (jsonObject1.getInt("deleted") == 1) {
                                dbManager.deleteById(News.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                            } else {
                                List<News> list = dbManager.findByArgs(News.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                                if (list == null || list.size() == 0) {
                                    dbManager.insert(news);
                                    parsed.add(news);
                                } else {
                                    parsed.add(news);
                                    // The cached row is updated by logicid with the values just
                                    // received.
                                    ContentValues values = new ContentValues();
                                    values.put("erpkey", jsonObject1.getString("erpkey"));
                                    values.put("title", jsonObject1.getString("title"));
                                    values.put("content", jsonObject1.getString("content"));
                                    values.put("type", jsonObject1.getString("type"));
                                    values.put("tname", jsonObject1.getString("tname"));
                                    values.put("videoimg", jsonObject1.getString("videoimg"));
                                    values.put("video", jsonObject1.getString("video"));
                                    values.put("weburl", jsonObject1.getString("weburl"));
                                    values.put("position", jsonObject1.getString("position"));
                                    values.put("tags", jsonObject1.getString("tags"));
                                    values.put("createtime", jsonObject1.getString("createtime"));
                                    values.put("updatetime", jsonObject1.getString("updatetime"));
                                    values.put("deleted", jsonObject1.getString("deleted"));
                                    dbManager.updateById(News.class, values, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                                }
                            }
                        }
                    } else {
                        final String mes = jsonObject.getString("mes");
                        // Toasts need the main thread, so the message is posted to the handler.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                MyToast.showToastSHORT(getActivity(), mes);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // This runs even on a non-200 status or a JSON error, so the list view follows
                    // mDatas and the spinner can still stop once the banner side has reported.
                    newsFlag = true;
                    // The post runs before the messages sent after it, so the list is extended
                    // first, then message 1 refreshes the adapter, then message 0 may stop the
                    // spinner.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDatas.addAll(parsed);
                        }
                    });
                    handler.sendEmptyMessage(1);
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    @Override
    public void onError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) LoadDialogUtils.closeDialog(loadDialogUtils);
        MyToast.showToastSHORT(getActivity(), "网络连接失败");
        newsFlag = true;
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onGetBannerSuccess(final String response) {
        System.out.println("##############################" + response);

        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The banner lists are rebuilt from scratch on each reply and replace the shown
                // ones on the main thread. A failed or non-200 reply keeps the pages and lists.
                final List<UpkeepBannerBean> beans = new ArrayList<UpkeepBannerBean>();
                final List<String> urls = new ArrayList<String>();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.getInt("status") == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("bannerlist");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // Each banner is parsed into a fresh bean that is then cached and
                            // collected into the local lists.
                            newsBannerBean = new UpkeepBannerBean();
                            newsBannerBean.setLogicid(jsonObject1.getString("logicid"));
                            newsBannerBean.setTitle(jsonObject1.getString("title"));
                            newsBannerBean.setContent(jsonObject1.getString("content"));
                            newsBannerBean.setUrl(jsonObject1.getString("url"));
                            newsBannerBean.setVideoimg(jsonObject1.getString("videoimg"));
                            newsBannerBean.setVideo(jsonObject1.getString("video"));
                            newsBannerBean.setImg(jsonObject1.getString("img"));
                            newsBannerBean.setPosition(jsonObject1.getString("position"));
                            newsBannerBean.setCreatetime(jsonObject1.getString("createtime"));
                            newsBannerBean.setDeleted(jsonObject1.getString("deleted"));
                            newsBannerBean.setType(jsonObject1.getString("type"));

                            // A deleted banner is removed from the cache and left out of the shown
                            // lists; any other banner is inserted or updated by logicid and shown.
                            if (jsonObject1.getInt("deleted") == 1) {
                                dbbannerManager.deleteById(UpkeepBannerBean.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                            } else {
                                List<UpkeepBannerBean> list = dbbannerManager.findByArgs(UpkeepBannerBean.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                                if (list == null || list.size() == 0) {
                                    dbbannerManager.insert(newsBannerBean);
                                    beans.add(newsBannerBean);
                                    urls.add(jsonObject1.getString("img"));
                                } else {
                                    beans.add(newsBannerBean);
                                    urls.add(jsonObject1.getString("img"));
                                    ContentValues values = new ContentValues();
                                    values.put("logicid", jsonObject1.getString("logicid"));
                                    values.put("title", jsonObject1.getString("title"));
                                    values.put("content", jsonObject1.getString("content"));
                                    values.put("url", jsonObject1.getString("url"));
                                    values.put("videoimg", jsonObject1.getString("videoimg"));
                                    values.put("video", jsonObject1.getString("video"));
                                    values.put("img", jsonObject1.getString("img"));
                                    values.put("position", jsonObject1.getString("position"));
                                    values.put("createtime", jsonObject1.getString("createtime"));
                                    values.put("deleted", jsonObject1.getString("deleted"));

                                    dbbannerManager.updateById(UpkeepBannerBean.class, values, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                                }

                            }
                        }
                        // Both lists are assigned on the handler's thread before message 2 is
                        // sent, so the banner rebuild reads the new imgUrls and clicks index the
                        // new beans.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                newsBannerBeanList = beans;
                                imgUrls = urls;
                                handler.sendEmptyMessage(2);
                            }
                        });
                    } else {
                        // A non-200 reply leaves the current pages and lists unchanged and shows
                        // the server's message.
                        final String mes = jsonObject.getString("mes");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                MyToast.showToastSHORT(getActivity(), mes);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Set in finally so the spinner can stop even after a non-200 status or a JSON
                    // error.
                    bannerFlag = true;
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    @Override
    public void onGetBannerErroe() {
        MyToast.showToastSHORT(getActivity(), "网络连接失败");
        bannerFlag = true;
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-turning stops while paused; it restarts only when isCanLoop next runs with more
        // than one image.
        yq_home_banner.stopTurning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gotoBaoyang=null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // This Unbinder is the one released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields when the view hierarchy goes away.
        unbinder.unbind(); //解绑，防止内存泄漏
        if (loadDialogUtils != null) {
            // The loading dialog is closed so it is not left showing after the view is gone.
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        System.out.println("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwUpkeepZixunFragment");

    }

    /**
     * With more than one image the banner loops, turns every 4000 ms and shows its dots; with 0 or
     * 1 it neither loops nor turns and hides the dots. Example: a reply with one banner gives size
     * 1, so a single static page.
     */
    private void isCanLoop(int size) {
        System.out.println("====isCanLoop=======" + size);
        if (size > 0) {
            // Reads imgUrls directly, so callers pass imgUrls.size() to keep this index valid.
            System.out.println("====imgUrl=======" + imgUrls.get(0));
        }
        if (size > 1) {
            yq_home_banner.setCanLoop(true);
            yq_home_banner.startTurning(4000);
            yq_home_banner.setPointViewVisible(true);
        } else {
            yq_home_banner.setCanLoop(false);
            yq_home_banner.stopTurning();
            yq_home_banner.setPointViewVisible(false);
        }
    }
}
