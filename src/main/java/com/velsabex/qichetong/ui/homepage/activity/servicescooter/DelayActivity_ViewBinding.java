/*
 * Connects a DelayActivity to the views of its inflated layout. The constructor looks up each view
 * by ID under the given source view, casts it and stores it in one of the activity's sixteen
 * fields. It also sends clicks on five views to the activity's single onClick method. Because all
 * five clicks reach the same method, onClick gets the clicked view and must tell them apart, for
 * example by ID. The binding keeps its own references to the clickable views, so unbind can remove
 * their listeners after clearing the activity's fields. Each binding may be unbound only once.
 */
package com.velsabex.qichetong.ui.homepage.activity.servicescooter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.view.servicescooter.ScooterCarDateView;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;

public class DelayActivity_ViewBinding<T extends DelayActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is caught.
   */
  protected T target;

  /**
   * Kept apart from target.insurancePriceTitle so that unbind can still remove the listener after
   * that field has been cleared.
   */
  private View viewInsurancePriceTitle;

  private View viewServicePriceTitle;

  private View viewCouponChoose;

  private View viewSubmitBtn;

  /**
   * card_choose has no matching field in the activity, so this is the only reference unbind can
   * use to remove its listener.
   */
  private View viewCardChoose;

  /**
   * Runs on the main thread once the layout is inflated; source is the root of that layout. A
   * required lookup throws, naming the field or method, if the ID is missing under source.
   * castView throws if the view has another type. So a layout edit that drops or changes one of
   * these views fails here, at bind time.
   */
  @UiThread
  public DelayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.returnTitle = Utils.findRequiredViewAsType(source, R.id.return_title, "field 'returnTitle'", HavePicTextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", ScooterCarDateView.class);
    target.defaultPriceTitle = Utils.findRequiredViewAsType(source, R.id.default_price_title, "field 'defaultPriceTitle'", HavePicTextView.class);
    target.defaultPriceLayout = Utils.findRequiredViewAsType(source, R.id.default_price_layout, "field 'defaultPriceLayout'", LinearLayout.class);
    target.priceTitle = Utils.findRequiredViewAsType(source, R.id.price_title, "field 'priceTitle'", HavePicTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both, so a
    // missing view reports every binding that depends on it.
    View view = Utils.findRequiredView(source, R.id.insurance_price_title, "field 'insurancePriceTitle' and method 'onClick'");
    target.insurancePriceTitle = Utils.castView(view, R.id.insurance_price_title, "field 'insurancePriceTitle'", HavePicTextView.class);
    viewInsurancePriceTitle = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so onClick is not called twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.insurancePrice = Utils.findRequiredViewAsType(source, R.id.insurance_price, "field 'insurancePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_price_title, "field 'servicePriceTitle' and method 'onClick'");
    target.servicePriceTitle = Utils.castView(view, R.id.service_price_title, "field 'servicePriceTitle'", HavePicTextView.class);
    viewServicePriceTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", TextView.class);
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'couponTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_choose, "field 'couponChoose' and method 'onClick'");
    target.couponChoose = Utils.castView(view, R.id.coupon_choose, "field 'couponChoose'", HavePicTextView.class);
    viewCouponChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.otherServiceTitle = Utils.findRequiredViewAsType(source, R.id.other_service_title, "field 'otherServiceTitle'", HavePicTextView.class);
    target.serviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.service_recycler_view, "field 'serviceRecyclerView'", RecyclerView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click, so the view is found but never cast or stored in the activity.
    view = Utils.findRequiredView(source, R.id.card_choose, "method 'onClick'");
    viewCardChoose = view;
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
    // Fails on a second call, because the end of this method sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returnTitle = null;
    target.dateView = null;
    target.defaultPriceTitle = null;
    target.defaultPriceLayout = null;
    target.priceTitle = null;
    target.price = null;
    target.insurancePriceTitle = null;
    target.insurancePrice = null;
    target.servicePriceTitle = null;
    target.servicePrice = null;
    target.couponTitle = null;
    target.couponChoose = null;
    target.otherServiceTitle = null;
    target.serviceRecyclerView = null;
    target.payMoney = null;
    target.submitBtn = null;

    // Each anonymous listener holds the activity through target, so removing the listeners stops
    // these views from keeping the activity reachable.
    viewInsurancePriceTitle.setOnClickListener(null);
    viewInsurancePriceTitle = null;
    viewServicePriceTitle.setOnClickListener(null);
    viewServicePriceTitle = null;
    viewCouponChoose.setOnClickListener(null);
    viewCouponChoose = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewCardChoose.setOnClickListener(null);
    viewCardChoose = null;

    // Cleared last, so that the check at the top catches any later unbind.
    this.target = null;
  }
}
