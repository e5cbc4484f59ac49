/*
 * Looks up JsActivity's back button and title in the given source view and stores them on the
 * target. Back-button clicks are sent to target.onViewClicked. unbind reverses all of this and may
 * run only once.
 */
package com.velsabex.qichetong.ui.mine.activity.gymcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

/**
 * Binds JsActivity's views by id and routes clicks on its buttons to onViewClicked.
 */
public class JsActivity_ViewBinding<T extends JsActivity> implements Unbinder {
  protected T target;

  private View viewCommonBack;

  @UiThread
  public JsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    viewCommonBack = view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;

    // The kept view reference lets the click listener be removed after the target fields are
    // cleared.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
