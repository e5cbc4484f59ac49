/*
 * Fills the activity's commonTitle from the source layout and puts a debounced listener on the
 * back view that calls onViewClicked with no argument, so the activity cannot tell which view was
 * tapped. unbind may run only once: it nulls commonTitle, removes the listener and drops the
 * target.
 */
package com.velsabex.qichetong.ui.homepage.activity.scootercar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

/**
 * Binds ApplyReturnScooterCarActivity's title view by id and routes clicks on the back button to its onViewClicked.
 */
public class ApplyReturnScooterCarActivity_ViewBinding<T extends ApplyReturnScooterCarActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back view's listener.
   */
  private View viewCommonBack;

  @UiThread
  public ApplyReturnScooterCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
    viewCommonBack = view;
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
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;

    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
