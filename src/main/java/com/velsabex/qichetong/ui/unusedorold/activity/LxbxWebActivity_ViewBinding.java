/*
 * Binds LxbxWebActivity's views to its fields and wires two of them for clicks. The constructor
 * looks up six views, and common_back and sharetxt each get a debouncing listener that forwards
 * the clicked view to the target's single onViewClicked(View) method. unbind nulls the fields,
 * detaches both listeners and drops the target, and it may run only once.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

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

public class LxbxWebActivity_ViewBinding<T extends LxbxWebActivity> implements Unbinder {
  protected T target;

  private View commonBackView;

  /**
   * Kept next to commonBackView so unbind can detach the second listener as well.
   */
  private View sharetxtView;

  @UiThread
  public LxbxWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so one handler receives clicks from the back view
        // and from the share text, with the view as its only way to know which was tapped.
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // findRequiredViewAsType combines the lookup and the type check, so news_details_videoplayer
    // must be a JCVideoPlayerStandard in the layout or binding fails.
    target.newsDetailsVideoplayer = Utils.findRequiredViewAsType(source, R.id.news_details_videoplayer, "field 'newsDetailsVideoplayer'", JCVideoPlayerStandard.class);
    target.newsVedioLinear = Utils.findRequiredViewAsType(source, R.id.news_vedio_linear, "field 'newsVedioLinear'", LinearLayout.class);
    target.wvLoading = Utils.findRequiredViewAsType(source, R.id.wv_loading, "field 'wvLoading'", WebView.class);
    // The local view variable is reused; its earlier value is already stored in commonBackView, so
    // overwriting it here loses nothing.
    view = Utils.findRequiredView(source, R.id.sharetxt, "field 'sharetxt' and method 'onViewClicked'");
    target.sharetxt = Utils.castView(view, R.id.sharetxt, "field 'sharetxt'", TextView.class);
    sharetxtView = view;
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
    target.commonBack = null;
    target.commonTitle = null;
    target.newsDetailsVideoplayer = null;
    target.newsVedioLinear = null;
    target.wvLoading = null;
    target.sharetxt = null;

    // Each stored view has its listener cleared before the reference is dropped, so neither can
    // call into the released target.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    sharetxtView.setOnClickListener(null);
    sharetxtView = null;

    this.target = null;
  }
}
