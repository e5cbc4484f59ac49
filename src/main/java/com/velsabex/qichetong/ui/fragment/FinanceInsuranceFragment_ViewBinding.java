/*
 * Wires the finance fragment's views: the constructor finds three radio buttons, their radio
 * group, three image views and a content frame in the inflated view and stores each in the
 * matching field of the target fragment, and unbind clears those fields again. Construction must
 * come before unbind, and unbind may run only once per binding.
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

public class FinanceInsuranceFragment_ViewBinding<T extends FinanceInsuranceFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public FinanceInsuranceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent or the view has another type, the library
    // throws, and the message includes the quoted field name.
    target.xinchejinrongRadio = Utils.findRequiredViewAsType(source, R.id.xinchejinrong_radio, "field 'xinchejinrongRadio'", RadioButton.class);
    target.ershouchejinrongRadio = Utils.findRequiredViewAsType(source, R.id.ershouchejinrong_radio, "field 'ershouchejinrongRadio'", RadioButton.class);
    target.youxuanRadio = Utils.findRequiredViewAsType(source, R.id.youxuan_radio, "field 'youxuanRadio'", RadioButton.class);
    target.financeRadiogroup = Utils.findRequiredViewAsType(source, R.id.finance_radiogroup, "field 'financeRadiogroup'", RadioGroup.class);
    target.financePic1 = Utils.findRequiredViewAsType(source, R.id.finance_pic1, "field 'financePic1'", ImageView.class);
    target.financePic2 = Utils.findRequiredViewAsType(source, R.id.finance_pic2, "field 'financePic2'", ImageView.class);
    target.financePic3 = Utils.findRequiredViewAsType(source, R.id.finance_pic3, "field 'financePic3'", ImageView.class);
    target.financeContent = Utils.findRequiredViewAsType(source, R.id.finance_content, "field 'financeContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xinchejinrongRadio = null;
    target.ershouchejinrongRadio = null;
    target.youxuanRadio = null;
    target.financeRadiogroup = null;
    target.financePic1 = null;
    target.financePic2 = null;
    target.financePic3 = null;
    target.financeContent = null;

    this.target = null;
  }
}
