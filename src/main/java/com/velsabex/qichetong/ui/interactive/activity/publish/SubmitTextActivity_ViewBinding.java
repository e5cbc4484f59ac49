/*
 * Binds a text-posting screen. The common_back layout, a title, a text field, a second text view
 * and a send view are found under source and stored on the activity, and the common_back and send
 * views forward debounced taps to onViewClicked(View). unbind undoes exactly these assignments and
 * listeners and allows only one call.
 */
package com.velsabex.qichetong.ui.interactive.activity.publish;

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

public class SubmitTextActivity_ViewBinding<T extends SubmitTextActivity> implements Unbinder {
  protected T target;

  private View viewCommonBack;

  private View viewSubtxtSend;

  /**
   * Lookups run in this order at construction. A missing id or wrong type makes findRequiredView
   * or castView throw, naming the field in the message.
   */
  @UiThread
  public SubmitTextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.etTxtStatus = Utils.findRequiredViewAsType(source, R.id.et_txt_status, "field 'etTxtStatus'", EditText.class);
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subtxt_send, "field 'subtxtSend' and method 'onViewClicked'");
    target.subtxtSend = Utils.castView(view, R.id.subtxt_send, "field 'subtxtSend'", TextView.class);
    viewSubtxtSend = view;
    // Shares onViewClicked(View) with the common_back view, and the handler receives whichever
    // view was tapped.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.etTxtStatus = null;
    target.contentNum = null;
    target.subtxtSend = null;

    // The private copies are still set here because only the target's fields were nulled above.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewSubtxtSend.setOnClickListener(null);
    viewSubtxtSend = null;

    this.target = null;
  }
}
