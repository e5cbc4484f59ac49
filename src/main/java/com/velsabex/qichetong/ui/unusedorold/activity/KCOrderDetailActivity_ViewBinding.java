/*
 * Finds the eleven views of the order-detail layout by id and stores them in
 * KCOrderDetailActivity's fields, checking each one against its expected widget type. unbind nulls
 * the same fields. No listeners are attached here, because the activity sets its own click
 * listeners in setListener.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class KCOrderDetailActivity_ViewBinding<T extends KCOrderDetailActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; after that, null marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public KCOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the field if the id is missing or the
    // view has another type. A layout change that drops or retypes a view therefore shows up here,
    // when binding.
    target.common_back = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'common_back'", LinearLayout.class);
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.car_number = Utils.findRequiredViewAsType(source, R.id.kc_order_detail_number, "field 'car_number'", TextView.class);
    target.car_logo = Utils.findRequiredViewAsType(source, R.id.kc_order_detail_logo, "field 'car_logo'", ImageView.class);
    target.car_infomation = Utils.findRequiredViewAsType(source, R.id.kc_order_detail_infomation, "field 'car_infomation'", TextView.class);
    target.keep_car_order_store = Utils.findRequiredViewAsType(source, R.id.keep_car_order_store, "field 'keep_car_order_store'", TextView.class);
    target.keep_car_order_name = Utils.findRequiredViewAsType(source, R.id.keep_car_order_name, "field 'keep_car_order_name'", TextView.class);
    target.keep_car_order_desc = Utils.findRequiredViewAsType(source, R.id.keep_car_order_desc, "field 'keep_car_order_desc'", TextView.class);
    target.keep_car_order_prise = Utils.findRequiredViewAsType(source, R.id.keep_car_order_prise, "field 'keep_car_order_prise'", TextView.class);
    target.keep_car_order_spec = Utils.findRequiredViewAsType(source, R.id.keep_car_order_spec, "field 'keep_car_order_spec'", TextView.class);
    // Binds the order-detail pay id to keep_car_mall_detail_pay, the field that the activity's pay
    // listener is attached to.
    target.keep_car_mall_detail_pay = Utils.findRequiredViewAsType(source, R.id.keep_car_order_detail_pay, "field 'keep_car_mall_detail_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.common_back = null;
    target.common_title = null;
    target.car_number = null;
    target.car_logo = null;
    target.car_infomation = null;
    target.keep_car_order_store = null;
    target.keep_car_order_name = null;
    target.keep_car_order_desc = null;
    target.keep_car_order_prise = null;
    target.keep_car_order_spec = null;
    target.keep_car_mall_detail_pay = null;

    this.target = null;
  }
}
