/*
 * Connects a MembershipCardActivity to its inflated layout. The constructor looks up the title
 * text and the root layout and stores them on the target. It also puts a debounced click listener
 * on the back view that forwards to target.onClick. unbind reverses this: it clears the target's
 * fields, detaches the listener and drops the target, so a second call throws.
 */
package com.velsabex.qichetong.ui.mine.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

/**
 * Binds MembershipCardActivity's views by id and routes clicks on its buttons to onClick.
 */
public class MembershipCardActivity_ViewBinding<T extends MembershipCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View viewCommonBack;

  @UiThread
  public MembershipCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // findRequiredView throws if source lacks the id, and the message names 'method onClick'.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.rootView = null;

    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
