/*
 * Binds NewcarLuntanFragment's list view and refresh layout from the source view and clears both
 * on unbind; findRequiredViewAsType throws if either id is missing or of another type.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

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
    // Unbinding twice throws. After the first call the fragment's two fields are null, which is
    // what its delayed refresh Runnables test for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newcarluntanPullListView = null;
    target.newcarluntanPullToRefreshLayout = null;

    this.target = null;
  }
}
