/*
 * The back layout and the title text are both required, so the constructor throws if either id is
 * missing or of the wrong type. Only the back layout gets a debounced listener, and it calls
 * onViewClicked() with no argument, so the activity cannot learn from it which view was tapped;
 * unbind() may run only once.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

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
 * Binds ToubaoActivity's views and routes clicks on common_back to onViewClicked().
 */
public class ToubaoActivity_ViewBinding<T extends ToubaoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the listener after commonBack itself is nulled.
   */
  private View commonBackView;

  @UiThread
  public ToubaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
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
    // A second call throws because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
