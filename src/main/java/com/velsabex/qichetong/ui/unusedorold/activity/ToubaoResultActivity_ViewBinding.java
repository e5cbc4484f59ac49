/*
 * Connects ToubaoResultActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's matching field, and gives common_back, result_jiu and
 * result_kefu click listeners that forward to onViewClicked. unbind reverses this and can run only
 * once per binding.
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

public class ToubaoResultActivity_ViewBinding<T extends ToubaoResultActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; result_jiu and
   * result_kefu have no field in the activity.
   */
  private View viewCommonBack;

  private View viewResultJiu;

  private View viewResultKefu;

  @UiThread
  public ToubaoResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent from source, so every id here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    viewCommonBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step runs on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.velsabexKuizeng = Utils.findRequiredViewAsType(source, R.id.velsabex_kuizeng, "field 'velsabexKuizeng'", ListView.class);
    target.resultContainer = Utils.findRequiredViewAsType(source, R.id.resultContainer, "field 'resultContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.result_jiu, "method 'onViewClicked'");
    viewResultJiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.result_kefu, "method 'onViewClicked'");
    viewResultKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling fields and listeners removes the references between the views and the activity in
    // both directions.
    target.commonBack = null;
    target.commonTitle = null;
    target.velsabexKuizeng = null;
    target.resultContainer = null;

    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewResultJiu.setOnClickListener(null);
    viewResultJiu = null;
    viewResultKefu.setOnClickListener(null);
    viewResultKefu = null;

    this.target = null;
  }
}
