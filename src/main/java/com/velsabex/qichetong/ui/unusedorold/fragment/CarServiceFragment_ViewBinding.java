/*
 * Butter Knife binding for CarServiceFragment: the constructor looks up the list view and the
 * pull-to-refresh layout by id and stores them in the fragment, and unbind sets both back to null.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class CarServiceFragment_ViewBinding<T extends CarServiceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarServiceFragment_ViewBinding(T target, View source) {
    // Both ids must exist in source, or the lookup throws.
    this.target = target;

    target.newsPullListView = Utils.findRequiredViewAsType(source, R.id.news_pullListView, "field 'newsPullListView'", ListView.class);
    target.newsPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.news_pullToRefreshLayout, "field 'newsPullToRefreshLayout'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsPullListView = null;
    target.newsPullToRefreshLayout = null;

    // Cleared last so a repeat call hits the check above.
    this.target = null;
  }
}
