/*
 * Shows the new-car recommendation screen: a news list under a header with a rotating banner, a
 * brand grid, shortcut images and a floating loan button. When online, lazyLoad and the
 * pull-to-refresh callbacks ask the presenter for news, banners and brands, and the onGet…
 * callbacks parse the JSON replies, fill the adapters and write news and banners into a local
 * SQLite cache. When offline, the same screens are filled from that cache instead. The fields
 * refstate, lasttime and lastpos are shared by the refresh, load-more and success paths to decide
 * whether a reply replaces or extends the list and which page to ask for next.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.NewCarBrandBean;
import com.velsabex.qichetong.model.UpkeepBannerBean;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.presenter.NewcarTuijianPresenter;
import com.velsabex.qichetong.ui.adapter.NewcarBrandAdapter;
import com.velsabex.qichetong.ui.adapter.NewsAdapter;
import com.velsabex.qichetong.ui.homepage.activity.loancalculator.LoanCalculatorActivity;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.ApproveFragmentActivity;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.NewCarBrandListActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.NewCarTejiaActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.NewcarShangshiActivity;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.ui.view.NetworkImageHolderView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.view.NewcarTuijianView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * News list for new cars. A header holds the banner, the brand grid and shortcut images. Data
 * comes from the presenter when online. Offline, it comes from the cached "velsabex.db" tables.
 */
public class NewcarTuijianFragment extends BaseMvpFragment<NewcarTuijianPresenter> implements NewcarTuijianView {
    /**
     * Cache access for News rows, used both for the offline reads and for the upserts after a
     * successful news reply.
     */
    private DBManager dbManager;
    /**
     * A second manager on the same database file, bound to the banner entity so banner rows are
     * read and written separately from news rows.
     */
    private DBManager dbbannerManager;
    /**
     * Backing list for the news adapter; the offline refresh reassigns it to a fresh query result,
     * while the online paths clear it or append to it.
     */
    protected List<News> mDatas = new ArrayList<>();
    protected NewsAdapter mAdapter;
    @BindView(R.id.news_pullListView)
    ListView newsPullListView;
    @BindView(R.id.news_pullToRefreshLayout)
    SpringView newsPullToRefreshLayout;
    /**
     * Paging cursor with lastpos: the update time of the last shown item, empty to ask for the
     * first page.
     */
    private String lasttime = "";
    /**
     * Search text passed with every news request; nothing in this class sets it, so it stays
     * empty.
     */
    private String searchTxt = "";
    /**
     * Paging cursor paired with lasttime: the position of the last shown item, empty for the first
     * page.
     */
    private String lastpos = "";
    /**
     * 0 before any pull, 1 after a refresh and 2 after a load-more; onGetNewsListSuccess clears
     * the list only when it is 1, otherwise it appends.
     */
    private int refstate = 0;
    private News news;
    /**
     * Reused by onGetNewsListSuccess to hold the parsed reply and its newsList array between
     * steps.
     */
    JSONArray jsonArray;
    JSONObject jsonObject;
    private UpkeepBannerBean newsBannerBean;
    /**
     * Banners currently shown, kept index-aligned with imgUrls so a click on banner page i reads
     * entry i here.
     */
    private List<UpkeepBannerBean> newsBannerBeanList;
    private View headView;
    private ConvenientBanner convenientBanner;
    /**
     * Image addresses handed to the banner, one per entry of newsBannerBeanList in the same order.
     */
    private List<String> imgUrls;
    private MyGridView newcartuijianhead_gv1;
    private LinearLayout daikuan_linear;
    private LinearLayout gouche_linear;
    private LinearLayout zhihuan_linear;
    private NewCarBrandBean newCarBrandBean;
    /**
     * Brands shown in the header grid; getNewcarBrand swaps in a new list on each successful
     * reply.
     */
    private List<NewCarBrandBean> newCarBrandBeanList = new ArrayList<>();
    private NewcarBrandAdapter newcarBrandAdapter;
    private ImageView xinchefabu_img;
    private ImageView tejia_img;
    /**
     * Loading dialog shared by every request path; whichever callback answers first closes it.
     */
    private Dialog loadDialogUtils;

    @Override
    protected NewcarTuijianPresenter createPresenter() {
        return new NewcarTuijianPresenter(this);
    }

