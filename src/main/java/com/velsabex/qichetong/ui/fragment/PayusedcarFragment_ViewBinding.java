/*
 * Fills and clears the four view fields of PayusedcarFragment. The constructor finds moren_radio,
 * chazhao_radio, the radio group and the content frame in the source view by id; each lookup fails
 * if the view is missing or has another type. unbind nulls all four fields and then the kept
 * target. A repeated unbind throws IllegalStateException, because the target is already null.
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

public class PayusedcarFragment_ViewBinding<T extends PayusedcarFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PayusedcarFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.morenRadio = Utils.findRequiredViewAsType(source, R.id.moren_radio, "field 'morenRadio'", RadioButton.class);
    target.chazhaoRadio = Utils.findRequiredViewAsType(source, R.id.chazhao_radio, "field 'chazhaoRadio'", RadioButton.class);
    target.payusedcarRadiogroup = Utils.findRequiredViewAsType(source, R.id.payusedcar_radiogroup, "field 'payusedcarRadiogroup'", RadioGroup.class);
    target.payusedcarContent = Utils.findRequiredViewAsType(source, R.id.payusedcar_content, "field 'payusedcarContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.morenRadio = null;
    target.chazhaoRadio = null;
    target.payusedcarRadiogroup = null;
    target.payusedcarContent = null;

    this.target = null;
  }
}
