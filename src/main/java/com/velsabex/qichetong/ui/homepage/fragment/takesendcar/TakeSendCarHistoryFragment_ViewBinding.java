/*
 * Binds TakeSendCarHistoryFragment's list RecyclerView and its empty-state TextView to the
 * fragment's fields by id, and throws an exception naming the field if either is missing. unbind
 * nulls both fields and then target, so only the first call succeeds and later calls throw
 * IllegalStateException.
 */
package com.velsabex.qichetong.ui.homepage.fragment.takesendcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class TakeSendCarHistoryFragment_ViewBinding<T extends TakeSendCarHistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TakeSendCarHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.take_send_car_history_recyclerview, "field 'historyRecyclerView'", RecyclerView.class);
    // Both views are looked up in the same root, so the layout must contain the list and the
    // empty-state text together.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.historyRecyclerView = null;
    target.emptyView = null;

    this.target = null;
  }
}
