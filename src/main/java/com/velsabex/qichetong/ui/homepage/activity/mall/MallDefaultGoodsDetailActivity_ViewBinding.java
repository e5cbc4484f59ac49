/*
 * Binds MallDefaultGoodsDetailActivity's goods detail layout: the constructor stores thirteen
 * required views into the activity's fields and attaches a debounced click listener to ten views,
 * each of which calls the activity's onClick with the clicked view. Two of those ten, common_back
 * and im_btn, are listened to but not stored in the activity. unbind() first nulls the activity's
 * fields, then removes every listener through the views saved in this class, and finally clears
 * target so that a second call throws.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;

public class MallDefaultGoodsDetailActivity_ViewBinding<T extends MallDefaultGoodsDetailActivity> implements Unbinder {
  protected T target;
  /**
   * Each clickable view is kept here, including common_back and im_btn which have no field in the
   * activity, so unbind() can remove its listener.
   */
  private View commonBackView;
  private View goodsInfoView;
  private View goodsDetailView;
  private View goodsCommentView;
  private View goodsAddShoppingcarView;
  private View goodsBuyView;
  private View shoppingcarBtnView;
  private View imBtnView;
  private View shareViewView;
  private View showAgreementBtnView;

  @UiThread
  public MallDefaultGoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The ViewPager and the goods content FrameLayout are stored without listeners.
    target.contentViewPage = Utils.findRequiredViewAsType(source, R.id.content_view_page, "field 'contentViewPage'", ViewPager.class);
    target.goodsContent = Utils.findRequiredViewAsType(source, R.id.default_goods_content, "field 'goodsContent'", FrameLayout.class);
    // The goods_info, goods_detail and goods_comment texts all call the same onClick with the
    // clicked view, so onClick must branch on the view id.
    view = Utils.findRequiredView(source, R.id.goods_info, "field 'goodsInfo' and method 'onClick'");
    target.goodsInfo = Utils.castView(view, R.id.goods_info, "field 'goodsInfo'", TextView.class);
    goodsInfoView = view;
    // Every listener here is a DebouncingOnClickListener, which drops further clicks on any
    // debounced view until the main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail, "field 'goodsDetail' and method 'onClick'");
    target.goodsDetail = Utils.castView(view, R.id.goods_detail, "field 'goodsDetail'", TextView.class);
    goodsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_comment, "field 'goodsComment' and method 'onClick'");
    target.goodsComment = Utils.castView(view, R.id.goods_comment, "field 'goodsComment'", TextView.class);
    goodsCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cart icon and title are display-only and get no listener.
    target.shoppingCarPic = Utils.findRequiredViewAsType(source, R.id.shoppingcar_pic, "field 'shoppingCarPic'", ImageView.class);
    target.shoppingCarTitle = Utils.findRequiredViewAsType(source, R.id.shoppingcar_title, "field 'shoppingCarTitle'", TextView.class);
    // Add-to-cart and buy go through onClick too; a missing id or a view of another class makes
    // the constructor throw before the later views are bound.
    view = Utils.findRequiredView(source, R.id.goods_add_shoppingcar, "field 'goodsAddShoppingCar' and method 'onClick'");
    target.goodsAddShoppingCar = Utils.castView(view, R.id.goods_add_shoppingcar, "field 'goodsAddShoppingCar'", TextView.class);
    goodsAddShoppingcarView = view;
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
    view = Utils.findRequiredView(source, R.id.share_view, "field 'shareView' and method 'onClick'");
    target.shareView = Utils.castView(view, R.id.share_view, "field 'shareView'", LinearLayout.class);
    shareViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cart button is cast to RelativeLayout, so the layout must declare it as one or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.shoppingcar_btn, "field 'shoppingCarBtn' and method 'onClick'");
    target.shoppingCarBtn = Utils.castView(view, R.id.shoppingcar_btn, "field 'shoppingCarBtn'", RelativeLayout.class);
    shoppingcarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shoppingCarNum = Utils.findRequiredViewAsType(source, R.id.shoppingcar_num, "field 'shoppingCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_agreement_btn, "field 'showAgreementBtn' and method 'onClick'");
    // showAgreementBtn must be a HavePicTextView in the layout.
    target.showAgreementBtn = Utils.castView(view, R.id.show_agreement_btn, "field 'showAgreementBtn'", HavePicTextView.class);
    showAgreementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because common_back has no field in the activity; only
    // its listener and the saved view are set.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // im_btn is likewise click-only.
    view = Utils.findRequiredView(source, R.id.im_btn, "method 'onClick'");
    imBtnView = view;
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
    // A second unbind() throws because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentViewPage = null;
    target.goodsContent = null;
    target.goodsInfo = null;
    target.goodsDetail = null;
    target.goodsComment = null;
    target.shoppingCarPic = null;
    target.shoppingCarTitle = null;
    target.goodsAddShoppingCar = null;
    target.goodsBuy = null;
    target.shareView = null;
    target.shoppingCarBtn = null;
    target.shoppingCarNum = null;
    target.showAgreementBtn = null;

    // Each saved view loses its listener, so no view keeps the activity reachable through an
    // anonymous listener after unbind().
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    goodsInfoView.setOnClickListener(null);
    goodsInfoView = null;
    goodsDetailView.setOnClickListener(null);
    goodsDetailView = null;
    goodsCommentView.setOnClickListener(null);
    goodsCommentView = null;
    goodsAddShoppingcarView.setOnClickListener(null);
    goodsAddShoppingcarView = null;
    goodsBuyView.setOnClickListener(null);
    goodsBuyView = null;
    shoppingcarBtnView.setOnClickListener(null);
    shoppingcarBtnView = null;
    imBtnView.setOnClickListener(null);
    imBtnView = null;
    shareViewView.setOnClickListener(null);
    shareViewView = null;
    showAgreementBtnView.setOnClickListener(null);
    showAgreementBtnView = null;

    // Clearing target ends the binding's hold on the activity.
    this.target = null;
  }
}
