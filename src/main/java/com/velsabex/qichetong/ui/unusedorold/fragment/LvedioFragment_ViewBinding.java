/*
 * Binds LvedioFragment's go-to-live image, pull list and refresh layout from the inflated view,
 * and routes clicks on the image to onViewClicked. unbind reverses this, and it may only be called
 * once.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;

public class LvedioFragment_ViewBinding<T extends LvedioFragment> implements Unbinder {
  protected T target;

  private View viewGoToLive;

  @UiThread
  public LvedioFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.go_to_live, "field 'goToLive' and method 'onViewClicked'");
    target.goToLive = Utils.castView(view, R.id.go_to_live, "field 'goToLive'", ImageView.class);
    // Kept so unbind can detach the click listener.
    viewGoToLive = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.livePullListView = Utils.findRequiredViewAsType(source, R.id.live_pullListView, "field 'livePullListView'", PullListView.class);
    target.livePullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.live_pullToRefreshLayout, "field 'livePullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goToLive = null;
    target.livePullListView = null;
    target.livePullToRefreshLayout = null;

    // Detaching the listener stops the view from holding a reference back to the fragment.
    viewGoToLive.setOnClickListener(null);
    viewGoToLive = null;

    this.target = null;
  }
}
