/*
 * Looks up YcWuYouActivity's annotated views in a given root view, assigns them to the activity's
 * fields and sends back-button clicks to onViewClicked. unbind reverses this and can run only
 * once.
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

public class YcWuYouActivity_ViewBinding<T extends YcWuYouActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewCommonBack;

  @UiThread
  public YcWuYouActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.myuyueBarFix = Utils.findRequiredView(source, R.id.bywy_bar_fix, "field 'myuyueBarFix'");
    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    viewCommonBack = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.myYuyueListView = Utils.findRequiredViewAsType(source, R.id.bywy_listView, "field 'myYuyueListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myuyueBarFix = null;
    target.commonBack = null;
    target.commonTitle = null;
    target.myYuyueListView = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
