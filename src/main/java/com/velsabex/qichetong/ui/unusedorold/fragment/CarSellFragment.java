/*
 * Shows a pull-to-refresh news list whose header holds an image banner and a four-button menu
 * grid. On first load and on pull-down refresh, the code asks the presenter for news and banners
 * when the network is up. The answers come back through onGetNewsListSuccess and
 * onGetBannerSuccess, which rebuild the shared lists mDatas, newsBannerBeanList and imgUrls and
 * copy the server rows into the local database. When offline, the same lists are filled from
 * "velsabex.db" instead. The fields refstate, lasttime and lastpos carry paging state from the
 * refresh and load-more handlers to the news callback. The header, adapters and database managers
 * built in loadViewLayout are used by bindViews, processLogic and setListener, so those must run
 * after it.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.NewCarBrandBean;
import com.velsabex.qichetong.model.UpkeepBannerBean;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.presenter.NewcarTuijianPresenter;
import com.velsabex.qichetong.ui.adapter.NewcarBrandAdapter;
import com.velsabex.qichetong.ui.adapter.NewsAdapter;
import com.velsabex.qichetong.ui.homepage.activity.carvaluation.LoveCarValuationActivity;
import com.velsabex.qichetong.ui.homepage.activity.loancalculator.LoanCalculatorActivity;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.homepage.activity.usedcar.UsedCarBSActivity;
import com.velsabex.qichetong.ui.homepage.adapter.news.SecondaryMenuQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.NetworkImageHolderView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.NewcarTuijianView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * News list with a banner and a four-entry menu in its header. Content comes from the presenter
 * when the network is available, and from the local "velsabex.db" tables when it is not.
 */
public class CarSellFragment extends BaseMvpFragment<NewcarTuijianPresenter> implements NewcarTuijianView {
    /**
     * Bound by ButterKnife in onCreateView and set back to null by unbinder.unbind() in
     * onDestroyView; the delayed runnables in setListener check the refresh layout for null for
     * this reason.
     */
    @BindView(R.id.news_pullListView)
    ListView newsPullListView;
    @BindView(R.id.news_pullToRefreshLayout)
    SpringView newsPullToRefreshLayout;
    /**
     * Kept from onCreateView so onDestroyView can release the ButterKnife bindings made there.
     */
    Unbinder unbinder;
    /**
     * Header view inflated once in loadViewLayout and added to the list in processLogic; as list
     * position 0 it is skipped by the item click handler.
     */
    private View headView;
    private ConvenientBanner convenientBanner;
    /**
     * newsBannerBeanList and imgUrls are index-aligned: entry i of each describes banner page i,
     * which the banner click listener relies on. Every load replaces both lists rather than
     * appending to them.
     */
    private List<UpkeepBannerBean> newsBannerBeanList;
    private UpkeepBannerBean newsBannerBean;
    /**
     * Both DBManager instances open the same file "velsabex.db" at version 19, one for each bean
     * class: this one serves banners and dbManager serves news.
     */
    private DBManager dbbannerManager;
    private List<String> imgUrls;
    /**
     * Reused by onGetNewsListSuccess for the news response; the banner and brand callbacks parse
     * into local variables instead.
     */
    JSONObject jsonObject;
    JSONArray jsonArray;
    protected NewsAdapter mAdapter;
    /**
     * Rows shown by mAdapter. A refresh empties or replaces this list, and load-more appends to
     * it; offline loads assign a new list from the database.
     */
    protected List<News> mDatas = new ArrayList<News>();
    private News news;
    /**
     * Most recent loading dialog; each callback and offline branch closes it if it is still
     * showing.
     */
    private Dialog loadDialogUtils;
    private DBManager dbManager;
    /**
     * lasttime and lastpos form the paging cursor taken from the last shown news item; empty
     * strings ask for the first page. Pull-down refresh resets them, and load-more copies them
     * from the last item of mDatas.
     */
    private String lasttime = "";
    private String searchTxt = "";//搜索的内容
    private String lastpos = "";
    /**
     * Read by onGetNewsListSuccess: 1 clears mDatas before adding the new rows, any other value
     * (2, or the initial 0 used by lazyLoad) appends them.
     */
    private int refstate = 0;//刷新方式，1是下拉刷新2是上拉加载

