/*
 * Connects UpkeepFragment's ten @BindView fields to views in its inflated layout and later
 * disconnects them. The constructor looks each id up in source and writes the typed view into the
 * matching field of target. unbind nulls the same ten fields and then drops target, so each
 * binding can be unbound once.
 */
package com.velsabex.qichetong.ui.fragment;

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

public class UpkeepFragment_ViewBinding<T extends UpkeepFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. It doubles as the marker that unbind has not run yet.
   */
  protected T target;

  @UiThread
  public UpkeepFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing from source or
    // the view is not a RadioButton.
    target.zixunRadio = Utils.findRequiredViewAsType(source, R.id.zixun_radio, "field 'zixunRadio'", RadioButton.class);
    target.tijianRadio = Utils.findRequiredViewAsType(source, R.id.tijian_radio, "field 'tijianRadio'", RadioButton.class);
    target.shisuanRadio = Utils.findRequiredViewAsType(source, R.id.shisuan_radio, "field 'shisuanRadio'", RadioButton.class);
    target.yuyueRadio = Utils.findRequiredViewAsType(source, R.id.yuyue_radio, "field 'yuyueRadio'", RadioButton.class);
    target.upkeepRadiogroup = Utils.findRequiredViewAsType(source, R.id.upkeep_radiogroup, "field 'upkeepRadiogroup'", RadioGroup.class);
    target.upkeepArrowsPic1 = Utils.findRequiredViewAsType(source, R.id.upkeep_arrows_pic1, "field 'upkeepArrowsPic1'", ImageView.class);
    target.upkeepArrowsPic2 = Utils.findRequiredViewAsType(source, R.id.upkeep_arrows_pic2, "field 'upkeepArrowsPic2'", ImageView.class);
    target.upkeepArrowsPic3 = Utils.findRequiredViewAsType(source, R.id.upkeep_arrows_pic3, "field 'upkeepArrowsPic3'", ImageView.class);
    target.upkeepArrowsPic4 = Utils.findRequiredViewAsType(source, R.id.upkeep_arrows_pic4, "field 'upkeepArrowsPic4'", ImageView.class);
    target.upKeepContent = Utils.findRequiredViewAsType(source, R.id.up_keep_content, "field 'upKeepContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zixunRadio = null;
    target.tijianRadio = null;
    target.shisuanRadio = null;
    target.yuyueRadio = null;
    target.upkeepRadiogroup = null;
    target.upkeepArrowsPic1 = null;
    target.upkeepArrowsPic2 = null;
    target.upkeepArrowsPic3 = null;
    target.upkeepArrowsPic4 = null;
    target.upKeepContent = null;

    // Cleared last, after the fields, so the guard above sees a finished unbind.
    this.target = null;
  }
}
