/*
 * Wires SaleysedcarFragment to its layout: the constructor finds three required TextViews in the
 * source view, stores each in the fragment's field, and routes their clicks to the fragment's
 * onViewClicked with the clicked view, so that method must tell the three apart by id. unbind()
 * undoes this and clears target, after which a second call throws.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

/**
 * Binds SaleysedcarFragment's views by id and routes clicks on its buttons to onViewClicked.
 */
public class SaleysedcarFragment_ViewBinding<T extends SaleysedcarFragment> implements Unbinder {
  protected T target;

  /**
   * The raw views are kept here so unbind() can remove their listeners after the fragment's fields
   * have been nulled.
   */
  private View viewYuyueMaiche;
  private View viewMianfeiZixun;
  private View viewLoveCarEvaluate;

  @UiThread
  public SaleysedcarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.yuyue_maiche, "field 'yuyueMaiche' and method 'onViewClicked'");
    target.yuyueMaiche = Utils.castView(view, R.id.yuyue_maiche, "field 'yuyueMaiche'", TextView.class);
    viewYuyueMaiche = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mianfei_zixun, "field 'mianfeiZixun' and method 'onViewClicked'");
    target.mianfeiZixun = Utils.castView(view, R.id.mianfei_zixun, "field 'mianfeiZixun'", TextView.class);
    viewMianfeiZixun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.love_car_evaluate, "field 'loveCarEvaluate' and method 'onViewClicked'");
    target.loveCarEvaluate = Utils.castView(view, R.id.love_car_evaluate, "field 'loveCarEvaluate'", TextView.class);
    viewLoveCarEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yuyueMaiche = null;
    target.mianfeiZixun = null;
    target.loveCarEvaluate = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    viewYuyueMaiche.setOnClickListener(null);
    viewYuyueMaiche = null;
    viewMianfeiZixun.setOnClickListener(null);
    viewMianfeiZixun = null;
    viewLoveCarEvaluate.setOnClickListener(null);
    viewLoveCarEvaluate = null;

    this.target = null;
  }
}
