/*
 * Shows a list of news items of type "4" under a header that holds a banner carousel and a
 * three-column grid of six service shortcuts. On lazy load, pull-to-refresh or load-more, it asks
 * the presenter for news and banners when the network is available. Otherwise it reads both from
 * the local database through two DBManager instances on the same database file. The presenter
 * callbacks parse the JSON on worker threads and mirror each record into the database by logicid,
 * deleting it when flagged deleted and inserting or updating it otherwise. Results go to the
 * main-thread handler, which appends news, rebuilds the banner pages and ends the refresh
 * animation once both the news and the banner request have finished. The banner click handler
 * looks up newsBannerBeanList by page index, so that list must stay parallel to imgUrls.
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
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.homepage.activity.poisearch.PoiNearBySearchActivity;
import com.velsabex.qichetong.ui.homepage.activity.scootercar.ScooterCarActivity;
import com.velsabex.qichetong.ui.homepage.activity.takesendcar.TakeSendCarFragmentActivity;
import com.velsabex.qichetong.ui.homepage.adapter.news.SecondaryMenuQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.NetworkImageHolderView;
import com.velsabex.qichetong.update.view.CommonProgressDialog;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UpkeepZixunView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements UpkeepZixunView so the presenter can deliver results through onGetZixun, onError,
 * onGetBannerSuccess and onGetBannerErroe.
 */
public class CarServiceFragment extends BaseMvpFragment<UpkeepZixunPresenter> implements UpkeepZixunView{

    private String mTitleCode="";

    /**
     * Both views are filled by ButterKnife in loadViewLayout; the list view also carries
     * bannerView as its header.
     */
    @BindView(R.id.news_pullListView)
    ListView newsPullListView;
    @BindView(R.id.news_pullToRefreshLayout)
    SpringView newsPullToRefreshLayout;


    /**
     * Built over mDatas; each refresh of the screen goes through updateListView with whatever list
     * mDatas currently points to.
     */
    protected NewsAdapter mAdapter;

    /**
     * Cleared in onGetZixun when refstate is 1 and appended to by handler message 1; the offline
     * path replaces it with a fresh database result.
     */
    protected List<News> mDatas = new ArrayList<>();

    private Handler mHandler = new Handler();

    private CommonProgressDialog pBar;

    private String lasttime = "";  //最后一条信息的时间，用来判断从这一条信息以后的信息
    private String searchTxt = "";  //前台模糊查询条件

    /**
     * Inflated on its own and added as the ListView header in processLogic, which shifts list
     * positions by one in the item click handler.
     */
    private View bannerView;
    private ConvenientBanner yq_home_banner;
    /**
     * Parallel to newsBannerBeanList: index n of one belongs to index n of the other.
     */
    private List<String> imgUrls;
    /**
     * Scratch object reused for each parsed banner on the worker thread; each loop iteration
     * assigns a new instance before adding it.
     */
    private UpkeepBannerBean newsBannerBean;
    private List<UpkeepBannerBean> newsBannerBeanList;

    /**
     * Loading dialog shown by lazyLoad when online; closed by the first callback that finds it
     * showing, and again in onDestroyView.
     */
    private Dialog loadDialogUtils;
    /**
     * Scratch object reused for each parsed news item on the worker thread.
     */
    private News news;

    private Uitime uitime;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Paired with lasttime as a cursor. Both empty requests the first page; load-more sets them
     * from the last item in mDatas.
     */
    private String lastpos = "";

    /**
     * 1 means pull-to-refresh, so onGetZixun clears mDatas before new items arrive; 2 means
     * load-more, so new items are appended. lazyLoad leaves the current value as it is.
     */
    private int refstate = 0;

    private int vision = 0;

    /**
     * Both managers open "velsabex.db" at version 19, one bound to News and one bound to
     * UpkeepBannerBean.
     */
    private DBManager dbManager;
    private DBManager dbbannerManager;

    /**
     * Each flag is set once its request finishes, whether by success, JSON failure or network
     * error. Handler message 0 stops the refresh animation only when both are true, then resets
     * both.
     */
    private boolean newsFlag = false;
    private boolean bannerFlag = false;

    /**
     * Lives inside bannerView, so the shortcut grid scrolls with the list header.
     */
    private RecyclerView menuRecyclerView;
    private List<HomeMeunBtnBean> btnBeanList;
    private SecondaryMenuQuickAdapter adapter;

    /**
     * Also called again by the request paths whenever the current presenter's view reference is
     * null.
     */
    @Override
    protected UpkeepZixunPresenter createPresenter() {
        return new UpkeepZixunPresenter(this);
    }

