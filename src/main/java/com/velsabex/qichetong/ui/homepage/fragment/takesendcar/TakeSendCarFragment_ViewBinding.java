/*
 * Binds the six views of TakeSendCarFragment's layout to the fragment's fields by id: a button
 * row, three radio buttons, their radio group and a content frame. Nothing here handles clicks.
 * The constructor does every lookup against the given root and throws an exception naming the
 * field if an id is missing or has the wrong view type. unbind nulls the same fields and then
 * target, so a second unbind throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.homepage.fragment.takesendcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class TakeSendCarFragment_ViewBinding<T extends TakeSendCarFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TakeSendCarFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.butLayout = Utils.findRequiredViewAsType(source, R.id.take_send_car_but_layout, "field 'butLayout'", LinearLayout.class);
    target.takeCarRadio = Utils.findRequiredViewAsType(source, R.id.take_car_radio, "field 'takeCarRadio'", RadioButton.class);
    target.sendCarRadio = Utils.findRequiredViewAsType(source, R.id.send_car_radio, "field 'sendCarRadio'", RadioButton.class);
    target.historySearchRadio = Utils.findRequiredViewAsType(source, R.id.history_search_radio, "field 'historySearchRadio'", RadioButton.class);
    // The radio group is looked up by its own id, separately from the three buttons above, so
    // nothing here checks that they are its children.
    target.takeGiveCarRadiogroup = Utils.findRequiredViewAsType(source, R.id.take_send_car_radiogroup, "field 'takeGiveCarRadiogroup'", RadioGroup.class);
    target.takeGiveCarContent = Utils.findRequiredViewAsType(source, R.id.take_send_car_content, "field 'takeGiveCarContent'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.butLayout = null;
    target.takeCarRadio = null;
    target.sendCarRadio = null;
    target.historySearchRadio = null;
    target.takeGiveCarRadiogroup = null;
    target.takeGiveCarContent = null;

    this.target = null;
  }
}
