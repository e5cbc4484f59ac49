/*
 * Shows a pull-to-refresh list of MorenBean items filled with sample data. loadViewLayout inflates
 * moren_layout and builds the MorenAdapter over mData. onCreateView binds the two list views
 * through ButterKnife, and processLogic wires the refresh listener and the adapter. lazyLoad fills
 * mData and pushes it to the adapter. Refresh and load-more fetch nothing; they only close their
 * spinner after two seconds.
 */
package com.velsabex.qichetong.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.MorenBean;
import com.velsabex.qichetong.presenter.MorenPresenter;
import com.velsabex.qichetong.ui.adapter.MorenAdapter;
import com.velsabex.qichetong.view.MorenView;

import java.util.ArrayList;
import java.util.List;

public class MorenFragment extends BaseMvpFragment<MorenPresenter> implements MorenView, PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.moren_pullListView)
    PullListView morenPullListView;
    @BindView(R.id.moren_pullToRefreshLayout)
    PullToRefreshLayout morenPullToRefreshLayout;
    Unbinder unbinder;
    /**
     * The backing list is shared with the adapter: getData appends to it and then passes the same
     * list to updateListView.
     */
    private List<MorenBean> mData = new ArrayList<>();
    private MorenAdapter morenAdapter;
    private MorenBean morenBean;

    @Override
    protected MorenPresenter createPresenter() {
        return new MorenPresenter(this);
    }

    //设置静态就可以传值了
    public static MorenFragment newInstance(String code) {
        MorenFragment morenFragment = new MorenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        morenFragment.setArguments(bundle);
        return morenFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.moren_layout, null);
        // The adapter is created here, over the still-empty mData, so it exists before
        // processLogic attaches it to the list view.
        morenAdapter = new MorenAdapter(getActivity(), mData);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void processLogic() {
        // This uses both ButterKnife-bound views and morenAdapter, so it only works once
        // onCreateView has bound the views and loadViewLayout has built the adapter.
        morenPullToRefreshLayout.setOnRefreshListener(this);
        morenPullListView.setAdapter(morenAdapter);
    }

    @Override
    protected void setListener() {

    }

    //懒加载-这里的方法是加载数据
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // If the presenter has lost its view reference, a new presenter is built through
        // createPresenter, which passes this fragment as the view.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        getData();
    }

    /**
     * Each call appends five beans with the same title and never clears mData. For example, two
     * lazy loads leave ten rows.
     */
    private void getData() {
        for (int i=0;i<5;i++){
            morenBean = new MorenBean();
            morenBean.setTitle("奥迪A8L-3.0T-A/MT-45-TFSI四驱豪华型 ");
            mData.add(morenBean);
        }
        morenAdapter.updateListView(mData);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this relies on that having run. A second unbind
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // After 2000 ms the refresh is reported finished as successful. The null check covers the
        // view having been unbound meanwhile, since unbind sets this field to null.
        morenPullToRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (morenPullToRefreshLayout != null) morenPullToRefreshLayout.refreshFinish(true);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        morenPullToRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This is the same delayed, null-guarded close as refresh, but it ends the
                // load-more state instead.
                if (morenPullToRefreshLayout != null) morenPullToRefreshLayout.loadMoreFinish(true);
            }
        }, 2000);
    }


}
