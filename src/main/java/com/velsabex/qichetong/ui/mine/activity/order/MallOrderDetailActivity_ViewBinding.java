/*
 * Fills 26 view fields of a MallOrderDetailActivity from its layout and routes taps on five views
 * to the activity's single onClick(View): the contract picture, the contract text, the buy view,
 * common_back and pay_btn. Every lookup is required, so a missing id or a view of the wrong class
 * throws during construction and leaves the activity partly bound. Each clickable view is also
 * held in its own field here. Three of them have activity fields that unbind nulls first, and two
 * have none, so unbind uses these fields to detach the listeners.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class MallOrderDetailActivity_ViewBinding<T extends MallOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held for unbind, because target.readContractPic points at the same view but is cleared before
   * the listeners are removed.
   */
  private View viewReadContractPic;

  private View viewReadContractText;

  private View viewGoodsBuy;

  /**
   * common_back and pay_btn are bound only for clicks, so this field and viewPayBtn are the only
   * handles this class keeps on them.
   */
  private View viewCommonBack;

  private View viewPayBtn;

  @UiThread
  public MallOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is missing or the
    // cast fails, so it names the Java field rather than the layout id common_title.
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.orderHintView = Utils.findRequiredViewAsType(source, R.id.order_hint_view, "field 'orderHintView'", LinearLayout.class);
    target.orderInfoPic = Utils.findRequiredViewAsType(source, R.id.order_info_pic, "field 'orderInfoPic'", ImageView.class);
    target.orderInfoDec = Utils.findRequiredViewAsType(source, R.id.order_info_dec, "field 'orderInfoDec'", TextView.class);
    target.keepCarLayout = Utils.findRequiredViewAsType(source, R.id.keep_car_goods_info_layout, "field 'keepCarLayout'", RelativeLayout.class);
    target.carRootView = Utils.findRequiredViewAsType(source, R.id.car_root_view, "field 'carRootView'", RelativeLayout.class);
    target.carPic = Utils.findRequiredViewAsType(source, R.id.car_pic, "field 'carPic'", ImageView.class);
    target.carInfo = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'carInfo'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.carMileage = Utils.findRequiredViewAsType(source, R.id.car_mileage, "field 'carMileage'", TextView.class);
    target.moreCar = Utils.findRequiredViewAsType(source, R.id.more_car, "field 'moreCar'", ImageView.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_item_pic, "field 'goodsPic'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_item_name, "field 'goodsName'", TextView.class);
    target.goodsDes = Utils.findRequiredViewAsType(source, R.id.goods_item_des, "field 'goodsDes'", TextView.class);
    target.goodsPricePic = Utils.findRequiredViewAsType(source, R.id.goods_item_price_pic, "field 'goodsPricePic'", ImageView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_item_price, "field 'goodsPrice'", TextView.class);
    target.goodsPriceUnit = Utils.findRequiredViewAsType(source, R.id.goods_item_price_unit, "field 'goodsPriceUnit'", TextView.class);
    target.goodsDetailsBtn = Utils.findRequiredViewAsType(source, R.id.goods_item_details, "field 'goodsDetailsBtn'", TextView.class);
    target.goodsSpecification = Utils.findRequiredViewAsType(source, R.id.goods_spec, "field 'goodsSpecification'", TextView.class);
    target.goodsShop = Utils.findRequiredViewAsType(source, R.id.goods_shop, "field 'goodsShop'", TextView.class);
    target.contractLayout = Utils.findRequiredViewAsType(source, R.id.contract_layout, "field 'contractLayout'", LinearLayout.class);
    target.goodsContractTitle = Utils.findRequiredViewAsType(source, R.id.goods_contract_title, "field 'goodsContractTitle'", TextView.class);
    // If goods_contract in the layout is not a WebView, the cast check throws here.
    target.goodsWebview = Utils.findRequiredViewAsType(source, R.id.goods_contract, "field 'goodsWebview'", WebView.class);
    // Uses findRequiredView followed by castView rather than findRequiredViewAsType, because the
    // untyped view is also needed for viewReadContractPic and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.read_contract_pic, "field 'readContractPic' and method 'onClick'");
    target.readContractPic = Utils.castView(view, R.id.read_contract_pic, "field 'readContractPic'", ImageView.class);
    viewReadContractPic = view;
    // A debounced listener drops a click that arrives before the reset posted by the previous
    // debounced click has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so one onClick serves all five views and must
        // tell them apart from that argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_contract_text, "field 'readContractText' and method 'onClick'");
    target.readContractText = Utils.castView(view, R.id.read_contract_text, "field 'readContractText'", TextView.class);
    viewReadContractText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_buy, "field 'goodsBuy' and method 'onClick'");
    target.goodsBuy = Utils.castView(view, R.id.goods_buy, "field 'goodsBuy'", TextView.class);
    viewGoodsBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description says only "method 'onClick'" because no activity field holds this view; if
    // the view is missing, the error names the method.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClick'");
    viewPayBtn = view;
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
    // A second unbind throws here instead of failing on a null listener view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.orderHintView = null;
    target.orderInfoPic = null;
    target.orderInfoDec = null;
    target.keepCarLayout = null;
    target.carRootView = null;
    target.carPic = null;
    target.carInfo = null;
    target.carNumber = null;
    target.carMileage = null;
    target.moreCar = null;
    target.goodsPic = null;
    target.goodsName = null;
    target.goodsDes = null;
    target.goodsPricePic = null;
    target.goodsPrice = null;
    target.goodsPriceUnit = null;
    target.goodsDetailsBtn = null;
    target.goodsSpecification = null;
    target.goodsShop = null;
    target.contractLayout = null;
    target.goodsContractTitle = null;
    target.goodsWebview = null;
    target.readContractPic = null;
    target.readContractText = null;
    target.goodsBuy = null;

    // Clearing each listener matters because the anonymous listeners capture target, so a view
    // that outlives the activity would otherwise keep the activity reachable.
    viewReadContractPic.setOnClickListener(null);
    viewReadContractPic = null;
    viewReadContractText.setOnClickListener(null);
    viewReadContractText = null;
    viewGoodsBuy.setOnClickListener(null);
    viewGoodsBuy = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewPayBtn.setOnClickListener(null);
    viewPayBtn = null;

    // Nulling target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
