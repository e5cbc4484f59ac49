/*
 * Connects the fragment's two clickable rows and its list to its fields. Both rows are found under
 * source, cast to LinearLayout and given debounced listeners that call onViewClicked. The list has
 * no listener. unbind nulls all three fragment fields, detaches the two listeners and then clears
 * target.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.view.MyListView;

/**
 * Binds LeXiangBXFragment's views by id and routes clicks on its buttons to onViewClicked.
 */
public class LeXiangBXFragment_ViewBinding<T extends LeXiangBXFragment> implements Unbinder {
  protected T target;

  /**
   * These are raw copies of the two clickable rows, so unbind can detach their listeners after
   * nulling the fragment's fields.
   */
  private View viewLxbxOnlineKefu;
  private View viewLxbxExhaled;

  @UiThread
  public LeXiangBXFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lxbx_online_kefu, "field 'lxbxOnlineKefu' and method 'onViewClicked'");
    target.lxbxOnlineKefu = Utils.castView(view, R.id.lxbx_online_kefu, "field 'lxbxOnlineKefu'", LinearLayout.class);
    viewLxbxOnlineKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lxbx_exhaled, "field 'lxbxExhaled' and method 'onViewClicked'");
    target.lxbxExhaled = Utils.castView(view, R.id.lxbx_exhaled, "field 'lxbxExhaled'", LinearLayout.class);
    viewLxbxExhaled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view at this id must be a MyListView, or the lookup throws; it gets no listener, so
    // unbind only nulls it.
    target.lxbxListView = Utils.findRequiredViewAsType(source, R.id.lxbx_listView, "field 'lxbxListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lxbxOnlineKefu = null;
    target.lxbxExhaled = null;
    target.lxbxListView = null;

    viewLxbxOnlineKefu.setOnClickListener(null);
    viewLxbxOnlineKefu = null;
    viewLxbxExhaled.setOnClickListener(null);
    viewLxbxExhaled = null;

    // Clearing target last means each listener removal above still finds its view.
    this.target = null;
  }
}
