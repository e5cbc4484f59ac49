/*
 * Binds BaoyangFragment's list, SpringView and picture layout from a root view and routes taps on
 * the picture to onViewClicked. unbind reverses each step and clears the target, so a binder can
 * be used only once.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class BaoyangFragment_ViewBinding<T extends BaoyangFragment> implements Unbinder {
  protected T target;

  private View baoyangPicView;

  @UiThread
  public BaoyangFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.baoyangPullListView = Utils.findRequiredViewAsType(source, R.id.baoyang_pullListView, "field 'baoyangPullListView'", ListView.class);
    target.baoyangPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.baoyang_pullToRefreshLayout, "field 'baoyangPullToRefreshLayout'", SpringView.class);
    // The picture view is kept in baoyangPicView so unbind can remove its click listener.
    View view = Utils.findRequiredView(source, R.id.baoyang_pic, "field 'baoyangPic' and method 'onViewClicked'");
    target.baoyangPic = Utils.castView(view, R.id.baoyang_pic, "field 'baoyangPic'", LinearLayout.class);
    baoyangPicView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call fails here instead of touching freed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baoyangPullListView = null;
    target.baoyangPullToRefreshLayout = null;
    target.baoyangPic = null;

    baoyangPicView.setOnClickListener(null);
    baoyangPicView = null;

    this.target = null;
  }
}
