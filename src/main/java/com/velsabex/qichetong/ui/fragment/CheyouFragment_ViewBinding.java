/*
 * Binds CheyouFragment's search EditText and list view from the root view and sets both fields to
 * null on unbind; unbinding twice throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class CheyouFragment_ViewBinding<T extends CheyouFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CheyouFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of the wrong class throws while the
    // fragment's view is being bound.
    target.cheyouSearch = Utils.findRequiredViewAsType(source, R.id.cheyou_search, "field 'cheyouSearch'", EditText.class);
    target.cheyouPullListView = Utils.findRequiredViewAsType(source, R.id.cheyou_pullListView, "field 'cheyouPullListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cheyouSearch = null;
    target.cheyouPullListView = null;

    this.target = null;
  }
}
