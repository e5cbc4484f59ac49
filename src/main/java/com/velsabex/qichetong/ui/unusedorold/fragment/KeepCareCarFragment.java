/*
 * Shows a pull-to-refresh news list for category "4". Its header holds an image carousel of
 * category "5" banners and a four-button shortcut grid. With a network, lazyLoad and the refresh
 * listener ask the presenter for news and banners. The callbacks parse the JSON on worker threads
 * and mirror each record into a local database: delete, insert or update by logicid. Results go
 * back to the main thread through the handler field. Without a network, the same views are filled
 * from that database, 20 news rows at a time, and newsFlag with bannerFlag decide when the spring
 * layout stops its refresh animation.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.Uitime;
import com.velsabex.qichetong.model.UpkeepBannerBean;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.presenter.UpkeepZixunPresenter;
import com.velsabex.qichetong.ui.adapter.NewsAdapter;
import com.velsabex.qichetong.ui.homepage.activity.balance.BalanceActivity;
import com.velsabex.qichetong.ui.homepage.activity.health.HealthActivity;
import com.velsabex.qichetong.ui.homepage.activity.keepcar.KeepCarCareFreeActivity;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.homepage.activity.upkeepappointment.SendBaoyangInfoActivity;
import com.velsabex.qichetong.ui.homepage.adapter.news.SecondaryMenuQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.NetworkImageHolderView;
import com.velsabex.qichetong.update.view.CommonProgressDialog;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UpkeepZixunView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view of UpkeepZixunPresenter: onGetZixun, onError, onGetBannerSuccess and
 * onGetBannerErroe receive its results, and this class does the parsing and caching itself.
 */
public class KeepCareCarFragment extends BaseMvpFragment<UpkeepZixunPresenter> implements  UpkeepZixunView {
    private String mTitleCode = "";
    @BindView(R.id.news_pullListView)
    ListView newsPullListView;
    protected NewsAdapter mAdapter;
    /**
     * The list currently shown by mAdapter; a pull-down refresh clears it, load-more appends to
     * it, and its last element supplies the paging cursor.
     */
    protected List<News> mDatas = new ArrayList<>();
    private Handler mHandler = new Handler();
    /**
     * Two managers over the same velsabex.db file at the same version number, one mapped to News
     * rows and one to UpkeepBannerBean rows.
     */
    private DBManager dbManager,dbbannerManager;
    /**
     * Scratch objects overwritten for each JSON entry parsed on the worker threads; a new instance
     * is created per entry, so stored and listed objects are distinct.
     */
    private News news;
    private UpkeepBannerBean newsBannerBean;
    private List<UpkeepBannerBean> newsBannerBeanList;
    private CommonProgressDialog pBar;//进度条显示
    private Dialog loadDialogUtils;//对话框
    private Uitime uitime;//获取系统时间数据类
    /**
     * Together with lastpos, forms the paging cursor sent with each news request and used by the
     * offline load-more query; empty values ask for the first page.
     */
    private String lasttime = "";//最后一个新闻更新时间戳
    private String searchTxt = "";//搜索字符串
    private String lastpos = ""; //最后一个新闻的置顶位置
    /**
     * Only the value 1 makes onGetZixun clear the list before new items arrive; 0 and 2 leave the
     * list in place so results are appended.
     */
    private int refstate = 0; //刷新状态 （1：下拉，2：上拉） 0：第一次默认进入
    Unbinder unbinder;
    private int vision = 0;
    private double mDownX, mDownY;
    private ConvenientBanner yq_home_banner;
    private List<String> imgUrls;
    /**
     * Set when the news request has ended, whether it succeeded or failed; message 0 ends the
     * refresh animation only once this and bannerFlag are both set, then resets both.
     */
    private boolean newsFlag = false;
    /**
     * Set when the banner request ends, or set up front by load-more, which requests no banners.
     */
    private boolean bannerFlag = false;
    @BindView(R.id.news_pullToRefreshLayout)
    SpringView newsPullToRefreshLayout;
    private SecondaryMenuQuickAdapter adapter;
    /**
     * Backs the shortcut grid; each item's id, not its position, decides which screen a click
     * opens.
     */
    private List<HomeMeunBtnBean> btnBeanList;
    /**
     * List header holding both the carousel and the shortcut grid; inflated in loadViewLayout and
     * attached to the ListView in processLogic.
     */
    private View bannerView;
    private RecyclerView menuRecyclerView;