    /**
     * Creates the fragment with the given code stored in its arguments under the key "data".
     */
    public static NewcarTuijianFragment newInstance(String code) {
        NewcarTuijianFragment fragment = new NewcarTuijianFragment();
        Bundle args = new Bundle();
        args.putString("data", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.layout_recyclerview, null);
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.newcartuijian_header, null);
        convenientBanner = (ConvenientBanner) headView.findViewById(R.id.newcartuijianhead_banner);
        // The two drawables give the indicator dot its unselected and selected look, in that
        // order.
        convenientBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        newcartuijianhead_gv1 = (MyGridView) headView.findViewById(R.id.newcartuijianhead_gv1);
        tejia_img = (ImageView) headView.findViewById(R.id.tejia_img);
        xinchefabu_img = (ImageView) headView.findViewById(R.id.xinchefabu_img);
        daikuan_linear = (LinearLayout) headView.findViewById(R.id.daikuan_linear);
        gouche_linear = (LinearLayout) headView.findViewById(R.id.gouche_linear);
        zhihuan_linear = (LinearLayout) headView.findViewById(R.id.zhihuan_linear);
        mAdapter = new NewsAdapter(getActivity(), mDatas);
        newcarBrandAdapter = new NewcarBrandAdapter(getActivity(), newCarBrandBeanList);

