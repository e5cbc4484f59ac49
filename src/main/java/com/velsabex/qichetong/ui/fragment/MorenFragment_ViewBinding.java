/*
 * Binds and releases MorenFragment's two list views. The constructor looks up moren_pullListView
 * and moren_pullToRefreshLayout in the source view and assigns them to the target, failing if
 * either is missing or has the wrong type. unbind clears both fields and the kept target, so it
 * can succeed only once.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;

public class MorenFragment_ViewBinding<T extends MorenFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MorenFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.morenPullListView = Utils.findRequiredViewAsType(source, R.id.moren_pullListView, "field 'morenPullListView'", PullListView.class);
    target.morenPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.moren_pullToRefreshLayout, "field 'morenPullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.morenPullListView = null;
    target.morenPullToRefreshLayout = null;

    this.target = null;
  }
}
