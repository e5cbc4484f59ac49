/*
 * Binds MaintainFragment's two radio buttons, radio group, two arrow images and content frame from
 * the inflated view. unbind sets all six fields to null and may only be called once.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class MaintainFragment_ViewBinding<T extends MaintainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MaintainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the field description appears in that error.
    target.maintenanceRadio = Utils.findRequiredViewAsType(source, R.id.maintenance_radio, "field 'maintenanceRadio'", RadioButton.class);
    target.metalplateRadio = Utils.findRequiredViewAsType(source, R.id.metalplate_radio, "field 'metalplateRadio'", RadioButton.class);
    target.maintainRadiogroup = Utils.findRequiredViewAsType(source, R.id.maintain_radiogroup, "field 'maintainRadiogroup'", RadioGroup.class);
    target.maintainArrowsPic1 = Utils.findRequiredViewAsType(source, R.id.maintain_arrows_pic1, "field 'maintainArrowsPic1'", ImageView.class);
    target.maintainArrowsPic2 = Utils.findRequiredViewAsType(source, R.id.maintain_arrows_pic2, "field 'maintainArrowsPic2'", ImageView.class);
    target.maintainContent = Utils.findRequiredViewAsType(source, R.id.maintain_content, "field 'maintainContent'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, every bound field on the fragment is null until the next bind.
    target.maintenanceRadio = null;
    target.metalplateRadio = null;
    target.maintainRadiogroup = null;
    target.maintainArrowsPic1 = null;
    target.maintainArrowsPic2 = null;
    target.maintainContent = null;

    // Clearing target marks these bindings as released.
    this.target = null;
  }
}
