/*
 * Shows a pull-to-refresh list of car entries held in a local list, without going through the
 * presenter for data. loadViewLayout builds the adapter over mData, processLogic attaches it and
 * registers this fragment as the refresh listener, and lazyLoad fills mData with locally built
 * beans and pushes them to the adapter. Tapping a row opens GrouponApplyActivity, while refresh
 * and load-more only close their indicators after two seconds and leave the data unchanged.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.ui.unusedorold.activity.GrouponApplyActivity;
import com.velsabex.qichetong.ui.unusedorold.adapter.NewcarTuangouAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.NewcarTuangouBean;
import com.velsabex.qichetong.ui.unusedorold.presenter.NewcarTuangouPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewcarTuangouView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 新车团购
 */
public class NewcarTuangouFragment extends BaseMvpFragment<NewcarTuangouPresenter> implements NewcarTuangouView, PullToRefreshLayout.OnRefreshListener {

    /**
     * Assigned by ButterKnife in onCreateView and set back to null by the unbind in onDestroyView,
     * which the delayed runnables below check for.
     */
    @BindView(R.id.newcartuangou_pullListView)
    PullListView newcartuangouPullListView;
    @BindView(R.id.newcartuangou_pullToRefreshLayout)
    PullToRefreshLayout newcartuangouPullToRefreshLayout;
    Unbinder unbinder;
    /**
     * Shared by the adapter and getData: the adapter is built over this list, and getData appends
     * to it before asking the adapter to redraw.
     */
    private List<NewcarTuangouBean> mData = new ArrayList<>();
    private NewcarTuangouAdapter newcarTuangouAdapter;
    /**
     * Reassigned on every loop pass in getData, so each list entry is a separate bean object even
     * though this field keeps only the last one.
     */
    private NewcarTuangouBean newcarTuangouBean;

    @Override
    protected NewcarTuangouPresenter createPresenter() {
        return new NewcarTuangouPresenter(this);
    }

    //静态方法来初始化Fragment的与标题
    public static NewcarTuangouFragment newInstance(String title) {
        NewcarTuangouFragment newcarTuangouFragment = new NewcarTuangouFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", title);
        newcarTuangouFragment.setArguments(bundle);
        return newcarTuangouFragment;
    }
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.newcar_tuangou_layout, null);
        // The adapter is created here so that processLogic can attach it; at this point mData is
        // still empty.
        newcarTuangouAdapter = new NewcarTuangouAdapter(getActivity(), mData);
        return view;
    }

    @Override
    protected void bindViews(View view) {
    }

    @Override
    protected void processLogic() {
        newcartuangouPullToRefreshLayout.setOnRefreshListener(this);
        newcartuangouPullListView.setAdapter(newcarTuangouAdapter);
    }

    @Override
    protected void setListener() {
        newcartuangouPullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row count comes from the adapter, not from mData; with the five beans from
                // getData the count is 5 and any tap opens the activity, and the tapped position
                // is not passed on.
                int count = adapterView.getAdapter().getCount();
                if (count ==0){


                }else {

                    Intent intent = new Intent(getActivity(), GrouponApplyActivity.class);
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // If the presenter no longer holds a view reference, a fresh one is built before loading.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = this.createPresenter();
        }
        getData();
    }

    private void getData() {
        // Each call appends five more beans to mData without clearing it, so two calls leave ten
        // entries.
        for (int i = 0; i < 5; i++) {

            newcarTuangouBean = new NewcarTuangouBean();
            newcarTuangouBean.setCarname("奥迪A4L");
            mData.add(newcarTuangouBean);
        }
        newcarTuangouAdapter.updateListView(mData);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has built the root view; the Unbinder is kept so
        // onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The two-second delay runs on the layout's own handler; the null check covers the view
        // being unbound before the delay ends.
        newcartuangouPullToRefreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (newcartuangouPullToRefreshLayout == null) {
                    return;
                }

                newcartuangouPullToRefreshLayout.refreshFinish(true);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Same pattern as onRefresh: after two seconds the load-more indicator is closed as
        // successful, and no data is added.
        newcartuangouPullToRefreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (newcartuangouPullToRefreshLayout == null) {
                    return;
                }

                newcartuangouPullToRefreshLayout.loadMoreFinish(true);
            }
        }, 2000);
    }
}
