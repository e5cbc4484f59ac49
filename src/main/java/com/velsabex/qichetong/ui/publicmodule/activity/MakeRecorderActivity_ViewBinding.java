/*
 * Binds MakeRecorderActivity's recorder view and shoot button by id, and forwards debounced
 * shoot-button clicks to the activity's onClick. unbind nulls both fields, removes the click
 * listener from the stored button view and drops the target. Calling unbind twice throws
 * IllegalStateException.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.view.MovieRecorderView;

public class MakeRecorderActivity_ViewBinding<T extends MakeRecorderActivity> implements Unbinder {
  protected T target;

  private View viewShootButton;

  @UiThread
  public MakeRecorderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup fails unless the view under this id is a MovieRecorderView.
    target.movieRecorderView = Utils.findRequiredViewAsType(source, R.id.movieRecorderView, "field 'movieRecorderView'", MovieRecorderView.class);
    View view = Utils.findRequiredView(source, R.id.shoot_button, "field 'shootButton' and method 'onClick'");
    target.shootButton = Utils.castView(view, R.id.shoot_button, "field 'shootButton'", Button.class);
    viewShootButton = view;
    // The click goes to the activity's onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.movieRecorderView = null;
    target.shootButton = null;

    // The listener is removed through viewShootButton, because target.shootButton has already been
    // set to null above.
    viewShootButton.setOnClickListener(null);
    viewShootButton = null;

    this.target = null;
  }
}
