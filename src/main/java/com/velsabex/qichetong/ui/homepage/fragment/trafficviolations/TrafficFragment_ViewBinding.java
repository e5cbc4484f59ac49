/*
 * Binds TrafficFragment's WebView and its back LinearLayout to the fragment's fields by id when
 * the fragment's onCreateView calls ButterKnife.bind. It throws an exception naming the field if
 * an id is missing. unbind, called from onDestroyView, nulls both fields and then target, so a
 * second call throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.homepage.fragment.trafficviolations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class TrafficFragment_ViewBinding<T extends TrafficFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrafficFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.weizhangWebview = Utils.findRequiredViewAsType(source, R.id.weizhang_webview, "field 'weizhangWebview'", WebView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.weizhang_back, "field 'back'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weizhangWebview = null;
    target.back = null;

    this.target = null;
  }
}
