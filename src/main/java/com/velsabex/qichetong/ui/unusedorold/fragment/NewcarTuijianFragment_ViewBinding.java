/*
 * Binds NewcarTuijianFragment's list, spring layout and go-to image, and wires that image's click
 * to the target's onViewClicked. The constructor keeps the clicked view so unbind can remove its
 * listener, then unbind nulls every bound field and the target, and a repeat call throws.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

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
   * Kept only so unbind can detach the click listener from the same view it was set on.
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
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so onViewClicked is not called twice for one rapid double tap.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsPullListView = null;
    target.newsPullToRefreshLayout = null;
    target.gotoBaoyang = null;

    // Clearing the listener drops the anonymous listener's reference to the target fragment.
    viewGotoBaoyang.setOnClickListener(null);
    viewGotoBaoyang = null;

    this.target = null;
  }
}
