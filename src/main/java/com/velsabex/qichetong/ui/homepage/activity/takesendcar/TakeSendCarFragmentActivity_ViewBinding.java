/*
 * Wires the activity's back control to its onViewClicked handler and undoes that wiring on
 * request. The constructor finds the view under the given root and keeps it here so that unbind
 * can later detach the listener. unbind then drops both the view and the target.
 */
package com.velsabex.qichetong.ui.homepage.activity.takesendcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class TakeSendCarFragmentActivity_ViewBinding<T extends TakeSendCarFragmentActivity> implements Unbinder {
  protected T target;

  private View commonBackView;

  @UiThread
  public TakeSendCarFragmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
    commonBackView = view;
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
    // A null target means unbind already ran, so a second call throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
