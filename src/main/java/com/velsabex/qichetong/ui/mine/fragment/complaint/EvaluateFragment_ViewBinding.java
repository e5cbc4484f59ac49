/*
 * Looks up the evaluate fragment's list view and its SpringView pull-to-refresh container by id in
 * the given root view and assigns them to the fragment. unbind clears both fields and the target,
 * and throws if it is called again.
 */
package com.velsabex.qichetong.ui.mine.fragment.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class EvaluateFragment_ViewBinding<T extends EvaluateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id, or holding a view of another type
    // there, makes binding fail.
    target.wvaluatePullListView = Utils.findRequiredViewAsType(source, R.id.wvaluate_pullListView, "field 'wvaluatePullListView'", ListView.class);
    target.wvaluatePullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.wvaluate_pullToRefreshLayout, "field 'wvaluatePullToRefreshLayout'", SpringView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvaluatePullListView = null;
    target.wvaluatePullToRefreshLayout = null;

    this.target = null;
  }
}