    /**
     * Grid inside headView that holds the four menu buttons built in setSecondMenu.
     */
    private RecyclerView menuRecyclerView;
    private NewcarBrandAdapter newcarBrandAdapter;
    @Override
    protected NewcarTuijianPresenter createPresenter() {
        // Also called again from the load paths whenever the current presenter's mvpView has
        // become null, so requests always go through a presenter tied to this fragment.
        return new NewcarTuijianPresenter(this);
    }

    /**
     * Created in bindViews just before setSecondMenu fills it; the ids "1" to "4" stored in each
     * entry drive the click switch.
     */
    private List<HomeMeunBtnBean> btnBeanList;
    private NewCarBrandBean newCarBrandBean;
    /**
     * Replaced by a fresh list on each getNewcarBrand response and passed to newcarBrandAdapter.
     */
    private List<NewCarBrandBean> newCarBrandBeanList = new ArrayList<>();

    private SecondaryMenuQuickAdapter adapter;
    /**
     * Builds the fragment with the given code stored in its arguments under the key "data".
     */
    public static CarSellFragment newInstance(String code) {
        CarSellFragment fragment = new CarSellFragment();
        Bundle args = new Bundle();
        args.putString("data", code);
        fragment.setArguments(args);
        return fragment;
    }

    // 初始化布局，并且加载
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent; the base class receives this root and onCreateView then binds
        // the ButterKnife fields to it.
        View view = inflater.inflate(R.layout.layout_recyclerview, null);
        //新闻头部
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.have_menu_commen_banner_layout, null);
        convenientBanner = headView.findViewById(R.id.commen_banner);
        //设置指示器位置（左、中、右）
        convenientBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);


        menuRecyclerView = headView.findViewById(R.id.recycler_view);
        // The adapter starts with mDatas; later reassignments of mDatas reach it only through
        // updateListView.
        mAdapter = new NewsAdapter(getActivity(), mDatas);
        newcarBrandAdapter = new NewcarBrandAdapter(getActivity(),newCarBrandBeanList);

        //新闻管理表
        dbManager = new DBManager(getActivity(), "velsabex.db", 19, News.class);
        //新闻banner管理表
        dbbannerManager = new DBManager(getActivity(), "velsabex.db", 19, UpkeepBannerBean.class);
        return view;
    }
    //新车销售、爱车估值、车辆贷款、二手车买卖
    private void setSecondMenu() {
        // Four fixed entries; their ids are matched as strings in the click switch below, so an id
        // changed here must also change there.
        btnBeanList.add(new HomeMeunBtnBean("1", R.drawable.new_car_loans, "新车销售",1));
        btnBeanList.add(new HomeMeunBtnBean("2", R.drawable.car_appraisement, "爱车估值",1));
        btnBeanList.add(new HomeMeunBtnBean("3", R.drawable.used_car_loans, "车辆贷款",1));
        btnBeanList.add(new HomeMeunBtnBean("4", R.drawable.used_car_sell, "二手车买卖",1));
        // A span count of 4 in both the adapter and the GridLayoutManager keeps all four buttons
        // on one row.
        adapter = new SecondaryMenuQuickAdapter(btnBeanList,4);
        menuRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        menuRecyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //防多次点击
                if (ViewInitUtil.isFastClick()) {
                    //验证登录和实名
                    if(ViewInitUtil.checkVerification(getActivity(),btnBeanList.get(position).getVerification())){
                        // Switches on the entry's id rather than its position, so reordering the
                        // list keeps each button's target. Id "1" only shows the "developing"
                        // toast, and an unknown id does nothing.
                        switch (btnBeanList.get(position).getId()) {
                            case "1":
                                //功能完善中……
                                ToastUtils.showToast(getResources().getString(R.string.developing));
                                break;
                            case "2":
                                //爱车估值
                                Intent loveCarIntent = new Intent(getActivity(), LoveCarValuationActivity.class);
                                // Each opened screen receives the button's label as its "title"
                                // extra.
                                loveCarIntent.putExtra("title", btnBeanList.get(position).getName());
                                startActivity(loveCarIntent);
                                break;
                            case "3":
                                //车辆贷款
                                Intent usedCarLoanIntent = new Intent(getActivity(), LoanCalculatorActivity.class);
                                usedCarLoanIntent.putExtra("title", btnBeanList.get(position).getName());
                                startActivity(usedCarLoanIntent);
                                break;
                            case "4":
                                //二手车买卖
                                Intent usedCarIntent = new Intent(getActivity(), UsedCarBSActivity.class);
                                usedCarIntent.putExtra("title", btnBeanList.get(position).getName());
                                startActivity(usedCarIntent);
                                break;
                        }
                    }
                }
            }
        });
    }
    // get控件
    protected void bindViews(View view) {
        // Custom header and footer draw the pull-down refresh and pull-up load-more gestures.
        newsPullToRefreshLayout.setHeader(new MyDefaultHeader(getActivity()));
        newsPullToRefreshLayout.setFooter(new MyDefaultFooter(getActivity()));
        // Built here, right before setSecondMenu adds to it, so the menu is rebuilt with exactly
        // four entries each time bindViews runs.
        btnBeanList = new ArrayList<>();
        setSecondMenu();//二级分类目录
    }
    /**
     *  处理数据的加载、创建Adapter，设置setXXXListener等功能
     */
    @Override
    protected void processLogic() {
        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView after an adapter is set.
        newsPullListView.addHeaderView(headView);
        newsPullListView.setAdapter(mAdapter);
    }

    //刷新加载、列表点击和轮播点击事件
    @Override
    protected void setListener() {
        // Both handlers post their work with a 1000 ms delay and end the spinner with
        // onFinishFreshAndLoad. Online, the spinner ends before the presenter's answer arrives.
        newsPullToRefreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新操作
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been unbound during the one second delay; returning
                        // here avoids touching a nulled field.
                        if (newsPullToRefreshLayout == null) {
                            return;
                        }
                        // 千万别忘了告诉控件刷新完毕了哦！
                        lasttime = "";
                        lastpos = "";
                        refstate = 1;
                        if (CommonUtil.isNetworkAvailable(getActivity())) {
                            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                            // A presenter whose view reference is gone is replaced before any
                            // request is sent.
                            if (mvpPresenter.mvpView == null) {
                                mvpPresenter = createPresenter();
                            }
                            // The banner request passes type "7", the same type the offline banner
                            // query filters on. The news request passes "8" with the empty cursor,
                            // the current search text and the user's tags.
                            mvpPresenter.getUpkeepBannerList(getActivity(), "7");//轮播图
                            mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "8", CommonUtil.getUserTags(getActivity()));
                        } else {
                            // No request will answer offline, so a dialog left from an earlier
                            // online attempt is closed here.
                            if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                                LoadDialogUtils.closeDialog(loadDialogUtils);
                            }
                            newsBannerBeanList = new ArrayList<>();
                            imgUrls = new ArrayList<>();
                            //从本地获取数据
                            mDatas = dbManager.findByArgsPageNum(News.class, "type=?", new String[]{"0"},
                                    "position DESC,updatetime DESC", "20");
                            mAdapter.updateListView(mDatas);
                            //轮播图从本地获取
                            List<UpkeepBannerBean> blist = dbbannerManager.findByArgsPageNum(UpkeepBannerBean.class, "type=?", new String[]{"7"}, null, null);
                            for (int i = 0; i < blist.size(); i++) {
                                if (!blist.get(i).getDeleted().equals("1")) {
                                    newsBannerBeanList.add(blist.get(i));
                                    imgUrls.add(blist.get(i).getImg());
                                }
                            }
                            convenientBanner.setPages(
                                    new CBViewHolderCreator() {
                                        @Override
                                        public Object createHolder() {
                                            return new NetworkImageHolderView();
                                        }
                                    }, imgUrls);
                            // Auto-scrolling and dots depend on how many banner images were found.
                            isCanLoop(imgUrls.size());
                        }
                        newsPullToRefreshLayout.onFinishFreshAndLoad();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                // 加载操作
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (newsPullToRefreshLayout == null) {
                            return;
                        }
                        // refstate 2 makes onGetNewsListSuccess append the next page instead of
                        // clearing the list.
                        refstate = 2;
                        if (CommonUtil.isNetworkAvailable(getActivity())) {
                            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                            // The cursor comes from the last shown item. With an empty list the
                            // previous values stay, which after a refresh are the empty strings.
                            if (mDatas.size() > 0) {
                                lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                                lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                            }
                            if (mvpPresenter.mvpView == null) {
                                mvpPresenter = createPresenter();
                            }
                            // Only news is requested on load-more; the banner is left as it is.
                            mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "8", CommonUtil.getUserTags(getActivity()));
                        } else {
                            if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                                LoadDialogUtils.closeDialog(loadDialogUtils);
                            }
                            if (mDatas.size() > 0) {
                                lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                                lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                            }
                            List<News> mData = new ArrayList<News>();
                            // Offline next page, in the same order as the first page: rows with a
                            // lower position, or the same position and an earlier updatetime. For
                            // example, if the last row has position "5" and updatetime "T", the
                            // query returns rows with position below "5", or equal to "5" with
                            // updatetime before "T", capped at "20".
                            List<News> mData1 = dbManager.findByArgsPageNum(News.class, " (position<? or (position=? and updatetime<?)) and type=? ", new String[]{lastpos, lastpos, lasttime, "0"}, "position DESC,updatetime DESC", "20");
                            // The page is appended to the shown rows, and the adapter receives the
                            // whole list again.
                            mDatas.addAll(mData1);
                            mAdapter.updateListView(mDatas);
                        }
                        newsPullToRefreshLayout.onFinishFreshAndLoad();
                    }
                }, 1000);
            }
        });


        newsPullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions here count the header, so the adapter is the ListView's
                // header-wrapping adapter, not mAdapter.
                int count = parent.getAdapter().getCount();
                //解决添加头部视图时，加载第一个视图item，其position位置和添加之前错开一行的问题
                News n = (News) parent.getAdapter().getItem(position);
                // Position 0 is the banner and menu header and opens nothing. Any other position
                // maps to a news row through the wrapping adapter.
                if (count == 0 || position == 0) {
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                    intent.putExtra("logicid", n.getLogicid());
                    // The detail screen always gets type "0", the same type the offline queries
                    // read.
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


        // The index i is the banner page index, which addresses newsBannerBeanList because that
        // list is kept aligned with the imgUrls given to setPages.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                System.out.println("---------------------------------"+newsBannerBeanList.get(i).getVideo());
                Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                intent.putExtra("content", newsBannerBeanList.get(i).getContent());
                intent.putExtra("vedio", newsBannerBeanList.get(i).getVideo());
                intent.putExtra("vedioimg", newsBannerBeanList.get(i).getVideoimg());
                intent.putExtra("title", newsBannerBeanList.get(i).getTitle());
                intent.putExtra("url",newsBannerBeanList.get(i).getUrl());
                startActivity(intent);
            }
        });
    }


    // 提供数据加载操作
    protected void lazyLoad() {
        // The base class's lazy-load work runs before this fragment's loading.
        super.lazyLoad();
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            Handler handler = new Handler();
            // The 1 ms post defers the dialog and requests to a later message on this thread; news
            // is requested before the banner.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                    if (mvpPresenter.mvpView == null) {
                        mvpPresenter = createPresenter();
                    }
                    mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "8", CommonUtil.getUserTags(getActivity()));
                    mvpPresenter.getUpkeepBannerList(getActivity(), "7");//轮播图
                }
            }, 1);
        } else {
            // Same offline fallback as pull-down refresh: first page of type "0" news and
            // non-deleted type "7" banners from the database.
            newsBannerBeanList = new ArrayList<>();
            imgUrls = new ArrayList<>();
            //从本地获取数据
            mDatas = dbManager.findByArgsPageNum(News.class, "type=?", new String[]{"0"},
                    "position DESC,updatetime DESC", "20");
            mAdapter.updateListView(mDatas);
            //轮播图从本地获取
            List<UpkeepBannerBean> blist = dbbannerManager.findByArgsPageNum(UpkeepBannerBean.class, "type=?", new String[]{"7"}, null, null);
            for (int i = 0; i < blist.size(); i++) {
                if (!blist.get(i).getDeleted().equals("1")) {
                    newsBannerBeanList.add(blist.get(i));
                    imgUrls.add(blist.get(i).getImg());
                }
            }
            convenientBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, imgUrls);
            isCanLoop(imgUrls.size());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view, and ButterKnife binds the annotated fields to it;
        // those fields are usable only after this returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which the delayed refresh and load-more
        // runnables test for.
        unbinder.unbind();
    }