    @Override
    protected UpkeepZixunPresenter createPresenter() {
        // Also called again by the loading paths whenever the current presenter's mvpView is null.
        return new UpkeepZixunPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // The banner header is inflated on its own, with no parent, so it can later be attached to
        // the ListView as a header view.
        View v = inflater.inflate(R.layout.layout_recyclerview, null);
        bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.have_menu_commen_banner_layout, null);
        yq_home_banner = (ConvenientBanner) bannerView.findViewById(R.id.commen_banner);
        // The first drawable marks unselected pages and the second marks the current page.
        yq_home_banner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        yq_home_banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        menuRecyclerView = (RecyclerView) bannerView.findViewById(R.id.recycler_view);
        // Fresco is initialised with the activity before the adapter and the banner holders are
        // built.
        Fresco.initialize(getActivity());
        ButterKnife.bind(this, v);
        // mAdapter starts with a reference to mDatas; later code sometimes replaces mDatas, and
        // each place that changes it then calls updateListView.
        mAdapter = new NewsAdapter(getActivity(), mDatas);
        dbManager = new DBManager(getActivity(), "velsabex.db", 19, News.class);
        //获取数据库对象
        dbbannerManager = new DBManager(getActivity(), "velsabex.db", 19, UpkeepBannerBean.class);

