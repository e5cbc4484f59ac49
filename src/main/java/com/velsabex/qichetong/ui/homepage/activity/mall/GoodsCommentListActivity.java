/*
 * Shows a product's reviews in a paged list with pull-to-refresh. bindViews reads the goods id and
 * review type from the intent, processLogic fires the first request, and the SpringView listener
 * drives every later request. Each request sends the shared page counter to the presenter. Its
 * success callback appends the returned reviews to the adapter's list, then uses the reported
 * total to decide whether to advance page or stop paging. Refresh empties the list, sets page back
 * to 1 and restores the footer before asking again.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.GoodsCommentBean;
import com.velsabex.qichetong.presenter.homepage.mall.CommentListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.mall.GoodsCommentQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.mall.CommentListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部评论页面
 */
public class GoodsCommentListActivity extends BaseMvpActivity<CommentListPresenter> implements CommentListView {

    private SpringView springView;
    private RecyclerView recyclerView;
    private HavePicTextView emptyView;

    private int page = 1;
    private int pageSize = 10;
    /**
     * Backing list owned by the adapter: code clears or appends to this same instance and then
     * notifies the adapter, rather than assigning a new list.
     */
    private List<GoodsCommentBean> goodsCommentList;
    private GoodsCommentQuickAdapter adapter;
    private String goodsId;
    private String commentType;
    /**
     * Set false once the loaded count reaches the server total; load-more gestures are then ended
     * at once instead of sending a request.
     */
    private boolean canLoadMore;


    @Override
    protected CommentListPresenter createPresenter() {
        return new CommentListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_goods_comment_list);
    }

    @Override
    protected void bindViews() {
        goodsId = getIntent().getStringExtra("goodsId");
        commentType = getIntent().getStringExtra("commentType");
        initTitleBar();
        commonTitle.setText("评价");

        springView = get(R.id.spring_view);
        recyclerView = get(R.id.recycler_view);
        emptyView = get(R.id.empty_view);

        // 配置空页面
        setView();
        goodsCommentList = new ArrayList<>();
        adapter = new GoodsCommentQuickAdapter(goodsCommentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));
        // 可以加载更多
        canLoadMore = true;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        loadingDialog = LoadDialogUtils.createLoadingDialog(this,getString(R.string.loadding));
        getCommentInfo();
    }

    @Override
    protected void setListener() {

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                goodsCommentList.clear();
                adapter.notifyDataSetChanged();
                // Paging restarts at the first page because the list was just emptied and each
                // response is appended to it.
                page = 1;
                canLoadMore = true;
                // A NoMoretFooter may have been installed when the last page arrived; putting the
                // normal footer back lets load-more show progress again.
                springView.setFooter(new MyDefaultFooter(GoodsCommentListActivity.this));
                getCommentInfo();
            }

            @Override
            public void onLoadmore() {
                if (canLoadMore) {
                    getCommentInfo();
                }else {
                    // No request is sent here, so the pull animation must be finished directly or
                    // the footer would stay in its loading state.
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 请求服务器获取列表数据
     */
    private void getCommentInfo() {
        try {
            JSONObject params = new JSONObject();
            params.put("goodsId",goodsId);
            // A missing or empty review type is sent as "0".
            params.put("commentType", MyStringUtil.isEmpty(commentType) ? "0" : commentType);
            params.put("page",page);
            params.put("pageSize",pageSize);
            // Builds a new presenter when the current one no longer holds a view, so the result
            // callback can reach this activity.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getCommentList(this,params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setView() {
        ViewInitUtil.initEmptyView(emptyView,"还没有用户发表评论哦～");
    }

    @Override
    public void onGetCommentListSuccess(Object obj) {
        try {
            JSONObject resultObj = (JSONObject) obj;
            if (resultObj.has("tGoodsCommentList")) {
                goodsCommentList.addAll(MyJsonUtils.getGoodsCommentList(resultObj.getJSONArray("tGoodsCommentList")));
                adapter.notifyDataSetChanged();
            }

            if (goodsCommentList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                springView.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.GONE);
                springView.setVisibility(View.VISIBLE);
                if (resultObj.has("tGoodsCommentCount")) {
                    // With 23 reviews and 10 per page: after page 1 the list holds 10 < 23, so
                    // page becomes 2; after page 2 it holds 20, so page becomes 3; after page 3 it
                    // holds 23, so the no-more footer is set and paging stops.
                    if (goodsCommentList.size() < resultObj.getInt("tGoodsCommentCount")) {
                        // 添加页数
                        page ++;
                    }else {
                        springView.setFooter(new NoMoretFooter(this));
                        // 不允许再加载更多
                        canLoadMore = false;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            LoadDialogUtils.closeDialog(loadingDialog);
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetvCommentListError(Throwable ex) {
        // page is not changed on failure, so the next load-more asks for the same page again.
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();
    }
}
