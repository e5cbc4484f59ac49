/*
 * Binds NewcarTuijianFragment's list, spring layout and maintenance image to views in the source
 * view, and routes image clicks to the fragment's onViewClicked through a debounced listener.
 * unbind() clears the fields and detaches that listener, and it can be called only once after
 * construction.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class NewcarTuijianFragment_ViewBinding<T extends NewcarTuijianFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable view separately so its listener can still be removed after
   * target.gotoBaoyang is nulled.
   */
  private View viewGotoBaoyang;

  @UiThread
  public NewcarTuijianFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.newsPullListView = Utils.findRequiredViewAsType(source, R.id.news_pullListView, "field 'newsPullListView'", ListView.class);
    target.newsPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.news_pullToRefreshLayout, "field 'newsPullToRefreshLayout'", SpringView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.goto_baoyang, "field 'gotoBaoyang' and method 'onViewClicked'");
    target.gotoBaoyang = Utils.castView(view, R.id.goto_baoyang, "field 'gotoBaoyang'", ImageView.class);
    viewGotoBaoyang = view;
    // Debouncing collapses quick repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsPullListView = null;
    target.newsPullToRefreshLayout = null;
    target.gotoBaoyang = null;

    // The anonymous listener captures target, so it is detached to release the fragment.
    viewGotoBaoyang.setOnClickListener(null);
    viewGotoBaoyang = null;

    this.target = null;
  }
}
