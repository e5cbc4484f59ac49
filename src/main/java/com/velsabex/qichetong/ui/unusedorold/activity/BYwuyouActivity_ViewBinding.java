/*
 * Binds BYwuyouActivity's status-bar placeholder, back button, title and product list to views
 * found in the source view. It also sends back-button clicks to the activity's onViewClicked
 * through a debounced listener. unbind() nulls these fields and removes the listener, and a second
 * unbind throws.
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

public class BYwuyouActivity_ViewBinding<T extends BYwuyouActivity> implements Unbinder {
  protected T target;

  private View viewCommonBack;

  @UiThread
  public BYwuyouActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The placeholder is bound as a plain View with no cast, since the activity only needs its
    // position for the status bar.
    target.myuyueBarFix = Utils.findRequiredView(source, R.id.bywy_bar_fix, "field 'myuyueBarFix'");
    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    viewCommonBack = view;
    // Debouncing keeps a double tap on back from calling finish twice in quick succession.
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
    // This check is what makes unbind single-use: the target is set to null at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myuyueBarFix = null;
    target.commonBack = null;
    target.commonTitle = null;
    target.myYuyueListView = null;

    // The listener references the activity, so it is cleared here before the view reference is
    // dropped.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
