/*
 * Shows a pull-to-refresh list of AllinfoBean rows through AllinfoAdapter, built on the MVP
 * fragment base. The adapter is built over mData when the layout is inflated and is attached to
 * the bound list in processLogic. lazyLoad then fills mData with beans that all carry one fixed
 * title and pushes the list to the adapter. Pull-down and pull-up fetch nothing; they only end
 * their indicators after a delay.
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
import com.velsabex.qichetong.model.AllinfoBean;
import com.velsabex.qichetong.presenter.AllinfoPresenter;
import com.velsabex.qichetong.ui.adapter.AllinfoAdapter;
import com.velsabex.qichetong.view.AllinfoView;

import java.util.ArrayList;
import java.util.List;

public class AllinfoFragment extends BaseMvpFragment<AllinfoPresenter> implements AllinfoView, PullToRefreshLayout.OnRefreshListener {

    @Override
    protected AllinfoPresenter createPresenter() {
        return new AllinfoPresenter(this);
    }

    @BindView(R.id.allinfo_pullListView)
    PullListView allinfoPullListView;
    @BindView(R.id.allinfo_pullToRefreshLayout)
    PullToRefreshLayout allinfoPullToRefreshLayout;

    private String mTitleCode = "";

    private AllinfoBean allinfoBean;
    private List<AllinfoBean> mData = new ArrayList<>();

    private AllinfoAdapter allinfoAdapter;

    /**
     * Values put in the arguments bundle survive the fragment being re-created by the system,
     * which constructor parameters would not.
     */
    public static AllinfoFragment newInstance(String data) {
        AllinfoFragment allinfoFragment = new AllinfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        allinfoFragment.setArguments(bundle);//传入arguments
        return allinfoFragment;

    }




    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so container is not used to resolve the root's layout
        // params.
        View view = inflater.inflate(R.layout.allinfo_layout, null);
        // The adapter is created over the same mData list that getData later fills and passes to
        // updateListView.
        allinfoAdapter = new AllinfoAdapter(getActivity(), mData);

        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void processLogic() {

        allinfoPullToRefreshLayout.setOnRefreshListener(this);

        allinfoPullListView.setAdapter(allinfoAdapter);
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // When the presenter's mvpView is null, a new presenter bound to this fragment replaces it
        // before any data is loaded.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        getData();
    }

    private void getData() {
        // mData is never cleared, so each call appends eight more beans: the first load gives 8
        // rows and a second load gives 16.
        for (int i = 0; i < 8; i++) {
            allinfoBean = new AllinfoBean();
            allinfoBean.setTitle("售价34.00万，奔驰CLS 220极地限量版上市");
            mData.add(allinfoBean);
        }
        allinfoAdapter.updateListView(mData);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class returned, and unbinder is kept so onDestroyView
        // can release the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets both view fields to null, and the delayed runnables below test for that
        // before touching the layout.
        unbinder.unbind();
    }




    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh loads nothing; after 2000 ms it only ends the indicator and reports success.
        allinfoPullToRefreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {

                // The view may have been destroyed during the 2000 ms delay, which leaves this
                // field null.
                if (allinfoPullToRefreshLayout != null) {
                    allinfoPullToRefreshLayout.refreshFinish(true);
                }
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {


        allinfoPullToRefreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (allinfoPullToRefreshLayout != null) {
                    allinfoPullToRefreshLayout.loadMoreFinish(true);
                }
            }
        }, 2000);
    }




}