//-----------------------------------实现接口--------------------------------------------------

    @Override
    public void onGetNewsListSuccess(String response) {
        // Closed before parsing so the dialog disappears even when parsing throws.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("##########################newlist" + response);
        // On pull-down refresh the old rows are removed before the new ones are added; on
        // load-more or first load the new rows are appended.
        if (refstate == 1) {
            mDatas.removeAll(mDatas);
            mAdapter.notifyDataSetChanged();
        }
        try {
            jsonObject = new JSONObject(response);
            // A status of 200 is success; any other status shows the server's "mes" text as a
            // toast instead.
            if (jsonObject.getInt("status") == 200) {
                //请求到的服务器newsList新闻列表
                jsonArray = jsonObject.getJSONArray("newsList");
                // parsedNews keeps every parsed row, deleted ones included, so its index i matches
                // row i of syncArray and the sync thread can insert parsedNews.get(i) for that
                // row.
                final List<News> parsedNews = new ArrayList<News>();
                final JSONArray syncArray = jsonArray;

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
                    parsedNews.add(news);
                    // Rows flagged deleted are still parsed for the sync but are not shown.
                    if (jsonObject1.getInt("deleted") != 1) {
                        mDatas.add(news);
                    }
                }
                if (loadDialogUtils.isShowing()) {
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                }
                // The list is refreshed on screen before the database sync starts.
                mAdapter.updateListView(mDatas);


                // The sync runs on a background thread so the inserts and updates do not block the
                // UI. Rows flagged deleted=1 are removed by logicid; other rows are inserted when
                // their logicid is absent and updated when it exists.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        //将服务器返回的数据放在数据库中，删除标志为1的，为0的更新。
                        try {
                            for (int i = 0; i < syncArray.length(); i++) {
                                JSONObject jsonObject1 = syncArray.getJSONObject(i);
                                if (jsonObject1.getInt("deleted") == 1) {
                                    dbManager.deleteById(News.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                                } else {
                                    List<News> list1 = dbManager.findByArgs(News.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                                    if (list1 == null || list1.size() == 0) {
                                        dbManager.insert(parsedNews.get(i));
                                    } else {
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
                        } catch (JSONException e) {
                            // A JSON error stops the sync at that row; rows already written stay
                            // in the database.
                            e.printStackTrace();
                        }
                    }
                }.start();

            } else {
                if (loadDialogUtils.isShowing()) {
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                }
                // Non-200 answers show the server's "mes" message and leave mDatas as it stands,
                // which after a refresh is empty.
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        // Any failed request ends the loading dialog and shows a network failure toast.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        MyToast.showToastSHORT(getActivity(), "网络连接失败");
    }

    @Override
    public void onGetBannerSuccess(String response) {
        // The banner callback can arrive after the news callback or before it, so either one may
        // close the dialog.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("##############################" + response);
        // Both lists are replaced once parsing is done, so they stay index-aligned for the click
        // listener.
        List<UpkeepBannerBean> beanList = new ArrayList<UpkeepBannerBean>();
        List<String> urls = new ArrayList<String>();
        try {
            // Local variables here shadow the fields used by the news callback, so the two
            // responses do not overwrite each other's parse state.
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
                    // A banner flagged deleted is removed from the local table and left out of the
                    // new banner pages.
                    if (jsonObject1.getInt("deleted") == 1) {
                        dbbannerManager.deleteById(UpkeepBannerBean.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                    } else {
                        List<UpkeepBannerBean> list1 = dbbannerManager.findByArgs(UpkeepBannerBean.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                        // A logicid not yet stored is inserted; either way the banner is shown and
                        // its image URL added at the same index.
                        if (list1 == null || list1.size() == 0) {
                            dbbannerManager.insert(newsBannerBean);
                            beanList.add(newsBannerBean);
                            urls.add(jsonObject1.getString("img"));
                        } else {
                            beanList.add(newsBannerBean);
                            urls.add(jsonObject1.getString("img"));

                            // An existing row is updated in place by logicid with the fields
                            // parsed from this response.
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

                // Both lists are swapped in only after the whole array parsed; on a JSON error the
                // old pages and aligned lists stay in place.
                newsBannerBeanList = beanList;
                imgUrls = urls;
                convenientBanner.setPages(
                        new CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, imgUrls);
                // With one or zero banners, looping and dots are turned off.
                isCanLoop(imgUrls.size());
            } else {
                // Non-200 answers show the server's "mes" message and keep the current banner
                // pages.
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBannerErroe() {
        // A failed banner request only shows a toast; the loading dialog is closed by the news
        // callbacks.
        MyToast.showToastSHORT(getActivity(), "网络连接失败");
    }

    @Override
    public void getNewcarBrand(String response) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        // Each brand response builds a new list, so brands from an earlier answer are not mixed
        // in.
        newCarBrandBeanList = new ArrayList<NewCarBrandBean>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0;i<jsonArray.length();i++){
                    JSONObject jsonObject1 =jsonArray.getJSONObject(i);
                    newCarBrandBean = new NewCarBrandBean();
                    newCarBrandBean.setErpkey(jsonObject1.getString("erpkey"));
                    newCarBrandBean.setBrand(jsonObject1.getString("brand"));
                    newCarBrandBean.setLogo(jsonObject1.getString("logo"));
                    newCarBrandBean.setCreatetime(jsonObject1.getString("createtime"));
                    newCarBrandBean.setUpdatetime(jsonObject1.getString("updatetime"));
                    newCarBrandBeanList.add(newCarBrandBean);
                }

                // Brands go to newcarBrandAdapter; a non-200 status gives the adapter nothing new
                // and shows no message.
                newcarBrandAdapter.updateListView(newCarBrandBeanList);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getbewcarError() {
        // Brand request failures only show a toast.
        MyToast.showToastSHORT(getActivity(),"获取品牌网络连接失败");
    }

    //设置是否自动轮播
    private void isCanLoop(int size) {
        if (size > 1) {
            convenientBanner.setCanLoop(true);
            convenientBanner.startTurning(4000);
            convenientBanner.setPointViewVisible(true);
        } else {
            convenientBanner.setCanLoop(false);
            convenientBanner.stopTurning();
            convenientBanner.setPointViewVisible(false);
        }
    }

}
