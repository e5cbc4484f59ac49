/*
 * Shows a pull-to-refresh list of News items of type "4", fetched through BaoyangPresenter when a
 * network is available and read from the local DBManager cache otherwise. Refresh and load-more
 * set the paging cursor (lasttime, lastpos) and the mode flag refstate before calling getNewsList,
 * and the presenter answers through onGetZixun or onError. onGetZixun parses the JSON reply,
 * mirrors each item into the cache by logicid (delete, update or insert) and adds the shown ones
 * to mDatas, which the adapter displays. Tapping a row opens NewsDetailsActivity with that item's
 * fields.
 */
package com.velsabex.qichetong.ui.fragment;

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
import com.velsabex.qichetong.model.Uitime;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.presenter.BaoyangPresenter;
import com.velsabex.qichetong.ui.adapter.NewsAdapter;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.BYwuyouActivity;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.view.BaoyangView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保养列表
 */

public class BaoyangFragment extends BaseMvpFragment<BaoyangPresenter> implements BaoyangView {
    @BindView(R.id.baoyang_pullListView)
    ListView baoyangPullListView;
    @BindView(R.id.baoyang_pullToRefreshLayout)
    SpringView baoyangPullToRefreshLayout;
    @BindView(R.id.baoyang_pic)
    LinearLayout baoyangPic;
    Unbinder unbinder;

    /**
     * Backing list of the adapter: onGetZixun appends to it, a refresh reply empties it first, and
     * the offline branches replace or extend it from the cache.
     */
    protected List<News> mDatas = new ArrayList<News>();
    protected NewsAdapter mAdapter;
    private News news;
    private Dialog loadDialogUtils;
    private Uitime uitime;
    private DBManager dbManager;
    /**
     * Paging cursor sent with each request; empty strings ask for the first page, and load-more
     * fills them from the last item in mDatas.
     */
    private String lasttime = "";
    /**
     * Sent with every request; nothing in this class assigns it, so it stays empty.
     */
    private String searchTxt = "";
    private String lastpos = "";
    /**
     * 0 before any pull, 1 after a refresh, 2 after a load-more; onGetZixun clears mDatas only
     * when it is 1, so a load-more reply is appended to the rows already shown.
     */
    private int refstate = 0;

    @Override
    protected BaoyangPresenter createPresenter() {
        return new BaoyangPresenter(this);
    }

