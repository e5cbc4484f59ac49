/*
 * Looks up the views of a MeMessActivity layout under a source view, stores them in the activity's
 * fields, and wires a debounced tap on the back view to the activity's onViewClicked. The
 * constructor must run before the activity reads any of these fields. unbind reverses it once,
 * clearing the fields and the click listener so the views no longer reach the activity through
 * this object.
 */
package com.velsabex.qichetong.ui.mine.activity.mes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class MeMessActivity_ViewBinding<T extends MeMessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.commonBack so unbind can still detach the listener after that field has
   * been nulled.
   */
  private View viewCommonBack;

  @UiThread
  public MeMessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description if common_back is absent, so a layout
    // without it fails here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.sharetxt = Utils.findRequiredViewAsType(source, R.id.sharetxt, "field 'sharetxt'", TextView.class);
    target.baseHeaderRel = Utils.findRequiredViewAsType(source, R.id.base_header_rel, "field 'baseHeaderRel'", RelativeLayout.class);
    target.mineMessListView = Utils.findRequiredViewAsType(source, R.id.mine_mess_ListView, "field 'mineMessListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.sharetxt = null;
    target.baseHeaderRel = null;
    target.mineMessListView = null;

    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
