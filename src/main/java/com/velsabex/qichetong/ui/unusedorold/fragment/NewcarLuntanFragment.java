/*
 * Shows a pull-to-refresh list backed by mData through NewcarLuntanAdapter. The adapter is created
 * around the list in loadViewLayout. processLogic attaches it and registers this fragment as the
 * refresh listener, and lazyLoad fills the list. getData appends three beans with a fixed publish
 * time and passes the list to the adapter. Refresh and load-more gestures only end their
 * indicators after two seconds.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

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
import com.velsabex.qichetong.model.NewcarLuntanBean;
import com.velsabex.qichetong.ui.adapter.NewcarLuntanAdapter;
import com.velsabex.qichetong.ui.unusedorold.presenter.NewcarLuntanPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewcarLuntanView;

import java.util.ArrayList;
import java.util.List;

public class NewcarLuntanFragment extends BaseMvpFragment<NewcarLuntanPresenter> implements NewcarLuntanView, PullToRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    /**
     * 下拉刷新
     */
    @BindView(R.id.newcarluntan_pullToRefreshLayout)
    PullToRefreshLayout newcarluntanPullToRefreshLayout;
    /**
     * 上拉加载
     */
    @BindView(R.id.newcarluntan_pullListView)
    PullListView newcarluntanPullListView;

    /**
     * The same list object is handed to the adapter at creation and again in updateListView.
     */
    private List<NewcarLuntanBean> mData = new ArrayList<>();
    private NewcarLuntanAdapter newcarLuntanAdapter;
    /**
     * Holds only the bean made last in getData's loop.
     */
    private NewcarLuntanBean newcarLuntanBean;

    @Override
    protected NewcarLuntanPresenter createPresenter() {
        return new NewcarLuntanPresenter(this);
    }

    public static NewcarLuntanFragment newInstance(String param) {
        NewcarLuntanFragment fragment = new NewcarLuntanFragment();
        Bundle args = new Bundle();
        args.putString("data", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.newcar_luntan_layout, null);

        // processLogic sets this adapter on the list view, so it must already exist by then.
        newcarLuntanAdapter = new NewcarLuntanAdapter(getActivity(), mData);

        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void processLogic() {
        newcarluntanPullToRefreshLayout.setOnRefreshListener(this);
        newcarluntanPullListView.setAdapter(newcarLuntanAdapter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Builds a new presenter when the current one has a null mvpView, before loading.
        if (mvpPresenter.mvpView == null)
            mvpPresenter = createPresenter();
        getData();
    }

    private void getData() {
        // Appends rather than replaces: each call adds three entries, so a second lazyLoad leaves
        // six.
        for (int i = 0; i < 3; i ++) {
            newcarLuntanBean = new NewcarLuntanBean();
            newcarLuntanBean.setPublictime("2017-08-17");
            mData.add(newcarLuntanBean);
        }
        newcarLuntanAdapter.updateListView(mData);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the two view fields, which the delayed Runnables check for.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        // postDelayed runs the Runnable on the UI thread after 2000 ms. The view may have been
        // unbound by then, which nulls the field, hence the check.
        newcarluntanPullToRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (newcarluntanPullToRefreshLayout == null) {
                    return;
                }
                newcarluntanPullToRefreshLayout.refreshFinish(true);
            }
        }, 2000);
    }

    /**
     * Same two-second delay and null guard as onRefresh, ending the load-more state instead;
     * nothing is added to mData.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        newcarluntanPullToRefreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (newcarluntanPullToRefreshLayout == null) {
                    return;
                }
                newcarluntanPullToRefreshLayout.loadMoreFinish(true);
            }
        }, 2000);
    }
}