    /**
     * Creates the fragment with code stored in its arguments under the key "data".
     */
    public static BaoyangFragment newInstance(String code) {
        BaoyangFragment baoyangFragment = new BaoyangFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        baoyangFragment.setArguments(bundle);
        return baoyangFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.baoyang_layout, null);
        ButterKnife.bind(this, view);
        mAdapter = new NewsAdapter(getActivity(), mDatas);
        // Opens the local News cache ("velsabex.db", version 19), which backs the offline branches.
        dbManager = new DBManager(getActivity(), "velsabex.db", 19, News.class);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // Custom header and footer drive the pull-down refresh and pull-up load-more gestures.
        baoyangPullToRefreshLayout.setHeader(new MyDefaultHeader(getActivity()));
        baoyangPullToRefreshLayout.setFooter(new MyDefaultFooter(getActivity()));
    }

    @Override
    protected void processLogic() {
        baoyangPullListView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        baoyangPullToRefreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The work runs one second after the pull, posted through a Handler bound to the
                // looper of the thread that delivered the callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroyView unbinds and nulls this field, so a null here means the
                        // view is gone and the delayed task must stop.
                        if (baoyangPullToRefreshLayout == null) {
                            return;
                        }
                        // Clearing the cursor requests the first page, and refstate 1 tells
                        // onGetZixun to empty the list before adding the reply.
                        lasttime = "";
                        lastpos = "";
                        refstate = 1;
                        if (CommonUtil.isNetworkAvailable(getActivity())) {
                            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                            // Builds a new presenter when the current one has lost its view
                            // reference, so the reply can reach this fragment.
                            if (mvpPresenter.mvpView == null) {
                                mvpPresenter = createPresenter();
                            }
                            mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "4", CommonUtil.getUserTags(getActivity()));
                        } else {
                            if (loadDialogUtils != null) {
                                LoadDialogUtils.closeDialog(loadDialogUtils);
                            }
                            // Offline refresh replaces mDatas with the first 20 cached type "4"
                            // rows, ordered by position descending, then by updatetime descending.
                            mDatas = dbManager.findByArgsPageNum(News.class, "type=?", new String[]{"4"}, "position DESC,updatetime DESC","20" );
                            mAdapter.updateListView(mDatas);
                        }
                        // Stops the pull animation here, without waiting for onGetZixun.
                        baoyangPullToRefreshLayout.onFinishFreshAndLoad();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (baoyangPullToRefreshLayout == null) {
                            return;
                        }
                        refstate = 2;
                        // With no rows there is no last item to page from, so load-more just ends.
                        if (mDatas.isEmpty()) {
                            baoyangPullToRefreshLayout.onFinishFreshAndLoad();
                            return;
                        }
                        if (CommonUtil.isNetworkAvailable(getActivity())) {
                            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                            // The last row's updatetime and position become the cursor for the
                            // next page.
                            lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                            lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                            if (mvpPresenter.mvpView == null) {
                                mvpPresenter = createPresenter();
                            }
                            mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "4", CommonUtil.getUserTags(getActivity()));
                        } else {
                            if (loadDialogUtils != null) {
                                LoadDialogUtils.closeDialog(loadDialogUtils);
                            }
                            lasttime = mDatas.get(mDatas.size() - 1).getUpdatetime();
                            lastpos = mDatas.get(mDatas.size() - 1).getPosition();
                            List<News> mData = new ArrayList<News>();
                            // Reads the next 20 cached rows after the last one in the same sort
                            // order: position below lastpos, or equal position with updatetime
                            // below lasttime; for example, with a last row at position 5, rows at
                            // position 4, or at position 5 with an earlier updatetime, qualify.
                            List<News> mData1 = dbManager.findByArgsPageNum(News.class, " (position<? or (position=? and updatetime<?)) and type=? ", new String[]{lastpos, lastpos, lasttime, "4"}, "position DESC,updatetime DESC", "20");
                            // Unlike refresh, load-more appends to the rows already shown.
                            mDatas.addAll(mData1);
                            mAdapter.updateListView(mDatas);
                        }
                        baoyangPullToRefreshLayout.onFinishFreshAndLoad();
                    }
                }, 1000);
            }
        });
        baoyangPullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // cou is the adapter's row count; the details screen opens only when it is not
                // zero.
                final int cou = parent.getAdapter().getCount();
                News n = (News) parent.getAdapter().getItem(position);
                if (cou != 0) {
                    // Passes the tapped item's fields as extras, with type fixed to "0".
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
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (isVisible()) {
            System.out.println("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww保养");
            if (CommonUtil.isNetworkAvailable(getActivity())) {
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.getNewsList(getActivity(), lasttime, searchTxt, lastpos, "4", CommonUtil.getUserTags(getActivity()));
            } else {
                // Offline, this shows the same first 20 cached rows as an offline refresh.
                mDatas = dbManager.findByArgsPageNum(News.class, "type=?", new String[]{"4"}, "position DESC,updatetime DESC", "20");
                mAdapter.updateListView(mDatas);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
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
    public void onGetZixun(String response) {
        System.out.println("##########################" + response);
        // Only a reply to a refresh replaces the list; otherwise the entries are appended.
        if (refstate == 1) {
            mDatas.removeAll(mDatas);
            mAdapter.notifyDataSetChanged();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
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
                    // The deleted flag, read as an int, picks the cache action; 1 deletes the
                    // cached row by logicid and leaves the item out of mDatas.
                    if (jsonObject1.getInt("deleted") == 1) {
                        dbManager.deleteById(News.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                        List<News> list2 = dbManager.findAll(News.class);
                    } else {
                        // A cached row with the same logicid means update; none means insert.
                        List<News> list1 = dbManager.findByArgs(News.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                        if (list1 != null && list1.size() != 0) {
                            mDatas.add(news);
                            // The update writes every parsed field except logicid, commentnum and
                            // laudnum.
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
                            List<News> list2 = dbManager.findAll(News.class);
                        } else {
                            dbManager.insert(news);
                            List<News> list2 = dbManager.findAll(News.class);
                            mDatas.add(news);
                        }
                    }
                }
                if (loadDialogUtils.isShowing()) {
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                }
                // The adapter is refreshed once, after the whole array is processed.
                mAdapter.updateListView(mDatas);
            } else {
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
    public void onError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }

    @OnClick(R.id.baoyang_pic)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), BYwuyouActivity.class);
        startActivity(intent);
    }
}
