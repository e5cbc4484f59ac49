/*
 * Attaches and detaches the three bound view fields of a BaoxianFragment. The constructor finds
 * each view by id in the given root and stores it on the target, and unbind nulls those fields and
 * drops the target.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class BaoxianFragment_ViewBinding<T extends BaoxianFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaoxianFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type.
    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'menuRecyclerView'", RecyclerView.class);
    target.newsPullListView = Utils.findRequiredViewAsType(source, R.id.bx_pullListView, "field 'newsPullListView'", ListView.class);
    target.newsPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bx_pullToRefreshLayout, "field 'newsPullToRefreshLayout'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menuRecyclerView = null;
    target.newsPullListView = null;
    target.newsPullToRefreshLayout = null;

    this.target = null;
  }
}
