/*
 * Shows a list that mixes a top block of BxChaoshiBean company rows with a bottom feed of News
 * rows. Both are filled by a presenter that calls back into this view with raw JSON strings.
 * lazyLoad and pull-to-refresh request both lists when the network is up, while load-more requests
 * only the next news page, using the last shown news item's updatetime and position as the cursor.
 * News responses are synced into the local SQLite cache, and when offline the feed is read from
 * that cache in pages of 20. The refstate field tells bxNews whether to replace or append, and the
 * loading dialog is opened by the request paths and closed by the callbacks.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.homepage.insured.BxChaoshiBean;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.ui.adapter.BxChaoshiNewsAdapter;
import com.velsabex.qichetong.ui.homepage.activity.insurancetrial.BaoXianShiSuanActivity;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.BxChaoshiPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.BxChaoshiView;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements two pairs of BxChaoshiView callbacks: bxNews and bxError answer getNewsList, while
 * getBxchaoshi and getError answer getBxChaoshi.
 */
public class BxChaoshiFragment extends BaseMvpFragment<BxChaoshiPresenter> implements BxChaoshiView {

    @BindView(R.id.bx_chaoshi_pullToRefreshLayout)
    SpringView bxChaoshiPullToRefreshLayout;
    @BindView(R.id.bx_chaoshi_pullListView)
    ListView bxChaoshiPullListView;
    @BindView(R.id.bxcs_phone)
    LinearLayout bxcsPhone;
    @BindView(R.id.bxcs_tb)
    LinearLayout bxcsTb;
    @BindView(R.id.bxcs_online_kefu)
    LinearLayout bxcsOnlineKefu;

    /**
     * Assigned in onCreateView and released in onDestroyView; after unbinding, ButterKnife sets
     * the bound view fields to null, which is what the delayed refresh runnables test for.
     */
    Unbinder unbinder;
    private BxChaoshiNewsAdapter bxChaoshiNewsAdapter;
    /**
     * Company rows for the adapter's top list. getBxchaoshi appends to this list, and only
     * pull-to-refresh swaps in an empty list first, so any other reload adds to the rows already
     * here.
     */
    private List<BxChaoshiBean> mData = new ArrayList<>();
    /**
     * News rows for the bottom list and the source of the load-more cursor, which reads its last
     * element; the offline paths replace it with the list returned by the cache query.
     */
    protected List<News> mDatas = new ArrayList<>();
    /**
     * Assigned by each networked request path before the request is sent; bxNews and bxError call
     * isShowing on it, so they depend on that assignment having happened.
     */
    private Dialog loadDialogUtils;
    private DBManager dbManager;
    private BxChaoshiBean bxChaoshiBean;
    private News news;
    /**
     * lasttime and lastpos form the paging cursor taken from the last news item; empty strings ask
     * for the first page, and refresh resets both to empty.
     */
    private String lasttime = "";
    private String searchTxt = "";
    private String lastpos = "";
    /**
     * Starts at 0, becomes 1 on refresh and 2 on load-more; only 1 makes bxNews clear the feed,
     * and no response resets it, so it keeps its last value until the next gesture.
     */
    private int refstate = 0;
    private String rongtoken = "";
    private String ligicid = "";
    private String username = "";
    private String headimg = "";




