/*
 * Looks up PaySuccessActivity's back button, title and order detail text views by id and stores
 * them in its fields; no click listeners are attached. unbind clears those fields and then the
 * target, and a second call throws IllegalStateException. Each lookup requires its id to be in the
 * layout with the stated view type.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PaySuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // common_back gets no listener here and is only stored.
    target.common_back = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'common_back'", LinearLayout.class);
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    // Each findRequiredViewAsType call casts to the named class, so a view of another type at that
    // id fails when binding.
    target.order_detail_no = Utils.findRequiredViewAsType(source, R.id.order_detail_no, "field 'order_detail_no'", TextView.class);
    target.order_detail_pay_name = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_name, "field 'order_detail_pay_name'", TextView.class);
    target.order_detail_date = Utils.findRequiredViewAsType(source, R.id.order_detail_date, "field 'order_detail_date'", TextView.class);
    target.order_detail_number = Utils.findRequiredViewAsType(source, R.id.order_detail_number, "field 'order_detail_number'", TextView.class);
    target.order_detail_car_infomation = Utils.findRequiredViewAsType(source, R.id.order_detail_car_infomation, "field 'order_detail_car_infomation'", TextView.class);
    target.order_detail_spec = Utils.findRequiredViewAsType(source, R.id.order_detail_spec, "field 'order_detail_spec'", TextView.class);
    target.order_detail_prise = Utils.findRequiredViewAsType(source, R.id.order_detail_prise, "field 'order_detail_prise'", TextView.class);
    target.order_detail_totel = Utils.findRequiredViewAsType(source, R.id.order_detail_totel, "field 'order_detail_totel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only fields are cleared; there are no listeners to detach because none were set.
    target.common_back = null;
    target.common_title = null;
    target.order_detail_no = null;
    target.order_detail_pay_name = null;
    target.order_detail_date = null;
    target.order_detail_number = null;
    target.order_detail_car_infomation = null;
    target.order_detail_spec = null;
    target.order_detail_prise = null;
    target.order_detail_totel = null;

    // Clearing target makes any later unbind call throw.
    this.target = null;
  }
}
