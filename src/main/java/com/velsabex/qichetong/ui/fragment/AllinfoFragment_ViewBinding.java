/*
 * Assigns AllinfoFragment's two @BindView fields from the inflated view and sets them back to null
 * on unbind. That reset is what lets the fragment's delayed callbacks tell that the view is gone.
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

public class AllinfoFragment_ViewBinding<T extends AllinfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AllinfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is of another
    // class, and the message names the field.
    target.allinfoPullListView = Utils.findRequiredViewAsType(source, R.id.allinfo_pullListView, "field 'allinfoPullListView'", PullListView.class);
    target.allinfoPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.allinfo_pullToRefreshLayout, "field 'allinfoPullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allinfoPullListView = null;
    target.allinfoPullToRefreshLayout = null;

    this.target = null;
  }
}
