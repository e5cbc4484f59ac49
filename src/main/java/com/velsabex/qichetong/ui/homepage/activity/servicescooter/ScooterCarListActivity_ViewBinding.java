/*
 * Binds a ScooterCarListActivity to its layout. Six views are looked up by ID under source and
 * stored in the activity's fields. Only filtrateView sends clicks to the activity's onClick,
 * through a debounced listener. unbind clears the fields, removes that listener and may be called
 * only once.
 */
package com.velsabex.qichetong.ui.homepage.activity.servicescooter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;

public class ScooterCarListActivity_ViewBinding<T extends ScooterCarListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable view so its listener can be removed after target.filtrateView has been
   * cleared.
   */
  private View viewFiltrateView;

  /**
   * Must run on the main thread with the root of the inflated layout; any missing or wrongly typed
   * view throws here.
   */
  @UiThread
  public ScooterCarListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The field name differs from its layout ID, base_header_rel.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.base_header_rel, "field 'headerLayout'", RelativeLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.carTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_type_recycler_view, "field 'carTypeRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.filtrate_view, "field 'filtrateView' and method 'onClick'");
    target.filtrateView = Utils.castView(view, R.id.filtrate_view, "field 'filtrateView'", HavePicTextView.class);
    viewFiltrateView = view;
    // Quick repeated taps are merged, so onClick runs once per handled tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", HavePicTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails if this binding was already unbound, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLayout = null;
    target.springView = null;
    target.carTypeRecyclerView = null;
    target.filtrateView = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Removing the listener drops its reference to the activity held through target.
    viewFiltrateView.setOnClickListener(null);
    viewFiltrateView = null;

    this.target = null;
  }
}
