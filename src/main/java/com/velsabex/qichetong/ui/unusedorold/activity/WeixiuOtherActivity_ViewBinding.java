/*
 * Binds the repair screen's header and fragment container views into the target activity's fields
 * and routes clicks on common_back to its no-argument onViewClicked. The constructor performs
 * every lookup with required-view helpers that throw on a missing id or wrong type. unbind
 * reverses this once and throws if called again.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class WeixiuOtherActivity_ViewBinding<T extends WeixiuOtherActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the back button's listener after the target's field is nulled.
   */
  private View commonBackView;

  @UiThread
  public WeixiuOtherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This one view is both stored in a field and given a handler, so it is found once, then cast,
    // stored and wired.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is dropped and every click on this
        // view simply finishes the activity.
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.sharetxt = Utils.findRequiredViewAsType(source, R.id.sharetxt, "field 'sharetxt'", TextView.class);
    target.baseHeaderRel = Utils.findRequiredViewAsType(source, R.id.base_header_rel, "field 'baseHeaderRel'", RelativeLayout.class);
    target.weixiuOtherContainer = Utils.findRequiredViewAsType(source, R.id.weixiu_other_container, "field 'weixiuOtherContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, so this check makes a repeat call throw instead of
    // running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.sharetxt = null;
    target.baseHeaderRel = null;
    target.weixiuOtherContainer = null;

    // Removing the listener also releases the anonymous listener's captured target reference.
    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
