/*
 * Connects KCMallDetailActivity's @BindView fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id in source and casts the view to the field's
 * declared type. unbind nulls the same fields and drops target, so a second unbind throws
 * IllegalStateException.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class KCMallDetailActivity_ViewBinding<T extends KCMallDetailActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, which the guard in unbind checks.
   */
  protected T target;

  @UiThread
  public KCMallDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another type,
    // and the quoted field name labels that error; ids and types must match the annotations in the
    // activity.
    target.common_back = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'common_back'", LinearLayout.class);
    target.keep_car_mall_spec_layout = Utils.findRequiredViewAsType(source, R.id.keep_car_mall_spec_layout, "field 'keep_car_mall_spec_layout'", LinearLayout.class);
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.car_number = Utils.findRequiredViewAsType(source, R.id.kc_detail_number, "field 'car_number'", TextView.class);
    target.car_logo = Utils.findRequiredViewAsType(source, R.id.kc_detail_logo, "field 'car_logo'", ImageView.class);
    target.kc_detail_icon = Utils.findRequiredViewAsType(source, R.id.kc_detail_icon, "field 'kc_detail_icon'", ImageView.class);
    target.car_infomation = Utils.findRequiredViewAsType(source, R.id.kc_detail_infomation, "field 'car_infomation'", TextView.class);
    target.keep_car_mall_store = Utils.findRequiredViewAsType(source, R.id.keep_car_mall_store, "field 'keep_car_mall_store'", TextView.class);
    target.keep_car_mall_store_layout = Utils.findRequiredViewAsType(source, R.id.keep_car_mall_store_layout, "field 'keep_car_mall_store_layout'", LinearLayout.class);
    target.keep_car_mall_detail_pay = Utils.findRequiredViewAsType(source, R.id.keep_car_mall_detail_pay, "field 'keep_car_mall_detail_pay'", TextView.class);
    target.kc_detail_desc = Utils.findRequiredViewAsType(source, R.id.kc_detail_desc, "field 'kc_detail_desc'", TextView.class);
    target.kc_detail_title = Utils.findRequiredViewAsType(source, R.id.kc_detail_title, "field 'kc_detail_title'", TextView.class);
    target.kc_detail_price = Utils.findRequiredViewAsType(source, R.id.kc_detail_price, "field 'kc_detail_price'", TextView.class);
    target.keep_car_mall_spec = Utils.findRequiredViewAsType(source, R.id.keep_car_mall_spec, "field 'keep_car_mall_spec'", TextView.class);
    target.keep_car_mall_detail_agree = Utils.findRequiredViewAsType(source, R.id.keep_car_mall_detail_agree, "field 'keep_car_mall_detail_agree'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be collected after the layout is discarded; any later use
    // of them in the activity finds null.
    target.common_back = null;
    target.keep_car_mall_spec_layout = null;
    target.common_title = null;
    target.car_number = null;
    target.car_logo = null;
    target.kc_detail_icon = null;
    target.car_infomation = null;
    target.keep_car_mall_store = null;
    target.keep_car_mall_store_layout = null;
    target.keep_car_mall_detail_pay = null;
    target.kc_detail_desc = null;
    target.kc_detail_title = null;
    target.kc_detail_price = null;
    target.keep_car_mall_spec = null;
    target.keep_car_mall_detail_agree = null;

    this.target = null;
  }
}
