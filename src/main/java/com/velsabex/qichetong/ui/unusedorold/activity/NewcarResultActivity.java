/*
 * Shows a pull-to-refresh list titled 精选结果 whose rows are filled in locally rather than from the
 * presenter. loadViewLayout builds NewcarResultAdapter over mData. processLogic then attaches it
 * to the list, registers this activity as the refresh listener and calls getData, which appends
 * five entries that share one fixed title. The refresh and load-more gestures each end their
 * spinner after two seconds and report success, without changing the list content.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.ui.unusedorold.adapter.NewcarResultAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.NewcarResultBean;
import com.velsabex.qichetong.ui.unusedorold.presenter.NewResultPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewResultView;

import java.util.ArrayList;
import java.util.List;

public class NewcarResultActivity extends BaseMvpActivity<NewResultPresenter> implements NewResultView, PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.newresult_pullListView)
    PullListView newresultPullListView;
    @BindView(R.id.newresult_pullToRefreshLayout)
    PullToRefreshLayout newresultPullToRefreshLayout;
    @BindView(R.id.nss_bar_fix)
    View nssBarFix;

    private NewcarResultBean newcarResultBean;
    private List<NewcarResultBean>  mData =  new ArrayList<>();
    private NewcarResultAdapter newcarResultAdapter;

    @Override
    protected NewResultPresenter createPresenter() {
        return new NewResultPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.newcar_selectresult);
        ButterKnife.bind(this);
        // processLogic attaches this adapter to the list, so the layout has to be loaded first.
        newcarResultAdapter = new NewcarResultAdapter(this,mData);

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        commonTitle.setText("精选结果");
        newresultPullToRefreshLayout.setOnRefreshListener(this);
        newresultPullListView.setAdapter(newcarResultAdapter);

        // As in the other activities: a presenter with no view is replaced by a new one built with
        // this activity.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        getData();

    }

    @Override
    protected void setListener() {

    }

    /**
     * Each pass creates a new bean, so the five rows are separate objects. Calling this again
     * appends five more rows instead of replacing the existing ones.
     */
    private void getData() {
        for (int i =0;i<5;i++){
            newcarResultBean = new NewcarResultBean();
            newcarResultBean.setTitle("奥迪A8·豪华型");
            mData.add(newcarResultBean);
        }
        newcarResultAdapter.updateListView(mData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(R.id.nss_bar_fix)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // postDelayed runs the Runnable on the layout's UI thread after 2000 ms;
        // refreshFinish(true) closes the refresh header as a success and leaves mData untouched.
        newresultPullToRefreshLayout.postDelayed(new Runnable(){

            @Override
            public void run() {
                newresultPullToRefreshLayout.refreshFinish(true);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Mirrors onRefresh for the footer: loadMoreFinish(true) ends the gesture after two
        // seconds without adding rows.
        newresultPullToRefreshLayout.postDelayed(new Runnable(){

            @Override
            public void run() {
                newresultPullToRefreshLayout.loadMoreFinish(true);
            }
        }, 2000);

    }
}
