/*
 * Wires the order-detail screen's layout into ScooterCarOrderInfoActivity. The constructor looks
 * up each view by resource id, stores it in the activity's field and attaches click handlers to
 * five action buttons, and unbind later reverses all of it. Lookups go through ButterKnife's
 * Utils, which throw IllegalStateException naming the field when an id is absent or has the wrong
 * type, so the layout must contain every id listed here. The views form groups: order header, car
 * info, pickup and return shops, base prices, delay, advance and overdue charges, and the button
 * bar. The binding must be created after the layout is set and unbound at most once.
 */
package com.velsabex.qichetong.ui.homepage.activity.servicescooter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.view.servicescooter.ScooterCarDateView;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;

public class ScooterCarOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, which also marks the binding as
   * cleared so that a second unbind fails.
   */
  private ScooterCarOrderInfoActivity target;

  /**
   * The five button views are kept here, apart from the activity's fields, so unbind can still
   * detach their click listeners after it has nulled the activity's references.
   */
  private View delayBtnView;
  private View payBtnView;
  private View cancelBtnView;
  private View returnCarBtnView;
  private View finishBtnView;

  /**
   * Shortcut for activities that uses the window's decor view as the search root. The content view
   * must already be set, otherwise the required lookups throw.
   */
  public ScooterCarOrderInfoActivity_ViewBinding(ScooterCarOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is looked up, so a view outside it is reported as
   * missing.
   */
  public ScooterCarOrderInfoActivity_ViewBinding(final ScooterCarOrderInfoActivity target,
      View source) {
    this.target = target;

    // Reused holder for each button. Each button is looked up once as a plain View so that the
    // same instance can be cast into the field and also given a listener.
    View view;
    // Each findRequiredViewAsType call finds the view by id and casts it to the given class. The
    // quoted text appears only in the exception message, when the id is missing or the cast fails.
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.carInfoView = Utils.findRequiredViewAsType(source, R.id.car_info_view, "field 'carInfoView'", LinearLayout.class);
    target.carPic = Utils.findRequiredViewAsType(source, R.id.car_pic, "field 'carPic'", ImageView.class);
    target.carInfo = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'carInfo'", TextView.class);
    target.carDesc = Utils.findRequiredViewAsType(source, R.id.car_desc, "field 'carDesc'", TextView.class);
    // dateView and the HavePicTextView titles use app-specific view classes, so the layout must
    // declare those exact types at these ids or the cast fails.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", ScooterCarDateView.class);
    target.takeCarShopTitle = Utils.findRequiredViewAsType(source, R.id.take_car_shop_title, "field 'takeCarShopTitle'", HavePicTextView.class);
    target.takeCarShop = Utils.findRequiredViewAsType(source, R.id.take_car_shop, "field 'takeCarShop'", TextView.class);
    target.takeCarShopAddress = Utils.findRequiredViewAsType(source, R.id.take_car_shop_address, "field 'takeCarShopAddress'", TextView.class);
    target.sendCarShopTitle = Utils.findRequiredViewAsType(source, R.id.send_car_shop_title, "field 'sendCarShopTitle'", HavePicTextView.class);
    target.sendCarShop = Utils.findRequiredViewAsType(source, R.id.send_car_shop, "field 'sendCarShop'", TextView.class);
    target.sendCarShopAddress = Utils.findRequiredViewAsType(source, R.id.send_car_shop_address, "field 'sendCarShopAddress'", TextView.class);
    // Base price block: each charge has a title view and an amount view. A RecyclerView holds
    // service items, and a discounts block holds coupon and total views.
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.basicPriceTitle = Utils.findRequiredViewAsType(source, R.id.basic_price_title, "field 'basicPriceTitle'", HavePicTextView.class);
    target.rentPriceTitle = Utils.findRequiredViewAsType(source, R.id.rent_price_title, "field 'rentPriceTitle'", TextView.class);
    target.rentPrice = Utils.findRequiredViewAsType(source, R.id.rent_price, "field 'rentPrice'", TextView.class);
    target.insurancePriceTitle = Utils.findRequiredViewAsType(source, R.id.insurance_price_title, "field 'insurancePriceTitle'", TextView.class);
    target.insurancePrice = Utils.findRequiredViewAsType(source, R.id.insurance_price, "field 'insurancePrice'", TextView.class);
    target.servicePriceTitle = Utils.findRequiredViewAsType(source, R.id.service_price_title, "field 'servicePriceTitle'", TextView.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", TextView.class);
    target.tidyPriceTitle = Utils.findRequiredViewAsType(source, R.id.tidy_price_title, "field 'tidyPriceTitle'", TextView.class);
    target.tidyPrice = Utils.findRequiredViewAsType(source, R.id.tidy_price, "field 'tidyPrice'", TextView.class);
    target.othersPriceTitle = Utils.findRequiredViewAsType(source, R.id.others_price_title, "field 'othersPriceTitle'", TextView.class);
    target.othersPrice = Utils.findRequiredViewAsType(source, R.id.others_price, "field 'othersPrice'", TextView.class);
    target.serviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.service_recycler_view, "field 'serviceRecyclerView'", RecyclerView.class);
    target.discountsLayout = Utils.findRequiredViewAsType(source, R.id.discounts_layout, "field 'discountsLayout'", LinearLayout.class);
    target.couponPriceTitle = Utils.findRequiredViewAsType(source, R.id.coupon_price_title, "field 'couponPriceTitle'", HavePicTextView.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
    target.countTitle = Utils.findRequiredViewAsType(source, R.id.count_title, "field 'countTitle'", TextView.class);
    target.countPrice = Utils.findRequiredViewAsType(source, R.id.count_price, "field 'countPrice'", TextView.class);
    // Delay block repeats the base-price pattern with delay-prefixed ids and has its own service
    // list and discount views.
    target.delayLayout = Utils.findRequiredViewAsType(source, R.id.delay_layout, "field 'delayLayout'", LinearLayout.class);
    target.delayTitle = Utils.findRequiredViewAsType(source, R.id.delay_title, "field 'delayTitle'", HavePicTextView.class);
    target.delayDaysTitle = Utils.findRequiredViewAsType(source, R.id.delay_days_title, "field 'delayDaysTitle'", TextView.class);
    target.delayDays = Utils.findRequiredViewAsType(source, R.id.delay_days, "field 'delayDays'", TextView.class);
    target.delayRentPriceTitle = Utils.findRequiredViewAsType(source, R.id.delay_rent_price_title, "field 'delayRentPriceTitle'", TextView.class);
    target.delayRentPrice = Utils.findRequiredViewAsType(source, R.id.delay_rent_price, "field 'delayRentPrice'", TextView.class);
    target.delayInsurancePriceTitle = Utils.findRequiredViewAsType(source, R.id.delay_insurance_price_title, "field 'delayInsurancePriceTitle'", TextView.class);
    target.delayInsurancePrice = Utils.findRequiredViewAsType(source, R.id.delay_insurance_price, "field 'delayInsurancePrice'", TextView.class);
    target.delayServicePriceTitle = Utils.findRequiredViewAsType(source, R.id.delay_service_price_title, "field 'delayServicePriceTitle'", TextView.class);
    target.delayServicePrice = Utils.findRequiredViewAsType(source, R.id.delay_service_price, "field 'delayServicePrice'", TextView.class);
    target.delayOthersPriceTitle = Utils.findRequiredViewAsType(source, R.id.delay_others_price_title, "field 'delayOthersPriceTitle'", TextView.class);
    target.delayServiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.delay_service_recycler_view, "field 'delayServiceRecyclerView'", RecyclerView.class);
    target.delayDiscountsLayout = Utils.findRequiredViewAsType(source, R.id.delay_discounts_layout, "field 'delayDiscountsLayout'", LinearLayout.class);
    target.delayCouponPriceTitle = Utils.findRequiredViewAsType(source, R.id.delay_coupon_price_title, "field 'delayCouponPriceTitle'", HavePicTextView.class);
    target.delayCouponPrice = Utils.findRequiredViewAsType(source, R.id.delay_coupon_price, "field 'delayCouponPrice'", TextView.class);
    target.delayCountTitle = Utils.findRequiredViewAsType(source, R.id.delay_count_title, "field 'delayCountTitle'", TextView.class);
    target.delayCountPrice = Utils.findRequiredViewAsType(source, R.id.delay_count_price, "field 'delayCountPrice'", TextView.class);
    // Advance block carries only days and rent. The overdue block that follows has days, rent,
    // insurance, service and a total, with no discount views.
    target.advanceLayout = Utils.findRequiredViewAsType(source, R.id.advance_layout, "field 'advanceLayout'", LinearLayout.class);
    target.advanceTitle = Utils.findRequiredViewAsType(source, R.id.advance_title, "field 'advanceTitle'", HavePicTextView.class);
    target.advanceDaysTitle = Utils.findRequiredViewAsType(source, R.id.advance_days_title, "field 'advanceDaysTitle'", TextView.class);
    target.advanceDays = Utils.findRequiredViewAsType(source, R.id.advance_days, "field 'advanceDays'", TextView.class);
    target.advanceRentPriceTitle = Utils.findRequiredViewAsType(source, R.id.advance_rent_price_title, "field 'advanceRentPriceTitle'", TextView.class);
    target.advanceRentPrice = Utils.findRequiredViewAsType(source, R.id.advance_rent_price, "field 'advanceRentPrice'", TextView.class);
    target.overdueLayout = Utils.findRequiredViewAsType(source, R.id.overdue_layout, "field 'overdueLayout'", LinearLayout.class);
    target.overdueTitle = Utils.findRequiredViewAsType(source, R.id.overdue_title, "field 'overdueTitle'", HavePicTextView.class);
    target.overdueDaysTitle = Utils.findRequiredViewAsType(source, R.id.overdue_days_title, "field 'overdueDaysTitle'", TextView.class);
    target.overdueDays = Utils.findRequiredViewAsType(source, R.id.overdue_days, "field 'overdueDays'", TextView.class);
    target.overdueRentPriceTitle = Utils.findRequiredViewAsType(source, R.id.overdue_rent_price_title, "field 'overdueRentPriceTitle'", TextView.class);
    target.overdueRentPrice = Utils.findRequiredViewAsType(source, R.id.overdue_rent_price, "field 'overdueRentPrice'", TextView.class);
    target.overdueInsurancePriceTitle = Utils.findRequiredViewAsType(source, R.id.overdue_insurance_price_title, "field 'overdueInsurancePriceTitle'", TextView.class);
    target.overdueInsurancePrice = Utils.findRequiredViewAsType(source, R.id.overdue_insurance_price, "field 'overdueInsurancePrice'", TextView.class);
    target.overdueServicePriceTitle = Utils.findRequiredViewAsType(source, R.id.overdue_service_price_title, "field 'overdueServicePriceTitle'", TextView.class);
    target.overdueServicePrice = Utils.findRequiredViewAsType(source, R.id.overdue_service_price, "field 'overdueServicePrice'", TextView.class);
    target.overdueCountTitle = Utils.findRequiredViewAsType(source, R.id.overdue_count_title, "field 'overdueCountTitle'", TextView.class);
    target.overdueCountPrice = Utils.findRequiredViewAsType(source, R.id.overdue_count_price, "field 'overdueCountPrice'", TextView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    // The description names both the field and the onClick method because a missing id would break
    // both the field and the click handling.
    view = Utils.findRequiredView(source, R.id.delay_btn, "field 'delayBtn' and method 'onClick'");
    target.delayBtn = Utils.castView(view, R.id.delay_btn, "field 'delayBtn'", TextView.class);
    delayBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's posted
    // reset has run on the main thread, which guards against double taps. doClick is reached only
    // for clicks that pass this check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five buttons forward to the same onClick, so the activity must tell them apart by
        // the clicked view, for example by its id.
        target.onClick(clickedView);
      }
    });
    // Pay, cancel, return-car and finish buttons follow the same three steps as the delay button:
    // look up, store in both the activity field and the keeper field, attach a forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_car_btn, "field 'returnCarBtn' and method 'onClick'");
    target.returnCarBtn = Utils.castView(view, R.id.return_car_btn, "field 'returnCarBtn'", TextView.class);
    returnCarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Releases the views held by the activity and detaches button listeners. It may run only once
   * per binding.
   */
  @Override
  public void unbind() {
    ScooterCarOrderInfoActivity target = this.target;
    // Guards against a double unbind: the first call nulls this.target, so a second call finds
    // null and throws instead of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the binding no longer references the activity even
    // if a later step throws.
    this.target = null;

    // Each field set in the constructor is reset here. A field added to the constructor needs a
    // matching null here, or the activity keeps holding that view.
    target.orderLayout = null;
    target.orderNumber = null;
    target.orderStatus = null;
    target.carInfoView = null;
    target.carPic = null;
    target.carInfo = null;
    target.carDesc = null;
    target.dateView = null;
    target.takeCarShopTitle = null;
    target.takeCarShop = null;
    target.takeCarShopAddress = null;
    target.sendCarShopTitle = null;
    target.sendCarShop = null;
    target.sendCarShopAddress = null;
    target.priceLayout = null;
    target.basicPriceTitle = null;
    target.rentPriceTitle = null;
    target.rentPrice = null;
    target.insurancePriceTitle = null;
    target.insurancePrice = null;
    target.servicePriceTitle = null;
    target.servicePrice = null;
    target.tidyPriceTitle = null;
    target.tidyPrice = null;
    target.othersPriceTitle = null;
    target.othersPrice = null;
    target.serviceRecyclerView = null;
    target.discountsLayout = null;
    target.couponPriceTitle = null;
    target.couponPrice = null;
    target.countTitle = null;
    target.countPrice = null;
    target.delayLayout = null;
    target.delayTitle = null;
    target.delayDaysTitle = null;
    target.delayDays = null;
    target.delayRentPriceTitle = null;
    target.delayRentPrice = null;
    target.delayInsurancePriceTitle = null;
    target.delayInsurancePrice = null;
    target.delayServicePriceTitle = null;
    target.delayServicePrice = null;
    target.delayOthersPriceTitle = null;
    target.delayServiceRecyclerView = null;
    target.delayDiscountsLayout = null;
    target.delayCouponPriceTitle = null;
    target.delayCouponPrice = null;
    target.delayCountTitle = null;
    target.delayCountPrice = null;
    target.advanceLayout = null;
    target.advanceTitle = null;
    target.advanceDaysTitle = null;
    target.advanceDays = null;
    target.advanceRentPriceTitle = null;
    target.advanceRentPrice = null;
    target.overdueLayout = null;
    target.overdueTitle = null;
    target.overdueDaysTitle = null;
    target.overdueDays = null;
    target.overdueRentPriceTitle = null;
    target.overdueRentPrice = null;
    target.overdueInsurancePriceTitle = null;
    target.overdueInsurancePrice = null;
    target.overdueServicePriceTitle = null;
    target.overdueServicePrice = null;
    target.overdueCountTitle = null;
    target.overdueCountPrice = null;
    target.btnLayout = null;
    target.delayBtn = null;
    target.payBtn = null;
    target.cancelBtn = null;
    target.returnCarBtn = null;
    target.finishBtn = null;

    // Listeners are removed because each anonymous listener captures the activity as target. If
    // they stayed, any view that outlives the activity would keep it reachable. The keeper fields
    // are set in the constructor and cleared only here, so they are non-null on the first unbind.
    delayBtnView.setOnClickListener(null);
    delayBtnView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    returnCarBtnView.setOnClickListener(null);
    returnCarBtnView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
