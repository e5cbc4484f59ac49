/*
 * Finds two radio buttons, a radio group, a frame layout and a linear layout under source and
 * stores them on the fragment. No click listeners are set, so unbind only nulls those five fields
 * and then target.
 */
package com.velsabex.qichetong.ui.interactive.fragment.main;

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

public class RepairFragment_ViewBinding<T extends RepairFragment> implements Unbinder {
  protected T target;

  /**
   * If any of the five ids is missing from source or bound to another view type, construction
   * throws IllegalStateException.
   */
  @UiThread
  public RepairFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fabiaoRadio = Utils.findRequiredViewAsType(source, R.id.fabiao_radio, "field 'fabiaoRadio'", RadioButton.class);
    target.cheyouRadio = Utils.findRequiredViewAsType(source, R.id.cheyou_radio, "field 'cheyouRadio'", RadioButton.class);
    target.hudongRadiogroup = Utils.findRequiredViewAsType(source, R.id.hudong_radiogroup, "field 'hudongRadiogroup'", RadioGroup.class);
    target.hudongContent = Utils.findRequiredViewAsType(source, R.id.hudong_content, "field 'hudongContent'", FrameLayout.class);
    target.repairToolbar = Utils.findRequiredViewAsType(source, R.id.repair_toolbar, "field 'repairToolbar'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the last line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fabiaoRadio = null;
    target.cheyouRadio = null;
    target.hudongRadiogroup = null;
    target.hudongContent = null;
    target.repairToolbar = null;

    this.target = null;
  }
}
