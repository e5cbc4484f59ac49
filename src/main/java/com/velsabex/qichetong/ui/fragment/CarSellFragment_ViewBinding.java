/*
 * Finds CarSellFragment's news ListView and SpringView in a root view and stores them in the
 * fragment's fields. unbind nulls both fields and drops the target, after which another unbind
 * throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class CarSellFragment_ViewBinding<T extends CarSellFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarSellFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // expected class.
    target.newsPullListView = Utils.findRequiredViewAsType(source, R.id.news_pullListView, "field 'newsPullListView'", ListView.class);
    target.newsPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.news_pullToRefreshLayout, "field 'newsPullToRefreshLayout'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsPullListView = null;
    target.newsPullToRefreshLayout = null;

    this.target = null;
  }
}
