/*
 * Binds the single player view of the live-details layout to LiveDetailsActivity.liveSurface and
 * checks its type. unbind clears that field. A second unbind throws, because target is already
 * null.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.velsabex.qichetong.R;

public class LiveDetailsActivity_ViewBinding<T extends LiveDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LiveDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.liveSurface = Utils.findRequiredViewAsType(source, R.id.live_surface, "field 'liveSurface'", AliyunVodPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.liveSurface = null;

    this.target = null;
  }
}
