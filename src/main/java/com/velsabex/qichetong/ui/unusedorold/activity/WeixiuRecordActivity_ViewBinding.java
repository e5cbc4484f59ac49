/*
 * Binds the repair-record screen's header, list and SpringView into the target activity's fields
 * and routes common_back clicks to its no-argument onViewClicked. Each lookup is a required one
 * that throws on a missing id or type mismatch. unbind nulls the fields, detaches the listener and
 * clears target, so a second call throws.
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

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class WeixiuRecordActivity_ViewBinding<T extends WeixiuRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Private copy of the back button view, kept so its listener can be removed once
   * target.commonBack is nulled.
   */
  private View commonBackView;

  @UiThread
  public WeixiuRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once and then cast, because the same view is both stored in a field and given a click
    // handler.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; the handler ignores which view fired.
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.myYuyueListView = Utils.findRequiredViewAsType(source, R.id.my_yuyue_listView, "field 'myYuyueListView'", ListView.class);
    target.myYuyueSpringview = Utils.findRequiredViewAsType(source, R.id.my_yuyue_springview, "field 'myYuyueSpringview'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit commonBackView after it has been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.myYuyueListView = null;
    target.myYuyueSpringview = null;

    // Detaching the listener drops the anonymous class that holds the final target parameter.
    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
