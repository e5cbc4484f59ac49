/*
 * Connects NewcarResultActivity's fields to views found by id in a source view: the back button,
 * the title, the pull list, its refresh layout and the status-bar spacer nssBarFix. The spacer is
 * kept as a plain View because no type is requested for it. Clicks on common_back reach
 * onViewClicked through a debouncing listener, and a missing or mistyped view throws during
 * binding with the field named in the message.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;

public class NewcarResultActivity_ViewBinding<T extends NewcarResultActivity> implements Unbinder {
  protected T target;

  private View commonBackView;

  @UiThread
  public NewcarResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.newresultPullListView = Utils.findRequiredViewAsType(source, R.id.newresult_pullListView, "field 'newresultPullListView'", PullListView.class);
    target.newresultPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newresult_pullToRefreshLayout, "field 'newresultPullToRefreshLayout'", PullToRefreshLayout.class);
    target.nssBarFix = Utils.findRequiredView(source, R.id.nss_bar_fix, "field 'nssBarFix'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clears the five fields and the back button's listener before target, so any later call fails
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.newresultPullListView = null;
    target.newresultPullToRefreshLayout = null;
    target.nssBarFix = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
