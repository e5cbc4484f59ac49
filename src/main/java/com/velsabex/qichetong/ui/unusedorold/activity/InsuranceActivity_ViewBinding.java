/*
 * Binds the InsuranceActivity layout's views into the activity's fields and sends taps on the back
 * control to its onViewClicked method. unbind undoes this. The constructor finds each view by id
 * under the given source view. unbind clears the same fields and the saved listener view, so each
 * binding can be unbound only once.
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

public class InsuranceActivity_ViewBinding<T extends InsuranceActivity> implements Unbinder {
  protected T target;

  /**
   * Saved so unbind can detach the click listener from the same view it was set on, after the
   * activity's commonBack field has been cleared.
   */
  private View commonBackView;

  @UiThread
  public InsuranceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.myuyueBarFix = Utils.findRequiredView(source, R.id.bywy_bar_fix, "field 'myuyueBarFix'");
    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in the same frame as the first, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.insurance_listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws here instead of touching the
    // listener view again.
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
