/*
 * Fills the two annotated view fields of a LinkedMeActivity from a source view in the constructor,
 * and unbind clears them again along with its own reference to the activity.
 */
package com.velsabex.qichetong.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class LinkedMeActivity_ViewBinding<T extends LinkedMeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LinkedMeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.linkedBtn = Utils.findRequiredViewAsType(source, R.id.linked_btn, "field 'linkedBtn'", Button.class);
    target.linkedText = Utils.findRequiredViewAsType(source, R.id.linked_text, "field 'linkedText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linkedBtn = null;
    target.linkedText = null;

    this.target = null;
  }
}
