/*
 * Binds the views of a goods detail screen to fields on the target activity, and routes taps on
 * six of those views to the activity's single onClick method. The constructor looks up each
 * required view by id and stores it in a target field; where a view also takes clicks, it keeps
 * the view in a private field too. unbind later clears every target field and detaches each
 * listener through those private fields. The two calls must be paired: construct once with an
 * inflated view tree, then unbind exactly once.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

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
import com.velsabex.qichetong.ui.homepage.view.mall.GoodsPromoteView;

/**
 * Implements the library's Unbinder contract, so the activity can hold the instance returned at
 * bind time and call unbind when its views are torn down.
 */
public class MallGoodsDetailActivity_ViewBinding<T extends MallGoodsDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * The private fields from here down hold each clickable view so that unbind can remove its
   * listener after the matching target field is already null.
   */
  private View goodsSpecView;

  private View goodsShopView;

  private View readContractPicView;

  private View readContractTextView;

  private View goodsBuyView;

  private View commonBackView;

  /**
   * Must run on the main thread, because it reads and attaches listeners to Android views. source
   * must be the inflated root containing every id used below, or the first missing id aborts the
   * whole bind.
   */
  @UiThread
  public MallGoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rootLayou = Utils.findRequiredViewAsType(source, R.id.goods_info_layout, "field 'rootLayou'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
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
    target.goodsPromoteSlogan = Utils.findRequiredViewAsType(source, R.id.goods_promote_slogan, "field 'goodsPromoteSlogan'", TextView.class);
    target.promoteLayout = Utils.findRequiredViewAsType(source, R.id.promote_layout, "field 'promoteLayout'", LinearLayout.class);
    target.promoteTitle = Utils.findRequiredViewAsType(source, R.id.promote_title, "field 'promoteTitle'", TextView.class);
    target.goodsPromoteView = Utils.findRequiredViewAsType(source, R.id.goods_promote_view, "field 'goodsPromoteView'", GoodsPromoteView.class);
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // absent. castView then checks the type separately, so a wrong widget type fails with the same
    // descriptive message instead of a bare ClassCastException.
    View view = Utils.findRequiredView(source, R.id.goods_spec, "field 'goodsSpecification' and method 'onClick'");
    target.goodsSpecification = Utils.castView(view, R.id.goods_spec, "field 'goodsSpecification'", TextView.class);
    // The local variable view is reused for the next clickable id, so it must be copied into its
    // private field before it is reassigned.
    goodsSpecView = view;
    // DebouncingOnClickListener ignores further taps until a reset posted to the main thread runs.
    // A fast double tap on this view therefore reaches onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onClick, so the activity must tell the six
        // views apart by the View it receives, typically by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_shop, "field 'goodsShop' and method 'onClick'");
    target.goodsShop = Utils.castView(view, R.id.goods_shop, "field 'goodsShop'", TextView.class);
    goodsShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contractLayout = Utils.findRequiredViewAsType(source, R.id.contract_layout, "field 'contractLayout'", LinearLayout.class);
    target.goodsContractTitle = Utils.findRequiredViewAsType(source, R.id.goods_contract_title, "field 'goodsContractTitle'", TextView.class);
    target.goodsWebview = Utils.findRequiredViewAsType(source, R.id.goods_contract, "field 'goodsWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.read_contract_pic, "field 'readContractPic' and method 'onClick'");
    target.readContractPic = Utils.castView(view, R.id.read_contract_pic, "field 'readContractPic'", ImageView.class);
    readContractPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_contract_text, "field 'readContractText' and method 'onClick'");
    target.readContractText = Utils.castView(view, R.id.read_contract_text, "field 'readContractText'", TextView.class);
    readContractTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_buy, "field 'goodsBuy' and method 'onClick'");
    target.goodsBuy = Utils.castView(view, R.id.goods_buy, "field 'goodsBuy'", TextView.class);
    goodsBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no target field, only a click handler, so this private field is the only
    // reference that lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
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
    // Calling unbind twice reaches this line on the second call with a null target and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLayou = null;
    target.title = null;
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
    target.goodsPromoteSlogan = null;
    target.promoteLayout = null;
    target.promoteTitle = null;
    target.goodsPromoteView = null;
    target.goodsSpecification = null;
    target.goodsShop = null;
    target.contractLayout = null;
    target.goodsContractTitle = null;
    target.goodsWebview = null;
    target.readContractPic = null;
    target.readContractText = null;
    target.goodsBuy = null;

    // The listeners' anonymous classes capture target, so leaving them attached would keep the
    // activity reachable from the views after unbind.
    goodsSpecView.setOnClickListener(null);
    goodsSpecView = null;
    goodsShopView.setOnClickListener(null);
    goodsShopView = null;
    readContractPicView.setOnClickListener(null);
    readContractPicView = null;
    readContractTextView.setOnClickListener(null);
    readContractTextView = null;
    goodsBuyView.setOnClickListener(null);
    goodsBuyView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    // Cleared last, after all fields and listeners; this is what makes the guard above fire on a
    // repeated call.
    this.target = null;
  }
}
