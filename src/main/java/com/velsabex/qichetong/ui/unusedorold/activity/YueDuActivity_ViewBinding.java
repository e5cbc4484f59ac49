/*
 * Binds the reading screen's back button, title and status-bar spacer into the target activity's
 * fields and routes back-button clicks to its no-argument onViewClicked. Every lookup is a
 * required one that throws on a missing id. unbind nulls the fields, detaches the listener and
 * clears target, so it can run only once.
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

public class YueDuActivity_ViewBinding<T extends YueDuActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back button listener after target.commonBack has been nulled.
   */
  private View commonBackView;

  @UiThread
  public YueDuActivity_ViewBinding(final T target, View source) {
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
    // Found without a cast, so any view type under yl_bar_fix is accepted and stored as a plain
    // View.
    target.ylBarFix = Utils.findRequiredView(source, R.id.yl_bar_fix, "field 'ylBarFix'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the throw stops a second pass over the nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.ylBarFix = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
