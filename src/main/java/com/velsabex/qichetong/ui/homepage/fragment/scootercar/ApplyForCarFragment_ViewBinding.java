/*
 * Wires ApplyForCarFragment's five annotated view fields to their layout ids and routes clicks
 * from the shop row and the submit button into onViewClick. unbind reverses that wiring and can
 * run only once.
 */
package com.velsabex.qichetong.ui.homepage.fragment.scootercar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class ApplyForCarFragment_ViewBinding<T extends ApplyForCarFragment> implements Unbinder {
  protected T target;

  private View viewRelativeLayout;

  private View viewBtn;

  @UiThread
  public ApplyForCarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lin = Utils.findRequiredViewAsType(source, R.id.apply_for_car_linearLayout, "field 'lin'", LinearLayout.class);
    target.shop_tv = Utils.findRequiredViewAsType(source, R.id.apply_shop, "field 'shop_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'time_tv'", TextView.class);
    // Looks the view up once and uses it for both the relativeLayout field and the click listener,
    // so the lookup error message names both.
    view = Utils.findRequiredView(source, R.id.apply_relativeLayout, "field 'relativeLayout' and method 'onViewClick'");
    target.relativeLayout = Utils.castView(view, R.id.apply_relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    // Kept so that unbind can detach the listener even after the target's field has been nulled.
    viewRelativeLayout = view;
    // The click goes through ButterKnife's debouncing listener before target.onViewClick receives
    // the clicked view, which it distinguishes by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'btn' and method 'onViewClick'");
    target.btn = Utils.castView(view, R.id.apply_btn, "field 'btn'", Button.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lin = null;
    target.shop_tv = null;
    target.time_tv = null;
    target.relativeLayout = null;
    target.btn = null;

    // Listeners are removed from the saved views, not from the target fields, which were already
    // set to null above.
    viewRelativeLayout.setOnClickListener(null);
    viewRelativeLayout = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;

    this.target = null;
  }
}
