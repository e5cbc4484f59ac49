/*
 * Binds the home page layout onto 35 fields of a HomePageFragment and forwards clicks from five
 * views to the fragment's onClick(View). The fields include custom views and third-party widgets
 * such as SpringView and ConvenientBanner. The constructor resolves each view by id from the
 * source tree and casts it to the field's declared type. Views that take clicks are also kept in
 * this binding's own fields. unbind() reverses both steps once: it nulls every target field,
 * removes the five listeners and drops its reference to the fragment.
 */
package com.velsabex.qichetong.ui.homepage.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.MemberCarInfoView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.NewsActionScrollView;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind(), and a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * These fields hold the views that get a listener from this binding, kept so unbind() can detach
   * them. brandPicView has no counterpart field on the target, and memberCarInfoClickView holds
   * the same view as target.memberCarInfoView.
   */
  private View locationChooseBtnView;

  private View addCarBtnView;

  private View memberCarInfoClickView;

  private View brandMoreView;

  private View brandPicView;

  /**
   * Must run on the UI thread. Required lookups throw IllegalStateException naming the field or
   * method when an id is absent from the layout, or when its view is not of the expected class, so
   * the layout has to contain every id used here.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A view that needs no listener is found and cast in one call.
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    View view;
    // A clickable view is first found without a type, then cast separately into the target field,
    // remembered here and given a listener.
    view = Utils.findRequiredView(source, R.id.location_choose_btn, "field 'locationChooseBtn' and method 'onClick'");
    target.locationChooseBtn = Utils.castView(view, R.id.location_choose_btn, "field 'locationChooseBtn'", HavePicTextView.class);
    locationChooseBtnView = view;
    // Every listener passes the tapped view to the same onClick, so the fragment has to tell
    // sources apart by the view or its id. The debouncing base class drops further taps on any
    // debounced view until the main thread resets its shared enabled flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car_btn, "field 'addCarBtn' and method 'onClick'");
    target.addCarBtn = Utils.castView(view, R.id.add_car_btn, "field 'addCarBtn'", HavePicTextView.class);
    addCarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // memberCenterBtn is bound only as a field and gets no click listener from this binding. The
    // same holds for the seconds kill and group buy "more" views below.
    target.memberCenterBtn = Utils.findRequiredViewAsType(source, R.id.member_center_btn, "field 'memberCenterBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.member_car_infoView, "field 'memberCarInfoView' and method 'onClick'");
    target.memberCarInfoView = Utils.castView(view, R.id.member_car_infoView, "field 'memberCarInfoView'", MemberCarInfoView.class);
    memberCarInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler views are only assigned here; no adapter or layout manager is set on them.
    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'menuRecyclerView'", RecyclerView.class);
    target.newsPic = Utils.findRequiredViewAsType(source, R.id.news_pic, "field 'newsPic'", ImageView.class);
    target.newsScroll = Utils.findRequiredViewAsType(source, R.id.news_scroll, "field 'newsScroll'", NewsActionScrollView.class);
    target.newsActionLayout = Utils.findRequiredViewAsType(source, R.id.news_action_layout, "field 'newsActionLayout'", RelativeLayout.class);
    target.oftenRecyclerView = Utils.findRequiredViewAsType(source, R.id.often_recycler_view, "field 'oftenRecyclerView'", RecyclerView.class);
    target.oftenLeftPic = Utils.findRequiredViewAsType(source, R.id.often_left_pic, "field 'oftenLeftPic'", ImageView.class);
    target.oftenRightPic = Utils.findRequiredViewAsType(source, R.id.often_right_pic, "field 'oftenRightPic'", ImageView.class);
    target.oftenLayout = Utils.findRequiredViewAsType(source, R.id.often_layout, "field 'oftenLayout'", RelativeLayout.class);
    target.couponCenterTitle = Utils.findRequiredViewAsType(source, R.id.coupon_center_title, "field 'couponCenterTitle'", TextView.class);
    target.couponCenterDesc = Utils.findRequiredViewAsType(source, R.id.coupon_center_desc, "field 'couponCenterDesc'", TextView.class);
    target.couponCenterPic = Utils.findRequiredViewAsType(source, R.id.coupon_center_pic, "field 'couponCenterPic'", ImageView.class);
    target.couponCenterLayout = Utils.findRequiredViewAsType(source, R.id.coupon_center_layout, "field 'couponCenterLayout'", LinearLayout.class);
    target.couponRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_recycler_view, "field 'couponRecyclerView'", RecyclerView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
    target.brandTitle = Utils.findRequiredViewAsType(source, R.id.brand_title, "field 'brandTitle'", HavePicTextView.class);
    // brandMore is the only "more" view in this layout that gets a listener.
    view = Utils.findRequiredView(source, R.id.brand_more, "field 'brandMore' and method 'onClick'");
    target.brandMore = Utils.castView(view, R.id.brand_more, "field 'brandMore'", HavePicTextView.class);
    brandMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.brandBanner = Utils.findRequiredViewAsType(source, R.id.brand_banner, "field 'brandBanner'", ConvenientBanner.class);
    target.brandLayout = Utils.findRequiredViewAsType(source, R.id.brand_layout, "field 'brandLayout'", LinearLayout.class);
    target.secondsKillTitle = Utils.findRequiredViewAsType(source, R.id.seconds_kill_title, "field 'secondsKillTitle'", HavePicTextView.class);
    target.secondsKillMore = Utils.findRequiredViewAsType(source, R.id.seconds_kill_more, "field 'secondsKillMore'", HavePicTextView.class);
    target.secondsKillRecyclerView = Utils.findRequiredViewAsType(source, R.id.seconds_kill_recycler_view, "field 'secondsKillRecyclerView'", RecyclerView.class);
    target.secondsKillLayout = Utils.findRequiredViewAsType(source, R.id.seconds_kill_layout, "field 'secondsKillLayout'", LinearLayout.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'hotRecyclerView'", RecyclerView.class);
    target.groupBuyTitle = Utils.findRequiredViewAsType(source, R.id.group_buy_title, "field 'groupBuyTitle'", HavePicTextView.class);
    target.groupBuyMore = Utils.findRequiredViewAsType(source, R.id.group_buy_more, "field 'groupBuyMore'", HavePicTextView.class);
    target.groupBuyRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_buy_recycler_view, "field 'groupBuyRecyclerView'", RecyclerView.class);
    target.groupBuyLayout = Utils.findRequiredViewAsType(source, R.id.group_buy_layout, "field 'groupBuyLayout'", LinearLayout.class);
    target.recommendTitle = Utils.findRequiredViewAsType(source, R.id.recommend_title, "field 'recommendTitle'", ImageView.class);
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'recommendRecyclerView'", RecyclerView.class);
    // brand_pic is bound only for its click, so brandPicView is the only reference this binding
    // keeps to it.
    view = Utils.findRequiredView(source, R.id.brand_pic, "method 'onClick'");
    brandPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException rather than clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all 35 view fields stops the fragment from keeping the old view tree reachable
    // through its own fields.
    target.springView = null;
    target.rootLayout = null;
    target.locationChooseBtn = null;
    target.addCarBtn = null;
    target.memberCenterBtn = null;
    target.memberCarInfoView = null;
    target.menuRecyclerView = null;
    target.newsPic = null;
    target.newsScroll = null;
    target.newsActionLayout = null;
    target.oftenRecyclerView = null;
    target.oftenLeftPic = null;
    target.oftenRightPic = null;
    target.oftenLayout = null;
    target.couponCenterTitle = null;
    target.couponCenterDesc = null;
    target.couponCenterPic = null;
    target.couponCenterLayout = null;
    target.couponRecyclerView = null;
    target.couponLayout = null;
    target.brandTitle = null;
    target.brandMore = null;
    target.brandBanner = null;
    target.brandLayout = null;
    target.secondsKillTitle = null;
    target.secondsKillMore = null;
    target.secondsKillRecyclerView = null;
    target.secondsKillLayout = null;
    target.hotRecyclerView = null;
    target.groupBuyTitle = null;
    target.groupBuyMore = null;
    target.groupBuyRecyclerView = null;
    target.groupBuyLayout = null;
    target.recommendTitle = null;
    target.recommendRecyclerView = null;

    // Each anonymous listener captures target, so it is removed from its view before that view
    // reference is dropped. Otherwise the view tree would still reach the fragment through the
    // listener.
    locationChooseBtnView.setOnClickListener(null);
    locationChooseBtnView = null;
    addCarBtnView.setOnClickListener(null);
    addCarBtnView = null;
    memberCarInfoClickView.setOnClickListener(null);
    memberCarInfoClickView = null;
    brandMoreView.setOnClickListener(null);
    brandMoreView = null;
    brandPicView.setOnClickListener(null);
    brandPicView = null;

    // Set last, so the guard at the top catches any later call.
    this.target = null;
  }
}
