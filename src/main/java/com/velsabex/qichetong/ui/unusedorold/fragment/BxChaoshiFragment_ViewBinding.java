/*
 * Connects the fragment's pull-to-refresh layout, its list and three clickable rows to its fields,
 * and later disconnects them. The constructor finds each id under source, casts the view and
 * stores it in the fragment. For each clickable row it also keeps the raw View and installs a
 * debounced listener that forwards to the fragment's onViewClicked. unbind undoes all of this once
 * and needs the constructor to have run first.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds BxChaoshiFragment's views by id and routes clicks on its buttons to onViewClicked.
 */
public class BxChaoshiFragment_ViewBinding<T extends BxChaoshiFragment> implements Unbinder {
  protected T target;

  /**
   * These copies of the clickable views let unbind remove their listeners after it has already
   * nulled the fragment's fields.
   */
  private View viewBxcsPhone;
  private View viewBxcsTb;
  private View viewBxcsOnlineKefu;

  @UiThread
  public BxChaoshiFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.bxChaoshiPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bx_chaoshi_pullToRefreshLayout, "field 'bxChaoshiPullToRefreshLayout'", SpringView.class);
    target.bxChaoshiPullListView = Utils.findRequiredViewAsType(source, R.id.bx_chaoshi_pullListView, "field 'bxChaoshiPullListView'", ListView.class);
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not a LinearLayout; the quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.bxcs_phone, "field 'bxcsPhone' and method 'onViewClicked'");
    target.bxcsPhone = Utils.castView(view, R.id.bxcs_phone, "field 'bxcsPhone'", LinearLayout.class);
    viewBxcsPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the captured constructor argument, not this.target, so only clearing the
        // listener in unbind stops clicks from reaching the fragment.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bxcs_tb, "field 'bxcsTb' and method 'onViewClicked'");
    target.bxcsTb = Utils.castView(view, R.id.bxcs_tb, "field 'bxcsTb'", LinearLayout.class);
    viewBxcsTb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bxcs_online_kefu, "field 'bxcsOnlineKefu' and method 'onViewClicked'");
    target.bxcsOnlineKefu = Utils.castView(view, R.id.bxcs_online_kefu, "field 'bxcsOnlineKefu'", LinearLayout.class);
    viewBxcsOnlineKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bxChaoshiPullToRefreshLayout = null;
    target.bxChaoshiPullListView = null;
    target.bxcsPhone = null;
    target.bxcsTb = null;
    target.bxcsOnlineKefu = null;

    // This goes through the private copy because target.bxcsPhone was nulled just above.
    viewBxcsPhone.setOnClickListener(null);
    viewBxcsPhone = null;
    viewBxcsTb.setOnClickListener(null);
    viewBxcsTb = null;
    viewBxcsOnlineKefu.setOnClickListener(null);
    viewBxcsOnlineKefu = null;

    this.target = null;
  }
}