        return v;
    }

    /**
     * Stores the given code in the fragment arguments under the key "data".
     */
    public static KeepCareCarFragment newInstance(String code) {
        KeepCareCarFragment upkeepZixunFragment = new KeepCareCarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        upkeepZixunFragment.setArguments(bundle);
        return upkeepZixunFragment;
    }

    /**
     * Fills btnBeanList with four fixed shortcuts, ids "1" to "4", each with verification value 2,
     * and lays them out in a grid; btnBeanList must already exist.
     */
    private void setSecondMenu() {
        btnBeanList.add(new HomeMeunBtnBean("1",R.drawable.keep_care_car,"养车无忧", 2));
        btnBeanList.add(new HomeMeunBtnBean("2",R.drawable.up_keep_order,"保养预约", 2));
        btnBeanList.add(new HomeMeunBtnBean("3",R.drawable.car_examination,"爱车体检", 2));
        btnBeanList.add(new HomeMeunBtnBean("4",R.drawable.online_payment,"在线支付", 2));

        // The 4 passed to the adapter matches the grid span count of 4, putting the four buttons
        // on one row.
        adapter = new SecondaryMenuQuickAdapter(btnBeanList, 4);
        menuRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuRecyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The click is handled only when isFastClick returns true; otherwise the tap is
                // dropped.
                if (!ViewInitUtil.isFastClick()) {
                    return;
                }
                // Passes the item's verification value; when the check returns false, nothing is
                // opened.
                if (!ViewInitUtil.checkVerification(getActivity(), btnBeanList.get(i).getVerification())) {
                    return;
                }

                // Dispatches on the item id; each branch passes the item's name as the "title"
                // extra, and an id outside "1" to "4" opens nothing.
                switch (btnBeanList.get(i).getId()) {
                    case "1":{
                        Intent careCar=new Intent(getActivity(),KeepCarCareFreeActivity.class);
                        careCar.putExtra("title",btnBeanList.get(i).getName());
                        startActivity(careCar);
                        break;
                    }
                    case "2":{
                        Intent intentSendBaoyangInfo = new Intent(getActivity(), SendBaoyangInfoActivity.class);
                        intentSendBaoyangInfo.putExtra("title",btnBeanList.get(i).getName());
                        startActivity(intentSendBaoyangInfo);
                        break;
                    }
                    case "3":{
                        Intent intentHealth = new Intent(getActivity(), HealthActivity.class);
                        intentHealth.putExtra("title",btnBeanList.get(i).getName());
                        startActivity(intentHealth);
                        break;
                    }
                    case "4":{
                        Intent intentBalance = new Intent(getActivity(), BalanceActivity.class);
                        intentBalance.putExtra("title",btnBeanList.get(i).getName());
                        startActivity(intentBalance);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void bindViews(View view) {
        // Header and footer views give the spring layout its pull-down refresh and pull-up
        // load-more indicators.
        newsPullToRefreshLayout.setHeader(new MyDefaultHeader(getActivity()));
        newsPullToRefreshLayout.setFooter(new MyDefaultFooter(getActivity()));
        // Created here, before setSecondMenu adds items into it.
        btnBeanList=new ArrayList<>();
        setSecondMenu();
    }

    @Override
    protected void processLogic() {
        // Added before setAdapter, as older ListView versions require; list position 0 then
        // belongs to the header, which the item click listener skips.
        newsPullListView.addHeaderView(bannerView);
        newsPullListView.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Online, a loading dialog is shown and two requests go out: news for category "4" with
        // the current cursor and user tags, and banners for category "5". The callbacks close the
        // dialog.
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
            // Recreates the presenter when its view reference is null before any request is
            // issued.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "4", CommonUtil.getUserTags(getActivity()));
            mvpPresenter.getUpkeepBannerList(getActivity(), "5");
        }else {
            // Offline, the list is replaced by the newest 20 cached category "4" rows, ordered by
            // position and then updatetime, both descending.
            newsBannerBeanList = new ArrayList<>();
            imgUrls = new ArrayList<>();
            mDatas = dbManager.findByArgsPageNum(News.class, "type=?", new String[]{"4"}, "position DESC,updatetime DESC", "20");
            mAdapter.updateListView(mDatas);

            // All cached category "5" banners are read with no ordering or limit. Entries whose
            // deleted field is "1" are skipped, and beans and URLs are added together, so
            // newsBannerBeanList and imgUrls stay index-aligned for the banner click handler.
            List<UpkeepBannerBean> blist = dbbannerManager.findByArgsPageNum(UpkeepBannerBean.class, "type=?", new String[]{"5"}, null, null);

            for (int i=0;i<blist.size();i++){
                if (!blist.get(i).getDeleted().equals("1")){
                    newsBannerBeanList.add(blist.get(i));
                    imgUrls.add(blist.get(i).getImg());
                }
            }

            // Each carousel page is built by a NetworkImageHolderView from the matching URL in
            // imgUrls.
            yq_home_banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NetworkImageHolderView();
                }
            }, imgUrls);
            //----------判断是否自动滚动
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
                // Clearing the cursor makes both the request and the offline query start again
                // from the first page; refstate 1 makes onGetZixun clear the list first.
                lasttime = "";
                lastpos = "";
                refstate = 1; //下拉刷新状态
                if (CommonUtil.isNetworkAvailable(getActivity())) {
                    if (mvpPresenter.mvpView == null) {
                        mvpPresenter = createPresenter();
                    }

                    // Both requests are sent, so both flags must be set before message 0 stops the
                    // refresh animation.
                    mvpPresenter.getUpkeepBannerList(getActivity(),"5");
                    mvpPresenter.getNewsList(getActivity(),lasttime, searchTxt, lastpos, "4",CommonUtil.getUserTags(getActivity()));

                }else {
                    // No callback will arrive offline, so any open loading dialog is closed here.
                    if (loadDialogUtils != null) {
                        LoadDialogUtils.closeDialog(loadDialogUtils);
                    }
                    // The offline refresh repeats lazyLoad's cache reads and then ends the refresh
                    // directly, because no callback will set the flags.
                    newsBannerBeanList = new ArrayList<>();
                    imgUrls = new ArrayList<>();
                    mDatas = dbManager.findByArgsPageNum(News.class, "type=?", new String[]{"4"}, "position DESC,updatetime DESC", "20");
                    mAdapter.updateListView(mDatas);

                    List<UpkeepBannerBean> blist = dbbannerManager.findByArgsPageNum(UpkeepBannerBean.class, "type=?", new String[]{"5"}, null, null);

                    for (int i=0;i<blist.size();i++){
                        if (!blist.get(i).getDeleted().equals("1")){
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
                    //----------判断是否自动滚动
                    isCanLoop(imgUrls.size());

                    newsPullToRefreshLayout.onFinishFreshAndLoad();

                }
            }

            @Override
            public void onLoadmore() {
                // Load-more requests only news, so bannerFlag is set now; otherwise message 0
                // would wait for a banner response that is never requested.
                bannerFlag = true;
                refstate = 2; //上拉加载状态
                if (CommonUtil.isNetworkAvailable(getActivity())) {
                    // With items listed, the cursor takes the updatetime and position of the last
                    // one; with an empty list the previous cursor values are kept.
                    if (mDatas.size() > 0) {
                        lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                        lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                    }
                    if (mvpPresenter.mvpView == null) {
                        mvpPresenter = createPresenter();
                    }
                    mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "4", CommonUtil.getUserTags(getActivity()));
                }else {
                    if (loadDialogUtils != null) {
                        LoadDialogUtils.closeDialog(loadDialogUtils);
                    }
                    if (mDatas.size() > 0) {
                        lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                        lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                    }
                    List<News> mData1 = new ArrayList<>();
                    // Keyset page: rows that sort after the last listed item in the position DESC,
                    // updatetime DESC order. For example, with lastpos 3 and lasttime T, it
                    // returns rows with position below 3, or position 3 and updatetime before T,
                    // at most 20 of them.
                    mData1 = dbManager.findByArgsPageNum(News.class, " (position<? or (position=? and updatetime<?)) and type=? ", new String[]{lastpos, lastpos, lasttime, "4"}, "position DESC,updatetime DESC", "20");
                    // Appended rather than replaced, so the list grows by up to 20 items per pull.
                    mDatas.addAll(mData1);
                    mAdapter.updateListView(mDatas);
                    newsPullToRefreshLayout.onFinishFreshAndLoad();
                }
            }
        });


        newsPullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter seen here includes the header, so position 0 is the banner header
                // and news items start at position 1.
                int count = parent.getAdapter().getCount();
                News n = (News) parent.getAdapter().getItem(position);
                if (count != 0 && position != 0) {
                    // The news fields are passed as extras, and the "type" extra is fixed at "0".
                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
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

        //---------Banner点击事件----------
        yq_home_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                System.out.println("---------------------------------" + newsBannerBeanList.get(position).getVideo());
                //----------跳转内置浏览器并传递URL和内容-------------
                Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                // The position indexes newsBannerBeanList, which is filled in the same order as
                // the imgUrls pages, so the clicked page and the record match.
                intent.putExtra("content", newsBannerBeanList.get(position).getContent());
                intent.putExtra("vedio", newsBannerBeanList.get(position).getVideo());
                intent.putExtra("vedioimg", newsBannerBeanList.get(position).getVideoimg());
                intent.putExtra("title", newsBannerBeanList.get(position).getTitle());
                intent.putExtra("url", newsBannerBeanList.get(position).getUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onGetZixun(final String response) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        //----------------新闻更新-----------------
        System.out.println("##########################" + response);
        // Runs on the calling thread before parsing starts, so on pull-down refresh the old items
        // disappear first and the parsed ones are then appended by message 1.
        if (refstate == 1) {
            mDatas.clear();
            mAdapter.updateListView(mDatas);
        }
        // JSON parsing and database writes run on a new worker thread; list and view changes are
        // left to the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any status other than 200 shows the server's "mes" text and lists nothing.
                    if (jsonObject.getInt("status") == 200) {
                        final List<News> parsed = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("newsList");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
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
                            // Entries marked deleted are removed from the cache and left out of
                            // the list. Others are inserted when no row has their logicid, or else
                            // updated in place, and listed in both cases. Example: entries with
                            // deleted 0, 1, 0 give two listed items and one removed row.
                            if (jsonObject1.getInt("deleted") == 1) {  //deleted 为 1，则从数据库中删除
                                dbManager.deleteById(News.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                            } else {
                                List<News> list1 = dbManager.findByArgs(News.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                                if (list1 == null || list1.size() == 0) {
                                    dbManager.insert(news);
                                    parsed.add(news);
                                } else {
                                    parsed.add(news);
                                    // The update writes the fields from erpkey through deleted;
                                    // logicid serves only as the match key, and commentnum and
                                    // laudnum are not included.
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
                        // Message 1 carries the parsed list to the handler's thread, where it is
                        // appended to mDatas.
                        handler.obtainMessage(1, parsed).sendToTarget();
                    } else {
                        MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Reached after success, a non-200 status or a parse error alike, so the news
                    // side is marked finished in each case.
                    newsFlag = true;
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    @Override
    public void onError() {
        if(loadDialogUtils != null && loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        MyToast.showToastSHORT(getActivity(), "网络连接失败");
        newsFlag = true;
        handler.sendEmptyMessage(0);
    }


    @Override
    public void onGetBannerSuccess(final String response) {
        System.out.println("##############################"+response);
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Built locally on the worker and swapped into newsBannerBeanList and imgUrls on
                // the handler's thread, so the carousel does not read a list while it is being
                // filled.
                final List<UpkeepBannerBean> beans = new ArrayList<>();
                final List<String> urls = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("bannerlist");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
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
                            // Same cache rules as for news. Only non-deleted banners are kept, and
                            // beans and urls are appended together so their indices match.
                            if (jsonObject1.getInt("deleted") == 1) {  //deleted 为 1，则从数据库中删除
                                dbbannerManager.deleteById(UpkeepBannerBean.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                            } else {
                                List<UpkeepBannerBean> list11 = dbbannerManager.findByArgs(UpkeepBannerBean.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                                if (list11 == null || list11.size() == 0) {
                                    dbbannerManager.insert(newsBannerBean);
                                    beans.add(newsBannerBean);
                                    urls.add(jsonObject1.getString("img"));
                                } else {
                                    beans.add(newsBannerBean);
                                    urls.add(jsonObject1.getString("img"));
                                    // Unlike the news update, logicid is written back too, with
                                    // the same value it was matched by; type is not written.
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
                        // Posting to the handler runs the swap on its thread; message 2 then
                        // rebuilds the carousel pages from the new URLs.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                newsBannerBeanList = beans;
                                imgUrls = urls;
                                handler.sendEmptyMessage(2);
                            }
                        });

                    }else {
                        MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Set in every outcome, so a failed banner parse does not leave the refresh
                    // animation running.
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
        //停止轮播
        yq_home_banner.stopTurning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (loadDialogUtils != null) {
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
     * Looping, turning every 4000 ms and the page dots are enabled only for more than one image.
     * With 0 or 1 images the carousel stays still and hides its dots; for example, size 3 turns
     * pages and size 1 does not.
     */
    private void isCanLoop(int size) {
        System.out.println("====isCanLoop=======" + size);
        if (!imgUrls.isEmpty()) {
            System.out.println("====imgUrl=======" + imgUrls.get(0));
        }
        if (size > 1) {
            //开启自动翻页
            yq_home_banner.setCanLoop(true);
            //开始轮播
            yq_home_banner.startTurning(4000);
            //====设置指示器可见性
            yq_home_banner.setPointViewVisible(true);
        } else {
            //关闭自动翻页
            yq_home_banner.setCanLoop(false);
            //停止轮播
            yq_home_banner.stopTurning();
            //====设置指示器可见性
            yq_home_banner.setPointViewVisible(false);
        }
    }

    /**
     * Created without a looper argument, so it is tied to the looper of the thread that constructs
     * the fragment; worker threads post results here. Message 0 checks the refresh gate, 1 appends
     * parsed news and 2 rebuilds the carousel.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages can arrive after the fragment is detached; they are then ignored, so no
            // view or context is used.
            if (isAdded()){
                switch (msg.what){
                    case 0:{
                        // The second of the two responses ends the animation. Example: news
                        // finishes first, giving newsFlag true and bannerFlag false, so nothing
                        // happens until the banner side reports. The reset then prepares the flags
                        // for the next pull.
                        if (newsFlag&&bannerFlag){
                            newsPullToRefreshLayout.onFinishFreshAndLoad();
                            newsFlag=false;
                            bannerFlag=false;
                        }
                        break;
                    }
                    case 1:{
                        // Appends rather than replaces, so load-more pages build up; a refresh
                        // relies on onGetZixun having already cleared the list.
                        mDatas.addAll((List<News>) msg.obj);
                        mAdapter.updateListView(mDatas);
                        break;
                    }
                    case 2:{
                        // Uses imgUrls as swapped in by onGetBannerSuccess just before this
                        // message was sent.
                        yq_home_banner.setPages(new CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, imgUrls);
                        //----------判断是否自动滚动
                        isCanLoop(imgUrls.size());
                        break;
                    }
                }
            }
        }
    };
}
