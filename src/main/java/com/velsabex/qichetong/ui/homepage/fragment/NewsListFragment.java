/*
 * Shows a paged list of news items of one type in a vertical RecyclerView, with a placeholder view
 * when the list is empty. processLogic reads the type, starting page and load-more flag from the
 * arguments, and getData builds a JSON request from them plus the stored user tag. The presenter
 * answers through onGetNewsListSuccess or onGetNewsListError. Both update the shared list, page
 * counter and flag as needed and then tell an optional finish listener. Tapping a row or its
 * pictures opens the detail screen with that item's logicid.
 */
package com.velsabex.qichetong.ui.homepage.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.presenter.homepage.news.NewNewsListPresenter;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.homepage.adapter.news.NewsQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.news.NewNewsListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯列表界面（不能手动下拉刷新）
 *
 */
public class NewsListFragment extends BaseMvpFragment<NewNewsListPresenter> implements NewNewsListView {

    private RecyclerView recyclerView;
    private HavePicTextView emptyView;

    /**
     * The adapter is given this same list instance, so rows appear by changing this list and
     * calling notifyDataSetChanged. Assigning a new list here would cut it off from the adapter.
     */
    private List<News> newsList;
    private NewsQuickAdapter newsAdapter;
    private String type;
    /**
     * Page number sent with the next request. It starts at 1, is reset from the arguments, and
     * only the success callback advances it.
     */
    private int page = 1;
    /**
     * Set to false once the loaded count reaches the server's total. isCanLoadMore exposes it so
     * callers can decide whether to request another page.
     */
    private boolean canLoadMore = true;
    /**
     * Optional; while it is null, nobody is told when a request finishes.
     */
    private OnUpDataListener listener;

    @Override
    protected NewNewsListPresenter createPresenter() {
        return new NewNewsListPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_news_list, null);
    }

    @Override
    protected void bindViews(View view) {
        // The list and adapter created in this method are used by setListener and by the presenter
        // callbacks, so they must exist before those run.
        recyclerView = (RecyclerView) get(R.id.recycler_view);
        emptyView = (HavePicTextView) get(R.id.empty_view);

        //数据源
        newsList = new ArrayList<>();

        //布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //设置适配器
        newsAdapter = new NewsQuickAdapter(newsList);
        recyclerView.setAdapter(newsAdapter);
        //禁用嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);

        //emptyView
        ViewSizeUtil.configViewInRelativeLayout(emptyView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 200, 0, 200}, null, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        emptyView.setView(HavePicTextView.PicType.Top, 340, 340, 30, R.color.color_373643);
        emptyView.setText("暂无资讯");
        emptyView.setImageResource(R.drawable.scooter_car_empty_icon);

    }

    @Override
    protected void processLogic() {
        type = getArguments().getString("type");
        page = getArguments().getInt("page", 1);
        // When an argument is missing, the page falls back to 1 and the load-more flag falls back
        // to false, replacing the field's initial true.
        canLoadMore = getArguments().getBoolean("canLoadMore", false);
        //加载数据
        getData();
    }

    @Override
    protected void setListener() {
        //资讯内部点击回调
        newsAdapter.setListener(new NewsQuickAdapter.OnChildClickListener() {
            @Override
            public void onChildPicsClick(News news) {
                //点击进入资讯详情界面
                goToNewsDetailActivity(news);
            }
        });
        //点击事件
        newsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                //点击进入资讯详情界面
                goToNewsDetailActivity(newsList.get(i));
            }
        });
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public NewsListFragment setListener(OnUpDataListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 获取资讯列表数据
     */
    public void getData() {
        LogUtil.i("typetype", "type ===========" + type);
        LogUtil.i("pagepage", "page ===========" + page);
        LogUtil.i("canLoadMore", "canLoadMore ===========" + canLoadMore);

        try {
            //presenter 失效时重新创建
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }

            JSONObject obj = new JSONObject();
            //资讯类型
            obj.put("type", type);
            //页码
            obj.put("page", page);
            //每页条数
            obj.put("pageSize", 10);
            //用户标签
            obj.put("tags", SharedPreferencesUtil.getUserTag(getActivity()));

            // The result arrives later through onGetNewsListSuccess or onGetNewsListError.
            mvpPresenter.getNewsList(getActivity(), obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击进入资讯详情界面
     *
     * @param news
     */
    private void goToNewsDetailActivity(News news) {
        // The detail screen opens only when ViewInitUtil.isFastClick returns true, so taps it
        // rejects do nothing.
        if (ViewInitUtil.isFastClick()) {
            Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
            intent.putExtra("logicid", news.getLogicid());
            startActivity(intent);
        }
    }


    //----------------------------- Presenter回调 ---------------------------------------------

    @Override
    public void onGetNewsListSuccess(Object object) {
        try {
            JSONObject obj = (JSONObject) object;


            // A first-page response replaces the contents; any later page is appended.
            if (page == 1) {
                newsList.clear();
            }
            newsList.addAll(MyJsonUtils.getNewsList(obj.getJSONArray("newsList")));
            //刷新
            newsAdapter.notifyDataSetChanged();

            //设置page
            if (obj.has("newsListCount")) {
                // Example: with newsListCount 25, after page 1 the list holds 10 items, 10 < 25,
                // so page becomes 2. After page 3 it holds 25, so loading stops. If the count is
                // absent, neither the page nor the flag changes, and the next getData asks for the
                // same page again.
                if (newsList.size() < obj.getInt("newsListCount")) {
                    //还有更多数据时页码加一
                    page++;
                } else {
                    canLoadMore = false;
                }
            }

            // The placeholder shows only when nothing has been loaded, including when a first page
            // comes back empty.
            emptyView.setVisibility(newsList.size() > 0 ? View.GONE : View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the listener also hears back when the response fails to parse.
            // onGetNewsListError calls it as well.
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    @Override
    public void onGetNewsListError(Throwable ex) {
        // A failure leaves the list, page and flag untouched, so calling getData again retries the
        // same page.
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onGetBannerSuccess(String json) {
        //获取资讯轮播成功

    }

    @Override
    public void onGetBannerErroe(Throwable ex) {
    }

    /**
     * Lets a parent learn that a request ended, whether it succeeded, failed to parse or returned
     * an error.
     */
    public interface OnUpDataListener {
        public void onFinish();
    }
}
