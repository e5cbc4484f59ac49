/*
 * Fills and clears the four view fields of NewJinrongFragment. The constructor finds the two radio
 * buttons, the radio group and the content frame by id in the source view; each lookup fails if
 * the id is missing or the view has another type. unbind sets all four fields and the kept target
 * to null. A second unbind throws IllegalStateException because target is already null.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class NewJinrongFragment_ViewBinding<T extends NewJinrongFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewJinrongFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.cheliangdaiRadio = Utils.findRequiredViewAsType(source, R.id.cheliangdai_radio, "field 'cheliangdaiRadio'", RadioButton.class);
    target.zonghedaiRadio = Utils.findRequiredViewAsType(source, R.id.zonghedai_radio, "field 'zonghedaiRadio'", RadioButton.class);
    target.newjinrongRadiogroup = Utils.findRequiredViewAsType(source, R.id.newjinrong_radiogroup, "field 'newjinrongRadiogroup'", RadioGroup.class);
    target.newjinrongContent = Utils.findRequiredViewAsType(source, R.id.newjinrong_content, "field 'newjinrongContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cheliangdaiRadio = null;
    target.zonghedaiRadio = null;
    target.newjinrongRadiogroup = null;
    target.newjinrongContent = null;

    this.target = null;
  }
}
