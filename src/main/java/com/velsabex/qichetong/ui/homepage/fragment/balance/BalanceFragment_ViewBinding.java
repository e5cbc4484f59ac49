/*
 * Connects the fragment's annotated view fields to views in the inflated layout and clears them
 * again. The constructor looks up each of the nine ids in source and assigns each view, cast to
 * the field's type, to the matching field on target. unbind sets those fields and its own target
 * reference to null.
 */
package com.velsabex.qichetong.ui.homepage.fragment.balance;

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

public class BalanceFragment_ViewBinding<T extends BalanceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BalanceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when an id is missing
    // or the view has another type, so the layout must contain every one of these ids.
    target.carRootView = Utils.findRequiredViewAsType(source, R.id.car_root_view, "field 'carRootView'", RelativeLayout.class);
    target.carPic = Utils.findRequiredViewAsType(source, R.id.car_pic, "field 'carPic'", ImageView.class);
    target.carInfo = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'carInfo'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.carMileage = Utils.findRequiredViewAsType(source, R.id.car_mileage, "field 'carMileage'", TextView.class);
    target.moreCar = Utils.findRequiredViewAsType(source, R.id.more_car, "field 'moreCar'", ImageView.class);
    target.car_balance_list = Utils.findRequiredViewAsType(source, R.id.car_balance_list, "field 'car_balance_list'", ListView.class);
    target.empty_page = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'empty_page'", LinearLayout.class);
    target.empty_page_text = Utils.findRequiredViewAsType(source, R.id.empty_page_text, "field 'empty_page_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once;
    // BalanceFragment calls it from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carRootView = null;
    target.carPic = null;
    target.carInfo = null;
    target.carNumber = null;
    target.carMileage = null;
    target.moreCar = null;
    target.car_balance_list = null;
    target.empty_page = null;
    target.empty_page_text = null;

    this.target = null;
  }
}
