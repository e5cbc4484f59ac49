/*
 * Looks up the required vedio_content FrameLayout when constructed and nulls that field again in
 * unbind(), which can run only once.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

/**
 * Binds VelsaBexFragment's views by id.
 */
public class VelsaBexFragment_ViewBinding<T extends VelsaBexFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VelsaBexFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if vedio_content is missing or is not a FrameLayout.
    target.vedioContent = Utils.findRequiredViewAsType(source, R.id.vedio_content, "field 'vedioContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vedioContent = null;

    this.target = null;
  }
}
