/*
 * Looks up each of EvaluateDetailsActivity's widgets in the source view by id and writes them into
 * the activity's fields. Seven of those widgets get a click listener that forwards to the
 * activity's single onViewClicked. The constructor does all binding at once and keeps the
 * clickable views in its own fields. unbind later nulls the activity's fields, detaches those
 * listeners and clears target, so it can run only once per binding.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

/**
 * Binds EvaluateDetailsActivity's views by id and routes clicks on its buttons to onViewClicked.
 */
public class EvaluateDetailsActivity_ViewBinding<T extends EvaluateDetailsActivity> implements Unbinder {
  /**
   * The activity being bound. It is set to null at the end of unbind, which is what marks this
   * binding as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener from the exact view it was set on, even after the
   * activity's own field has been nulled.
   */
  private View viewCommonBack;
  private View viewSendEvaBackContent;
  private View viewEvaRadio1;
  private View viewEvaRadio2;
  private View viewEvaRadio3;
  private View viewEvaRadio4;
  private View viewEvaRadio5;

  @UiThread
  public EvaluateDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists in source. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so a changed widget type fails here
    // at bind time rather than later.
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    viewCommonBack = view;
    // The debouncing listener filters rapid repeated taps. Every bound click, the back button and
    // the radios alike, ends in the one onViewClicked, which must tell them apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and bar-fix views are bound without click handling, so they get no saved view
    // field and nothing to detach in unbind.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_eva_back_content, "field 'sendEvaBackContent' and method 'onViewClicked'");
    target.sendEvaBackContent = Utils.castView(view, R.id.send_eva_back_content, "field 'sendEvaBackContent'", TextView.class);
    viewSendEvaBackContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edBarFix = Utils.findRequiredViewAsType(source, R.id.ed_bar_fix, "field 'edBarFix'", View.class);
    // Each of the five radios is wired the same way: the activity field, the saved view and a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.eva_radio1, "field 'evaRadio1' and method 'onViewClicked'");
    target.evaRadio1 = Utils.castView(view, R.id.eva_radio1, "field 'evaRadio1'", RadioButton.class);
    viewEvaRadio1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eva_radio2, "field 'evaRadio2' and method 'onViewClicked'");
    target.evaRadio2 = Utils.castView(view, R.id.eva_radio2, "field 'evaRadio2'", RadioButton.class);
    viewEvaRadio2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eva_radio3, "field 'evaRadio3' and method 'onViewClicked'");
    target.evaRadio3 = Utils.castView(view, R.id.eva_radio3, "field 'evaRadio3'", RadioButton.class);
    viewEvaRadio3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eva_radio4, "field 'evaRadio4' and method 'onViewClicked'");
    target.evaRadio4 = Utils.castView(view, R.id.eva_radio4, "field 'evaRadio4'", RadioButton.class);
    viewEvaRadio4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eva_radio5, "field 'evaRadio5' and method 'onViewClicked'");
    target.evaRadio5 = Utils.castView(view, R.id.eva_radio5, "field 'evaRadio5'", RadioButton.class);
    viewEvaRadio5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evaBackContent = Utils.findRequiredViewAsType(source, R.id.eva_back_content, "field 'evaBackContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.sendEvaBackContent = null;
    target.edBarFix = null;
    target.evaRadio1 = null;
    target.evaRadio2 = null;
    target.evaRadio3 = null;
    target.evaRadio4 = null;
    target.evaRadio5 = null;
    target.evaBackContent = null;

    // The anonymous listeners capture the activity, so detaching them drops those references along
    // with the activity's fields.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewSendEvaBackContent.setOnClickListener(null);
    viewSendEvaBackContent = null;
    viewEvaRadio1.setOnClickListener(null);
    viewEvaRadio1 = null;
    viewEvaRadio2.setOnClickListener(null);
    viewEvaRadio2 = null;
    viewEvaRadio3.setOnClickListener(null);
    viewEvaRadio3 = null;
    viewEvaRadio4.setOnClickListener(null);
    viewEvaRadio4 = null;
    viewEvaRadio5.setOnClickListener(null);
    viewEvaRadio5 = null;

    this.target = null;
  }
}
