/*
 * Binds NewCarDetailsAllFragment's list view and SpringView refresh layout by id, and fails at
 * once on a missing or wrongly typed view; unbind nulls both fields and clears the target.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class NewCarDetailsAllFragment_ViewBinding<T extends NewCarDetailsAllFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewCarDetailsAllFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.newsPullListView = Utils.findRequiredViewAsType(source, R.id.newscarall_pullListView, "field 'newsPullListView'", ListView.class);
    target.newsPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newscarall_pullToRefreshLayout, "field 'newsPullToRefreshLayout'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsPullListView = null;
    target.newsPullToRefreshLayout = null;

    this.target = null;
  }
}
