/*
 * Fills NewcarLuntanFragment's list and refresh-layout fields with the views found in the source
 * view. unbind() clears both fields and then the target, so binding must come first and unbinding
 * works only once.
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

public class NewcarLuntanFragment_ViewBinding<T extends NewcarLuntanFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewcarLuntanFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.newcarluntanPullListView = Utils.findRequiredViewAsType(source, R.id.newcarluntan_pullListView, "field 'newcarluntanPullListView'", PullListView.class);
    target.newcarluntanPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newcarluntan_pullToRefreshLayout, "field 'newcarluntanPullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call throws rather than silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newcarluntanPullListView = null;
    target.newcarluntanPullToRefreshLayout = null;

    this.target = null;
  }
}
