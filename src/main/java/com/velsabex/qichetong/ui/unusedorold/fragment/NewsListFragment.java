/*
 * Shows a pull-to-refresh news list with an image carousel as its header. When online it asks the
 * presenter for news and banners; when offline it fills both from a local database of News and
 * NewsBannerBean rows. The presenter callbacks parse the JSON on worker threads, delete or upsert
 * each row by its deleted flag, then post the results to the main-thread handler. The handler
 * refreshes the adapter, rebuilds the banner pages, and ends the refresh animation once both the
 * news and banner flags are set. Paging uses the last item's position and updatetime as a cursor,
 * online and offline alike. The class also holds an update dialog, an APK download task with
 * progress and a wake lock, and AndPermission storage permission handling.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import androidx.core.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.liaoinstan.springview.widget.SpringView;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.Uitime;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.ui.adapter.NewsAdapter;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.NewsListPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.INewsListView;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.NetworkImageHolderView;
import com.velsabex.qichetong.update.utils.Tools;
import com.velsabex.qichetong.update.view.CommonProgressDialog;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListFragment extends BaseMvpFragment<NewsListPresenter> implements INewsListView {
    /**
     * File name under the external storage root. DownloadTask writes to it and update() installs
     * from it, so both must resolve the same path.
     */
    private static final String DOWNLOAD_NAME = "velsabex_apk";
    private static final int REQUEST_CODE_PERMISSION_SD = 101;
    /**
     * Passed to the AndPermission settings dialog; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    @BindView(R.id.news_pullToRefreshLayout)
    SpringView newsPullToRefreshLayout;
    /**
     * Inflated on its own and added as the ListView header, so list rows start at position 1 and
     * the item click handler ignores position 0.
     */
    private View bannerView;
    @BindView(R.id.news_pullListView)
    ListView newsPullListView;

    /**
     * Filled from the "data" argument that newInstance stores.
     */
    private String mTitleCode = "";
    protected NewsAdapter mAdapter;
    /**
     * Backing list of the adapter. Offline queries replace it wholesale, and network results clear
     * or extend it on the main thread. Its last element supplies the paging cursor.
     */
    protected List<News> mDatas = new ArrayList<>();

    private String[] type = new String[]{"0", "1", "2"};
    /**
     * Together with lastpos, forms the paging cursor. Empty strings ask for the first page;
     * onLoadmore copies both from the last shown item.
     */
    private String lasttime = "";
    private String searchTxt = "";
    private String lastpos = "";
    /**
     * 1 means pull-to-refresh and 2 means load more. onGetNewsListSuccess clears the old list only
     * for 1, so the initial load (still 0) and load more both append.
     */
    private int refstate = 0;
    Unbinder unbinder;
    /**
     * Reused for each parsed item on the worker thread.
     */
    private News news;
    private Dialog loadDialogUtils;
    /**
     * Both managers open the same database file at version 19, one per entity class.
     */
    private DBManager dbManager;
    private DBManager dbbannerManager;
    private Uitime uitime;
    private int vision = 0;
    private boolean idfirst = true;
    private NewsBannerBean newsBannerBean;

    private ConvenientBanner yq_home_banner;
    private List<String> imgUrls;
    private List<NewsBannerBean> newsBannerBeanList;
    /**
     * DownloadTask shows, updates and dismisses this dialog, so it must be assigned before a task
     * executes.
     */
    private CommonProgressDialog pBar;
    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    protected View loadViewLayout(android.view.LayoutInflater layoutInflater, android.view.ViewGroup container) {
        // Inflated with a null parent, so the root's layout params come from the fragment
        // container later.
        View v = layoutInflater.inflate(R.layout.layout_recyclerview, null);
        idfirst = true;
        // The banner lives in its own layout so it can be handed to addHeaderView.
        bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.commen_banner_layout,null);
        yq_home_banner = (ConvenientBanner) bannerView.findViewById(R.id.commen_banner);
        // Two indicator drawables: the first for unselected pages and the second for the current
        // page.
        yq_home_banner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        yq_home_banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        Fresco.initialize(getActivity());
        // Binds the annotated views from this layout; onCreateView binds again and keeps the
        // Unbinder.
        ButterKnife.bind(this,v);
        // Closed by the offline branch of lazyLoad, by the presenter callbacks and by
        // onDestroyView.
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");

        mAdapter = new NewsAdapter(getActivity(), mDatas);
        // Arguments are context, database file name, schema version and the row class.
        dbManager = new DBManager(getActivity(), "velsabex.db", 19, News.class);
        dbbannerManager = new DBManager(getActivity(), "velsabex.db", 19, NewsBannerBean.class);
        vision = Tools.getVersion(getActivity());
        return v;
    }

    /**
     * Stores the code under "data", which processLogic reads back; a fragment built any other way
     * has null arguments there.
     */
    public static NewsListFragment newInstance(String code) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindViews(View view) {
        newsPullToRefreshLayout.setHeader(new MyDefaultHeader(getActivity()));
        newsPullToRefreshLayout.setFooter(new MyDefaultFooter(getActivity()));
    }

    @Override
    protected void processLogic() {
        // The header is added before setAdapter, which ListView requires on older platform
        // versions.
        newsPullListView.addHeaderView(bannerView);
        newsPullListView.setAdapter(mAdapter);
        mTitleCode = getArguments().getString("data");
    }

    private void checkVersion() {
        // All version checking happens inside the SendDataHandler constructor, given the activity
        // and 10.
        new SendDataHandler(getActivity(), 10);
    }

    /**
     * Online, waits 500 ms, then requests the first news page and the banners and runs the version
     * check. Offline, shows at most 20 stored news rows and rebuilds the banner from stored rows.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if(CommonUtil.isNetworkAvailable(getActivity())) {
            Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A presenter whose view reference was dropped is replaced, so its callbacks
                    // reach this fragment again.
                    if (mvpPresenter.mvpView == null) {
                        mvpPresenter = createPresenter();
                    }
                    // refstate is still 0 here, so the result is appended to whatever mDatas
                    // holds.
                    mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "0", CommonUtil.getUserTags(getActivity()));
                    mvpPresenter.getBannerList(getActivity());

                    checkVersion();
                }
            }, 500);
        }else{
            if (loadDialogUtils.isShowing()){
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
            newsBannerBeanList = new ArrayList<>();
            imgUrls = new ArrayList<>();

            // No selection, newest first by position then updatetime, and the limit is passed as
            // the string "20".
            mDatas = dbManager.findByArgsPageNum(News.class,null,null, "position DESC,updatetime DESC", "20");
            mAdapter.updateListView(mDatas);

            List<NewsBannerBean> blist = dbbannerManager.findAll(NewsBannerBean.class);
            for (int i = 0; i < blist.size(); i++) {
                // Rows with deleted "1" are skipped. Kept rows go into the bean list and the URL
                // list in the same order, so a clicked page index finds its bean.
                if (!blist.get(i).getDeleted().equals("1")) {
                    newsBannerBeanList.add(blist.get(i));
                    imgUrls.add(blist.get(i).getImg());
                    // Pages are reset after each kept row, so the final call carries every URL. If
                    // no row is kept, setPages never runs and the banner keeps its earlier pages.
                    yq_home_banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, imgUrls);
                    isCanLoop(imgUrls.size());
                }
            }
        }
    }

    @Override
    protected void setListener() {

        // Refresh resets the cursor and reloads both feeds. Load more fetches the next page of
        // news only.
        newsPullToRefreshLayout.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                lasttime = "";
                lastpos = "";
                // Makes onGetNewsListSuccess replace the list instead of appending.
                refstate = 1;
                if(CommonUtil.isNetworkAvailable(getActivity())) {
                    if (mvpPresenter.mvpView == null) {
                        mvpPresenter = createPresenter();
                    }
                    mvpPresenter.getBannerList(getActivity());
                    mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "0", CommonUtil.getUserTags(getActivity()));
                }else{
                    // Offline no callback will arrive, so the animation is ended here at once.
                    newsPullToRefreshLayout.onFinishFreshAndLoad();
                    newsBannerBeanList = new ArrayList<>();
                    imgUrls = new ArrayList<>();

                    mDatas = dbManager.findByArgsPageNum(News.class,null,null, "position DESC,updatetime DESC", "20");
                    mAdapter.updateListView(mDatas);

                    List<NewsBannerBean> blist = dbbannerManager.findAll(NewsBannerBean.class);
                    for (int i = 0; i < blist.size(); i++) {
                        if (!blist.get(i).getDeleted().equals("1")) {
                            newsBannerBeanList.add(blist.get(i));
                            imgUrls.add(blist.get(i).getImg());
                            yq_home_banner.setPages(new CBViewHolderCreator() {
                                @Override
                                public NetworkImageHolderView createHolder() {
                                    return new NetworkImageHolderView();
                                }
                            }, imgUrls);
                            isCanLoop(imgUrls.size());
                        }
                    }
                }
            }

            @Override
            public void onLoadmore() {
                // With nothing shown there is no cursor to page from, so load more just ends the
                // animation.
                if (mDatas.size() == 0) {
                    newsPullToRefreshLayout.onFinishFreshAndLoad();
                } else {
                    // No banner request runs on load more. Presetting this flag lets handler case
                    // 0 finish once the news flag is set.
                    bannerFlag = true;
                    refstate = 2;
                    if(CommonUtil.isNetworkAvailable(getActivity())) {
                        if (mDatas.size() > 0) {
                            // Example: if the last item has position 5 and updatetime t, the next
                            // page holds rows with position below 5, or position 5 and updatetime
                            // before t.
                            lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                            lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                        }
                        if (mvpPresenter.mvpView == null) {
                            mvpPresenter = createPresenter();
                        }

                        mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "0", CommonUtil.getUserTags(getActivity()));
                    }else{
                        newsPullToRefreshLayout.onFinishFreshAndLoad();
                        if (mDatas.size() > 0) {
                            lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                            lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                        }

                        List<News> mDatas1 = new ArrayList<>();

                        // Same cursor rule as the online request, written as a bound SQL selection
                        // with lastpos bound twice. The limit is again 20 rows.
                        mDatas1 = dbManager.findByArgsPageNum(News.class," position<? or (position=? and updatetime<?) ", new String[]{lastpos,lastpos,lasttime}, "position DESC,updatetime DESC", "20");
                        // Appended, so earlier pages stay on screen.
                        mDatas.addAll(mDatas1);
                        mAdapter.updateListView(mDatas);
                    }
                }
            }
        });

        newsPullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int count = parent.getAdapter().getCount();
                News n = (News) parent.getAdapter().getItem(position);
                // Position 0 is the banner header. n is read before this check but used only for
                // real rows.
                if (count == 0 || position == 0) {
                } else {
                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                    // Extra keys read by NewsDetailsActivity; type is always "0" from this list.
                    intent.putExtra("logicid", n.getLogicid());
                    intent.putExtra("type", "0");
                    intent.putExtra("content",n.getContent());
                    intent.putExtra("vedio",n.getVideo());
                    intent.putExtra("vedioimg",n.getVideoimg());
                    intent.putExtra("url",n.getWeburl());
                    intent.putExtra("title",n.getTitle());
                    intent.putExtra("commentnum",n.getCommentnum());
                    intent.putExtra("laudnum",n.getLaudnum());
                    startActivity(intent);
                }
            }
        });
        yq_home_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                // Index-aligned with imgUrls, since both lists are always filled together.
                intent.putExtra("content",newsBannerBeanList.get(position).getContent());
                intent.putExtra("vedio",newsBannerBeanList.get(position).getVideo());
                intent.putExtra("vedioimg",newsBannerBeanList.get(position).getVideoimg());
                intent.putExtra("title",newsBannerBeanList.get(position).getTitle());
                intent.putExtra("url",newsBannerBeanList.get(position).getUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onGetNewsListSuccess(final String response) {
        if (loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("##########################newlist"+response);
        // Captured before the thread starts, so a refresh or load more begun meanwhile cannot
        // change whether this result clears the list.
        final boolean clearOld = refstate == 1;
        final List<News> fetched = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any status other than 200 skips parsing and shows the server's "mes" text.
                    if (jsonObject.getInt("status") == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("newsList");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            news = new News();
                            news.setLogicid(item.getString("logicid"));
                            news.setErpkey(item.getString("erpkey"));
                            news.setTitle(item.getString("title"));
                            news.setContent(item.getString("content"));
                            news.setType(item.getString("type"));
                            news.setTname(item.getString("tname"));
                            news.setVideoimg(item.getString("videoimg"));
                            news.setVideo(item.getString("video"));
                            news.setWeburl(item.getString("weburl"));
                            news.setPosition(item.getString("position"));
                            news.setTags(item.getString("tags"));
                            news.setCreatetime(item.getString("createtime"));
                            news.setUpdatetime(item.getString("updatetime"));
                            news.setDeleted(item.getString("deleted"));
                            news.setCommentnum(item.getString("commentnum"));
                            news.setLaudnum(item.getString("laudnum"));

                            // Items flagged deleted are removed from the database and never shown.
                            // All others are updated if their logicid exists, otherwise inserted,
                            // and shown either way.
                            if (item.getInt("deleted") == 1) {
                                dbManager.deleteById(News.class, "logicid=?", new String[]{item.getString("logicid")});
                            } else {
                                List<News> newsInDb = dbManager.findByArgs(News.class, "logicid=?", new String[]{item.getString("logicid")});
                                if (newsInDb != null && newsInDb.size() != 0) {
                                    fetched.add(news);
                                    // The update writes every parsed column except logicid,
                                    // commentnum and laudnum. Stored rows keep their earlier
                                    // counts while the list shows the fetched ones.
                                    ContentValues values = new ContentValues();
                                    values.put("erpkey", item.getString("erpkey"));
                                    values.put("title", item.getString("title"));
                                    values.put("content", item.getString("content"));
                                    values.put("type", item.getString("type"));
                                    values.put("tname", item.getString("tname"));
                                    values.put("videoimg", item.getString("videoimg"));
                                    values.put("video", item.getString("video"));
                                    values.put("weburl", item.getString("weburl"));
                                    values.put("position", item.getString("position"));
                                    values.put("tags", item.getString("tags"));
                                    values.put("createtime", item.getString("createtime"));
                                    values.put("updatetime", item.getString("updatetime"));
                                    values.put("deleted", item.getString("deleted"));
                                    dbManager.updateById(News.class, values, "logicid=?", new String[]{item.getString("logicid")});
                                } else {
                                    dbManager.insert(news);
                                    fetched.add(news);
                                }
                            }
                        }
                        if (loadDialogUtils.isShowing()) {
                            LoadDialogUtils.closeDialog(loadDialogUtils);
                        }
                    } else {
                        if (loadDialogUtils.isShowing()) {
                            LoadDialogUtils.closeDialog(loadDialogUtils);
                        }
                        ToastUtils.showToast(jsonObject.getString("mes"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }  finally {
                    // The finally block runs even after a JSONException, so the flag is set and
                    // the handler messages still go out. The refresh animation can therefore still
                    // end.
                    newsFlag = true;
                    // The post and both messages share the handler's queue and run in order.
                    // mDatas changes first, case 1 then refreshes the adapter, and case 0 checks
                    // the flags.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (clearOld) {
                                mDatas.clear();
                            }
                            mDatas.addAll(fetched);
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
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        newsPullToRefreshLayout.onFinishFreshAndLoad();
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    public void onGetNewsBannerSuccess(final String response) {
        System.out.println("##############################Banner"+response);
        if (loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Built fresh per response and swapped in whole, so the bean and URL lists never
                // disagree in length.
                final List<NewsBannerBean> beans = new ArrayList<>();
                final List<String> urls = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("bannerlist");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            newsBannerBean = new NewsBannerBean();
                            newsBannerBean.setLogicid(item.getString("logicid"));
                            newsBannerBean.setTitle(item.getString("title"));
                            newsBannerBean.setContent(item.getString("content"));
                            newsBannerBean.setUrl(item.getString("url"));
                            newsBannerBean.setVideoimg(item.getString("videoimg"));
                            newsBannerBean.setVideo(item.getString("video"));
                            newsBannerBean.setImg(item.getString("img"));
                            newsBannerBean.setPosition(item.getString("position"));
                            newsBannerBean.setCreatetime(item.getString("createtime"));
                            newsBannerBean.setDeleted(item.getString("deleted"));

                            // Deleted banners are removed from the database and left out of the
                            // carousel. Kept ones are updated, including logicid, or inserted.
                            if (item.getInt("deleted") == 1) {
                                dbbannerManager.deleteById(NewsBannerBean.class, "logicid=?", new String[]{item.getString("logicid")});
                            } else {
                                List<NewsBannerBean> bannerInDb = dbbannerManager.findByArgs(NewsBannerBean.class, "logicid=?", new String[]{item.getString("logicid")});
                                if (bannerInDb != null && bannerInDb.size() != 0) {
                                    beans.add(newsBannerBean);
                                    urls.add(item.getString("img"));
                                    ContentValues values = new ContentValues();
                                    values.put("logicid", item.getString("logicid"));
                                    values.put("title", item.getString("title"));
                                    values.put("content", item.getString("content"));
                                    values.put("url", item.getString("url"));
                                    values.put("videoimg", item.getString("videoimg"));
                                    values.put("video", item.getString("video"));
                                    values.put("img", item.getString("img"));
                                    values.put("position", item.getString("position"));
                                    values.put("createtime", item.getString("createtime"));
                                    values.put("deleted", item.getString("deleted"));
                                    dbbannerManager.updateById(NewsBannerBean.class, values, "logicid=?", new String[]{item.getString("logicid")});
                                } else {
                                    dbbannerManager.insert(newsBannerBean);
                                    beans.add(newsBannerBean);
                                    urls.add(item.getString("img"));
                                }
                            }
                        }
                        // Queued before message 2, so case 2 reads the new imgUrls.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                newsBannerBeanList = beans;
                                imgUrls = urls;
                            }
                        });
                        handler.sendEmptyMessage(2);
                    } else {
                        // On a non-200 status the old banner lists stay and no page rebuild is
                        // sent.
                        ToastUtils.showToast(jsonObject.getString("mes"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }  finally {
                    // Set in finally so that a failed parse still lets case 0 end the animation.
                    bannerFlag = true;
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    @Override
    public void onGetNewsBannerError() {
        ToastUtils.showToast("网络连接失败");
        newsPullToRefreshLayout.onFinishFreshAndLoad();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Auto-turning stops while paused; onResume restarts it through isCanLoop.
        yq_home_banner.stopTurning();
    }


    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds on the root returned by the base class and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound here; handler case 0 checks for a null layout because a message can
        // arrive after this.
        unbinder.unbind();
        if (loadDialogUtils != null) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    /**
     * Worker threads set these in their finally blocks and handler case 0 reads them on the main
     * thread. Both must be true before the animation ends, after which both reset.
     */
    private boolean newsFlag = false;
    private boolean bannerFlag = false;
    /**
     * Message 0 tries to end the refresh, 1 pushes mDatas into the adapter, and 2 rebuilds the
     * banner pages from imgUrls. It runs on the looper of the thread that created the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    // Example: a refresh sends both requests. The first to finish sends 0 with
                    // only its own flag set and nothing happens; the second sends 0 with both set,
                    // ending the animation and clearing the flags.
                    if (newsFlag && bannerFlag) {
                        if (newsPullToRefreshLayout != null) {
                            newsPullToRefreshLayout.onFinishFreshAndLoad();
                        }
                        newsFlag = false;
                        bannerFlag = false;
                    }
                    break;
                }
                case 1: {

                    mAdapter.updateListView(mDatas);
                    break;
                }
                case 2: {

                    // Replaces all pages with the current imgUrls, then isCanLoop picks looping
                    // from their count.
                    yq_home_banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, imgUrls);
                    isCanLoop(imgUrls.size());
                }
            }
        }
    };
    private double mDownX, mDownY;



    /**
     * The positive button hands url to whatever app handles ACTION_VIEW for it; the negative
     * button only dismisses.
     */
    private void ShowDialog(final int vision, final String newversion, final String content, final String url) {

        android.app.AlertDialog upAlertDialog = new android.app.AlertDialog.Builder(getActivity())
                .setTitle("版本更新")
                .setMessage(content)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
        // getButton returns the buttons only after show() has created them, which is why the
        // colouring comes after show.
        upAlertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        upAlertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));

    }

    /**
     * Rationale支持，这里自定义对话框。
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.build(getActivity())
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.message_permission_rationale)
                    .setPositiveButton(R.string.btn_dialog_yes_permission, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton(R.string.btn_dialog_no_permission, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    })
                    .show();
        }
    };

    @PermissionYes(REQUEST_CODE_PERMISSION_SD)
    private void getMultiYes(List<String> grantedPermissions) {
        Toast.makeText(getActivity(), R.string.message_post_succeed, Toast.LENGTH_SHORT).show();
    }

    @PermissionNo(REQUEST_CODE_PERMISSION_SD)
    private void getMultiNo(List<String> deniedPermissions) {
        Toast.makeText(getActivity(), R.string.message_post_failed, Toast.LENGTH_SHORT).show();

        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.message_permission_failed)
                    .setPositiveButton(R.string.btn_dialog_yes_permission)
                    .setNegativeButton(R.string.btn_dialog_no_permission, null)
                    .show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // imgUrls stays null until a banner load has run, so there is nothing to restart before
        // that.
        if (imgUrls != null) {
            isCanLoop(imgUrls.size());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only returns from the settings screen are handled: a toast, then the version check runs
        // again.
        switch (requestCode) {
            case REQUEST_CODE_SETTING: {
                Toast.makeText(getActivity(), R.string.message_setting_back, Toast.LENGTH_LONG).show();
                checkVersion();
                break;
            }
        }
    }



    /**
     * Opens the system installer on the file DownloadTask wrote. The branch picks the Uri form by
     * platform level.
     */
    private void update() {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, a file Uri passed to another app throws, so a FileProvider
            // content Uri is used. The authority must match a provider declared in the manifest.
            Uri apkUri = FileProvider.getUriForFile(getActivity(), "com.test.fileprovider", new File(Environment.getExternalStorageDirectory(), DOWNLOAD_NAME));
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Below N a plain file Uri works; NEW_TASK is added only in this branch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), DOWNLOAD_NAME)), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    //异步下载
    class DownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Used to reach the power service and for the final toast.
         */
        private Context context;
        /**
         * Acquired in onPreExecute and released in onPostExecute, keeping the CPU awake during the
         * transfer.
         */
        private PowerManager.WakeLock mWakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                // Only the first argument is used as the download URL.
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }
                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                String sdCardState = Environment.getExternalStorageState();
                File file = null;
                if (!sdCardState.equals(android.os.Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(getActivity(), "sd卡未挂载", Toast.LENGTH_LONG).show();
                } else {
                    file = new File(Environment.getExternalStorageDirectory(), DOWNLOAD_NAME);
                    // Creates the parent directory only when neither the file nor its parent
                    // exists.
                    if (!file.exists() && !file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                }

                // download the file
                input = connection.getInputStream();
                output = new FileOutputStream(file);

                // Copies in 4096-byte chunks until read returns -1.
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // allow canceling
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                System.out.println(e.toString());
                return e.toString();
            } finally {
                try {
                    // Close errors are ignored so that the connection is still disconnected below.
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) context
                    .getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running with the screen off; the class name is its
            // tag.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            pBar.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            pBar.setIndeterminate(false);
            pBar.setMax(100);
            pBar.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // Releases the lock and closes the dialog on success and failure alike.
            mWakeLock.release();
            pBar.dismiss();
            if (result != null) {
                // Any failure leads to a storage permission request with the custom rationale
                // dialog, plus a toast carrying the error text.
                AndPermission.with(getActivity())
                        .requestCode(REQUEST_CODE_PERMISSION_SD)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.READ_EXTERNAL_STORAGE)
                        .rationale(rationaleListener)
                        .send();

                Toast.makeText(context, "您未打开SD卡权限" + result, Toast.LENGTH_LONG).show();
            } else
                update();

        }
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        System.out.println("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwNewsListFragment");
    }

    /**
     * Example: 3 images loop and turn every 4000 ms with indicator dots; 0 or 1 image stops
     * turning and hides the dots.
     */
    private void isCanLoop(int size) {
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
