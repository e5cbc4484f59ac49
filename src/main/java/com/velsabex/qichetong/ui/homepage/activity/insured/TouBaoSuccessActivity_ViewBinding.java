/*
 * Generated ButterKnife binding for TouBaoSuccessActivity. The constructor fills the activity's
 * view fields from the source view and wires the back bar's clicks to onViewClicked. unbind clears
 * both the fields and that listener. The back bar's view is kept in this object so the listener
 * can be detached after the activity's own field has been nulled.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class TouBaoSuccessActivity_ViewBinding<T extends TouBaoSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately because target.commonBack is set to null before the listener is removed in
   * unbind.
   */
  private View commonBackView;

  @UiThread
  public TouBaoSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up without a type first because it serves both a field and a method. The
    // message names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout.
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.success_number, "field 'number_tv'", TextView.class);
    target.brand_tv = Utils.findRequiredViewAsType(source, R.id.success_brand, "field 'brand_tv'", TextView.class);
    target.series_tv = Utils.findRequiredViewAsType(source, R.id.success_series, "field 'series_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.success_time, "field 'time_tv'", TextView.class);
    target.before_tv = Utils.findRequiredViewAsType(source, R.id.success_before, "field 'before_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.success_phone, "field 'phone_tv'", TextView.class);
    target.simulate_tv = Utils.findRequiredViewAsType(source, R.id.success_simulate, "field 'simulate_tv'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.success_btn, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.number_tv = null;
    target.brand_tv = null;
    target.series_tv = null;
    target.time_tv = null;
    target.before_tv = null;
    target.phone_tv = null;
    target.simulate_tv = null;
    target.button = null;

    // Removing the listener stops a late click from calling onViewClicked on an activity whose
    // fields are already null.
    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
