/*
 * Connects a ScooterCarActivity to its layout. The constructor finds each required view inside
 * source, stores it in the activity's matching field, and gives the five clickable views listeners
 * that all call target.onClick. ButterKnife.bind on that activity locates this class by its name.
 * unbind reverses the work by nulling the fields, removing the listeners and dropping the target,
 * after which a second unbind throws.
 */
package com.velsabex.qichetong.ui.homepage.activity.scootercar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class ScooterCarActivity_ViewBinding<T extends ScooterCarActivity> implements Unbinder {
  /**
   * Held until unbind so the binding can clear the activity's fields; null afterwards.
   */
  protected T target;

  /**
   * Clicked views are kept separately, since common_back has no field in the activity and unbind
   * needs each view to remove its listener.
   */
  private View viewCarRootView;

  private View viewScooterCarInfo;

  private View viewApplyCar;

  private View viewGetOrder;

  private View viewCommonBack;

  @UiThread
  public ScooterCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view has another type, so a layout missing one of these ids fails at bind
    // time.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // Views that are both a field and a click target are found once, cast separately, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.car_root_view, "field 'carRootView' and method 'onClick'");
    target.carRootView = Utils.castView(view, R.id.car_root_view, "field 'carRootView'", RelativeLayout.class);
    viewCarRootView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a quick double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carPic = Utils.findRequiredViewAsType(source, R.id.car_pic, "field 'carPic'", ImageView.class);
    target.carInfo = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'carInfo'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.carMileage = Utils.findRequiredViewAsType(source, R.id.car_mileage, "field 'carMileage'", TextView.class);
    target.moreCar = Utils.findRequiredViewAsType(source, R.id.more_car, "field 'moreCar'", ImageView.class);
    target.ruleTitle = Utils.findRequiredViewAsType(source, R.id.rule_title, "field 'ruleTitle'", TextView.class);
    target.ruleContent = Utils.findRequiredViewAsType(source, R.id.rule_content, "field 'ruleContent'", TextView.class);
    target.promptContent = Utils.findRequiredViewAsType(source, R.id.prompt_content, "field 'promptContent'", TextView.class);
    target.orderInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_info_layout, "field 'orderInfoLayout'", LinearLayout.class);
    target.txtOrderShop = Utils.findRequiredViewAsType(source, R.id.txtOrderShop, "field 'txtOrderShop'", TextView.class);
    target.txtOrderNum = Utils.findRequiredViewAsType(source, R.id.txtOrderNum, "field 'txtOrderNum'", TextView.class);
    target.txtOrderStart = Utils.findRequiredViewAsType(source, R.id.txtOrderStart, "field 'txtOrderStart'", TextView.class);
    target.txtOrderEnd = Utils.findRequiredViewAsType(source, R.id.txtOrderEnd, "field 'txtOrderEnd'", TextView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scooter_car_info, "field 'scooterCarInfo' and method 'onClick'");
    target.scooterCarInfo = Utils.castView(view, R.id.scooter_car_info, "field 'scooterCarInfo'", TextView.class);
    viewScooterCarInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_car, "field 'applyCar' and method 'onClick'");
    target.applyCar = Utils.castView(view, R.id.apply_car, "field 'applyCar'", TextView.class);
    viewApplyCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_order, "field 'getOrder' and method 'onClick'");
    target.getOrder = Utils.castView(view, R.id.get_order, "field 'getOrder'", TextView.class);
    viewGetOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // common_back is only a click target; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since the last step sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its view references once unbound.
    target.commonTitle = null;
    target.carRootView = null;
    target.carPic = null;
    target.carInfo = null;
    target.carNumber = null;
    target.carMileage = null;
    target.moreCar = null;
    target.ruleTitle = null;
    target.ruleContent = null;
    target.promptContent = null;
    target.orderInfoLayout = null;
    target.txtOrderShop = null;
    target.txtOrderNum = null;
    target.txtOrderStart = null;
    target.txtOrderEnd = null;
    target.noOrder = null;
    target.scooterCarInfo = null;
    target.applyCar = null;
    target.getOrder = null;

    // Listeners are removed before the view references are cleared, so no click after unbind can
    // reach the activity.
    viewCarRootView.setOnClickListener(null);
    viewCarRootView = null;
    viewScooterCarInfo.setOnClickListener(null);
    viewScooterCarInfo = null;
    viewApplyCar.setOnClickListener(null);
    viewApplyCar = null;
    viewGetOrder.setOnClickListener(null);
    viewGetOrder = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
