/*
 * Binds NewCarBrandListActivity's views for ButterKnife. The constructor looks up each annotated
 * id in source, casts it, and stores it in the activity's field. It also routes back-button clicks
 * through a debouncing listener to onViewClicked. The required-view lookups fail with an exception
 * if an id is missing or has the wrong type. unbind reverses all of this once.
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

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class NewCarBrandListActivity_ViewBinding<T extends NewCarBrandListActivity> implements Unbinder {
  protected T target;

  private View commonBackView;

  @UiThread
  public NewCarBrandListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    // The back view is kept so unbind can detach its click listener.
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.myYuyueListView = Utils.findRequiredViewAsType(source, R.id.nc_listView, "field 'myYuyueListView'", ListView.class);
    target.myYuyueSpringview = Utils.findRequiredViewAsType(source, R.id.nc_springview, "field 'myYuyueSpringview'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.commonBack = null;
    target.commonTitle = null;
    target.myYuyueListView = null;
    target.myYuyueSpringview = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
