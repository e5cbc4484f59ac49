/*
 * Binds the views of a BuyProductActivity layout to the activity's fields and sends clicks on
 * seven of them to the activity's single onViewClicked method. The constructor finds each view by
 * resource id inside the given source view, casts it to the field's type, and keeps its own
 * reference to each clickable view. unbind then clears every field the constructor set and removes
 * every listener it attached. It must run after the constructor and only once, because a second
 * call throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.view.NumberAddSubView;

/**
 * T is bounded by BuyProductActivity, so a subclass instance can be bound with the same field
 * assignments.
 */
public class BuyProductActivity_ViewBinding<T extends BuyProductActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses a null value to detect that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept in its own field as well as on target, so unbind can still reach
   * it to remove the listener.
   */
  private View commonBackView;

  private View productPhoneView;

  private View productOnlineView;

  private View buyproductBtnView;

  private View zhifuStyleView;

  private View zhifuCarView;

  private View zhifuShopView;

  /**
   * Every lookup is required: if an id is missing from source, Butter Knife's Utils throws, and
   * the quoted description names the field and method in the error.
   */
  @UiThread
  public BuyProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, because the code needs the raw View to attach the listener
    // and the cast result for the activity field.
    View view;
    target.byproductBarFix = Utils.findRequiredView(source, R.id.byproduct_bar_fix, "field 'byproductBarFix'");
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    // A DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no extra reference.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.productIntroduce = Utils.findRequiredViewAsType(source, R.id.product_introduce, "field 'productIntroduce'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productSingleprice = Utils.findRequiredViewAsType(source, R.id.product_singleprice, "field 'productSingleprice'", TextView.class);
    target.nbAddsubView = Utils.findRequiredViewAsType(source, R.id.nb_addsub_view, "field 'nbAddsubView'", NumberAddSubView.class);
    view = Utils.findRequiredView(source, R.id.product_phone, "field 'productPhone' and method 'onViewClicked'");
    target.productPhone = Utils.castView(view, R.id.product_phone, "field 'productPhone'", LinearLayout.class);
    productPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_online, "field 'productOnline' and method 'onViewClicked'");
    target.productOnline = Utils.castView(view, R.id.product_online, "field 'productOnline'", LinearLayout.class);
    productOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toatalPrice = Utils.findRequiredViewAsType(source, R.id.toatal_price, "field 'toatalPrice'", TextView.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyproduct_btn, "field 'buyproductBtn' and method 'onViewClicked'");
    target.buyproductBtn = Utils.castView(view, R.id.buyproduct_btn, "field 'buyproductBtn'", TextView.class);
    buyproductBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zhifu_style, "field 'zhifuStyle' and method 'onViewClicked'");
    target.zhifuStyle = Utils.castView(view, R.id.zhifu_style, "field 'zhifuStyle'", TextView.class);
    zhifuStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceName = Utils.findRequiredViewAsType(source, R.id.price_name, "field 'priceName'", TextView.class);
    target.totalPriceName = Utils.findRequiredViewAsType(source, R.id.total_price_name, "field 'totalPriceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhifu_car, "field 'zhifuCar' and method 'onViewClicked'");
    target.zhifuCar = Utils.castView(view, R.id.zhifu_car, "field 'zhifuCar'", TextView.class);
    zhifuCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhifuCarLinear = Utils.findRequiredViewAsType(source, R.id.zhifu_car_linear, "field 'zhifuCarLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zhifu_shop, "field 'zhifuShop' and method 'onViewClicked'");
    target.zhifuShop = Utils.castView(view, R.id.zhifu_shop, "field 'zhifuShop'", TextView.class);
    zhifuShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is read so the null check and the field clearing below work on one reference.
    T target = this.target;
    // The only guard against unbinding twice; any call after the first lands here because the last
    // step sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block, every bound field on the activity reads null, so activity code that runs
    // after unbind must not use these views.
    target.byproductBarFix = null;
    target.commonBack = null;
    target.commonTitle = null;
    target.productIntroduce = null;
    target.productName = null;
    target.productSingleprice = null;
    target.nbAddsubView = null;
    target.productPhone = null;
    target.productOnline = null;
    target.toatalPrice = null;
    target.productNum = null;
    target.buyproductBtn = null;
    target.bottomLinear = null;
    target.zhifuStyle = null;
    target.priceName = null;
    target.totalPriceName = null;
    target.zhifuCar = null;
    target.zhifuCarLinear = null;
    target.zhifuShop = null;

    // Removing each listener stops the views from holding the anonymous listeners, and those
    // listeners hold the final target parameter.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    productPhoneView.setOnClickListener(null);
    productPhoneView = null;
    productOnlineView.setOnClickListener(null);
    productOnlineView = null;
    buyproductBtnView.setOnClickListener(null);
    buyproductBtnView = null;
    zhifuStyleView.setOnClickListener(null);
    zhifuStyleView = null;
    zhifuCarView.setOnClickListener(null);
    zhifuCarView = null;
    zhifuShopView.setOnClickListener(null);
    zhifuShopView = null;

    // Cleared last, after all views are detached, so a failure earlier in unbind leaves target
    // set.
    this.target = null;
  }
}
