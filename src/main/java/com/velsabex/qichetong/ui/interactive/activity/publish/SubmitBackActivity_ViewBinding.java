/*
 * Finds six views under source (the common_back layout, a title, a text field, a second text view,
 * a WrapHeightGridView and a send view) and assigns them to the activity. Taps on the common_back
 * and send views go to its onViewClicked(View). unbind nulls those fields, detaches both listeners
 * and clears target, and throws if called again.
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
import com.velsabex.qichetong.ui.view.WrapHeightGridView;

public class SubmitBackActivity_ViewBinding<T extends SubmitBackActivity> implements Unbinder {
  protected T target;

  private View viewCommonBack;

  private View viewSubSend;

  /**
   * Both clickable views go to the same one-argument onViewClicked, which receives the tapped view
   * to tell them apart. The lookups throw if any id is missing or has another view type.
   */
  @UiThread
  public SubmitBackActivity_ViewBinding(final T target, View source) {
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
    target.etWriteStatus = Utils.findRequiredViewAsType(source, R.id.et_write_status, "field 'etWriteStatus'", EditText.class);
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
    target.gvWriteStatus = Utils.findRequiredViewAsType(source, R.id.gv_write_status, "field 'gvWriteStatus'", WrapHeightGridView.class);
    view = Utils.findRequiredView(source, R.id.sub_send, "field 'subSend' and method 'onViewClicked'");
    target.subSend = Utils.castView(view, R.id.sub_send, "field 'subSend'", TextView.class);
    viewSubSend = view;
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
    // target is nulled only at the end, so this check is what turns a repeat unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.etWriteStatus = null;
    target.contentNum = null;
    target.gvWriteStatus = null;
    target.subSend = null;

    // Removing the listeners releases the views' hold on the captured target.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewSubSend.setOnClickListener(null);
    viewSubSend = null;

    this.target = null;
  }
}
