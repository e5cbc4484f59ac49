/*
 * Connects an UpkeepZixunFragment to its list view and its SpringView refresh container by looking
 * both up by id in the source view and storing them in the fragment's fields. unbind later nulls
 * those fields and drops the target, so the fragment no longer holds the destroyed views.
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

public class UpkeepZixunFragment_ViewBinding<T extends UpkeepZixunFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UpkeepZixunFragment_ViewBinding(T target, View source) {
    this.target = target;
      

      
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // ListView, so a layout change fails at bind time, not at first use.
    target.newsPullListView = Utils.findRequiredViewAsType(source, R.id.news_pullListView, "field 'newsPullListView'", ListView.class);
      

      
    target.newsPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.news_pullToRefreshLayout, "field 'newsPullToRefreshLayout'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      

    target.newsPullListView = null;
      

    target.newsPullToRefreshLayout = null;
      

    // Clearing the target last is what makes the guard above catch a repeated unbind.
    this.target = null;
  }
}
