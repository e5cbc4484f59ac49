/*
 * Connects UpkeepTijianFragment's ArcProgress and TextView fields to its layout and routes clicks
 * on the text to onViewClicked. unbind nulls both fields, removes the click listener and drops
 * target, so a second unbind throws.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.czp.library.ArcProgress;
import com.velsabex.qichetong.R;

public class UpkeepTijianFragment_ViewBinding<T extends UpkeepTijianFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener even after target's field has been nulled.
   */
  private View viewUpkeepProgressText;

  @UiThread
  public UpkeepTijianFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.upkeepProgress = Utils.findRequiredViewAsType(source, R.id.upkeep_Progress, "field 'upkeepProgress'", ArcProgress.class);
    View view;
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.upkeep_Progress_text, "field 'upkeepProgressText' and method 'onViewClicked'");
    target.upkeepProgressText = Utils.castView(view, R.id.upkeep_Progress_text, "field 'upkeepProgressText'", TextView.class);
    viewUpkeepProgressText = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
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

    target.upkeepProgress = null;
    target.upkeepProgressText = null;

    // Removing the listener stops a click after unbind from reaching a released fragment.
    viewUpkeepProgressText.setOnClickListener(null);
    viewUpkeepProgressText = null;

    this.target = null;
  }
}
