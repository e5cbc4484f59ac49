/*
 * Binds NewcarTuangouFragment's two list views: the constructor looks each one up by id in the
 * source view and assigns it to the target's fields, and unbind nulls those fields and the target
 * reference. Because unbind clears target, a second call throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;

public class NewcarTuangouFragment_ViewBinding<T extends NewcarTuangouFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewcarTuangouFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.newcartuangouPullListView = Utils.findRequiredViewAsType(source, R.id.newcartuangou_pullListView, "field 'newcartuangouPullListView'", PullListView.class);
    target.newcartuangouPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newcartuangou_pullToRefreshLayout, "field 'newcartuangouPullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newcartuangouPullListView = null;
    target.newcartuangouPullToRefreshLayout = null;

    this.target = null;
  }
}
