/*
 * Connects the fragment's pull-to-refresh layout and its list to its fields. Neither view gets a
 * listener, so unbind only nulls the two fields and then clears target.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds NewsListFragment's views by id.
 */
public class NewsListFragment_ViewBinding<T extends NewsListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewsListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing under source or the view has another class.
    target.newsPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.news_pullToRefreshLayout, "field 'newsPullToRefreshLayout'", SpringView.class);
    target.newsPullListView = Utils.findRequiredViewAsType(source, R.id.news_pullListView, "field 'newsPullListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsPullToRefreshLayout = null;
    target.newsPullListView = null;

    this.target = null;
  }
}
