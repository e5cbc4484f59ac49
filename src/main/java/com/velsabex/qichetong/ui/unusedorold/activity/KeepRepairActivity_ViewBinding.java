/*
 * Fills KeepRepairActivity's four view fields from the keep_repair layout and wires a debounced
 * click on the back control to onViewClicked. unbind clears those fields, removes the listener
 * through the saved view and then drops the target, so it can run only once.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class KeepRepairActivity_ViewBinding<T extends KeepRepairActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately because unbind removes the listener from this view after nulling the
   * activity's own commonBack field.
   */
  private View commonBackView;

  @UiThread
  public KeepRepairActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The bar-fix view is bound as a plain View with no type check, since the activity only passes
    // its id to the immersion bar.
    target.myuyueBarFix = Utils.findRequiredView(source, R.id.keep_repair_bar_fix, "field 'myuyueBarFix'");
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
    target.listView = Utils.findRequiredViewAsType(source, R.id.keep_repair_listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myuyueBarFix = null;
    target.commonBack = null;
    target.commonTitle = null;
    target.listView = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
