/*
 * The constructor finds each required view in the source layout, casts it into the matching
 * activity field, and gives every clickable view its own debounced listener that forwards to the
 * activity's shared onClick, so the activity must tell clicks apart by view id. The six clickable
 * views are also kept here, because the back view has no activity field and unbind needs all of
 * them to detach listeners. Binding runs on the UI thread once the layout exists. unbind then
 * nulls the activity fields, removes the listeners and drops the target, and a second call throws.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

/**
 * Binds CarSellGoodsDetailActivity's views by id and routes clicks on its buttons to onClick.
 */
public class CarSellGoodsDetailActivity_ViewBinding<T extends CarSellGoodsDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect a repeated call.
   */
  protected T target;

  /**
   * Each clickable view is kept so unbind can remove its listener; the back view is not stored on
   * the activity, so viewCommonBack is its only handle here.
   */
  private View viewGoodsInfo;
  private View viewGoodsParameter;
  private View viewLoanBtn;
  private View viewShopBtn;
  private View viewPhoneBtn;
  private View viewCommonBack;

  @UiThread
  public CarSellGoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is missing from the layout, and
    // the description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.goods_info, "field 'goodsInfo' and method 'onClick'");
    target.goodsInfo = Utils.castView(view, R.id.goods_info, "field 'goodsInfo'", TextView.class);
    viewGoodsInfo = view;
    // The debounced listener ignores a click while an earlier click from any such listener is
    // still pending on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_parameter, "field 'goodsParameter' and method 'onClick'");
    target.goodsParameter = Utils.castView(view, R.id.goods_parameter, "field 'goodsParameter'", TextView.class);
    viewGoodsParameter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loan text takes no clicks itself; taps land on its row, loanBtn, below.
    target.loan = Utils.findRequiredViewAsType(source, R.id.loan, "field 'loan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loan_btn, "field 'loanBtn' and method 'onClick'");
    target.loanBtn = Utils.castView(view, R.id.loan_btn, "field 'loanBtn'", LinearLayout.class);
    viewLoanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_btn, "field 'shopBtn' and method 'onClick'");
    target.shopBtn = Utils.castView(view, R.id.shop_btn, "field 'shopBtn'", LinearLayout.class);
    viewShopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_btn, "field 'phoneBtn' and method 'onClick'");
    target.phoneBtn = Utils.castView(view, R.id.phone_btn, "field 'phoneBtn'", LinearLayout.class);
    viewPhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is bound for its click only, so no activity field is set.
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
    // Stops a second unbind, whose field writes would otherwise hit a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsInfo = null;
    target.goodsParameter = null;
    target.loan = null;
    target.loanBtn = null;
    target.shop = null;
    target.shopBtn = null;
    target.phone = null;
    target.phoneBtn = null;

    // Removing each listener drops the anonymous class's hold on the activity through target, so
    // the view no longer keeps it reachable.
    viewGoodsInfo.setOnClickListener(null);
    viewGoodsInfo = null;
    viewGoodsParameter.setOnClickListener(null);
    viewGoodsParameter = null;
    viewLoanBtn.setOnClickListener(null);
    viewLoanBtn = null;
    viewShopBtn.setOnClickListener(null);
    viewShopBtn = null;
    viewPhoneBtn.setOnClickListener(null);
    viewPhoneBtn = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    // Cleared last, after every write that still needs target.
    this.target = null;
  }
}