    @Override
    protected BxChaoshiPresenter createPresenter() {
        return new BxChaoshiPresenter(this);
    }
    /**
     * The code is stored in the arguments Bundle under the key "data", so it survives when the
     * system recreates the fragment.
     */
    public static BxChaoshiFragment newInstance(String code) {
        BxChaoshiFragment team3Fragment = new BxChaoshiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        team3Fragment.setArguments(bundle);
        return team3Fragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.bx_chaoshi_layout, null);
        // The adapter starts with the current list objects; later contents reach it through
        // setTopList and setBottomList rather than through these references.
        bxChaoshiNewsAdapter = new BxChaoshiNewsAdapter(getActivity(), mData, mDatas);
        // News is cached in "velsabex.db" at schema version 19. The offline paths and the sync in
        // bxNews all read and write through this manager.
        dbManager = new DBManager(getActivity(), "velsabex.db", 19, News.class);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // The header and footer enable the pull-down and pull-up gestures that fire onRefresh and
        // onLoadmore below.
        bxChaoshiPullToRefreshLayout.setHeader(new MyDefaultHeader(getActivity()));
        bxChaoshiPullToRefreshLayout.setFooter(new MyDefaultFooter(getActivity()));
    }

    @Override
    protected void processLogic() {
        bxChaoshiPullListView.setAdapter(bxChaoshiNewsAdapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Loads only while the fragment is added and visible, so a page that is not shown makes no
        // request.
        if (isVisible()){//懒加载//
            if (CommonUtil.isNetworkAvailable(getActivity())) {
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                // A new presenter is created when the current one has no view, so the callbacks
                // below have a view to reach; refresh and load-more use the same guard.
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.getBxChaoshi(getActivity());//保险超市数据//
                // lasttime and lastpos are passed as they are: empty on the first load, or
                // whatever earlier paging left in them.
                mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "6", CommonUtil.getUserTags(getActivity()));//车云头条新闻数据//
            } else {
                // Offline, the feed becomes the 20 newest cached rows of type "4", ordered by
                // position and then updatetime, both descending; the offline load-more query
                // depends on this same order.
                mDatas = dbManager.findByArgsPageNum(News.class, "type=?", new String[]{"4"}, "position DESC,updatetime DESC", "20");
                bxChaoshiNewsAdapter.setBottomList(mDatas);
            }
        }
    }


    @Override
    protected void setListener() {
        //下拉刷新//
        bxChaoshiPullToRefreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The work runs one second later on the main thread, so the fragment's view may
                // already be destroyed, which the null check below catches.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bxChaoshiPullToRefreshLayout == null) {
                            return;
                        }
                        // Clearing the cursor restarts paging, refstate 1 makes bxNews empty the
                        // old feed, and the fresh mData lets getBxchaoshi rebuild the company list
                        // instead of appending.
                        lasttime = "";
                        lastpos = "";
                        refstate = 1;
                        mData = new ArrayList<>();
                        if (CommonUtil.isNetworkAvailable(getActivity())) {
                            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                            if (mvpPresenter.mvpView == null) {
                                mvpPresenter = createPresenter();
                            }
                            mvpPresenter.getBxChaoshi(getActivity());//保险超市数据//
                            mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "6",CommonUtil.getUserTags(getActivity()));//车云头条新闻数据//
                        } else {
                            if (loadDialogUtils != null) {
                                LoadDialogUtils.closeDialog(loadDialogUtils);
                            }
                            mDatas = dbManager.findByArgsPageNum(News.class, "type=?", new String[]{"4"}, "position DESC,updatetime DESC", "20");
                            bxChaoshiNewsAdapter.setBottomList(mDatas);
                        }
                        // The spring header closes as soon as the requests are sent, not when
                        // responses arrive, so the loading dialog can still be showing afterwards.
                        bxChaoshiPullToRefreshLayout.onFinishFreshAndLoad();
                    }
                }, 1000L);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bxChaoshiPullToRefreshLayout == null) {
                            return;
                        }
                        refstate = 2;
                        if (CommonUtil.isNetworkAvailable(getActivity())) {
                            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                            // The cursor comes from the last shown item; if the feed is empty,
                            // lasttime and lastpos keep whatever values they already had.
                            if (mDatas.size() > 0) {
                                lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                                lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                            }
                            if (mvpPresenter.mvpView == null) {
                                mvpPresenter = createPresenter();
                            }
                            // Only news is fetched on load-more; the company list is left
                            // unchanged.
                            mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "6",CommonUtil.getUserTags(getActivity()));//车云头条新闻数据//
                        } else {
                            if (loadDialogUtils != null) {
                                LoadDialogUtils.closeDialog(loadDialogUtils);
                            }
                            if (mDatas.size() > 0) {
                                lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                                lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                            }
                            List<News> mDatas2 = new ArrayList<>();
                            // Keyset paging in the same order as the first page. If the last row
                            // has position 5 and updatetime t, this returns rows with position
                            // below 5, or position 5 with updatetime before t, still limited to
                            // type "4" and 20 rows. All arguments are bound as strings.
                            mDatas2 = dbManager.findByArgsPageNum(News.class, " (position<? or (position=? and updatetime<?)) and type=? ", new String[]{lastpos, lastpos, lasttime, "4"}, "position DESC,updatetime DESC", "20");
                            // The new page is appended to the shown feed, and the whole list is
                            // then handed to the adapter.
                            mDatas.addAll(mDatas2);
                            bxChaoshiNewsAdapter.setBottomList(mDatas);
                        }
                        bxChaoshiPullToRefreshLayout.onFinishFreshAndLoad();
                    }
                }, 1000L);
            }
        });
        //保险超市，车云头条新闻点击事件//
        bxChaoshiPullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 1 is treated as a news row; every other view type is cast to BxChaoshiBean
                // in the else branch.
                if (parent.getAdapter().getItemViewType(position) == 1) {

                    News bean = (News) parent.getAdapter().getItem(position);
                    Intent intent1 = new Intent(getActivity(), NewsDetailsActivity.class);
                    intent1.putExtra("logicid", bean.getLogicid());//新闻信息id//
                    // The type extra is always "0" here, and the comment and like counts are
                    // passed as the strings received from the server.
                    intent1.putExtra("type", "0");
                    intent1.putExtra("content", bean.getContent());
                    intent1.putExtra("vedio", bean.getVideo());
                    intent1.putExtra("vedioimg", bean.getVideoimg());
                    intent1.putExtra("url", bean.getWeburl());
                    intent1.putExtra("title", bean.getTitle());
                    intent1.putExtra("commentnum",bean.getCommentnum());//评论量//
                    intent1.putExtra("laudnum", bean.getLaudnum());//点赞量//
                    startActivity(intent1);
                } else {
                    BxChaoshiBean bean = (BxChaoshiBean) parent.getAdapter().getItem(position);
                    Intent intent = new Intent(getActivity(), BaoXianShiSuanActivity.class);
                    // Only the company's erpkey and name are passed on to BaoXianShiSuanActivity.
                    intent.putExtra("company_erpkey", bean.getErpkey());//保险公司标识//
                    intent.putExtra("company", bean.getName());//保险公司名称//
                    startActivity(intent);
                }

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view that super.onCreateView returns, so the @BindView fields are
        // set only after that call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the bound views, which the pending refresh and load-more
        // runnables check.
        unbinder.unbind();
    }



    @Override
    public void bxNews(String data) {
        // Prints the full raw response to standard output.
        System.out.println("##########################"+data);
        // During a refresh the old feed is emptied and redrawn before parsing, so the response
        // replaces the feed instead of extending it.
        if (refstate == 1) {
            mDatas.removeAll(mDatas);
            bxChaoshiNewsAdapter.notifyDataSetChanged();
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing status throws JSONException, and the catch below only prints it.
            int status = jsonObject.getInt("status");
            if (status == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("newsList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject mydata = jsonArray.getJSONObject(i);
                    // Each getString throws if its key is absent, which stops the loop at that
                    // element; rows written to the cache before it stay written, but setBottomList
                    // is not reached.
                    news = new News();
                    news.setLogicid(mydata.getString("logicid"));
                    news.setErpkey(mydata.getString("erpkey"));
                    news.setTitle(mydata.getString("title"));
                    news.setContent(mydata.getString("content"));
                    news.setType(mydata.getString("type"));
                    news.setTname(mydata.getString("tname"));
                    news.setVideoimg(mydata.getString("videoimg"));
                    news.setVideo(mydata.getString("video"));
                    news.setWeburl(mydata.getString("weburl"));
                    news.setPosition(mydata.getString("position"));
                    news.setTags(mydata.getString("tags"));
                    news.setCreatetime(mydata.getString("createtime"));
                    news.setUpdatetime(mydata.getString("updatetime"));
                    news.setDeleted(mydata.getString("deleted"));
                    news.setCommentnum(mydata.getString("commentnum"));
                    news.setLaudnum(mydata.getString("laudnum"));
                    // getInt also accepts a numeric string such as "1". A deleted row is removed
                    // from the cache by logicid and is not added to the feed.
                    if (mydata.getInt("deleted") == 1) {//如果deleted的值为1，从本地数据库删除此条数据//
                        dbManager.deleteById(News.class, "logicid=?", new String[]{mydata.getString("logicid")});
                        List<News> news2 = dbManager.findAll(News.class);
                    } else {//如果deleted不等于1，需要在本地库中查找是否拥有这一条数据//
                        List<News> mNews = dbManager.findByArgs(News.class, "logicid=?", new String[]{mydata.getString("logicid")});
                        // A row already cached is shown from the fresh response and then updated
                        // in place. The ContentValues cover every parsed field except logicid,
                        // commentnum and laudnum, so the cached counts keep their values from when
                        // the row was inserted.
                        if (null != mNews && mNews.size() != 0) {//如果本地数据库中已经拥有这一条数据，就修改sqlite数据库里面的新闻信息//
                            mDatas.add(news);
                            //更新数据库//
                            ContentValues values = new ContentValues();
                            values.put("erpkey", mydata.getString("erpkey"));
                            values.put("title", mydata.getString("title"));
                            values.put("content", mydata.getString("content"));
                            values.put("type", mydata.getString("type"));
                            values.put("tname", mydata.getString("tname"));
                            values.put("videoimg", mydata.getString("videoimg"));
                            values.put("video", mydata.getString("video"));
                            values.put("weburl", mydata.getString("weburl"));
                            values.put("position", mydata.getString("position"));
                            values.put("tags", mydata.getString("tags"));
                            values.put("createtime", mydata.getString("createtime"));
                            values.put("updatetime", mydata.getString("updatetime"));
                            values.put("deleted", mydata.getString("deleted"));
                            dbManager.updateById(News.class, values, "logicid=?", new String[]{mydata.getString("logicid")});
                            List<News> news2 = dbManager.findAll(News.class);
                        } else {
                            // A new row is inserted as the whole News object, counts included, and
                            // then shown.
                            dbManager.insert(news);
                            List<News> news2 = dbManager.findAll(News.class);
                            mDatas.add(news);
                        }
                    }
                }
                // The dialog is closed only after the whole array has been processed.
                if (loadDialogUtils.isShowing()) {
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                }
                // The adapter receives the complete feed, including rows appended earlier by
                // load-more.
                bxChaoshiNewsAdapter.setBottomList(mDatas);
            } else {
                // For any status other than 200, the server's "mes" text is shown. During a
                // refresh the feed has already been emptied at this point.
                if (loadDialogUtils.isShowing()) {
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                }
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bxError() {
        // Network failures of the news request close the dialog and show a generic failure toast.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    public void getBxchaoshi(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int status = jsonObject.getInt("status");
            if (status == 200) {
                // Each element of "list" becomes a bean appended to mData. A non-200 status is
                // ignored without a message, and this callback never closes the loading dialog.
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject mydata = jsonArray.getJSONObject(i);
                    bxChaoshiBean = new BxChaoshiBean();
                    bxChaoshiBean.setErpkey(mydata.getString("erpkey"));
                    bxChaoshiBean.setName(mydata.getString("name"));
                    bxChaoshiBean.setRecommend(mydata.getString("recommend"));
                    bxChaoshiBean.setAdditional(mydata.getString("additional"));
                    bxChaoshiBean.setCreatetime(mydata.getString("createtime"));
                    mData.add(bxChaoshiBean);
                }
                bxChaoshiNewsAdapter.setTopList(mData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures of the company request are silent and leave the top list as it was.
     */
    @Override
    public void getError() {
    }


    @OnClick({R.id.bxcs_phone, R.id.bxcs_tb, R.id.bxcs_online_kefu})
    public void onViewClicked(View view) {
        // Three views are bound to this handler, but only bxcs_phone has a case; the other two
        // reach default and do nothing.
        switch (view.getId()) {
            case R.id.bxcs_phone:
                ViewUtils.showCall96767(getActivity());
                break;
            default:
                break;
        }
    }

}
