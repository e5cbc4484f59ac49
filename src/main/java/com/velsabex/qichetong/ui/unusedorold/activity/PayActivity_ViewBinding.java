/*
 * Binds PayActivity's order summary views, payment option views and check boxes to its fields.
 * Taps on the pay button and on each of the three pay_state views all go to one handler,
 * onViewClicked(View), which receives the tapped view so it can tell them apart. unbind clears
 * every field and listener and then the target, so it can run only once. Each lookup requires its
 * id to be present in the layout with the stated view type.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields are set to null.
   */
  private View viewPay;

  private View viewPayStateAlipay;

  private View viewPayStateWchat;

  private View viewPayStateUppay;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found, cast into the target's field, stored and
    // then given its listener, in that order.
    View view;
    // common_back is bound as a field only, with no click handler attached here.
    target.common_back = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'common_back'", LinearLayout.class);
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.pay_orderno = Utils.findRequiredViewAsType(source, R.id.pay_orderno, "field 'pay_orderno'", TextView.class);
    target.pay_order_date = Utils.findRequiredViewAsType(source, R.id.pay_order_date, "field 'pay_order_date'", TextView.class);
    target.pay_order_prise = Utils.findRequiredViewAsType(source, R.id.pay_order_prise, "field 'pay_order_prise'", TextView.class);
    target.pay_order_message = Utils.findRequiredViewAsType(source, R.id.pay_order_message, "field 'pay_order_message'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    viewPay = view;
    // Passes the tapped view through, so the single handler can check its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_state_alipay, "field 'pay_state_alipay' and method 'onViewClicked'");
    target.pay_state_alipay = Utils.castView(view, R.id.pay_state_alipay, "field 'pay_state_alipay'", RelativeLayout.class);
    viewPayStateAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_state_wchat, "field 'pay_state_wchat' and method 'onViewClicked'");
    target.pay_state_wchat = Utils.castView(view, R.id.pay_state_wchat, "field 'pay_state_wchat'", RelativeLayout.class);
    viewPayStateWchat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_state_uppay, "field 'pay_state_uppay' and method 'onViewClicked'");
    target.pay_state_uppay = Utils.castView(view, R.id.pay_state_uppay, "field 'pay_state_uppay'", RelativeLayout.class);
    viewPayStateUppay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check boxes get no listener here; only pay and the three pay_state views receive clicks.
    target.choose_upay = Utils.findRequiredViewAsType(source, R.id.choose_upay, "field 'choose_upay'", CheckBox.class);
    target.choose_wxpay = Utils.findRequiredViewAsType(source, R.id.choose_wxpay, "field 'choose_wxpay'", CheckBox.class);
    target.choose_alipay = Utils.findRequiredViewAsType(source, R.id.choose_alipay, "field 'choose_alipay'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.common_back = null;
    target.common_title = null;
    target.pay_orderno = null;
    target.pay_order_date = null;
    target.pay_order_prise = null;
    target.pay_order_message = null;
    target.pay = null;
    target.pay_state_alipay = null;
    target.pay_state_wchat = null;
    target.pay_state_uppay = null;
    target.choose_upay = null;
    target.choose_wxpay = null;
    target.choose_alipay = null;

    // Listeners are removed through the stored views, because the target's matching fields are
    // already null at this point.
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewPayStateAlipay.setOnClickListener(null);
    viewPayStateAlipay = null;
    viewPayStateWchat.setOnClickListener(null);
    viewPayStateWchat = null;
    viewPayStateUppay.setOnClickListener(null);
    viewPayStateUppay = null;

    this.target = null;
  }
}
