/*
 * Binds six view fields of a KeepCarMallFragment to views found by id in a source view when it is
 * constructed, and clears those same fields when unbind is called. The binding keeps a reference
 * to the target until unbind nulls it, so each instance can be unbound only once.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class KeepCarMallFragment_ViewBinding<T extends KeepCarMallFragment> implements Unbinder {
  protected T target;

  @UiThread
  public KeepCarMallFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so a layout mismatch fails at construction instead of leaving a null field.
    target.balance_relativeLayout = Utils.findRequiredViewAsType(source, R.id.balance_relativeLayout, "field 'balance_relativeLayout'", RelativeLayout.class);
    target.balance_number = Utils.findRequiredViewAsType(source, R.id.balance_number, "field 'balance_number'", TextView.class);
    target.car_logo = Utils.findRequiredViewAsType(source, R.id.car_logo, "field 'car_logo'", ImageView.class);
    target.car_infomation = Utils.findRequiredViewAsType(source, R.id.car_infomation, "field 'car_infomation'", TextView.class);
    target.car_balance_list = Utils.findRequiredViewAsType(source, R.id.car_balance_list, "field 'car_balance_list'", ListView.class);
    target.empty_page = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'empty_page'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here because the target reference was cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.balance_relativeLayout = null;
    target.balance_number = null;
    target.car_logo = null;
    target.car_infomation = null;
    target.car_balance_list = null;
    target.empty_page = null;

    this.target = null;
  }
}
