/*
 * Fills AssessmentCenterActivity's title, empty-state text, SpringView, RecyclerView and
 * BalanceIndicator fields from required views in source and nulls them in unbind(); no click
 * listeners are attached, so there are no extra views to keep.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.view.zqrview.BalanceIndicator;

public class AssessmentCenterActivity_ViewBinding<T extends AssessmentCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AssessmentCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class; the title
    // field comes from the shared common_title id.
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyView'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.balanceIndicator = Utils.findRequiredViewAsType(source, R.id.balance_indicator, "field 'balanceIndicator'", BalanceIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.emptyView = null;
    target.springView = null;
    target.recyclerView = null;
    target.balanceIndicator = null;

    // Clearing target is what makes the next unbind() throw.
    this.target = null;
  }
}
