/*
 * Connects KeepCarCareFreeActivity to its layout. The constructor fills commonTitle and
 * weixiuOtherContainer from the source view and sends back-button clicks to onViewClicked through
 * a debouncing listener. unbind clears those fields and the listener and may run only once.
 */
package com.velsabex.qichetong.ui.homepage.activity.keepcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class KeepCarCareFreeActivity_ViewBinding<T extends KeepCarCareFreeActivity> implements Unbinder {
  protected T target;

  private View viewCommonBack;

  @UiThread
  public KeepCarCareFreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.weixiuOtherContainer = Utils.findRequiredViewAsType(source, R.id.weixiu_other_container, "field 'weixiuOtherContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
    // The back view is kept so unbind can detach its listener later.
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.weixiuOtherContainer = null;

    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
