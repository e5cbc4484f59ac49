/*
 * Stores five views of the car-evaluation layout in LovecarEvaluateActivity's fields and sends
 * taps on both the back control and the start_gujia button to one method, onViewClicked(View).
 * Because both listeners pass the clicked view, the activity must tell the two apart by that view,
 * for example by its id. unbind nulls the fields, removes both listeners through the saved views
 * and then clears the target.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class LovecarEvaluateActivity_ViewBinding<T extends LovecarEvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back listener; it is still set after the activity's
   * commonBack field has been nulled.
   */
  private View commonBackView;

  /**
   * Same role for the start button, so unbind can detach its listener.
   */
  private View startGujiaView;

  @UiThread
  public LovecarEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for both clickable views, and each is saved to its own field
    // before the variable is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, which here is the back control.
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.lovecarPinpai = Utils.findRequiredViewAsType(source, R.id.lovecar_pinpai, "field 'lovecarPinpai'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_gujia, "field 'startGujia' and method 'onViewClicked'");
    target.startGujia = Utils.castView(view, R.id.start_gujia, "field 'startGujia'", TextView.class);
    startGujiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the start button as the clicked view, so onViewClicked gets a different view than
        // for the back tap.
        target.onViewClicked(p0);
      }
    });
    target.lceBarFix = Utils.findRequiredView(source, R.id.lce_bar_fix, "field 'lceBarFix'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.lovecarPinpai = null;
    target.startGujia = null;
    target.lceBarFix = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;
    startGujiaView.setOnClickListener(null);
    startGujiaView = null;

    this.target = null;
  }
}
