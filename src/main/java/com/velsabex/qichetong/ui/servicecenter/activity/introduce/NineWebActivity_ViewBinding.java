/*
 * Wires NineWebActivity's views in the constructor and undoes that in unbind, which may run only
 * once. Four views are looked up and stored in the activity's fields. Three more only get a
 * debounced click listener that calls onViewClicked with the clicked view. Those three are kept
 * here so unbind can remove their listeners.
 */
package com.velsabex.qichetong.ui.servicecenter.activity.introduce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Binds NineWebActivity's views by id and routes clicks on its buttons to onViewClicked.
 */
public class NineWebActivity_ViewBinding<T extends NineWebActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these is held only to clear its listener in unbind; the activity has no field for it.
   */
  private View viewCommonBack;
  private View viewNinePhoneWeb;
  private View viewNineZaixianWeb;

  @UiThread
  public NineWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an error naming the field when the id is missing or the view
    // has another type, so the layout must contain all these ids with matching types.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.nineDetailsVideoplayer = Utils.findRequiredViewAsType(source, R.id.nine_details_videoplayer, "field 'nineDetailsVideoplayer'", JCVideoPlayerStandard.class);
    target.nineVedioLinear = Utils.findRequiredViewAsType(source, R.id.nine_vedio_linear, "field 'nineVedioLinear'", LinearLayout.class);
    target.ninewebLoading = Utils.findRequiredViewAsType(source, R.id.nineweb_loading, "field 'ninewebLoading'", WebView.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
    viewCommonBack = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share one handler, which has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nine_phone_web, "method 'onViewClicked'");
    viewNinePhoneWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nine_zaixian_web, "method 'onViewClicked'");
    viewNineZaixianWeb = view;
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.nineDetailsVideoplayer = null;
    target.nineVedioLinear = null;
    target.ninewebLoading = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewNinePhoneWeb.setOnClickListener(null);
    viewNinePhoneWeb = null;
    viewNineZaixianWeb.setOnClickListener(null);
    viewNineZaixianWeb = null;

    this.target = null;
  }
}
