/*
 * Binds a screen holding a list view, the common_back layout, two text views, a check box, a
 * button and two linear layouts onto the activity's fields. Only common_back gets a listener, and
 * it calls the no-argument onViewClicked. unbind mirrors the constructor and may run only once.
 */
package com.velsabex.qichetong.ui.mine.activity.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class TraceActivity_ViewBinding<T extends TraceActivity> implements Unbinder {
  protected T target;

  private View viewCommonBack;

  /**
   * The lookups run in sequence, and the first missing or mistyped id throws and stops binding, so
   * any later fields stay unset.
   */
  @UiThread
  public TraceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvTrace = Utils.findRequiredViewAsType(source, R.id.lvTrace, "field 'lvTrace'", ListView.class);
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
    target.complaintContent = Utils.findRequiredViewAsType(source, R.id.complaint_content, "field 'complaintContent'", TextView.class);
    // These views get no listener from this binding, only their references.
    target.all_choose = Utils.findRequiredViewAsType(source, R.id.all_choose, "field 'all_choose'", CheckBox.class);
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", Button.class);
    target.linerlayout = Utils.findRequiredViewAsType(source, R.id.linerlayout, "field 'linerlayout'", LinearLayout.class);
    target.all_choose_layout = Utils.findRequiredViewAsType(source, R.id.all_choose_layout, "field 'all_choose_layout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvTrace = null;
    target.commonBack = null;
    target.commonTitle = null;
    target.complaintContent = null;
    target.all_choose = null;
    target.evaluate = null;
    target.linerlayout = null;
    target.all_choose_layout = null;

    // common_back is the only view with a listener, so it is the only one detached. Detaching it
    // drops the listener's hold on the activity.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
