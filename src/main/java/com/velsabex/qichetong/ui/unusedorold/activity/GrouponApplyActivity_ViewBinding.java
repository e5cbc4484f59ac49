/*
 * ButterKnife binding for GrouponApplyActivity. The constructor fills the three view fields from
 * the source view and routes debounced back-button clicks to onViewClicked, and unbind clears
 * those fields and that listener.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class GrouponApplyActivity_ViewBinding<T extends GrouponApplyActivity> implements Unbinder {
  protected T target;

  private View viewCommonBack;

  @UiThread
  public GrouponApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // gaBarFix is bound as a plain View, so it is looked up without a cast.
    target.gaBarFix = Utils.findRequiredView(source, R.id.ga_bar_fix, "field 'gaBarFix'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.gaBarFix = null;

    // Detaching the listener drops its hold on the activity.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
