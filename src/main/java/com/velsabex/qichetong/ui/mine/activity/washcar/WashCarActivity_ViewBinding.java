/*
 * Binds WashCarActivity's title, list, empty-state text and back button, following ButterKnife's
 * pattern. The constructor resolves each required view from source into the activity's fields and
 * routes back-button clicks to onViewClicked through a debouncing listener. unbind clears the
 * fields and the listener and throws if it is called a second time.
 */
package com.velsabex.qichetong.ui.mine.activity.washcar;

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

public class WashCarActivity_ViewBinding<T extends WashCarActivity> implements Unbinder {
  protected T target;

  private View viewCommonBack;

  @UiThread
  public WashCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves two purposes: the view is cast into the commonBack field and also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    // castView throws if common_back is not a LinearLayout, so the layout's root type for the back
    // button must match.
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks reach onViewClicked without the view, so the handler cannot tell which view fired
        // it.
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.wash_car_listView, "field 'listView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks bindings that are already cleared; calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.listView = null;
    target.emptyView = null;

    // Detaching the listener releases the anonymous class's hold on target before the reference is
    // dropped.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
