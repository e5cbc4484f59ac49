/*
 * Shows a pull-to-refresh list backed by mData, which the adapter is created over in
 * loadViewLayout and which is pushed to the list in processLogic. Each lazyLoad fills the list
 * with locally built entries instead of presenter data. Refresh and load-more only close their
 * spinners after two seconds. ButterKnife binding happens in onCreateView after the base class
 * builds the root view, and onDestroyView releases it.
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
import com.velsabex.qichetong.model.NewcarLuntanBean;
import com.velsabex.qichetong.presenter.NewcarLuntanPresenter;
import com.velsabex.qichetong.ui.adapter.NewcarLuntanAdapter;
import com.velsabex.qichetong.view.NewcarLuntanView;

import java.util.ArrayList;
import java.util.List;

public class NewcarLuntanFragment extends BaseMvpFragment<NewcarLuntanPresenter> implements
    NewcarLuntanView,
    PullToRefreshLayout.OnRefreshListener {

  /**
   * Shared with the adapter and never cleared, so every getData call adds to whatever is already
   * there.
   */
  private List<NewcarLuntanBean> mData = new ArrayList<>();
  private NewcarLuntanAdapter newcarLuntanAdapter;
  /**
   * Scratch field that holds only the most recently built entry.
   */
  private NewcarLuntanBean newcarLuntanBean;

  @Override
  protected NewcarLuntanPresenter createPresenter() {
    return new NewcarLuntanPresenter(this);
  }

  /**
   * Stores content in the arguments bundle under the "data" key. Nothing in this class reads it
   * back.
   */
  public static NewcarLuntanFragment newInstance(String content) {
    NewcarLuntanFragment fragment = new NewcarLuntanFragment();
    Bundle args = new Bundle();
    args.putString("data", content);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.newcar_luntan_layout,
        null);
    // The adapter is created here so that processLogic can attach it to the list view.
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
    // If the presenter has lost its view reference, a new presenter bound to this fragment
    // replaces it before data is loaded.
    if (mvpPresenter.mvpView == null) {
      NewcarLuntanFragment.this.mvpPresenter = createPresenter();
    }
    getData();
  }

  private void getData() {
    // Appends three entries with a fixed publish time, then hands the whole list to the adapter.
    // For example, a second lazyLoad leaves six entries.
    for (int i = 0; i < 3; i++) {
      newcarLuntanBean = new NewcarLuntanBean();
      newcarLuntanBean.setPublictime("2017-08-17");
      mData.add(newcarLuntanBean);
    }
    newcarLuntanAdapter.updateListView(mData);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    // The returned Unbinder is kept so onDestroyView can clear the bound fields.
    unbinder = ButterKnife.bind(NewcarLuntanFragment.this, rootView);
    return rootView;
  }

  Unbinder unbinder;

  @BindView(R.id.newcarluntan_pullToRefreshLayout)
  PullToRefreshLayout newcarluntanPullToRefreshLayout;
  @BindView(R.id.newcarluntan_pullListView)
  PullListView newcarluntanPullListView;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
    // The delayed runnable can run after onDestroyView has unbound and nulled this field, which is
    // why it is null-checked before finishing the refresh.
    newcarluntanPullToRefreshLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (newcarluntanPullToRefreshLayout != null) {
          newcarluntanPullToRefreshLayout.refreshFinish(true);
        }
      }
    }, 2000);
  }

  @Override
  public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    newcarluntanPullToRefreshLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Same delayed null-checked pattern as onRefresh, but it ends the load-more state instead.
        if (newcarluntanPullToRefreshLayout != null) {
          newcarluntanPullToRefreshLayout.loadMoreFinish(true);
        }
      }
    }, 2000);
  }

}
