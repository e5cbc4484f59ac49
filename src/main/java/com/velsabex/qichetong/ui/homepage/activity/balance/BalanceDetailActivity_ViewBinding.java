/*
 * Connects the views of a balance detail layout to fields of a BalanceDetailActivity through
 * ButterKnife's Unbinder contract, and routes taps on four of those views to the activity's
 * onViewClicked. The constructor looks up each view by id inside source, casts it to the field's
 * type and stores it on target. For the four clickable views it also keeps its own reference so it
 * can detach their listeners later. unbind must run once, after binding: it nulls the target's
 * fields, clears the four listeners and drops target, and a second call throws.
 */
package com.velsabex.qichetong.ui.homepage.activity.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BalanceDetailActivity_ViewBinding<T extends BalanceDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, so a null here means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * This field and the three View fields below hold the clickable views apart from target, because
   * unbind nulls the activity's fields before it removes the listeners.
   */
  private View commonBackView;

  private View detailCallPhoneView;

  private View detailGotoPayView;

  private View detailGotoKefuView;

  @UiThread
  public BalanceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description string, if source has no view with this id,
    // so a layout missing any bound id fails at bind time and not later with a null field.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'common_back' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws if the view is of another
    // type.
    target.common_back = Utils.castView(view, R.id.common_back, "field 'common_back'", LinearLayout.class);
    commonBackView = view;
    // All four click handlers forward to the same onViewClicked, which must tell the views apart
    // by the view it receives, for example by its id; DebouncingOnClickListener swallows a repeat
    // tap that comes before clicks are enabled again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_call_phone, "field 'detail_call_phone' and method 'onViewClicked'");
    target.detail_call_phone = Utils.castView(view, R.id.detail_call_phone, "field 'detail_call_phone'", LinearLayout.class);
    detailCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are display-only, so findRequiredViewAsType looks up and casts in one
    // step, and no listener or extra reference is kept.
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.detail_order_number = Utils.findRequiredViewAsType(source, R.id.detail_order_number, "field 'detail_order_number'", TextView.class);
    target.detail_order_date = Utils.findRequiredViewAsType(source, R.id.detail_order_date, "field 'detail_order_date'", TextView.class);
    target.detail_total_money = Utils.findRequiredViewAsType(source, R.id.detail_total_money, "field 'detail_total_money'", TextView.class);
    target.detail_discount = Utils.findRequiredViewAsType(source, R.id.detail_discount, "field 'detail_discount'", TextView.class);
    target.detail_money = Utils.findRequiredViewAsType(source, R.id.detail_money, "field 'detail_money'", TextView.class);
    target.detail_state = Utils.findRequiredViewAsType(source, R.id.detail_state, "field 'detail_state'", TextView.class);
    target.detail_employee_name = Utils.findRequiredViewAsType(source, R.id.detail_employee_name, "field 'detail_employee_name'", TextView.class);
    target.detail_employee_mobile = Utils.findRequiredViewAsType(source, R.id.detail_employee_mobile, "field 'detail_employee_mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_goto_pay, "field 'detail_goto_pay' and method 'onViewClicked'");
    target.detail_goto_pay = Utils.castView(view, R.id.detail_goto_pay, "field 'detail_goto_pay'", TextView.class);
    detailGotoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_goto_kefu, "field 'detail_goto_kefu' and method 'onViewClicked'");
    target.detail_goto_kefu = Utils.castView(view, R.id.detail_goto_kefu, "field 'detail_goto_kefu'", LinearLayout.class);
    detailGotoKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.click_icon = Utils.findRequiredViewAsType(source, R.id.click_icon, "field 'click_icon'", ImageView.class);
    target.car_logo = Utils.findRequiredViewAsType(source, R.id.car_logo, "field 'car_logo'", CircleImageView.class);
    target.car_brand_text = Utils.findRequiredViewAsType(source, R.id.car_brand_text, "field 'car_brand_text'", TextView.class);
    target.car_series_text = Utils.findRequiredViewAsType(source, R.id.car_series_text, "field 'car_series_text'", TextView.class);
    target.car_trim_text = Utils.findRequiredViewAsType(source, R.id.car_trim_text, "field 'car_trim_text'", TextView.class);
    target.car_mileage_text = Utils.findRequiredViewAsType(source, R.id.car_mileage_text, "field 'car_mileage_text'", TextView.class);
    target.car_number_text = Utils.findRequiredViewAsType(source, R.id.car_number_text, "field 'car_number_text'", TextView.class);
    target.detail_order_shop = Utils.findRequiredViewAsType(source, R.id.detail_order_shop, "field 'detail_order_shop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws here instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are nulled, the activity holds no view references, and any use of them
    // afterwards throws NullPointerException.
    target.common_back = null;
    target.detail_call_phone = null;
    target.common_title = null;
    target.detail_order_number = null;
    target.detail_order_date = null;
    target.detail_total_money = null;
    target.detail_discount = null;
    target.detail_money = null;
    target.detail_state = null;
    target.detail_employee_name = null;
    target.detail_employee_mobile = null;
    target.detail_goto_pay = null;
    target.detail_goto_kefu = null;
    target.click_icon = null;
    target.car_logo = null;
    target.car_brand_text = null;
    target.car_series_text = null;
    target.car_trim_text = null;
    target.car_mileage_text = null;
    target.car_number_text = null;
    target.detail_order_shop = null;

    // The saved View references are used here because the target's fields were nulled above;
    // without this step the anonymous listeners, which capture target, would stay attached to the
    // views.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    detailCallPhoneView.setOnClickListener(null);
    detailCallPhoneView = null;
    detailGotoPayView.setOnClickListener(null);
    detailGotoPayView = null;
    detailGotoKefuView.setOnClickListener(null);
    detailGotoKefuView = null;

    // Cleared last, so the guard at the top rejects any later call.
    this.target = null;
  }
}
