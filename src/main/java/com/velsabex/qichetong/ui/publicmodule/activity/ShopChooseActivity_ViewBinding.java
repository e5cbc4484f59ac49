/*
 * Binds ShopChooseActivity's title, SpringView, shop RecyclerView and empty view by id, and sends
 * debounced clicks on the back view to the activity's onClick. unbind nulls the four fields,
 * removes the back view's listener through the stored reference and drops the target. A second
 * call throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class ShopChooseActivity_ViewBinding<T extends ShopChooseActivity> implements Unbinder {
  protected T target;

  private View viewCommonBack;

  @UiThread
  public ShopChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    // The view under id "recyclerview" becomes shopRecyclerView; the layout must keep that id with
    // a RecyclerView type.
    target.shopRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'shopRecyclerView'", RecyclerView.class);
    // Lookups search only within source, so reusing empty_view_tv in other layouts causes no
    // clash.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyView'", TextView.class);
    // The back view has no field. viewCommonBack is its only reference and is kept so unbind can
    // clear the listener.
    View view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.springView = null;
    target.shopRecyclerView = null;
    target.emptyView = null;

    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