    private double mDownX;
    private double mDownY;

    /**
     * Builds the list layout and the separate header view. It binds views and creates the adapter
     * and database managers before bindViews and processLogic use them.
     */
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.layout_recyclerview, null);

        bannerView=LayoutInflater.from(getActivity()).inflate(R.layout.have_menu_commen_banner_layout, null);
        yq_home_banner= (ConvenientBanner) bannerView.findViewById(R.id.commen_banner);
        // The first drawable marks pages that are not current and the second marks the current
        // page.
        yq_home_banner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        //设置指示器的方向
        yq_home_banner.setPageIndicatorAlign( ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // The carousel starts hidden; its pages are still filled and turned by isCanLoop.
        yq_home_banner.setVisibility(View.GONE);
        menuRecyclerView = (RecyclerView) bannerView.findViewById(R.id.recycler_view);

        // Initializes the Fresco image pipeline with the host activity's context each time this
        // layout is built.
        Fresco.initialize(getActivity());
        // Fills the @BindView fields so bindViews and processLogic can use them; onCreateView
        // binds again to keep the Unbinder.
        ButterKnife.bind(this,v);

        // The adapter holds the initial mDatas list; later lists reach it through updateListView.
        mAdapter = new NewsAdapter(getActivity(), mDatas);
        // Both managers share the same database file and version, so they must agree on its schema
        // version.
        dbManager = new DBManager(getActivity(),"velsabex.db", 19, News.class);
        dbbannerManager = new DBManager(getActivity(),"velsabex.db", 19, UpkeepBannerBean.class);
        return v;
    }

    /**
     * Puts the given code into the fragment arguments under the key "data".
     */
    public static CarServiceFragment newInstance(String code) {
        CarServiceFragment upkeepZixunFragment = new CarServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",code);
        upkeepZixunFragment.setArguments(bundle);
        return upkeepZixunFragment;
    }

    /**
     * Attaches the pull header and footer to the SpringView. btnBeanList must exist before
     * setSecondMenu adds the shortcut entries.
     */
    @Override
    protected void bindViews(View view) {
        newsPullToRefreshLayout.setHeader(new MyDefaultHeader(getActivity()));
        newsPullToRefreshLayout.setFooter(new MyDefaultFooter(getActivity()));

        btnBeanList=new ArrayList<>();
        setSecondMenu();
    }

    @Override
    protected void processLogic() {
        // The header is added before setAdapter because some platform versions reject headers
        // added after an adapter is set.
        newsPullListView.addHeaderView(bannerView);
        newsPullListView.setAdapter(mAdapter);


    }

    //设置第二个菜单的数据
    private void setSecondMenu() {
        //设置菜单的数据，和图片
        btnBeanList.add(new HomeMeunBtnBean("1",R.drawable.take_send_car,"上门取送车",2));
        btnBeanList.add(new HomeMeunBtnBean("2",R.drawable.scooter_car,"售后代步车",2));
        btnBeanList.add(new HomeMeunBtnBean("3",R.drawable.take_send_plane,"机场接送",2));
        btnBeanList.add(new HomeMeunBtnBean("4",R.drawable.car_park,"停车场",1));
        btnBeanList.add(new HomeMeunBtnBean("5",R.drawable.petrol_station,"加油站",1));
        btnBeanList.add(new HomeMeunBtnBean("6",R.drawable.car_rent,"汽车租赁",1));

        // Each bean carries an id, an icon, a label and a verification value. The value is 2 for
        // the first three entries and 1 for the last three, and the click handler passes it to
        // ViewInitUtil.checkVerification. The second constructor argument of 3 matches the column
        // count of the grid below.
        adapter= new SecondaryMenuQuickAdapter(btnBeanList,3);

        // Three columns with six entries give two rows of three.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        menuRecyclerView.setAdapter(adapter);

        // Each click first passes the fast-click guard and the verification check. Only then does
        // the entry's id, not its position, choose the action.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int i) {
                //验证点击间隔
                if (!ViewInitUtil.isFastClick()) return;

                //登录验证
                if (!ViewInitUtil.checkVerification(getActivity(),btnBeanList.get(i).getVerification())) return;

                // Ids "4" and "5" open the same nearby-search screen and differ only in searchType
                // ("2" or "1"). Ids "3" and "6" show only a toast.
                switch (btnBeanList.get(i).getId()){
                    case "1":
                        Intent intentTakeSendCar=new Intent(getActivity(), TakeSendCarFragmentActivity.class);
                        intentTakeSendCar.putExtra("title",btnBeanList.get(i).getName());
                        startActivity(intentTakeSendCar);
                        break;
                    case "2":
                        Intent intentScooterCar=new Intent(getActivity(), ScooterCarActivity.class);
                        intentScooterCar.putExtra("title",btnBeanList.get(i).getName());
                        startActivity(intentScooterCar);
                        break;
                    case "3":
                        ToastUtils.showToast(getResources().getString(R.string.developing));
                        break;
                    case "4":
                        Intent intentPark=new Intent(getActivity(), PoiNearBySearchActivity.class);
                        intentPark.putExtra("title",btnBeanList.get(i).getName());
                        intentPark.putExtra("searchType","2");
                        startActivity(intentPark);
                        break;
                    case "5":
                        Intent intentPetrolStation=new Intent(getActivity(), PoiNearBySearchActivity.class);
                        intentPetrolStation.putExtra("title",btnBeanList.get(i).getName());
                        intentPetrolStation.putExtra("searchType","1");
                        startActivity(intentPetrolStation);
                        break;
                    case "6":
                        ToastUtils.showToast(getResources().getString(R.string.developing));
                        break;
                }
            }
        });

    }

    /**
     * Online, it shows the loading dialog and sends both requests with the current cursor.
     * Offline, it fills the list and the carousel straight from the database without a dialog.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
            // A presenter whose view reference is gone is replaced before requests are sent, so
            // callbacks still reach this fragment.
            if (mvpPresenter.mvpView==null){
                mvpPresenter=createPresenter();
            }
            // Arguments are the cursor time, the search text, the cursor position, news type "4"
            // and the user's tags; banners are requested with type "5".
            mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt,lastpos,"4", CommonUtil.getUserTags(getActivity()));
            mvpPresenter.getUpkeepBannerList(getActivity(),"5");
        } else {

            newsBannerBeanList = new ArrayList<>();
            imgUrls = new ArrayList<>();

            // Replaces mDatas with a new list holding at most 20 type-4 rows, ordered by position
            // and then updatetime, both descending, to match the load-more cursor.
            mDatas = dbManager.findByArgsPageNum(News.class, "type=?", new String[]{"4"},
                    "position DESC,updatetime DESC", "20");

            mAdapter.updateListView(mDatas);

            List<UpkeepBannerBean> blist = dbbannerManager.findByArgsPageNum(UpkeepBannerBean.class,
                    "type=?", new String[]{"5"}, null, null);

            // Keeps only banners whose deleted value is not "1". Bean and URL are added together
            // so the click index stays matched.
            for (int i = 0; i < blist.size(); i++)
                if (!blist.get(i).getDeleted().equals("1")) {
                    newsBannerBeanList.add(blist.get(i));
                    imgUrls.add(blist.get(i).getImg());
                }
            yq_home_banner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, imgUrls);

            // Passes the number of loaded pages so auto-turning and the indicator match the count.
            isCanLoop(imgUrls.size());

        }
    }

    /**
     * Wires pull-to-refresh and load-more on the SpringView, taps on list rows and taps on banner
     * pages.
     */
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
                // Clearing the cursor asks for the first page. refstate 1 makes onGetZixun clear
                // mDatas before the new page arrives.
                lasttime = "";
                lastpos = "";
                refstate = 1;
                //下拉刷新,刷新数据
                if (CommonUtil.isNetworkAvailable(getActivity())) {
                    if (mvpPresenter.mvpView==null){
                        mvpPresenter=createPresenter();
                    }
                    // Both requests are sent so both flags get set, which the handler needs before
                    // it ends the refresh animation.
                    mvpPresenter.getUpkeepBannerList(getActivity(),"5");
                    mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos,"4", CommonUtil.getUserTags(getActivity()));
                } else {

                    // Offline, no request follows, so any leftover loading dialog is closed here.
                    if (loadDialogUtils!=null){
                        LoadDialogUtils.closeDialog(loadDialogUtils);
                    }

                    newsBannerBeanList = new ArrayList<>();
                    imgUrls = new ArrayList<>();

                    // Same first-page query as the offline path in lazyLoad; the result replaces
                    // the list instead of being appended.
                    mDatas = dbManager.findByArgsPageNum(News.class, "type=?", new String[]{"4"},
                            "position DESC,updatetime DESC", "20");

                    mAdapter.updateListView(mDatas);

                    List<UpkeepBannerBean> blist = dbbannerManager.findByArgsPageNum(UpkeepBannerBean.class,
                            "type=?", new String[]{"5"}, null, null);

                    for (int i = 0; i < blist.size(); i++)
                        if (!blist.get(i).getDeleted().equals("1")) {
                            newsBannerBeanList.add(blist.get(i));
                            imgUrls.add(blist.get(i).getImg());
                        }
                    yq_home_banner.setPages(
                            new CBViewHolderCreator() {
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

            // Only news is paged, so bannerFlag is set up front; otherwise handler message 0 would
            // never see both flags true.
            @Override
            public void onLoadmore() {
                //加载更多,加载下一页数据
                bannerFlag = true;
                refstate = 2;

                if (CommonUtil.isNetworkAvailable(getActivity())) {
                    // The cursor comes from the last shown item; with an empty list, the previous
                    // cursor values are reused.
                    if (mDatas.size() > 0) {
                        lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                        lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                    }
                    if (mvpPresenter.mvpView==null){
                        mvpPresenter=createPresenter();
                    }
                    mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos,"4", CommonUtil.getUserTags(getActivity()));
                } else {

                    if (loadDialogUtils!=null){
                        LoadDialogUtils.closeDialog(loadDialogUtils);
                    }
                    if (mDatas.size() > 0) {
                        lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                        lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                    }
                    List<News> mData = new ArrayList<>();
                    // Keyset paging that matches the sort order. With a last item at position "5"
                    // and time T, it selects rows with position below "5", or equal to "5" with
                    // updatetime before T, taking up to 20 of them.
                    List<News> mData1 = dbManager.findByArgsPageNum(News.class,
                            " (position<? or (position=? and updatetime<?)) and type=? ", new String[]{lastpos,lastpos, lasttime,"4"},
                            "position DESC,updatetime DESC", "20");
                    // Appended to the current list, so earlier pages stay visible.
                    mDatas.addAll(mData1);
                    mAdapter.updateListView(mDatas);
                    newsPullToRefreshLayout.onFinishFreshAndLoad();
                }
            }
        });

        // Opens the detail screen for the tapped news row.
        newsPullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list's adapter wraps mAdapter together with the header, so position 0 is the
                // banner header and getItem already accounts for it; position 1 is the first news
                // item.
                int wholecount = adapterView.getAdapter().getCount();
                News n = (News) adapterView.getAdapter().getItem(i);
                // 如果有headerview存在，要排除
                if (wholecount != 0 && i != 0) {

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

        //轮播图点击事件
        yq_home_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //点击查看轮播的详情
                System.out.println("---------------------------------" + newsBannerBeanList.get(position).getVideo());
                Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                intent.putExtra("content", newsBannerBeanList.get(position).getContent());
                intent.putExtra("vedio", newsBannerBeanList.get(position).getVideo());
                intent.putExtra("vedioimg", newsBannerBeanList.get(position).getVideoimg());
                intent.putExtra("title", newsBannerBeanList.get(position).getTitle());
                intent.putExtra("url", newsBannerBeanList.get(position).getUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * Created with the default constructor, so it runs on the looper of the thread that builds the
     * fragment. Worker threads send results here so list and carousel changes happen on that
     * thread. Messages are ignored once the fragment is no longer added.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (CarServiceFragment.this.isAdded()) {
                switch (msg.what) {

                    // Sent after each request finishes; only when both have finished is the pull
                    // animation stopped and both flags reset for the next round.
                    case 0:
                        if (newsFlag&&bannerFlag){
                            if (newsPullToRefreshLayout != null) {
                                newsPullToRefreshLayout.onFinishFreshAndLoad();
                            }
                            newsFlag=false;
                            bannerFlag=false;
                        }

                        break;

                    case 1:
                        //刷新数据界面
                        mDatas.addAll((List<News>) msg.obj);
                        mAdapter.updateListView(mDatas);
                        break;


                    case 2:

                        // Rebuilds the carousel from imgUrls, which was swapped in on this thread
                        // just before this message was sent.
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

    /**
     * Closes the loading dialog, clears the list for a pull-to-refresh, then parses and stores the
     * news page on a new thread.
     */
    @Override
    public void onGetZixun(final String response) {
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing())
                LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("##########################" + response);
        if (refstate == 1) {  //当下拉刷新把mData清空
            mDatas.clear();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                List<News> newsPage = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Only status 200 is parsed; any other status shows the server's "mes" text
                    // instead.
                    if (jsonObject.getInt("status") == 200) {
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


                            // A row flagged deleted is removed from the database and left out of
                            // the page. Any other row is inserted when its logicid is new and
                            // updated otherwise, and in both cases it is added to the page.
                            if (jsonObject1.getInt("deleted") == 1) {
                                dbManager.deleteById(News.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                            } else {
                                List<News> list1 = dbManager.findByArgs(News.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                                if (list1 == null || list1.size() == 0) {
                                    dbManager.insert(news);
                                    newsPage.add(news);
                                } else {
                                    newsPage.add(news);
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


                                    dbManager.updateById(News.class,
                                            values, "logicid=?", new String[]{jsonObject1.getString("logicid")});

                                }

                            }
                        }
                        // Sends the page to the handler as message 1 so the list is changed on the
                        // handler's thread.
                        handler.obtainMessage(1, newsPage).sendToTarget();
                    } else {
                        MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success, a non-200 status or a JSON failure, so handler message 0
                    // can still end the refresh.
                    newsFlag = true;
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * Network failure for the news request: it still counts as finished, so the refresh animation
     * can stop.
     */
    @Override
    public void onError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        MyToast.showToastSHORT(getActivity(), "网络连接失败");
        newsFlag = true;
        handler.sendEmptyMessage(0);
    }


    /**
     * Parses and stores banners on a new thread. Unlike the news path, it replaces the carousel's
     * lists instead of appending to them.
     */
    @Override
    public void onGetBannerSuccess(final String response) {
        System.out.println("##############################" + response);
        if (loadDialogUtils != null)
            if (loadDialogUtils.isShowing())
                LoadDialogUtils.closeDialog(loadDialogUtils);

        new Thread(new Runnable() {
            @Override
            public void run() {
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

                            // Same mirror rule as for news: flagged rows are deleted and left out,
                            // while other rows are inserted or updated by logicid and shown.
                            if (jsonObject1.getInt("deleted") == 1) {
                                dbbannerManager.deleteById(UpkeepBannerBean.class, "logicid=?",
                                        new String[]{jsonObject1.getString("logicid")});
                            } else {
                                List<UpkeepBannerBean> list11 = dbbannerManager.findByArgs(UpkeepBannerBean.class, "logicid=?",
                                        new String[]{jsonObject1.getString("logicid")});

                                if (list11 == null || list11.size() == 0) {
                                    dbbannerManager.insert(newsBannerBean);
                                    beans.add(newsBannerBean);
                                    urls.add(jsonObject1.getString("img"));
                                } else {
                                    // beans and urls are always appended together.
                                    // A banner page index therefore picks the matching bean in the
                                    // click handler.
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

                                    dbbannerManager.updateById(UpkeepBannerBean.class,
                                            values, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                                }

                            }
                        }
                        // The new lists are assigned on the handler's thread, and message 2 is
                        // queued after the assignment, so the carousel and the click handler read
                        // matching lists.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                newsBannerBeanList = beans;
                                imgUrls = urls;
                                handler.sendEmptyMessage(2);
                            }
                        });
                    } else {
                        MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success, a non-200 status or a JSON failure, so the pull
                    // animation can finish.
                    bannerFlag = true;
                    handler.sendEmptyMessage(0);
                }
            }

        }).start();
    }

    /**
     * Network failure for the banner request: it still counts as finished for the refresh check.
     */
    @Override
    public void onGetBannerErroe() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        MyToast.showToastSHORT(getActivity(), "网络连接失败");
        bannerFlag = true;
        handler.sendEmptyMessage(0);
    }

    /**
     * Stops auto-turning while hidden; isCanLoop restarts it the next time pages are set.
     */
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        yq_home_banner.stopTurning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Binds again on the root view returned by the base class and keeps the Unbinder so
     * onDestroyView can release the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Releases the bound views and closes the loading dialog so it does not outlive the view.
     */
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


    //判断是否可以轮播图
    private void isCanLoop(int size) {
        // Turns the carousel on only for more than one page. For example, three pages loop every
        // 4000 ms with indicators, while zero or one page stops turning and hides the indicators.
        System.out.println("====isCanLoop=======" + size);
        if (!imgUrls.isEmpty()) {
            System.out.println("====imgUrl=======" + imgUrls.get(0));
        }
        if (size > 1) {
            //开启自动翻页
            yq_home_banner.setCanLoop(true);
//            持续时间4秒
            yq_home_banner.startTurning(4000);
            //显示指示器
            yq_home_banner.setPointViewVisible(true);
        } else {
            //停止翻页
            yq_home_banner.setCanLoop(false);
            yq_home_banner.stopTurning();
            //隐藏指示器
            yq_home_banner.setPointViewVisible(false);
        }
    }
}
