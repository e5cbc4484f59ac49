/*
 * Butter Knife binding for MeApprCarActivity: the constructor fills commonBack, commonTitle and
 * mineApprListView from the source view and routes debounced clicks on the back view to
 * onViewClicked, and unbind reverses each step once.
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

public class MeApprCarActivity_ViewBinding<T extends MeApprCarActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the exact view it was set on.
   */
  private View commonBackView;

  @UiThread
  public MeApprCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A layout that lacks common_back, or that holds it as something other than a LinearLayout,
    // makes binding throw with the quoted field name.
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
    target.mineApprListView = Utils.findRequiredViewAsType(source, R.id.mine_appr_ListView, "field 'mineApprListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.commonBack = null;
    target.commonTitle = null;
    target.mineApprListView = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
