/*
 * Runs a news search screen made of a text box, a two-column grid of saved search history, and a
 * paged result list inside a pull-to-load SpringView. A search starts from the keyboard search
 * action or from a tap on a history item. Both clear the results, reset the paging state and call
 * getNewsData, which shows a loading dialog and sends the query through the presenter. The
 * presenter answers with onGetNewsListSuccess or onError; these close the dialog, append results,
 * advance the page and switch to a no-more footer once the total is reached. isNewsShow swaps
 * between the history panel and the result area as the box empties or a search runs.
 */
package com.velsabex.qichetong.ui.homepage.activity.search;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.presenter.homepage.search.NewsSearchPresenter;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.homepage.adapter.news.NewsQuickAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.search.HistoryQuickAdapter;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.search.NewsSearchView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsSearchActivity extends BaseMvpActivity<NewsSearchPresenter> implements NewsSearchView {


    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.search_iv)
    ImageView searchIV;
    @BindView(R.id.search_et)
    EditText searchET;
    @BindView(R.id.cancle_tv)
    TextView cancleTV;
    @BindView(R.id.search_clear_iv)
    ImageView searchClearIV;
    @BindView(R.id.search_clear_but)
    LinearLayout searchClearBut;
    @BindView(R.id.history_layout)
    LinearLayout historyLayout;
    @BindView(R.id.history_title)
    TextView historyTitle;
    @BindView(R.id.clear_history)
    ImageView claerHistory;
    @BindView(R.id.history_recyclerview)
    RecyclerView historyRecyclerView;
    @BindView(R.id.empty_view_tv)
    TextView emptyView;
    @BindView(R.id.search_springview)
    SpringView searchSpringView;
    @BindView(R.id.search_news_recyclerview)
    RecyclerView searchNewsRecyclerView;
    /**
     * The same list instance is handed to the adapter in initNewsView, so it is cleared and
     * appended in place, followed by notifyDataSetChanged, rather than replaced.
     */
    private List<News> newsList;
    private NewsQuickAdapter adapter;
    /**
     * Holds the loading dialog created by the latest getNewsData call so the success and error
     * callbacks can close it.
     */
    private Dialog loadDialogUtils;
    /**
     * Next page to request, starting at 1; it is reset by every new search and advanced only when
     * a response shows that more results remain.
     */
    private int page = 1;
    /**
     * Number of items requested per page; it is the step in the paging example at
     * onGetNewsListSuccess.
     */
    private int pageSize = 10;
    private List<String> historyList;
    /**
     * Query sent with every page of the current search.
     */
    private String searchTxt;
    /**
     * Set to false once all results are loaded; onLoadmore then only ends the spring animation
     * instead of sending a request.
     */
    private boolean canLoadmore = true;
    private HistoryQuickAdapter historyAdapter;

    @Override
    protected NewsSearchPresenter createPresenter() {
        return new NewsSearchPresenter(this);
    }

    /**
     * ButterKnife's generated binding attaches this handler to the three listed ids through a
     * debouncing listener.
     */
    @OnClick({R.id.cancle_tv, R.id.clear_history, R.id.search_clear_but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle_tv:
                finish();
                break;
            case R.id.clear_history://清楚历史记录
                // Removes the stored history and clears the in-memory list that the adapter shows,
                // so the grid empties at once.
                SPUtil.remove(NewsSearchActivity.this, "userinfo", "historyList");
                historyList.clear();
                historyAdapter.setNewData(historyList);
                break;
            case R.id.search_clear_but:
                // Clearing the text fires onTextChanged with an empty string, which switches back
                // to the history panel.
                searchET.getText().clear();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.news_search_layout);
        // Binding must come before the init calls below, because they use the bound RecyclerViews
        // and SpringView.
        ButterKnife.bind(this);
        searchSpringView.setFooter(new MyDefaultFooter(NewsSearchActivity.this));
        initHistoryView();
        initNewsView();
    }

    @Override
    protected void bindViews() {
        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Starts with an empty query; getNewsData replaces it from the box on each first-page
        // request.
        searchTxt = "";
    }

    /**
     * Passing true shows the results and the empty-message view and hides history; passing false
     * does the reverse.
     */
    private void isNewsShow(boolean isShow) {
        if (isShow) {
            searchNewsRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.GONE);
        } else {
            searchNewsRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a vertical linear list backed by newsList; it is created once, and each search
     * refills the same list.
     */
    private void initNewsView() {
        newsList = new ArrayList<>();
        adapter = new NewsQuickAdapter(newsList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        searchNewsRecyclerView.setLayoutManager(manager);
        searchNewsRecyclerView.setAdapter(adapter);
    }

    private void initHistoryView() {
        historyList = new ArrayList<>();
        // The list returned by MyToolsUtil.getHistory is what the adapter displays and what
        // history item clicks index into.
        historyList = MyToolsUtil.getHistory();

        historyAdapter = new HistoryQuickAdapter(this, R.layout.item_history_layout, historyList);
        // Lays out the history entries in two vertical staggered columns.
        historyRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        historyRecyclerView.setAdapter(historyAdapter);

    }

    @Override
    protected void setListener() {
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard search action is handled. An empty query just shows history,
                // and true is returned either way so the action is consumed; other actions return
                // false.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    searchTxt = textView.getText().toString();
                    if (MyStringUtil.isEmpty(searchTxt)) {
                        isNewsShow(false);
                    } else {
                        if (newsList != null) {
                            newsList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        isNewsShow(true);
                        // Saves the query, then reloads history and rebinds the adapter, so the
                        // grid includes the new entry and historyList again matches what is
                        // displayed.
                        MyToolsUtil.saveHistory(searchTxt);
                        historyList = MyToolsUtil.getHistory();
                        historyAdapter.setNewData(historyList);
                        // a new search starts again from the first page
                        page = 1;
                        canLoadmore = true;
                        // Restores the loading footer, which a previous search may have replaced
                        // with the no-more footer.
                        searchSpringView.setFooter(new MyDefaultFooter(NewsSearchActivity.this));
                        getNewsData();
                        MyToolsUtil.hideSoftInputFromWindow(NewsSearchActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit that leaves the box empty hides the results and shows history again.
                if (MyStringUtil.isEmpty(s.toString())) {
                    isNewsShow(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        historyAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The text is set first because getNewsData reads the query from the box when page
                // is 1; the cursor is then moved to the end.
                searchET.setText(historyList.get(position));
                searchET.setSelection(searchET.getText().toString().length());
                isNewsShow(true);
                if (newsList != null) {
                    newsList.clear();
                    adapter.notifyDataSetChanged();
                }
                // a new search starts again from the first page
                page = 1;
                canLoadmore = true;
                searchSpringView.setFooter(new MyDefaultFooter(NewsSearchActivity.this));
                getNewsData();
                MyToolsUtil.hideSoftInputFromWindow(NewsSearchActivity.this);
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped item's fields to NewsDetailsActivity as extras;
                // onChildPicsClick below sends the same extras for a News object handed over
                // directly by the adapter.
                Intent i = new Intent(NewsSearchActivity.this, NewsDetailsActivity.class);
                i.putExtra("logicid", newsList.get(position).getLogicid());
                i.putExtra("type", "0");
                i.putExtra("content", newsList.get(position).getContent());
                i.putExtra("vedio", newsList.get(position).getVideo());
                i.putExtra("vedioimg", newsList.get(position).getVideoimg());
                i.putExtra("url", newsList.get(position).getWeburl());
                i.putExtra("title", newsList.get(position).getTitle());
                i.putExtra("commentnum", newsList.get(position).getCommentnum());
                i.putExtra("laudnum", newsList.get(position).getLaudnum());
                startActivity(i);
            }
        });

        adapter.setListener(new NewsQuickAdapter.OnChildClickListener() {
            @Override
            public void onChildPicsClick(News news) {
                Intent i = new Intent(NewsSearchActivity.this, NewsDetailsActivity.class);
                i.putExtra("logicid", news.getLogicid());
                i.putExtra("type", "0");
                i.putExtra("content", news.getContent());
                i.putExtra("vedio", news.getVideo());
                i.putExtra("vedioimg", news.getVideoimg());
                i.putExtra("url", news.getWeburl());
                i.putExtra("title", news.getTitle());
                i.putExtra("commentnum", news.getCommentnum());
                i.putExtra("laudnum", news.getLaudnum());
                startActivity(i);
            }

        });
        searchSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                // When nothing is left to load, the spring view is still told to finish so its
                // footer does not stay in the loading state.
                if (canLoadmore) {
                    getNewsData();
                } else {
                    searchSpringView.onFinishFreshAndLoad();
                }
            }
        });


    }


    /**
     * 新闻列表
     */
    private void getNewsData() {
        // Reads the box only for the first page, so load-more requests keep the query of the
        // current search.
        if (page == 1) {
            searchTxt = searchET.getText().toString();
        }
        try {
            // If the presenter no longer holds a view, a new one is built through createPresenter
            // and bound to this activity, so its callbacks arrive here.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("searchTxt", searchTxt);
            jsonObject.put("tags", CommonUtil.getUserTags(this));
            // A new dialog is created for each request, and the field keeps only the latest one.
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, getResources().getString(R.string.searching));
            mvpPresenter.getNewsList(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetNewsListSuccess(Object object) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject data = (JSONObject) object;
            // A first page replaces any previous results and clears any earlier empty message.
            if (page == 1) {
                newsList.clear();
                adapter.notifyDataSetChanged();
                emptyView.setText("");
            }
            // getJSONArray throws JSONException when the key is absent; that is caught below, and
            // the finally block still ends the loading state.
            newsList.addAll(MyJsonUtils.getNewsList(data.getJSONArray("newsList")));
            adapter.notifyDataSetChanged();
            // With pageSize 10 and newsListCount 23, page 1 gives 10 items and 10 < 23, so page
            // becomes 2; page 2 gives 20 and page becomes 3; page 3 gives 23, which is not below
            // 23, so the no-more footer is set and canLoadmore turns false. A count of 0 with no
            // items shows the not-found message. Without newsListCount, neither page nor
            // canLoadmore changes.
            if (data.has("newsListCount")) {
                if (newsList.size() < data.getInt("newsListCount")) {
                    page++;
                } else {
                    if (newsList.size() == 0) {
                        emptyView.setText("未找到相关信息");
                    } else {
                        emptyView.setText("");
                    }
                    searchSpringView.setFooter(new NoMoretFooter(NewsSearchActivity.this));
                    canLoadmore = false;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs after success and after a parse failure, so the spring view leaves its loading
            // state in both cases.
            searchSpringView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        // page is left unchanged, so the next load-more asks for the same page again.
        ToastUtils.showToast("网络连接失败");
        searchSpringView.onFinishFreshAndLoad();
    }

    /**
     * Relies on the fields bound in loadViewLayout; historyTitle's gravity is set separately after
     * its configView call.
     */
    private void setView() {
        ScreenSizeUtil.configView(searchLayout, this, 603, 54, new int[]{30, 23, 0, 23}, null);
        ScreenSizeUtil.configView(searchIV, this, 34, 34, new int[]{25, 0, 25, 0}, null);
        ScreenSizeUtil.configView(searchET, this, 470, 54, null, null, 24, R.color.text_color_4D4D4D);
        ScreenSizeUtil.configView(searchClearBut, this, 50, 50, null, null);
        ScreenSizeUtil.configView(searchClearIV, this, 25, 25, null, null);
        ScreenSizeUtil.configView(cancleTV, this, 117, 100, null, null, 24, R.color.bg_color_1296db);
        ScreenSizeUtil.configView(searchSpringView, this, new int[]{0, 10, 0, 0}, null, RelativeLayout.CENTER_IN_PARENT);
        ScreenSizeUtil.configView(historyTitle, this, 750, 49, null, new int[]{30, 0, 30, 0}, 24, R.color.text_color_888888, RelativeLayout.ALIGN_PARENT_TOP);
        historyTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.configView(claerHistory, this, 36, 36, new int[]{684, 0, 0, 0}, null, RelativeLayout.CENTER_VERTICAL);

    }

}