        //初始化表，表不存在是创建
        dbManager = new DBManager(getActivity(), "velsabex.db", 19, News.class);
        //初始化表，表不存在是创建
        dbbannerManager = new DBManager(getActivity(), "velsabex.db", 19, UpkeepBannerBean.class);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        newsPullToRefreshLayout.setHeader(new MyDefaultHeader(getActivity()));
        newsPullToRefreshLayout.setFooter(new MyDefaultFooter(getActivity()));
        gotoBaoyang.setVisibility(View.VISIBLE);
        gotoBaoyang.setImageBitmap(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.new_car_loan));
    }

    @Override
    protected void processLogic() {
        newsPullListView.addHeaderView(headView);
        newsPullListView.setAdapter(mAdapter);
        newcartuijianhead_gv1.setAdapter(newcarBrandAdapter);
    }

    @Override
    protected void setListener() {
        newsPullToRefreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroyView unbinds ButterKnife, which clears the bound fields, so a
                        // null layout means the view is gone and the delayed work must stop.
                        if (newsPullToRefreshLayout == null) {
                            return;
                        }
                        // Clearing both cursors makes the next request return the first page;
                        // refstate 1 tells the success callback to drop the old rows first.
                        lasttime = "";
                        lastpos = "";
                        refstate = 1;

                        if (CommonUtil.isNetworkAvailable(getActivity())) {
                            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");

                            // Rebuilds the presenter when its view reference has been dropped, so
                            // the reply still reaches this fragment.
                            if (mvpPresenter.mvpView == null) {
                                mvpPresenter = createPresenter();
                            }
                            // Banner type "7" is also the filter used for the offline banner
                            // query, so online and cached banners come from the same set.
                            mvpPresenter.getUpkeepBannerList(getActivity(), "7");
                            mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "8", CommonUtil.getUserTags(getActivity()));
                        } else {
                            // Offline refresh: closes any dialog left from an earlier online
                            // request and rebuilds news and banners from the cache.
                            if (loadDialogUtils != null && loadDialogUtils.isShowing())
                                LoadDialogUtils.closeDialog(loadDialogUtils);
                            newsBannerBeanList = new ArrayList<>();
                            imgUrls = new ArrayList<>();
                            // Reads cached news of type "0" ordered by position then update time,
                            // both descending, with "20" as the page argument; this matches the
                            // order the load-more query continues from.
                            mDatas = dbManager.findByArgsPageNum(News.class, "type=?", new String[]{"0"}, "position DESC,updatetime DESC", "20");
                            mAdapter.updateListView(mDatas);

                            List<UpkeepBannerBean> blist = dbbannerManager.findByArgsPageNum(UpkeepBannerBean.class, "type=?", new String[]{"7"}, null, null);
                            for (int i = 0; i < blist.size(); i++) {
                                // Rows marked deleted "1" stay out of the banner, and the bean and
                                // its image are added together so both lists keep the same index.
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

                            //设置是否循环播放
                            isCanLoop(imgUrls.size());
                        }
                        newsPullToRefreshLayout.onFinishFreshAndLoad();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (newsPullToRefreshLayout == null) {
                            return;
                        }
                        refstate = 2;

                        if (CommonUtil.isNetworkAvailable(getActivity())) {

                            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                            // The cursor is taken from the last row shown; with an empty list the
                            // cursors keep their previous values, which are empty after a refresh.
                            if (mDatas.size() > 0) {
                                lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                                lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                            }
                            if (mvpPresenter.mvpView == null) {
                                mvpPresenter = createPresenter();
                            }
                            mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "8", CommonUtil.getUserTags(getActivity()));
                        } else {
                            if (loadDialogUtils != null && loadDialogUtils.isShowing())
                                LoadDialogUtils.closeDialog(loadDialogUtils);

                            // The offline branch computes the same cursor before querying the
                            // cache.
                            if (mDatas.size() > 0) {
                                lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                                lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                            }
                            List<News> mData1 = new ArrayList<News>();

                            // Keyset paging on the cache: takes type "0" rows after the last shown
                            // one in the same descending order. Example: if the last row has
                            // position 5 and update time T, the next rows are those with position
                            // below 5, or position 5 with an update time before T, at most one
                            // page of them.
                            mData1 = dbManager.findByArgsPageNum(News.class,
                                    " (position<? or (position=? and updatetime<?)) and type=? ",
                                    new String[]{lastpos, lastpos, lasttime, "0"},
                                    "position DESC,updatetime DESC", "20");
                            // Cached rows are appended to the existing list, so repeated loads
                            // keep extending it.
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
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the header added in processLogic, so only the news rows below it
                // open the details screen.
                int count = adapterView.getAdapter().getCount();
                News n = (News) adapterView.getAdapter().getItem(position);
                if (count != 0 && position != 0) {
                    //跳转详情页面
                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                    // Type "0" matches the news type the cache queries use; the details screen
                    // receives the row's content, video, link and counts as extras.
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

        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // i is a banner page index and reads the bean at the same index in
                // newsBannerBeanList, which is built in step with imgUrls.
                System.out.println("---------------------------------" + newsBannerBeanList.get(i).getVideo());

                Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                intent.putExtra("content", newsBannerBeanList.get(i).getContent());
                intent.putExtra("vedio", newsBannerBeanList.get(i).getVideo());
                intent.putExtra("vedioimg", newsBannerBeanList.get(i).getVideoimg());
                intent.putExtra("title", newsBannerBeanList.get(i).getTitle());
                intent.putExtra("url", newsBannerBeanList.get(i).getUrl());
                startActivity(intent);
            }
        });

        //品牌选择
        newcartuijianhead_gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid uses its own adapter, with no header, so the position maps straight to
                // a brand in the list.
                newCarBrandBean = (NewCarBrandBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity(), NewCarBrandListActivity.class);
                intent.putExtra("brand_erpkey", newCarBrandBean.getErpkey());
                intent.putExtra("brand_name", newCarBrandBean.getBrand());
                startActivity(intent);
            }
        });


        xinchefabu_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新车发布
                Intent intent = new Intent(getActivity(), NewcarShangshiActivity.class);
                startActivity(intent);
            }
        });

        // Opens the special-offer screen from the header image.
        tejia_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewCarTejiaActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");

                    if (mvpPresenter.mvpView == null) {
                        mvpPresenter = createPresenter();
                    }
                    // Uses the current cursors, which are empty on the first call, so the first
                    // page is requested.
                    mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "8", CommonUtil.getUserTags(getActivity()));
                    mvpPresenter.getUpkeepBannerList(getActivity(), "7");
                    mvpPresenter.getNewCarBrand(getActivity());
                }
            }, 1);
        } else {
            newsBannerBeanList = new ArrayList<>();
            imgUrls = new ArrayList<>();
            // Same cached news query as the offline refresh: type "0", newest position first, "20"
            // as the page argument.
            mDatas = dbManager.findByArgsPageNum(News.class, "type=?", new String[]{"0"}, "position DESC,updatetime DESC", "20");
            mAdapter.updateListView(mDatas);

            List<UpkeepBannerBean> blist = dbbannerManager.findByArgsPageNum(UpkeepBannerBean.class, "type=?", new String[]{"7"}, null, null);
            for (int i = 0; i < blist.size(); i++) {
                // Only banners not marked deleted "1" are shown, keeping bean and image lists
                // aligned.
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

            //设置是否循环播放
            isCanLoop(imgUrls.size());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound fields, which the delayed pull callbacks check before
        // touching the layout.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onGetNewsListSuccess(String response) {

        if (loadDialogUtils != null)
            if (loadDialogUtils.isShowing())
                LoadDialogUtils.closeDialog(loadDialogUtils);

        /**
         * 列表数据填充
         */
        System.out.println("##########################newlist" + response);

        // On a refresh the old rows are dropped and the adapter told at once, before parsing, so
        // rows from the previous page never mix with the new first page.
        if (refstate == 1) {
            mDatas.removeAll(mDatas);
            mAdapter.notifyDataSetChanged();
        }
        try {

            jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                jsonArray = jsonObject.getJSONArray("newsList");
                // Final copies of the array and the parsed list let the background thread read
                // them after this method returns.
                final JSONArray cacheArray = jsonArray;
                final List<News> parsedNews = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // Every item is parsed into parsedNews, deleted or not, so parsedNews has one
                    // entry per array element and index i lines up with the array in the cache
                    // loop.
                    news = new News();
                    news.setLogicid(jsonObject.getString("logicid"));
                    news.setErpkey(jsonObject.getString("erpkey"));
                    news.setTitle(jsonObject.getString("title"));
                    news.setContent(jsonObject.getString("content"));
                    news.setType(jsonObject.getString("type"));
                    news.setTname(jsonObject.getString("tname"));
                    news.setVideoimg(jsonObject.getString("videoimg"));
                    news.setVideo(jsonObject.getString("video"));
                    news.setWeburl(jsonObject.getString("weburl"));
                    news.setPosition(jsonObject.getString("position"));
                    news.setTags(jsonObject.getString("tags"));
                    news.setCreatetime(jsonObject.getString("createtime"));
                    news.setUpdatetime(jsonObject.getString("updatetime"));
                    news.setDeleted(jsonObject.getString("deleted"));
                    news.setCommentnum(jsonObject.getString("commentnum"));
                    news.setLaudnum(jsonObject.getString("laudnum"));
                    parsedNews.add(news);

                    // Items with deleted 1 are parsed but not displayed; the cache loop removes
                    // them from storage instead.
                    if (jsonObject.getInt("deleted") != 1) {
                        List<News> objects = dbManager.findByArgs(News.class, "logicid=?", new String[]{jsonObject.getString("logicid")});
                        mDatas.add(news);

                    }
                }

                if (loadDialogUtils.isShowing())
                    LoadDialogUtils.closeDialog(loadDialogUtils);


                // Shows the appended or refreshed list before any cache work starts.
                mAdapter.updateListView(mDatas);

                /**
                 * 操作数据库
                 */
                new Thread() {
                    @Override
                    public void run() {
                        // The cache is written in array order; a reply with three items, the
                        // second deleted, deletes that row and upserts the first and third by
                        // logicid.
                        super.run();
                        try {
                            // The cache writes run on a separate thread after the list has been
                            // updated, so the UI does not wait for the database. The loop walks
                            // the same array that was just displayed.
                            for (int i = 0; i < cacheArray.length(); i++) {
                                JSONObject jsonObject = cacheArray.getJSONObject(i);
                                // A deleted item is removed from the cache by logicid; any other
                                // item is inserted when no row has its logicid yet, else updated.
                                if (jsonObject.getInt("deleted") == 1) {
                                    dbManager.deleteById(News.class, "logicid=?", new String[]{jsonObject.getString("logicid")});
                                    dbManager.findAll(News.class);
                                } else {
                                    List<News> objects = dbManager.findByArgs(News.class, "logicid=?", new String[]{jsonObject.getString("logicid")});
                                    if (objects == null || objects.size() == 0) {
                                        // The parsed News at the same index is inserted, which is
                                        // why parsedNews keeps deleted items too.
                                        dbManager.insert(parsedNews.get(i));
                                    } else {
                                        // The update copies every parsed column except logicid,
                                        // commentnum and laudnum, so a cached row keeps the counts
                                        // from when it was first inserted.
                                        ContentValues values = new ContentValues();
                                        values.put("erpkey", jsonObject.getString("erpkey"));
                                        values.put("title", jsonObject.getString("title"));
                                        values.put("content", jsonObject.getString("content"));
                                        values.put("type", jsonObject.getString("type"));
                                        values.put("tname", jsonObject.getString("tname"));
                                        values.put("videoimg", jsonObject.getString("videoimg"));
                                        values.put("video", jsonObject.getString("video"));
                                        values.put("weburl", jsonObject.getString("weburl"));
                                        values.put("position", jsonObject.getString("position"));
                                        values.put("tags", jsonObject.getString("tags"));
                                        values.put("createtime", jsonObject.getString("createtime"));
                                        values.put("updatetime", jsonObject.getString("updatetime"));
                                        values.put("deleted", jsonObject.getString("deleted"));
                                        dbManager.updateById(News.class, values, "logicid=?", new String[]{jsonObject.getString("logicid")});
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            } else {
                if (loadDialogUtils.isShowing())
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                // The server's "mes" text is shown when the status is not 200.
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        if (loadDialogUtils.isShowing())
            LoadDialogUtils.closeDialog(loadDialogUtils);
        MyToast.showToastSHORT(getActivity(), "网络连接失败");
    }

    @Override
    public void onGetBannerSuccess(String response) {
        if (loadDialogUtils != null)
            if (loadDialogUtils.isShowing())
                LoadDialogUtils.closeDialog(loadDialogUtils);
        System.out.println("##############################" + response);

        // Local lists are filled first and swapped in afterwards, so a JSON error partway leaves
        // the banner and its click list unchanged.
        List<UpkeepBannerBean> beanList = new ArrayList<>();
        List<String> urls = new ArrayList<>();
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

                    // A deleted banner is removed from the cache and never added to beanList or
                    // urls.
                    if (jsonObject1.getInt("deleted") == 1) {
                        dbbannerManager.deleteById(UpkeepBannerBean.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                    } else {
                        List<UpkeepBannerBean> objects = dbbannerManager.findByArgs(UpkeepBannerBean.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                        if (objects == null || objects.size() == 0) {
                            dbbannerManager.insert(newsBannerBean);
                            // Bean and image address are added together in both branches so page i
                            // always maps to beanList entry i.
                            beanList.add(newsBannerBean);
                            urls.add(jsonObject1.getString("img"));
                        } else {
                            beanList.add(newsBannerBean);
                            urls.add(jsonObject1.getString("img"));

                            ContentValues values = new ContentValues();
                            // The update rewrites every parsed column but type for the row
                            // matching logicid.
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

                newsBannerBeanList = beanList;
                imgUrls = urls;
                convenientBanner.setPages(
                        new CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, imgUrls);

                //设置是否循环播放
                isCanLoop(imgUrls.size());

            } else {
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBannerErroe() {
        MyToast.showToastSHORT(getActivity(), "网络连接失败");
    }

    @Override
    public void getNewcarBrand(String response) {
        if (loadDialogUtils != null)
            if (loadDialogUtils.isShowing())
                LoadDialogUtils.closeDialog(loadDialogUtils);

        // A fresh list is assigned before parsing, so each reply replaces the brands instead of
        // adding to them.
        newCarBrandBeanList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    newCarBrandBean = new NewCarBrandBean();
                    newCarBrandBean.setErpkey(jsonObject1.getString("erpkey"));
                    newCarBrandBean.setBrand(jsonObject1.getString("brand"));
                    newCarBrandBean.setLogo(jsonObject1.getString("logo"));
                    newCarBrandBean.setCreatetime(jsonObject1.getString("createtime"));
                    newCarBrandBean.setUpdatetime(jsonObject1.getString("updatetime"));
                    newCarBrandBeanList.add(newCarBrandBean);
                }
                newcarBrandAdapter.updateListView(newCarBrandBeanList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getbewcarError() {
        MyToast.showToastSHORT(getActivity(), "获取品牌网络连接失败");
    }

    /*
     * 轮播图数量大于1时自动翻页并显示指示点
     */
    private void isCanLoop(int size) {
        // With two or more pages the banner loops and turns every 4000 ms with dots shown; with
        // one page or none it stops turning and hides the dots. Example: three cached banners give
        // a looping banner that turns every 4 seconds, one banner gives a still image.
        if (size > 1) {
            //设置是否循环播放
            convenientBanner.setCanLoop(true);
            //开始自动翻页
            convenientBanner.startTurning(4000);
            convenientBanner.setPointViewVisible(true);
        } else {
            convenientBanner.setCanLoop(false);
            convenientBanner.stopTurning();
            convenientBanner.setPointViewVisible(false);
        }
    }

    /**
     * Floating loan button, made visible in bindViews.
     */
    @BindView(R.id.goto_baoyang)
    ImageView gotoBaoyang;
    /**
     * Kept from onCreateView so onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    @OnClick(R.id.goto_baoyang)
    public void onViewClicked() {
        if (CommonUtil.CheckLogin(getActivity()).equals("")) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            if (CommonUtil.CheckMember(getActivity()).equals("")) {
                Intent intent = new Intent(getActivity(), ApproveFragmentActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), LoanCalculatorActivity.class);
                startActivity(intent);
            }
        }
    }
}
