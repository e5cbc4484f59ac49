/*
 * Binds UpKeepBySelfActivity's annotated fields to views found under a root view and routes clicks
 * on five views to target.onClick through DebouncingOnClickListener. The one-argument constructor
 * uses the window's decor view as the root. Each clickable view is also kept in a field so that
 * unbind can remove its listener after clearing the target's fields.
 */
package com.velsabex.qichetong.ui.homepage.activity.upkeepbyself;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class UpKeepBySelfActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private UpKeepBySelfActivity target;

  /**
   * These five fields hold the clickable views only so unbind can detach their listeners.
   */
  private View view7f0a0255;

  private View view7f0a01a3;

  private View view7f0a1638;

  private View view7f0a0ca6;

  private View view7f0a0ec3;

  public UpKeepBySelfActivity_ViewBinding(UpKeepBySelfActivity target) {
    // Looks views up in the window's decor view, so it must run after the layout is set, as
    // loadViewLayout does.
    this(target, target.getWindow().getDecorView());
  }

  public UpKeepBySelfActivity_ViewBinding(final UpKeepBySelfActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails if the id is missing or the view is not a TextView, and the quoted
    // text names the field in that error.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // This view serves both a field and the click method, so it is looked up once, then cast and
    // stored.
    view = Utils.findRequiredView(source, R.id.car_root_view, "field 'carRootView' and method 'onClick'");
    target.carRootView = Utils.castView(view, R.id.car_root_view, "field 'carRootView'", RelativeLayout.class);
    view7f0a01a3 = view;
    // Each listener forwards to the same onClick, which switches on the view id.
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
    view = Utils.findRequiredView(source, R.id.shop_choose, "field 'shopChoose' and method 'onClick'");
    target.shopChoose = Utils.castView(view, R.id.shop_choose, "field 'shopChoose'", TextView.class);
    view7f0a0ec3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.packageType = Utils.findRequiredViewAsType(source, R.id.package_type, "field 'packageType'", TextView.class);
    target.packageDiscount = Utils.findRequiredViewAsType(source, R.id.package_discount, "field 'packageDiscount'", TextView.class);
    target.packageMarketPrice = Utils.findRequiredViewAsType(source, R.id.package_market_price, "field 'packageMarketPrice'", TextView.class);
    target.packageSellPrice = Utils.findRequiredViewAsType(source, R.id.package_sell_price, "field 'packageSellPrice'", TextView.class);
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TextView.class);
    target.descTitle = Utils.findRequiredViewAsType(source, R.id.desc_title, "field 'descTitle'", TextView.class);
    target.priceTitle = Utils.findRequiredViewAsType(source, R.id.price_title, "field 'priceTitle'", TextView.class);
    target.selectTitle = Utils.findRequiredViewAsType(source, R.id.select_title, "field 'selectTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.up_keep_calculate, "field 'upKeepCalculate' and method 'onClick'");
    target.upKeepCalculate = Utils.castView(view, R.id.up_keep_calculate, "field 'upKeepCalculate'", TextView.class);
    view7f0a1638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    view7f0a0ca6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field, so only its listener is set and it is kept for unbind.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    view7f0a0255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpKeepBySelfActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.carRootView = null;
    target.carPic = null;
    target.carInfo = null;
    target.carNumber = null;
    target.carMileage = null;
    target.moreCar = null;
    target.shopChoose = null;
    target.packageType = null;
    target.packageDiscount = null;
    target.packageMarketPrice = null;
    target.packageSellPrice = null;
    target.nameTitle = null;
    target.descTitle = null;
    target.priceTitle = null;
    target.selectTitle = null;
    target.recyclerView = null;
    target.upKeepCalculate = null;
    target.price = null;
    target.pay = null;

    // Removing each listener stops the views from holding the anonymous classes that refer to the
    // activity.
    view7f0a01a3.setOnClickListener(null);
    view7f0a01a3 = null;
    view7f0a0ec3.setOnClickListener(null);
    view7f0a0ec3 = null;
    view7f0a1638.setOnClickListener(null);
    view7f0a1638 = null;
    view7f0a0ca6.setOnClickListener(null);
    view7f0a0ca6 = null;
    view7f0a0255.setOnClickListener(null);
    view7f0a0255 = null;
  }
}
