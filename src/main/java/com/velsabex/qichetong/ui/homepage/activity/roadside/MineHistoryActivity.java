/*
 * Lists the user's rescue report history in a pull-to-refresh list that loads ten records per
 * page. Each request goes through getHistoryList to the presenter, which answers through
 * onHistoryListSuccess or onHistoryListError; both close the loading dialog and stop the spring
 * view's animation. The state carried between requests is page, canLoadMore and the list shared
 * with the adapter. A refresh resets the first two, a successful reply either advances the page or
 * closes paging, and once paging is closed load-more is answered without a request.
 */
package com.velsabex.qichetong.ui.homepage.activity.roadside;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.roadside.FastHelpHistoryBean;
import com.velsabex.qichetong.presenter.homepage.roadside.MineHistoryPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.roadside.FastHelpHistoryQuickAdapter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.roadside.MineHistoryView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineHistoryActivity extends BaseMvpActivity<MineHistoryPresenter> implements MineHistoryView {
    private FastHelpHistoryQuickAdapter adapter;
    /**
     * 1-based page number sent with the next request. It is advanced only after a successful reply
     * that still leaves records unloaded.
     */
    private int page = 1;
    /**
     * Cleared once the loaded total reaches the server's count, and set back to true by a
     * pull-down refresh.
     */
    private boolean canLoadMore = true;
    /**
     * The single list passed to the adapter. It is cleared and appended to in place, never
     * reassigned.
     */
    private List<FastHelpHistoryBean> helpHistoryBeanList = new ArrayList<>();

    @Override
    protected MineHistoryPresenter createPresenter() {
        return new MineHistoryPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.fast_help_history_layout);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        initRecyclerView();
        commonTitle.setText("报案记录");
        ViewInitUtil.initEmptyView(this, "暂无记录", emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new FastHelpHistoryQuickAdapter(helpHistoryBeanList);
        recyclerView.setAdapter(adapter);
        springView.setFooter(new MyDefaultFooter(this));
        springView.setHeader(new MyDefaultHeader(this));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getHistoryList();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void setListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                canLoadMore = true;
                // Puts back the normal footer in case an earlier last page replaced it with the
                // no-more footer.
                springView.setFooter(new MyDefaultFooter(MineHistoryActivity.this));
                getHistoryList();
            }

            @Override
            public void onLoadmore() {
                if (canLoadMore) {
                    getHistoryList();
                } else {
                    // With nothing more to load, the footer animation is stopped at once instead
                    // of issuing a request.
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }

    private void getHistoryList() {
        JSONObject object = new JSONObject();
        try {
            object.put("userLogicid", CommonUtil.CheckLogin(this));
            object.put("page", page);
            object.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Recreates the presenter when its view reference is null, so the reply has a view to
        // reach.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // A new loading dialog is shown for each request and closed in either callback.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.getHistoryList(this, object.toString());
    }

    @Override
    public void onHistoryListSuccess(Object data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject object = (JSONObject) data;
        try {
            // A first-page reply (initial load or refresh) replaces the list; replies for later
            // pages are appended.
            if (page == 1) {
                helpHistoryBeanList.clear();
            }
            helpHistoryBeanList.addAll(MyJsonUtils.getFastHelpHistoryList(object.getJSONArray("list")));
            adapter.notifyDataSetChanged();
            if (helpHistoryBeanList.size() == 0) {
                springView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                springView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Example with count 25: after page 1 the list holds 10 < 25, so page becomes 2.
                // After page 2 it holds 20 and page becomes 3. After page 3 it holds 25, so the
                // no-more footer goes in and canLoadMore turns false. Without a count field, page
                // stays unchanged.
                if (object.has("count")) {
                    if (helpHistoryBeanList.size() < object.getInt("count")) {
                        page++;
                    } else {
                        springView.setFooter(new NoMoretFooter(this));
                        canLoadMore = false;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        } finally {
            // Runs on success and on a parse error alike, so the spring view never stays in its
            // refreshing state.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onHistoryListError(Throwable data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // page is left unchanged, so the next load-more asks for the same page again.
        springView.onFinishFreshAndLoad();
    }
}
